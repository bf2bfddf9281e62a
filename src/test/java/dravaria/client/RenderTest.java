/*
 * Tests the plate's block and item models. Plates are placed in the server world, and quads are
 * emitted from the plugin-wrapped model against the client world into host Render, which records
 * each quad's vertex data and material. Vertex data is 8 ints per vertex (position, colour, UV,
 * light, normal), so colour is index 3, light index 6 and the packed normal index 7. The tests
 * check the plugin's wrapping and override caching, where quads lie and which way they face, which
 * layers appear for an appearance, and tint, glow light and material.
 */
package dravaria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import host.Game;
import host.Models;
import host.Render;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2738;
import net.minecraft.class_3726;

import dravaria.PlateAppearance;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.block.PlateBlock;
import dravaria.block.PlateBlockEntity;
import dravaria.init.DravaRiaModBlocks;

class RenderTest {
    static final class_2338 POS = new class_2338(0, 1, 0);
    // letter A on iron, tinted red 0xB02E26, which vertex colours hold as ABGR 0xFF262EB0
    static final PlateAppearance RED_A = new PlateAppearance(1, 1, 1, PlateTint.RED, false);

    /**
     * Sets the state, gives the block entity the appearance, then emits from the block model with
     * the empty variant. The model reads the client world, so this relies on the appearance
     * reaching the client copy.
     */
    static List<Render.Quad> placed(PlateAppearance look, class_2738 face, class_2350 facing) {
        var state = DravaRiaModBlocks.PLATE.get().method_9564().method_11657(PlateBlock.FACE, face).method_11657(PlateBlock.FACING, facing);
        Game.world.method_8652(POS, state, 3);
        ((PlateBlockEntity) Game.world.method_8321(POS)).update(look);
        var render = new Render();
        ((FabricBakedModel) Models.load().get(new class_1091("sign_plates", "sign_plate", ""))).emitBlockQuads(Game.clientWorld, state, POS, () -> null, render);
        return render.quads;
    }

    static List<Integer> item(class_1087 model, PlateAppearance look) {
        var render = new Render();
        ((FabricBakedModel) model).emitItemQuads(PlateStyle.stack(look), () -> null, render);
        // Only the first vertex's colour is taken from each quad; -1 is untinted white.
        return render.quads.stream().map(q -> q.quad().method_3357()[3]).toList();
    }

    static List<Set<Integer>> ints(List<Render.Quad> quads, int i) {
        // Collects field i of all four vertices, so a one-element set means every corner agrees.
        return quads.stream().map(q -> q.quad().method_3357()).map(d -> Set.copyOf(List.of(d[i], d[i + 8], d[i + 16], d[i + 24]))).toList();
    }

    @Test
    void pluginWrapsPlateModelsThatDrawTheAppearance() {
        Game.start();
        var models = Models.load();
        var item = models.get(new class_1091("sign_plates", "sign_plate", "inventory"));
        assertInstanceOf(PlateBakedModel.class, item);
        assertEquals(2, models.values().stream().filter(PlateBakedModel.class::isInstance).count());
        // A non-glowing appearance gives three quads, the last one the tinted symbol, as the item
        // colours below show.
        assertEquals(3, placed(RED_A, class_2738.field_12475, class_2350.field_11043).size());
        var overrides = item.method_4710();
        var model = overrides.method_3495(item, PlateStyle.stack(RED_A), null, null, 0);
        // Resolving the same appearance twice gives the same model instance, and a different
        // appearance gives another one, so resolved models are cached by appearance.
        assertSame(model, overrides.method_3495(item, PlateStyle.stack(RED_A), null, null, 0));
        assertNotSame(model, overrides.method_3495(item, PlateStyle.stack(PlateAppearance.DEFAULT), null, null, 0));
        assertEquals(List.of(-1, -1, 0xFF262EB0), item(model, RED_A));
    }

    @Test
    void quadsLieOnTheOutlineSideTheyShowTurnedToTheirFacing() {
        Game.start();
        class_2738[] faces = {class_2738.field_12475, class_2738.field_12471, class_2738.field_12473, class_2738.field_12471};
        class_2350[] facings = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11035};
        class_2350[] shown = {class_2350.field_11036, class_2350.field_11034, class_2350.field_11033, class_2350.field_11035};
        // the quad's first corner, which the player who placed the plate sees bottom right
        int[][] corner = {{1, 1, 1}, {1, 1, 1}, {1, 15, 15}, {15, 1, 1}};
        for (int i = 0; i < 4; i++) {
            var quads = placed(PlateAppearance.DEFAULT, faces[i], facings[i]);
            var state = Game.world.method_8320(POS);
            var shape = state.method_26204().method_9530(state, Game.world, POS, class_3726.method_16194());
            int[] normal = {shown[i].method_10148(), shown[i].method_10164(), shown[i].method_10165()};
            assertEquals(2, quads.size());
            for (var quad : quads) {
                assertEquals(shown[i], quad.quad().method_3358());
                for (var axis : class_2350.class_2351.values()) {
                    int a = axis.ordinal();
                    // Stepping by 8 from the axis index visits that axis's coordinate on each of
                    // the four vertices.
                    for (int v = a; v < 32; v += 8) {
                        float p = Float.intBitsToFloat(quad.quad().method_3357()[v]);
                        // The quad lies on the outline face it shows: the shape's maximum for a
                        // positive normal, its minimum for a negative one.
                        if (normal[a] != 0) assertEquals(normal[a] > 0 ? shape.method_1105(axis) : shape.method_1091(axis), p, 1e-5);
                        if (v < 8) assertEquals(corner[i][a] / 16F, p, 1e-5);
                        // The normal is packed one signed byte per axis, x in bits 0-7, y in 8-15
                        // and z in 16-23, so a unit normal of ±1 reads as ±127.
                        assertEquals(normal[a] * 127, (byte) (quad.quad().method_3357()[v - a + 7] >> 8 * a));
                    }
                }
            }
        }
    }

    @Test
    void layersFollowTheAppearanceAndMissingPartsAreLeftOut() {
        Game.start();
        var parts = new HashMap<>(Models.load());
        // x is symbol 24, oak and gold index 3; a block part never serves items
        var keep = List.of("item/layers/background_oak", "item/layers/frame_gold", "item/layers/x_tint", "block/layers/x_original");
        // Only four parts remain, so each assertion shows which layers an appearance asks for.
        parts.keySet().removeIf(id -> !keep.contains(id.method_12832()));
        // No wrapped model is given; only the parts map and a fresh cache are used.
        var model = new PlateBakedModel(null, parts, new PlateBakedModel.Caches());
        assertEquals(List.of(-1, -1, 0xFF262EB0), item(model, new PlateAppearance(24, 3, 3, PlateTint.RED, false)));
        // With no tint the x_tint part is not used, and the block part is not used in its place.
        assertEquals(List.of(-1, -1), item(model, new PlateAppearance(24, 3, 3, PlateTint.NONE, false)));
        // A glowing appearance doesn't use x_tint either, and no glow part is kept, so only two
        // layers remain.
        assertEquals(List.of(-1, -1), item(model, new PlateAppearance(24, 3, 3, PlateTint.RED, true)));
        // Symbol 0 has no kept part, and with a 0 in one style index only one of the two kept
        // parts applies.
        assertEquals(List.of(-1), item(model, new PlateAppearance(0, 0, 3, PlateTint.RED, false)));
    }

    @Test
    void symbolsAreTintedAndGlowLayersEmissiveAndFullBright() {
        Game.start();
        var tinted = placed(RED_A, class_2738.field_12471, class_2350.field_11039);
        var glowing = placed(new PlateAppearance(1, 1, 1, PlateTint.RED, true), class_2738.field_12475, class_2350.field_11035);
        assertEquals(List.of(Set.of(-1), Set.of(-1), Set.of(0xFF262EB0)), ints(tinted, 3));
        // halfway to white: B0 2E 26 -> D7 96 92
        assertEquals(List.of(Set.of(-1), Set.of(-1), Set.of(0xFF9296D7)), ints(glowing, 3));
        // Only the glowing symbol quad carries 0x00F000F0, full block and sky light; the other
        // layers carry 0.
        assertEquals(List.of(Set.of(0), Set.of(0), Set.of(0x00F000F0)), ints(glowing, 6));
        var plain = new Render.Material(BlendMode.CUTOUT, true, TriState.FALSE, false);
        var bright = new Render.Material(BlendMode.CUTOUT, true, TriState.FALSE, true);
        assertEquals(List.of(plain, plain, plain), tinted.stream().map(Render.Quad::material).toList());
        // The two materials differ only in their last flag, which is set only on the glowing
        // symbol quad.
        assertEquals(List.of(plain, plain, bright), glowing.stream().map(Render.Quad::material).toList());
    }
}
