// Stand-in for Minecraft 1.20.1 Items: the items the mod names, the 16 dyes and the background materials.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8535 = register("sponge");
    public static final class_1792 field_8554 = register("wet_sponge");
    public static final class_1792 field_8601 = register("glowstone_dust");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_28410 = register("glow_ink_sac");

    static {
        for (var color : class_1767.values()) {
            register(color.method_7792() + "_dye", new class_1769(color, new class_1792.class_1793()));
            // Concrete is a plain item here, not a block item as in Minecraft, so it places
            // nothing.
            register(color.method_7792() + "_concrete");
        }
        // These logs, stems and bricks are plain items too, with no block behind them.
        for (var id : List.of("spruce_log", "oak_log", "birch_log", "jungle_log", "acacia_log", "dark_oak_log", "mangrove_log", "cherry_log",
                "bamboo_block", "crimson_stem", "warped_stem", "nether_bricks", "stone_bricks", "deepslate_bricks", "mud_bricks", "bricks",
                "end_stone_bricks", "prismarine_bricks")) register(id);
    }

    private static class_1792 register(String id) { return register(id, new class_1792(new class_1792.class_1793())); }
    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }

    private class_1802() {}
}
