/*
 * Client start-up: pairs PlateEditorMenu.TYPE with the PlateEditorScreen constructor, gives the
 * plate block its own render layer through Fabric's BlockRenderLayerMap, and runs
 * PlateModels.init.
 */
package dravaria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

import dravaria.client.PlateEditorScreen;
import dravaria.client.PlateModels;
import dravaria.init.DravaRiaModBlocks;
import dravaria.menu.PlateEditorMenu;

public final class DravaRiaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(PlateEditorMenu.TYPE, PlateEditorScreen::new);
        BlockRenderLayerMap.INSTANCE.putBlock(DravaRiaModBlocks.PLATE.get(), class_1921.method_23581());
        PlateModels.init();
    }
}
