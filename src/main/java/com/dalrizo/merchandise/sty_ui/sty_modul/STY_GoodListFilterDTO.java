/*
 * Filter panel data: a price range, and option groups whose values carry counts plus selection and
 * enabled state.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_GoodListFilterDTO {


    public PriceDTO price;

    public List<OptionsDTO> options;

    public static class OptionsDTO {
        public String id;//":"10",
        public String name;//":"Color",
        public List<ListDTO> list;
        /**
         * Boxed flag starting false; it can still be set to null.
         */
        public Boolean type = false;//true被选中

        public static class ListDTO {
            public String count;//":0,
            public String name;//":"Multiple/10241",
            public String id;//"5312",
            public Boolean show;
            /**
             * Each value keeps both the type flag and doneType, and neither is derived from the
             * other here.
             */
            public Boolean type = false;
            public int doneType = 0;//相当于是否被选中0未选中，1选中，2禁用
        }
    }

    /**
     * Price range bounds come both as plain strings and as display strings, with a currency
     * symbol.
     */
    public static class PriceDTO {
        public String min;//"min": 97,
        public String max;//": 560,
        public String min_str;//": 97,
        public String max_str;//": 560,
        public String currency_symbol;


    }
}
