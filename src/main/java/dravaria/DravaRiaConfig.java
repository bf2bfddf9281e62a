/*
 * Keeps two client flags in static fields and mirrors them to sign_plates.properties in the Fabric
 * config directory. The setters change memory only: a change lasts past a restart only once save
 * writes it, and load replaces memory with what the file says.
 */
package dravaria;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** Client settings, kept in sign_plates.properties in the config folder. Both are on by default. */
public final class DravaRiaConfig {
    private static boolean showTooltips = true;
    private static boolean vanillaGui = true;

    private DravaRiaConfig() {}

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("sign_plates.properties");
    }

    /** A missing or unreadable file, or a value other than false, leaves the default. */
    public static void load() {
        // Resetting first means a failed read leaves true for both, not whatever a setter left
        // behind.
        showTooltips = true;
        vanillaGui = true;
        var properties = new Properties();
        try (var in = Files.newInputStream(file())) {
            properties.load(in);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        // Only the exact string "false" turns a flag off; a missing key, "FALSE" or "no" leave it
        // on.
        showTooltips = !"false".equals(properties.getProperty("showTooltips"));
        vanillaGui = !"false".equals(properties.getProperty("vanillaGui"));
    }

    public static void save() {
        var properties = new Properties();
        properties.setProperty("showTooltips", Boolean.toString(showTooltips));
        properties.setProperty("vanillaGui", Boolean.toString(vanillaGui));
        try {
            // The directory is created first because opening the output stream fails if the config
            // folder doesn't exist yet.
            Files.createDirectories(file().getParent());
            try (var out = Files.newOutputStream(file())) {
                properties.store(out, "Sign Plates client settings");
            }
        } catch (IOException e) {
            DravaRiaMod.LOGGER.warn("Could not save {}", file(), e);
        }
    }

    public static boolean showTooltips() {
        return showTooltips;
    }

    public static void setShowTooltips(boolean value) {
        showTooltips = value;
    }

    public static boolean vanillaGui() {
        return vanillaGui;
    }

    public static void setVanillaGui(boolean value) {
        vanillaGui = value;
    }
}
