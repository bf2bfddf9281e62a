/*
 * Tests the plate designer end to end in the host: who may open it, editing through its widgets,
 * search, categories and scrolling, and the prompt on leaving with unapplied changes. It also
 * covers copy and paste, drawing in both themes, and the server side of Apply, which charges
 * materials, resyncs the client menu and refuses bad packets. A use-block listener switched by
 * deny plays a refusing protection mod. open builds a fresh game, places a plate, fills the
 * inventory from index 1, uses the plate with index 0 empty and returns the screen that opens; the
 * other helpers find widgets by their label.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;

import dravaria.block.PlateBlockEntity;
import dravaria.client.DesignerPackets;
import dravaria.client.PlateEditorScreen;
import dravaria.menu.PlateEditorMenu;

class DesignerTest {
    /**
     * Static and read on every use, so each test that sets it must clear it in finally, or later
     * tests would be refused.
     */
    static boolean deny;

    static {
        // Registered once for the whole class, so it stays active in every test; it answers
        // class_1269.field_5814 while deny is set and class_1269.field_5811 otherwise.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> deny ? class_1269.field_5814 : class_1269.field_5811);
    }

    private static class_437 open(PlateAppearance look, boolean creative, class_1799... items) {
        Game.start();
        Game.player.method_31549().field_7477 = creative;
        // Set on both players so that the server and client menus see the same flag.
        Game.clientPlayer.method_31549().field_7477 = creative;
        Play.plate(look);
        // Items start at index 1, leaving index 0 for the stack that hold sets.
        for (int i = 0; i < items.length; i++) Game.player.method_31548().method_5447(i + 1, items[i]);
        Play.hold(Game.player, class_1799.field_8037);
        Play.use(Game.player);
        return Game.client.field_1755;
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(Play.item("minecraft:" + id), count);
    }

    private static void press(class_437 screen, String message) {
        // Asserts that Play.click returns true, with the label as the failure message.
        assertTrue(Play.click(screen, Play.widget(screen, message)), message);
    }

    private static void type(class_437 screen, String text) {
        // The search box is clicked before typing so that the characters reach it.
        press(screen, "Search symbols");
        text.chars().forEach(c -> screen.method_25400((char) c, 0));
    }

    private static String tip(class_437 screen, String message) {
        return Play.widget(screen, message).method_51254().content().getString();
    }

    private static List<String> shown(class_437 screen) {
        return screen.method_25396().stream().filter(c -> c instanceof class_339 w && w.field_22764)
                .map(c -> ((class_339) c).method_25369().getString()).toList();
    }

    private static List<String> plates(class_437 screen) {
        // Symbol grid cells are the visible buttons whose label ends in " Plate".
        return shown(screen).stream().filter(m -> m.endsWith(" Plate")).toList();
    }

    private static PlateAppearance plate() {
        return ((PlateBlockEntity) Game.world.method_8321(Play.POS)).appearance();
    }

    private static PlateEditorMenu clientMenu() {
        return (PlateEditorMenu) Game.clientPlayer.field_7512;
    }

    private static void draw(class_437 screen) {
        var vanilla = DravaRiaConfig.vanillaGui();
        try {
            // Each theme is drawn in turn, and the previous setting is restored in finally.
            for (var theme : new boolean[] {true, false}) {
                DravaRiaConfig.setVanillaGui(theme);
                var g = new class_332(Game.client, null);
                screen.method_25393();
                // over the grid, then over the cost footer
                screen.method_25394(g, 60, 150, 0);
                screen.method_25394(g, 45, 236, 0);
                // Drawing must close every scissor it opens and leave the g.method_51448() depth
                // back at 1.
                assertEquals(0, g.scissorDepth());
                assertEquals(1, g.method_51448().depth());
            }
        } finally {
            DravaRiaConfig.setVanillaGui(vanilla);
        }
    }

    @Test
    void usingPlateWithPlainItemOpensDesigner() {
        Game.start();
        var look = new PlateAppearance(80, 3, 3, PlateTint.RED, true, 12);
        Play.plate(look);
        Play.hold(Game.player, stack("coal", 1));
        // A held coal still opens the designer.
        assertEquals(class_1269.field_21466, Play.use(Game.player));
        var server = assertInstanceOf(PlateEditorMenu.class, Game.player.field_7512);
        assertInstanceOf(PlateEditorScreen.class, Game.client.field_1755);
        // The server and client menus must share field_7763 for the later packets to match.
        assertEquals(server.field_7763, clientMenu().field_7763);
        // The client menu receives the placed plate's appearance.
        assertEquals(look, clientMenu().appearance());
    }

    @Test
    void sneakersSpectatorsAndPlayersWithoutRightsOpenNothing() {
        Game.start();
        Play.plate(PlateAppearance.DEFAULT);
        Play.hold(Game.player, class_1799.field_8037);
        Game.player.method_5660(true);
        // Sneaking passes the use on with field_5811; being a spectator opens nothing either, and
        // without method_31549().field_7476 the use is refused with field_5814.
        assertEquals(class_1269.field_5811, Play.use(Game.player));
        Game.player.method_5660(false);
        Game.player.spectator = true;
        Play.use(Game.player);
        Game.player.spectator = false;
        Game.player.method_31549().field_7476 = false;
        assertEquals(class_1269.field_5814, Play.use(Game.player));
        // After all three tries, field_7498 is still the open menu and no screen is shown.
        assertSame(Game.player.field_7498, Game.player.field_7512);
        assertNull(Game.client.field_1755);
    }

    @Test
    void designerPicksSymbolLayersTintGlowAndLight() {
        // Walks every tab. The star search picks symbol 79, Oak and Gold set background and frame
        // to 3, and red dye sets RED. The three glow presses end on, since each press flips the
        // state named on the button. Light option 2 is stored as 12.
        var s = open(PlateAppearance.DEFAULT, true);
        type(s, "star");
        press(s, "Star Plate");
        press(s, "Background & Frame");
        press(s, "Oak");
        press(s, "Gold");
        press(s, "Style");
        press(s, "item.minecraft.red_dye");
        press(s, "Off");
        press(s, "On");
        press(s, "Off");
        press(s, "2");
        // The chosen light option reports field_22763 false, so it can't be pressed again.
        assertFalse(Play.widget(s, "2").field_22763);
        press(s, "Apply");
        assertEquals(new PlateAppearance(79, 3, 3, PlateTint.RED, true, 12), plate());
    }

    @Test
    void searchCategoriesAndScrollingChooseTheCellsShown() {
        var s = open(PlateAppearance.DEFAULT, false);
        assertFalse(shown(s).contains("Star Plate"));
        // Scrolling the grid by -10 brings Star Plate into view, and +10 scrolls back.
        s.method_25401(100, 150, -10);
        assertTrue(shown(s).contains("Star Plate"));
        s.method_25401(100, 150, 10);
        assertFalse(shown(s).contains("Star Plate"));
        // the scrollbar track right of the grid: press at its bottom, then drag to the top
        s.method_25402(312, 217, 0);
        assertTrue(shown(s).contains("Star Plate"));
        // Dragging up by 127 returns the grid to the top, and the release ends the drag.
        s.method_25403(312, 90, 0, 0, -127);
        s.method_25406(312, 90, 0);
        assertFalse(shown(s).contains("Star Plate"));
        // An upper-case query without the space still finds Arrow Up Plate.
        type(s, "ARROWUP");
        assertEquals(List.of("Arrow Up Plate"), plates(s));
        // Two backspaces (GLFW key 259) cut the query to "ARROW", which matches four plates.
        s.method_25404(259, 0, 0);
        s.method_25404(259, 0, 0);
        assertEquals(4, plates(s).size());
        // With the same query, the Faces category shows no plates.
        press(s, "Faces");
        assertEquals(List.of(), plates(s));
        press(s, "Background & Frame");
        type(s, "gold");
        // The query also filters the layer buttons on the Background & Frame tab.
        assertEquals(List.of("Gold"), shown(s).stream().filter(m -> m.matches("Gold|Oak|Iron")).toList());
        press(s, "Symbols");
        // Back on Symbols, the grid shows five plates for the query now in the box.
        assertEquals(5, plates(s).size());
    }

    @Test
    void closingWithUnappliedChangesAsksFirst() {
        var s = open(PlateAppearance.DEFAULT, false);
        press(s, "Letter A Plate");
        // Escape (GLFW key 256) with an unapplied symbol keeps the screen open and raises the
        // prompt, which disables the Style tab.
        s.method_25404(256, 0, 0);
        assertSame(s, Game.client.field_1755);
        assertFalse(Play.widget(s, "Style").field_22763);
        // A click on the disabled tab changes nothing.
        Play.click(s, Play.widget(s, "Style"));
        // Enter (GLFW key 257) dismisses the prompt and enables the tabs again.
        s.method_25404(257, 0, 0);
        assertTrue(Play.widget(s, "Style").field_22763);
        s.method_25404(256, 0, 0);
        s.method_25402(250, 160, 0); // Keep Editing
        assertTrue(Play.widget(s, "Style").field_22763);
        s.method_25404(256, 0, 0);
        s.method_25402(100, 160, 0); // Leave
        // Leave closes the screen and the menu without applying, so the plate keeps DEFAULT.
        assertNull(Game.client.field_1755);
        assertSame(Game.player.field_7498, Game.player.field_7512);
        assertEquals(PlateAppearance.DEFAULT, plate());
    }

    @Test
    void pasteRestoresCopiedDesignAndRotateTurnsPreview() {
        // Light 9 here is what the copied design carries into Paste.
        var s = open(new PlateAppearance(0, 1, 1, PlateTint.NONE, false, 9), true);
        press(s, "Letter A Plate");
        press(s, "Copy");
        press(s, "Letter B Plate");
        // Paste puts back symbol 1 from the copy, replacing the symbol 2 that Letter B chose.
        press(s, "Paste");
        press(s, "Apply");
        // paste snaps the copied light 9 to the next offered level
        assertEquals(new PlateAppearance(1, 1, 1, PlateTint.NONE, false, 12), plate());
        // The tooltip names the view that the next press will show.
        assertEquals("Show at an angle", tip(s, "Rotate preview"));
        press(s, "Rotate preview");
        assertEquals("Show from the front", tip(s, "Rotate preview"));
        draw(s);
    }

    @Test
    void everyTabAndThePromptRenderInBothThemes() {
        var s = open(PlateAppearance.DEFAULT, false);
        draw(s);
        press(s, "Background & Frame");
        press(s, "Oak");
        draw(s);
        press(s, "Style");
        draw(s);
        s.method_25404(256, 0, 0);
        draw(s);
    }

    @Test
    void applySendsDesignAndServerChargesAndResyncs() {
        // Two oak logs go to index 1 and one red dye to index 2.
        var s = open(PlateAppearance.DEFAULT, false, stack("oak_log", 2), stack("red_dye", 1));
        press(s, "Background & Frame");
        press(s, "Oak");
        press(s, "Style");
        press(s, "item.minecraft.red_dye");
        press(s, "Apply");
        // Oak sets background 3 and the dye sets RED; one log and the dye are used up.
        var look = new PlateAppearance(0, 1, 3, PlateTint.RED, false);
        assertEquals(look, plate());
        assertEquals(look, clientMenu().appearance());
        assertEquals(1, Game.player.method_31548().method_5438(1).method_7947());
        assertTrue(Game.player.method_31548().method_5438(2).method_7960());
        // The client menu's count follows the server's after the resync.
        assertEquals(1, clientMenu().count(Play.item("minecraft:oak_log")));
        s.method_25393();
        press(s, "No Colour");
        // Dropping the tint costs nothing, so Apply is available even with no dye left.
        assertTrue(Play.widget(s, "Apply").field_22763);
        // Picking red again matches the applied design, so Escape closes at once with no prompt.
        press(s, "item.minecraft.red_dye");
        s.method_25404(256, 0, 0);
        assertNull(Game.client.field_1755);
    }

    @Test
    void applyStaysOffUntilHeldMaterialsCoverTheCost() {
        // Two glowstone dust at index 1 cover light option 2 but not option 3.
        var s = open(PlateAppearance.DEFAULT, false, stack("glowstone_dust", 2));
        press(s, "Style");
        press(s, "3");
        assertEquals("Missing materials", tip(s, "Apply"));
        // A click on the disabled Apply is not handled.
        assertFalse(Play.click(s, Play.widget(s, "Apply")));
        press(s, "2");
        assertEquals("Apply this design", tip(s, "Apply"));
        press(s, "Apply");
        assertEquals(12, plate().light());
        // Applying option 2 took both dust.
        assertTrue(Game.player.method_31548().method_5438(1).method_7960());
    }

    @Test
    void serverRefusesBadUnpaidOrDeniedDesigns() {
        open(PlateAppearance.DEFAULT, false, stack("gold_ingot", 1));
        // The open menu's field_7763, which the packets below must match.
        int id = Game.player.field_7512.field_7763;
        var gold = new PlateAppearance(0, 3, 1, PlateTint.NONE, false);
        // a refusing protection mod: designs refused earlier must not even reach it
        deny = true;
        try {
            // Each send here is refused before the listener: a wrong menu id, light 9 that is not
            // an offered level, a TAN tint with no dye held, glow with nothing to pay for it, and
            // a player moved to x 20.
            DesignerPackets.send(id + 1, gold);
            DesignerPackets.send(id, new PlateAppearance(0, 1, 1, PlateTint.NONE, false, 9));
            DesignerPackets.send(id, new PlateAppearance(0, 1, 1, PlateTint.TAN, false));
            DesignerPackets.send(id, new PlateAppearance(0, 1, 1, PlateTint.NONE, true));
            Game.player.method_5814(20, 1, 0);
            DesignerPackets.send(id, gold);
            Game.player.method_5814(0, 0, 0);
            // No message so far: the earlier refusals are silent.
            assertNull(Game.player.lastMessage);
            // A valid, paid design reaches the listener, which refuses it with a message.
            DesignerPackets.send(id, gold);
        } finally {
            deny = false;
        }
        assertEquals("You may not edit this plate", Game.player.lastMessage.getString());
        // Afterwards no menu or screen stays open, the plate is unchanged and the gold ingot is
        // still at index 1.
        assertSame(Game.player.field_7498, Game.player.field_7512);
        assertNull(Game.client.field_1755);
        assertEquals(PlateAppearance.DEFAULT, plate());
        assertEquals(1, Game.player.method_31548().method_5438(1).method_7947());
    }
}
