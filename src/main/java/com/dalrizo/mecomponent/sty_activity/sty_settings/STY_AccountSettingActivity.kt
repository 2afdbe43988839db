/*
 * Builds an account settings screen with two rows: one opens the password change route, the other
 * opens an account cancellation tips dialog. onCreate inflates the view binding, finds both row
 * containers and calls init. init fills each row through _setItemData and attaches a debounced
 * click handler, and onResume runs init again. Each click first goes through
 * STY_GlobalFunc.isLoginAndGo. Only when its callback reports true does the row send a click trace
 * event and then route or open the dialog. The _activity field set in onCreate serves both the
 * login check and the dialog's fragment manager, so init and cancelAccountDialog depend on
 * onCreate having run first.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityAccountSettingBinding

/**
 * ARouter path under which this screen can be opened, the same string form used by the route calls
 * below.
 */
@Route(path = "/me/accountSetting")
class STY_AccountSettingActivity : STY_BaseAppActivity() {
    /**
     * Row containers looked up by id in onCreate; being lateinit, reading them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mecomponentAccountSettingItem1: LinearLayout
    private lateinit var mecomponentAccountSettingItem2: LinearLayout

    private lateinit var binding: StyMecomponentActivityAccountSettingBinding
    /**
     * Points at this activity once onCreate assigns it, before init runs.
     */
    private lateinit var _activity: STY_BaseAppActivity
    /**
     * Tag reported for this page, the same SETTING_DP value the click events pass to the trace
     * manager.
     */
    override fun getPageTag(): String {
        return TraceDpType.SETTING_DP.value
    }


    /**
     * A null item makes the whole call a no-op, and each child view is looked up by a fixed id
     * with a safe call, so any missing child is simply skipped. The callback receives the
     * description TextView, or null if that id is absent.
     */
    fun _setItemData(
        item: View?,
        name: String,
        content: String,
        showRedPoint: Boolean = false,
        function: ((t: TextView?) -> Unit)? = null
    ) {
        item?.let {
            it.findViewById<TextView>(R.id.mecomponent_title)?.text = name
            // the description view is also what the click callback receives
            val desc = it.findViewById<TextView>(R.id.mecomponent_desc)?.also { descView -> descView.text = content }
            it.findViewById<View>(R.id.mecomponent_redPoint)?.setVisibilityFlag(showRedPoint.trueOrNull())
            it.findViewById<ImageView>(R.id.mecomponent_icon_left)?.let {
                // The left icon's rotation is reset to 0 only when isNeedFlip is true; otherwise
                // it keeps the rotation the layout gives it.
                if (STY_Tools.isNeedFlip()) {
                    it.rotation = 0f
                }
            }
            // With no function passed, the row still gets a listener but a click does nothing.
            it.setOnNoDoubleClick {
                function?.invoke(desc)
            }
        }
    }

    /**
     * Builds a centered dialog from the cancel-account tips layout; all of its texts are filled
     * from string resources through the given context inside convertView.
     */
    private fun cancelAccountDialog(context:Context) {
        val dialog = STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_mecomponent_dialog_cancel_account_tips)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    val tipsTitle = holder?.getView(R.id.tipsTitle) as TextView?
                    tipsTitle?.text = context.getString(R.string.sty_commonbase_settings_cancel_account_tips_title)

                    val tipsText = holder?.getView(R.id.tipsText) as TextView?
                    tipsText?.text = context.getString(R.string.sty_commonbase_settings_cancel_account_tips_text)

                    val tipsOneText = holder?.getView(R.id.tipsOneText) as TextView?
                    tipsOneText?.text = context.getString(R.string.sty_commonbase_settings_cancel_account_tips_one)

                    val tipsTwoText = holder?.getView(R.id.tipsTwoText) as TextView?
                    tipsTwoText?.text = context.getString(R.string.sty_commonbase_settings_cancel_account_tips_two)

                    val tips_cancel_button = holder?.getView(R.id.tips_cancel_button) as TextView?
                    tips_cancel_button?.let {
                        it.text = context.getString(R.string.sty_commonbase_settings_cancel_account_cancel_button)
                        // Cancel only dismisses the dialog that convertView receives.
                        it.setOnClickListener { dialog!!.dismiss() }
                    }

                    val confirm_button = holder?.getView(R.id.tips_confirm_button) as TextView?
                    confirm_button?.let {
                        it.text = context.getString(R.string.sty_commonbase_settings_cancel_account_confirm_button)
                        it.setOnClickListener {
                            // Confirm dismisses first and then routes to the cancel-account screen
                            // by its path.
                            dialog!!.dismiss()
                            STY_ARouterUtil.schemeUrlActivity("/me/cancelAccount".toUri())
                        }
                    }
                }
            })
            .setDimAmount(0.3f)
            .setGravity(Gravity.CENTER)
            .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - SizeUtils.px2dp(180f))
            .setOutCancel(true)

        // Shown through the activity's supportFragmentManager, which is why _activity must already
        // be set.
        dialog.show(_activity.supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _activity = this
        // setContentView has to run before the findViewById calls below, and both rows have to be
        // found before init uses them.
        binding = StyMecomponentActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mecomponentAccountSettingItem1 = findViewById(R.id.mecomponent_account_setting_item_1)
        mecomponentAccountSettingItem2 = findViewById(R.id.mecomponent_account_setting_item_2)
        init()
    }

    @SuppressLint("ResourceType")
    fun init() {
        // Sets the bold app bar title; running again from onResume just writes the same text.
        setAppBarTitleBold(getStringRes(R.string.sty_commonbase_pageTitle_Account_Setting))
        _setItemData(
            mecomponentAccountSettingItem1,
            getStringRes(R.string.sty_commonbase_settings_Change_Password),
            "",
            false
        ) {
            // The row action runs only when the login check's callback passes true; on false
            // nothing is logged or opened.
            STY_GlobalFunc.isLoginAndGo(_activity) { it ->

                if (it) {
                    STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                        TraceEvent.settings,
                        mapOf(
                            "postion" to "2",
                            "settings_name" to R.string.sty_commonbase_settings_Change_Password.toString()
                        ),
                        TraceDpType.SETTING_DP, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_user_setting",
                            "page_name" to "page_user_setting",
                            "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                            "rank" to "2",
                            "event_id" to "click_settings_to_ChangePassword",
                        ))
                    // Navigation happens after the trace event is sent, in the same callback.
                    STY_ARouterUtil.schemeUrlActivity("/me/changePassword".toUri())
                }
            }
        }

        _setItemData(
            mecomponentAccountSettingItem2,
            getStringRes(R.string.sty_commonbase_settings_Cancel_The_Account),
            "",
            false
        ) {
            STY_GlobalFunc.isLoginAndGo(_activity) { it ->

                if (it) {
                    STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                        TraceEvent.settings,
                        mapOf(
                            "postion" to "2",
                            "settings_name" to R.string.sty_commonbase_settings_Cancel_The_Account.toString()
                        ),
                        TraceDpType.SETTING_DP, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_user_setting",
                            "page_name" to "page_user_setting",
                            "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                            "rank" to "2",
                            "event_id" to "click_settings_to_CancelAccount",
                        ))
                    // Passes the base class's mContext, whose strings fill the dialog.
                    cancelAccountDialog(this.mContext)
                }
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // init also runs here, so on first display it runs twice, once from onCreate and once now,
        // each time rewriting the row texts and replacing the click listeners.
        init()
    }
}
