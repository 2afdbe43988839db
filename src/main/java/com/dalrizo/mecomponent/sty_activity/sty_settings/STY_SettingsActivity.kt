/*
 * Shows the settings screen as a column of rows (address book, language, country, font size,
 * notification, account, user agreement) plus a sign-out button. Each row's title, description,
 * red dot and click handler are set through setItemData. init rebuilds all of them from the
 * current settings and login state. It runs on create, on every resume, whenever the auth provider
 * reports a change, and after a logout. Most row clicks send a click trace event and then open a
 * routed page or the system settings; the address book and account rows first pass through a login
 * check. A page-view trace is sent on each resume.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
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
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_ui.STY_GeneralConfirmationBox
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ClickCountDevice
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_PhoneMessageUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySettingsBinding

/**
 * Registers this activity with ARouter under this path, so other modules open it by route string
 * rather than by class.
 */
@Route(path = "/me/mySettings")
 class STY_SettingsActivity : STY_BaseAppActivity(){

    /**
     * Holds this same activity; it is assigned first in onCreate so the login checks, dialogs and
     * logout calls made later from click lambdas have a reference.
     */
    lateinit var activity:STY_BaseAppActivity
    /**
     * Auth provider whose listener is added in onCreate and removed in onDestroy; a change
     * reported by it re-runs init, so the login-dependent sign-out button follows the new state.
     */
    private val authMeProvider = NetUser.providerAuthMe
    /**
     * Row containers, assigned by findViewById in onCreate; they must be set before init runs,
     * because init reads every one of them.
     */
    lateinit var addressBookItem: LinearLayout
    lateinit var languageItem: LinearLayout
    lateinit var countryItem: LinearLayout
    lateinit var notificationItem: LinearLayout
    lateinit var accountItem: LinearLayout
    lateinit var userAgreementItem: LinearLayout
    lateinit var fontSizeItem:LinearLayout;
    private val clickCountDevice = STY_ClickCountDevice(1000)

    lateinit var binding: StyMecomponentActivitySettingsBinding
    /**
     * Page tag reported to the base activity; the same SETTING_DP value is passed as the page type
     * in every trace call on this screen.
     */
    override fun getPageTag(): String {
        return TraceDpType.SETTING_DP.value
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@STY_SettingsActivity;
        binding = StyMecomponentActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Rows are looked up only after setContentView. Ids 1 to 6 map in order to address book,
        // language, country, notification, account and user agreement. Each row layout is expected
        // to contain the title, desc, red dot and left icon children that setItemData looks for.
        addressBookItem =  findViewById(R.id.mecomponent_settings_item_1);
        languageItem =  findViewById(R.id.mecomponent_settings_item_2);
        countryItem =  findViewById(R.id.mecomponent_settings_item_3);
        notificationItem =  findViewById(R.id.mecomponent_settings_item_4);
        accountItem =  findViewById(R.id.mecomponent_settings_item_5);
        userAgreementItem =  findViewById(R.id.mecomponent_settings_item_6);
        fontSizeItem = findViewById(R.id.mecomponentSettingsFontSizeSetting)
        // Registered before the first init so auth changes while the page is alive refresh the
        // rows; the listener is keyed by this activity so onDestroy can remove exactly this entry.
        authMeProvider.addListener(this){
             init();
        }
        // init runs here and again in onResume, so on first start the rows are bound twice; each
        // pass sets titles and descriptions again from the current data.
        this.init();
        this.loadLanguage()
    }

     override fun onDestroy() {
         // The listener is removed before super.onDestroy, so the provider stops calling init on
         // an activity that is being torn down.
         authMeProvider.removeFromObj(this)
         super.onDestroy()
     }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume picks up changes made on the pages opened from this screen,
        // such as a new language name, country name or the country red-dot flag.
        init()
        // Page-view trace, sent on every resume, including each return from a child page.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW, TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.SETTING_DP,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_user_setting",
                "page_name" to "page_user_setting"
            )
        )
    }

    @SuppressLint("ResourceType")
    private fun init(){
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_Settings));
        // 地址簿布局
        setItemData(addressBookItem, this.getStringRes(R.string.sty_commonbase_settings_Address_Book),""){
            // isLoginAndGo receives the activity and a callback. The trace and the navigation run
            // only when the callback reports true; a false result leaves the user on this page.
            STY_GlobalFunc.isLoginAndGo(activity){
                if(it){
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK, TraceEvent.settings,
                        mapOf(
                            "postion" to "1",
                            "settings_name" to R.string.sty_commonbase_settings_Address_Book.toString()
                        ),
                        TraceDpType.SETTING_DP,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_user_setting",
                            "page_name" to "page_user_setting",
                            "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                            "rank" to "1",
                            "event_id" to "click_settings_to_AddressBook"
                        )
                    )
                    STY_ARouterUtil.schemeUrlActivity("/me/addressBook".toUri())
                }
            }
        }
        // 语言布局
        var languageName = STY_CommonSettingsData.getLanguageName();
        var currencyCode = STY_CommonSettingsData.getCurrencyCode();
        // The language row shows the stored language name as its description; a click logs
        // position and rank 3, then routes to the language picker.
        setItemData(languageItem, this.getStringRes(R.string.sty_commonbase_settings_Language), languageName){
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.settings,
                mapOf(
                    "postion" to "3",
                    "settings_name" to R.string.sty_commonbase_settings_Language.toString()
                ),
                TraceDpType.SETTING_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_user_setting",
                    "page_name" to "page_user_setting",
                    "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                    "rank" to "3",
                    "event_id" to "click_settings_to_Language"
                )
            )
            STY_ARouterUtil.schemeUrlActivity("/me/selectLanguage".toUri())
        }
        // 国家地区布局
        val countryName = STY_Tools.getCountryName();
        // The country row shows a red dot until the user has tapped it. The stored flag is read
        // through STY_Tools.getBoolean and then inverted: a flag read as false gives
        // isNeedRedPoint true, so the dot shows.
        var bool = STY_CommonSettingsData.isClickSelectCountryItem.value;
        var isClickSelectCountryItem = STY_Tools.getBoolean(bool);
        var isNeedRedPoint = !isClickSelectCountryItem;
        setItemData(countryItem, this.getStringRes(R.string.sty_commonbase_settings_Country), countryName,isNeedRedPoint){
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.settings,
                mapOf(
                    "postion" to "4",
                    "settings_name" to R.string.sty_commonbase_settings_Currency.toString()
                ),
                TraceDpType.SETTING_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_user_setting",
                    "page_name" to "page_user_setting",
                    "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                    "rank" to "4",
                    "event_id" to "click_settings_to_Currency"
                )
            )
            // The flag is stored before navigating. The next init pass, such as the onResume on
            // return, rereads it to decide whether the dot is shown.
            STY_CommonSettingsData.isClickSelectCountryItem.value = "1";
            STY_ARouterUtil.schemeUrlActivity("/me/selectCountry".toUri())
        }
        // The font size row has an empty description, sends no trace event, and only opens the
        // font size page.
        setItemData(fontSizeItem, this.getStringRes(R.string.sty_commonbase_settings_font_size_setting), ""){
            STY_ARouterUtil.schemeUrlActivity("/me/selectFontSizeSetting".toUri())
        }

        // 通知布局
        setItemData(notificationItem, this.getStringRes(R.string.sty_commonbase_settings_Notification),""){
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.settings,
                mapOf(
                    "postion" to "5",
                    "settings_name" to R.string.sty_commonbase_settings_Notification.toString()
                ),
                TraceDpType.SETTING_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_user_setting",
                    "page_name" to "page_user_setting",
                    "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                    "rank" to "5",
                    "event_id" to "click_settings_to_Notification"
                )
            )
            // The notification row hands navigation to STY_GlobalFunc.jumpToSystemSettings rather
            // than routing to an in-app page.
            STY_GlobalFunc.jumpToSystemSettings(this@STY_SettingsActivity)
        }
        // 账号设置布局
        setItemData(accountItem, this.getStringRes(R.string.sty_commonbase_settings_Account_Setting),""){
            // Same login gate as the address book row: tracking and routing to the account page
            // happen only when the check reports true.
            STY_GlobalFunc.isLoginAndGo(activity){
                if(it){
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK, TraceEvent.settings,
                        mapOf(
                            "postion" to "2",
                            "settings_name" to R.string.sty_commonbase_settings_Account_Setting.toString()
                        ),
                        TraceDpType.SETTING_DP,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_user_setting",
                            "page_name" to "page_user_setting",
                            "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                            "rank" to "2",
                            "event_id" to "click_settings_to_AccountSetting"
                        )
                    )
                    STY_ARouterUtil.schemeUrlActivity("/me/accountSetting".toUri());
                }
            }
        }
        // 服务条款布局
        setItemData(userAgreementItem, this.getStringRes(R.string.sty_commonbase_settings_User_agreement),STY_PhoneMessageUtils.getVersionName(STY_BaseApplication.getInstance()) ){
            // This row's description is the app version name, read from the application instance;
            // a click logs position and rank 6, then opens the terms page.
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.settings,
                mapOf(
                    "postion" to "6",
                    "settings_name" to R.string.sty_commonbase_settings_User_agreement.toString()
                ),
                TraceDpType.SETTING_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_user_setting",
                    "page_name" to "page_user_setting",
                    "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                    "rank" to "6",
                    "event_id" to "click_settings_to_UserAgreement"
                )
            )
            STY_ARouterUtil.schemeUrlActivity("/me/termServices".toUri())
        }
        // signOut is reached with a safe call, so a binding where it is null skips this block.
        binding.signOut?.apply{
            // setVisibilityFlag receives true when logged in and null otherwise, the same
            // true-or-null form that setItemData gets from trueOrNull for the red dot.
            val hasLogin = if(STY_GlobalFunc.hasLogin()) true else null;
            this.setVisibilityFlag(hasLogin);
            // A tap always opens a dialog. showLogoutDialog checks the login state again on its
            // own, so the dialog matches the state at tap time, not the state when this row was
            // bound.
            setOnClickListener {
                showLogoutDialog(it)
            }
        };
        binding.specialLinear?.apply{
            setOnClickListener {
                onPlaceholderClick(this,it)
            }
        }
    }

    /**
     * Fills one row. The title and desc go into the row's child views, the red dot's visibility
     * follows specialTag, and a click guarded against double taps runs function with the desc
     * TextView. Every child lookup is null-safe, so a missing child is skipped, and a null view
     * skips the whole row. The default specialTag of false gives the dot a flag of null.
     */
    private fun setItemData(
        view:View?,
        title:String,
        desc:String?,
        specialTag:Boolean=false,
        function:((TextView?)->Unit)? = null
    ){
        view?.apply {
            val titleView = findViewById<TextView>(R.id.mecomponent_title)
            titleView?.text = title;
            val descView = findViewById<TextView>(R.id.mecomponent_desc);
            descView?.text = desc;
            val redView = findViewById<View>(R.id.mecomponent_redPoint);
            redView?.apply {
                this.setVisibilityFlag(specialTag.trueOrNull())
            }
            val icon = findViewById<ImageView>(R.id.mecomponent_icon_left);
            icon?.let{
                // When isNeedFlip is true, the left icon's rotation is reset to 0; otherwise it
                // keeps whatever rotation the layout gave it.
                if(STY_Tools.isNeedFlip()){
                    it.rotation = 0.toFloat();
                }
            };
            // The desc TextView is handed to the callback, so a handler has access to the row's
            // description view.
            setOnNoDoubleClick{
                function?.invoke(descView)
            }
        }
    }

    /**
     * When logged in, shows a confirm box with SURE and CANCEL: SURE sends the sign-out trace,
     * then logs out, and CANCEL does nothing. When not logged in, shows a one-button notice
     * instead, and no logout happens.
     */
    private fun showLogoutDialog(view: View){
        if(STY_GlobalFunc.hasLogin()){
            STY_GeneralConfirmationBox.show(
                activity,
                content = this@STY_SettingsActivity.getStringRes(R.string.sty_commonbase_setting_Are_you_sure_you_want_to_log_out),
                list = listOf(
                    this@STY_SettingsActivity.getStringRes(R.string.sty_commonbase_SURE) to
                            {
                                STY_ChicvTraceLogManager.sendTraceData(
                                    TraceType.CLICK, TraceEvent.acount_logout, emptyMap(),
                                    TraceDpType.SETTING_DP,
                                    TraceLogType.EVENT,
                                    TraceEventType.BEHAVIOR,
                                    mapOf(
                                        "bussiness" to TraceBussiness.user.value,
                                        "page_id" to "page_user_setting",
                                        "page_name" to "page_user_setting",
                                        "page_title" to R.string.sty_commonbase_pageTitle_Settings.toString(),
                                        "rank" to "1",
                                        "event_id" to "click_settings_to_SIGNOUT"
                                    )
                                )
                                // Once logout reports completion, init runs on the main scope 200
                                // ms later; that pass rereads hasLogin to set the sign-out
                                // button's visibility.
                                STY_GlobalFunc.toLogoutLogin(activity){
                                    //退出登录成功后，可能需要刷新界面
                                    STY_MyCoroutineScope().delayedWithMain(200){init()}
                                }
                            },
                    this@STY_SettingsActivity.getStringRes(R.string.sty_commonbase_CANCEL) to {}
                ),
            )
        }else{
            // Not-logged-in branch: a single SURE button with an empty action, which only closes
            // the notice.
            STY_GeneralConfirmationBox.show(
                activity,
                content = this@STY_SettingsActivity.getStringRes(R.string.sty_commonbase_setting_You_not_Login),
                list = listOf(
                    this@STY_SettingsActivity.getStringRes(R.string.sty_commonbase_SURE) to
                            {},
                ),
            )
        }
    }

    private fun onPlaceholderClick(view: LinearLayout,clickView:View){
    }

    private fun loadLanguage(){
        STY_NetSettings.netLanguage(null){ states, data ->
        }
    }
}
