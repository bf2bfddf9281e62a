// Stand-in for Minecraft 1.20.1 ItemGroup: name, icon and the stacks its entry collector gives.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 name;
    private final Supplier<class_1799> icon;
    private final class_7914 collector;
    private Collection<class_1799> displayStacks = List.of();

    private class_1761(class_2561 name, Supplier<class_1799> icon, class_7914 collector) { this.name = name; this.icon = icon; this.collector = collector; }

    public class_2561 method_7737() { return name; }
    public class_1799 method_7747() { return icon.get(); }
    public Collection<class_1799> method_47313() { return displayStacks; }

    public void method_47306(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        // Duplicates are kept here, while Minecraft throws when an equal stack is added twice, and
        // no separate search list is built.
        collector.accept(context, stacks::add);
        displayStacks = stacks;
    }

    public static class class_7913 {
        private class_2561 name = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 collector = (context, entries) -> {};

        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
        public class_1761 method_47324() { return new class_1761(name, icon, collector); }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);
    }

    public static class class_8128 {}
}
