/*
 * Registers the plate block item eagerly when this class loads. Building it calls
 * DravaRiaModBlocks.PLATE.get(), so the block is registered first. init() is empty; calling it
 * only loads the class.
 */
package dravaria.init;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import dravaria.DravaRiaMod;
import dravaria.item.SignPlateBlockItem;

public final class DravaRiaModItems
{
    private static final SignPlateBlockItem ITEM=class_2378.method_10230(
            class_7923.field_41178,
            DravaRiaMod.id("sign_plate"),
            new SignPlateBlockItem(
                    DravaRiaModBlocks.PLATE.get(),
                    new class_1792.class_1793()));

    public static final Supplier<SignPlateBlockItem>PLATE=()->ITEM;

    public static void init()
    {
    }
}
