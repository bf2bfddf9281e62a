/*
 * Tests the plate data layer against the host harness: what the EMI and JEI plugins register, and
 * how PlateAppearance saves and reads through NBT, a packet buffer and CODEC. It also checks how
 * unknown or out-of-range values fall back or clamp, and the PlateStyle dye and StyleCost helpers.
 * Each test starts a fresh game first, and STYLED and plain are the shared fixtures.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiStack;
import host.Game;
import host.Loader;
import host.Plugins;
import mezz.jei.api.ingredients.subtypes.UidContext;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import dravaria.init.DravaRiaModItems;

class DataTest {
    /**
     * Found by name, so the tests follow whatever order the catalog lists.
     */
    static final int HEART = PlateCatalog.SYMBOLS.indexOf("heart");
    /**
     * Frame 3 and background 9 come out as gold and cherry in the saved names; light 12 is the
     * field the JEI key leaves out.
     */
    static final PlateAppearance STYLED = new PlateAppearance(HEART, 3, 9, PlateTint.MAROON, true, 12);

    static EmiStack emi(PlateAppearance appearance) {
        return EmiStack.of(PlateStyle.stack(appearance));
    }

    static PlateAppearance plain(int symbol) {
        // The five-argument form; its light equals what -5 clamps to in the six-argument form, as
        // valuesAreClampedIntoRange shows.
        return new PlateAppearance(symbol, 1, 1, PlateTint.NONE, false);
    }

    @Test
    void emiComparesPlatesByAppearance() {
        Game.start();
        Plugins.emi();
        var plate = DravaRiaModItems.PLATE.get();
        // One index entry per catalog symbol, counted by item key.
        assertEquals(PlateCatalog.SYMBOLS.size(), Plugins.EMI_INDEX.stream().filter(stack -> stack.getKey() == plate).count());
        var comparison = Plugins.EMI_COMPARISONS.get(plate);
        assertTrue(comparison.compare(emi(STYLED), emi(STYLED)));
        // The two stacks share item and symbol, so the comparison has to look at the rest of the
        // appearance to tell them apart.
        assertFalse(comparison.compare(emi(STYLED), emi(plain(HEART))));
    }

    @Test
    void emiAddsEachMissingCatalogPlateOnce() {
        Game.start();
        Plugins.emi();
        // Symbols 5 and 6 leave the index; 5 comes back only with another tint.
        Plugins.EMI_INDEX.removeIf(stack -> List.of(5, 6).contains(PlateStyle.appearance(stack.getItemStack()).symbol()));
        // Symbol 5 comes back only as a RED variant, which must not count as its catalog plate.
        Plugins.EMI_INDEX.add(emi(new PlateAppearance(5, 1, 1, PlateTint.RED, false)));
        var added = new ArrayList<PlateAppearance>();
        // Runs every emi entrypoint against a stub registry that records added stacks and ignores
        // comparisons, so only the missing-plate pass is seen.
        for (var plugin : Loader.INSTANCE.getEntrypoints("emi", EmiPlugin.class)) plugin.register(new EmiRegistry() {
            @Override public void setDefaultComparison(Object key, Comparison comparison) {}
            @Override public void addEmiStack(EmiStack stack) { added.add(PlateStyle.appearance(stack.getItemStack())); }
        });
        // Exactly the two plain plates, in symbol order, each added once.
        assertEquals(List.of(plain(5), plain(6)), added);
    }

    @Test
    void jeiKeysSubtypesWithoutLightAndAddsCatalogPlates() {
        Game.start();
        // The plugin lists are static and shared between tests, so they are cleared before
        // registering.
        Plugins.JEI_UIDS.clear();
        Plugins.JEI_SUBTYPES.clear();
        Plugins.JEI_EXTRAS.clear();
        Plugins.jei();
        assertEquals(List.of(new class_2960("sign_plates:designer")), Plugins.JEI_UIDS);
        var key = Plugins.JEI_SUBTYPES.get(DravaRiaModItems.PLATE.get());
        // The key joins the symbol, frame, background, tint and glow names with "/". Light 12 is
        // absent, so the five-argument copy below gets the same key.
        assertEquals("heart/gold/cherry/maroon/true", key.apply(PlateStyle.stack(STYLED), UidContext.Ingredient));
        assertEquals("heart/gold/cherry/maroon/true", key.apply(PlateStyle.stack(new PlateAppearance(HEART, 3, 9, PlateTint.MAROON, true)), UidContext.Ingredient));
        // One plain plate per symbol index, in order.
        assertEquals(IntStream.range(0, PlateCatalog.SYMBOLS.size()).mapToObj(DataTest::plain).toList(),
            Plugins.JEI_EXTRAS.stream().map(PlateStyle::appearance).toList());
    }

    @Test
    void appearanceRoundTripsByNameOverTheWireAndThroughCodec() {
        Game.start();
        // The symbol is saved by name, not by index.
        assertEquals("heart", STYLED.save().method_10558("symbol"));
        assertEquals(STYLED, PlateAppearance.load(STYLED.save()));
        var buffer = PacketByteBufs.create();
        PlateAppearance.write(buffer, STYLED);
        assertEquals(STYLED, PlateAppearance.read(buffer));
        var map = PlateAppearance.CODEC.encode(STYLED);
        assertEquals(Map.of("symbol", "heart", "frame", "gold", "background", "cherry", "tint", "maroon", "glow", true, "light", 12), map);
        assertEquals(STYLED, PlateAppearance.CODEC.decode(map));
    }

    @Test
    void missingAndUnknownNamesFallBack() {
        Game.start();
        assertEquals(PlateAppearance.DEFAULT, PlateAppearance.load(new class_2487()));
        assertEquals(PlateAppearance.DEFAULT, PlateAppearance.CODEC.decode(Map.of()));
        // Unknown names fall back to index 0 and NONE while glow and light keep their values;
        // frame and background go to 0, not the 1 that plain uses.
        assertEquals(new PlateAppearance(0, 0, 0, PlateTint.NONE, true, 8), PlateAppearance.CODEC.decode(Map.of("symbol", "unicorn", "frame", "plastic", "background", "marble", "tint", "blurple", "glow", true, "light", 8)));
    }

    @Test
    void valuesAreClampedIntoRange() {
        Game.start();
        var max = new PlateAppearance(PlateCatalog.SYMBOLS.size() - 1, PlateLayers.FRAMES.size() - 1, PlateLayers.BACKGROUNDS.size() - 1, PlateTint.TAN, true, 15);
        // 999, 99 and 99 clamp to the last index of each list, and light 40 clamps to 15.
        assertEquals(max, new PlateAppearance(999, 99, 99, PlateTint.TAN, true, 40));
        assertEquals(plain(0), new PlateAppearance(-3, 1, 1, null, false, -5));
        var buffer = PacketByteBufs.create();
        // Written in read's order: symbol, frame, background and tint ordinal, then glow and
        // light. The tint ordinal 999 clamps to TAN, the last constant, and light 99 clamps to 15.
        for (var value : new int[] {999, 99, 99, 999}) buffer.method_10804(value);
        buffer.writeBoolean(true);
        buffer.method_10804(99);
        assertEquals(max, PlateAppearance.read(buffer));
        // lightOption buckets a light into option 0 below 1, option 1 for 1 to 8, option 2 for 9
        // to 12 and option 3 above 12.
        assertEquals(List.of(0, 0, 1, 1, 2, 2, 3, 3), Stream.of(-1, 0, 1, 8, 9, 12, 13, 20).map(PlateAppearance::lightOption).toList());
    }

    @Test
    void styleCountsConsumesAndFindsDyes() {
        Game.start();
        var red = Play.item("minecraft:red_dye");
        var inventory = Game.player.method_31548();
        inventory.method_5447(3, new class_1799(red, 2));
        inventory.method_5447(40, new class_1799(red, 3));
        inventory.method_5447(5, new class_1799(Play.item("minecraft:blue_dye"), 1));
        // 2 at index 3 plus 3 at index 40 gives 5; the blue dye at index 5 is not counted.
        assertEquals(5, PlateStyle.count(Game.player, red));
        assertTrue(PlateStyle.consume(Game.player, red));
        assertEquals(1, inventory.method_5438(3).method_7947()); // the first matching stack only
        assertFalse(PlateStyle.consume(Game.player, Play.item("minecraft:green_dye")));
        Game.player.method_31549().field_7477 = true;
        // With field_7477 set, consume still succeeds but takes nothing, so the count stays at 4.
        assertTrue(PlateStyle.consume(Game.player, red));
        assertEquals(4, PlateStyle.count(Game.player, red));
        assertSame(class_1802.field_8162, PlateStyle.dye(PlateTint.NONE));
        assertSame(red, PlateStyle.dye(PlateTint.RED));
        assertSame(Play.item("minecraft:black_dye"), PlateStyle.dye(PlateTint.BLACK));
        // Dye Depot tints resolve only once a dye_depot item with the matching name is registered.
        Play.registerDepotDye();
        assertSame(Play.item("dye_depot:maroon_dye"), PlateStyle.dye(PlateTint.MAROON));
    }

    @Test
    void styleCostChargesOnlyNewPaintAndChecksSupplies() {
        Game.start();
        // The first field is the new value when it rises above the old one, else -1; the second
        // field is true only when the flag goes from false to true.
        assertEquals(new StyleCost(5, true), StyleCost.between(0, false, 5, true));
        assertEquals(new StyleCost(7, false), StyleCost.between(5, true, 7, true));
        assertEquals(new StyleCost(-1, false), StyleCost.between(5, true, 5, true));
        assertEquals(new StyleCost(-1, false), StyleCost.between(5, false, 0, false));
        var both = new StyleCost(5, true);
        // Each charged part needs at least one of its supply, a true third argument passes
        // whatever is held, and a -1 cost with no flag needs nothing.
        assertTrue(both.canAfford(1, 1, false));
        assertFalse(both.canAfford(0, 1, false));
        assertFalse(both.canAfford(1, 0, false));
        assertTrue(both.canAfford(0, 0, true));
        assertTrue(new StyleCost(-1, false).canAfford(0, 0, false));
    }
}
