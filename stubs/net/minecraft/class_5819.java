// Stand-in for Minecraft 1.20.1 Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) { return new class_5819() {}; }
}
