// Host: boots the stand-in game once (registries, then the main and client entrypoints) and sets up a fresh
// server world and player linked to a client world and player for each start.
package host;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public static final Map<class_2248, class_1921> LAYERS = new HashMap<>();
    private static boolean booted;
    public static class_3218 world;
    public static class_638 clientWorld;
    public static class_3222 player;
    public static class_746 clientPlayer;
    public static class_310 client;

    public static void start() {
        if (!booted) {
            booted = true;
            class_2966.method_12851();
            Loader.INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            client = new class_310();
            Loader.INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        world = new class_3218();
        clientWorld = new class_638();
        world.linked = clientWorld;
        player = new class_3222(new MinecraftServer(), world);
        clientPlayer = new class_746(clientWorld);
        player.other = clientPlayer;
        clientPlayer.other = player;
        client.field_1724 = clientPlayer;
        client.field_1687 = clientWorld;
        client.method_1507(null);
    }

    private Game() {}
}
