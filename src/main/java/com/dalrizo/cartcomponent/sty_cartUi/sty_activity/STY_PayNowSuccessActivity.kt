/*
 * Shows the payment-success screen: it reads the order, payment type, trace map and coupon JSON
 * from the launching intent, then picks one of three layouts (PaymentA, PaymentB or PaymentC) from
 * the current and next coupon counts and fills its coupon lists and progress bar. onCreate drives
 * the whole flow. It resolves orderId, rebuilds a guest cart kept in STY_UserSPUtils, sends a
 * coupon request, wires the click handlers and asks for an ad. EventBus subscribers later refresh
 * the ad and the cart badge, and onResume sends a page-view trace plus an ad impression once an ad
 * has been shown.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartPayNowSuccessBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_PaymentCouponAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentCouponModel
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AnimateHorizontalProgressBar
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPluginDataUtils
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import events.CartCountEvent
import events.CouponsStateEvent
import events.PaySuccessEvent

import java.util.Locale

/**
 * Registered as an ARouter destination, so it is opened by route path rather than by class, and
 * every input arrives as an intent extra read in onCreate.
 */
@Route(path = "/cartComponent/pay/code")
class STY_PayNowSuccessActivity : STY_BaseAppActivity() {


    /**
     * Parsed in onCreate from the "order_coupon" extra; stays null when that extra is missing or
     * does not parse, which sends showOrderCoupons to the plain PaymentC layout.
     */
    var orderCoupon: STY_CheckoutAbandon.OrderCouponDTO? = null
    private lateinit var b: StyCartcomponentcartPayNowSuccessBinding
    /**
     * Set only when the "payTraceMap" extra is an STY_SerializableMap; its map supplies
     * transaction fields for the detail-click trace, the onResume page view and the attribution
     * call in onCreate.
     */
    var traceMap: STY_SerializableMap? = null
    /**
     * Filled by loadAdPage only for a non-coupon ad; together with adShown it lets onResume
     * re-send the impression on each return to the screen.
     */
    var adData: STY_NetAd.ResponseAdPage.DataDTO? = null
    var adShown: Boolean = false
    /**
     * Comes from the "order_code_id" extra for cash-on-delivery orders and from the stored
     * "order_id" value otherwise; bindCoupon and the order-detail click both read it, so it must
     * be set before either runs.
     */
    var orderId: String? = ""
    /**
     * Compared against "cod" to decide the orderId source and whether the phone hint rows are
     * shown.
     */
    var payTypeCode: String? = ""
    private var payTypeName: String? = ""
    /**
     * Display models for the coupons already earned; the show methods append to this list and
     * never clear it, and the adapters hold the same list instance.
     */
    var currentCoupons: MutableList<STY_PaymentCouponModel> = ArrayList()
    var currentCouponAdapter: STY_PaymentCouponAdapter? = null
    /**
     * Display models for the coupons of the next tier, shown greyed out in the PaymentA layout.
     */
    var nextCoupons: MutableList<STY_PaymentCouponModel> = ArrayList()
    var nextCouponAdapter: STY_PaymentCouponAdapter? = null
    /**
     * Kept as text because it holds either the stored "cartNum" value or the size of the rebuilt
     * guest cart; an empty value leaves the badge hidden.
     */
    var cartNum: String = ""

    /**
     * Holds the "order_pending" extra; only the exact value "yes" switches the success header to
     * the pending one, and only in the PaymentC layout.
     */
    var orderPending: String = ""

    /**
     * Runs on the main thread because it may start loadAdPage, whose callback touches views; an
     * event that reports no change is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CouponsStateEvent?) {
        if (event == null) return
        LogUtils.wTag("fsdfdfsfdss", "cfafffa")
        if (event.isChanged()) loadAdPage()
    }


    /**
     * Called from the progress bar's end listener in showNextCoupons, so the sliding icon starts
     * only after the bar has filled to 100.
     */
    fun startProgressAnimation() {
        b.paymentProgressBarIconParent.visibility = View.VISIBLE
        val animationSet = AnimationSet(true)
        // Offsets are multiples of the icon's own width: by default it slides from one width
        // before its place to three widths past it (-1 to 3), and when isNeedFlip is true the
        // range is mirrored (1 to -3).
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            if (STY_Tools.isNeedFlip()) 1f else -1f,
            Animation.RELATIVE_TO_SELF,
            if (STY_Tools.isNeedFlip()) -3f else 3f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        // Each pass lasts 2000 ms and restarts from the first offset forever, so the icon keeps
        // moving until the view is detached.
        animation.duration = 2000
        animation.startTime = 0
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animationSet.addAnimation(animation)
        // Only one of the two icons is visible at a time, and the animation is attached to the
        // visible one, which follows the same flip check as the offsets.
        if (STY_Tools.isNeedFlip()) {
            b.paymentProgressBarIconEnd.visibility = View.VISIBLE
            b.paymentProgressBarIconStart.visibility = View.GONE
            b.paymentProgressBarIconEnd.startAnimation(animationSet)
        } else {
            b.paymentProgressBarIconStart.visibility = View.VISIBLE
            b.paymentProgressBarIconEnd.visibility = View.GONE
            b.paymentProgressBarIconStart.startAnimation(animationSet)
        }
    }

    /**
     * Chooses which of the three layouts is visible. With no parsed coupon or an empty source
     * string it shows PaymentC. Equal current and next counts show PaymentB through
     * showCurrentCoupons, and a current count below the next one shows PaymentA through
     * showNextCoupons. Any other case also shows PaymentC.
     */
    fun showOrderCoupons(orderCoupon: STY_CheckoutAbandon.OrderCouponDTO?, orderCoupons: String?) {
        if (orderCoupon == null || TextUtils.isEmpty(orderCoupons)) {
            b.PaymentA.visibility = View.GONE
            b.PaymentB.visibility = View.GONE
            b.PaymentC.visibility = View.VISIBLE
        } else {
            // The shop-more button gets a different background only when coupon data exists, even
            // if the counts later send the screen to PaymentC.
            b.paymentSuccessfulShopMore.setBackgroundResource(R.drawable.sty_commonbase_f87171_4dp)
            // Equal counts are tested on the raw values first; only the less-than test converts
            // both to Int. For example, current 2 and next 3 reach the PaymentA branch.
            if (orderCoupon.current.count == orderCoupon.next.count) {
                showCurrentCoupons(orderCoupon)
            } else if (orderCoupon.current.count.toInt() < orderCoupon.next.count.toInt()) {
                showNextCoupons(orderCoupon)
            } else {
                b.PaymentA.visibility = View.GONE
                b.PaymentB.visibility = View.GONE
                b.PaymentC.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the PaymentA layout: greyed rows for the next tier's coupons, coloured rows for the
     * ones already earned, the tip text, the cash-on-delivery phone row and an animated progress
     * bar. The bar fills to 100 and then hands off to startProgressAnimation.
     */
    fun showNextCoupons(orderCoupon: STY_CheckoutAbandon.OrderCouponDTO) {
        b.PaymentA.visibility = View.VISIBLE
        b.PaymentB.visibility = View.GONE
        b.PaymentC.visibility = View.GONE
        if (STY_Tools.isNeedFlip()) {
            b.PaymentA.setBackgroundResource(R.drawable.sty_merchandise_payment_gradient_ar)
        }
        // A null next section or an empty coupon_discount list hides both the next-tier list and
        // its tip.
        val nextCoupons = orderCoupon.next?.coupon_discount
        if (nextCoupons.isNullOrEmpty()) {
            b.mecomponentCouponRecyclerViewParentAA.visibility = View.GONE
            b.paymengtMyCouponAA.visibility = View.GONE
        } else {
            // Up to three coupons are shown as they are. A longer list shows its first two plus
            // one summary row, so five coupons give two rows and a row with amount 3.
            if (nextCoupons.size <= 3) {
                for (value in nextCoupons) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#CED0D3"
                    couponModel.backgroundColor = "#F2F2F3"
                    this.nextCoupons.add(couponModel)
                }
            } else {
                // subList(0, 2) takes indexes 0 and 1, which the remaining count below subtracts
                // as 2.
                val subList = nextCoupons.subList(0, 2)
                for (value in subList) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#CED0D3"
                    couponModel.backgroundColor = "#F2F2F3"
                    this.nextCoupons.add(couponModel)
                }
                val params: MutableMap<String, String> = HashMap()
                // The "amount" placeholder in the more-coupons string resource is replaced through
                // STY_StringUtils.replaceMessage with the number of coupons left out.
                params["amount"] = (nextCoupons.size - 2).toString()
                val model = STY_PaymentCouponModel()
                val text = STY_StringUtils.replaceMessage(
                    getStringRes(R.string.sty_cartcomponentcart_confirmation_success_more_coupons),
                    params
                )
                model.textName = text
                model.textColor = "#CED0D3"
                model.backgroundColor = "#F2F2F3"
                this.nextCoupons.add(model)
            }
            // Finds the longest row text; on equal lengths the earlier row wins because the test
            // is strictly less-than.
            var text = ""
            for (model in this.nextCoupons) {
                if (text.length < model.textName.length) {
                    text = model.textName
                }
            }
            // Measures that longest text against the sample TextView so every row of the adapter
            // gets the same width.
            val nextWidth = STY_Tools.getTextViewWidth(b.styCartcomponentcartPayNowCouponaaText, text)
            nextCouponAdapter = STY_PaymentCouponAdapter(
                R.layout.sty_cartcomponentcart_pay_now_coupon_item_one,
                this.nextCoupons,
                nextWidth
            )
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            b.mecomponentCouponRecyclerViewAA.layoutManager = linearLayoutManager
            b.mecomponentCouponRecyclerViewAA.adapter = nextCouponAdapter
            // The tip is set only when next-tier coupons exist, since the empty branch hides this
            // view.
            b.paymengtMyCouponAA.text = orderCoupon.next?.tip
        }
        // The earned-coupon part of PaymentA is built the same way as the next-tier part, but with
        // white text and a gradient drawable whose direction follows isNeedFlip.
        val currentCoupons = orderCoupon.current?.coupon_discount
        if (currentCoupons.isNullOrEmpty()) {
            b.mecomponentCouponRecyclerViewParentA.visibility = View.GONE
            val visibility = b.paymengtMyCouponA.visibility
        } else {
            var text = ""
            if (currentCoupons.size <= 3) {
                for (value in currentCoupons) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#FFFFFF"
                    if (STY_Tools.isNeedFlip()) {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                    } else {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                    }
                    this.currentCoupons.add(couponModel)
                }
            } else {
                // As above, four or more earned coupons show two rows plus a summary row; four
                // coupons give a summary amount of 2.
                val subList = currentCoupons.subList(0, 2)
                for (value in subList) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#FFFFFF"
                    if (STY_Tools.isNeedFlip()) {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                    } else {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                    }
                    this.currentCoupons.add(couponModel)
                }
                val params: MutableMap<String, String> = HashMap()
                params["amount"] = (currentCoupons.size - 2).toString()
                val model = STY_PaymentCouponModel()
                val text = STY_StringUtils.replaceMessage(
                    getStringRes(R.string.sty_cartcomponentcart_confirmation_success_more_coupons),
                    params
                )
                model.textName = text
                model.textColor = "#FFFFFF"
                if (STY_Tools.isNeedFlip()) {
                    model.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                } else {
                    model.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                }
                this.currentCoupons.add(model)
            }
            // The longest text is taken across the whole accumulated list, including models added
            // by any earlier call.
            for (model in this.currentCoupons) {
                if (text.length < model.textName.length) {
                    text = model.textName
                }
            }
            // The width is measured with the same sample TextView as the next-tier list, so both
            // lists size their rows the same way.
            val nextWidth = STY_Tools.getTextViewWidth(b.styCartcomponentcartPayNowCouponaaText, text)
            currentCouponAdapter = STY_PaymentCouponAdapter(
                R.layout.sty_cartcomponentcart_pay_now_coupon_item_one,
                this.currentCoupons, nextWidth
            )
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            b.mecomponentCouponRecyclerViewA.layoutManager = linearLayoutManager
            b.mecomponentCouponRecyclerViewA.adapter = currentCouponAdapter
            // STY_Tools.setTextViewUI is given the tip, the coupon word from resources, a colour
            // and the size 12, and its trailing lambda makes the text open the user's coupons
            // through onMyCouponClick.
            val myCoupon = orderCoupon.current.tip
            val couponString: String = this.resources.getString(R.string.sty_cartcomponentcart_confirmation_success_COUPON)
            STY_Tools.setTextViewUI(
                b.paymengtMyCouponA,
                myCoupon,
                couponString,
                mContext.resources.getColor(com.dalrizo.merchandise.R.color.sty_commonbase_F87171),
                12
            ) {
                onMyCouponClick()
            }
            // Once earned coupons exist, the first of the two customer-start views is shown and
            // the second hidden.
            b.listMerchandiseCustomerStartA.visibility = View.VISIBLE
            b.listMerchandiseCustomerStartAA.visibility = View.GONE
        }

        // The phone row of PaymentA is shown only for cash-on-delivery payments; this reads
        // payTypeCode, which onCreate sets before calling showOrderCoupons.
        if (payTypeCode == "cod") {
            b.PayPaymentSuccessPhoneA.visibility = View.VISIBLE
        } else {
            b.PayPaymentSuccessPhoneA.visibility = View.GONE
        }
        // The bar runs from 0 to 100, and setting progress 100 with animation fills it completely
        // before the end listener starts the icon.
        b.paymentProgressBarA.setMax(100)
        b.paymentProgressBarA.setAnimateProgressListener(object :
            STY_AnimateHorizontalProgressBar.AnimateProgressListener {
            override fun onAnimationEnd(progress: Int, max: Int) {
                startProgressAnimation()
            }

            override fun onAnimationStart(progress: Int, max: Int) {}
        })
        b.paymentProgressBarA.setProgressWithAnim(100)
    }

    /**
     * Fills the PaymentB layout with the earned coupons, the tip link and the cash-on-delivery
     * phone row. PaymentB has no progress animation; its bar only gets its maximum.
     */
    fun showCurrentCoupons(orderCoupon: STY_CheckoutAbandon.OrderCouponDTO) {
        b.PaymentA.visibility = View.GONE
        b.PaymentB.visibility = View.VISIBLE
        b.PaymentC.visibility = View.GONE
        if (STY_Tools.isNeedFlip()) {
            b.PaymentB.setBackgroundResource(R.drawable.sty_merchandise_payment_gradient_ar)
        }
        // With no earned coupons the list and tip are hidden and the method returns without
        // touching the phone row or the bar, so they keep their layout defaults.
        val currentCoupons = orderCoupon.current?.coupon_discount
        if (currentCoupons.isNullOrEmpty()) {
            b.mecomponentCouponRecyclerViewParentB.visibility = View.GONE
            b.paymengtMyCouponB.visibility = View.GONE
        } else {
            // Same row limit as PaymentA: three or fewer shown in full, otherwise two rows plus a
            // summary of the rest.
            if (currentCoupons.size <= 3) {
                for (value in currentCoupons) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#FFFFFF"
                    if (STY_Tools.isNeedFlip()) {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                    } else {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                    }
                    this.currentCoupons.add(couponModel)
                }
            } else {
                val subList = currentCoupons.subList(0, 2)
                for (value in subList) {
                    val couponModel = STY_PaymentCouponModel()
                    couponModel.textName = value
                    couponModel.textColor = "#FFFFFF"
                    if (STY_Tools.isNeedFlip()) {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                    } else {
                        couponModel.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                    }
                    this.currentCoupons.add(couponModel)
                }
                val params: MutableMap<String, String> = HashMap()
                params["amount"] = (currentCoupons.size - 2).toString()
                val model = STY_PaymentCouponModel()
                val text = STY_StringUtils.replaceMessage(
                    getStringRes(R.string.sty_cartcomponentcart_confirmation_success_more_coupons),
                    params
                )
                model.textName = text
                model.textColor = "#FFFFFF"
                if (STY_Tools.isNeedFlip()) {
                    model.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff8888_ff6363
                } else {
                    model.backgroundResource = R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888
                }
                this.currentCoupons.add(model)
            }
            var text = ""
            for (model in this.currentCoupons) {
                if (text.length < model.textName.length) {
                    text = model.textName
                }
            }
            // The width is measured from the sample TextView, which also serves PaymentA.
            val nextWidth = STY_Tools.getTextViewWidth(b.styCartcomponentcartPayNowCouponaaText, text)
            currentCouponAdapter = STY_PaymentCouponAdapter(
                R.layout.sty_cartcomponentcart_pay_now_coupon_item_one,
                this.currentCoupons, nextWidth
            )
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            b.mecomponentCouponRecyclerViewB.layoutManager = linearLayoutManager
            b.mecomponentCouponRecyclerViewB.adapter = currentCouponAdapter
            //进度条设置的是0-100的
            b.paymentProgressBarB.setMax(100)
            // Phone row visibility here follows the same cash-on-delivery rule as PaymentA but
            // applies to PaymentB's own view.
            if (payTypeCode == "cod") {
                b.PayPaymentSuccessPhoneB.visibility = View.VISIBLE
            } else {
                b.PayPaymentSuccessPhoneB.visibility = View.GONE
            }
            // The tip text gets the coupon word styled through setTextViewUI, and tapping it leads
            // to onMyCouponClick.
            val myCoupon = orderCoupon.current.tip
            val couponString: String = this.resources.getString(R.string.sty_cartcomponentcart_confirmation_success_COUPON)
            STY_Tools.setTextViewUI(
                b.paymengtMyCouponB,
                myCoupon,
                couponString,
                mContext.resources.getColor(com.dalrizo.merchandise.R.color.sty_commonbase_F87171),
                12
            ) {
                onMyCouponClick()
            }
        }
    }

    /**
     * Posts the order id to the "advertising/coupon" endpoint with coupon id "0" and bind type
     * "not_bind". onCreate calls it only after orderId has been resolved.
     */
    fun bindCoupon(context: Context) {
        // The callback only logs the response, so nothing on screen depends on this request
        // succeeding.
        STY_BaseApi.post(
            "advertising/coupon",
            mutableMapOf("coupon_id" to "0", "bind_type" to "not_bind", "order_id" to orderId),
            CouponBindCallback(context),
            null
        )
    }

    /**
     * Keeps the cart badge in sync while the screen is open; it runs on the main thread because it
     * writes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartNumEvent(event: CartCountEvent?) {
        if (event == null) {
            return
        }
        // A count of zero or below hides the badge background, but the number text is still
        // updated below.
        if (event.count > 0) {
            b.ListStyCommonbaseNumBg.visibility = View.VISIBLE
        } else {
            b.ListStyCommonbaseNumBg.visibility = View.GONE
        }
        b.ListCommonBaseNum.text = STY_Tools.change99(event.count)
    }


    /**
     * Sets the text at 12 sp in the F87171 colour and underlines the coupon word when it appears
     * as a separate word after the start of the text. A tap anywhere on the view opens the user's
     * coupons.
     */
    fun highlightCouponText(textView: TextView, text: String) {
        var firstIndex = 0
        var lastIndex = 0
        // Both strings are lowercased and padded with spaces so that only a whole-word match
        // counts. A padded match found at index k marks the word's start in the original text.
        var result = " " + text.lowercase(Locale.ROOT) + " "
        var couponString: String = this.resources.getString(R.string.sty_cartcomponentcart_confirmation_success_COUPON)
        couponString = " " + couponString.lowercase(Locale.ROOT) + " "
        val length = couponString.length
        if (text.isNotEmpty()) {
            // For example, a six-letter word starting at index 9 of the text gives firstIndex 9.
            // The padded search string is eight characters long, so lastIndex is 9 + 8 - 2 = 15,
            // just past the word.
            firstIndex = result.indexOf(couponString, ignoreCase = false)
            // A match at index 0 is skipped, so a word at the very start of the text is never
            // underlined.
            if (firstIndex > 0) {
                lastIndex = firstIndex + length - 2
            }
        }
        val spannableStringBuilder = SpannableStringBuilder()
        val projectSpannableString = SpannableString(text)
        projectSpannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            projectSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (firstIndex > 0 && lastIndex > firstIndex) {
            if (lastIndex > 0) {
                projectSpannableString.setSpan(
                    UnderlineSpan(),
                    firstIndex,
                    lastIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The colour span covers the whole text, so only the underline marks the coupon word.
        projectSpannableString.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(com.dalrizo.merchandise.R.color.sty_commonbase_F87171)),
            0,
            projectSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(projectSpannableString)
        textView.text = spannableStringBuilder
        // A transparent highlight hides the tap feedback that LinkMovementMethod would otherwise
        // paint.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setOnClickListener { // 处理点击事件
            onMyCouponClick()
        }
    }

    /**
     * Opens the user's coupon page through the "/me/myCoupon" scheme route. For users who are not
     * logged in the tap does nothing.
     */
    private fun onMyCouponClick() {
        if (STY_GlobalFunc.isLogin(mContext) == true) {
            val uri = "/me/myCoupon".toUri()
            STY_ARouterUtil.schemeUrlActivity(uri)
        }
    }

    /**
     * The binding must be inflated first, because every other step here, showOrderCoupons
     * included, reads or writes views through b.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = StyCartcomponentcartPayNowSuccessBinding.inflate(layoutInflater)
        setContentView(b.root)

        setAppBarTitleBold(getStringRes(R.string.sty_cartcomponentcart_confirmation_success))

        //支付方式
        payTypeName = intent.getStringExtra("PayTypeName") ?: ""
        // Read before showOrderCoupons because the show methods use it to decide on the phone
        // rows.
        payTypeCode = intent.getStringExtra("PayNoWTypeCode")

        // Any other type under this key is ignored, and traceMap stays null.
        val serializable = intent.getSerializableExtra("payTraceMap")
        if (serializable != null && serializable is STY_SerializableMap) {
            traceMap = serializable
        }

        // The raw string is also passed to showOrderCoupons, which treats an empty string like a
        // missing coupon.
        val orderCouponStr = intent.getStringExtra("order_coupon")
        orderCouponStr?.let {
            orderCoupon = STY_JsonUtils.StringToObject(it, STY_CheckoutAbandon.OrderCouponDTO::class.java)
        }

        val orderPengingStr = intent.getStringExtra("order_pending")
        if (orderPengingStr != null) {
            orderPending = orderPengingStr
        }


        // Runs before orderId is resolved; the show methods need only the coupon data and
        // payTypeCode.
        showOrderCoupons(orderCoupon, orderCouponStr)

        // Cash-on-delivery orders take their id from the intent; other payments read the id stored
        // earlier in STY_UserSPUtils.
        if (payTypeCode == "cod") {
            b.PayPaymentSuccessPhone.visibility = View.VISIBLE
            orderId = intent.getStringExtra("order_code_id")
        } else {
            b.PayPaymentSuccessPhone.visibility = View.GONE
            orderId = STY_UserSPUtils.getInstance().getString("order_id")
        }

        // For a guest, the cart is rebuilt only when both stored lists are non-empty: the cart
        // before checkout and the SKUs sent to payment.
        if (STY_GlobalFunc.loginStatus == false) {
            if (STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"
                ) != null &&
                STY_UserSPUtils.getInstance().getString("cartLoginSkuJson").isNotEmpty() &&
                STY_UserSPUtils.getInstance().getString("cartPaySuccessLoginSkuJson") != null &&
                STY_UserSPUtils.getInstance().getString("cartPaySuccessLoginSkuJson").isNotEmpty()
            ) {
                // Both lists hold STY_LoginSkuKey entries; the paid list is used only to look up
                // sku_id values.
                val loginSkuKeysStart =
                    STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey::class.java)
                val loginSkuKeysEnd =
                    STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartPaySuccessLoginSkuJson"), STY_LoginSkuKey::class.java)
                // Keeps each pre-checkout SKU whose sku_id does not appear in the paid list. For
                // example, a cart of A, B and C with B paid leaves A and C, and cartNum becomes
                // "2".
                val startAlls = JSONArray()
                for (i in loginSkuKeysStart.indices) {
                    var findTrue = false
                    val skuObject = JSONObject()
                    // Stops at the first matching sku_id; when no entry matches, findTrue stays
                    // false from the last comparison.
                    for (j in loginSkuKeysEnd.indices) {
                        findTrue = loginSkuKeysStart[i].sku_id == loginSkuKeysEnd[j].sku_id
                        if (findTrue) break
                    }
                    if (!findTrue) {
                        skuObject.put("quantity", loginSkuKeysStart[i].quantity)
                        skuObject.put("sku_id", loginSkuKeysStart[i].sku_id)
                        // The kept item's check_status is inverted: "0" is stored as "1" and any
                        // other value as "0".
                        if (loginSkuKeysStart[i].check_status == "0")
                        skuObject.put("check_status", "1")
                        else skuObject.put("check_status", "0")
                        startAlls.put(skuObject)
                    }
                }
                // The rebuilt list replaces the stored guest cart, so later reads see only the
                // unpaid items.
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", startAlls.toString())
                STY_CartNumGetUtils.cartNumGet(2, true)
                val startLoginCartNum =
                    STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey::class.java)
                // The badge count is the number of rebuilt entries, read back from what was just
                // stored.
                cartNum = startLoginCartNum.size.toString()
            }
        } else {
            // Logged-in users take the count straight from the stored "cartNum" value.
            cartNum = STY_UserSPUtils.getInstance().getString("cartNum")
        }
        // The badge is shown only for a non-empty count that parses above zero; otherwise it keeps
        // its layout default.
        if (!TextUtils.isEmpty(cartNum) && STY_NumberUtils.piceInt(cartNum) > 0) {
            b.ListStyCommonbaseNumBg.visibility = View.VISIBLE
            b.ListCommonBaseNum.text = STY_Tools.change99(cartNum)
        }


        // Called after orderId is set, so the request carries the resolved id.
        bindCoupon(this)

        b.paymentSuccessfulShopMore.setOnClickListener { //关闭所有页面，并跳转首页
            STY_ARouterFunc.closeAllPageAndBackToMainPage()
        }

        // Sends a purchase order-detail click trace with the transaction id from traceMap, or an
        // empty string when the map is missing or empty, then opens the order-detail route.
        b.paymentSuccessfulDetail.setOnClickListener {
            //发送埋点
            val params: MutableMap<String, Any?> =
                mutableMapOf(
                    "transaction_id" to if (traceMap?.map != null && traceMap?.map?.isNotEmpty() ?: false) (traceMap?.map?.get(
                        "transaction_id"
                    ) ?: "") as String else "",
                    "status" to "s", "pay_type" to "$payTypeName"
                )
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.PURCHASE_ORDERDETAIL, params,
                TraceDpType.PURCHASE,
                TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf(
                    "bussiness" to TraceBussiness.pay.getValue(),
                    "page_id" to "page_pay_succeed",
                    "page_name" to "page_pay_succeed",
                    "event_id" to "click_order_information"
                )
            )


            // Guests also pass the stored order email along with the order id to the detail page.
            val map3: MutableMap<String, Any?> = HashMap()
            map3["OrderId"] = orderId!!
            if (!STY_GlobalFunc.hasLogin()) {
                map3["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
            }
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map3)
        }

        // Opens the cart through STY_DeepPathLinkUtil with the cart deep path.
        b.listMerchandiseCustomerRl.setOnClickListener {
            STY_DeepPathLinkUtil.deepPathHome(this@STY_PayNowSuccessActivity, STY_DeepPath.cart, "cart", "", null, "")
        }


        // The attribution data call runs only when both the trace map and the order id are
        // present.
        if (traceMap != null && orderId != null) {
            //AF埋点
            val appsFlyerPluginDataUtils = STY_AppsFlyerPluginDataUtils()
            appsFlyerPluginDataUtils.appsFlyerPluginInitData(traceMap!!, orderId!!)
        }

        //广告加载
        loadAdPage()

        // The success event is posted through the task scope's main runner; with no scope the
        // event is not posted.
        getTaskScope()?.runWithMain {
            STY_EventBusUtil.post(PaySuccessEvent())
        }

        // Runs after showOrderCoupons has chosen the layout, so the pending header appears only
        // with PaymentC and "order_pending" equal to "yes", replacing both the success header and
        // the phone hint.
        if (b.PaymentC.visibility == View.VISIBLE && orderPending == "yes"){
            b.PayPaymentPending.visibility = View.VISIBLE
            b.PayPaymentSuccessful.visibility = View.GONE
            b.PayPaymentSuccessPhone.visibility = View.GONE
        }

    }

    /**
     * Sends a page-view trace on every resume, not just the first, and then repeats the ad
     * impression if an ad is already showing.
     */
    override fun onResume() {
        super.onResume()

        // Up to seven transaction fields are copied from traceMap; without a map, or with an empty
        // one, the trace carries an empty map.
        val map22: MutableMap<String, Any?> = HashMap()
        if (traceMap != null) {
            if (traceMap?.map != null && traceMap?.map?.isNotEmpty() ?: false) {
                map22["transaction_id"] = traceMap?.map?.get("transaction_id")
                map22["transaction_revenue"] = traceMap?.map?.get("transaction_revenue")
                map22["currency_type"] = traceMap?.map?.get("currency_type")
                map22["products"] = traceMap?.map?.get("products")
                map22["checkout_shipping_option"] = traceMap?.map?.get("checkout_shipping_option")
                map22["payment_method"] = traceMap?.map?.get("payment_method")
                map22["checkout_method"] = traceMap?.map?.get("checkout_method")
            }
        }
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW, TraceEvent.NODATA, map22,
            TraceDpType.PURCHASE,
            TraceLogType.EVENT, TraceEventType.PAGE, mapOf(
                "bussiness" to TraceBussiness.pay.getValue(),
                "page_id" to "page_pay_succeed",
                "page_name" to "page_pay_succeed",
                "object_type" to "pay_type", "object_id" to payTypeName
            )
        )

        // On the first resume the ad is usually not loaded yet, so adShown is false and nothing is
        // sent. Once loadAdPage has shown an image ad, each later resume sends another impression.
        trackAdImpression(adShown)

    }


    /**
     * Sends an impression for the stored ad only when isShown is true and adData is set, with
     * missing fields sent as empty strings. The rank is always "1" because loadAdPage uses only
     * the first showable ad.
     */
    fun trackAdImpression(isShown: Boolean) {
        if (isShown && adData != null) {
            val id = adData?.id ?: ""
            val adUrl = adData?.deep_path ?: ""
            val imageUrl = adData?.image_path ?: ""
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.IMPRESSION,
                TraceEvent.NODATA,
                mapOf("adv" to id, "rank" to "1", "url" to adUrl, "image_link" to imageUrl),
                TraceDpType.PURCHASE, TraceLogType.EVENT,
                TraceEventType.IMPRESSION,
                mapOf(
                    "bussiness" to TraceBussiness.pay.getValue(),
                    "page_id" to "page_pay_succeed",
                    "page_name" to "page_pay_succeed",
                    "page_module" to "picture",
                    "event_id" to "impression_advertise"
                )
            )
        }
    }

    /**
     * Requests the pay-success ad page and uses only the first entry whose can_show is true. A
     * null page, an error or no showable entry leaves the views as they are.
     */
    fun loadAdPage() {
        STY_NetAd.netAdPage(
            STY_NetAd.AdPageType.Pay_Suc, null,
        ) { page, error ->
            val currentAds = page?.data?.filter { it.can_show == true }
            if (!currentAds.isNullOrEmpty()) {
                val dto = currentAds[0]
                val rvReAll = findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)
                // A coupon-module ad is drawn into the coupon container by STY_HomeCouponsUtils,
                // and the image ad view is switched off. adData and adShown stay unchanged, so no
                // impression is sent for it.
                if (dto.link_type == "coupon_module") {
                    LogUtils.wTag("dasdsadsdsdsadssddsadsa", rvReAll)
                    if (rvReAll != null) {
                        rvReAll.setVisibilityFlag(true)
                        b.mecomponentImageviewAd.setVisibilityFlag(null)
                        val commonModelA = STY_HomeMultiType()
                        commonModelA.settings = dto.link_detail?.settings
                        commonModelA.id = dto.id.toString()
                        val data = STY_HomeCouponsUtils()
                        data.couponsDataView(
                            this@STY_PayNowSuccessActivity,
                            supportFragmentManager, rvReAll,
                            commonModelA, "2", TraceDpType.PURCHASE
                        )
                    }
                } else {
                    // For any other link type, the ad is stored and tracked before it is rendered,
                    // and the coupon container is switched off.
                    adData = dto
                    adShown = true
                    trackAdImpression(adShown)
                    b.mecomponentImageviewAd.parsingData(adData, "")
                    b.mecomponentImageviewAd.setVisibilityFlag(true)
                    rvReAll!!.setVisibilityFlag(null)
                }
            }
        }
    }

    /**
     * Reports the purchase trace type as this page's tag.
     */
    override fun getPageTag(): String {
        return TraceDpType.PURCHASE.getValue()
    }

    /**
     * Does not call super: back always clears the page stack and returns to the main page, as the
     * shop-more button does.
     */
    override fun onBackPressed() {
        STY_ARouterFunc.closeAllPageAndBackToMainPage()
    }

    /**
     * Request callback for bindCoupon; it only logs a successful response, and the parent
     * STY_StringDialogCallback receives the context passed in.
     */
    class CouponBindCallback(context: Context?) : STY_StringDialogCallback(context) {

        override fun successFul(result: String) {
            LogUtils.wTag("qwqwwqqwqqwwqqw", result)
        }
    }
}
