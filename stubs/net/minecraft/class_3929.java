// Stand-in for Minecraft 1.20.1 HandledScreens: the screen provider per menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); }

    @SuppressWarnings("unchecked")
    static <M extends class_1703> void open(M handler, class_2561 title) {
        var client = class_310.method_1551();
        // An unregistered menu type throws here; Minecraft logs a warning and opens no screen.
        var screen = ((class_3930<M, ?>) PROVIDERS.get(handler.method_17358())).create(handler, client.field_1724.method_31548(), title);
        client.field_1724.field_7512 = handler;
        client.method_1507(screen);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }

    private class_3929() {}
}
