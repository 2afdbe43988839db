/*
 * STY_NiceDialog.convertView calls the subclass with the inflated layout's ViewHolder and the
 * dialog itself.
 */
package com.dalrizo.commonbase.sty_nicedialog;

/**
 * Fills a nice dialog's views once its layout is inflated.
 */
public abstract class STY_ViewConvertListener {
    public abstract void convertView(ViewHolder holder, STY_BaseNiceDialog dialog);
}
