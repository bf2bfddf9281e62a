// Stand-in for blaze3d's RenderSystem: draws nothing.
package com.mojang.blaze3d.systems;

import org.joml.Vector3f;

public final class RenderSystem {
    public static void setShaderLights(Vector3f light0, Vector3f light1) {}
    /**
     * Ignores the colour, unlike blaze3d, which stores it for shaders.
     */
    public static void setShaderColor(float red, float green, float blue, float alpha) {}

    private RenderSystem() {}
}
