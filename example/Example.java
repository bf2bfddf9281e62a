/*
 * Drives one scripted session in the host game and prints each outcome. It places a default plate
 * through its item, then uses the placed block while holding four red dye. It uses the block again
 * with index 0 emptied to reach the designer screen, searches "star", picks the Star Plate and
 * applies it. It then checks that the server and client block entities report equal appearances,
 * and loads a hand-built legacy item tag to show how an old id comes through. widget and click
 * drive the screen by finding a child by type and visible label and pressing just inside it.
 */
import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import dravaria.PlateAppearance;
import dravaria.PlateStyle;
import dravaria.block.PlateBlockEntity;

/** Plays the host and one player: place a plate, dye it, design it and apply, then upgrade a legacy item tag. */
public final class Example {
    public static void main(String[] args) {
        Game.start();
        var player = Game.player;
        var inventory = player.method_31548();
        var pos = new class_2338(0, 1, 0);
        // The hit is at (0.5, 1, 0.5) against the block at (0, 0, 0); every later step reads the
        // plate back at pos, one block higher.
        var hit = new class_3965(new class_243(0.5, 1, 0.5), class_2350.field_11036, new class_2338(0, 0, 0), false);

        inventory.method_5447(0, PlateStyle.stack(PlateAppearance.DEFAULT));
        var plate = player.method_5998(class_1268.field_5808);
        // The cast assumes the plate stack's item is a class_1747, and method_7712 gets a context
        // built from the same player, hand, stack and hit.
        System.out.println("place: " + ((class_1747) plate.method_7909()).method_7712(new class_1750(player, class_1268.field_5808, plate, hit)));

        inventory.method_5447(0, new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft:red_dye")), 4));
        var state = Game.world.method_8320(pos);
        System.out.println("dye: " + state.method_26204().method_9534(state, Game.world, pos, player, class_1268.field_5808, hit));

        inventory.method_5447(0, class_1799.field_8037);
        // Reuses the state read before dyeing; with index 0 emptied, this second use is the one
        // whose screen is read from Game.client.field_1755 below.
        state.method_26204().method_9534(state, Game.world, pos, player, class_1268.field_5808, hit);
        var screen = Game.client.field_1755;
        System.out.println("designer: " + screen.getClass().getSimpleName());
        // A null message matches the first class_342 child whether or not it is visible, and it is
        // clicked before the characters are typed.
        var search = widget(screen, class_342.class, null);
        click(screen, search);
        "star".chars().forEach(c -> screen.method_25400((char) c, 0));
        click(screen, widget(screen, class_339.class, "Star Plate"));
        click(screen, widget(screen, class_339.class, "Apply"));

        var applied = ((PlateBlockEntity) Game.world.method_8321(pos)).appearance();
        System.out.println("plate: " + applied + ", client copy matches: " + ((PlateBlockEntity) Game.clientWorld.method_8321(pos)).appearance().equals(applied));

        var legacy = new class_2487();
        legacy.method_10582("id", "sign_plates:clear_plate_heart");
        legacy.method_10567("Count", (byte) 1);
        // A tag with only an id and a byte Count of 1; PlateStyle.appearance then reports whatever
        // appearance the loaded stack ends up with.
        var upgraded = class_1799.method_7915(legacy);
        System.out.println("legacy item: " + upgraded.method_7909() + " " + PlateStyle.appearance(upgraded));
    }

    /**
     * Returns the first child of screen that is an instance of type. When message is non-null, the
     * child must also, as a class_339, carry exactly that label and have field_22764 set, so type
     * must then be class_339 or a subclass. If nothing matches, it throws IllegalStateException
     * naming the message.
     */
    private static <T> T widget(class_437 screen, Class<T> type, String message) {
        for (var child : screen.method_25396()) {
            if (type.isInstance(child) && (message == null || ((class_339) child).method_25369().getString().equals(message) && ((class_339) child).field_22764)) return type.cast(child);
        }
        throw new IllegalStateException("no " + message + " on the screen");
    }

    private static void click(class_437 screen, class_339 widget) {
        // Presses button 0 one unit past the values that method_46426 and method_46427 return for
        // the widget.
        screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }
}
