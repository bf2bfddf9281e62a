// Host: the stand-in Fabric renderer. Materials record their settings; a Render used as a render context
// records every quad emitted into it.
package host;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_2350;
import net.minecraft.class_777;

public final class Render implements RenderContext, QuadEmitter {
    public static final Renderer RENDERER = Finder::new;

    public record Material(BlendMode blendMode, boolean disableDiffuse, TriState ambientOcclusion, boolean emissive) implements RenderMaterial {}

    public record Quad(class_777 quad, RenderMaterial material, class_2350 cullFace) {}

    public final List<Quad> quads = new ArrayList<>();
    private Quad pending;

    @Override public QuadEmitter getEmitter() { return this; }
    @Override public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace) { pending = new Quad(quad, material, cullFace); return this; }
    /**
     * The pending quad is kept after emit, so calling emit twice records it twice. Fabric's
     * emitter resets to defaults after each emit.
     */
    @Override public QuadEmitter emit() { quads.add(pending); return this; }

    private static final class Finder implements MaterialFinder {
        private BlendMode blendMode = BlendMode.DEFAULT;
        private boolean disableDiffuse, emissive;
        private TriState ambientOcclusion = TriState.DEFAULT;

        @Override public MaterialFinder blendMode(BlendMode blendMode) { this.blendMode = blendMode; return this; }
        @Override public MaterialFinder disableDiffuse(boolean disable) { disableDiffuse = disable; return this; }
        @Override public MaterialFinder ambientOcclusion(TriState mode) { ambientOcclusion = mode; return this; }
        @Override public MaterialFinder emissive(boolean isEmissive) { emissive = isEmissive; return this; }
        @Override public RenderMaterial find() { return new Material(blendMode, disableDiffuse, ambientOcclusion, emissive); }
    }
}
