// Stand-in for Fabric API's ClientPlayNetworking: hands the buffer to the server's receiver with the linked server player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        var player = (class_3222) class_310.method_1551().field_1724.other;
        ServerPlayNetworking.RECEIVERS.get(channel).receive(player.field_13995, player, null, buf, null);
    }

    private ClientPlayNetworking() {}
}
