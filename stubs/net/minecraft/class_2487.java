// Stand-in for Minecraft 1.20.1 NbtCompound: numbers, strings, long arrays, lists and compounds by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public void method_10551(String key) { entries.remove(key); }
    public class_2520 method_10566(String key, class_2520 element) { entries.put(key, element); return element; }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10567(String key, byte value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public void method_10564(String key, long[] value) { entries.put(key, value); }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public long[] method_10565(String key) { return entries.get(key) instanceof long[] a ? a : new long[0]; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        // Checks the element type only for compound lists (type 10), so a non-empty list of any
        // other kind is returned whatever type is asked for, while Minecraft returns an empty list
        // when the held type differs.
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || type != 10 || list.get(0) instanceof class_2487) ? list : new class_2499();
    }

    public class_2487 method_10553() {
        var copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2520 e ? e.method_10707() : value instanceof long[] a ? a.clone() : value));
        return copy;
    }

    @Override public class_2520 method_10707() { return method_10553(); }
    @Override public boolean equals(Object o) {
        return o instanceof class_2487 c && entries.keySet().equals(c.entries.keySet())
                && entries.keySet().stream().allMatch(key -> Objects.deepEquals(entries.get(key), c.entries.get(key)));
    }
    @Override public int hashCode() { return entries.keySet().hashCode(); }
}
