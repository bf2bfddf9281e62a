// Stand-in for Fabric API's MaterialFinder.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public interface MaterialFinder {
    MaterialFinder blendMode(BlendMode blendMode);
    MaterialFinder disableDiffuse(boolean disable);
    MaterialFinder ambientOcclusion(TriState mode);
    MaterialFinder emissive(boolean isEmissive);
    RenderMaterial find();
}
