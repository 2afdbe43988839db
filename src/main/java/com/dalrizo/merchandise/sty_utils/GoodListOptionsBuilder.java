/*
 * Flattens filter option groups into one list with two kinds of entries. Each group adds a header
 * entry (flag true, built from the group's name and id), followed by one item entry (flag false)
 * for each child. Headers and their children therefore stay next to each other, in input order.
 */
package com.dalrizo.merchandise.sty_utils;

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListFilterDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptions;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListTop;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListBottom;

import java.util.ArrayList;
import java.util.List;

public class GoodListOptionsBuilder {
    /**
     * Shared across calls: buildOptions appends and never clears, so calling it twice on one
     * builder returns both results joined together.
     */
    public List<STY_GoodListOptions> options;

    public GoodListOptionsBuilder() {
        this.options = new ArrayList<>();
    }

    public List<STY_GoodListOptions> buildOptions(List<STY_GoodListFilterDTO.OptionsDTO> optionsDTOList) {

        // An empty input list returns the current contents unchanged.
        for (STY_GoodListFilterDTO.OptionsDTO optionsDTO : optionsDTOList) {
            //  对option进行分组
            options.add(new STY_GoodListOptions(true,new STY_GoodListTop(optionsDTO.name,optionsDTO.id)));

            for (STY_GoodListFilterDTO.OptionsDTO.ListDTO listDTO : optionsDTO.list) {
                //  options左边 item 内容 布局数据
        options.add(new STY_GoodListOptions(false,new STY_GoodsListBottom(listDTO.name,listDTO.type,listDTO.id,listDTO.doneType)));
            }
        }
        return options;
    }
}
