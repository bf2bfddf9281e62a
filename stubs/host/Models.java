// Host: the stand-in model loader. Runs the model loading plugins, bakes each block's block state models, each
// item's model and the added models with a plain baker, then passes every model through the after-bake modifiers.
package host;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7775;
import net.minecraft.class_777;
import net.minecraft.class_7923;
import net.minecraft.class_806;
import net.minecraft.class_809;

public final class Models {
    public static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    /** A baked model of one white floor quad, 14 x 14 px at 1 px height, with tint index 0 and its model's shade flag. */
    record Plain(boolean shade) implements class_1087 {
        @Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
            if (face != null) return List.of();
            float lo = 1 / 16F, hi = 15 / 16F;
            float[][] corners = {{lo, lo, lo}, {lo, lo, hi}, {hi, lo, hi}, {hi, lo, lo}};
            int[] data = new int[32];
            for (int v = 0; v < 4; v++) {
                for (int axis = 0; axis < 3; axis++) data[v * 8 + axis] = Float.floatToRawIntBits(corners[v][axis]);
                data[v * 8 + 3] = -1;
                data[v * 8 + 7] = 127 << 8;
            }
            return List.of(new class_777(data, 0, class_2350.field_11036, new class_1058(), shade));
        }

        @Override public boolean method_4708() { return true; }
        @Override public boolean method_4712() { return false; }
        @Override public boolean method_24304() { return true; }
        @Override public boolean method_4713() { return false; }
        @Override public class_1058 method_4711() { return new class_1058(); }
        @Override public class_809 method_4709() { return class_809.field_4301; }
        @Override public class_806 method_4710() { return class_806.field_4292; }
    }

    public static Map<class_2960, class_1087> load() {
        List<class_2960> ids = new ArrayList<>();
        var modifiers = new Event<ModelModifier.AfterBake>(listeners -> (model, context) -> {
            for (var listener : listeners) model = listener.modifyModelAfterBake(model, context);
            return model;
        });
        for (var plugin : PLUGINS) plugin.onInitializeModelLoader(new ModelLoadingPlugin.Context() {
            @Override public void addModels(Collection<? extends class_2960> added) { ids.addAll(added); }
            @Override public Event<ModelModifier.AfterBake> modifyModelAfterBake() { return modifiers; }
        });
        Map<class_2960, class_2960> sources = new LinkedHashMap<>();
        for (var block : class_7923.field_41175) {
            var id = class_7923.field_41175.method_10221(block);
            var states = "assets/" + id.method_12836() + "/blockstates/" + id.method_12832() + ".json";
            // Only the variants form is read, with one model object per variant. A variant given
            // as an array throws here, and multipart block states, which the game also reads, give
            // no models.
            if (exists(states)) for (var variant : Loader.json(states).getAsJsonObject("variants").entrySet()) {
                sources.put(new class_1091(id.method_12836(), id.method_12832(), variant.getKey()), new class_2960(variant.getValue().getAsJsonObject().get("model").getAsString()));
            }
        }
        for (var item : class_7923.field_41178) {
            var id = class_7923.field_41178.method_10221(item);
            sources.put(new class_1091(id.method_12836(), id.method_12832(), "inventory"), new class_2960(id.method_12836(), "item/" + id.method_12832()));
        }
        ids.forEach(id -> sources.put(id, id));
        // The JSON is read only for its shade flag, so every model file that exists bakes to the
        // same floor quad. A missing file gives null, where the game bakes each element and falls
        // back to its missing model.
        class_7775 baker = (id, settings) -> exists(model(id)) ? new Plain(shade(id)) : null;
        Map<class_2960, class_1087> baked = new LinkedHashMap<>();
        sources.forEach((id, source) -> {
            var model = modifiers.invoker().modifyModelAfterBake(baker.method_45873(source, null), new ModelModifier.AfterBake.Context() {
                @Override public class_2960 id() { return id; }
                @Override public class_7775 baker() { return baker; }
            });
            if (model != null) baked.put(id, model);
        });
        return baked;
    }

    private static boolean exists(String resource) { return Loader.class.getClassLoader().getResource(resource) != null; }

    private static String model(class_2960 id) { return "assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json"; }

    /** The shade flag of the model's first element, found through its parents; true when no element says otherwise. */
    private static boolean shade(class_2960 id) {
        if (!exists(model(id))) return true;
        var json = Loader.json(model(id));
        if (json.has("elements")) {
            var element = json.getAsJsonArray("elements").get(0).getAsJsonObject();
            return !element.has("shade") || element.get("shade").getAsBoolean();
        }
        return !json.has("parent") || shade(new class_2960(json.get("parent").getAsString()));
    }

    private Models() {}
}
