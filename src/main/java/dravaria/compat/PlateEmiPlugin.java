/*
 * Registers plate variants with EMI. Plates are compared by their PlateAppearance rather than
 * treated as one item. Each browser stack is added only when no indexed stack of the plate item
 * already has that appearance.
 */
package dravaria.compat;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiStack;

import java.util.HashSet;

import net.minecraft.class_1799;

import dravaria.PlateAppearance;
import dravaria.PlateStyle;
import dravaria.init.DravaRiaModItems;
import dravaria.item.SignPlateBlockItem;

@EmiEntrypoint
public final class PlateEmiPlugin
        implements EmiPlugin
{

    @Override
    public void register(EmiRegistry registry)
    {
        SignPlateBlockItem item=DravaRiaModItems.PLATE.get();
        registry.setDefaultComparison(item,Comparison.compareData(stack->PlateStyle.appearance(stack.getItemStack())));

        // Holds the appearances already in EMI's index. Because add at 64 returns false for an
        // appearance already present, each appearance is added at most once, including repeats
        // within PlateBrowserStacks itself.
        HashSet<PlateAppearance> present=new HashSet<>();
        for(EmiStack stack:EmiApi.getIndexStacks())
        {
            if(item.equals(stack.getKey()))present.add(PlateStyle.appearance(stack.getItemStack()));
        }

        for(class_1799 stack:PlateBrowserStacks.all())
        {
            if(present.add(PlateStyle.appearance(stack)))registry.addEmiStack(EmiStack.of(stack));
        }
    }
}
