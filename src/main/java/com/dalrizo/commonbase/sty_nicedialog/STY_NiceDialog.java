/*
 * Lets callers build a dialog without subclassing. The layout id and the listener are set on the
 * instance, and STY_BaseNiceDialog then calls intLayoutId and convertView while creating the view.
 */
package com.dalrizo.commonbase.sty_nicedialog;

import androidx.annotation.LayoutRes;

import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils;

/**
 * The nice dialog built from a layout id and a convert listener: STY_NiceDialog.init().setLayoutId(..)
 * .setConvertListener(..).show(fm). It takes part in the page queue like every recorded dialog.
 */
public class STY_NiceDialog extends STY_PageQueueUtils.RecordNiceDialog {
    /**
     * The listener is held in memory only. A dialog the system rebuilds has none, and convertView
     * then leaves the views as inflated.
     */
    private STY_ViewConvertListener convertListener;

    public static STY_NiceDialog init() {
        return new STY_NiceDialog();
    }

    /** A dialog recorded in the page queue under the given page tag. */
    public static STY_NiceDialog init(String pageTag) {
        STY_NiceDialog dialog = new STY_NiceDialog();
        dialog.setPageTag(pageTag);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        // The id comes from setLayoutId, or from the saved state after a rebuild, so setLayoutId
        // must come before the view is created.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public STY_NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public STY_NiceDialog setConvertListener(STY_ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
