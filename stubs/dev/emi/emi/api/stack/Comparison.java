// Stand-in for EMI's Comparison.
package dev.emi.emi.api.stack;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;

public class Comparison {
    private final BiPredicate<EmiStack, EmiStack> predicate;

    private Comparison(BiPredicate<EmiStack, EmiStack> predicate) { this.predicate = predicate; }

    public static Comparison compareData(Function<EmiStack, Object> function) {
        return new Comparison((a, b) -> Objects.equals(function.apply(a), function.apply(b)));
    }

    public boolean compare(EmiStack a, EmiStack b) { return predicate.test(a, b); }
}
