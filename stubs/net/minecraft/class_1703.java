// Stand-in for Minecraft 1.20.1 ScreenHandler. sendContentUpdates copies properties and slots to the linked player's menu.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();
    class_1657 player;

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; field_7763 = syncId; }

    public class_3917<?> method_17358() { return type; }
    protected class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }
    protected void method_17360(class_3913 delegate) { properties.add(delegate); }
    /**
     * Clicks do nothing in this stub, while Minecraft's handler picks up, places and swaps stacks.
     */
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {}
    public boolean method_7604(class_1657 player, int id) { return false; }
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public abstract boolean method_7597(class_1657 player);
    /**
     * Does nothing here; Minecraft's returns or drops the stack held on the cursor.
     */
    public void method_7595(class_1657 player) {}

    public void method_7623() {
        var other = player == null ? null : player.other;
        if (other == null) return;
        var target = other.field_7512.field_7763 == field_7763 ? other.field_7512 : other.field_7498.field_7763 == field_7763 ? other.field_7498 : null;
        if (target == null) return;
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).method_17389(); j++) target.properties.get(i).method_17391(j, properties.get(i).method_17390(j));
        }
        for (int i = 0; i < field_7761.size(); i++) target.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
    }
}
