/*
 * Registers the mod's creative tab when this class loads. The tab is titled by a translation key,
 * uses a default-appearance plate as its icon and lists one plate per catalog symbol. init() is
 * empty; calling it loads the class and so runs the registration.
 */
package dravaria.init;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.DravaRiaMod;

public final class DravaRiaModTabs
{
    public static void init()
    {
    }

    public static final class_1761 SIGN_PLATES_TAB=class_2378.method_10230(
            class_7923.field_44687,
            DravaRiaMod.id("sign_plates_tab"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("item_group.sign_plates.sign_plates_tab"))
                    .method_47320(()->PlateStyle.stack(PlateAppearance.DEFAULT))
                    .method_47317((parameters,output)->{
                        // Uses the same appearances as PlateBrowserStacks, including the blank
                        // symbol 0, so the tab and the recipe browsers list matching stacks.
                        for(int symbol=0;symbol<PlateCatalog.SYMBOLS.size();symbol++)
                            output.method_45420(PlateStyle.stack(new PlateAppearance(symbol,1,1,PlateTint.NONE,false)));
                    })
                    .method_47324());
}
