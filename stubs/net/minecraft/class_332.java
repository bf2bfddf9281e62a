// Stand-in for Minecraft 1.20.1 DrawContext: draws nothing; keeps the matrix and scissor stacks and answers text widths.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Optional;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {}

    public class_4587 method_51448() { return matrices; }
    public int scissorDepth() { return scissors.size(); }
    /**
     * Stores the rectangle as given, while Minecraft intersects it with the enclosing scissor.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissors.push(new int[] {x1, y1, x2, y2}); }
    /**
     * An empty stack throws NoSuchElementException here, not Minecraft's IllegalStateException.
     */
    public void method_44380() { scissors.pop(); }
    public void method_51452() {}
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void method_25300(class_327 renderer, String text, int x, int y, int color) {}
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {}
    public void method_35719(class_327 renderer, class_5481 text, int x, int y, int color) {}
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) { return x + renderer.method_1727(text); }
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) { return x + renderer.method_1727(text.getString()); }
    public void method_51440(class_327 renderer, class_5348 text, int x, int y, int width, int color) {}
    public void method_51427(class_1799 stack, int x, int y) {}
    public void method_51437(class_327 renderer, List<class_2561> text, Optional<?> data, int x, int y) {}
    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) {}
}
