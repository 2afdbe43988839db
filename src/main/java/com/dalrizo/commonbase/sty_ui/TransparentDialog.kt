/*
 * A dialog with a transparent style and a fixed content layout, with show and dismiss callbacks
 * whose bodies are empty.
 */
package com.dalrizo.commonbase.sty_ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import com.dalrizo.commonbase.R

/**
 * 基础透明Dialog, 可用于弹框动画等.
 */
class TransparentDialog(context: Context) : Dialog(context, R.style.sty_commonbase_customTransparentDialog) {

    /**
     * The listeners are set in init, so they are in place before any show() call.
     */
    init {
        setContentView(R.layout.sty_commonbase_dialog_transparent)
        setOnShowListener(::onShown)
        setOnDismissListener(::onDismissed)
    }

    //注解 - 回调.
    /**view显示之后.*/
    private fun onShown(di: DialogInterface) {}
    /**view隐藏之后.*/
    private fun onDismissed(di: DialogInterface) {}
}
