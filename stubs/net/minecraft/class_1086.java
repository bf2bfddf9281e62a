// Stand-in for Minecraft 1.20.1 ModelRotation.
package net.minecraft;

public enum class_1086 implements class_3665 { field_5350 }
