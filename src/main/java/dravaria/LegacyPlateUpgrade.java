/*
 * Rewrites saved NBT from the old per-symbol plates into the single sign_plates:sign_plate form
 * that carries an appearance. legacyAppearance turns an old id and its state properties into a
 * PlateAppearance, or null when the id is not an old plate. item rewrites one item compound in
 * place. chunk maps old palette entries to appearances section by section. It then adds a plate
 * block entity at each matching cell that has none, and renames those entries.
 */
package dravaria;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.class_2487;

/**
 * Turns the old per-symbol plate items and blocks into the single styled plate, carrying their look over as
 * an appearance.
 */
public final class LegacyPlateUpgrade {
    private static final String CANONICAL = "sign_plates:sign_plate";
    private static final String PREVIOUS = "sign_plates:plate_empty";
    private static final String COMPONENT = "sign_plates:appearance";

    private LegacyPlateUpgrade() {}

    /**
     * The prefix picks the frame and background indices: sign_plates:spruce_plate_a gives symbol
     * 1, frame 0 (none) and background 2 (spruce), clear_plate_ gives none/none, and plate_ gives
     * iron/iron. A symbol not in PlateCatalog.SYMBOLS returns null, so the caller leaves the entry
     * untouched.
     */
    private static PlateAppearance legacyAppearance(String id, class_2487 properties) {
        if (!id.startsWith("sign_plates:")) return null;
        var path = id.substring("sign_plates:".length());
        String symbol;
        int frame;
        int bg;
        if (path.startsWith("spruce_plate_")) {
            symbol = path.substring("spruce_plate_".length());
            frame = 0;
            bg = 2;
        } else if (path.startsWith("clear_plate_")) {
            symbol = path.substring("clear_plate_".length());
            frame = 0;
            bg = 0;
        } else if (path.startsWith("plate_")) {
            symbol = path.substring("plate_".length());
            frame = 1;
            bg = 1;
        } else {
            return null;
        }
        if (!PlateCatalog.SYMBOLS.contains(symbol)) return null;
        var tint = PlateTint.NONE;
        // A tint property matching no PlateTint name keeps NONE; glow is on only for the exact
        // string true.
        for (var value : PlateTint.values()) if (value.method_15434().equals(properties.method_10558("tint"))) { tint = value; break; }
        return new PlateAppearance(PlateCatalog.SYMBOLS.indexOf(symbol), frame, bg, tint, "true".equals(properties.method_10558("glow")));
    }

    public static void item(class_2487 item) {
        var id = item.method_10558("id");
        var components = item.method_10562("tag");
        if (id.equals(CANONICAL)) return;
        var properties = components.method_10562("BlockStateTag");
        var appearance = legacyAppearance(id, properties);
        if (appearance == null) return;
        // An item that already carries an appearance keeps it and only gets the new id; otherwise
        // the appearance built from BlockStateTag replaces that tag entry.
        if (components.method_10545(COMPONENT)) item.method_10582("id", CANONICAL);
        else {
            item.method_10582("id", CANONICAL);
            components = components.method_10553();
            components.method_10551("BlockStateTag");
            components.method_10566(COMPONENT, appearance.save());
            item.method_10566("tag", components);
        }
    }

    public static void chunk(class_2487 chunk) {
        var chunkX = chunk.method_10550("xPos");
        var chunkZ = chunk.method_10550("zPos");
        var entities = chunk.method_10554("block_entities", 10);
        // Positions of existing block entities, as x,y,z strings, so that no second entity is
        // added where one already stands.
        var occupied = new HashSet<String>();
        for (var index = 0; index < entities.size(); index++) {
            var entity = entities.method_10602(index);
            occupied.add(entity.method_10550("x") + "," + entity.method_10550("y") + "," + entity.method_10550("z"));
        }
        var changed = false;
        var sections = chunk.method_10554("sections", 10);
        for (var sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            var section = sections.method_10602(sectionIndex);
            var states = section.method_10562("block_states");
            var palette = states.method_10554("palette", 10);
            var legacy = new HashMap<Integer, PlateAppearance>();
            for (var index = 0; index < palette.size(); index++) {
                var state = palette.method_10602(index);
                var id = state.method_10558("Name");
                var props = state.method_10562("Properties");
                if (id.equals(CANONICAL)) continue;
                if (id.equals(PREVIOUS) && !props.method_10545("tint")) {
                    legacy.put(index, new PlateAppearance(0, 1, 1, PlateTint.NONE, "true".equals(props.method_10558("glow"))));
                } else {
                    var appearance = legacyAppearance(id, props);
                    if (appearance != null) legacy.put(index, appearance);
                }
            }
            if (legacy.isEmpty()) continue;
            // Palette indices are packed with at least 4 bits and never span two longs: 20 entries
            // need 32 - numberOfLeadingZeros(19) = 5 bits, 12 per long, so 342 longs for 4096
            // cells.
            var bits = Math.max(4, 32 - Integer.numberOfLeadingZeros(palette.size() - 1));
            var perLong = 64 / bits;
            var mask = (1L << bits) - 1L;
            var packed = states.method_10565("data");
            // With fewer longs than that, the whole section is skipped and keeps its old palette
            // names; a one-entry palette needs no data at all.
            if (palette.size() > 1 && packed.length < (4096 + perLong - 1) / perLong) continue;
            for (var cell = 0; cell < 4096; cell++) {
                var index = palette.size() == 1 ? 0 : (int) (packed[cell / perLong] >>> (cell % perLong * bits) & mask);
                var appearance = legacy.get(index);
                if (appearance == null) continue;
                // Cells run x fastest, then z, then y: cell 291 is x 3, z 2, y 1 within the
                // section.
                var x = (chunkX << 4) + (cell & 15);
                var y = (section.method_10550("Y") << 4) + (cell >> 8 & 15);
                var z = (chunkZ << 4) + (cell >> 4 & 15);
                // add returns false for a taken position, so an existing block entity wins over
                // the converted one.
                if (occupied.add(x + "," + y + "," + z)) {
                    var entity = new class_2487();
                    entity.method_10582("id", "sign_plates:plate");
                    entity.method_10569("x", x);
                    entity.method_10569("y", y);
                    entity.method_10569("z", z);
                    entity.method_10566("appearance", appearance.save());
                    entities.add(entity);
                }
            }
            // Each converted palette entry becomes the canonical block with only tint removed from
            // its properties, so glow stays.
            for (var index : legacy.keySet()) {
                var state = palette.method_10602(index);
                state.method_10582("Name", CANONICAL);
                var props = state.method_10562("Properties").method_10553();
                props.method_10551("tint");
                state.method_10566("Properties", props);
            }
            changed = true;
        }
        if (changed) {
            chunk.method_10566("block_entities", entities);
            // Marks the chunk's light as not yet computed
            chunk.method_10556("isLightOn", false);
        }
    }
}
