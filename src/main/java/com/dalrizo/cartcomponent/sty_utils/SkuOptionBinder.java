/*
 * Fills in a cart product's selected colour, colour child and size for the picture at `position`.
 * The picture string is the key into `inventorySkuMap`, and an unknown picture returns without
 * changes. The first SKU's options are then scanned: any `optionMap` child whose image equals the
 * picture sets `colorName` and `childDTO`, and `sizeName` is set when the current option's key is
 * "Size".
 */
package com.dalrizo.cartcomponent.sty_utils;

import com.google.gson.JsonElement;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;

import java.util.List;
import java.util.Map;

public class SkuOptionBinder {

    public static void bindSelectedOption(STY_CartPreferential.ProductsDTO item, List<String> pictures, int position) {
            if (item.inventorySkuMap.get(pictures.get(position)) == null) {
                return;
            }
            // Only the first SKU stored for this picture is used; each option value is re-parsed
            // from its JSON text.
            for (Map.Entry<String, JsonElement> entry : item.inventorySkuMap.get(pictures.get(position)).get(0).options.entrySet()) {
                STY_GoodListSkusOptionsDTO option = STY_JsonUtils.StringToObject(entry.getValue().toString(), STY_GoodListSkusOptionsDTO.class);
                for (STY_GoodListOptionMapDTO optionDTO : item.optionMap) {
                    for (STY_GoodListOptionMapDTO.ChildDTO child : optionDTO.child) {
                        if (pictures.get(position).equals(child.image)) {
                            item.colorName = optionDTO.name;
                            item.childDTO = child;
                            if ("Size".equals(option.key)) {
                                item.sizeName = option.value_name;
                                // This break leaves only the child loop, so scanning continues
                                // with the next optionMap entry and the next option.
                                break;
                            }
                        }
                    }
                }
            }
        }

}
