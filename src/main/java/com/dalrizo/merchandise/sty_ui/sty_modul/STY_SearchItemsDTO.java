package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

import pm.d_2;

/**
 * Address search result. Each item holds address lines, city, province, postal code and ids.
 */
public final class STY_SearchItemsDTO {
    @d_2
    private List<SearchItemsIdDTO> Items;

    /**
     * Returns the stored list itself, which may be null. Changes made through it change this
     * object.
     */
    @d_2
    public final List<SearchItemsIdDTO> getItems() {
        return this.Items;
    }

    public final void setItems(@d_2 List<SearchItemsIdDTO> items) {
        this.Items = items;
    }

    /**
     * Field names mix capitalised (City, Line1) and snake_case (state_id) spellings. The accessors
     * are named on their own, so getCity reads City.
     */
    public static final class SearchItemsIdDTO {
        @d_2
        private String City;
        @d_2
        private String Id;
        @d_2
        private String Highlight;
        @d_2
        private String PostalCode;
        @d_2
        private String Description;
        @d_2
        private String Line2;
        @d_2
        private String Line1;
        @d_2
        private String ProvinceName;

        @d_2
        public final String getCity() {
            return this.City;
        }

        public final void setCity(@d_2 String city) {
            this.City = city;
        }

        @d_2
        public final String getId() {
            return this.Id;
        }

        public final void setId(@d_2 String id) {
            this.Id = id;
        }

        @d_2
        public final String getHighlight() {
            return this.Highlight;
        }

        public final void setHighlight(@d_2 String highlight) {
            this.Highlight = highlight;
        }

        @d_2
        public final String getPostalCode() {
            return this.PostalCode;
        }

        public final void setPostalCode(@d_2 String postalCode) {
            this.PostalCode = postalCode;
        }

        @d_2
        public final String getDescription() {
            return this.Description;
        }

        public final void setDescription(@d_2 String description) {
            this.Description = description;
        }

        @d_2
        public final String getLine2() {
            return this.Line2;
        }

        public final void setLine2(@d_2 String line2) {
            this.Line2 = line2;
        }

        @d_2
        public final String getLine1() {
            return this.Line1;
        }

        public final void setLine1(@d_2 String line1) {
            this.Line1 = line1;
        }

        @d_2
        public final String getProvinceName() {
            return this.ProvinceName;
        }

        public final void setProvinceName(@d_2 String provinceName) {
            this.ProvinceName = provinceName;
        }

        @d_2
        public final String getText() {
            return this.Text;
        }

        public final void setText(@d_2 String text) {
            this.Text = text;
        }

        /**
         * Declared after its accessors. Field order in Java does not affect them.
         */
        @d_2
        private String Text;
        @d_2
        private String Type;

        @d_2
        public final String getType() {
            return this.Type;
        }

        public final void setType(@d_2 String type) {
            this.Type = type;
        }

        @d_2
        public final String getState_id() {
            return this.state_id;
        }

        public final void setState_id(@d_2 String state_id) {
            this.state_id = state_id;
        }

        @d_2
        public final String getCity_id() {
            return this.city_id;
        }

        public final void setCity_id(@d_2 String city_id) {
            this.city_id = city_id;
        }

        @d_2
        private String state_id;
        @d_2
        private String city_id;

    }
}
