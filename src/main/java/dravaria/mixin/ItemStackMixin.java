/*
 * Passes the class_2487 argument of class_1799.method_7915 to LegacyPlateUpgrade.item before that
 * method's body runs.
 */
package dravaria.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dravaria.LegacyPlateUpgrade;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
	@Inject(method = "method_7915", at = @At("HEAD"))
	private static void dravaria$upgrade(class_2487 item, CallbackInfoReturnable<class_1799> callback) {
		LegacyPlateUpgrade.item(item);
	}
}
