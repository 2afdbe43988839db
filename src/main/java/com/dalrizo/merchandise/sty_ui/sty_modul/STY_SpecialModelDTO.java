/*
 * Carries a path and a ParamsDTO of strings, two ints, a STY_TranceLogParams, a product and
 * selectSku; every int field starts at 0.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_SpecialModelDTO {
    public String path;
    public ParamsDTO params;

    public static class ParamsDTO {
        public String deepLink;
        public String jsString;
        public String callback;
        public String handle;
        public int    isShow;
        public int    alertType;
        public STY_TranceLogParams styTranceLogParams;
        public STY_GoodListDataDTO goodsModel;

        public int selectSku = 0;
    }
}
