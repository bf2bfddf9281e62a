/*
 * Defines a plate block whose visible look is stored in a PlateBlockEntity. The block state
 * carries only placement (FACING, FACE), WATERLOGGED, and the GLOW and LIGHT values that set the
 * emitted light. Using the plate with a sponge, the glow item or a tint item builds a new
 * PlateAppearance and hands it to PlateBlockEntity.update on the server, which also copies GLOW
 * and LIGHT into the state. Any other use opens the PlateEditorMenu. Shape, placement, rotation
 * and water handling all depend on FACE and FACING.
 */
package dravaria.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import dravaria.PlateAppearance;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.menu.PlateEditorMenu;

public class PlateBlock extends class_2248 implements class_3737, class_2343 {
	public static final class_2753 FACING = class_2383.field_11177;
	public static final class_2754<class_2738> FACE = class_2341.field_11007;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;
	/**
	 * Mirrors PlateAppearance.light() within the range 0 to 15, and the constructor's light
	 * function reads it, so the block emits exactly this level.
	 */
	public static final class_2758 LIGHT = class_2758.method_11867("light", 0, 15);
	public static final class_2746 GLOW = class_2746.method_11825("glow");

	public PlateBlock() {
		// Luminance comes straight from the LIGHT property. The predicate passed to method_26236
		// returns false for every state.
		super(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_9629(0.5F, 6.0F).method_22488()
				.method_9631(state -> state.method_11654(LIGHT)).method_26236((state, level, pos) -> false));
		method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043)
				.method_11657(FACE, class_2738.field_12471).method_11657(WATERLOGGED, false).method_11657(GLOW, false).method_11657(LIGHT, 0));
	}

	@Override public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new PlateBlockEntity(pos, state);
	}

	@Override public class_1799 method_9574(class_1922 level, class_2338 pos, class_2680 state) {
		// The picked stack reproduces the plate's stored look, falling back to
		// PlateAppearance.DEFAULT when no PlateBlockEntity is present at pos.
		return PlateStyle.stack(level.method_8321(pos) instanceof PlateBlockEntity plate
				? plate.appearance() : PlateAppearance.DEFAULT);
	}

	@Override public boolean method_9579(class_2680 state, class_1922 reader, class_2338 pos) {
		// True only when the state holds no fluid, so a waterlogged plate returns false.
		return state.method_26227().method_15769();
	}

	@Override public int method_9505(class_2680 state, class_1922 worldIn, class_2338 pos) { return 0; }

	@Override public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	@Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Each box is a 14 by 14 panel one unit thick, inset one unit from the edges. The boxes
		// for FACE field_12475 (y 0..1) and field_12473 (y 15..16) ignore FACING. For field_12471
		// the panel sits against one side: for example, FACING field_11043 gives z 15..16 and
		// field_11034 gives x 0..1.
		return switch (state.method_11654(FACING)) {
			case field_11043 -> switch (state.method_11654(FACE)) {
				case field_12475 -> method_9541(1, 0, 1, 15, 1, 15);
				case field_12471 -> method_9541(1, 1, 15, 15, 15, 16);
				case field_12473 -> method_9541(1, 15, 1, 15, 16, 15);
			};
			case field_11034 -> switch (state.method_11654(FACE)) {
				case field_12475 -> method_9541(1, 0, 1, 15, 1, 15);
				case field_12471 -> method_9541(0, 1, 1, 1, 15, 15);
				case field_12473 -> method_9541(1, 15, 1, 15, 16, 15);
			};
			case field_11039 -> switch (state.method_11654(FACE)) {
				case field_12475 -> method_9541(1, 0, 1, 15, 1, 15);
				case field_12471 -> method_9541(15, 1, 1, 16, 15, 15);
				case field_12473 -> method_9541(1, 15, 1, 15, 16, 15);
			};
			// Any other FACING value puts the field_12471 panel at z 0..1.
			default -> switch (state.method_11654(FACE)) {
				case field_12475 -> method_9541(1, 0, 1, 15, 1, 15);
				case field_12471 -> method_9541(1, 1, 0, 15, 15, 1);
				case field_12473 -> method_9541(1, 15, 1, 15, 16, 15);
			};
		};
	}

	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		// Every property set in the constructor's default state must be registered here, or
		// building that default state fails.
		builder.method_11667(FACING, FACE, WATERLOGGED, GLOW, LIGHT);
	}

	@Override public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
			class_1268 hand, class_3965 hit) {
		class_1799 stack = player.method_5998(hand);
		// Returns field_5814 without changing anything when method_7294 fails or method_8505
		// denies the player at pos.
		if (!player.method_7294() || !level.method_8505(player, pos)) return class_1269.field_5814;
		if (!(level.method_8321(pos) instanceof PlateBlockEntity plate)) return class_1269.field_5814;
		PlateAppearance current = plate.appearance();
		// Either of two items counts as a sponge, which clears tint, glow and light in one use.
		boolean sponge = stack.method_31574(class_1802.field_8535) || stack.method_31574(class_1802.field_8554);
		// Tint comes from PlateTint.fromItem first, then from a dye item's color only if fromItem
		// found nothing.
		PlateTint tint = PlateTint.fromItem(stack);
		if (tint == PlateTint.NONE && stack.method_7909() instanceof class_1769 dye) {
			tint = PlateTint.fromDyeColor(dye.method_7802());
		}
		// Only a sponge, the glow item field_28410 or a tint item changes the plate directly.
		// Anything else, including an empty hand, takes the useWithoutItem path.
		if (!sponge && !stack.method_31574(class_1802.field_28410) && tint == PlateTint.NONE) {
			return useWithoutItem(state, level, pos, player, hit);
		}
		// Worked case: a tint item used on a glowing plate keeps symbol, frame, background, glow
		// and light and swaps only the tint. The glow item sets glow to true and keeps the current
		// tint.
		PlateAppearance next = new PlateAppearance(current.symbol(), current.frame(), current.background(),
				sponge ? PlateTint.NONE : tint == PlateTint.NONE ? current.tint() : tint,
				sponge ? false : stack.method_31574(class_1802.field_28410) || current.glow(), sponge ? 0 : current.light());
		// Returns field_21466 without consuming anything when the held item would leave the
		// appearance unchanged.
		if (current.equals(next)) return class_1269.field_21466;
		// Only the server applies the change and consumes an item, and only after update returns
		// true. The client still returns field_5812 below.
		if (!level.method_8608() && plate.update(next)) {
			// Sponges are never consumed. Other items lose one unless the flag
			// method_31549().field_7477 is set.
			if (!sponge && !player.method_31549().field_7477) stack.method_7934(1);
			if (sponge && level instanceof class_3218 server) {
				// Particles spawn just off the clicked face, at the hit point moved 0.04 along
				// that side's normal.
				class_243 point = hit.method_17784().method_1019(class_243.method_24954(hit.method_17780().method_10163()).method_1021(0.04));
				server.method_14199(class_2398.field_11202, point.field_1352, point.field_1351, point.field_1350, 8, 0.12, 0.12, 0.12, 0.02);
				level.method_8396(null, pos, class_3417.field_14737, class_3419.field_15245, 0.45F, 1.2F);
			}
		}
		return class_1269.field_5812;
	}

	private class_1269 useWithoutItem(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		// A player who is sneaking gets field_5811.
		if (player.method_5715()) return class_1269.field_5811;
		if (!player.method_7294() || !level.method_8505(player, pos)) return class_1269.field_5814;
		// Only a class_3222 opens the editor. Any other player gets just the sided result from
		// method_29236.
		if (player instanceof class_3222 serverPlayer) {
			PlateEditorMenu.openBlock(serverPlayer, pos, hit.method_17780());
		}
		return class_1269.method_29236(level.method_8608());
	}

	@Override public class_2680 method_9605(class_1750 context) {
		// The plate starts waterlogged only when the fluid at the target position is exactly
		// class_3612.field_15910.
		boolean waterlogged = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
		// A clicked side on axis field_11052 gives FACE field_12473 for side field_11033 and
		// field_12475 otherwise. For field_12475, FACING is the opposite of method_8042.
		if (context.method_8038().method_10166() == class_2350.class_2351.field_11052) {
			class_2738 attachFace = context.method_8038() == class_2350.field_11033 ? class_2738.field_12473 : class_2738.field_12475;
			class_2350 facing = attachFace == class_2738.field_12475 ? context.method_8042().method_10153() : context.method_8042();
			return super.method_9605(context).method_11657(FACE, attachFace)
					.method_11657(FACING, facing).method_11657(WATERLOGGED, waterlogged);
		}
		// Any other clicked side gives FACE field_12471 and uses that side as FACING.
		return super.method_9605(context).method_11657(FACE, class_2738.field_12471)
				.method_11657(FACING, context.method_8038()).method_11657(WATERLOGGED, waterlogged);
	}

	@Override public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Only FACING rotates; FACE is kept as it is.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		// Mirroring is applied as the rotation that the mirror gives the current FACING.
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	@Override public class_3610 method_9545(class_2680 state) {
		// A waterlogged plate reports class_3612.field_15910 from method_15729(false).
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override public class_2680 method_9559(class_2680 state, class_2350 facing, class_2680 facingState, class_1936 world,
			class_2338 currentPos, class_2338 facingPos) {
		if (state.method_11654(WATERLOGGED)) {
			// While waterlogged, each neighbor change schedules a water tick at water's own rate.
			world.method_39281(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, facing, facingState, world, currentPos, facingPos);
	}
}
