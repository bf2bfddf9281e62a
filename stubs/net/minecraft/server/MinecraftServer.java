// Stand-in for Minecraft 1.20.1 MinecraftServer: runs tasks at once.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) { task.run(); }
}
