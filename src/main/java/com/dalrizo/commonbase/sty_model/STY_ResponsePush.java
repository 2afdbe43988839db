/*
 * Holds a paged list response. data is a list of DataDTO entries, each with text, a link, a date
 * string and Integer event_id and status values. meta holds an ExtendDTO list and a pagination
 * object of type STY_MetaDTO.PaginationDTO from the same package. The classes only store and
 * return references: nothing sorts, filters or checks the entries, and every field starts null, so
 * getData() may return null rather than an empty list.
 */
package com.dalrizo.commonbase.sty_model;

import java.util.List;

import androidx.annotation.Nullable;

public final class STY_ResponsePush {
    @Nullable
    private List<DataDTO> data;
    @Nullable
    private MetaDTO meta;

    /**
     * id is a String while event_id and status are Integers, so compare id with equals and
     * null-check the two Integers before unboxing them.
     */
    public final static class DataDTO {
        @Nullable
        private String content;
        /**
         * date stays as raw text; parsing it into a time value is left to callers.
         */
        @Nullable
        private String date;
        @Nullable
        private String deep_link;
        @Nullable
        private Integer event_id;
        @Nullable
        private String heading;
        @Nullable
        private String id;
        @Nullable
        private String link_type;
        @Nullable
        private Integer status;

        @Nullable
        public final String getContent() {
            return this.content;
        }

        @Nullable
        public final String getDate() {
            return this.date;
        }

        @Nullable
        public final String getDeep_link() {
            return this.deep_link;
        }

        @Nullable
        public final Integer getEvent_id() {
            return this.event_id;
        }

        @Nullable
        public final String getHeading() {
            return this.heading;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getLink_type() {
            return this.link_type;
        }

        @Nullable
        public final Integer getStatus() {
            return this.status;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        public final void setDate(@Nullable String date) {
            this.date = date;
        }

        public final void setDeep_link(@Nullable String deep_link) {
            this.deep_link = deep_link;
        }

        public final void setEvent_id(@Nullable Integer event_id) {
            this.event_id = event_id;
        }

        public final void setHeading(@Nullable String heading) {
            this.heading = heading;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setLink_type(@Nullable String link_type) {
            this.link_type = link_type;
        }

        public final void setStatus(@Nullable Integer status) {
            this.status = status;
        }
    }

    public final static class MetaDTO {
        @Nullable
        private List<ExtendDTO> extend;
        @Nullable
        private STY_MetaDTO.PaginationDTO pagination;

        /**
         * ExtendDTO declares no fields, so each element of the extend list carries no data through
         * this class.
         */
        public final static class ExtendDTO {
        }

        @Nullable
        public final List<ExtendDTO> getExtend() {
            return this.extend;
        }

        @Nullable
        public final com.dalrizo.commonbase.sty_model.STY_MetaDTO.PaginationDTO getPagination() {
            return this.pagination;
        }

        public final void setExtend(@Nullable List<ExtendDTO> extend) {
            this.extend = extend;
        }

        public final void setPagination(@Nullable STY_MetaDTO.PaginationDTO paginationDTO) {
            this.pagination = paginationDTO;
        }
    }

    @Nullable
    public final List<DataDTO> getData() {
        return this.data;
    }

    @Nullable
    public final MetaDTO getMeta() {
        return this.meta;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public final void setData(@Nullable List<DataDTO> data) {
        this.data = data;
    }

    public final void setMeta(@Nullable MetaDTO metaDTO) {
        this.meta = metaDTO;
    }
}
