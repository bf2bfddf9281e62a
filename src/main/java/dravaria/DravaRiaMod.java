/*
 * Mod entry point. onInitialize loads the config, then calls the init hooks for data, blocks,
 * items, tabs, the plate editor menu and designer networking, in that fixed order. id() builds
 * identifiers under the MODID namespace.
 */
package dravaria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dravaria.init.DravaRiaModBlocks;
import dravaria.init.DravaRiaModData;
import dravaria.init.DravaRiaModItems;
import dravaria.init.DravaRiaModTabs;
import dravaria.menu.DesignerNetworking;
import dravaria.menu.PlateEditorMenu;

public final class DravaRiaMod implements ModInitializer {
	public static final String MODID = "sign_plates";
	public static final String MOD_ID = MODID;
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	public static class_2960 id(String path) {
		return new class_2960(MODID, path);
	}

	@Override public void onInitialize() {
		DravaRiaConfig.load();
		DravaRiaModData.init();
		DravaRiaModBlocks.init();
		DravaRiaModItems.init();
		DravaRiaModTabs.init();
		PlateEditorMenu.init();
		DesignerNetworking.init();
	}
}
