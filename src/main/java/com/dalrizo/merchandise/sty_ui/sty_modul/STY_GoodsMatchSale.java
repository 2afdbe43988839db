/*
 * Groups an image path, a MatchSale record of string and Integer values, and a MatchSaleProduct
 * wrapper whose data field carries the product list.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_GoodsMatchSale {
    public String image_path;

    public MatchSale match_sale;

    public MatchSaleProduct products;

    public static class MatchSaleProduct {
        public List<STY_GoodListDataDTO> data;
    }

    public static class MatchSale {
        public  String close_time;
        public  String created_at;
        public  String creator;
        public  String date_end;
        public  String date_start;
        public  Integer id;
        public  String name;
        public String operator;
        /**
         * Integer wrappers, so these may be null; unboxing a null into int throws
         * NullPointerException.
         */
        public Integer product_show_now;
        public Integer show_first_picture;
        public Integer show_name_in_pc;
        public String status;
        public String update_at;
    }



}
