// Stand-in for Minecraft 1.20.1 Sprite.
package net.minecraft;

public class class_1058 {}
