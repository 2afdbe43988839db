/*
 * Shows a bottom dialog whose WebView renders caller-supplied HTML inside a generated page. With
 * templateType 1, contentTitle becomes the heading and webViewTitle is placed directly in the
 * body. With any other value, the heading is the product-details string and a localized
 * "Description" label goes before the markup, styled right-aligned when the stored language is
 * "ar". The page is handed to WebViewUtils.loadRichText, and a close icon dismisses the dialog.
 */
package com.dalrizo.merchandise.sty_utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R

class STY_LogisticsSettingUtils {

    /**
     * Despite its name, content is the Context used for string lookup, and webViewTitle is raw
     * HTML inserted into the page body rather than a title.
     */
    fun showSettingDialog(content: Context, fragmentManager: FragmentManager, webViewTitle: String, contentTitle: String, templateType: Int) {

        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_merchandise_goods_logistics)     //设置dialog布局文件
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    holder?.let {
                        if (templateType == 1) {
                            it.getView<TextView>(R.id.logisticsContext).text = contentTitle
                            // This page resets only padding, not margin, and appends the caller
                            // markup without a closing tail.
                            val reviewTemplate = """<!DOCTYPE html><html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' /><style type='text/css'>*{padding:0;}img{max-width: 100%;max-height: 100%}</style><title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>$webViewTitle"""
                            WebViewUtils.loadRichText(it.getView<WebView>(R.id.logisticsWebView), reviewTemplate, true)
                        } else {
                            it.getView<TextView>(R.id.logisticsContext).text = content.getStringRes(R.string.sty_commonbase_good_details_product_details)
                            // The language preference is read each time the view is built. For
                            // "ar" the label is a right-floated span 180px wide followed by a
                            // clearing span; for anything else it is a bold inline span with a
                            // 30px line height. The template closes body and html itself.
                            val template = """${if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar")"""<p><span style='box-sizing: border-box;-moz-box-sizing: border-box;-webkit-box-sizing: border-box;color: rgb(0, 0, 0);text-align:right;font-size: 11pt;display:block;width:180px;float:right;word-wrap: break-word;break-word: break-all;'>${content.getStringRes(R.string.sty_merchandisesty_screening_Description)}</span><span style='display:block;clear:both;'></span></p>"""
                            else """<span style='color:#141414;font-weight:bold;line-height:30px'>${content.getStringRes(R.string.sty_merchandisesty_screening_Description)}</span>"""}$webViewTitle</body></html>"""
                            // The head here also zeroes margins, so content sits flush apart from
                            // the 10px side padding on the body.
                            val reviewTemplate = """<!DOCTYPE html><html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' /><style type='text/css'>*{padding:0;margin:0;}img{max-width: 100%;max-height: 100%}</style><title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>$template"""
                            WebViewUtils.loadRichText(it.getView<WebView>(R.id.logisticsWebView), reviewTemplate, true)
                        }
                        // The close listener is attached only when the dialog reference is
                        // non-null.
                        dialog?.let { dialog -> it.getView<ImageView>(R.id.logisticsClose).setOnClickListener { view -> dismissOnClick(dialog, view) } }
                    }
                }

                fun dismissOnClick(dialog: STY_BaseNiceDialog, view: View?) {
                    dialog.dismiss()
                }
            })
            .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
            .setGravity(Gravity.BOTTOM) //底部弹出
            .show(fragmentManager)
    }

}
