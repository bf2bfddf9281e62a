/*
 * Tests how old saved data is upgraded on load. Legacy item stacks are built as NBT and read with
 * class_1799.method_7915, then checked for the single plate item, the appearance carried by their
 * id and tags, and the tags that must survive. Chunk NBT is built section by section with
 * hand-packed block-state palettes and passed through class_3977.method_17907. The tests then read
 * the renamed palette states and the sign_plates:plate block entities the upgrade adds, or check
 * that unreadable data comes back unchanged.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3977;

import dravaria.init.DravaRiaModItems;

class UpgradeTest {
    /**
     * Looked up by name, so expected appearances follow the catalog's order instead of a
     * hard-coded index.
     */
    static final int HEART = PlateCatalog.SYMBOLS.indexOf("heart");

    /**
     * Pairs alternate key and value, and the value's type picks the NBT putter: String, Integer,
     * Byte, long[], or else any NBT element; an odd number of arguments throws when pairs[i + 1]
     * is read.
     */
    static class_2487 tag(Object... pairs) {
        var tag = new class_2487();
        for (var i = 0; i < pairs.length; i += 2) {
            var key = (String) pairs[i];
            if (pairs[i + 1] instanceof String value) tag.method_10582(key, value);
            else if (pairs[i + 1] instanceof Integer value) tag.method_10569(key, value);
            else if (pairs[i + 1] instanceof Byte value) tag.method_10567(key, value);
            else if (pairs[i + 1] instanceof long[] value) tag.method_10564(key, value);
            else tag.method_10566(key, (class_2520) pairs[i + 1]);
        }
        return tag;
    }

    static class_2499 list(class_2487... entries) {
        var list = new class_2499();
        list.addAll(List.of(entries));
        return list;
    }

    /**
     * Wraps the tag as a saved stack of count 1, so the stack goes through the game's normal stack
     * read and any upgrade hooked into it.
     */
    static class_1799 load(String id, class_2487 tag) {
        return class_1799.method_7915(tag("id", id, "Count", (byte) 1, "tag", tag));
    }

    /**
     * The extra display entry lets tests check that keys the upgrade doesn't own survive it.
     */
    static class_2487 blockStateTag(String... pairs) {
        return tag("display", "kept", "BlockStateTag", tag((Object[]) pairs));
    }

    static class_2487 state(String name, String... properties) {
        return tag("Name", name, "Properties", tag((Object[]) properties));
    }

    /**
     * Filler states minecraft:b0, b1, … take every slot but the last; palette(2, x) gives [b0, x].
     */
    static class_2487[] palette(int size, class_2487 last) {
        var palette = new class_2487[size];
        for (var i = 0; i < size; i++) palette[i] = state("minecraft:b" + i);
        palette[size - 1] = last;
        return palette;
    }

    // One section whose cell holds the palette's last entry, packed as the game packs it.
    static class_2487 section(int y, int cell, int longs, class_2487... palette) {
        // Bits per entry are the bits needed for the largest index, at least 4, and per is entries
        // per long: 16 entries need 4 bits, so 16 per long; 17 entries need 5 bits, so 64 / 5 = 12
        // per long, and 4096 cells take 342 longs.
        var per = 64 / Math.max(4, 32 - Integer.numberOfLeadingZeros(palette.length - 1));
        var data = new long[longs];
        // Only the one cell is set; cell 801 with 4-bit entries lands in long 50 at shift 1 * 4.
        // With longs 0 no data is written, as for a single-entry palette.
        if (longs > 0) data[cell / per] = (long) (palette.length - 1) << cell % per * (64 / per);
        return tag("Y", y, "block_states", tag("palette", list(palette), "data", data));
    }

    static class_2487 chunk(class_2487... sections) {
        // xPos 2 and zPos -1 put the chunk at block x 32..47 and z -16..-1; isLightOn is set so
        // the upgrade can be seen clearing it.
        return tag("xPos", 2, "zPos", -1, "isLightOn", (byte) 1, "sections", list(sections));
    }

    static PlateAppearance plate(class_2487 chunk, int x, int y, int z) {
        // List type 10 means compound entries; a missing block_entities list gives no entries, so
        // the method returns null.
        for (var e : chunk.method_10554("block_entities", 10)) {
            var c = (class_2487) e;
            if (c.method_10550("x") == x && c.method_10550("y") == y && c.method_10550("z") == z && c.method_10558("id").equals("sign_plates:plate"))
                return PlateAppearance.load(c.method_10562("appearance"));
        }
        return null;
    }

    @Test
    void legacyItemTagLoadsAsStyledPlate() {
        Game.start();
        // The spruce prefix and the BlockStateTag tint and glow must all end up in the appearance,
        // and the id must map to the single plate item.
        var stack = load("sign_plates:spruce_plate_heart", blockStateTag("tint", "red", "glow", "true"));
        assertSame(DravaRiaModItems.PLATE.get(), stack.method_7909());
        assertEquals(new PlateAppearance(HEART, 0, 2, PlateTint.RED, true), PlateStyle.appearance(stack));
        // The upgrade removes only BlockStateTag; the display entry written beside it stays.
        assertEquals("kept", stack.method_7969().method_10558("display"));
        assertFalse(stack.method_7969().method_10545("BlockStateTag"));
    }

    @Test
    void prefixesGiveFrameAndBackgroundStoredAppearanceWins() {
        Game.start();
        // A prefix sets the second and third values: none gives 1 and 1, clear gives 0 and 0; here
        // the tint blurple comes out as NONE.
        assertEquals(new PlateAppearance(HEART, 1, 1, PlateTint.NONE, false), PlateStyle.appearance(load("sign_plates:plate_heart", tag())));
        assertEquals(new PlateAppearance(HEART, 0, 0, PlateTint.NONE, false),
            PlateStyle.appearance(load("sign_plates:clear_plate_heart", blockStateTag("tint", "blurple", "glow", "false"))));
        var stored = blockStateTag("tint", "red");
        // An appearance already stored under sign_plates:appearance overrides both the heart id
        // and the red BlockStateTag tint.
        stored.method_10566("sign_plates:appearance", new PlateAppearance(3, 2, 5, PlateTint.BLUE, true, 8).save());
        var stack = load("sign_plates:plate_heart", stored);
        assertSame(DravaRiaModItems.PLATE.get(), stack.method_7909());
        assertEquals(new PlateAppearance(3, 2, 5, PlateTint.BLUE, true, 8), PlateStyle.appearance(stack));
    }

    @Test
    void otherItemTagsStayAsTheyAre() {
        Game.start();
        // Left untouched: another namespace, an unknown symbol, the oak prefix and the current
        // item id; the assertion names the id that fails.
        for (var id : new String[] {"minecraft:stone", "copy_plates:plate_heart", "sign_plates:plate_unicorn", "sign_plates:oak_plate_heart", "sign_plates:sign_plate"}) {
            assertEquals(blockStateTag("tint", "red"), load(id, blockStateTag("tint", "red")).method_7969(), id);
        }
    }

    @Test
    void legacyChunkGetsPlateBlockEntities() {
        Game.start();
        // Cell 3 << 8 | 2 << 4 | 1 is local y 3, z 2, x 1; with section Y 3 and chunk 2, -1 this
        // is block 33, 51, -14, where the plate is expected.
        var chunk = new class_3977().method_17907(chunk(section(3, 3 << 8 | 2 << 4 | 1, 256,
            palette(2, state("sign_plates:plate_heart", "tint", "red", "glow", "true", "facing", "north")))));
        var palette = chunk.method_10554("sections", 10).method_10602(0).method_10562("block_states").method_10554("palette", 10);
        // The state is renamed to the current block and keeps glow and facing, while tint moves
        // out of the properties into the block entity.
        assertEquals(state("sign_plates:sign_plate", "glow", "true", "facing", "north"), palette.method_10602(1));
        assertEquals(new PlateAppearance(HEART, 1, 1, PlateTint.RED, true), plate(chunk, 33, 51, -14));
        assertFalse(chunk.method_10577("isLightOn"));
    }

    @Test
    void chunkSectionsPackedAt4And5BitsAndSingleEntries() {
        Game.start();
        // Section 0 is packed at 4 bits (16 entries) and section 1 at 5 bits (17 entries). Section
        // 2 has one palette entry and no data, so all 4096 of its cells hold that plate.
        var chunk = chunk(section(0, 801, 256, palette(16, state("sign_plates:plate_empty", "tint", "blue"))),
            section(1, 12, 342, palette(17, state("sign_plates:clear_plate_a"))),
            section(2, 0, 0, state("sign_plates:plate_empty", "glow", "true")));
        // This block entity lies inside section 2, at 40, 40, -10, so the upgrade must keep it
        // instead of adding a second one there.
        chunk.method_10566("block_entities", list(tag("id", "sign_plates:plate", "x", 40, "y", 40, "z", -10, "appearance", tag("symbol", "heart"))));
        new class_3977().method_17907(chunk);
        // One plate from each packed section plus 4096 from section 2. The existing entity at 40,
        // 40, -10 is one of those 4096, not an extra.
        assertEquals(1 + 1 + 4096, chunk.method_10554("block_entities", 10).size());
        assertEquals(new PlateAppearance(0, 1, 1, PlateTint.BLUE, false), plate(chunk, 33, 3, -14));
        // Cell 12 in section 1 is local x 12, y 0, z 0, so block 44, 16, -16.
        assertEquals(new PlateAppearance(1, 0, 0, PlateTint.NONE, false), plate(chunk, 44, 16, -16));
        assertEquals(new PlateAppearance(0, 1, 1, PlateTint.NONE, true), plate(chunk, 37, 47, -9));
        // The kept entity keeps its own heart symbol instead of getting the empty symbol of
        // section 2's state.
        assertEquals(HEART, plate(chunk, 40, 40, -10).symbol());
    }

    @Test
    void chunkWithoutReadableLegacyPlatesIsUnchanged() {
        Game.start();
        // Nothing here can be upgraded: section 0 holds the current id, another namespace and an
        // unknown symbol, and section 1 has 255 longs where 4 bits need 256.
        var chunk = chunk(section(0, 5, 256, state("sign_plates:sign_plate"), state("copy_plates:plate_heart"), state("sign_plates:plate_unicorn")),
            section(1, 5, 255, palette(2, state("sign_plates:plate_heart"))));
        // The copy is compared with the result, so any change made in place would also make the
        // test fail.
        assertEquals(chunk.method_10553(), new class_3977().method_17907(chunk));
    }
}
