/*
 * Wraps the paging block of a goods list response: total and page-size counters, page count and
 * current page, all as Strings that need parsing before comparison.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListMetaDTO {
    public PaginationDTO pagination;

    public static class PaginationDTO {

        public String total;//total: 1,
        public String count;//"count": 1,
        public String total_pages;//": 1,
        public String current_page;//": 1,
        public String per_page;//": 15
    }
}
