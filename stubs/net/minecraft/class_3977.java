// Stand-in for Minecraft 1.20.1 VersionedChunkStorage: the chunk tag upgrade, then the RETURN injections.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_3977 {
    public class_2487 method_17907(class_2487 nbt) {
        var callback = new CallbackInfoReturnable<>("method_17907", true, nbt);
        host.Mixins.inject(class_3977.class, "method_17907", "RETURN", callback);
        return callback.getReturnValue();
    }
}
