// Host: the stand-in Fabric Loader. Reads fabric.mod.json from the classpath and creates the entrypoint classes.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.api.FabricLoader;

public final class Loader implements FabricLoader {
    public static final Loader INSTANCE = new Loader();

    static JsonObject json(String resource) {
        try (var reader = new InputStreamReader(Loader.class.getClassLoader().getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public Path getConfigDir() { return Path.of("config"); }

    @Override public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        var listed = json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(key);
        if (listed != null) for (var name : listed) {
            try {
                // This stub accepts only a class name with a public no-argument constructor.
                // Fabric Loader also accepts class::field and class::method references.
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    private Loader() {}
}
