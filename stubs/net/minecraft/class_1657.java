// Stand-in for Minecraft 1.20.1 PlayerEntity. A host link to the same player on the other side keeps menus in step.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661(this);
    public final class_1656 field_7503 = new class_1656();
    public final class_1723 field_7498;
    public class_1703 field_7512;
    public class_1657 other;
    public class_2561 lastMessage;
    public boolean spectator;

    protected class_1657(class_1937 world) {
        field_6002 = world;
        field_7498 = new class_1723(field_7514);
        field_7512 = field_7498;
    }

    public class_1661 method_31548() { return field_7514; }
    public class_1656 method_31549() { return field_7503; }
    public boolean method_7294() { return field_7503.field_7476; }
    @Override public boolean method_7325() { return spectator; }
    @Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.method_5438(40); }
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { field_6002.sounds++; }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    /**
     * Closes this player's menu and the linked player's in one call, where Minecraft closes the
     * other side through a packet.
     */
    public void method_7346() {
        closeOwn();
        if (other != null) other.closeOwn();
    }

    private void closeOwn() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
        var client = class_310.method_1551();
        if (field_6002.field_9236 && client != null && client.field_1755 instanceof class_465) client.method_1507(null);
    }
}
