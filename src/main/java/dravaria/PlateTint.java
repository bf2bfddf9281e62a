package dravaria;

import java.util.Locale;

import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3542;

/**
 * Plate tints: NONE, the 16 vanilla dye colours in DyeColor order up to BLACK, then the Dye Depot
 * colours, whose dye items are dye_depot:<name>_dye. Ordinals are sent over the network, so only
 * append.
 */
public enum PlateTint implements class_3542 {
    NONE(0xFFFFFF),
    WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D), LIME(0x80C71F),
    PINK(0xF38BAA), GRAY(0x474F52), LIGHT_GRAY(0x9D9D97), CYAN(0x169C9C), PURPLE(0x8932B8), BLUE(0x3C44AA),
    BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21),
    MAROON(0x7B1E2B), ROSE(0xE8788E), CORAL(0xF2785C), INDIGO(0x4B2C91), NAVY(0x1F2A63), SLATE(0x5A6B7A),
    OLIVE(0x7A7A2A), AMBER(0xF0A020), BEIGE(0xD8C8A0), TEAL(0x1E8C84), MINT(0x8FE3B4), AQUA(0x4FD8E0),
    VERDANT(0x3DA84A), FOREST(0x2C5E2E), GINGER(0xC8692A), TAN(0xC9A66B);

    private final int color;

    PlateTint(int color) {
        this.color = color;
    }

    @Override public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The tint whose registered dye item the stack holds, else NONE. */
    public static PlateTint fromItem(class_1799 stack) {
        for (var tint : values()) {
            var dye = PlateStyle.dye(tint);
            if (dye != class_1802.field_8162 && stack.method_31574(dye)) return tint;
        }
        return NONE;
    }

    public static PlateTint fromDyeColor(class_1767 color) {
        for (var tint : values()) if (tint.method_15434().equals(color.method_7792())) return tint;
        return NONE;
    }

    /** 0xRRGGBB; NONE is white. */
    public int getTintColor() {
        return color;
    }

    /** The tint halfway to white in each channel, so glowing symbols read brighter. NONE stays white. */
    public int getGlowTintColor() {
        var glow = 0;
        for (var shift = 0; shift <= 16; shift += 8) glow |= (((color >> shift & 255) + 255) / 2) << shift;
        return glow;
    }
}
