// Stand-in for Fabric API's RenderAttachmentBlockEntity.
package net.fabricmc.fabric.api.rendering.data.v1;

public interface RenderAttachmentBlockEntity {
    Object getRenderAttachmentData();
}
