/*
 * Shows an invitation page that pairs a sign-up header with a paged, one-column product list,
 * loaded for the activity id and invite code from the launching intent. onCreate sets up the
 * adapter, load-more, back-to-top and cart buttons, then calls loadData(true). Each response sets
 * the title and validity on page 1, inflates and binds the header once, and passes products
 * through buildRecommendList into appendItems, which grows the items list the adapter shows. Text
 * watchers in the header keep emailValid, passwordValid and registerEnabled in step, and
 * submitRegister checks them before posting the form. The cart badge is read from
 * SharedPreferences at start and later updated from EventBus CartCountEvent messages.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_IsLoginListener
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseInviteBinding
import com.dalrizo.merchandise.sty_net.STY_NetInviteActivity
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InviteModul
import com.dalrizo.merchandise.sty_utils.GoodsListAdsUtils
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils

import app.login.InputFocusBinder
import app.login.InputValidator

import app.settings.cache.ResponseSettingsCache

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import events.CartCountEvent

@Route(path = "/merchandise/invited")
class STY_InvitedActivity : STY_BaseAppActivity() {
    /**
     * Inflated in onCreate; being lateinit, any use before onCreate throws.
     */
    private lateinit var binding: StyMerchandiseInviteBinding
    /**
     * Holds this same instance, set first in onCreate; used as the adapter host and for
     * supportFragmentManager when showing dialogs.
     */
    private lateinit var activity: STY_BaseAppActivity
    /**
     * Created in onCreate before the first loadData call, because the response callback and
     * appendItems dereference it with !!.
     */
    var goodsAdapter: STY_GoodListAdapter? = null
    /**
     * The list handed to goodsAdapter, so adding here changes what the adapter shows; appendItems
     * adds to it and sends the matching insert notification.
     */
    var items = mutableListOf<MultiItemEntity>()
    /**
     * The 1-based page asked for next. Load-more raises it before the request, and a failed
     * load-more lowers it again, so a retry asks for the same page.
     */
    var pageNum = 1
    /**
     * Matches the 20 that appendItems uses to decide that the last page has arrived.
     */
    var pageSize = 20
    /**
     * Null until the first successful refresh inflates the header; bindHeader and appendItems skip
     * their header work while it is null.
     */
    var rootHeaderView: View? = null
    var emailEditText: EditText? = null
    var passwordEditText: EditText? = null
    /**
     * Only means the field is non-empty; the format check happens in submitRegister.
     */
    var passwordValid = false
    /**
     * Starts true to match the checked icon bindHeader shows first; sent as "1" or "0".
     */
    var newsletterChecked = true
    var inviteCode = ""
    var activityId = ""
    /**
     * Set true only when page 1 reports status "1", and nothing shown here sets it back to false.
     * bindHeader uses it to pick which header block to show.
     */
    var activityValid = false
    var emailDescription: TextView? = null
    var passwordDescription: TextView? = null
    var emailValid = false
    /**
     * Set to "products" in onCreate and sent with every netInviteAd request.
     */
    var goodsType = ""
    var registerButton: RelativeLayout? = null
    /**
     * Follows the register button's look: true only while both fields are non-empty.
     * submitRegister returns at once when it is false.
     */
    var registerEnabled = false
    var activityName: String? = null

    /**
     * Order matters: the adapter and its load-more listener exist before loadData(true) runs,
     * because the response callback sets goodsAdapter on the RecyclerView and adds to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = StyMerchandiseInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        goodsType = "products"
        // Lets onCartCountEvent receive events; paired with the unregister call in onDestroy.
        STY_EventBusUtil.register(this)
        val staggeredGridLayoutUtils = STY_StaggeredGridLayoutUtils()
        // Sets up the RecyclerView's layout through the shared helper, passing 1 as the third
        // argument.
        staggeredGridLayoutUtils.staggeredGridLayout(
            mContext,
            binding.inviteRecyclerView,
            1
        )
        //不需要下拉
        binding.inviteSwipeLayout.setEnabled(false)
        // getStringExtra gives null for a missing extra, and Kotlin's toString on null gives the
        // text "null". That text is then what gets sent as the id or invite code.
        activityId = intent.getStringExtra("id").toString()
        inviteCode = intent.getStringExtra("code").toString()
        // Scrolls to position 0, where the header sits, and hides the button until the scroll
        // listener shows it again.
        binding.inviteReturRl?.setOnClickListener {//回顶部
            // 滚动到顶部
            binding.inviteRecyclerView.scrollToPosition(0)
            binding.inviteReturRl.setVisibility(View.INVISIBLE)
        }

        //初始化数据
        goodsAdapter = STY_GoodListAdapter(
            activity,
            mContext,
            items,
            activity.supportFragmentManager,
            "4",
            "12",
            STY_ActivityPageType.GOODSDETAILS
            , "",
            "",
            true
        )

        // Each trigger bumps pageNum before the request, and loadData(false) skips the header
        // set-up. For example, after the first page pageNum goes from 1 to 2.
        goodsAdapter!!.loadMoreModule.setOnLoadMoreListener {
            goodsAdapter!!.loadMoreModule.isEnableLoadMore = true
            pageNum++
            pageSize = 20
            loadData(false)
        }
        // Loads the next page on its own when the end is reached; the next line stops this while
        // the first page does not fill the screen.
        goodsAdapter!!.loadMoreModule.isAutoLoadMore = true
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        goodsAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // The only refresh call; isReFresh true is what inflates the header and attaches the
        // adapter.
        loadData(true)
        // 使用 OnScrollChangedListener 监听滚动事件
        binding.inviteRecyclerView.viewTreeObserver.addOnScrollChangedListener {
            // The back-to-top button appears once the scroll offset passes 1.5 times ScreenUtils.getScreenHeight() and
            // hides again below it.
            if (binding.inviteRecyclerView.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 1.5
            ) {
                // Worked example: on a 2000 px tall screen the button appears once the scroll
                // offset passes 3000 px.
                binding.inviteReturRl.setVisibility(View.VISIBLE)
            } else {
                // 否则，隐藏按钮
                binding.inviteReturRl.setVisibility(View.INVISIBLE)
            }
        }
        // The cart button is shown on this page whatever the login state.
        binding.inviteCartBtn?.setVisibility(View.VISIBLE)
        binding.inviteCartBtn?.setOnClickListener {
            // The !! throws if the settings cache holds no value yet.
            val settings = ResponseSettingsCache.responseSettingsProvider.value!!
            // The value "0" opens the cart directly. Any other value, null included, first goes
            // through the login check.
            if (settings.cart_need_login == "0") {
                STY_DeepPathLinkUtil.deepPathHome(
                    this,
                    STY_DeepPath.cart,
                    "cart",
                    "",
                    null,
                    ""
                )
            } else {
                // onYes opens the same cart deep path as the direct branch, and onError does
                // nothing, so the user stays on this page.
                STY_GlobalFunc.isLoginAndGo(mContext, object : STY_IsLoginListener {
                    override fun onYes() {
                        STY_DeepPathLinkUtil.deepPathHome(
                            activity,
                            STY_DeepPath.cart,
                            "cart",
                            "",
                            null,
                            ""
                        )
                    }

                    override fun onError() {
                    }
                })
            }

        }
        //刷新购物车数量
        val cartNum = STY_UserSPUtils.getInstance().getString("cartNum")
        // The badge is shown only when the stored count is non-empty and parses above zero.
        // Otherwise it keeps its layout visibility until an event arrives.
        if (!TextUtils.isEmpty(cartNum) && STY_NumberUtils.piceInt(cartNum) > 0) {
            binding.inviteCartBtnNumView.setVisibility(View.VISIBLE)
            //刷新购物车数量
            binding.inviteCartBtnNumText.text = (STY_Tools.change99(cartNum))
        }

    }

    /**
     * Unregistering here pairs with the register call in onCreate, so no events reach the
     * destroyed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Fills the header built in loadData and wires its controls. It reads activityValid, so it
     * must run after page 1 has set that flag, as loadData does. Listeners are added each time it
     * runs on the same views.
     */
    fun bindHeader(data: STY_InviteModul) {
        // Returns with nothing done if the header has not been inflated.
        val headerView = rootHeaderView ?: return
        // Exactly one of the two blocks is visible, chosen by activityValid.
        if (activityValid) {
            headerView.findViewById<LinearLayout>(R.id.invitedHeaderInvalid)
                .setVisibility(View.GONE)
            headerView.findViewById<LinearLayout>(R.id.invitedHeaderValid)
                .setVisibility(View.VISIBLE)
        } else {
            headerView.findViewById<LinearLayout>(R.id.invitedHeaderInvalid)
                .setVisibility(View.VISIBLE)
            headerView.findViewById<LinearLayout>(R.id.invitedHeaderValid)
                .setVisibility(View.GONE)
        }

        val activity = data.activity
        val inviteText = headerView.findViewById<View>(R.id.invitedText) as TextView
        val params = HashMap<String, String>()
        // The award price fills the Amount placeholder in the string resource through
        // replaceMessage.
        params["Amount"] = activity.newer_award_amount.price
        inviteText.text = STY_StringUtils.replaceMessage(
            this.getStringRes(R.string.sty_commonbase_invited_newer_award_amount),
            params
        )
        // If the asset font cannot be loaded, the error is logged and the text keeps its default
        // typeface.
        try {
            val face = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
            inviteText.typeface = face
        } catch (e: Exception) {
            e.toString().logWtf()
        }

        val isSelectedImage = headerView.findViewById<ImageView>(R.id.invitedimageIsSelected)
        // 默认为选中状态
        isSelectedImage.setImageResource(R.mipmap.sty_commonbase_icon_gou_sel)
        // 设置点击监听器
        val loginAgreementRlView =
            headerView.findViewById<View>(R.id.invitedloginAgreementRl_view)
        loginAgreementRlView.setOnClickListener { // 切换选中状态
            // Each tap flips the flag and the icon together, so the icon always matches what
            // submitRegister sends.
            newsletterChecked = !newsletterChecked
            if (newsletterChecked) {
                isSelectedImage.setImageResource(R.mipmap.sty_commonbase_icon_gou_sel)
            } else {
                isSelectedImage.setImageResource(R.mipmap.sty_commonbase_icon_gou_nor)
            }
        }

        //注册
        registerButton =
            headerView.findViewById<View>(R.id.invitedRegister) as RelativeLayout?
        registerButton?.setOnClickListener { submitRegister(headerView.context) }

        //邮箱密码
        val emailView: View = headerView.findViewById(R.id.invitedEmail)
        // Both fields use the same child ids inside different containers, so each lookup is scoped
        // to emailView or passwordView.
        val passwordView: View = headerView.findViewById(R.id.invitedPassword)
        val emailEdittext: EditText = emailView.findViewById(R.id.inviteActivityBaseEditText)
        // Next moves on from email, and Done finishes on the password field.
        emailEdittext.imeOptions = EditorInfo.IME_ACTION_NEXT
        emailEdittext.hint = emailEdittext.context.getString(R.string.sty_commonbase_invited_Register_Email)
        // Email text is laid out left-to-right whatever the page's layout direction.
        emailEdittext.textDirection = View.TEXT_DIRECTION_LTR
        emailEditText = emailEdittext
        val passwordEdittext: EditText = passwordView.findViewById(R.id.inviteActivityBaseEditText)
        passwordEdittext.imeOptions = EditorInfo.IME_ACTION_DONE
        passwordEdittext.hint = passwordEdittext.context.getString(R.string.sty_commonbase_invited_Register_Password)
        // 切换输入法类型
        passwordEdittext.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        //设置长度
        passwordEdittext.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        // Kept in the field so submitRegister and the listeners can read the password later.
        passwordEditText = passwordEdittext

        emailDescription =
            headerView.findViewById<View>(R.id.invitedEmailDescription) as TextView?
        passwordDescription =
            headerView.findViewById<View>(R.id.invitedPasswordDescription) as TextView?
        emailView.findViewById<ImageView>(R.id.inviteIconCloseIm).setOnClickListener {
            // Clearing the text fires the TextWatcher, which hides the clear icon and turns the
            // register button off.
            emailEditText?.setText("")

        }
        passwordView.findViewById<ImageView>(R.id.inviteIconCloseIm).setOnClickListener {
            passwordEditText?.setText("")
        }
        // Local state captured by the eye-icon listener. It starts false to match the password
        // inputType set above.
        var isShowPs = false
        val ps_img = passwordView.findViewById<ImageView>(R.id.inviteIconEyesSel)
        ps_img.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_nor)
        ps_img.visibility = View.VISIBLE
        ps_img.setOnClickListener { v: View ->
            if (isShowPs) {
                //隐藏密码
                passwordEditText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                ps_img.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_nor)
                // Puts the caret back at the end of the text after the transformation changes.
                passwordEditText!!.setSelection(passwordEditText!!.text.length)
            } else {
                //显示密码
                passwordEditText!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ps_img.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_sel)
                passwordEditText!!.setSelection(passwordEditText!!.text.length)
            }
            isShowPs = !isShowPs
            // Asks for a redraw after the transformation change.
            passwordEditText!!.postInvalidate()
        }

        //邮箱密码聚焦问题
        InputFocusBinder.bindEmailFocus(
            headerView.context,
            emailEditText!!,
            emailDescription!!,
            emailView.findViewById(R.id.inviteIconCloseIm)
        )

        // Uses the same close icon lookup as the password clear button, keeping focus handling and
        // clearing on one view.
        InputFocusBinder.bindPasswordFocus(
            headerView.context,
            passwordEditText!!,
            passwordDescription!!,
            passwordView.findViewById(R.id.inviteIconCloseIm)
        )

        // Recomputes emailValid and the combined button state on every edit. For example, email
        // "a" with an empty password gives the faded background and registerEnabled false.
        emailEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val email = editable.toString()
                emailValid = email.length > 0
                if (emailValid) {
                    emailView.findViewById<ImageView>(R.id.inviteIconCloseIm)
                        .setVisibility(View.VISIBLE)
                } else {
                    emailView.findViewById<ImageView>(R.id.inviteIconCloseIm).setVisibility(View.GONE)
                }
                if (passwordValid && emailValid) {
                    registerButton?.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                    registerEnabled = true
                    registerButton?.isClickable = true
                } else {
                    registerButton?.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                    registerEnabled = false
                    registerButton?.isClickable = false
                }
            }
        })
        //密码
        passwordEditText!!.setKeyListener(InviteKeyListener())
        // Mirrors the email watcher. Because both recompute the combined state, the button turns
        // on whichever field is filled last.
        passwordEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val password = editable.toString()
                passwordValid = password.length > 0
                if (passwordValid) {
                    passwordView.findViewById<ImageView>(R.id.inviteIconCloseIm)
                        .setVisibility(View.VISIBLE)
                } else {
                    passwordView.findViewById<ImageView>(R.id.inviteIconCloseIm).setVisibility(View.GONE)
                }
                if (passwordValid && emailValid) {
                    registerButton?.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                    registerEnabled = true
                    registerButton?.isClickable = true
                } else {
                    registerButton?.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                    registerEnabled = false
                    registerButton?.isClickable = false
                }
            }
        })
    }

    /**
     * Runs only while both fields are non-empty. It then checks format with InputValidator, shows
     * an error under each failing field, and posts the form only when both pass.
     */
    fun submitRegister(context: Context) {
        if (!registerEnabled) {
            return
        }

        emailEditText?.clearFocus()
        passwordEditText?.clearFocus()
        val email = emailEditText!!.text.toString()
        val password = passwordEditText!!.text.toString()
        // Both checks run even when the first fails, so both error messages can show at once.
        var valid = true
        if (!InputValidator.isValidEmail(email)) {
            emailDescription!!.visibility = View.VISIBLE
            emailDescription!!.text =
                context.getString(R.string.sty_commonbase_login_valid_email_address)
            valid = false
        }
        if (!InputValidator.isValidPassword(password)) {
            passwordDescription?.visibility = View.VISIBLE
            passwordDescription?.text =
                context.getString(R.string.sty_commonbase_login_including_at_least)
            valid = false
        }
        if (valid) {
            //如果输入正确就直接注册
            val url = STY_Api.authRegister
            val params = HashMap<String, String>()
            // The flag from the header checkbox is sent as "1" for checked and "0" for not.
            params["newsletter"] = if (newsletterChecked) "1" else "0"
            params["email"] = email
            params["password"] = password
            params["invite_code"] = inviteCode
            // The request goes to the register endpoint with the same params map that is handed to
            // the callback.
            STY_BaseApi.post(url, params, RegisterCallback(context, this, params), null)
        }
    }

    /**
     * Width worked example: a 1080 px screen at density 3 gives 360 dp minus 60 dp, so 300 dp.
     */
    fun showRegisterDialog(context: Context) {
        val cancel =
            STY_NiceDialog.init().setLayoutId(R.layout.sty_merchandise_invited_dialog)
                .setConvertListener(RegisterDialogConvert(context))
                .setDimAmount(0.3f).setGravity(Gravity.CENTER)
                .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - SizeUtils.px2dp(180F))
                .setOutCancel(false)
        cancel.show(activity.supportFragmentManager)
    }

    /**
     * Uses the same dialog layout as showRegisterDialog; only the convert listener differs, and it
     * is also given this activity.
     */
    fun showRegisteredDialog(context: Context) {
        val cancel =
            STY_NiceDialog.init().setLayoutId(R.layout.sty_merchandise_invited_dialog)
                .setConvertListener(RegisteredDialogConvert(context, this)).setDimAmount(0.3f)
                .setGravity(Gravity.CENTER)
                .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - SizeUtils.px2dp(180F))
                .setOutCancel(false)
        cancel.show(activity.supportFragmentManager)
    }

    /**
     * Asks for pageNum and pageSize of the current activity. The callback sets title and validity
     * from page 1, sets up the header on refresh, and appends any products.
     */
    fun loadData(isReFresh: Boolean) {
        STY_NetInviteActivity.netInviteAd(
            activityId,
            goodsType,
            null,
            pageNum,
            pageSize
        ) { data, msg ->
            if (data == null && !isReFresh) {
                // A failed load-more rolls the page back and marks the failure. For example, if
                // page 3 fails, pageNum returns to 2 and the next attempt asks for 3 again. A
                // failed refresh changes nothing.
                pageNum--
                goodsAdapter!!.loadMoreModule.loadMoreFail()
            }
            data?.let {
                // Title and status are read only from page 1. A missing status counts as "0",
                // which leaves the invalid header showing.
                if (pageNum == 1) {
                    activityName = data.activity?.name ?: ""
                    setAppBarTitleBold(activityName)
                    val status = data.activity?.status ?: "0"
                    if (status == "1") {
                        activityValid = true
                    }
                }

                //没有初始化，初始化HeadView
                if (isReFresh) {
                    // Despite its name this is the adapter. A header is inflated only when the
                    // adapter has none, so later refreshes reuse the existing one instead of
                    // stacking a second.
                    val headerView = goodsAdapter
                    if (headerView != null) {
                        if (headerView.headerLayoutCount <= 0) {
                            rootHeaderView = View.inflate(
                                headerView.context,
                                R.layout.sty_merchandise_invited_headerview,
                                null
                            )
                            // The header is bound only for page 1, the page that just set
                            // activityValid.
                            if (pageNum == 1) {
                                bindHeader(data)
                            }
                            // Removing before adding means the same view is never attached twice.
                            headerView.removeHeaderView(rootHeaderView!!)
                            headerView.addHeaderView(rootHeaderView!!)
                        } else {
                            // Takes the existing header's first child so later lookups in
                            // appendItems find its views.
                            rootHeaderView = headerView.headerLayout?.getChildAt(0);
                        }
                    }
                    // The adapter is attached only here, on a refresh response with data. If that
                    // response has no data, the list stays without an adapter.
                    binding.inviteRecyclerView.adapter = goodsAdapter;
                }

                //初始化商品列表
                if (data.products != null) {
                    var goodsDetailsRecommended: STY_GoodsDetailsRecommended =
                        STY_GoodsDetailsRecommended()
                    goodsDetailsRecommended.advertising = data.products?.advertising
                    var list: MutableList<STY_GoodListDataDTO>
                    if(data.products?.products?.data==null){
                        list=ArrayList()
                    }else{
                        list = data.products?.products?.data!!
                    }
                    goodsDetailsRecommended.products=list
                    appendItems(buildRecommendList(goodsDetailsRecommended))
                }
            }
        }
    }

    /**
     * Adds the built entries to the shared list, updates the header label, sets the load-more
     * state and then notifies the inserted range.
     */
    fun appendItems(dataList: MutableList<MultiItemEntity>) {
        items.addAll(dataList)
        // The label is shown only when the list holds at least one entry.
        rootHeaderView?.findViewById<TextView>(R.id.myInvitedText)?.apply {
            if (items.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // Counts built entries, which may include ads, not just products. Any batch under 20 marks
        // the end of paging.
        if (dataList.size < 20) {
            goodsAdapter!!.loadMoreModule.loadMoreEnd()
        } else {
            goodsAdapter!!.loadMoreModule.loadMoreComplete();
        }

        // The range starts after the header. For example, with 1 header, 40 items after adding and
        // 20 new entries, the start is 1 + 40 - 20 = 21 and the count is 20.
        goodsAdapter!!.notifyItemRangeInserted(
            goodsAdapter!!.headerLayoutCount + items.size - dataList.size,
            dataList.size
        )
    }

    /**
     * @param data
     *
     * @desc 构造数据信息
     */
    fun buildRecommendList(data: STY_GoodsDetailsRecommended): MutableList<MultiItemEntity> {
        // With ads, the entries come from GoodsListAdsUtils; without ads, each product is added
        // directly. Both branches then fill each product's SKU collections in the same way,
        // changing the product objects in place.
        val items: MutableList<MultiItemEntity> = mutableListOf()
        val goodsPictureItemListMap = HashMap<String, Any>()
        val goodsPictureItemList = STY_GoodsDetailsRecommended()
        // A single list shared by every SKU and product in this call; every goodsPictureItemList
        // entry written below points to this same list.
        val images = java.util.concurrent.CopyOnWriteArrayList<STY_GoodListSkusDTO>()



        // An advertising value whose text is "[]" counts as no ads.
        if (data.advertising != null && data.advertising.toString() != "[]") {
            // The ads list is built only when there are products, so an empty page returns no
            // entries.
            if (data.products.size > 0) {
                items.addAll(GoodsListAdsUtils.buildRecommendedWithAds(data))
            }
            //先根据规格获取有库存的图片
            for (k in 0 until data.products.size) {
                //原有的商品下的sku
                for (j in 0 until data.products[k].skus.size) {
                    // In-stock SKUs, inventory above zero, are gathered per product.
                    if (data.products[k].skus[j].inventory > 0) {
                        //所有规则下的sku
                        data.products[k].optionsInventoryMap.add(data.products[k].skus[j])
                    }
                    //存放原有的规格
                    for (key in data.products[k].skus[j].options.keySet()) {
                        // Each option value is parsed into a DTO and stored by key. A later SKU
                        // with the same key replaces the earlier entry in optionsMap.
                        val optionsDto =
                            STY_JsonUtils.StringToObject(
                                data.products[k].skus[j].options.get(key)
                                    .toString(),
                                STY_GoodListSkusOptionsDTO::class.java
                            ) as STY_GoodListSkusOptionsDTO
                        //根据规格id存放规格
                        data.products[k].optionsMap[key] = optionsDto
                        data.products[k].skus[j].skuOptionsList.add(optionsDto)
                    }
                    // A SKU with no picture gets its image copied into goodsItemPicture, is added
                    // to the shared list, and that list is stored under the image.
                    if (TextUtils.isEmpty(data.products[k].skus[j].goodsItemPicture)) {
                        //第一个默认图片，判断是否有
                        images.add(data.products[k].skus[j])
                        data.products[k].skus[j].goodsItemPicture =
                            data.products[k].skus[j].image

                        data.products[k].goodsPictureItemList[data.products[k].skus[j].image] =
                            images

                    } else {
                        for (value in goodsPictureItemListMap) {
                            val key = value.key
                            value.value
                            if (key == data.products[k].skus[j].image) {
                                //又回到原先的图片
                                images.add(data.products[k].skus[j])
                                data.products[k].goodsPictureItemList[data.products[k].skus[j].image] =
                                    images
                            } else {
                                //第一个默认图片，判断是否有
                                data.products[k].skus[j].goodsItemPicture =
                                    data.products[k].skus[j].image

                                data.products[k].goodsPictureItemList.put(
                                    data.products[k].skus[j].image,
                                    images
                                );
                            }
                        }

                    }
                }
            }

            //根据规格获取有图片的sku
            for (i in 0 until data.products.size) {
                // For each option's child values, keeps only in-stock SKUs with the same image.
                // For example, child image A with SKUs A (stock 2), A (stock 0) and B (stock 5)
                // stores one SKU under A.
                for (optionDto in data.products[i].optionMap) {
                    val hashMap = HashMap<String, Any>()
                    for (optionChildDto in optionDto.child) {
                        val childDtoList: MutableList<STY_GoodListSkusDTO> = ArrayList()
                        for (skuDto in data.products[i].skus) {
                            //过滤没有货的sku
                            if (skuDto.inventory > 0) {
                                //规则对应规则的图片
                                if (optionChildDto.image == skuDto.image) {
                                    childDtoList.add(skuDto)
                                }
                            }
                        }
                        // An image is stored and listed only when at least one in-stock SKU
                        // matches it.
                        if (childDtoList.size > 0) {
                            data.products[i].inventorySkuMap[optionChildDto.image] = childDtoList
                            data.products[i].listItemImageData.add(optionChildDto.image)
                        }
                    }
                }
            }
        } else {
            //首先要排除没有库存的图片
            for (i in 0 until data.products.size) {
                // Without ads, each product becomes a list entry by itself, in server order.
                val product = data.products[i]
                items.add(product)
                //先根据规格获取有库存的图片
                //原有的商品下的sku
                for (j in 0 until data.products[i].skus.size) {
                    // Same in-stock collection as the ads branch.
                    if (data.products[i].skus[j].inventory > 0) {
                        //所有规则下的sku
                        data.products[i].optionsInventoryMap.add(data.products[i].skus[j])
                    }
                    //存放原有的规格
                    for (key in data.products[i].skus[j].options.keySet()) {
                        // Same option parsing as the ads branch; a later SKU with the same key
                        // replaces the earlier DTO.
                        val optionsDto =
                            STY_JsonUtils.StringToObject(
                                data.products[i].skus[j].options.get(key)
                                    .toString(),
                                STY_GoodListSkusOptionsDTO::class.java
                            ) as STY_GoodListSkusOptionsDTO
                        //根据规格id存放规格
                        data.products[i].optionsMap[key] = optionsDto
                        data.products[i].skus[j].skuOptionsList.add(optionsDto)
                    }
                    // Same picture default as the ads branch, writing into the same shared images
                    // list.
                    if (TextUtils.isEmpty(data.products[i].skus[j].goodsItemPicture)) {
                        //第一个默认图片，判断是否有
                        images.add(data.products[i].skus[j])
                        data.products[i].skus[j].goodsItemPicture =
                            data.products[i].skus[j].image

                        data.products[i].goodsPictureItemList[data.products[i].skus[j].image] =
                            images

                    } else {
                        for (value in goodsPictureItemListMap) {
                            val key = value.key
                            value.value
                            if (key == data.products[i].skus[j].image) {
                                //又回到原先的图片
                                images.add(data.products[i].skus[j])
                                data.products[i].goodsPictureItemList[data.products[i].skus[j].image] =
                                    images
                            } else {
                                //第一个默认图片，判断是否有
                                data.products[i].skus[j].goodsItemPicture =
                                    data.products[i].skus[j].image

                                data.products[i].goodsPictureItemList.put(
                                    data.products[i].skus[j].image,
                                    images
                                );
                            }
                        }

                    }
                }
            }

            //根据规格获取有图片的sku
            for (i in 0 until data.products.size) {
                // Same image-to-stock matching as the ads branch.
                for (optionDto in data.products[i].optionMap) {
                    val hashMap = HashMap<String, Any>()
                    for (optionChildDto in optionDto.child) {
                        val childDtoList: MutableList<STY_GoodListSkusDTO> = ArrayList()
                        for (skuDto in data.products[i].skus) {
                            //过滤没有货的sku
                            if (skuDto.inventory > 0) {
                                //规则对应规则的图片
                                if (optionChildDto.image == skuDto.image) {
                                    childDtoList.add(skuDto)
                                }
                            }
                        }
                        if (childDtoList.size > 0) {
                            data.products[i].inventorySkuMap[optionChildDto.image] = childDtoList
                            data.products[i].listItemImageData.add(optionChildDto.image)
                        }
                    }
                }
            }
        }
        // Holds only the list entries; the SKU details were written onto the product objects
        // themselves.
        return items
    }

    /**
     * Rebuilds the stored cart as a JSON body of the form {"skus":[{sku_id, quantity,
     * check_status}, ...]} and posts it only when at least one SKU was read.
     */
    fun postCartSkus(context: Context) {

        //购物车同步接口 POST
        val cartJSONObject = JSONObject()
        val skusList = JSONArray()

        var cartLoginSkuList: List<STY_LoginSkuKey> = ArrayList<STY_LoginSkuKey>()
        var cartBody = JSONObject()

        try {
            // An empty stored string leaves the list empty, so no request is made.
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                cartLoginSkuList = STY_JsonUtils.JsonStringToList(
                    STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                    STY_LoginSkuKey::class.java
                )
            }
            for (i in cartLoginSkuList.indices) {
                val map = JSONObject()
                map.put("sku_id", cartLoginSkuList.get(i).sku_id)
                map.put("quantity", cartLoginSkuList.get(i).quantity)
                map.put("check_status", cartLoginSkuList.get(i).check_status)
                skusList.put(map)
            }
            cartBody.put("skus", skusList)

        } catch (e: JSONException) {
            // A JSON error is printed, and the post is skipped unless SKUs were added before the
            // error.
            e.printStackTrace()
        }

        // The request is sent only when the skus array has entries.
        if (skusList.length() > 0) {
            STY_BaseApi.postList(STY_Api.cart, cartBody, CartPostCallback(context), null)
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly. A null event is ignored, and
     * the badge shows only for counts above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(cartCountEvent: CartCountEvent?) {
        if (cartCountEvent == null) return
        val cartNum = cartCountEvent.count
        binding.inviteCartBtnNumView.setVisibilityFlag(cartNum > 0)
        binding.inviteCartBtnNumText.text = STY_Tools.change99(cartNum)
    }

    /**
     * Reports this page under the activity-page trace type.
     */
    override fun getPageTag(): String {
        return TraceDpType.ACTIVITY_PAGE.getValue()
    }

}
