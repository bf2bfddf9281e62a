/*
 * Shows two client options, tooltips and designer theme, as toggle buttons whose labels are read
 * back from DravaRiaConfig after every change, plus Reset and Done. Each click writes straight to
 * DravaRiaConfig. Writing to disk and returning to the parent screen both happen in method_25419,
 * which Done also calls, so every way of closing goes through the same save.
 */
package dravaria.client;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

import dravaria.DravaRiaConfig;

/** Client-only options opened from Mod Menu; changes are saved immediately when closed. */
public final class DravaRiaConfigScreen extends class_437 {
    /**
     * The screen that method_25419 reopens once the settings are saved.
     */
    private final class_437 parent;
    /**
     * The two toggles are kept as fields so that Reset can relabel them after changing the values.
     */
    private class_4185 tooltips;
    private class_4185 theme;

    public DravaRiaConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Sign Plates Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Centres a 220-pixel column. The top is held at 55 or lower on the screen, so the buttons
        // never overlap the title drawn above; a 240-high window gives 240/2 - 30 = 90.
        int x = field_22789 / 2 - 110;
        int y = Math.max(55, field_22790 / 2 - 30);
        // The handler flips the stored value first and then rebuilds the label from the new value,
        // so the text always shows what is stored.
        tooltips = method_37063(class_4185.method_46430(tooltipLabel(), b -> {
            DravaRiaConfig.setShowTooltips(!DravaRiaConfig.showTooltips());
            b.method_25355(tooltipLabel());
        }).method_46434(x, y, 220, 20).method_46431());
        tooltips.method_47400(class_7919.method_47407(class_2561.method_43470("Show the Shift hint and extra plate instructions.")));

        theme = method_37063(class_4185.method_46430(themeLabel(), b -> {
            DravaRiaConfig.setVanillaGui(!DravaRiaConfig.vanillaGui());
            b.method_25355(themeLabel());
        }).method_46434(x, y + 26, 220, 20).method_46431());
        theme.method_47400(class_7919.method_47407(class_2561.method_43470("Vanilla uses classic Minecraft panels. Dark keeps the original designer appearance. This setting only affects your client.")));

        // Reset turns both options back on but only relabels the buttons. The values reach disk
        // when the screen closes.
        method_37063(class_4185.method_46430(class_2561.method_43470("Reset to Defaults"), b -> {
            DravaRiaConfig.setShowTooltips(true);
            DravaRiaConfig.setVanillaGui(true);
            tooltips.method_25355(tooltipLabel());
            theme.method_25355(themeLabel());
        }).method_46434(x, y + 56, 108, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(x + 112, y + 56, 108, 20).method_46431());
    }

    private class_2561 tooltipLabel() {
        return class_2561.method_43470("Item Tooltips: " + (DravaRiaConfig.showTooltips() ? "ON" : "OFF"));
    }

    private class_2561 themeLabel() {
        return class_2561.method_43470("Designer Theme: " + (DravaRiaConfig.vanillaGui() ? "Vanilla" : "Dark"));
    }

    @Override
    public void method_25419() { DravaRiaConfig.save(); field_22787.method_1507(parent); }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        method_25420(graphics);
        super.method_25394(graphics, mouseX, mouseY, delta);
        // The title and subtitle sit 77 and 57 pixels above the centre, with floors of 20 and 36
        // so they stay on screen in short windows.
        graphics.method_27534(field_22793, field_22785, field_22789 / 2,
                Math.max(20, field_22790 / 2 - 77), 0xFFFFFFFF);
        graphics.method_25300(field_22793, "Client-side settings",
                field_22789 / 2, Math.max(36, field_22790 / 2 - 57), 0xFFB0B0B0);
    }
}
