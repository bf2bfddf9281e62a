// Stand-in for blaze3d's RenderSystem: keeps the shader colour, draws nothing.
package com.mojang.blaze3d.systems;

import org.joml.Vector3f;

public final class RenderSystem {
    private static final float[] shaderColor = {1, 1, 1, 1};

    public static void setShaderLights(Vector3f light0, Vector3f light1) {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red; shaderColor[1] = green; shaderColor[2] = blue; shaderColor[3] = alpha;
    }
    public static float[] getShaderColor() { return shaderColor; }

    private RenderSystem() {}
}
