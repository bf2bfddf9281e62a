// Stand-in for Minecraft 1.20.1 WorldView.
package net.minecraft;

public interface class_4538 extends class_1920 {
    boolean method_8608();
    boolean method_22340(class_2338 pos);
}
