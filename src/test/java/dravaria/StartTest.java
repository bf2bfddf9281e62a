/*
 * Two JUnit tests on the test host. The first writes a config file, runs every main entrypoint and
 * then looks up the block, item, block entity, creative tab, menu type and network receiver that
 * registration must create. The second checks what the client side binds: a screen provider for
 * the editor menu, a render layer for the plate block and exactly one model plugin.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import host.Game;
import host.Loader;
import host.Models;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

import dravaria.block.PlateBlock;
import dravaria.init.DravaRiaModBlocks;
import dravaria.item.SignPlateBlockItem;
import dravaria.menu.PlateEditorMenu;

class StartTest {
    @Test
    void mainEntrypointReadsConfigAndRegisters() throws Exception {
        Game.start();
        var file = Path.of("config", "sign_plates.properties");
        Files.createDirectories(file.getParent());
        // The file must exist before the entrypoints run, so the assertion below only passes if
        // initialization reads showTooltips=false from disk.
        Files.writeString(file, "showTooltips=false\n");
        try {
            Loader.INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            assertFalse(DravaRiaConfig.showTooltips());
        } finally {
            // This runs in finally so a failed assertion still removes the file; the config is
            // then reloaded without it, so later tests don't keep showTooltips=false.
            Files.delete(file);
            DravaRiaConfig.load();
        }
        assertInstanceOf(PlateBlock.class, class_7923.field_41175.method_10223(new class_2960("sign_plates:sign_plate")));
        assertInstanceOf(SignPlateBlockItem.class, class_7923.field_41178.method_10223(new class_2960("sign_plates:sign_plate")));
        assertNotNull(class_7923.field_41181.method_10223(new class_2960("sign_plates:plate")));
        assertNotNull(class_7923.field_44687.method_10223(new class_2960("sign_plates:sign_plates_tab")));
        // assertSame rather than assertNotNull: the registry must hold the very TYPE constant that
        // the client screen binding in the next test looks up.
        assertSame(PlateEditorMenu.TYPE, class_7923.field_41187.method_10223(new class_2960("sign_plates:plate_editor_v5")));
        assertTrue(ServerPlayNetworking.getGlobalReceivers().contains(new class_2960("sign_plates:designer5_visuals")));
    }

    @Test
    void clientEntrypointBindsScreenLayerAndModelPlugin() {
        Game.start();
        assertNotNull(class_3929.PROVIDERS.get(PlateEditorMenu.TYPE));
        assertSame(class_1921.method_23581(), Game.LAYERS.get(DravaRiaModBlocks.PLATE.get()));
        assertEquals(1, Models.PLUGINS.size());
    }
}
