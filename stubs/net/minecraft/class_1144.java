// Stand-in for Minecraft 1.20.1 SoundManager.
package net.minecraft;

public class class_1144 {}
