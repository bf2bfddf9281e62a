// Stand-in for Fabric API's FabricBakedModel: by default a model emits its plain quads.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

public interface FabricBakedModel {
    default boolean isVanillaAdapter() { return true; }

    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Only quads asked for with a null face are emitted here, while Minecraft's block
        // rendering also asks for each of the six directions.
        for (var quad : ((class_1087) this).method_4707(state, null, randomSupplier.get())) context.getEmitter().fromVanilla(quad, null, null).emit();
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitBlockQuads(null, null, null, randomSupplier, context);
    }
}
