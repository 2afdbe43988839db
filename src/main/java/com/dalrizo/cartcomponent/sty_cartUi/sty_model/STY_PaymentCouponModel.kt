package com.dalrizo.cartcomponent.sty_cartUi.sty_model

class STY_PaymentCouponModel {
    var textName: String = ""  //显示的文字
    var textColor: String = ""  //文字颜色
    var backgroundColor: String = ""  //背景 颜色
    /**
     * Nullable, unlike the colour strings, which default to empty.
     */
    var backgroundResource: Int? = null  //背景 图片
}
