package dravaria.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Mod Menu entry point that opens the configuration screen. */
public final class DravaRiaModMenu implements ModMenuApi {
    /**
     * The constructor reference takes the current screen, which becomes the parent to return to on
     * close.
     */
    @Override public ConfigScreenFactory<?> getModConfigScreenFactory() { return DravaRiaConfigScreen::new; }
}
