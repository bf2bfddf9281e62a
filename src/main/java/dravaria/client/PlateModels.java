/*
 * Hooks plate models into Fabric model loading. The plugin asks for every layer component id to be
 * loaded and creates one Caches for that run of the plugin. After baking, it wraps the three sign
 * plate models in PlateBakedModel, handing each the baked components and the shared caches, and
 * passes every other model through unchanged.
 */
package dravaria.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1086;
import net.minecraft.class_1087;
import net.minecraft.class_2960;

/** Registers the model loading plugin that replaces the sign plate models with {@link PlateBakedModel}. */
public final class PlateModels {
    public static void init() {
        ModelLoadingPlugin.register(context -> {
            context.addModels(PlateBakedModel.componentIds());
            // Made inside the plugin, so each run of it starts with empty caches shared by the
            // block and item models.
            var caches = new PlateBakedModel.Caches();
            context.modifyModelAfterBake().register((model, modelContext) -> {
                class_2960 id = modelContext.id();
                // Already wrapped models are skipped, and only the sign_plates ids with paths
                // sign_plate, block/sign_plate and item/sign_plate are replaced.
                if (model != null && !(model instanceof PlateBakedModel)
                        && id != null && id.method_12836().equals("sign_plates")
                        && Set.of("sign_plate", "block/sign_plate", "item/sign_plate")
                                .contains(id.method_12832())) {
                    Map<class_2960, class_1087> parts = new HashMap<>();
                    for (class_2960 component : PlateBakedModel.componentIds()) {
                        class_1087 baked = modelContext.baker().method_45873(component, class_1086.field_5350);
                        // Components that fail to bake are left out, and add then skips their
                        // layer.
                        if (baked != null) parts.put(component, baked);
                    }
                    return new PlateBakedModel(model, Map.copyOf(parts), caches);
                }
                return model;
            });
        });
    }
}
