/*
 * Keeps a nullable list of SearchItemsIdDTO results, each a set of nullable string fields with one
 * getter and setter per field. Most field names start with a capital letter (Items, City, Id,
 * Line1 and others) while state_id and city_id are snake_case, so a mapper that matches keys by
 * exact field name expects differently styled keys for the two groups. Getters return the stored
 * references and setters store the given ones, with no copying or checks.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

import androidx.annotation.Nullable;

public final class STY_SearchItemsDTO {
    /**
     * Null until set, so any caller iterating getItems() needs a null check first.
     */
    @Nullable
    private List<SearchItemsIdDTO> Items;

    @Nullable
    public final List<SearchItemsIdDTO> getItems() {
        return this.Items;
    }

    /**
     * Keeps the caller's list itself, so later additions to that list appear through getItems.
     */
    public final void setItems(@Nullable List<SearchItemsIdDTO> items) {
        this.Items = items;
    }

    /**
     * Every field is nullable and independent; nothing here requires any of them to be filled
     * together.
     */
    public static final class SearchItemsIdDTO {
        @Nullable
        private String City;
        @Nullable
        private String Id;
        @Nullable
        private String Highlight;
        @Nullable
        private String PostalCode;
        @Nullable
        private String Description;
        @Nullable
        private String Line2;
        @Nullable
        private String Line1;
        @Nullable
        private String ProvinceName;

        @Nullable
        public final String getCity() {
            return this.City;
        }

        public final void setCity(@Nullable String city) {
            this.City = city;
        }

        @Nullable
        public final String getId() {
            return this.Id;
        }

        public final void setId(@Nullable String id) {
            this.Id = id;
        }

        @Nullable
        public final String getHighlight() {
            return this.Highlight;
        }

        public final void setHighlight(@Nullable String highlight) {
            this.Highlight = highlight;
        }

        @Nullable
        public final String getPostalCode() {
            return this.PostalCode;
        }

        public final void setPostalCode(@Nullable String postalCode) {
            this.PostalCode = postalCode;
        }

        @Nullable
        public final String getDescription() {
            return this.Description;
        }

        public final void setDescription(@Nullable String description) {
            this.Description = description;
        }

        @Nullable
        public final String getLine2() {
            return this.Line2;
        }

        public final void setLine2(@Nullable String line2) {
            this.Line2 = line2;
        }

        @Nullable
        public final String getLine1() {
            return this.Line1;
        }

        public final void setLine1(@Nullable String line1) {
            this.Line1 = line1;
        }

        @Nullable
        public final String getProvinceName() {
            return this.ProvinceName;
        }

        public final void setProvinceName(@Nullable String provinceName) {
            this.ProvinceName = provinceName;
        }

        @Nullable
        public final String getText() {
            return this.Text;
        }

        public final void setText(@Nullable String text) {
            this.Text = text;
        }

        /**
         * Declared after its getter and setter; Java lets members appear in any order, so this
         * placement has no effect.
         */
        @Nullable
        private String Text;
        @Nullable
        private String Type;

        @Nullable
        public final String getType() {
            return this.Type;
        }

        public final void setType(@Nullable String type) {
            this.Type = type;
        }

        @Nullable
        public final String getState_id() {
            return this.state_id;
        }

        public final void setState_id(@Nullable String state_id) {
            this.state_id = state_id;
        }

        @Nullable
        public final String getCity_id() {
            return this.city_id;
        }

        public final void setCity_id(@Nullable String city_id) {
            this.city_id = city_id;
        }

        /**
         * Snake_case, unlike the capitalized fields above, which matters only to code that maps by
         * field name.
         */
        @Nullable
        private String state_id;
        @Nullable
        private String city_id;

    }
}
