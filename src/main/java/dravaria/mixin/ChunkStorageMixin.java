/*
 * Passes each class_2487 returned by class_3977.method_17907 to LegacyPlateUpgrade.chunk before
 * the caller gets it.
 */
package dravaria.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_3977;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dravaria.LegacyPlateUpgrade;

@Mixin(class_3977.class)
public abstract class ChunkStorageMixin {
	@Inject(method = "method_17907", at = @At("RETURN"))
	private void dravaria$upgrade(CallbackInfoReturnable<class_2487> callback) {
		// The return value is never replaced, so callers still receive the same object.
		LegacyPlateUpgrade.chunk(callback.getReturnValue());
	}
}
