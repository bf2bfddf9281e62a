// Stand-in for Minecraft 1.20.1 NbtList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override public class_2520 get(int index) { return elements.get(index); }
    @Override public int size() { return elements.size(); }
    /**
     * Takes any element type, while Minecraft's list refuses one unlike those it holds.
     */
    @Override public void add(int index, class_2520 element) { elements.add(index, element); }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override public class_2499 method_10707() {
        var copy = new class_2499();
        for (var element : elements) copy.add(element.method_10707());
        return copy;
    }
}
