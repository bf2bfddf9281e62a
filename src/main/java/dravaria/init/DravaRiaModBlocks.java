/*
 * Registers the plate block lazily: the holder's static initializer runs once, on the first
 * PLATE.get(), and init() forces that call.
 */
package dravaria.init;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import dravaria.DravaRiaMod;
import dravaria.block.PlateBlock;

public final class DravaRiaModBlocks
{
    public static final Supplier<PlateBlock>PLATE=()->Holder.BLOCK;

    private static class Holder
    {
        static final PlateBlock BLOCK=class_2378.method_10230(class_7923.field_41175,
                DravaRiaMod.id("sign_plate"),
                new PlateBlock());
    }

    public static void init()
    {
        PLATE.get();
    }
}
