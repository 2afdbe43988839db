/*
 * Shows the result screen for one after-sale request. It reads the order id, recall flag, site id,
 * email and tracking type from the launch arguments, then fetches that order's after-sale record.
 * Based on the record's state it shows one AfterSalePart section inside a container view. Parts
 * are built through the PageType factories, and the activity copies its flags and the parsed
 * response into them before attaching. When a part's cancel request succeeds it notifies
 * dataProvider, whose listener reloads the record and swaps in the part for the new state.
 * onDestroy detaches the current part and removes that listener.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_ui.STY_GeneralConfirmationBox
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityRefundresultBinding
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartAReturnOf
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartInTheReview
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartRefundFailurePage
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartReturnOfTheClosed
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartReturnOfTheFailure
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartSuccessfulPage
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartTheReturnOf
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult.STY_AfterSalePartUserCancelled
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales.AfterState
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales.ResponseAfterSaleDetails
import com.dalrizo.mecomponent.sty_net.getAfterState

/**
 * ARouter opens this screen by this path. Callers supply OrderId, is_recall, site_id, Email and
 * trackingOrderType as arguments; each one is read once in onCreate.
 */
@Route(path = "/afterSale/refundResult")
class STY_AfterSaleRefundResultActivity : STY_BaseAppActivity() {
    /**
     * Set in onCreate and passed to the PageType factories inside the network callback. As a
     * lateinit it must be assigned before the first load runs, which onCreate does.
     */
    private lateinit var selfRef: STY_AfterSaleRefundResultActivity
    private lateinit var binding: StyMecomponentActivityRefundresultBinding

    /**
     * Stays empty when OrderId is absent or not a String. The request path then ends in a bare
     * slash, for example after_sale + "/" + "".
     */
    private var orderId = ""
    var siteId: String? = null
    var email: String? = null
    var trackingOrderType: String? = null
    /**
     * Only the value "1" makes a part's cancel request add the x-recall and site-domain headers.
     * Any other value, including the default "0", sends the request without them.
     */
    var isRecall = "0"
    /**
     * Shared between the activity and its parts. The listener added in onCreate reloads the
     * details, and a part calls notifyListeners after a successful cancel so the screen re-renders
     * for the new state.
     */
    val dataProvider = STY_Provider<Any>()

    /**
     * The part whose view is currently in displayChildView. The success callback detaches it
     * before a new part is chosen, so a reload replaces the section rather than stacking a second
     * one.
     */
    private var currentPart: AfterSalePart? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfRef = this
        binding = StyMecomponentActivityRefundresultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(getStringRes(R.string.sty_commonbase_pageTitle_Refund_Application))
        // Registered with this activity as the owner key, which is the key onDestroy passes to
        // removeFromObj to unregister it.
        dataProvider.addListener(this) {
            loadAfterSaleDetails()
        }
        // Only a String value is accepted. A missing key or any other type leaves orderId as the
        // empty string.
        if (getActivityArgs()?.containsKey("OrderId") == true) {
            val temp = getActivityArgs()?.get("OrderId")
            (temp as? String)?.let {
                orderId = it
            }
        }
        val recall = getActivityArgs()?.get("is_recall")
        recall?.let {
            if (it is String) {
                isRecall = it
            }
        }
        val siteIdTemp = getActivityArgs()?.get("site_id")
        siteIdTemp?.let {
            if (it is String) {
                siteId = it
            }
        }
        // A missing Email argument becomes the empty string rather than null. trackingOrderType
        // below is handled the same way.
        email = (getActivityArgs()?.get("Email") ?: "") as String
        trackingOrderType = (getActivityArgs()?.get("trackingOrderType") ?: "") as String
        // This is the first load. Every later load arrives through the dataProvider listener.
        loadAfterSaleDetails()
    }

    /**
     * Runs after a 100 ms delay on the task scope's IO side and sends a GET to after_sale/orderId
     * with site_id, plus email when the tracking type is "1". It parses the reply into
     * ResponseAfterSaleDetails and attaches the part matching getAfterState on the main thread.
     * Nothing runs at all if getTaskScope returns null.
     */
    private fun loadAfterSaleDetails() {
        getTaskScope()?.delayedWithIO(100L) {
            val ps = HashMap<String, Any>()
            ps["site_id"] = this@STY_AfterSaleRefundResultActivity.siteId ?: ""
            // Email is sent only for tracking type exactly "1". For example, "1" adds it, while
            // "", "0" or null leave ps with site_id alone.
            if (!TextUtils.isEmpty(this@STY_AfterSaleRefundResultActivity.trackingOrderType) && this@STY_AfterSaleRefundResultActivity.trackingOrderType == "1") {
                ps["email"] = this@STY_AfterSaleRefundResultActivity.email ?: ""
            }
            STY_NewBaseApi.get(STY_Api.after_sale + "/${this@STY_AfterSaleRefundResultActivity.orderId}", ps,
                object : STY_StringSuccessCallback() {
                    override fun successFul(responseStr: String) {
                        val dto =
                            STY_JsonUtils.StringToObject(responseStr, ResponseAfterSaleDetails::class.java)
                        // If parsing yields null, the block is skipped, so the part already on
                        // screen stays as it was.
                        dto?.let {
                            // Detaching first runs the old part's onDetached and removes its view,
                            // so the container holds at most this one section before the new one
                            // is added.
                            currentPart?.let {
                                it.detach()
                                currentPart = null
                            }
                            // show the part that matches the after-sale state
                            when (it.getAfterState()) {
                                // View work is posted to the main thread. Every field is copied
                                // before attachTo, so onAttached in the subclass already sees
                                // details, email and the flags.
                                AfterState.InTheReview -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.InTheReview.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            // The part's email comes from the response, not from
                                            // the Email launch argument. The activity's own email
                                            // is used only for the detail request.
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.TheReturnOf -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.TheReturnOf.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                // ReturnOfTheSuccessful and RefundSuccess both map to
                                // SuccessfulPage, so the two states share one section.
                                AfterState.ReturnOfTheSuccessful -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.SuccessfulPage.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                // The ARefundOf state is built by the PageType.ARefundOf factory,
                                // which creates STY_AfterSalePartAReturnOf.
                                AfterState.ARefundOf -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.ARefundOf.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.RefundSuccess -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.SuccessfulPage.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.ReturnOfTheFailure -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.ReturnOfTheFailure.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.RefundFailure -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.RefundFailurePage.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.UserCancelled -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.UserCancelled.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                AfterState.UserReturnClosed -> {
                                    this@STY_AfterSaleRefundResultActivity.getTaskScope()?.runWithMain {
                                        PageType.ReturnOfTheClosed.factory(this@STY_AfterSaleRefundResultActivity.selfRef)?.apply {
                                            isRecall = this@STY_AfterSaleRefundResultActivity.isRecall
                                            currentPart = this
                                            details = dto
                                            trackingOrderType =
                                                this@STY_AfterSaleRefundResultActivity.trackingOrderType
                                            email = dto.email
                                            this.attachTo(
                                                this@STY_AfterSaleRefundResultActivity
                                                    .displayChildView, null)
                                        }
                                    }
                                }
                                // A null state is only logged. The else branch shows no part
                                // either, so after the previous part was detached above, the
                                // container is left empty for these cases.
                                null -> "null".logWtf()
                                else -> {}
                            }
                        }
                    }
                }, null)
        }
    }

    /**
     * The part is detached before super.onDestroy while its views still exist. Removing the
     * listener stops a late cancel success from starting another reload.
     */
    override fun onDestroy() {
        currentPart?.detach()
        currentPart = null
        dataProvider.removeFromObj(this)
        super.onDestroy()
    }

    /**
     * The RelativeLayout from the binding that every part is attached into.
     */
    private val displayChildView: RelativeLayout
        get() {
            return binding.mecomponentDisplayChildView
        }

    /**
     * Base class for one state's section. It holds the activity and a layout resource, inflates
     * that layout once, adds it to a container in attachTo and removes it in detach. Subclasses
     * implement onAttached to fill the view from details, and they can use showCancelConfirm and
     * openGoodsDetail.
     */
    abstract class AfterSalePart(
        val activity: STY_AfterSaleRefundResultActivity,
        @LayoutRes val layoutRes: Int
    ) {

        /**
         * Filled in by the activity before attachTo. showCancelConfirm needs it to be non-null and
         * to carry an id.
         */
        var details: ResponseAfterSaleDetails? = null
        var container: RelativeLayout? = null
        var trackingOrderType: String? = null
        var email: String? = null
        var isRecall = "0"

        /**
         * Cached after the first inflation, so contentView returns the same view instance on every
         * access during this part's life.
         */
        private var inflatedContentView: LinearLayout? = null
        val contentView: LinearLayout?
            get() {
                // Inflated with a null parent, so the layout's root must be a LinearLayout for the
                // cast to succeed. Its layout params are set afterwards in attachTo.
                if (inflatedContentView == null) {
                    inflatedContentView = LayoutInflater.from(activity)
                        .inflate(layoutRes, null) as LinearLayout?
                }
                return inflatedContentView
            }

        /**
         * The default does nothing; subclasses may override it.
         */
        open fun onStateChanged(
            code: Int,
            stateChanged: Boolean,
            itmId: String?,
            s: String?
        ) {

        }

        /**
         * Called last in attachTo, after the content view is in the container, so subclasses can
         * bind the inflated views here.
         */
        abstract fun onAttached(savedInstanceState: Bundle?)
        /**
         * Called from detach while the view is still in the container. The default does nothing.
         */
        open fun onDetached() {

        }

        open fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
        }

        /**
         * Must follow attachTo, because container is dereferenced with !!. The hook runs first,
         * then the view is removed and the container reference is cleared.
         */
        fun detach() {
            onDetached()
            container!!.removeView(contentView)
            container = null
        }

        fun attachTo(
            container: RelativeLayout,
            savedInstanceState: Bundle?
        ) {
            // Stored first because the getter and detach both work through this field.
            this.container = container
            val newContentView = contentView
            if (newContentView != null) {
                // The content view fills the container in both directions and stacks its children
                // vertically, replacing any params it might already have.
                newContentView.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                newContentView.orientation = LinearLayout.VERTICAL
            }
            // This re-reads the cached contentView, which is the same instance that was configured
            // above.
            this.container!!.addView(contentView)
            onAttached(savedInstanceState)
        }

        /**
         * Shows a confirmation dialog. The No action does nothing; Yes posts a cancel for
         * details.id and, when the server returns code 0, triggers a reload of the whole screen.
         */
        fun showCancelConfirm() {
            STY_GeneralConfirmationBox.show(
                activity,
                activity.getStringRes(R.string.sty_commonbase_afterSale_tips_cancel_the_order),
                listOf(
                    Pair(activity.getStringRes(R.string.sty_commonbase_No)) {

                    },
                    Pair(activity.getStringRes(R.string.sty_commonbase_Yes)) {
                        // Uses !!, so details and its id must both be set by the time Yes is
                        // tapped.
                        val id = details!!.id!!
                        val ps = HashMap<String, Any>()
                        // This follows the same email rule as loadAfterSaleDetails: the email is
                        // included only when trackingOrderType is "1".
                        if (!TextUtils.isEmpty(trackingOrderType) && trackingOrderType == "1") {
                            ps["email"] = email ?: ""
                        }
                        STY_NewBaseApi.post(STY_Api.after_sale_cancel + "/$id", ps, object :
                            STY_StringSuccessCallback() {
                            // Headers are added in onStart, before the request is sent. The
                            // site-domain header takes its value from
                            // STY_Tools.settingsRecallSite_domain.
                            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                                super.onStart(request)
                                if (isRecall == "1") {
                                    request?.headers("x-recall", "1")
                                    request?.headers(
                                        "site-domain",
                                        STY_Tools.settingsRecallSite_domain
                                    )
                                }
                            }

                            // Code 0 is treated as success and notifies the activity's listeners,
                            // which reloads the details. Any other code shows the first
                            // ErrorMsgDTO message as a long toast; a null or empty message list
                            // shows nothing.
                            override fun successFul(responseStr: String) {
                                if (code == 0) {
                                    activity.dataProvider.notifyListeners()
                                } else {
                                    STY_JsonUtils.StringToObject(
                                        responseStr, ErrorMsgDTO::class.java
                                    )?.let {
                                        it.message?.firstOrNull()?.toastLong()
                                    }
                                }
                            }
                        }, null)
                    },
                )
            )
        }

        /**
         * Opens the goods detail deep path for the given handle, passing empty or null for the
         * other arguments.
         */
        fun openGoodsDetail(handle: String) {
            STY_DeepPathLinkUtil.deepPathHome(
                activity,
                STY_DeepPath.goods_detail, "", null, null, handle
            )
        }
    }

    /**
     * Maps each page kind to a constructor. Every call to a factory builds a new part, so each
     * reload inflates a fresh view rather than reusing the previous part's.
     */
    enum class PageType(
        val factory: (STY_AfterSaleRefundResultActivity) -> AfterSalePart
    ) {
        InTheReview({ STY_AfterSalePartInTheReview(it) }),
        TheReturnOf({ STY_AfterSalePartTheReturnOf(it) }),
        SuccessfulPage({ STY_AfterSalePartSuccessfulPage(it) }),
        ARefundOf({ STY_AfterSalePartAReturnOf(it) }),
        RefundFailurePage({ STY_AfterSalePartRefundFailurePage(it) }),
        ReturnOfTheFailure({ STY_AfterSalePartReturnOfTheFailure(it) }),
        ReturnOfTheClosed({ STY_AfterSalePartReturnOfTheClosed(it) }),
        UserCancelled({ STY_AfterSalePartUserCancelled(it) }),
    }
}
