/*
 * Keeps one list entry of String fields, a LinkDetailDTO and a list of ListDetailDTO sub-entries;
 * getItemType always returns 2.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class STY_GoodsListAdvertisingData implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }

    public String id;
    public String date_start, child_sort, type, position;
    public LinkDetailDTO link_detail;
    /**
     * Colors and image sizes are all String, so dimensions need parsing and an absent value is
     * null, not 0.
     */
    public String bg_color, sub_title, image_height, deep_path, link_type, title_color, sub_title_color,
        image_width, sort, title, arrow_color, link_path, image_path;
    public List<ListDetailDTO> list;

    public static class ListDetailDTO {
        public String name;
        public String link_id;
        public String link_path;
        public String deep_path, link_type;

    }

    public static class LinkDetailDTO {
        public String id;
        public String name;
        public String handle;

    }

    /**
     * Boolean wrapper, so it may be null, and unboxing that null throws NullPointerException.
     */
    public Boolean can_show;

}
