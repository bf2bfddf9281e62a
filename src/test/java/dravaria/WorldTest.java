/*
 * Tests plate blocks in the host's server and client worlds. Play is used to hold stacks, place
 * the plate item and use items on a plate at Play.POS. The tests check the resulting block state,
 * block entity appearance and stack counts. Block methods are also called directly, for outline
 * and collision shape, rotation, mirroring, fluid state, neighbour updates and pick-block. The
 * last tests check that an appearance change reaches the client world's copy and its render
 * attachment, and that the appearance survives a save and load to NBT.
 */
package dravaria;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2738;
import net.minecraft.class_3612;
import net.minecraft.class_3726;

import dravaria.block.PlateBlock;
import dravaria.block.PlateBlockEntity;
import dravaria.init.DravaRiaModBlocks;

class WorldTest {
    /**
     * The sixth value 12 comes back as the placed state's luminance.
     */
    static final PlateAppearance STYLED = new PlateAppearance(3, 2, 4, PlateTint.BLUE, true, 12);

    static class_1799 hold(String id) {
        // A count of 2 lets each test tell one item used (1 left) from none (2 left).
        return Play.hold(Game.player, new class_1799(Play.item(id), 2));
    }

    static PlateAppearance at(boolean client) {
        return ((PlateBlockEntity) (client ? Game.clientWorld : Game.world).method_8321(Play.POS)).appearance();
    }

    static String mount(class_2338 pos) {
        var state = Game.world.method_8320(pos);
        // Formats as "face facing waterlogged", e.g. "floor east false", so a whole mount is
        // compared in one string.
        return state.method_11654(PlateBlock.FACE).method_15434() + " " + state.method_11654(PlateBlock.FACING).method_15434()
                + " " + state.method_11654(PlateBlock.WATERLOGGED);
    }

    @Test
    void placingStyledPlateCopiesAppearanceAndLight() {
        Game.start();
        var stack = Play.hold(Game.player, PlateStyle.stack(STYLED));
        // With two in hand, exactly one must be used by the placement.
        stack.method_7939(2);
        assertSame(class_1269.field_21466, Play.place(Play.BELOW, class_2350.field_11036));
        assertEquals(STYLED, at(false));
        var state = Game.world.method_8320(Play.POS);
        assertTrue(state.method_11654(PlateBlock.GLOW));
        assertEquals(12, state.method_26213());
        assertEquals(1, stack.method_7947());
    }

    @Test
    void placementMountsBySideAndPlayerWaterlogsAndFailsWhenTaken() {
        Game.start();
        Game.player.method_31549().field_7477 = true;
        Play.hold(Game.player, PlateStyle.stack(STYLED));
        // With this yaw, a floor plate must face east, toward the player, and a ceiling plate must
        // face west.
        Game.player.field_6031 = 90; // looking west
        var water = new class_2338(0, 5, 0);
        var wall = new class_2338(9, 1, 1);
        // Flag 3 is the usual notify-and-sync flag; the water makes the ceiling plate placed there
        // waterlogged.
        Game.world.method_8652(water, class_2246.field_10382.method_9564(), 3);
        Play.place(Play.BELOW, class_2350.field_11036);
        // Clicking the underside of the block above the water places the plate into the water's
        // own cell, mounted on the ceiling.
        Play.place(water.method_10093(class_2350.field_11036), class_2350.field_11033);
        // Clicking the south side of 9, 1, 0 places the plate at 9, 1, 1 as a wall plate facing
        // south.
        Play.place(new class_2338(9, 1, 0), class_2350.field_11035);
        assertEquals("floor east false", mount(Play.POS));
        assertEquals("ceiling west true", mount(water));
        assertEquals("wall south false", mount(wall));
        // a taken spot fails and the plate there keeps its look
        Play.hold(Game.player, PlateStyle.stack(PlateAppearance.DEFAULT));
        // Same click as the first placement, so the target POS already holds a plate and this
        // second placement must fail.
        assertSame(class_1269.field_5814, Play.place(Play.BELOW, class_2350.field_11036));
        assertEquals(STYLED, at(false));
    }

    @Test
    void dyeTintsPlateAndUsesOneDye() {
        Game.start();
        Play.plate(PlateAppearance.DEFAULT);
        var dye = hold("minecraft:red_dye");
        // One dye is used and the plate turns red in a single use.
        assertSame(class_1269.field_5812, Play.use(Game.player));
        assertEquals(PlateTint.RED, at(false).tint());
        assertEquals(1, dye.method_7947());
    }

    @Test
    void depotDyeAndGlowInkAreUsedSpongesClearStyle() {
        Game.start();
        // Without this the maroon dye item wouldn't exist, and with it the MAROON tint comes from
        // that other mod's dye.
        Play.registerDepotDye();
        var plate = Play.plate(PlateAppearance.DEFAULT);
        var depot = hold("dye_depot:maroon_dye");
        Play.use(Game.player);
        var ink = hold("minecraft:glow_ink_sac");
        Play.use(Game.player);
        assertEquals(new PlateAppearance(0, 1, 1, PlateTint.MAROON, true), plate.appearance());
        // Both start at 2, so a product of 1 means each lost exactly one.
        assertEquals(1, depot.method_7947() * ink.method_7947());
        for (var id : List.of("minecraft:sponge", "minecraft:wet_sponge")) {
            // Restyled before each sponge so both sponges act on the same tinted, glowing plate.
            plate.update(STYLED);
            var sponge = hold(id);
            Play.use(Game.player);
            // Sponges clear tint and glow and keep the first three values; the count check below
            // shows the sponge itself is not used up.
            assertEquals(new PlateAppearance(3, 2, 4, PlateTint.NONE, false), plate.appearance());
            assertEquals(2, sponge.method_7947(), id);
        }
        assertTrue(Game.world.particles > 0);
        // These counts are gathered by the host world over the whole test, across all four uses.
        assertEquals(2, Game.world.sounds);
    }

    @Test
    void creativeUnchangedClientAndNoEditRightUseNothing() {
        Game.start();
        Play.plate(PlateAppearance.DEFAULT);
        var dye = hold("minecraft:red_dye");
        Game.player.method_31549().field_7477 = true;
        // In creative mode the plate turns red but no dye is taken, as the final count of 2 shows.
        Play.use(Game.player);
        Game.player.method_31549().field_7477 = false;
        // A second red dye on the already red plate takes nothing.
        assertSame(class_1269.field_21466, Play.use(Game.player));
        assertEquals(2, dye.method_7947());
        var blue = hold("minecraft:blue_dye");
        // Taking away the edit right makes the blue dye use fail.
        Game.player.method_31549().field_7476 = false;
        assertSame(class_1269.field_5814, Play.use(Game.player));
        var clientDye = Play.hold(Game.clientPlayer, new class_1799(Play.item("minecraft:blue_dye"), 2));
        // A use from the client player returns field_5812 yet takes no dye and leaves the tint red
        // in both worlds.
        assertSame(class_1269.field_5812, Play.use(Game.clientPlayer));
        assertEquals(4, blue.method_7947() + clientDye.method_7947());
        assertEquals(PlateTint.RED, at(false).tint());
        assertEquals(PlateTint.RED, at(true).tint());
    }

    @Test
    void pickBlockGivesPlateWithItsAppearance() {
        Game.start();
        Play.plate(STYLED);
        var state = Game.world.method_8320(Play.POS);
        // The stack picked from the block must carry the same appearance as the plate that was
        // placed.
        assertEquals(STYLED, PlateStyle.appearance(state.method_26204().method_9574(Game.world, Play.POS, state)));
    }

    @Test
    void outlineIsFourteenSquareOneThickAgainstItsFace() {
        Game.start();
        var block = DravaRiaModBlocks.PLATE.get();
        var context = class_3726.method_16194();
        for (var facing : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) {
            for (var face : class_2738.values()) {
                var state = block.method_9564().method_11657(PlateBlock.FACING, facing).method_11657(PlateBlock.FACE, face);
                var shape = block.method_9530(state, Game.world, Play.POS, context);
                // Floor and ceiling plates are thin along Y; wall plates along their facing's
                // axis.
                var thin = face == class_2738.field_12471 ? facing.method_10166() : class_2350.class_2351.field_11052;
                // floor, or a wall facing +x/+z, lies on the low side
                var low = face == class_2738.field_12475 || face == class_2738.field_12471 && facing.method_10148() + facing.method_10165() > 0;
                for (var axis : class_2350.class_2351.values()) {
                    // Every other axis spans 1..15 pixels. The thin axis spans 0..1 on the low
                    // side, else 15..16; a wall facing south gives z 0..1, and one facing north
                    // gives z 15..16.
                    assertArrayEquals(axis != thin ? new double[] {1, 15} : low ? new double[] {0, 1} : new double[] {15, 16},
                            new double[] {shape.method_1091(axis) * 16, shape.method_1105(axis) * 16}, facing + " " + face);
                }
                // The outline has size, but the collision shape is empty.
                assertTrue(block.method_26159(state, Game.world, Play.POS, context).method_1110());
            }
        }
    }

    @Test
    void turnsFacingAndWaterloggedHoldsWater() {
        Game.start();
        var block = DravaRiaModBlocks.PLATE.get();
        var wall = block.method_9564().method_11657(PlateBlock.FACE, class_2738.field_12471);
        // From the wall state's default facing, rotating gives east and mirroring gives south.
        assertSame(wall.method_11657(PlateBlock.FACING, class_2350.field_11034), block.method_9598(wall, class_2470.field_11463));
        assertSame(wall.method_11657(PlateBlock.FACING, class_2350.field_11035), block.method_9569(wall, class_2415.field_11300));
        var wet = wall.method_11657(PlateBlock.WATERLOGGED, true);
        assertSame(class_3612.field_15910, wet.method_26227().method_15772());
        assertTrue(wet.method_26227().method_15771());
        assertTrue(wall.method_26227().method_15769());
        // A waterlogged plate still lets all light through.
        assertEquals(0, block.method_9505(wet, Game.world, Play.POS));
        var air = class_2246.field_10124.method_9564();
        assertSame(wall, block.method_9559(wall, class_2350.field_11033, air, Game.world, Play.POS, Play.BELOW));
        // Both states come back unchanged; the wet state also schedules a fluid tick at POS, and
        // the dry one schedules none, as the list below shows.
        assertSame(wet, block.method_9559(wet, class_2350.field_11033, air, Game.world, Play.POS, Play.BELOW));
        assertEquals(List.of(Play.POS), Game.world.fluidTicks);
    }

    @Test
    void changeReachesClientCopyAndItsRenderer() {
        Game.start();
        var plate = Play.plate(PlateAppearance.DEFAULT);
        // update reports a change here, and the client world's block entity and its render
        // attachment must follow it.
        assertTrue(plate.update(STYLED));
        assertEquals(STYLED, at(true));
        assertEquals(STYLED, Game.clientWorld.getBlockEntityRenderAttachment(Play.POS));
    }

    @Test
    void nbtRoundTripsAndMissingTagGivesDefault() {
        Game.start();
        var plate = Play.plate(STYLED);
        var loaded = new PlateBlockEntity(Play.POS, plate.method_11010());
        loaded.method_11014(plate.method_38244());
        assertEquals(STYLED, loaded.appearance());
        // Reading an empty tag resets the appearance to DEFAULT instead of keeping the one loaded
        // before.
        loaded.method_11014(new class_2487());
        assertEquals(PlateAppearance.DEFAULT, loaded.appearance());
    }
}
