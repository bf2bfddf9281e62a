/*
 * Plate block item whose name, placement and tooltip depend on the PlateAppearance stored on the
 * stack. Symbol 0 is treated as a blank plate: it gets the generic name and editing hints. Every
 * other symbol gets a per-symbol name key and an origin hint. On placement the stack's appearance
 * is copied onto the new block entity.
 */
package dravaria.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import dravaria.PlateAppearance;
import dravaria.PlateCatalog;
import dravaria.PlateStyle;
import dravaria.DravaRiaConfig;
import dravaria.block.PlateBlockEntity;

public class SignPlateBlockItem
        extends class_1747
{
    public SignPlateBlockItem(class_2248 block,class_1792.class_1793 properties)
    {
        super(block,properties);
    }

    @Override
    public class_2561 method_7864(class_1799 stack)
    {
        int symbol=PlateStyle.appearance(stack).symbol();
        // Builds the translation key from the catalog entry, so a symbol whose catalog name is N
        // yields block.sign_plates.plate_N.
        return class_2561.method_43471(symbol==0?"block.sign_plates.sign_plate":"block.sign_plates.plate_"+PlateCatalog.SYMBOLS.get(symbol));
    }

    @Override
    public class_1269 method_7712(class_1750 context)
    {
        // Read before the super call runs placement, so the value comes from the stack as it was
        // when used.
        PlateAppearance appearance=PlateStyle.appearance(context.method_8041());
        class_1269 result=super.method_7712(context);
        // The appearance is written only when the result passes method_23665, the level is not
        // method_8608, and the block entity at the context position is a PlateBlockEntity;
        // otherwise the plate keeps whatever it was created with.
        if(result.method_23665()&&!context.method_8045().method_8608()&&
           context.method_8045().method_8321(context.method_8037()) instanceof PlateBlockEntity plate)
        {
            plate.update(appearance);
        }

        return result;
    }

    @Override
    public void method_7851(class_1799 stack,class_1937 level,List<class_2561> tooltip,class_1836 flag)
    {
        super.method_7851(stack,level,tooltip,flag);
        // With tooltips turned off in the config, only the base tooltip lines remain.
        if(!DravaRiaConfig.showTooltips())return;

        // Unless method_25442 passes, only the single hold-shift hint is added and the details
        // below are withheld.
        if(!class_437.method_25442())
        {
            tooltip.add(class_2561.method_43471("tooltip.sign_plates.hold_shift").method_27692(class_124.field_1065));
            return;
        }

        // Uses the same symbol-0 rule as method_7864 to decide between the blank hints and the
        // origin hint.
        boolean blank=PlateStyle.appearance(stack).symbol()==0;
        if(blank)
        {
            tooltip.add(class_2561.method_43471("tooltip.sign_plates.blank_edit").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("tooltip.sign_plates.blank_style").method_27692(class_124.field_1080));
        }
        else
        {
            tooltip.add(class_2561.method_43471("tooltip.sign_plates.symbol_origin").method_27692(class_124.field_1080));
        }
    }
}
