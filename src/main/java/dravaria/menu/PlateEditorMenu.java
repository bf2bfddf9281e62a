/*
 * Editor menu for one placed plate. The server constructor snapshots the block state, the block
 * entity and its revision. The client constructor rebuilds the position and appearance from the
 * opening data written by openBlock. Six synced data values carry the appearance to the client,
 * and every owner inventory slot is mirrored as an inert off-screen slot so inventory contents are
 * synced for count(). Edits go through applyVisuals, which rechecks the snapshot, cost and
 * permission, updates the block entity, charges materials and refreshes the snapshot.
 */
package dravaria.menu;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_3919;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import dravaria.PlateAppearance;
import dravaria.PlateStyle;
import dravaria.PlateTint;
import dravaria.DravaRiaMod;
import dravaria.VisualCost;
import dravaria.block.PlateBlockEntity;

public final class PlateEditorMenu
        extends class_1703
{
    public static final class_3917<PlateEditorMenu>TYPE=class_2378.method_10230(
            class_7923.field_41187,
            DravaRiaMod.id("plate_editor_v5"),
            new ExtendedScreenHandlerType<>(PlateEditorMenu::new));

    public static void init(){} // NOSONAR

    /**
     * Indices: 0 symbol, 1 frame, 2 tint ordinal, 3 glow as 0 or 1, 4 background, 5 light. This
     * order differs from the PlateAppearance constructor's argument order, so the accessors and
     * syncAppearance must agree on it.
     */
    private final class_3919 data=new class_3919(6);
    private final class_1657 owner;
    private final class_1937 level;
    private final class_2338 pos;
    private final class_2350 hitFace;
    /**
     * Keeps the symbol and frame as they were when the menu opened, while symbol() and frame()
     * follow the synced edits.
     */
    private final int initialSymbol;
    private final int initialFrame;
    /**
     * Snapshot taken on the server at opening and refreshed after each applied edit. It stays null
     * on the client, where method_7597 returns before using it.
     */
    private class_2680 expectedState;
    private PlateBlockEntity expectedEntity;
    /**
     * If the block entity's revision moves away from this value through any change other than this
     * menu's own, method_7597 fails.
     */
    private long expectedRevision;

    /** Client-side constructor, built from the screen opening data. */
    public PlateEditorMenu(int id,class_1661 inventory,class_2540 buffer)
    {
        super(TYPE,id);
        this.owner=inventory.field_7546;
        this.level=owner.method_37908();
        // These reads must follow the order openBlock writes: position first, then the fields in
        // the order PlateAppearance.write emits them.
        this.pos=buffer.method_10811();
        // A fixed placeholder face; only applyVisuals reads hitFace.
        this.hitFace=class_2350.field_11036;

        int symbol=buffer.method_10816();
        int frame=buffer.method_10816();
        int background=buffer.method_10816();
        int tint=buffer.method_10816();
        // Clamps the tint ordinal into range: -3 gives index 0, and any value at or past the tint
        // count gives the last tint, so a bad value cannot index outside values().
        PlateAppearance appearance=new PlateAppearance(symbol,frame,background,
                PlateTint.values()[Math.max(0,Math.min(tint,PlateTint.values().length-1))],
                buffer.readBoolean(),buffer.method_10816());

        this.initialSymbol=appearance.symbol();
        this.initialFrame=appearance.frame();
        syncAppearance(appearance);
        // Both constructors add the slots and then the data in the same order, so client and
        // server menus line up slot for slot and value for value.
        addInventorySyncSlots(inventory);
        method_17360(data);
    }

    private PlateEditorMenu(int id,class_1661 inventory,class_2338 pos,class_2350 face)
    {
        super(TYPE,id);
        this.owner=inventory.field_7546;
        this.level=owner.method_37908();
        this.pos=pos.method_10062();
        this.hitFace=face;
        this.expectedState=level.method_8320(pos);
        // The cast relies on openBlock having already checked that a PlateBlockEntity is at pos.
        this.expectedEntity=(PlateBlockEntity)level.method_8321(pos);
        this.expectedRevision=expectedEntity.revision();
        PlateAppearance appearance=expectedEntity.appearance();
        this.initialSymbol=appearance.symbol();
        this.initialFrame=appearance.frame();
        syncAppearance(appearance);
        addInventorySyncSlots(inventory);
        method_17360(data);
    }

    public static void openBlock(class_3222 player,class_2338 pos,class_2350 face)
    {
        // Returns without opening when the player fails method_7294 or method_8505, or passes
        // method_7325, or when pos holds no PlateBlockEntity.
        if(!player.method_7294()||player.method_7325()||!player.method_37908().method_8505(player,pos))return;
        if(!(player.method_37908().method_8321(pos) instanceof PlateBlockEntity plate))return;

        player.method_17355(new ExtendedScreenHandlerFactory(){
            @Override public class_1703 createMenu(int id,class_1661 inventory,class_1657 owner)
            {
                return new PlateEditorMenu(id,inventory,pos,face);
            }
            @Override public class_2561 method_5476()
            {
                return class_2561.method_43471("screen.sign_plates.editor");
            }
            @Override public void writeScreenOpeningData(class_3222 server,class_2540 buffer)
            {
                // Writes the position and then the plate's current appearance; the client
                // constructor reads them back in this order.
                buffer.method_10807(pos);
                PlateAppearance.write(buffer,plate.appearance());
            }
        });
    }

    public int initialSymbol(){return initialSymbol;}
    public int initialFrame(){return initialFrame;}
    public int symbol(){return data.method_17390(0);}
    public int frame(){return data.method_17390(1);}
    public int background(){return data.method_17390(4);}
    /**
     * Clamped the same way as in the client constructor, so a stray synced value still maps to a
     * real tint.
     */
    public PlateTint tint(){return PlateTint.values()[Math.max(0,Math.min(data.method_17390(2),PlateTint.values().length-1))];}
    /**
     * Any nonzero value counts as glowing.
     */
    public boolean glow(){return data.method_17390(3)!=0;}
    public int light(){return data.method_17390(5);}

    public PlateAppearance appearance()
    {
        // Rebuilds the appearance from the synced values, so on the client it shows the latest
        // edit the server applied.
        return new PlateAppearance(symbol(),frame(),background(),tint(),glow(),light());
    }

    private void syncAppearance(PlateAppearance appearance)
    {
        data.method_17391(0,appearance.symbol());
        data.method_17391(1,appearance.frame());
        data.method_17391(2,appearance.tint().ordinal());
        data.method_17391(3,appearance.glow()?1:0);
        data.method_17391(4,appearance.background());
        data.method_17391(5,appearance.light());
    }

    public int count(class_1792 item)
    {
        // Counts the owner's inventory through PlateStyle.count; on the client those contents come
        // from the mirrored slots.
        return PlateStyle.count(owner,item);
    }

    public int dyeCount(PlateTint tint)
    {
        return count(PlateStyle.dye(tint));
    }

    public int glowCount()
    {
        return count(class_1802.field_28410);
    }

    private void addInventorySyncSlots(class_1661 inventory)
    {
        // Adds one slot per inventory index at -1000,-1000. Each slot refuses method_7682,
        // method_7680 and method_7674, so it only carries contents to the client.
        for(int i=0;i<inventory.method_5439();i++)
        {
            method_7621(new class_1735(inventory,i,-1000,-1000)
            {
                @Override public boolean method_7682(){return false;}
                @Override public boolean method_7680(class_1799 stack){return false;}
                @Override public boolean method_7674(class_1657 player){return false;}
            });
        }
    }

    /**
     * Ignores every slot action, so nothing can be moved through this menu.
     */
    @Override
    public void method_7593(int slot,int button,class_1713 type,class_1657 player)
    {
    }

    @Override
    public boolean method_7604(class_1657 player,int id)
    {
        return false;
    }

    @Override
    public class_1799 method_7601(class_1657 player,int slot) // NOSONAR - inert virtual slots
    {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        // Always true on the client. On the server the menu stays valid only while the same owner
        // meets the player checks and the block state, block entity object and revision still
        // match the snapshot. The method_8505 check must also pass, and method_5707 to the point
        // built from pos must be at most 64.
        if(level.method_8608())return true;
        return player==owner&&player.method_37908()==level&&player.method_5805()&&!player.method_7325()&&
               player.method_7294()&&level.method_22340(pos)&&level.method_8320(pos)==expectedState&&
               level.method_8321(pos)==expectedEntity&&expectedEntity.revision()==expectedRevision&&
               level.method_8505(player,pos)&&player.method_5707(class_243.method_24953(pos))<=64.0;
    }

    private boolean affordable(class_1657 player,List<VisualCost.Material>costs)
    {
        // field_7477 skips the material check entirely. Otherwise every material must be present
        // in at least its amount, and an empty cost list passes.
        return player.method_31549().field_7477||
               costs.stream().allMatch(cost->count(cost.item())>=cost.amount());
    }

    /**
     * Validates and applies a visual change on the server, charging its material cost.
     * The use-block event is fired first so that other handlers can veto the change.
     */
    public boolean applyVisuals(class_1657 player,PlateAppearance next)
    {
        // Returns false when the player is not a class_3222, the player's open menu is not this
        // one, or method_7597 fails.
        if(!(player instanceof class_3222 server)||
           player.field_7512!=this||!method_7597(player))return false;

        PlateAppearance current=expectedEntity.appearance();
        // An unchanged appearance counts as success without firing the event or charging anything.
        if(current.equals(next))return true;

        // Reject unknown light options and tints that have no dye.
        if(next.light()!=current.light()&&!PlateAppearance.isLightOption(next.light()))return false;
        // Both checks apply only when that field actually changes, so a plate already holding such
        // a light or tint can still have its other fields edited.
        if(next.tint()!=current.tint()&&next.tint()!=PlateTint.NONE&&
           PlateStyle.dye(next.tint())==class_1802.field_8162)return false;

        List<VisualCost.Material>costs=VisualCost.between(current,next);
        // Affordability is checked before the event fires, so an edit that cannot be paid for
        // never reaches other handlers.
        if(!affordable(player,costs))return false;

        // Fires the use-block event for a main-hand use at the point built from pos, on hitFace.
        // Only field_5814 counts as a refusal; any other result lets the edit continue.
        class_1269 permission=UseBlockCallback.EVENT.invoker().interact(
                player,level,class_1268.field_5808,
                new class_3965(class_243.method_24953(pos),hitFace,pos,false));
        if(permission==class_1269.field_5814)
        {
            // On refusal the player sees the denied message and method_7346 is called before
            // returning false.
            player.method_7353(class_2561.method_43471("screen.sign_plates.denied"),true);
            server.method_7346();
            return false;
        }

        // Validity and cost are checked again after the event because handlers may have changed
        // the world or the inventory. If update returns false, the method also stops before any
        // material is taken.
        if(!method_7597(player)||!affordable(player,costs)||!expectedEntity.update(next))return false;
        // Refreshes the snapshot so this menu's own edit does not make method_7597 fail on the
        // next check.
        expectedState=level.method_8320(pos);
        expectedRevision=expectedEntity.revision();

        // Materials are charged only after the update succeeded, with one PlateStyle.consume call
        // per unit; a cost of 3 of one item makes three calls.
        if(!player.method_31549().field_7477)
            for(VisualCost.Material cost:costs)
                for(int i=0;i<cost.amount();i++)
                    PlateStyle.consume(player,cost.item());

        // The new appearance goes into the synced data, and then method_7623 runs on this menu and
        // on field_7498 after the inventory has changed.
        syncAppearance(next);
        method_7623();
        player.field_7498.method_7623();
        server.method_17356(class_3417.field_17710,class_3419.field_15245,1,1);
        return true;
    }
}
