// Stand-in for Fabric API's RenderAttachedBlockView.
package net.fabricmc.fabric.api.rendering.data.v1;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

public interface RenderAttachedBlockView extends class_1920 {
    default Object getBlockEntityRenderAttachment(class_2338 pos) {
        return method_8321(pos) instanceof RenderAttachmentBlockEntity attachment ? attachment.getRenderAttachmentData() : null;
    }
}
