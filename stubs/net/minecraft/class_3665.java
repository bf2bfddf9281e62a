// Stand-in for Minecraft 1.20.1 ModelBakeSettings.
package net.minecraft;

public interface class_3665 {}
