// Stand-in for Minecraft 1.20.1 World, one class for both sides: block states and block entities by position.
// A server world may be linked to a client copy, which updateListeners keeps in step.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;

public abstract class class_1937 implements class_1936, RenderAttachedBlockView {
    public final boolean field_9236;
    public class_1937 linked;
    public int particles, sounds;
    public final List<class_2338> fluidTicks = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    protected class_1937(boolean client) { field_9236 = client; }

    @Override public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    @Override public boolean method_8608() { return field_9236; }
    @Override public boolean method_22340(class_2338 pos) { return true; }
    /**
     * Always true here; Minecraft's server world also checks spawn protection and the world
     * border.
     */
    public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

    /**
     * Skips Minecraft's neighbour updates, lighting, onBlockAdded and onStateReplaced calls.
     */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        var old = method_8320(pos);
        if (old == state) return false;
        states.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                var blockEntity = provider.method_10123(pos, state);
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        } else if (blockEntities.get(pos) != null) blockEntities.get(pos).method_31664(state);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        if (linked == null) return;
        linked.method_8652(pos, newState, 0);
        var blockEntity = method_8321(pos);
        if (blockEntity != null && blockEntity.method_38235() instanceof class_2622 packet && linked.method_8321(pos) != null) {
            linked.method_8321(pos).method_11014(packet.method_11290());
        }
    }

    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds++; }
    @Override public void method_39281(class_2338 pos, class_3611 fluid, int delay) { fluidTicks.add(pos); }
}
