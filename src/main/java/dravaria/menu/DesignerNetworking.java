/*
 * Registers the server receiver for designer edits. Each packet carries a menu id followed by a
 * PlateAppearance, both read inside the callback. The edit is applied on the server thread only if
 * the player's open menu is a PlateEditorMenu with that id.
 */
package dravaria.menu;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import dravaria.PlateAppearance;
import dravaria.DravaRiaMod;

public final class DesignerNetworking
{
    public static final class_2960 EDIT=DravaRiaMod.id("designer5_visuals");

    public static void init()
    {
        ServerPlayNetworking.registerGlobalReceiver(EDIT,(server,player,handler,buffer,sender)->{
            int id=buffer.method_10816();
            PlateAppearance next=PlateAppearance.read(buffer);
            server.execute(()->{
                // A mismatched id means the menu the packet targeted is no longer open, so the
                // edit is dropped silently; applyVisuals does all other validation.
                if(player.field_7512 instanceof PlateEditorMenu menu&&menu.field_7763==id)
                    menu.applyVisuals(player,next);
            });
        });
    }
}
