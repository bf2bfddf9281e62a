// Stand-in for Minecraft 1.20.1 Formatting.
package net.minecraft;

public enum class_124 { field_1065, field_1080 }
