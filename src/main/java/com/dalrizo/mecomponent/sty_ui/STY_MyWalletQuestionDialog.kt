/*
 * Shows the wallet FAQ as a dialog anchored to the bottom of the given activity. All setup happens
 * in the constructor, and the view binding runs later through the convert listener once the layout
 * is inflated, so callers only need to construct it and call show().
 */
package com.dalrizo.mecomponent.sty_ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dalrizo.commonbase.sty_extension.setFakeBold
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.mecomponent.R

/**
 *  我的钱包——常见问题
 */
class STY_MyWalletQuestionDialog(
    private val activity: AppCompatActivity,
) : STY_KtNiceDialog() {
    private val _layoutId = R.layout.sty_mecomponent_dialog_mywallet_question

    init {
        setLayoutId(_layoutId)
        setDimAmount(0.4f)
        setGravity(Gravity.BOTTOM)
        // Tapping outside does not dismiss the dialog; the submit button dismisses it.
        setOutCancel(false)
        setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, noDialog: STY_BaseNiceDialog?) {
                //关闭弹窗
                holder?.getView<View>(R.id.mecomponent_btn_submit)?.setOnClickListener {
                    dismiss()
                }
                //第一行文字
                val textLine1 = holder?.getView<TextView>(R.id.mecomponent_text_line1)
                // The first and third lines are drawn in fake bold; the second and fourth are
                // looked up but left as laid out.
                textLine1?.setFakeBold(true)
                //第二行文字
                val textLine2 = holder?.getView<TextView>(R.id.mecomponent_text_line2)
                //第三行文字
                val textLine3 = holder?.getView<TextView>(R.id.mecomponent_text_line3)
                textLine3?.setFakeBold(true)
                //第四行文字
                val textLine4 = holder?.getView<TextView>(R.id.mecomponent_text_line4)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Shows the dialog on the supportFragmentManager of the activity passed in at construction.
     */
    fun show(){
        show(activity.supportFragmentManager)
    }

}
