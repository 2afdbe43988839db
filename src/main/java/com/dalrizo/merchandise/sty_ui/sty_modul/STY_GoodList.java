/*
 * Describes one activity or collection block for a goods list. It holds the title, time window,
 * limit, rule text, banner image, filter and advertising JSON, sort and status codes, the linked
 * collection and its page of products.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonElement;

public class STY_GoodList {
    public boolean normal_list;
    public String title_name;//标题
    /**
     * Start, end, current and remind times are all Strings, so any countdown must parse them, and
     * nothing here checks their format.
     */
    public String date_start;//开始时间
    public String date_end;
    public String current_time;//当前时间
    public String remind_time;//规定剩余时间
    public String msg;//"msg": "剩余时间",
    public ImageDTOData image;//banner
    public String customer_limit;//"customer_limit": "50",限购
    public String id;//Number		等同于collection.id
    public String name;
    public JsonElement filter;//筛选条件
    public JsonElement advertising;//广告位信息
    public String rule;//rule": "Discount rule Introduction\r\ndddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddd",
    public STY_GoodListProductsDTO products;
    public String image_path;//banner
    public Integer sort;//排序
    public String piece_sale_id;//搭售id
    public String scenes_status;//replence:补货版本，normal，正常版本
    /**
     * sort and status are boxed Integers and may be null, so comparing them with ints needs a null
     * check.
     */
    public Integer status;//0,正常活动

    public STY_GoodListCollectionDTO collection;

    /**
     * Banner image record whose width and height are Strings, so they must be parsed before sizing
     * a view.
     */
    public static class ImageDTOData {
        public String id;
        public String path;
        public String created_at;
        public String updated_at;
        public String width;
        public String height;
    }
}
