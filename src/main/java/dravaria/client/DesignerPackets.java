/*
 * Sends a designer edit from the client to the server: a fresh buffer gets the container id, then
 * the appearance from PlateAppearance.write, and goes out on the DesignerNetworking.EDIT channel.
 */
package dravaria.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

import dravaria.PlateAppearance;
import dravaria.menu.DesignerNetworking;

public final class DesignerPackets {

    public static void send(int containerId, PlateAppearance appearance) {
        class_2540 buf = PacketByteBufs.create();
        // The id goes in ahead of the appearance, so whatever reads EDIT must take them in the
        // same order.
        buf.method_10804(containerId);
        PlateAppearance.write(buf, appearance);
        ClientPlayNetworking.send(DesignerNetworking.EDIT, buf);
    }
}
