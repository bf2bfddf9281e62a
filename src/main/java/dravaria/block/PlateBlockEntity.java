/*
 * Holds a plate's PlateAppearance for rendering, saving and client sync. update applies a new look
 * in this order: on the server it first writes GLOW and LIGHT into the block state, then stores
 * the look, bumps revision, marks the entity dirty and sends a block update. Loading from NBT also
 * bumps revision and, on the client, triggers a block update.
 */
package dravaria.block;

import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachmentBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import dravaria.PlateAppearance;
import dravaria.init.DravaRiaModData;

public final class PlateBlockEntity extends class_2586 implements RenderAttachmentBlockEntity {
	/**
	 * volatile, so a thread calling getRenderAttachmentData sees the most recently assigned
	 * appearance.
	 */
	private volatile PlateAppearance appearance = PlateAppearance.DEFAULT;
	/**
	 * Counts applied changes and loads. It is not written to NBT, so it starts at zero for each
	 * new entity.
	 */
	private long revision;

	@Override public Object getRenderAttachmentData() { return appearance; }

	public PlateBlockEntity(class_2338 pos, class_2680 state) {
		super(DravaRiaModData.PLATE.get(), pos, state);
	}

	public PlateAppearance appearance() { return appearance; }
	public long revision() { return revision; }

	public boolean update(PlateAppearance next) {
		// An equal appearance counts as success and leaves revision unchanged.
		if (appearance.equals(next)) return true;
		if (field_11863 != null && !field_11863.method_8608()) {
			class_2680 state = method_11010();
			// The state is rewritten only when GLOW or LIGHT differs. If that write with flags 3
			// fails, the method returns false before appearance or revision change.
			if ((state.method_11654(PlateBlock.GLOW) != next.glow()
					|| state.method_11654(PlateBlock.LIGHT) != next.light())
					&& !field_11863.method_8652(field_11867, state.method_11657(PlateBlock.GLOW, next.glow())
							.method_11657(PlateBlock.LIGHT, next.light()), 3)) {
				return false;
			}
		}
		appearance = next;
		revision++;
		method_5431();
		if (field_11863 != null) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
		return true;
	}

	@Override protected void method_11007(class_2487 nbt) {
		super.method_11007(nbt);
		nbt.method_10566("appearance", appearance.save());
	}

	@Override public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		// A missing "appearance" tag resets the plate to PlateAppearance.DEFAULT rather than
		// keeping the previous value.
		appearance = nbt.method_10545("appearance") ? PlateAppearance.load(nbt.method_10562("appearance")) : PlateAppearance.DEFAULT;
		revision++;
		if (field_11863 != null && field_11863.method_8608()) {
			field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
		}
	}

	/**
	 * Initial chunk data carries the full saved NBT, including the appearance tag.
	 */
	@Override public class_2487 method_16887() { return method_38244(); }
	public class_2622 getUpdatePacket() { return class_2622.method_38585(this); }
	@Override public class_2596 method_38235() { return getUpdatePacket(); }
}
