/*
 * Holds one plate look as indices into PlateCatalog.SYMBOLS and the PlateLayers lists, plus a
 * tint, a glow flag and a light level. Every constructor path runs through the compact
 * constructor, which clamps the indices and the light into range. CODEC and save/load store names.
 * write/read send raw indices and the tint ordinal.
 */
package dravaria;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/** One plate appearance. Stored by ids; unknown ids fall back to the first entry. */
public record PlateAppearance(int symbol, int frame, int background, PlateTint tint, boolean glow, int light) {
    /** Light levels offered as choices. */
    public static final int MAX_LIGHT = 15;
    public static final List<Integer> LIGHT_LEVELS = List.of(0, 8, 12, MAX_LIGHT);

    public PlateAppearance(int symbol, int frame, int background, PlateTint tint, boolean glow) {
        this(symbol, frame, background, tint, glow, 0);
    }

    /**
     * Clamping turns indexOf's -1 for an unknown symbol into 0 (empty) and keeps light within
     * 0..15; for example, 20 becomes 15.
     */
    public PlateAppearance {
        symbol = Math.max(0, Math.min(symbol, PlateCatalog.SYMBOLS.size() - 1));
        frame = Math.max(0, Math.min(frame, PlateLayers.FRAMES.size() - 1));
        background = Math.max(0, Math.min(background, PlateLayers.BACKGROUNDS.size() - 1));
        light = Math.max(0, Math.min(light, MAX_LIGHT));
        if (tint == null) tint = PlateTint.NONE;
    }

    public static boolean isLightOption(int light) {
        return LIGHT_LEVELS.contains(light);
    }

    /** Index in LIGHT_LEVELS of the lowest level not below the given one, capped at the highest. */
    public static int lightOption(int light) {
        // Example: 10 gives 2, whose level is 12; negatives give 0 and anything above 12 gives 3.
        return light <= 0 ? 0 : light <= 8 ? 1 : light <= 12 ? 2 : 3;
    }

    public static final PlateAppearance DEFAULT = new PlateAppearance(0, 1, 1, PlateTint.NONE, false);

    /**
     * Missing fields decode to the defaults shown. A present but unknown frame or background name
     * resolves through PlateLayers.index to index 0 (none), not to iron.
     */
    public static final Codec<PlateAppearance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.STRING.optionalFieldOf("symbol", "empty").forGetter(value -> PlateCatalog.SYMBOLS.get(value.symbol())),
        Codec.STRING.optionalFieldOf("frame", "iron").forGetter(value -> PlateLayers.FRAMES.get(value.frame()).id()),
        Codec.STRING.optionalFieldOf("background", "iron").forGetter(value -> PlateLayers.BACKGROUNDS.get(value.background()).id()),
        Codec.STRING.optionalFieldOf("tint", "none").forGetter(value -> value.tint().method_15434()),
        Codec.BOOL.optionalFieldOf("glow", false).forGetter(PlateAppearance::glow),
        Codec.INT.optionalFieldOf("light", 0).forGetter(PlateAppearance::light)
    ).apply(instance, PlateAppearance::fromIds));

    public static PlateAppearance fromIds(String symbol, String frame, String background, String tint, boolean glow, int light) {
        var colour = PlateTint.NONE;
        for (var value : PlateTint.values()) if (value.method_15434().equals(tint)) { colour = value; break; }
        return new PlateAppearance(
            PlateCatalog.SYMBOLS.indexOf(symbol),
            PlateLayers.index(PlateLayers.FRAMES, frame),
            PlateLayers.index(PlateLayers.BACKGROUNDS, background),
            colour,
            glow,
            light
        );
    }

    /**
     * read must consume the fields in this same order; the tint goes by ordinal, so reordering
     * PlateTint changes what the other side receives.
     */
    public static void write(class_2540 buffer, PlateAppearance appearance) {
        buffer.method_10804(appearance.symbol());
        buffer.method_10804(appearance.frame());
        buffer.method_10804(appearance.background());
        buffer.method_10804(appearance.tint().ordinal());
        buffer.writeBoolean(appearance.glow());
        buffer.method_10804(appearance.light());
    }

    public static PlateAppearance read(class_2540 buffer) {
        int symbol = buffer.method_10816();
        int frame = buffer.method_10816();
        int background = buffer.method_10816();
        int tint = buffer.method_10816();
        // Java evaluates arguments left to right, so the glow flag is read before light, matching
        // write; an out-of-range tint ordinal is clamped.
        return new PlateAppearance(symbol, frame, background, PlateTint.values()[Math.max(0, Math.min(tint, PlateTint.values().length - 1))], buffer.readBoolean(), buffer.method_10816());
    }

    public class_2487 save() {
        var tag = new class_2487();
        tag.method_10582("symbol", PlateCatalog.SYMBOLS.get(symbol));
        tag.method_10582("frame", PlateLayers.FRAMES.get(frame).id());
        tag.method_10582("background", PlateLayers.BACKGROUNDS.get(background).id());
        tag.method_10582("tint", tint.method_15434());
        tag.method_10556("glow", glow);
        tag.method_10569("light", light);
        return tag;
    }

    public static PlateAppearance load(class_2487 tag) {
        // Absent frame and background default to iron, as in CODEC.
        return fromIds(tag.method_10558("symbol"), tag.method_10545("frame") ? tag.method_10558("frame") : "iron", tag.method_10545("background") ? tag.method_10558("background") : "iron", tag.method_10558("tint"), tag.method_10577("glow"), tag.method_10550("light"));
    }
}
