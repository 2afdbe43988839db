package com.dalrizo.merchandise.sty_ui.sty_modul;

import cc.b_2;

import java.util.List;

import androidx.annotation.Nullable;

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
    @Nullable
    private Double id;
    @Nullable
    private String title;
    /**
     * Boolean wrapper: an if on getCan_show() throws NullPointerException when it is null.
     */
    @Nullable
    private Boolean can_show;
    @Nullable
    private Double type;
    @Nullable
    private Double position;
    @Nullable
    private List<ListDTO> list;

    @Nullable
    public final Double getId() {
        return this.id;
    }

    public final void setId(@Nullable Double id) {
        this.id = id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final Boolean getCan_show() {
        return this.can_show;
    }

    public final void setCan_show(@Nullable Boolean can_show) {
        this.can_show = can_show;
    }

    @Nullable
    public final Double getType() {
        return this.type;
    }

    public final void setType(@Nullable Double type) {
        this.type = type;
    }

    @Nullable
    public final Double getPosition() {
        return this.position;
    }

    public final void setPosition(@Nullable Double position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself. Changes made through it change this object.
     */
    @Nullable
    public final List<ListDTO> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<ListDTO> list) {
        this.list = list;
    }

    public static final class ListDTO {
        @Nullable
        private String link_path;
        @Nullable
        private String name;
        /**
         * A Double here, while STY_GoodsDetails holds need_login as a Boolean, so values need
         * conversion between the two.
         */
        @Nullable
        private Double need_login;

        @Nullable
        public final String getLink_id() {
            return this.link_id;
        }

        public final void setLink_id(@Nullable String link_id) {
            this.link_id = link_id;
        }

        @Nullable
        private String link_id;
        @Nullable
        private LinkDetailDTO link_detail;
        @Nullable
        private String link_type;

        @Nullable
        public final String getLink_path() {
            return this.link_path;
        }

        public final void setLink_path(@Nullable String link_path) {
            this.link_path = link_path;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final Double getNeed_login() {
            return this.need_login;
        }

        public final void setNeed_login(@Nullable Double need_login) {
            this.need_login = need_login;
        }

        @Nullable
        public final LinkDetailDTO getLink_detail() {
            return this.link_detail;
        }

        public final void setLink_detail(@Nullable LinkDetailDTO link_detail) {
            this.link_detail = link_detail;
        }

        @Nullable
        public final String getLink_type() {
            return this.link_type;
        }

        public final void setLink_type(@Nullable String link_type) {
            this.link_type = link_type;
        }

        public static final class LinkDetailDTO {
        }
    }
}
