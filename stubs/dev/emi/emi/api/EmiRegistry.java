// Stand-in for EMI's EmiRegistry.
package dev.emi.emi.api;

import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiStack;

public interface EmiRegistry {
    void setDefaultComparison(Object key, Comparison comparison);
    void addEmiStack(EmiStack stack);
}
