/*
 * Supplies the designer screens with text colours and drawing helpers that switch between two
 * looks on every call. The look depends on DravaRiaConfig.vanillaGui: when it is set, panels,
 * insets, slots and scrollbars are blitted from textures in the sign_plates namespace, stretched
 * by a nine-slice routine. Otherwise they are drawn as flat filled rectangles. Nothing is cached,
 * so flipping the setting changes the next frame drawn.
 */
package dravaria.client;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import dravaria.DravaRiaConfig;

/**
 * Designer GUI colours and backgrounds: textured vanilla-style panels when the vanilla theme is
 * enabled, flat dark fills otherwise.
 */
final class DesignerTheme {
    /**
     * Builds ids under textures/gui/designer/vanilla/ in the sign_plates namespace; for example
     * "panel" becomes textures/gui/designer/vanilla/panel.png.
     */
    private static class_2960 texture(String name) {
        return new class_2960("sign_plates", "textures/gui/designer/vanilla/" + name + ".png");
    }

    private static final class_2960 PANEL = texture("panel");
    private static final class_2960 INSET = texture("inset");
    private static final class_2960 SLOT = texture("slot");
    private static final class_2960 SCROLL = texture("scrollbar");

    private DesignerTheme() { }

    static boolean vanilla() { return DravaRiaConfig.vanillaGui(); }

    static int label() { return vanilla() ? 0xFF404040 : 0xFFD8E1EB; }
    static int title() { return vanilla() ? 0xFF404040 : 0xFFF0F4F8; }
    static int secondary() { return vanilla() ? 0xFF606060 : 0xFFB5BCC3; }
    /**
     * Missing required fields are drawn red in both themes; otherwise the colour is close to the
     * regular label colour.
     */
    static int required(boolean missing) { return missing ? (vanilla() ? 0xFFAA0000 : 0xFFFF6868) : (vanilla() ? 0xFF404040 : 0xFFE0E6ED); }

    static void panel(class_332 g, int x, int y, int w, int h) {
        // The textured panel is grown by one pixel on every side, matching the one-pixel border
        // the dark branch draws outside x, y, w, h. It slices a 16 by 16 texture with 4-pixel
        // edges.
        if (vanilla()) nine(g, PANEL, x - 1, y - 1, w + 2, h + 2, 16, 16, 4);
        else { g.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF7C8B9A); g.method_25294(x, y, x + w, y + h, 0xFF252C34); }
    }

    static void inset(class_332 g, int x, int y, int w, int h) {
        if (vanilla()) nine(g, INSET, x, y, w, h, 8, 8, 1);
        else g.method_25294(x, y, x + w, y + h, 0xFF151A20);
    }

    static void scrollbar(class_332 g, int x, int y, int h, boolean active) {
        // The scrollbar is always 6 pixels wide and its texture is 6 by 15. The active flag only
        // changes the colour in the dark theme.
        if (vanilla()) nine(g, SCROLL, x, y, 6, h, 6, 15, 1);
        else g.method_25294(x, y, x + 6, y + h, active ? 0xFFE2EAF2 : 0xFF8595A5);
    }

    static void slot(class_332 g, int x, int y, int w, int h, boolean hovered, boolean selected, boolean original) {
        if (vanilla()) {
            // The slot texture is always blitted at 22 by 22 whatever w and h are, while the hover
            // tint and outlines follow w and h.
            g.method_25290(SLOT, x, y, 0.0F, 0.0F, 22, 22, 22, 22);
            if (hovered) g.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0x55FFFFFF);
            if (original || selected) outline(g, x, y, w, h, original ? 0xFF559EFF : 0xFFFFD166);
        } else {
            // Border precedence is original, then selected, then hovered, then idle.
            int border = original ? 0xFF559EFF : selected ? 0xFFFFD166 : hovered ? 0xFFD3DAE2 : 0xFF59636E;
            g.method_25294(x, y, x + w, y + h, border);
            g.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF30373F);
        }
        // A slot that is both original and selected gets a second, yellow ring two pixels inside
        // the blue one, so both states stay visible in either theme.
        if (original && selected) outline(g, x + 2, y + 2, w - 4, h - 4, 0xFFFFD166);
    }

    /**
     * The top and bottom rows span the full width, while the side columns stop short of those
     * rows, so no corner pixel is filled twice.
     */
    private static void outline(class_332 g, int x, int y, int w, int h, int color) {
        g.method_25294(x, y, x + w, y + 1, color);
        g.method_25294(x, y + h - 1, x + w, y + h, color);
        g.method_25294(x, y + 1, x + 1, y + h - 1, color);
        g.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    /** Blit a nine-slice texture so the fixed-size border never distorts at any panel size. */
    private static void nine(class_332 g, class_2960 tex, int x, int y, int w, int h,
                             int tw, int th, int e) {
        // Source and destination are each cut into three columns and three rows: edges of e pixels
        // and a middle of size minus 2e. With tw 16, e 4 and w 100, the columns start at x, x+4
        // and x+96 with widths 4, 92 and 4, and the 8-pixel source middle is scaled by 92/8 =
        // 11.5.
        int[] sx = new int[] { 0, e, tw - e }, sy = new int[] { 0, e, th - e };
        int[] sw = new int[] { e, tw - 2 * e, e }, sh = new int[] { e, th - 2 * e, e };
        int[] dx = new int[] { x, x + e, x + w - e }, dy = new int[] { y, y + e, y + h - e };
        int[] dw = new int[] { e, w - 2 * e, e }, dh = new int[] { e, h - 2 * e, e };
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // A middle cell with zero or negative size, which happens when w or h is at most
                // 2e, is skipped rather than drawn.
                if (dw[col] <= 0 || dh[row] <= 0) continue;
                g.method_51448().method_22903();
                g.method_51448().method_46416(dx[col], dy[row], 0.0F);
                // Each cell is blitted at its source size from 0,0 after a translation to the cell
                // origin, and is scaled by destination over source size. The calls on method_51448
                // before and after keep that change local to the cell.
                g.method_51448().method_22905((float) dw[col] / sw[col], (float) dh[row] / sh[row], 1.0F);
                g.method_25290(tex, 0, 0, sx[col], sy[row], sw[col], sh[row], tw, th);
                g.method_51448().method_22909();
            }
        }
    }
}
