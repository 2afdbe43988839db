package com.dalrizo.commonbase.sty_model;

import java.util.List;

import pm.d_2;

/**
 * data holds the entries and meta holds the paging. Unlike STY_OrderPackagesDTO, this class does
 * not implement Serializable.
 */
public final class STY_ResponsePush {
    @d_2
    private List<DataDTO> data;
    @d_2
    private MetaDTO meta;

    /**
     * One entry. event_id and status are Integer and may be null, so check them before unboxing.
     * date is kept as a raw string.
     */
    public final static class DataDTO {
        @d_2
        private String content;
        @d_2
        private String date;
        @d_2
        private String deep_link;
        @d_2
        private Integer event_id;
        @d_2
        private String heading;
        @d_2
        private String id;
        @d_2
        private String link_type;
        @d_2
        private Integer status;

        @d_2
        public final String getContent() {
            return this.content;
        }

        @d_2
        public final String getDate() {
            return this.date;
        }

        @d_2
        public final String getDeep_link() {
            return this.deep_link;
        }

        @d_2
        public final Integer getEvent_id() {
            return this.event_id;
        }

        @d_2
        public final String getHeading() {
            return this.heading;
        }

        @d_2
        public final String getId() {
            return this.id;
        }

        @d_2
        public final String getLink_type() {
            return this.link_type;
        }

        @d_2
        public final Integer getStatus() {
            return this.status;
        }

        public final void setContent(@d_2 String content) {
            this.content = content;
        }

        public final void setDate(@d_2 String date) {
            this.date = date;
        }

        public final void setDeep_link(@d_2 String deep_link) {
            this.deep_link = deep_link;
        }

        public final void setEvent_id(@d_2 Integer event_id) {
            this.event_id = event_id;
        }

        public final void setHeading(@d_2 String heading) {
            this.heading = heading;
        }

        public final void setId(@d_2 String id) {
            this.id = id;
        }

        public final void setLink_type(@d_2 String link_type) {
            this.link_type = link_type;
        }

        public final void setStatus(@d_2 Integer status) {
            this.status = status;
        }
    }

    public final static class MetaDTO {
        @d_2
        private List<ExtendDTO> extend;
        @d_2
        private STY_MetaDTO.PaginationDTO pagination;

        /**
         * Has no fields, so each element of extend carries no data and only the list's size is
         * kept.
         */
        public final static class ExtendDTO {
        }

        @d_2
        public final List<ExtendDTO> getExtend() {
            return this.extend;
        }

        /**
         * Returns the same STY_MetaDTO.PaginationDTO type as the field, written here with its full
         * package name.
         */
        @d_2
        public final com.dalrizo.commonbase.sty_model.STY_MetaDTO.PaginationDTO getPagination() {
            return this.pagination;
        }

        public final void setExtend(@d_2 List<ExtendDTO> extend) {
            this.extend = extend;
        }

        public final void setPagination(@d_2 STY_MetaDTO.PaginationDTO paginationDTO) {
            this.pagination = paginationDTO;
        }
    }

    /**
     * Returns the stored list itself, not a copy. The result may be null.
     */
    @d_2
    public final List<DataDTO> getData() {
        return this.data;
    }

    @d_2
    public final MetaDTO getMeta() {
        return this.meta;
    }

    public final void setData(@d_2 List<DataDTO> data) {
        this.data = data;
    }

    public final void setMeta(@d_2 MetaDTO metaDTO) {
        this.meta = metaDTO;
    }
}
