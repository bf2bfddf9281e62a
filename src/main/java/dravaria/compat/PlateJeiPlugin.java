/*
 * Tells JEI how to tell plate stacks apart and which extra plate stacks to list. The subtype key
 * joins the symbol name, the frame id, the background id, the tint's method_15434 value and the
 * glow flag with slashes. Stacks that differ in any of these become separate entries.
 */
package dravaria.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateLayers;
import dravaria.PlateStyle;
import dravaria.init.DravaRiaModItems;

@JeiPlugin
public final class PlateJeiPlugin
        implements IModPlugin
{
    @Override
    public class_2960 getPluginUid()
    {
        return new class_2960("sign_plates", "designer");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration)
    {
        registration.registerSubtypeInterpreter(DravaRiaModItems.PLATE.get(),new IIngredientSubtypeInterpreter<class_1799>(){
            @Override public String apply(class_1799 stack,UidContext context)
            {
                PlateAppearance appearance=PlateStyle.appearance(stack);
                // Light is not part of this key, so two stacks that differ only in light count as
                // the same subtype. For symbol s, frame f, background b, tint t and no glow, the
                // key is symbolName/frameId/backgroundId/tintValue/false.
                return PlateCatalog.SYMBOLS.get(appearance.symbol())+'/'+PlateLayers.FRAMES.get(appearance.frame()).id()+'/'+
                       PlateLayers.BACKGROUNDS.get(appearance.background()).id()+'/'+appearance.tint().method_15434()+'/'+appearance.glow();
            }
        });
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration)
    {
        // Uses the same per-symbol list as the EMI plugin, so both browsers offer the same extra
        // stacks.
        registration.addExtraItemStacks(PlateBrowserStacks.all());
    }
}
