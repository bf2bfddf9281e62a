/*
 * Turns the difference between an applied and a draft PlateAppearance into a list of item amounts.
 * frame and background map a layer index to an item. between collects one item for each changed
 * layer, plus the light items, into an insertion-ordered map. add drops class_1802.field_8162 and
 * zero counts, so an unchanged or free change never appears in the result.
 */
package dravaria;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Materials needed to transform one plate into another. */
public final class VisualCost {
	public record Material(class_1792 item, int amount) {}

	public static class_1792 frame(int index) {
		return switch (PlateLayers.FRAMES.get(index).id()) {
			case "iron" -> class_1802.field_8620;
			case "copper" -> class_1802.field_27022;
			case "gold" -> class_1802.field_8695;
			case "coal" -> class_1802.field_8713;
			default -> class_1802.field_8162;
		};
	}

	public static class_1792 background(int index) {
		PlateLayers.Layer layer = PlateLayers.BACKGROUNDS.get(index);
		if (layer.id().equals("none") || layer.id().equals("iron")) return class_1802.field_8162;
		// Derives the item from the texture path. For example, "minecraft:block/oak_log_top"
		// becomes "oak_log". The texture must start with "minecraft:block/".
		String id = layer.texture().substring("minecraft:block/".length());
		if (id.endsWith("_top")) id = id.substring(0, id.length() - 4);
		return class_7923.field_41178.method_10223(new class_2960("minecraft", id));
	}

	public static List<Material> between(PlateAppearance applied, PlateAppearance draft) {
		LinkedHashMap<class_1792, Integer> cost = new LinkedHashMap<>();
		if (applied.background() != draft.background()) add(cost, background(draft.background()), 1);
		if (applied.frame() != draft.frame()) add(cost, frame(draft.frame()), 1);
		if (applied.tint() != draft.tint() && draft.tint() != PlateTint.NONE) add(cost, PlateStyle.dye(draft.tint()), 1);
		if (draft.glow() && !applied.glow()) add(cost, class_1802.field_28410, 1);
		add(cost, class_1802.field_8601, lightCost(applied.light(), draft.light()));
		// Duplicate items, such as a frame and a background that map to the same item, are merged
		// by add into one Material with a summed amount.
		return cost.entrySet().stream().map(entry -> new Material(entry.getKey(), entry.getValue())).toList();
	}

	public static int lightCost(int applied, int draft) {
		// Unchanged light costs nothing. Otherwise the cost is the draft's index in LIGHT_LEVELS,
		// so moving to the entry at index 2 costs 2 even when lowering the light. A level that is
		// not listed gives indexOf -1, which is clamped to 0.
		return applied == draft ? 0 : Math.max(0, PlateAppearance.LIGHT_LEVELS.indexOf(draft));
	}

	private static void add(Map<class_1792, Integer> cost, class_1792 item, int count) {
		if (item != class_1802.field_8162 && count > 0) cost.merge(item, count, Integer::sum);
	}

	private VisualCost() {}
}
