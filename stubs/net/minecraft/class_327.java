// Stand-in for Minecraft 1.20.1 TextRenderer: fixed-width glyphs of 6 px, lines of 9 px.
package net.minecraft;

import java.util.Collections;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) { return text.length() * 6; }

    public List<class_5481> method_1728(class_5348 text, int width) {
        int lines = Math.max(1, (method_1727(text.getString()) + width - 1) / Math.max(1, width));
        return Collections.nCopies(lines, new class_5481() {});
    }
}
