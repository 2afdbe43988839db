/*
 * Pairs an image address with a flag, false by default, marking whether the entry is a
 * picture-text item.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListPictureTextDTO {
    public String pictureText;//图片地址
    public boolean isPictureText = false;//":0,
}
