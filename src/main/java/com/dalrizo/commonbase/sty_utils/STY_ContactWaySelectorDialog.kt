/*
 * A bottom sheet offering two ways to contact support, email and live chat, built for a given
 * activity, page id, order ID and url. The init block configures the dialog and registers a
 * convert listener. When the view is bound, the listener wires the close button, captures the list
 * container and calls _init, which fills the container with one SelectDataItem row per option.
 * Each row dismisses the sheet before it navigates. show() displays the sheet through the
 * constructor activity's supportFragmentManager, so callers pass no fragment manager.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.settings.cache.ResponseSettingsCache
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_activity.STY_LiveChatActivity
import com.dalrizo.commonbase.sty_activity.STY_LiveChatOldActivity
import com.dalrizo.commonbase.sty_commonView.STY_SimpleLinearLayout
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getStringRes
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder

/**
 * 联系我们的方式弹窗
 */
class STY_ContactWaySelectorDialog(
    val activity: AppCompatActivity,
    val page_id: String, val orderID: String, val url: String
) : STY_KtNiceDialog() {
    private val _layoutId = R.layout.sty_commonbase_dialog_contactway_selector

    /**
     * The row container is set during view binding and stays null until convertView runs; _init
     * does nothing while it is null.
     */
    private var _viewList: LinearLayout? = null

    init {
        setLayoutId(_layoutId)
        setDimAmount(0.4f)
        setGravity(Gravity.BOTTOM)
        setOutCancel(false)
        setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                holder?.also { b ->
                    b.getView<View>(R.id.mecomponent_dialog_btn_close)?.let { v ->
                        v.setOnClickListener { dismiss() }
                    }
                }

                _viewList = holder?.getView<LinearLayout>(
                    R.id.mecomponent_list
                )
                // Clearing first keeps rows from doubling if the view is bound again; _init clears
                // the same container too.
                _viewList?.removeAllViews()
                _init()
            }
        })
    }

    private fun _init() {
        _viewList?.also { temp_viewList ->
            temp_viewList.removeAllViews()

            SelectDataItem(activity).also { v ->
                v.setItem(
                    R.mipmap.sty_commonbase_icon_email,
                    activity.getStringRes(R.string.sty_commonbase_contact_way_Email)
                ) { view ->
                    dismiss()
                    // Email opens through a scheme route rather than an explicit Intent.
                    STY_ARouterUtil.schemeUrlActivity("/me/emailUs".toUri())
                }
                temp_viewList.addView(v)
            }

            SelectDataItem(activity).also { v ->
                v.setItem(
                    R.mipmap.sty_commonbase_icon_livechat,
                    activity.getStringRes(R.string.sty_commonbase_contact_way_LiveChat)
                ) { view ->
                    dismiss()
                    // An is_show value of 0 opens the old chat screen with only the order ID. Any
                    // other value, including a null cache, config or field, opens the new screen,
                    // which also receives the url.
                    val liveChatCache =
                        ResponseSettingsCache.responseSettingsProvider
                            .value as STY_ResponseSettingsDataNew?
                    val flag : Boolean = 0 ==  liveChatCache?.live_chat_config?.is_show
                    if (flag) {
                        val intent = Intent(activity, STY_LiveChatOldActivity::class.java)
                        intent.putExtra("LiveChatOrderID", orderID)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, STY_LiveChatActivity::class.java)
                        intent.putExtra("LiveChatOrderID", orderID)
                        intent.putExtra("LiveChatOrderUrl", url)
                        activity.startActivity(intent)
                    }
                }


                temp_viewList.addView(v)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun show() {
        this.show(activity.supportFragmentManager)
    }

    /**
     * A tappable option row that inflates the item layout into itself. It exposes the icon and
     * title views, each looked up on first access and then kept.
     */
    inner class SelectDataItem(context: Context) : STY_SimpleLinearLayout(context) {
        private val viewRoot: View

        var viewIcon: ImageView? = null
            get() {
                if (field == null) {
                    field = viewRoot.findViewById<ImageView>(R.id.mecomponent_icon)
                }
                return field
            }

        var viewTitle: TextView? = null
            get() {
                if (field == null) {
                    field = viewRoot.findViewById<TextView>(R.id.mecomponent_title)
                }
                return field
            }

        init {
            val inflater = LayoutInflater.from(context)
            viewRoot = inflater.inflate(R.layout.sty_commonbase_dialog_contactway_item, null)
            this.addView(viewRoot)
            // Before the row is attached, rootView is the row itself, so this search covers the
            // freshly inflated item layout.
            this.rootView?.findViewById<ImageView>(R.id.mecomponent_icon_left)?.also { v ->
                v.flipIfNeeded()
            }
        }

        fun setItem(
            @DrawableRes iconRes: Int, titleStr: String,
            callback: (SelectDataItem) -> Unit
        ) {
            viewIcon?.also { v ->
                v.setImageResource(iconRes)
            }

            viewTitle?.also { v ->
                v.text = titleStr
            }

            // The cast holds because the listener is set on this row, so the callback always
            // receives the row that was tapped.
            this.setOnClickListener { v -> callback(v as SelectDataItem) }
        }
    }
}
