package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListAggregatiomActivity {
    public String detail_more_deals;//"detail_more_deals": "Exclusive Deals for You",
    /**
     * Declared as Object, not String, so convert it with String.valueOf or a cast before showing
     * it as text.
     */
    public Object view_name;//"view_name": "Did,You love it too?",
    public String id;//"id": "2",
    public String name;//"name": "春节活动测试",
    public String type;//"type": "flash-sale",
    public String date_start;
    public String date_end;
    public String scenes_status;//": "replence"
}
