/*
 * Shows an invitation campaign page: a header built from a layout sits above a list of invite
 * records, which are loaded page by page through STY_NetInviteActivity.netInviteAd. onCreate wires
 * the swipe refresh, load-more and initial load to getData. On page 1, getData fills the campaign
 * fields (name, rule, share platforms, validity) that initHeaderViewUi and the share dialog read
 * later. The invite code is requested separately and cached in invitedModul for
 * STY_InviteShareDialog. A scroll listener toggles the back-to-top button and a bottom invite bar,
 * and onDestroy can return to the main page when the passed params ask for it.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener
import com.dalrizo.commonbase.sty_utils.STY_StatusNavUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseInviteBinding
import com.dalrizo.merchandise.sty_net.STY_NetInviteActivity
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_InviteRecordAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InviteModul
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InvitedModul
import com.dalrizo.merchandise.sty_utils.STY_InviteShareDialog
import com.dalrizo.merchandise.sty_utils.WebViewUtils

/**
 * Opened through ARouter at this path; the code reads the extras "id" and, optionally,
 * "paramsData".
 */
@Route(path = "/merchandise/invite")
class STY_InviteActivity : STY_BaseAppActivity() {
    /**
     * Reports TraceDpType.ACTIVITY_PAGE as this page's tag to the base activity.
     */
    override fun getPageTag(): String {
        return TraceDpType.ACTIVITY_PAGE.value
    }

    /**
     * Set to this at the start of onCreate, and used as the context for dialogs, login checks and
     * status bar height.
     */
    private lateinit var _activity: STY_BaseAppActivity
    private lateinit var binding: StyMerchandiseInviteBinding

    private lateinit var inviteTitleInclude: RelativeLayout
    /**
     * Set to true only when a page-1 response has activity.status "1". Nothing in this class sets
     * it back to false. It decides the share button, the valid or invalid header panes, and
     * whether the bottom bar can appear.
     */
    var inviteValid = false
    var activityName: String?=null
    /**
     * Rule markup from the page-1 response; uiBtnMoreRules puts it into the body of the dialog's
     * WebView.
     */
    var rule = ""//more rule
    /**
     * Null until the first page arrives, and passed unchanged to the share dialog as shareTypes.
     */
    var sharePlatforms: List<String>?= null
    /**
     * Found in the header by initHeaderViewUi; onScrollChanged uses its on-screen position.
     */
    var inviteNowLayout: RelativeLayout?=null
    var shareButton: ImageView? = null

    /**
     * Stays null until a logged-in invite code request answers, and the callback may also store
     * null; it is passed as inviteCode either way.
     */
    var invitedModul: STY_InvitedModul?= null
    var rootHeaderView: View?=null
    var recordAdapter: STY_InviteRecordAdapter? = null
    /**
     * The adapter is built on this exact list, so getData changes it in place and then calls
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    var records: MutableList<STY_InviteModul.InviteModul_Record.RecordData> = mutableListOf()
    /**
     * 1-based page number. loadMore raises it before the request, and getData lowers it again when
     * a later page fails.
     */
    var pageIndex = 1
    var pageSize = 20

    /**
     * Set to "record" in onCreate and sent with every page request.
     */
    var dataType = ""
    var activityId = ""
    /**
     * Replaced only by an STY_SerializableMap extra, and read only in onDestroy.
     */
    var params = STY_SerializableMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _activity = this
        binding = StyMerchandiseInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        inviteTitleInclude = findViewById(R.id.inviteTitleInclude)

        dataType = "record"
        // If the "id" extra is missing, the string template turns the null into the text "null",
        // and that text is sent as the id.
        activityId = "${intent.getStringExtra("id")}"

        // Any other type, or a missing extra, leaves the default empty map in place.
        val params = intent.getSerializableExtra("paramsData")
        if (params is STY_SerializableMap) {
            this.params = params
        }

        // The right-hand icon of the included title bar serves as the share button;
        // initHeaderViewUi later shows or hides it based on inviteValid.
        shareButton = inviteTitleInclude.findViewById(R.id.commonbase_activity_appbar_right)
        if (shareButton != null) {
            shareButton!!.setImageResource(R.mipmap.sty_merchandise_img_invite_sharebtn)
            shareButton!!.setOnClickListener(object : STY_NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    uiBtnInviteNow()
                }
            })
        }

        // Scrolls back to position 0, which is the header, and hides the button at once; the
        // scroll listener shows it again if needed.
        binding.inviteReturRl.setOnClickListener{
            binding.inviteRecyclerView.scrollToPosition(0)
            binding.inviteReturRl.visibility = View.INVISIBLE
        }

        // Starts hidden; only onScrollChanged makes the bottom invite bar visible.
        binding.inviteBottomView.visibility = View.GONE

        val layoutManager = LinearLayoutManager(activityContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.inviteRecyclerView.layoutManager = layoutManager

        // The adapter shares the records list with getData.
        recordAdapter = STY_InviteRecordAdapter(R.layout.sty_merchandise_invite_record_item, records)

        // Load-more is started by the user, not automatically at the list end, and it is allowed
        // even when the rows do not fill the screen.
        recordAdapter!!.loadMoreModule.setOnLoadMoreListener { loadMore() }
        recordAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        recordAdapter!!.loadMoreModule.isAutoLoadMore = false
        findViewById<SwipeRefreshLayout>(R.id.inviteSwipeLayout).setOnRefreshListener { refreshData() }

        // The initial load. isInit creates and attaches the header and adapter, and isFirst asks
        // for the invite code when the user is logged in.
        getData(isInit = true, isFirst = true) {}

        // This is a view tree observer listener, so any scroll change in the window runs
        // onScrollChanged, not only list scrolls.
        binding.inviteRecyclerView.getViewTreeObserver().addOnScrollChangedListener {
            onScrollChanged()
        }
        binding.inviteBottomBtn.setOnClickListener(object : STY_NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                uiBtnInviteNow()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        val serializableData = params.map
        // Only the String "true" under "backToHome" closes every page and returns to the main
        // page; other values or types do nothing.
        serializableData?.getIfPresent("backToHome") { value ->
            if (value is String) {
                if (value == "true") {
                    STY_ARouterFunc.closeAllPageAndBackToMainPage(1)
                }
            }
        }
    }

    //点击立即邀请
    fun uiBtnInviteNow() {
        // loginStatus is nullable and compared with true, so null counts as logged out.
        if (STY_GlobalFunc.loginStatus == true) {
            STY_InviteShareDialog(activity = _activity, inviteCode = invitedModul, shareTypes = sharePlatforms).show()
        } else {
            // After a login it reloads the current page. getData always reports true, so the check
            // comes down to login status. The code is then fetched directly, errors are ignored,
            // and the dialog opens even when the code is null.
            STY_GlobalFunc.isLoginAndGo(_activity) { isLogin ->
                if (isLogin) {
                    getData(isInit = false, isFirst = false) { _isSuccess ->
                        if (_isSuccess && STY_GlobalFunc.loginStatus == true) {
                            STY_NetInviteActivity.netInviteCode(null) { invitedModul, errorBack ->
                                this.invitedModul = invitedModul
                                STY_InviteShareDialog(activity = _activity, inviteCode = invitedModul, shareTypes = sharePlatforms).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadMore() {
        // Stops the refresh spinner so that a refresh and a load-more never show together.
        binding.inviteSwipeLayout.setRefreshing(false)
        recordAdapter!!.loadMoreModule.isEnableLoadMore = true
        // Example: after the first page, pageIndex becomes 2. If that request brings no record
        // data, getData sets it back to 1, so the next attempt asks for page 2 again.
        pageIndex = pageIndex + 1
        pageSize = 20
        getData(isInit = false, isFirst = false) {}
    }

    private fun refreshData() {
        // Blocks load-more during the refresh; once page 1 returns, getData either re-enables
        // load-more or ends it.
        recordAdapter!!.loadMoreModule.isEnableLoadMore = false
        pageIndex = 1
        pageSize = 20
        getData(isInit = false, isFirst = true) {}
    }

    //滚动监听
    private fun onScrollChanged() {
        // The back-to-top button shows once the list has scrolled more than ScreenUtils.getScreenHeight() pixels and
        // hides again above that point.
        if (binding.inviteRecyclerView.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 1) {
            if (binding.inviteReturRl.visibility == View.INVISIBLE) {
                binding.inviteReturRl.visibility = View.VISIBLE
            }
        } else {
            if (binding.inviteReturRl.visibility == View.VISIBLE) {
                binding.inviteReturRl.visibility = View.INVISIBLE
            }
        }

        // Shows the bottom bar once the header's invite button has scrolled under the title bar.
        // Example: status bar 72 px and title 144 px give a threshold of 216. A button bottom at
        // 200 shows the bar; at 300 it hides it. This only applies while inviteValid is true.
        if (inviteValid && inviteNowLayout != null) {
            var location = IntArray(2)
            inviteNowLayout!!.getLocationOnScreen(location)
            var top = location[1]
            var bottom = top + inviteNowLayout!!.height
            var statusBarH = STY_StatusNavUtils.getStatusBarHeight(_activity)
             if(bottom <= (statusBarH + inviteTitleInclude.height)){
                 // isShown also depends on ancestor visibility; the checks avoid setting a
                 // visibility the bar already has.
                 if (!binding.inviteBottomView.isShown) {
                     binding.inviteBottomView.visibility = View.VISIBLE
                 }
             } else {
                 if (binding.inviteBottomView.isShown) {
                     binding.inviteBottomView.visibility = View.GONE
                 }
             }
        }
    }

    //get invite activity remote data
    fun getData(isInit: Boolean, isFirst: Boolean, backCall: (Boolean) -> Unit){
        // Requests the current pageIndex and pageSize. The callback uses pageIndex as it stands
        // when the response arrives, not the value at call time.
        STY_NetInviteActivity.netInviteAd(activityId, dataType, null, pageIndex, pageSize) { modul, error ->
            if (pageIndex == 1 && isInit == false) {
                binding.inviteSwipeLayout.setRefreshing(false)
            }
            if (modul != null) {
                // Campaign fields are taken only from page-1 responses; later pages only add
                // records.
                if (pageIndex == 1) {
                    activityName = modul.activity?.name ?: ""
                    setAppBarTitleBold(activityName)
                    rule = modul.activity?.rule ?: ""
                    sharePlatforms = modul.activity?.share_platform
                    // A missing status defaults to "0", which leaves inviteValid unchanged.
                    if ((modul.activity?.status ?: "0") == "1") {
                        inviteValid = true
                    }
                }

                // On the initial load, an existing header is reused without rebuilding its UI.
                // Otherwise a new header is inflated and filled before it is attached. The remove
                // before add keeps a single copy in the adapter.
                if (isInit == true) {
                    if (recordAdapter != null) {
                        if (recordAdapter!!.headerLayoutCount > 0) {
                            rootHeaderView = recordAdapter!!.headerLayout?.getChildAt(0)
                        } else {
                            rootHeaderView = View.inflate(_activity, R.layout.sty_merchandise_invite_headerview, null);
                            if (pageIndex == 1) {
                                initHeaderViewUi(modul)
                            }
                            recordAdapter!!.removeHeaderView(rootHeaderView!!)
                            recordAdapter!!.addHeaderView(rootHeaderView!!)
                        }
                    }
                    binding.inviteRecyclerView.setAdapter(recordAdapter)
                } else {
                    // Refreshes and login reloads rebuild the header from the new page-1 data;
                    // later pages leave the header alone.
                    if (pageIndex == 1) {
                        initHeaderViewUi(modul)
                    }
                }

                // The invite code is fetched only for logged-in users, and whatever the callback
                // returns overwrites invitedModul.
                if (isFirst == true) {
                    if (STY_GlobalFunc.loginStatus == true) {
                        STY_NetInviteActivity.netInviteCode(null) { invitedModul, error ->
                            this.invitedModul = invitedModul
                        }
                    }
                }

                // This local value holds only this response's rows, while this.records is the full
                // list shown by the adapter.
                val records = modul.record?.data
                if (records != null) {
                    if (pageIndex == 1) {
                        this.records.clear()
                    }
                    this.records.addAll(records)

                    // Tags every row by its position after each append: "0" first, "2" last, "1"
                    // between, "3" for a single row. Example: three rows become 0,1,2. After one
                    // more page, the old last row becomes "1".
                    if (this.records.isNotEmpty()) {
                        if (this.records.size > 1) {
                            this.records.iterator().forEach {
                                it.indexType = "1"
                            }
                            this.records[0].indexType = "0"
                            this.records.last().indexType = "2"
                        } else if (this.records.size == 1) {
                            this.records[0].indexType = "3"
                        }
                    }
                    // Paging ends only when the header has myInviteText. A page with fewer than 20
                    // rows (the page size) ends load-more. Example: 7 rows end it, while 20 rows
                    // mark it complete so more can load.
                    if (rootHeaderView != null) {
                        var titleTextView = rootHeaderView!!.findViewById<TextView>(R.id.myInviteText)
                        if (titleTextView != null) {
                            titleTextView.visibility = View.VISIBLE
                            if (records.size < 20) {
                                recordAdapter!!.loadMoreModule.loadMoreEnd()
                                recordAdapter!!.loadMoreModule.isEnableLoadMore = false
                            } else {
                                recordAdapter!!.loadMoreModule.isEnableLoadMore = true
                                recordAdapter!!.loadMoreModule.loadMoreComplete()
                            }
                        }
                    }
                    recordAdapter!!.notifyDataSetChanged()
                } else if (pageIndex > 1) {
                    pageIndex = pageIndex - 1
                    recordAdapter!!.loadMoreModule.loadMoreFail()
                }
            } else if (pageIndex > 1) {
                pageIndex = pageIndex - 1
                recordAdapter!!.loadMoreModule.loadMoreFail()
            }
            // Always reports true, whether or not the request succeeded.
            backCall(true)
        }
    }

    //init head view ui
    fun initHeaderViewUi(data: STY_InviteModul){
        // Does nothing until a header view exists, so getData must inflate rootHeaderView before
        // calling this.
        if (rootHeaderView != null) {
            var activity = data.activity

            // The click listener is set again on every call and replaces the earlier one.
            inviteNowLayout = rootHeaderView!!.findViewById<RelativeLayout>(R.id.inviteNow)
            inviteNowLayout?.setOnClickListener(object : STY_NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    uiBtnInviteNow()
                }
            })

            if (inviteValid) {
                shareButton?.visibility = View.VISIBLE
                rootHeaderView!!.findViewById<LinearLayout>(R.id.inviteHeaderInvalid).visibility = View.GONE
                rootHeaderView!!.findViewById<LinearLayout>(R.id.inviteHeaderValid).visibility = View.VISIBLE
            } else {
                shareButton?.visibility = View.INVISIBLE
                rootHeaderView!!.findViewById<LinearLayout>(R.id.inviteHeaderInvalid).visibility = View.VISIBLE
                rootHeaderView!!.findViewById<LinearLayout>(R.id.inviteHeaderValid).visibility = View.GONE
            }

            rootHeaderView!!.findViewById<TextView>(R.id.mecomponent_personalcenter_text_all)!!.setOnClickListener(object : STY_NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    uiBtnMoreRules()
                }
            })

            // Removes every occurrence of priceValue from price, then shows the remaining text in
            // red at 24 dp followed by the value in red at 32 dp. Example: price "X 50" with value
            // "50" gives "X " small and "50" large.
            val price = activity?.inviter_award_amount?.price ?: ""
            val priceValue = activity?.inviter_award_amount?.price_value ?: ""
            val priceText = price.replace(priceValue, "")
            val ssb = SpannableStringBuilder()

            var sarheadStr = SpannableString(priceText)
            sarheadStr.setSpan(AbsoluteSizeSpan(24,true),0,sarheadStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sarheadStr.setSpan(ForegroundColorSpan(activityContext.resources.getColor(R.color.sty_commonbase_DD1827)),0,sarheadStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            var priceValueStr = SpannableString(priceValue)
            priceValueStr.setSpan(AbsoluteSizeSpan(32,true),0,priceValueStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceValueStr.setSpan(ForegroundColorSpan(activityContext.resources.getColor(R.color.sty_commonbase_DD1827)),0,priceValueStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(sarheadStr).append(priceValueStr)
            rootHeaderView!!.findViewById<TextView>(R.id.inviteTextSARAndNum).setText(ssb)

            val inviteActivityprocessSecondText = rootHeaderView!!.findViewById<TextView>(R.id.inviteActivityprocessSecondText)
            val awardCondition = activity?.award_condition ?: ""
            // Only "2" picks the new-user orders text; any other value, or a missing one, shows
            // the friends tip.
            if (awardCondition == "2") {
                inviteActivityprocessSecondText.setText(getStringRes(R.string.sty_commonbase_invite_New_User_Orders))
            } else {
                inviteActivityprocessSecondText.setText(getStringRes(R.string.sty_commonbase_invite_Friends_tips))
            }

            // A null login status counts as logged out.
            val loginData =  (STY_GlobalFunc.loginStatus) ?: false

            // Checks only this response's rows, not the accumulated list.
            var hasRecord = (data.record?.data?.size ?: 0) > 0
            val inviteEmpty = rootHeaderView!!.findViewById<LinearLayout>(R.id.inviteEmpty)
            if (hasRecord) {
                inviteEmpty.visibility = View.GONE
            } else {
                inviteEmpty.visibility = View.VISIBLE
            }

            val loginTip = rootHeaderView!!.findViewById<TextView>(R.id.inviteEmptyText)
            // After a successful login from the tip, it hides the tip and reloads from page 1 with
            // isFirst, so the invite code is fetched as well.
            loginTip.setOnClickListener(object : STY_NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    STY_GlobalFunc.isLoginAndGo(_activity) { isLogin ->
                        if (isLogin) {
                            loginTip.visibility = View.GONE
                            pageIndex = 1
                            pageSize = 20
                            getData(isInit = false, isFirst = true) {}
                        }
                    }
                }
            })
            if (loginData) {
                loginTip.visibility = View.GONE
            } else {
                loginTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens a bottom dialog with 0.4 dim. It reuses the logistics dialog layout, replaces the
     * title with the rules title and shows rule in the WebView.
     */
    fun uiBtnMoreRules(){
        val dd = STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_merchandise_goods_logistics_dialog)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    if(holder !=null){
                        (holder.getView(R.id.logisticsContextTitle) as TextView).setText(getStringRes(R.string.sty_commonbase_invite_Morerules_title))

                        // A fixed head with viewport and padding styles, with rule appended as the
                        // body content exactly as received.
                        val shipStatus: String = "<!DOCTYPE html><html><head>" +
                                "<meta content='width=device-width, initial-scale=1.0, " +
                                "maximum-scale=1.0, user-scalable=0;' name='viewport' />" +
                                "<style type='text/css'>*{padding:0;}img{max-width: 100%;max-height: 100%}</style>" +
                                "<title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>" + "${rule}"
                        var webview = holder.getView(R.id.logisticsWebViewUI) as WebView

                        WebViewUtils.loadRichText(webview, shipStatus, true)

                        // Both close views dismiss the dialog, and they are wired only when the
                        // dialog reference is non-null.
                        if(dialog !=null){
                            (holder.getView(R.id.logisticsCloseBtn) as LinearLayout).setOnClickListener(
                                object : STY_NoDoubleClickListener() {
                                override fun onNoDoubleClick(v: View?) {
                                    dialog.dismiss()
                                }
                            } )
                            (holder.getView(R.id.logisticsCloseUI) as LinearLayout).setOnClickListener(
                                object : STY_NoDoubleClickListener() {
                                override fun onNoDoubleClick(v: View?) {
                                    dialog.dismiss()
                                }
                            } )
                        }
                    }
                }
            })
            .setDimAmount(0.4f).setGravity(Gravity.BOTTOM)
        // Shown through _activity's support fragment manager.
        dd.show(_activity.supportFragmentManager)
    }

    /*
     * 暂停
     */
    override fun onPause() {
        // Only calls the base implementation.
        super.onPause()
    }
}
