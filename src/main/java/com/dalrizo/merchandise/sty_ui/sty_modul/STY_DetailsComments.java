/*
 * Holds one page of product reviews. The data list carries each review with its images, labels and
 * chosen options. The meta block carries the label set and the paging counters.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_DetailsComments {
    public List<DataDTO> data;
    public MetaDTO meta;

    public static class MetaDTO {
        public ExtendDTO extend;
        public PaginationDTO pagination;

        public static class ExtendDTO {
            public List<String> labels;
        }

        /**
         * Every paging value is a String, so a missing or non-numeric value shows up only when a
         * caller parses it.
         */
        public static class PaginationDTO {
            public String total;
            public String count;
            public String total_pages;
            public String current_page;
            public String per_page;
        }
    }

    public static class DataDTO {

        public String id;//评论id
        public String content;//评论内容
        public String created_at;//评论时间
        public String optionName;//评论时候option
        public String title;//评论标题
        public String rank;//评分
        public String email;//评论人邮箱
        public String sku;//sku

        /**
         * label and images are separate lists per review, and either may be absent or empty.
         */
        public List<String> label;//label标签["4"]

        public List<String> images;//图片集合

        public List<STY_DetailsComments.DataDTO.OptionDTO> option;//增取值信息 ["Color: ","Size: A"]

        /**
         * One option the reviewer had chosen, with its name and value kept apart.
         */
        public static class OptionDTO {
            public String option_name;
            public String option_value;

        }
    }
}
