/*
 * Builds the quads for sign plates from separately baked layer models. An appearance picks a
 * background, frame and symbol layer; each layer's quads are rotated to one of twelve
 * orientations, tinted, optionally made full-bright, and cached by appearance, orientation and
 * block-or-item use. Placed blocks read the appearance from the block entity's render attachment
 * and emit through the Fabric renderer. Items pick a cached ItemModel per stack appearance through
 * the overrides field.
 */
package dravaria.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_777;
import net.minecraft.class_806;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateLayers;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.block.PlateBlock;

/**
 * Baked model for sign plates. Assembles the background, frame and symbol layer quads for the
 * placed block and for the item from the plate's appearance, caching the results.
 */
final class PlateBakedModel extends PlateForwardingModel {
    /** Quad/display cache key; immutable and extremely small, so both paths can safely share one. */
    private record Key(PlateAppearance appearance, int orientation, boolean item) { }

    /** Geometry for every incident face. Items only ever use the {@code null}-side list. */
    private record Geometry(List<class_777> unculled,
                            Map<class_2350, List<class_777>> culled) {
        /**
         * A null side gives the unculled list; a face with no quads gives an empty list.
         */
        List<class_777> side(class_2350 side) {
            return side == null ? unculled : culled.getOrDefault(side, List.of());
        }
    }

    /** Explicitly owned caches, created once at bake time and shared by the block/item models. */
    static final class Caches {
        /**
         * The true access-order flag makes the eldest entry the least recently used one, so
         * removeEldestEntry keeps at most 2048 geometries. geometry does a separate get and put,
         * so concurrent misses may each build the same key, and the later put replaces the earlier
         * one.
         */
        final Map<Key, Geometry> quads = Collections.synchronizedMap(
                new LinkedHashMap<Key, Geometry>(64, 0.75F, true) {
                    @Override protected boolean removeEldestEntry(Map.Entry<Key, Geometry> eldest) {
                        return size() > 2048;
                    }
                });
        /**
         * Holds at most 512 item models, least recently used dropped first.
         */
        final Map<PlateAppearance, class_1087> items = Collections.synchronizedMap(
                new LinkedHashMap<PlateAppearance, class_1087>(32, 0.75F, true) {
                    @Override protected boolean removeEldestEntry(
                            Map.Entry<PlateAppearance, class_1087> eldest) {
                        return size() > 512;
                    }
                });
    }

    /**
     * Baked layer models keyed by component id; a layer without an entry is skipped by add.
     */
    private final Map<class_2960, class_1087> parts;
    private final Map<Key, Geometry> cache;
    private final Map<PlateAppearance, class_1087> items;
    /** Picks a cached item model per stack appearance, building it on first use. */
    private final class_806 overrides = new class_806(null, null, List.of()) {
        @Override
        public class_1087 method_3495(class_1087 model, class_1799 stack,
                                      class_638 level, class_1309 entity, int seed) {
            PlateAppearance appearance = PlateStyle.appearance(stack);
            // Locking the synchronized map itself keeps the whole computeIfAbsent, including
            // building the quads, under one lock, so one appearance is turned into an ItemModel at
            // most once at a time.
            synchronized (items) {
                return items.computeIfAbsent(appearance, appearanceKey ->
                        new ItemModel(wrapped, geometry(appearanceKey, 0, true).unculled()));
            }
        }
    };

    PlateBakedModel(class_1087 wrapped, Map<class_2960, class_1087> parts, Caches caches) {
        this.wrapped = wrapped;
        this.parts = parts;
        this.cache = caches.quads;
        this.items = caches.items;
    }

    static class_2960 id(String path) { return new class_2960("sign_plates", path); }

    /** Bounded catalog of every overlay model that can be dynamically retrieved. */
    static List<class_2960> componentIds() {
        // The same list is requested and baked by PlateModels, so it must contain every id
        // geometry can build. The none frame and background and the empty symbol have no model,
        // and each symbol gets original, tint and glow variants for both block and item.
        List<class_2960> ids = new ArrayList<>();
        for (String context : List.of("block", "item")) {
            for (PlateLayers.Layer frame : PlateLayers.FRAMES) if (!frame.id().equals("none")) {
                ids.add(id(context + "/layers/frame_" + frame.id()));
            }
            for (PlateLayers.Layer background : PlateLayers.BACKGROUNDS) if (!background.id().equals("none")) {
                ids.add(id(context + "/layers/background_" + background.id()));
            }
            for (String symbol : PlateCatalog.SYMBOLS) if (!symbol.equals("empty")) {
                for (String mode : List.of("original", "tint", "glow")) {
                    ids.add(id(context + "/layers/" + symbol + "_" + mode));
                }
            }
        }
        return ids;
    }

    @Override public class_806 method_4710() { return overrides; }

    @Override public boolean method_24304() { return false; }

    @Override
    public boolean method_4713() { return false; }

    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 side,
                                            class_5819 random) {
        // Plain quad queries carry no block entity data, so they use the default appearance.
        PlateAppearance appearance = PlateAppearance.DEFAULT;
        // Orientation is face times four plus yaw, giving 0 to 11. For example face case
        // field_12471 (1) with facing field_11035 (2) gives 6. A null state gives 0.
        int face = state == null ? 0 : switch (state.method_11654(PlateBlock.FACE)) {
            case field_12475 -> 0; case field_12471 -> 1; case field_12473 -> 2;
        };
        // Any facing not listed, including the remaining horizontal one, maps to yaw 0.
        int yaw = state == null ? 0 : switch (state.method_11654(PlateBlock.FACING)) {
            case field_11034 -> 1; case field_11035 -> 2; case field_11039 -> 3; default -> 0;
        };
        return geometry(appearance, face * 4 + yaw, false).side(side);
    }

    @Override
    public boolean isVanillaAdapter() { return false; }

    @Override
    public boolean method_4708() { return false; }

    /** Emits quads through the Fabric renderer; full-bright quads get the emissive material. */
    private static void emit(Geometry data, RenderContext out) {
        Renderer renderer = RendererAccess.INSTANCE.getRenderer();
        // With no renderer available nothing is emitted.
        if (renderer == null) return;
        // Both materials use cutout blending with diffuse shading and ambient occlusion off;
        // bright is the same plus emissive.
        RenderMaterial normal = renderer.materialFinder()
                .blendMode(BlendMode.CUTOUT).disableDiffuse(true)
                .ambientOcclusion(TriState.FALSE).find();
        RenderMaterial bright = renderer.materialFinder()
                .blendMode(BlendMode.CUTOUT).disableDiffuse(true)
                .emissive(true).ambientOcclusion(TriState.FALSE).find();
        QuadEmitter emitter = out.getEmitter();
        for (class_777 quad : data.unculled()) {
            // A quad counts as full-bright when the first vertex's light word has 0xF0 in both its
            // low and third bytes, the value rotateQuads writes for glow layers.
            emitter.fromVanilla(quad, (quad.method_3357()[6] & 0x00F000F0) == 0x00F000F0 ? bright : normal, null).emit();
        }
        // Culled quads carry their side so the renderer can cull them against neighbours; unculled
        // ones pass null.
        data.culled().forEach((side, quads) -> {
            for (class_777 quad : quads) {
                emitter.fromVanilla(quad, (quad.method_3357()[6] & 0x00F000F0) == 0x00F000F0 ? bright : normal, side).emit();
            }
        });
    }

    @Override public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
                                         Supplier<class_5819> random, RenderContext out) {
        Object rendererAttachment = ((RenderAttachedBlockView) blockView).getBlockEntityRenderAttachment(pos);
        // Any attachment that is not a PlateAppearance, including null, falls back to DEFAULT.
        PlateAppearance appearance = rendererAttachment instanceof PlateAppearance a
                ? a : PlateAppearance.DEFAULT;
        int face = switch (state.method_11654(PlateBlock.FACE)) { case field_12475 -> 0; case field_12471 -> 1; case field_12473 -> 2; };
        int yaw = switch (state.method_11654(PlateBlock.FACING)) {
            case field_11034 -> 1; case field_11035 -> 2; case field_11039 -> 3; default -> 0; };
        emit(geometry(appearance, face * 4 + yaw, false), out);
    }

    @Override public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext out) {
        emit(geometry(PlateStyle.appearance(stack), 0, true), out);
    }

    private Geometry geometry(PlateAppearance appearance, int orientation, boolean item) {
        // Key is a record, so lookups match on the appearance's own equality together with
        // orientation and the item flag.
        var key = new Key(appearance, orientation, item);
        Geometry cached = cache.get(key);
        if (cached != null) return cached;

        List<class_777> unculled = new ArrayList<>();
        String context = item ? "item" : "block";
        var culled = new EnumMap<class_2350, List<class_777>>(class_2350.class);
        String model = context + "/layers/";
        // Index 0 in each list means no layer. Layers are added in the order background, frame,
        // symbol. Background and frame use white, which leaves colours unchanged because c × 255 /
        // 255 = c.
        if (appearance.background() > 0) {
            add(unculled, culled, model + "background_" + PlateLayers.BACKGROUNDS.get(appearance.background()).id(), orientation, 0xFFFFFF, item);
        }
        if (appearance.frame() > 0) add(unculled, culled, model + "frame_" + PlateLayers.FRAMES.get(appearance.frame()).id(), orientation, 0xFFFFFF, item);
        if (appearance.symbol() > 0) {
            // Glow wins over tint: a glowing symbol uses the glow variant and getGlowTintColor, a
            // tinted one the tint variant and getTintColor, and PlateTint.NONE without glow the
            // original variant.
            String suffix = appearance.glow() ? "glow" : appearance.tint() != PlateTint.NONE ? "tint" : "original";
            add(unculled, culled, model + PlateCatalog.SYMBOLS.get(appearance.symbol()) + "_" + suffix, orientation,
                    appearance.glow() ? appearance.tint().getGlowTintColor() : appearance.tint().getTintColor(), item);
        }
        // Lists are made immutable before caching because one Geometry is shared by every caller
        // of that key.
        culled.replaceAll((direction, quads) -> List.copyOf(quads));
        Geometry result = new Geometry(List.copyOf(unculled), Map.copyOf(culled));
        cache.put(key, result);
        return result;
    }

    private void add(List<class_777> output,
                     Map<class_2350, List<class_777>> culled,
                     String layer, int orientation, int tint, boolean item) {
        class_1087 part = parts.get(id(layer));
        if (part == null) return;
        // A fixed seed makes each part return the same quads on every build.
        class_5819 random = class_5819.method_43049(0);
        int pitch = orientation / 4;
        // For pitch 2 the yaw gets two extra quarter turns. Orientation 9 gives pitch 2 and yaw (1
        // + 2) % 4 = 3.
        int yaw = ((orientation % 4) + (pitch == 2 ? 2 : 0)) % 4;
        rotateQuads(part.method_4707(null, null, random), output, pitch, yaw, tint, layer.endsWith("_glow"));

        for (class_2350 originalSide : class_2350.values()) {
            List<class_777> quads = part.method_4707(null, originalSide, random);
            if (quads.isEmpty()) continue;
            float[] rotatedNormal = rotate(originalSide.method_10148(), originalSide.method_10164(),
                    originalSide.method_10165(), pitch, yaw);
            // The cull side is the original face's normal put through the same rotation; pitch 1,
            // yaw 0 turns (0, 1, 0) into (0, 0, -1).
            class_2350 side = class_2350.method_10147(rotatedNormal[0], rotatedNormal[1], rotatedNormal[2]);
            // Item quads all go to the unculled list, so items never cull by side.
            List<class_777> target = item ? output : culled.computeIfAbsent(side, ignored -> new ArrayList<>());
            rotateQuads(quads, target, pitch, yaw, tint, layer.endsWith("_glow"));
        }
    }

    /** Copies API quads and rotates positions, normal and vertex normals to the placement face. */
    private static void rotateQuads(List<class_777> source,
                                    List<class_777> output, int pitch, int yaw, int tint,
                                    boolean glow) {
        for (class_777 quad : source) {
            // The vertex data is cloned so the part's own quads are left untouched; it holds four
            // vertices of stride ints each.
            int[] data = quad.method_3357().clone();
            int stride = data.length / 4;
            float[] rotated = rotate(quad.method_3358().method_10148(), quad.method_3358().method_10164(),
                    quad.method_3358().method_10165(), pitch, yaw);
            class_2350 side = class_2350.method_10147(rotated[0], rotated[1], rotated[2]);
            for (int v = 0; v < 4; v++) {
                int offset = v * stride;
                // Positions are rotated about the block centre by shifting by 0.5 before and
                // after. Yaw 1 moves (1, 0.5, 0.5) to (0.5, 0.5, 1).
                float[] p = rotate(Float.intBitsToFloat(data[offset]) - .5F, Float.intBitsToFloat(data[offset + 1]) - .5F,
                        Float.intBitsToFloat(data[offset + 2]) - .5F, pitch, yaw);
                for (int axis = 0; axis < 3; axis++) {
                    data[offset + axis] = Float.floatToRawIntBits(p[axis] + .5F);
                }
                if (quad.method_3360()) {
                    int color = data[offset + 3];
                    // Only quads with method_3360 set are tinted. Each channel is multiplied by
                    // the tint and divided by 255, with red in the low byte of the colour word,
                    // and alpha is kept; tint 0xFF8000 on white gives red 255, green 128, blue 0.
                    int blendedRed = (color & 255) * ((tint >> 16) & 255) / 255;
                    int blendedGreen = ((color >> 8) & 255) * ((tint >> 8) & 255) / 255;
                    int blendedBlue = ((color >> 16) & 255) * (tint & 255) / 255;
                    data[offset + 3] = (color & 0xFF000000) | blendedRed | (blendedGreen << 8)
                            | (blendedBlue << 16);
                }
                // full-bright packed light
                if (glow && !quad.method_24874()) data[offset + 6] = 0x00F000F0;
                // When a vertex has at least eight ints, the eighth is rewritten as the rotated
                // face normal, each component times 127 in one byte with the top byte kept; -1
                // becomes 129.
                if (stride >= 8) {
                    data[offset + 7] = (data[offset + 7] & 0xFF000000)
                            | (side.method_10148() * 127 & 255)
                            | ((side.method_10164() * 127 & 255) << 8)
                            | ((side.method_10165() * 127 & 255) << 16);
                }
            }
            // Tint index -1 follows the colour already written into the vertices, and the face is
            // set to the rotated side.
            output.add(new class_777(data, -1, side, quad.method_35788(), quad.method_24874()));
        }
    }

    /** Rotates a vector by pitch quarter turns about the X axis, then yaw quarter turns about the Y axis. */
    static float[] rotate(float x, float y, float z, int pitch, int yaw) {
        // A pitch turn maps (y, z) to (z, -y) and a yaw turn maps (x, z) to (-z, x); four turns of
        // either return the start.
        for (int i = 0; i < pitch; i++) { float old = y; y = z; z = -old; } // quarter turns about X
        for (int i = 0; i < yaw; i++) { float old = x; x = -z; z = old; }    // rotate horizontal plane
        return new float[] { x, y, z };
    }

    /** Item model holding the assembled quads of one appearance. */
    private static final class ItemModel extends PlateForwardingModel {
        private final List<class_777> quads;

        ItemModel(class_1087 wrapped, List<class_777> quads) {
            this.wrapped = wrapped;
            this.quads = quads;
        }

        @Override
        public List<class_777> method_4707(class_2680 state, class_2350 side,
                                                class_5819 random) {
            // Only the null side has quads, matching how they were built with the item flag.
            return side == null ? quads : List.of();
        }

        @Override
        public boolean isVanillaAdapter() { return false; }
        @Override public boolean method_4708() { return false; }

        @Override
        public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext out) {
            // Reuses the block path's emit with an empty culled map, so glow quads still get the
            // emissive material.
            PlateBakedModel.emit(new Geometry(quads, Map.of()), out);
        }
        @Override public class_806 method_4710() {
            return class_806.field_4292;
        }
        @Override public boolean method_24304() { return false; }
        @Override public boolean method_4713() { return false; }
    }
}
