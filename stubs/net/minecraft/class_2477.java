// Stand-in for Minecraft 1.20.1 Language: en_us from every assets/*/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    /**
     * Builds the map once and keeps it; Minecraft's Language also has setInstance to replace it.
     */
    public static class_2477 method_10517() {
        if (instance == null) instance = new class_2477();
        return instance;
    }

    private class_2477() {
        try {
            for (var roots = class_2477.class.getClassLoader().getResources("assets"); roots.hasMoreElements(); ) {
                var url = roots.nextElement();
                // Skips any assets root not on the file system, such as one inside a jar.
                if (!url.getProtocol().equals("file")) continue;
                for (File namespace : Path.of(url.toURI()).toFile().listFiles()) {
                    var file = new File(namespace, "lang/en_us.json");
                    if (file.isFile()) try (var reader = new FileReader(file)) {
                        translations.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public String method_48307(String key) { return translations.getOrDefault(key, key); }
}
