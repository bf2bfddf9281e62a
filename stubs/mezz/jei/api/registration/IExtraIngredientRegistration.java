// Stand-in for JEI's IExtraIngredientRegistration.
package mezz.jei.api.registration;

import java.util.Collection;

import net.minecraft.class_1799;

public interface IExtraIngredientRegistration {
    void addExtraItemStacks(Collection<class_1799> stacks);
}
