// Stand-in for Minecraft 1.20.1 JsonUnbakedModel.
package net.minecraft;

public class class_793 {}
