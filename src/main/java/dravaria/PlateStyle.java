/*
 * Reads and writes a plate item's appearance under the sign_plates:appearance tag key, and handles
 * dye lookup and use. appearance falls back to PlateAppearance.DEFAULT when the stack has no tag
 * or no such key. apply rewrites only tint and glow. dye returns class_1802.field_8162 when no
 * item fits, and count and consume give 0 and false for that item.
 */
package dravaria;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import dravaria.init.DravaRiaModItems;

public final class PlateStyle {
    private PlateStyle() {}

    public static PlateAppearance appearance(class_1799 stack) {
        var tag = stack.method_7969();
        return tag != null && tag.method_10545("sign_plates:appearance") ? PlateAppearance.load(tag.method_10562("sign_plates:appearance")) : PlateAppearance.DEFAULT;
    }

    public static void set(class_1799 stack, PlateAppearance appearance) {
        stack.method_7948().method_10566("sign_plates:appearance", appearance.save());
    }

    public static class_1799 stack(PlateAppearance appearance) {
        var stack = new class_1799(DravaRiaModItems.PLATE.get());
        set(stack, appearance);
        return stack;
    }

    public static PlateTint tint(class_1799 stack) {
        return appearance(stack).tint();
    }

    public static boolean glow(class_1799 stack) {
        return appearance(stack).glow();
    }

    public static void apply(class_1799 stack, PlateTint tint, boolean glow) {
        var appearance = appearance(stack);
        set(stack, new PlateAppearance(appearance.symbol(), appearance.frame(), appearance.background(), tint, glow, appearance.light()));
    }

    public static class_1792 dye(PlateTint tint) {
        if (tint == PlateTint.NONE) return class_1802.field_8162;
        // Tints up to BLACK take the minecraft namespace and later ones dye_depot, with the path
        // being the tint name plus _dye; an id the item registry lacks also yields field_8162.
        var vanilla = tint.ordinal() <= PlateTint.BLACK.ordinal();
        var id = new class_2960(vanilla ? "minecraft" : "dye_depot", tint.method_15434() + "_dye");
        return class_7923.field_41178.method_10250(id) ? class_7923.field_41178.method_10223(id) : class_1802.field_8162;
    }

    /** Total count of the item across the player's inventory. */
    public static int count(class_1657 player, class_1792 item) {
        if (item == class_1802.field_8162) return 0;
        var count = 0;
        for (var index = 0; index < player.method_31548().method_5439(); index++) {
            var stack = player.method_31548().method_5438(index);
            // Sums stack sizes over every slot the inventory reports, so items split across
            // several stacks add up.
            if (stack.method_31574(item)) count += stack.method_7947();
        }
        return count;
    }

    public static boolean consume(class_1657 player, class_1792 item) {
        // When the player's method_31549().field_7477 flag is set, this succeeds without removing
        // anything.
        if (player.method_31549().field_7477) return true;
        if (item == class_1802.field_8162) return false;
        for (var index = 0; index < player.method_31548().method_5439(); index++) {
            var stack = player.method_31548().method_5438(index);
            // Only one item from the first matching non-empty slot is taken, then the inventory's
            // method_5431 is called.
            if (stack.method_31574(item) && !stack.method_7960()) {
                stack.method_7934(1);
                player.method_31548().method_5431();
                return true;
            }
        }
        return false;
    }

}
