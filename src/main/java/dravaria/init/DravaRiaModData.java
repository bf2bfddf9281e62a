/*
 * Registers the plate block entity type, built from PlateBlockEntity::new for the plate block.
 * This goes through a holder class whose static initializer runs on the first PLATE.get(). init()
 * makes that call, so the type is registered at startup rather than on first use elsewhere.
 */
package dravaria.init;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

import dravaria.DravaRiaMod;
import dravaria.block.PlateBlockEntity;

public final class DravaRiaModData
{
    public static final Supplier<class_2591<PlateBlockEntity>>PLATE=()->Holder.TYPE;

    private static class Holder
    {
        /**
         * Building the type calls DravaRiaModBlocks.PLATE.get(), so the block is registered
         * before the block entity type that needs it.
         */
        static final class_2591<PlateBlockEntity>TYPE=class_2378.method_10230(
                class_7923.field_41181,
                DravaRiaMod.id("plate"),
                FabricBlockEntityTypeBuilder
                        .create(PlateBlockEntity::new,DravaRiaModBlocks.PLATE.get())
                        .build());
    }

    public static void init()
    {
        PLATE.get();
    }
}
