/*
 * Shows a centred dialog with an order number, a shipping company and a tracking link. The
 * constructor arguments are bound in the convert listener. A global layout listener measures the
 * order number against its TextView's width to pick one of two copy buttons. Both copy buttons put
 * orderNo on the clipboard and toast the result, and tapping the link routes to the web view route
 * with the url before dismissing. The stored width field is the only state kept between layout
 * passes.
 */
package com.dalrizo.mecomponent.sty_ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ClipboardUtils
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setFakeBold
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setUnderlined
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.mecomponent.R

/**
 * 订单号复制
 */
class STY_OrderShippingDialog(
    private val activity: AppCompatActivity,
    val orderNo:String,
    val company: String,
    val url: String,
) : STY_KtNiceDialog() {
    private val _layoutId = R.layout.sty_mecomponent_dialog_shipping_tips
    /**
     * Last positive width seen for the order number TextView; it stays 0 until a layout pass
     * reports a width.
     */
    private var textViewWidth: Int = 0

    init {
        setLayoutId(_layoutId)
        setDimAmount(0.4f)
        setGravity(Gravity.CENTER)
        setOutCancel(false)
        setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, noDialog : STY_BaseNiceDialog?) {
                //订单号
                holder?.getView<TextView>(R.id.mecomponent_orderNo)?.apply {
                    text = orderNo
                    setFakeBold(true)
                    // Runs on every global layout pass and is never removed, so the button choice
                    // is re-evaluated each time the tree lays out.
                    viewTreeObserver.addOnGlobalLayoutListener {
                        val paint = paint
                        // Syncs the view's own paint to its current text size so measureText
                        // matches what is drawn.
                        paint.textSize = textSize// 设置字体大小
                        val textWidth = paint.measureText(orderNo).toInt() //订单号实际长度
                        // A pass that reports width 0 keeps the earlier stored width instead of
                        // overwriting it.
                        if (width > 0) {
                            textViewWidth = width //TextView显示宽度
                        }
                        // While no width is known yet, the normal copy button is shown by default.
                        if (textViewWidth <= 0) {
                            holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy)?.visibility = View.VISIBLE
                            holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy1)?.visibility = View.GONE
                        } else {
                            // For example, an orderNo measuring 320 px in a 280 px wide view shows
                            // the folded button mecomponent_btn_copy1, while one measuring 250 px
                            // keeps the normal button.
                            if (textWidth > textViewWidth) {//判断订单号长度是否大于显示长度，是的话显示折叠样式
                                holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy)?.visibility = View.GONE
                                holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy1)?.visibility = View.VISIBLE
                            } else {
                                holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy)?.visibility = View.VISIBLE
                                holder?.getView<LinearLayout>(R.id.mecomponent_btn_copy1)?.visibility = View.GONE
                            } //else
                        } //else textViewWidth
                    }// viewTreeObserver.addOnGlobalLayoutListener
                }//id.mecomponent_orderNo
                //复制订单号
                holder?.getView<View>(R.id.mecomponent_btn_copy)?.setOnNoDoubleClick {
                    // Both copy buttons behave the same way; the toast shows the success string
                    // (empty if the dialog has no activity) followed by whatever the clipboard
                    // returns after the copy.
                    ClipboardUtils.copyText(orderNo)
                    ("${noDialog?.activity?.getStringRes(R.string.sty_commonbase_other_Copy_Success)?:""}: ${ClipboardUtils.getText()}").toastLong()
                }
                //复制订单号折叠按钮
                holder?.getView<View>(R.id.mecomponent_btn_copy1)?.setOnNoDoubleClick {
                    ClipboardUtils.copyText(orderNo)
                    ("${noDialog?.activity?.getStringRes(R.string.sty_commonbase_other_Copy_Success)?:""}: ${ClipboardUtils.getText()}").toastLong()
                }
                //物流公司
                holder?.getView<TextView>(R.id.sty_commonbase_textview_company)?.text = company
                //物流链接
                holder?.getView<TextView>(R.id.sty_commonbase_textview_content)?.apply {
                    text = url
                    setUnderlined(true)
                    setOnNoDoubleClick { //跳转webview物流查询
                        // Passes the url with a fixed "SHIPPING" title as route arguments, then
                        // closes the dialog.
                        STY_ARouterUtil.schemeUrlActivityWithArgs(
                            "/common/webView".toUri(),
                            hashMapOf<String, Any>("Title" to "SHIPPING","url" to url))
                        dismiss()
                    }
                }
                //关闭按钮
                holder?.getView<TextView>(R.id.mecomponent_btn_close)?.setOnNoDoubleClick {
                    dismiss()
                }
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

    fun show() {
        show(activity.supportFragmentManager)
    }

}
