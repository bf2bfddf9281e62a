// Stand-in for Fabric API's ModelModifier.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_7775;

public interface ModelModifier {
    @FunctionalInterface
    interface AfterBake {
        class_1087 modifyModelAfterBake(class_1087 model, Context context);

        interface Context {
            class_2960 id();
            class_7775 baker();
        }
    }
}
