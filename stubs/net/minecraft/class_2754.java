// Stand-in for Minecraft 1.20.1 EnumProperty.
package net.minecraft;

import java.util.Collection;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    protected class_2754(String name, Collection<T> values) { super(name, values); }
}
