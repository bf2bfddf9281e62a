/*
 * Tests the item-facing parts: the creative tab contents, plate names and the Shift-gated
 * tooltips, the Mod Menu settings screen, and DravaRiaConfig reading a broken or missing file.
 * Tests that write config/sign_plates.properties delete it and reload in finally, so the defaults
 * hold for whatever runs next. tooltip gathers an item's tooltip lines as plain strings.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.terraformersmc.modmenu.api.ModMenuApi;
import host.Game;
import host.Loader;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_7923;

class ItemsTest {
    /**
     * The tests create and delete this path directly, so it must be where DravaRiaConfig's file
     * resolves in the host.
     */
    static final Path FILE = Path.of("config", "sign_plates.properties");

    static List<String> tooltip(class_1799 stack) {
        var lines = new ArrayList<class_2561>();
        // Passes the client world and a null context.
        stack.method_7909().method_7851(stack, Game.clientWorld, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    static boolean defaults() {
        return DravaRiaConfig.showTooltips() && DravaRiaConfig.vanillaGui();
    }

    @Test
    void creativeTabHoldsOneIronPlatePerSymbol() {
        Game.start();
        var tab = class_7923.field_44687.method_10223(new class_2960("sign_plates:sign_plates_tab"));
        // The tab's contents are built with a fresh class_1761.class_8128 before they are read.
        tab.method_47306(new class_1761.class_8128());
        var stacks = List.copyOf(tab.method_47313());
        // One stack per symbol, in catalog order, each the plain iron plate with no tint, no glow
        // and light 0.
        assertEquals(86, stacks.size());
        for (int i = 0; i < 86; i++) {
            assertSame(Play.item("sign_plates:sign_plate"), stacks.get(i).method_7909());
            assertEquals(PlateAppearance.fromIds(PlateCatalog.SYMBOLS.get(i), "iron", "iron", "none", false, 0), PlateStyle.appearance(stacks.get(i)));
        }
        // The tab icon carries the DEFAULT appearance.
        assertEquals(PlateAppearance.DEFAULT, PlateStyle.appearance(tab.method_7747()));
        assertEquals("Sign Plates", tab.method_7737().getString());
    }

    @Test
    void namesAndTooltipsFollowSymbolShiftAndConfig() {
        Game.start();
        // Every name uses the same gold, oak, red, glowing style, so names vary only with the
        // symbol.
        var names = PlateCatalog.SYMBOLS.stream().map(symbol -> PlateStyle.stack(PlateAppearance.fromIds(symbol, "gold", "oak", "red", true, 8)).method_7964().getString()).toList();
        assertEquals("Sign Plate", names.get(0));
        assertEquals("Letter A Plate", names.get(1));
        // every symbol has its own translated name
        assertEquals(86, Set.copyOf(names).size());
        // A name starting with "block." would mean a missing translation.
        assertTrue(names.stream().noneMatch(name -> name.startsWith("block.")));
        var blank = PlateStyle.stack(PlateAppearance.DEFAULT);
        var symbol = PlateStyle.stack(new PlateAppearance(1, 1, 1, PlateTint.NONE, false));
        try {
            // Without Shift, a plate shows only the hint line.
            assertEquals(List.of("Hold Shift for details"), tooltip(symbol));
            // shiftDown is static on the host screen class, so finally resets it for other tests.
            class_437.shiftDown = true;
            assertEquals(List.of("Use a placed plate to open the designer", "Dye tints it, a glow ink sac makes it glow, a sponge clears both"), tooltip(blank));
            // A blank plate and a symbol plate get different detail text.
            assertEquals(List.of("A symbol plate from the designer catalog"), tooltip(symbol));
            DravaRiaConfig.setShowTooltips(false);
            // With showTooltips off, nothing is shown, with or without Shift.
            assertEquals(List.of(), tooltip(blank));
            class_437.shiftDown = false;
            assertEquals(List.of(), tooltip(blank));
        } finally {
            class_437.shiftDown = false;
            DravaRiaConfig.setShowTooltips(true);
        }
    }

    @Test
    void modMenuScreenTogglesResetsAndSavesSettings() throws Exception {
        Game.start();
        var parent = new class_437(class_2561.method_43470("parent")) {};
        var factory = Loader.INSTANCE.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory();
        try {
            var screen = factory.create(parent);
            Game.client.method_1507(screen);
            // Each click flips a setting and relabels its button, from ON to OFF and from Vanilla
            // to Dark.
            Play.click(screen, Play.widget(screen, "Item Tooltips: ON"));
            Play.click(screen, Play.widget(screen, "Designer Theme: Vanilla"));
            Play.widget(screen, "Item Tooltips: OFF");
            Play.widget(screen, "Designer Theme: Dark");
            // Done returns to the parent screen and writes the file.
            Play.click(screen, Play.widget(screen, "Done"));
            assertSame(parent, Game.client.field_1755);
            assertTrue(Files.exists(FILE));
            // Reloading reads both flags back as false from the saved file.
            DravaRiaConfig.load();
            assertFalse(DravaRiaConfig.showTooltips() || DravaRiaConfig.vanillaGui());
            screen = factory.create(parent);
            Game.client.method_1507(screen);
            // Reset puts both flags back to true.
            Play.click(screen, Play.widget(screen, "Reset to Defaults"));
            Play.widget(screen, "Item Tooltips: ON");
            Play.widget(screen, "Designer Theme: Vanilla");
            assertTrue(defaults());
        } finally {
            // Deleting the file and reloading restores the defaults for later tests.
            Files.deleteIfExists(FILE);
            DravaRiaConfig.load();
        }
    }

    @Test
    void brokenOrMissingConfigFileGivesDefaults() throws Exception {
        Game.start();
        Files.createDirectories(FILE.getParent());
        try {
            // the first file's malformed unicode escape makes Properties.load throw
            for (var text : Arrays.asList("showTooltips=false\nvanillaGui=\\u00", null)) {
                // Both flags are set to false first, so defaults() passing proves that load reset
                // them.
                DravaRiaConfig.setShowTooltips(false);
                DravaRiaConfig.setVanillaGui(false);
                if (text == null) Files.delete(FILE); else Files.writeString(FILE, text);
                DravaRiaConfig.load();
                assertTrue(defaults());
            }
        } finally {
            Files.deleteIfExists(FILE);
            DravaRiaConfig.load();
        }
    }
}
