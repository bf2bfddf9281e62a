// Stand-in for Fabric Loader's FabricLoader; the host's loader answers.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

public interface FabricLoader {
    static FabricLoader getInstance() { return host.Loader.INSTANCE; }

    Path getConfigDir();
    <T> List<T> getEntrypoints(String key, Class<T> type);
}
