package dravaria;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import dravaria.block.PlateBlockEntity;

/** Plays the player against the stand-in game: holds, places and uses items, clicks widgets. */
final class Play {
    static final class_2338 BELOW = new class_2338(0, 0, 0);
    static final class_2338 POS = new class_2338(0, 1, 0);

    private Play() {}

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    /** Registers dye_depot:maroon_dye as the Dye Depot mod would, once per run. */
    static void registerDepotDye() {
        var id = new class_2960("dye_depot:maroon_dye");
        if (!class_7923.field_41178.method_10250(id)) class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
    }

    /** Puts the stack in the player's selected hotbar slot. */
    static class_1799 hold(class_1657 player, class_1799 stack) {
        player.method_31548().method_5447(player.method_31548().field_7545, stack);
        return stack;
    }

    static class_3965 hit(class_2338 pos, class_2350 side) {
        return new class_3965(class_243.method_24953(pos), side, pos, false);
    }

    /** The server player uses the held block item on a side of the clicked block (BlockItem.place). */
    static class_1269 place(class_2338 clicked, class_2350 side) {
        var stack = Game.player.method_5998(class_1268.field_5808);
        return ((class_1747) stack.method_7909()).method_7712(new class_1750(Game.player, class_1268.field_5808, stack, hit(clicked, side)));
    }

    /** A plate with this appearance placed on the floor at POS. */
    static PlateBlockEntity plate(PlateAppearance appearance) {
        hold(Game.player, PlateStyle.stack(appearance));
        place(BELOW, class_2350.field_11036);
        return (PlateBlockEntity) Game.world.method_8321(POS);
    }

    /** The player uses the held item on the plate at POS (PlateBlock.onUse) in that player's world. */
    static class_1269 use(class_1657 player) {
        class_1937 world = player.method_37908();
        var state = world.method_8320(POS);
        return state.method_26204().method_9534(state, world, POS, player, class_1268.field_5808, hit(POS, class_2350.field_11036));
    }

    /** The first visible widget on the screen whose message reads so. */
    static class_339 widget(class_437 screen, String message) {
        for (var child : screen.method_25396()) {
            if (child instanceof class_339 widget && widget.field_22764 && widget.method_25369().getString().equals(message)) return widget;
        }
        throw new AssertionError("no widget " + message);
    }

    static boolean click(class_437 screen, class_339 widget) {
        return screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }
}
