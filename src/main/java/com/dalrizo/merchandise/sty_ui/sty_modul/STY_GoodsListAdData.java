package com.dalrizo.merchandise.sty_ui.sty_modul;

import cc.b_2;

import java.util.List;

import pm.d_2;

/**
 * Every field is private with an accessor pair, and each may be null.
 */
public final class STY_GoodsListAdData implements b_2 {
    /**
     * Fixed item type 0, kept apart from 1 and 2 used by the other list item classes.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Numeric fields are Double, so String.valueOf on an id of 12 gives "12.0", not "12". Use
     * intValue() or longValue() when an integer string is needed.
     */
    @d_2
    private Double id;
    @d_2
    private String title;
    /**
     * Boolean wrapper: an if on getCan_show() throws NullPointerException when it is null.
     */
    @d_2
    private Boolean can_show;
    @d_2
    private Double type;
    @d_2
    private Double position;
    @d_2
    private List<ListDTO> list;

    @d_2
    public final Double getId() {
        return this.id;
    }

    public final void setId(@d_2 Double id) {
        this.id = id;
    }

    @d_2
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@d_2 String title) {
        this.title = title;
    }

    @d_2
    public final Boolean getCan_show() {
        return this.can_show;
    }

    public final void setCan_show(@d_2 Boolean can_show) {
        this.can_show = can_show;
    }

    @d_2
    public final Double getType() {
        return this.type;
    }

    public final void setType(@d_2 Double type) {
        this.type = type;
    }

    @d_2
    public final Double getPosition() {
        return this.position;
    }

    public final void setPosition(@d_2 Double position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself. Changes made through it change this object.
     */
    @d_2
    public final List<ListDTO> getList() {
        return this.list;
    }

    public final void setList(@d_2 List<ListDTO> list) {
        this.list = list;
    }

    public static final class ListDTO {
        @d_2
        private String link_path;
        @d_2
        private String name;
        /**
         * A Double here, while STY_GoodsDetails holds need_login as a Boolean, so values need
         * conversion between the two.
         */
        @d_2
        private Double need_login;

        @d_2
        public final String getLink_id() {
            return this.link_id;
        }

        public final void setLink_id(@d_2 String link_id) {
            this.link_id = link_id;
        }

        @d_2
        private String link_id;
        @d_2
        private LinkDetailDTO link_detail;
        @d_2
        private String link_type;

        @d_2
        public final String getLink_path() {
            return this.link_path;
        }

        public final void setLink_path(@d_2 String link_path) {
            this.link_path = link_path;
        }

        @d_2
        public final String getName() {
            return this.name;
        }

        public final void setName(@d_2 String name) {
            this.name = name;
        }

        @d_2
        public final Double getNeed_login() {
            return this.need_login;
        }

        public final void setNeed_login(@d_2 Double need_login) {
            this.need_login = need_login;
        }

        @d_2
        public final LinkDetailDTO getLink_detail() {
            return this.link_detail;
        }

        public final void setLink_detail(@d_2 LinkDetailDTO link_detail) {
            this.link_detail = link_detail;
        }

        @d_2
        public final String getLink_type() {
            return this.link_type;
        }

        public final void setLink_type(@d_2 String link_type) {
            this.link_type = link_type;
        }

        public static final class LinkDetailDTO {
        }
    }
}
