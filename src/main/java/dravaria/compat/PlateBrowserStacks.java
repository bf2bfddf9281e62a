/*
 * Builds the plate stacks shown by recipe browsers, one for each symbol index in
 * PlateCatalog.SYMBOLS starting at 0, each with frame 1, background 1, no tint and no glow.
 */
package dravaria.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateStyle;
import dravaria.PlateTint;

public final class PlateBrowserStacks {
    public static List<class_1799> all()
    {
        ArrayList<class_1799> stacks=new ArrayList<>();
        for(int symbol=0;symbol<PlateCatalog.SYMBOLS.size();symbol++)
            stacks.add(PlateStyle.stack(new PlateAppearance(symbol,1,1,PlateTint.NONE,false)));

        // The returned copy is unmodifiable, so callers cannot change it.
        return List.copyOf(stacks);
    }

    private PlateBrowserStacks(){}
}
