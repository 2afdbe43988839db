/*
 * Records the colour name, colour option and size name on a product from the colour key picked by
 * index. It looks that key up in inventorySkuMap, reads the option entries of the first SKU there,
 * and for each option scans every optionMap child whose image equals the key.
 */
package com.dalrizo.merchandise.sty_utils;

import com.google.gson.JsonElement;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;

import java.util.List;
import java.util.Map;

/**
 * 更新当前商品所选颜色和尺码
 * */
public class ColorSizeSelectUtils {
    public static void updateSelectedSku(STY_GoodListDataDTO currentGoods,List<String> colorKeys,int currentSelectColorIndex) {
        // Returns without changes when the key has no SKU entry; the index must be valid for
        // colorKeys, and the SKU list is read at position 0 without a size check.
        if(currentGoods.inventorySkuMap.get(colorKeys.get(currentSelectColorIndex)) == null)return;
            // 遍历找到每个颜色，并更新当前商品的颜色和尺寸
            for (Map.Entry<String, JsonElement> entry : currentGoods.inventorySkuMap.get(colorKeys.get(currentSelectColorIndex)).get(0).options.entrySet()) {
                // Each option value is parsed again from its JSON text into
                // STY_GoodListSkusOptionsDTO.
                STY_GoodListSkusOptionsDTO tempOption = STY_JsonUtils.StringToObject(entry.getValue().toString(),STY_GoodListSkusOptionsDTO.class);
                for(STY_GoodListOptionMapDTO tempmap:currentGoods.optionMap){
                    for(STY_GoodListOptionMapDTO.ChildDTO child:tempmap.child){
                        // Matching is by image, so colorName and childDTO end up from the last
                        // group and child whose image equals the key.
                        if(colorKeys.get(currentSelectColorIndex).equals(child.image)){
                            currentGoods.colorName = tempmap.name;
                            currentGoods.childDTO = child;
                            if("Size".equals(tempOption.key)){
                                currentGoods.sizeName = tempOption.value_name;
                                // The break leaves only the child loop and the outer loops go on,
                                // so a later Size option overwrites sizeName; if no option has the
                                // key Size, sizeName keeps its earlier value.
                                break;
                            }
                        }
                    }
                }
            }

    }
}
