package com.dalrizo.merchandise.sty_ui.sty_modul;

//页面布局区分
public enum STY_ActivityPageType {
    HOMEPAGETYPE, //首页采用   默认
    FLASHASLES,//特卖活动  抢购
    ZEROBYUY, //0元购 前台
    GOODSDETAILS,//跳转到商详页面
    GOODSLIST,//商品列表
    CARTTYPE,//购物车返回
    ISLAYOUTTYPE,//是否是购物车布局
    ISLAYOUTTYPEHEARD,//直接传递header
    /**
     * The only lowercase constant here, so name() and valueOf() must use this exact spelling.
     */
    cod_charge,//是否是cod费用显示
    COLLECTION,//collection下商品   此商品banner下的标题不显示
}
