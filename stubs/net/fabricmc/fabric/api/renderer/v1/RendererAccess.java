// Stand-in for Fabric API's RendererAccess: answers the host's recording renderer.
package net.fabricmc.fabric.api.renderer.v1;

public interface RendererAccess {
    RendererAccess INSTANCE = () -> host.Render.RENDERER;

    Renderer getRenderer();
}
