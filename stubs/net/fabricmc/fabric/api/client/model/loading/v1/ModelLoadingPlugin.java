// Stand-in for Fabric API's ModelLoadingPlugin: the host keeps the plugins and runs them when it loads models.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.Collection;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
    static void register(ModelLoadingPlugin plugin) { host.Models.PLUGINS.add(plugin); }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        void addModels(Collection<? extends class_2960> ids);
        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
