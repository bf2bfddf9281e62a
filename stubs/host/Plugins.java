// Host: the stand-in EMI and JEI runtimes. Build the EMI index from the creative tabs and hand each plugin its
// registry; keep what the plugins register.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiStack;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Plugins {
    public static final List<EmiStack> EMI_INDEX = new ArrayList<>();
    public static final Map<Object, Comparison> EMI_COMPARISONS = new HashMap<>();
    public static final List<class_2960> JEI_UIDS = new ArrayList<>();
    public static final Map<class_1792, IIngredientSubtypeInterpreter<class_1799>> JEI_SUBTYPES = new HashMap<>();
    public static final List<class_1799> JEI_EXTRAS = new ArrayList<>();

    public static void emi() {
        EMI_INDEX.clear();
        for (var group : class_7923.field_44687) {
            group.method_47306(new class_1761.class_8128());
            group.method_47313().forEach(stack -> EMI_INDEX.add(EmiStack.of(stack)));
        }
        for (var plugin : Loader.INSTANCE.getEntrypoints("emi", EmiPlugin.class)) plugin.register(new EmiRegistry() {
            @Override public void setDefaultComparison(Object key, Comparison comparison) { EMI_COMPARISONS.put(key, comparison); }
            @Override public void addEmiStack(EmiStack stack) { EMI_INDEX.add(stack); }
        });
    }

    public static void jei() {
        for (var plugin : Loader.INSTANCE.getEntrypoints("jei_mod_plugin", IModPlugin.class)) {
            JEI_UIDS.add(plugin.getPluginUid());
            plugin.registerItemSubtypes(JEI_SUBTYPES::put);
            plugin.registerExtraIngredients(JEI_EXTRAS::addAll);
        }
    }

    private Plugins() {}
}
