// Stand-in for Minecraft 1.20.1 ServerPlayerEntity: opens menus here and on the linked client.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private int syncId;

    public class_3222(MinecraftServer server, class_3218 world) { super(world); field_13995 = server; }

    @Override public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != field_7498) method_7346();
        syncId = syncId % 100 + 1;
        var handler = factory.createMenu(syncId, field_7514, this);
        if (handler == null) return OptionalInt.empty();
        handler.player = this;
        field_7512 = handler;
        // Only an extended factory with an extended type reaches the client copy here, while
        // Minecraft sends an open-screen packet for every menu.
        if (other != null && factory instanceof ExtendedScreenHandlerFactory extended
                && handler.method_17358() instanceof ExtendedScreenHandlerType<?> type) {
            var buf = PacketByteBufs.create();
            extended.writeScreenOpeningData(this, buf);
            class_3929.open(type.create(syncId, other.field_7514, buf), factory.method_5476());
            handler.method_7623();
        }
        return OptionalInt.of(syncId);
    }
}
