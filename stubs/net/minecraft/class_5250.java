// Stand-in for Minecraft 1.20.1 MutableText: a literal or a translation key with arguments, resolved through Language.
package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) { this.literal = literal; this.key = key; this.args = args; }

    public class_5250 method_27692(class_124 formatting) { return this; }

    @Override public String getString() {
        if (literal != null) return literal;
        return String.format(class_2477.method_10517().method_48307(key), Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }

    @Override public String toString() { return getString(); }
}
