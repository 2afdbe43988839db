/*
 * Shows one order's details. onCreate reads the order id, email, tracking type and recall flag
 * from the activity args, then registers a listener on NetOrders.providerOrderDetails and
 * subscribes to EventBus. onResume requests the order. Each non-null delivery is stored in
 * orderDetails and rebuilds the shipping address, the order summary, the product rows and the
 * notification bar, in that order. Every product row gets action buttons from BtnGroupModel: the
 * entries whose isAvailable passes, kept in declaration order, go first to the right slot, then to
 * the left slot, and the rest to a popup menu. The pay button builds a tracking map and starts
 * STY_OrderPaymentActivity, while the ad or coupon area loads through STY_NetAd and reloads on
 * CouponsStateEvent.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderPaymentActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.setUnderlined
import com.dalrizo.commonbase.sty_extension.setFakeBold
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_model.getSkuStatus
import com.dalrizo.commonbase.sty_model.isSoldOut
import com.dalrizo.commonbase.sty_model.toResult
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_CodContactUsUtils
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityOrderdetailsBinding
import com.dalrizo.mecomponent.sty_adapter.wallet.STY_WalletOrderDetailsAdapter
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_net.getOrderType
import com.dalrizo.mecomponent.sty_net.getReviewStatus
import com.dalrizo.mecomponent.sty_ui.STY_OrderShippingDialog
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_utils.CartAdder
import org.greenrobot.eventbus.Subscribe
import androidx.core.text.buildSpannedString as buildSpannable
import events.ReviewCouponEvent
import events.CartCountEvent
import events.CartRefreshEvent
import events.CouponsStateEvent

import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter path that other screens use to open this page; the page reads its inputs through
 * getActivityArgs rather than from the intent extras directly.
 */
@Route(path = "/order/orderDetails")
class STY_OrderDetailsActivity : STY_BaseAppActivity() {
    /**
     * Comes from the "OrderId" arg. netOrderDetails sends nothing while it is empty, so the page
     * then only shows the reset state from init.
     */
    private var orderId: String? = null
    /**
     * Becomes "" when the arg is missing or empty. It is forwarded unchanged to the review and
     * after-sale screens.
     */
    private var trackingOrderType: String? = null
    /**
     * When non-null, netOrderDetails uses the request overloads that take an email. It is also
     * passed to payment via email.toString(), so a null email arrives there as the text "null".
     */
    private var email: String? = null
    /**
     * Inflated in onCreate before init and before any listener can fire; touching it earlier
     * throws because it is lateinit.
     */
    private lateinit var binding: StyMecomponentActivityOrderdetailsBinding
    /**
     * Latest order delivered by the provider. It is null until the first delivery, which is why
     * the click handlers and the renderers reach it through ?. and do nothing while it is missing.
     */
    private var orderDetails: NetOrders.ResponseOrderDetails? = null
    /**
     * One bar with two roles: the notification-permission prompt set up in init, and the "other
     * site" tip shown by updateNotificationBar.
     */
    private lateinit var mecomponentViewNotification: LinearLayout
    /**
     * Holds this activity. It is assigned as the first statement after super.onCreate, so the enum
     * actions and menus that take it always see it set.
     */
    private lateinit var _activity: AppCompatActivity
    /**
     * "1" marks a recalled order. Null means not yet known, which makes netOrderDetails do a
     * probing request first. Everything passed downstream uses isRecall ?: "0".
     */
    private var isRecall: String? = null

    /**
     * Shared order source. The listener is added in onCreate and removed in onDestroy, so
     * deliveries stop once the activity is gone.
     */
    private val orderDetailsProvider = NetOrders.providerOrderDetails

    /**
     * 定义按钮显卡/操作
     */
    enum class BtnGroupModel(
        val statuses: List<NetOrders.OrderStatus>
    ) {
        /**
         * Allowed in every order status; whether it shows depends only on the product's review
         * status.
         */
        CommentButton(
            statuses = NetOrders.OrderStatus.values().toList()
        ) {
            override fun getLabel(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO
            ): String {
                // Returns "" for any other review status. isAvailable rejects exactly those
                // statuses, so an empty label never reaches a visible button.
                return when (data.getReviewStatus()) {
                    NetOrders.ReviewStatus.ProductReviewsAreAllowed ->
                        activity.getStringRes(R.string.sty_commonbase_orderDetail_Write_a_Review)

                    NetOrders.ReviewStatus.ProductReviewsHaveBeenPublished ->
                        activity.getStringRes(R.string.sty_commonbase_orderDetail_View_Review)

                    else -> ""
                }
            }

            // True only for the two review statuses that getLabel and performAction handle, so all
            // three methods agree on when this button exists.
            override fun isAvailable(data: NetOrders.ResponseOrderDetails.ProductsDTO): Boolean {
                val enable = when (data.getReviewStatus()) {
                    NetOrders.ReviewStatus.ProductReviewsAreAllowed -> true
                    NetOrders.ReviewStatus.ProductReviewsHaveBeenPublished -> true
                    else -> false
                }
                return enable
            }

            // Both handled branches route to "/order/orderReviews" with the same args; only the
            // Action value differs (ImportAbility to write a review, LookOver to view one).
            override fun performAction(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO,
                details: NetOrders.ResponseOrderDetails?,
                isRecall: String?,
                email: String?,
                trackingOrderType: String?,
                iconText: ImageView,
                goodsBtnCartR: LinearLayout?,
                mecomponentAllRl: RelativeLayout
            ) {
                // details must be non-null here because of details!!. The row buttons only exist
                // after orderDetails has been delivered.
                when (data.getReviewStatus()) {
                    NetOrders.ReviewStatus.ProductReviewsAreAllowed -> {
                        STY_ARouterUtil.schemeUrlActivityWithArgs(
                            "/order/orderReviews".toUri(), mapOf<String, Any?>(
                                "Action" to STY_OrderReviewsActivity.ReviewsAction.ImportAbility,
                                "id" to details!!.fromRequest_order_id,
                                "Data" to data, // 订单商品详情,传递整个对象
                                "is_recall" to (isRecall ?: "0"),
                                "site_id" to details.site_id,
                                "Email" to email,
                                "trackingOrderType" to trackingOrderType
                            )
                        )
                    }

                    NetOrders.ReviewStatus.ProductReviewsHaveBeenPublished -> {
                        STY_ARouterUtil.schemeUrlActivityWithArgs(
                            "/order/orderReviews".toUri(), mapOf<String, Any?>(
                                "Action" to STY_OrderReviewsActivity.ReviewsAction.LookOver,
                                "id" to details!!.fromRequest_order_id, // 订单详情的fromRequest_order_id
                                "Data" to data, // 订单商品详情,传递整个对象
                                "is_recall" to (isRecall ?: "0"),
                                "site_id" to details.site_id,
                                "Email" to email,
                                "trackingOrderType" to trackingOrderType
                            )
                        )
                    }

                    else -> {}
                }
            }
        },
        /**
         * Only shipped, refunded, received or completed orders pass the inherited status check.
         */
        RefundButton(
            statuses = listOf(
                NetOrders.OrderStatus.SHIPPED,
                NetOrders.OrderStatus.REFUNDED, NetOrders.OrderStatus.RECEIVED,
                NetOrders.OrderStatus.COMPLETED
            )
        ) {
            override fun getLabel(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO
            ): String {
                // A missing after_sale_id counts as 0. Example: id 12 with can_after_sale false
                // gives "View Return"; id 12 with can_after_sale null or true gives "Apply for
                // Return".
                val afterSaleId = data.after_sale_id ?: 0
                if (afterSaleId > 0 && data.can_after_sale == false)
                    return activity.getStringRes(R.string.sty_commonbase_orderDetail_View_Return)
                return activity.getStringRes(R.string.sty_commonbase_orderDetail_Apply_for_Return)
            }

            override fun isAvailable(data: NetOrders.ResponseOrderDetails.ProductsDTO): Boolean {
                // Takes the status check from the base class, then removes the case where there is
                // nothing to show. Example: can_after_sale false with after_sale_id null gives 0
                // <= 0, so the result is false; with id 12 it stays true.
                val enable = super.isAvailable(data)
                // 不能申请售后且没有售后订单时不展示
                val afterSaleId = data.after_sale_id ?: 0
                if (enable && data.can_after_sale == false && afterSaleId <= 0)
                    return false
                return enable
            }

            // Uses the same condition as getLabel, so the "View Return" label always leads to the
            // refund result screen and the "Apply" label always leads to the application form.
            override fun performAction(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO,
                details: NetOrders.ResponseOrderDetails?,
                isRecall: String?,
                email: String?,
                trackingOrderType: String?,
                iconText: ImageView,
                goodsBtnCartR: LinearLayout?,
                mecomponentAllRl: RelativeLayout
            ) {
                // 当申请的售后订单不为0且能申请售后为false的时候
                // 查看退货退款
                if (data.after_sale_id != null &&
                    data.after_sale_id!! > 0 &&
                    data.can_after_sale == false
                ) {
                    "已申请退货退款".logWtf()
                    // The after-sale id goes in as "OrderId". Here details may be null, since only
                    // site_id is read from it, and read safely.
                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/afterSale/refundResult".toUri(),
                        mapOf<String, Any?>(
                            "OrderId" to data.after_sale_id.toString(), // 订单详情的售后订单号
                            "is_recall" to (isRecall ?: "0"),
                            "site_id" to details?.site_id,
                            "Email" to email,
                            "trackingOrderType" to trackingOrderType
                        )
                    )
                } else { // 申请退货退款
                    "未申请退货退款".logWtf()
                    // Takes the price_value of the last totals entry whose code is "shipping". It
                    // stays 0.0 when there is no such entry or when its value is null.
                    var shippingFree = 0.0
                    details?.totals?.forEach { dto ->
                        if (dto.code == "shipping") {
                            shippingFree = dto.value?.price_value ?: 0.0
                        }
                    }
                    // The submission screen receives the product that was tapped plus every
                    // product still open to after-sale, so the user can add more items. details
                    // must be non-null here.
                    val filter =
                        details!!.products?.filter {
                            it.can_after_sale == true
                        }
                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/afterSale/applicationSubmission".toUri(),
                        mapOf<String, Any?>(
                            "Data" to data, // 订单商品详情,传递整个对象
                            "List" to filter,
                            "OrderId" to details.fromRequest_order_id, // 订单详情的fromRequest_order_id
                            "OrderNo" to details.order_no,
                            "shippingFree" to shippingFree,
                            "is_recall" to (isRecall ?: "0"),
                            "site_id" to details.site_id,
                            "Email" to email,
                            "trackingOrderType" to trackingOrderType
                        )
                    )
                }
            }
        },
        /**
         * Status is allowed in all cases; isAvailable then looks at the product's own SKU state.
         */
        RepurchaseButton(
            statuses = NetOrders.OrderStatus.values().toList()
        ) {
            override fun getLabel(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO
            ): String {
                return activity.getStringRes(R.string.sty_commonbase_orderDetail_Repurchase)
            }

            override fun isAvailable(data: NetOrders.ResponseOrderDetails.ProductsDTO): Boolean {
                // Example: sku status PutAway and not sold out gives true. Any other status, a
                // sold-out sku, or is_gift == 1 gives false. A null sku leaves onShelf at true.
                val enable = super.isAvailable(data)
                if (!enable)
                    return false
                // 判断商品状态是否为上架，下架商品不显示加购
                var onShelf = true
                data.sku?.getSkuStatus()?.let {
                    onShelf = it == SkuDTO.SkuStatus.PutAway
                }
                if (data.sku?.isSoldOut() == true) {
                    onShelf = false
                }
                if (data.is_gift?.let { it == 1 } == true) {
                    onShelf = false
                }
                return onShelf
            }

            override fun performAction(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO,
                details: NetOrders.ResponseOrderDetails?,
                isRecall: String?,
                email: String?,
                trackingOrderType: String?,
                iconText: ImageView,
                goodsBtnCartR: LinearLayout?,
                mecomponentAllRl: RelativeLayout
            ) {
                "点击加购".logWtf()
                // 判断是否售罄
                if (data.sku?.isSoldOut() == true) {
                    (activity.getStringRes(R.string.sty_commonbase_other_tips_No_inventory)).toastLong()
                    // Checks sold-out again at click time, so a stale row cannot add an
                    // out-of-stock SKU; it only shows the no-inventory toast.
                    return
                }
                //申请条数
                var number = 1
                // The quantity limit handed to CartAdder is the SKU inventory, or 99 when the sku
                // or its inventory is null. One unit is always requested.
                var max = data.sku?.inventory ?: 99
                //加购
                val cartAdder = CartAdder()
                // CartAdder reports back a status string (the skuId parameter) and a JSON cart
                // block. These are forwarded to the companion addToCart together with this row's
                // icon and the page's cart views, which drive the fly-to-cart animation.
                cartAdder.addProductToCart(
                    activity,
                    number.toString(),
                    data.sku_name.toString(),
                    data.product_id.toString(),
                    max,
                    "",
                    STY_ActivityType.NORMAL,
                    false,
                    false,
                    null,
                    1,
                    data.sku_id.toString()
                ) { skuId, isCartBlock ->
                    addToCart(data, activity, goodsBtnCartR, mecomponentAllRl, iconText, skuId, isCartBlock)
                }
            }
        },
        /**
         * Availability ignores the status list entirely, because isAvailable is overridden without
         * calling super; only a non-empty tracking_url counts.
         */
        ViewLogisticsButton(
            statuses = NetOrders.OrderStatus.values().toList()
        ) {
            override fun getLabel(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO
            ): String {
                return activity.getStringRes(R.string.sty_commonbase_orderDetail_View_Logistics)
            }

            override fun isAvailable(data: NetOrders.ResponseOrderDetails.ProductsDTO): Boolean {
                // Depends on STY_Tools.isNotEmpty treating null as empty, which the null-safe
                // chain can produce.
                return STY_Tools.isNotEmpty(data.order_packages?.tracking_url)
            }

            override fun performAction(
                activity: AppCompatActivity,
                data: NetOrders.ResponseOrderDetails.ProductsDTO,
                details: NetOrders.ResponseOrderDetails?,
                isRecall: String?,
                email: String?,
                trackingOrderType: String?,
                iconText: ImageView,
                goodsBtnCartR: LinearLayout?,
                mecomponentAllRl: RelativeLayout
            ) {
                // Fills the tracking_no placeholder of the localized logistics text through
                // STY_StringUtils.replaceMessage. tracking_number and tracking_url must be
                // non-null, because the !! operators throw otherwise.
                val map = HashMap<String, String>()
                map["tracking_no"] = data.order_packages?.tracking_number!!
                val chanKy = STY_StringUtils.replaceMessage(
                    activity.getStringRes(R.string.sty_commonbase_orderDetail_Logistics), map
                )
                // The dialog receives the raw tracking number, the filled-in text and the tracking
                // URL.
                STY_OrderShippingDialog(
                    activity,
                    data.order_packages?.tracking_number!!,
                    chanKy,
                    data.order_packages?.tracking_url!!
                ).show()
            }
        }
        /**
         * Ends the enum entries; the shared members follow.
         */
        ;


        /**
         * 按钮什么时候展示
         */
        open fun isAvailable(data: NetOrders.ResponseOrderDetails.ProductsDTO): Boolean {
            // Default rule for the buttons: the product's order status, read through getOrderType,
            // must be in this entry's statuses. A null status always hides the button.
            val orderStatus = data.getOrderType()
            return orderStatus != null && statuses.contains(orderStatus)
        }

        /**
         * 按钮文字
         */
        abstract fun getLabel(
            activity: AppCompatActivity,
            data: NetOrders.ResponseOrderDetails.ProductsDTO
        ): String

        /**
         * 按钮动作
         *  @param iconText 商品图片，用于加购动画
         */
        abstract fun performAction(
            activity: AppCompatActivity,
            data: NetOrders.ResponseOrderDetails.ProductsDTO,
            details: NetOrders.ResponseOrderDetails?,
            isRecall: String?,
            email: String?,
            trackingOrderType: String?,
            iconText: ImageView,
            goodsBtnCartR: LinearLayout?,
            mecomponentAllRl: RelativeLayout
        )
    }

    /**
     * 联系我们
     */
    private fun contactUsClick(view: View) {
        "点击联系我们".logWtf()
        // Does nothing until an order with an order_no has arrived. The page and source
        // identifiers are fixed strings for this screen.
        orderDetails?.order_no?.let {
            STY_ContactWaySelectorDialog(
                _activity,
                "page_order_detail",
                it, "order_detail"
            ).show()
        }
    }

    /**
     * 打开购物车
     */
    private fun openCartClick(view: View) {
        "点击打开购物车".logWtf()
        // Leaves the order page for the shopping cart.
        STY_GlobalFunc.jumpToShoppingCart()
    }

    /**
     * 回到顶部
     */
    private fun scrollToTopClick(view: View) {
        "点击回到顶部".logWtf()
        // Jumps to the top without animation by setting scrollY directly on the scroll view.
        binding.scrollView?.scrollY = 0
    }

    /**
     * 打开通知权限设置
     */
    private fun openNotificationSettingsClick(view: View) {
        // Hides the bar before leaving, so the prompt does not show again on return unless init
        // runs again.
        setNotificationVisible(false)
        STY_GlobalFunc.jumpToSystemSettings(_activity)
    }

    /**
     * 关闭通知
     */
    private fun closeNotificationClick(view: View) {
        // Dismisses only for the current activity instance; nothing is persisted.
        setNotificationVisible(false)
    }

    /**
     * 复制订单编号
     */
    private fun copyOrderNoClick(view: View) {
        // The toast reads the clipboard back, so it shows what was actually copied.
        orderDetails?.order_no?.let {
            ClipboardUtils.copyText(it)
            (this.getStringRes(R.string.sty_commonbase_other_Copy_Success) + ": " + ClipboardUtils.getText()).toastLong()
        }
    }

    // 收到广告的event回调在这里重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CouponsStateEvent?) {
        // Null events are dropped.
        if (event == null) return
        LogUtils.wTag("fsdfdfsfdss","cfafffa")
        // Reloads the ad area only when the event reports a change.
        if (event.isChanged) {
            netAdPage()
        }
    }

    /**
     * 加载广告位
     */
    private fun netAdPage() {
        // Resets the image ad before the request; it is made visible again only for a non-coupon
        // ad.
        binding.mecomponentImageviewAd?.setVisibilityFlag(null)
        STY_NetAd.netAdPage(
            STY_NetAd.AdPageType.Order_Detail,
            null
        ) { page, s ->
            val list = page?.data?.filter { it.can_show == true }
            if (!list.isNullOrEmpty()) {
                // 此处只匹配第一个
                val dto = list[0]
                // The coupon container is looked up by id and may be null, so the coupon branch is
                // skipped when the layout lacks it.
                val layout = findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)
                // A "coupon_module" link renders coupons into the container and resets the image
                // ad. Every other link_type renders the image ad and resets the coupon container.
                when (dto.link_type) {
                    "coupon_module" -> {
                        LogUtils.wTag("dasdsadsdsdsadssddsadsa",layout)
                        layout?.let {
                            it.setVisibilityFlag(true)
                            binding.mecomponentImageviewAd.setVisibilityFlag(null)
                            // Wraps the ad's settings and id in STY_HomeMultiType, the input shape
                            // STY_HomeCouponsUtils expects, with the order-detail trace type.
                            val item = STY_HomeMultiType()
                            item.settings = dto.link_detail?.settings
                            item.id = dto.id.toString()
                            STY_HomeCouponsUtils().couponsDataView(
                                this,
                                supportFragmentManager, it, item,
                                "2",
                                TraceDpType.ORDER_DETAIL_DP
                            )
                        }
                    }
                    else -> {
                        binding.mecomponentImageviewAd.parsingData(dto, "")
                        binding.mecomponentImageviewAd.setVisibilityFlag(true)
                        layout.setVisibilityFlag(null)
                    }
                }
            }
        }
    }

    /**
     * Lives in the companion so that enum entries, which have no activity instance of their own,
     * can call it.
     */
    companion object {
        /**
         * 加购添加动画效果
         */
        fun addToCart(
            it: NetOrders.ResponseOrderDetails.ProductsDTO,
            activity: AppCompatActivity,
            goodsBtnCartR: LinearLayout?,
            mecomponentAllRl: RelativeLayout,
            iconText: ImageView,
            skuId: String?,
            isCartBlock: JsonObject?,
        ) {
            // Joins categories with commas. A null category list gives null, which the trace
            // records as the text "null".
            val categroy = it.category?.joinToString(",")
            val signalStatus = skuId
            // The cart refresh event is posted whatever the add result was.
            STY_EventBusUtil.post(CartRefreshEvent("", 6))

            // Only the statuses "s" or "0" trigger the push cart tracking call and the animation.
            // Any other value, including null, skips both but is still sent to the trace below.
            if ("s" == signalStatus || "0" == signalStatus) {
                val skuId = it.sku_id?.toString() ?: ""
                STY_Tools.onesignalCart(skuId, activity)


                // Needs the page's cart target view; without it, the item is added without the
                // animation.
                if (goodsBtnCartR != null) {
                    // The image URL is STY_GlobalVariable.urlHeard followed by the sku image path.
                    STY_AddCartAnimationUtils().addCartAnimation(
                        2,
                        activity,
                        STY_GlobalVariable.urlHeard + it.sku?.image,
                        iconText,
                        0,
                        goodsBtnCartR,
                        300,
                        300,
                        mecomponentAllRl
                    )
                }

            }
            // Uses an empty product id when product_id is null.
            val dataOfProdcut = it.product_id?.toString() ?: ""
            STY_ForterSDK_Track.addToCart(dataOfProdcut)
            // Sends one add_to_cart_result click trace per attempt. status carries the CartAdder
            // signal, and quantity is fixed at "1" to match the single unit requested.
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.product_PAGE_product_add,
                buildMap<String, String> {
                    put("original_price", "${it.real_price?.price}")
                    put("price", "${it.real_price?.price}")
                    put("category", categroy.toString())
                    put("brand", "DALRIZO")
                    put("quantity", "1")
                    put("status", signalStatus.toString())
                },
                TraceDpType.PRODUCT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                buildMap {
                    put("bussiness", TraceBussiness.product.value)
                    put("page_id", "page_order_detail")
                    put("page_name", "page_order_detail")
                    put("page_module", "collection")
                    put("event_id", "add_to_cart_result")
                    put("object_type", "product")
                    put("object_id", "${it.product_id}")
                    put("object_type2", "sku")
                    put("object_id2", "${it.sku_id}")
                }
            )
        }

    }

    /**
     * Puts the page in its pre-data state and wires the static clicks. It runs once from onCreate,
     * after the provider listener has been registered.
     */
    private fun init() {
        binding.mecomponentPanelShippingAddress?.setVisibilityFlag(null)
        binding.layoutProducts?.removeAllViews()
        binding.mecomponentPanelOrderDetails?.setVisibilityFlag(null)
        // The inline contact view is hidden when customerService reports true for this page.
        if (STY_CustomerServiceEntranceUtils().customerService("order_detail_page")) {
            binding.tvContactUs.visibility = View.GONE
        } else {
            binding.tvContactUs.visibility = View.VISIBLE
        }
        // The open and close buttons of the notification bar call the permission handlers defined
        // above.
        mecomponentViewNotification.run {
            findViewById<AppCompatButton>(R.id.sty_commonbase_btn_open)?.setOnClickListener(
                this@STY_OrderDetailsActivity::openNotificationSettingsClick
            )
            findViewById<View>(R.id.sty_commonbase_btn_close)?.setOnClickListener(
                this@STY_OrderDetailsActivity::closeNotificationClick
            )
        }
        // 复制订单编号点击事件
        binding.btnCopyOrderNo?.setOnClickListener(this::copyOrderNoClick)
        // 联系我们点击事件
        binding.btnContactUs?.setOnClickListener(this::contactUsClick)
        // 开启购物车点击事件
        binding.btnShoppingCart?.setOnClickListener(this::openCartClick)
        // The back-to-top button starts hidden.
        binding.btnBackToTop?.run {
            setVisibilityFlag(false)
            setOnClickListener(this@STY_OrderDetailsActivity::scrollToTopClick)
        }
        // Loads the ads and shows the stored cart count. The notification prompt then appears when
        // notifications are disabled, but updateNotificationBar sets the bar GONE once an order
        // for the current site arrives.
        netAdPage()
        uiUpdateRedPoint()
        // 开启通知
        setNotificationVisible(!STY_GlobalFunc.isNotificationEnabled(_activity))
    }

    /**
     * 功能按钮组
     */
    private fun View.bindButtonGroup(
        theOrderDetails: NetOrders.ResponseOrderDetails.ProductsDTO
    ) {
        // Keeps declaration order: Comment, Refund, Repurchase, ViewLogistics. Example: a shipped
        // order that allows reviews, can be repurchased and has tracking gives all four, so
        // Comment goes right, Refund goes left, and Repurchase and ViewLogistics go to the menu.
        val visibleBtns = BtnGroupModel.values()
            .filterIndexed { index, btn ->
                ("index:$index name:${btn.name}").logWtf()
                btn.isAvailable(theOrderDetails)
            }
        // The group is shown only when at least one button applies.
        findViewById<LinearLayout>(R.id.mecomponent_btnGourp)?.run {
            setVisibilityFlag(if (visibleBtns.isNotEmpty()) true else null)
            // 非当前站点的订单不显示按钮
            var showInPlaceBtn = orderDetails?.current_site ?: true
            if (!showInPlaceBtn) {
                setVisibilityFlag(false)
            }
            // Index 0 fills the right slot. Its click goes through onRightButtonClick with the
            // whole row view, so the action can find that row's icon.
            findViewById<View>(R.id.mecomponent_btnGroup_right)?.apply {
                visibleBtns.getOrNull(0)?.let { btn ->
                    findViewById<TextView>(R.id.mecomponent_btnGroup_right_text)
                        ?.setText(btn.getLabel(_activity, theOrderDetails))
                    setOnClickListener {
                        onRightButtonClick(btn, theOrderDetails, this@bindButtonGroup)
                    }
                }
                setVisibilityFlag(visibleBtns.getOrNull(0) != null)
                LogUtils.wTag("dsdsdsddssddsads",theOrderDetails.review_coupon_status)
            }
            // Index 1 fills the left slot; with fewer than two buttons the left slot is hidden.
            findViewById<View>(R.id.mecomponent_btnGroup_left)?.apply {
                visibleBtns.getOrNull(1)?.let { btn ->
                    findViewById<TextView>(R.id.mecomponent_btnGroup_left_text)
                        ?.setText(btn.getLabel(_activity, theOrderDetails))
                    setOnClickListener {
                        onLeftButtonClick(btn, theOrderDetails, this@bindButtonGroup)
                    }
                }
                setVisibilityFlag(visibleBtns.getOrNull(1) != null)

                LogUtils.wTag("dsdsdsddssddsads",theOrderDetails.review_coupon_status)
            }

            // A null review_coupon_status leaves the coupon row as the layout sets it, and false
            // hides it. True shows or hides it, and chooses between its two inner rows, based on
            // whether the right button is visible and what its label says.
            if(null!= theOrderDetails.review_coupon_status){
                if(theOrderDetails.review_coupon_status==false){
                    this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).visibility =
                        View.GONE
                }else{
                    // The coupon row is hidden whenever the right button is not visible.
                    if(this@bindButtonGroup.findViewById<LinearLayout>(R.id.mecomponent_btnGroup_right).visibility == View.VISIBLE){
                        val tvBtn1 =this@bindButtonGroup.findViewById<View>(R.id.mecomponent_btnGroup_right).findViewById<TextView>(R.id.mecomponent_btnGroup_right_text)
                        val tvBtn2 =this@bindButtonGroup.findViewById<View>(R.id.mecomponent_btnGroup_right).findViewById<TextView>(R.id.mecomponent_btnGroup_left)
                        if((tvBtn1?.text!=this@STY_OrderDetailsActivity.getStringRes(R.string.sty_commonbase_orderDetail_Write_a_Review)) || tvBtn2?.text != this@STY_OrderDetailsActivity.getStringRes(R.string.sty_commonbase_orderDetail_Write_a_Review)){
                            this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).visibility = View.VISIBLE
                            // When the right label is not "Write a Review", inner row 1 is shown
                            // and row 2 removed. Otherwise row 1 becomes INVISIBLE, which keeps
                            // its space, and row 2 is shown.
                            if(this@bindButtonGroup.findViewById<View>(R.id.mecomponent_btnGroup_right).findViewById<TextView>(R.id.mecomponent_btnGroup_right_text)?.text!=this@STY_OrderDetailsActivity.getStringRes(R.string.sty_commonbase_orderDetail_Write_a_Review)){
                                this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL1).visibility = View.VISIBLE
                                this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL2).visibility = View.GONE
                            }else{
                                this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL1).visibility = View.INVISIBLE
                                this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL2).visibility = View.VISIBLE
                            }
                        }else{
                            this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).visibility = View.GONE
                        }
                    }else{
                        this@bindButtonGroup.findViewById<RelativeLayout>(R.id.goodsOrderDetailGetCouponRL).visibility = View.GONE
                    }
                }
            }
            findViewById<TextView>(R.id.mecomponent_btnGroup_more_text)?.run {
                setUnderlined(true)
            }
            // The underlined "more" link appears only with more than two buttons; its menu lists
            // the buttons from index 2 onward.
            findViewById<View>(R.id.mecomponent_btnGroup_more)?.also { moreBtn ->
                val visibleBtn = visibleBtns.size > 2
                moreBtn.setOnClickListener{
                    showMoreMenu(visibleBtns, moreBtn, theOrderDetails, this@bindButtonGroup, it)
                }
                moreBtn.setVisibilityFlag(visibleBtn)
            }
        }
    }

    /**
     * The order matters: binding and content view come before any findViewById, args are read
     * before the listener, and EventBus registration and init follow. The first request is left to
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _activity = this
        binding = StyMecomponentActivityOrderdetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_Order_Detail))
        mecomponentViewNotification = findViewById(R.id.mecomponent_view_notification)
        // Args are cast, so a non-String OrderId or Email would throw here.
        orderId = getActivityArgs()?.get("OrderId") as String?
        email = getActivityArgs()?.get("Email") as String?
        trackingOrderType =
            if (TextUtils.isEmpty(getActivityArgs()?.get("trackingOrderType") as String?)) "" else getActivityArgs()?.get(
                "trackingOrderType"
            ) as String?
        LogUtils.wTag("dsddsddsds", email)
        LogUtils.wTag("sdddsdsdsds",trackingOrderType)
        // 只接收String类型的is_recall
        (getActivityArgs()?.get("is_recall") as? String)?.let {
            isRecall = it
        }
        // 侦听订单变更
        orderDetailsProvider
            .addListener(this) { details ->
                details?.let {
                    // Null deliveries are ignored. Each delivery rebuilds every section from
                    // scratch, which is why each renderer first clears or resets its views.
                    orderDetails = it
                    uiSetShippingAddress()
                    uiSetOrderDetails()
                    renderProducts()
                    // A null current_site counts as true, which hides the site tip.
                    updateNotificationBar(it.current_site ?: true)
                }
            }
        // Needed for the @Subscribe handlers; it is matched by unregister in onDestroy.
        STY_EventBusUtil.register(this)
        init()
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, so no delivery can rebuild views on a destroyed
        // activity.
        orderDetailsProvider.removeFromObj(this)
        STY_EventBusUtil.unregister(this)
        super.onDestroy()
    }

    /**
     * 页面Resume时，重新加载订单详情信息
     */
    override fun onResume() {
        // Every resume sends a page-view trace with the order id and requests the order again.
        // Returning from the review, after-sale or payment screens therefore shows fresh data.
        super.onResume()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            mapOf<String, String>(),
            TraceDpType.ORDER_DETAIL_DP,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            buildMap {
                put("bussiness", TraceBussiness.order.value)
                put("page_id", "page_order_detail")
                put("page_name", "page_order_detail")
                put("object_type", "order")
                put(
                    "object_id",
                    "${orderId}"
                )
            }
        )
        // order tracking
        STY_ForterSDK_Track.navigationTypeCheckout("orderDetails")
        // 请求订单详情
        netOrderDetails()
    }

    /**
     * 加载订单详情数据
     */
    private fun netOrderDetails(){
        // With isRecall already known, one request is made, using the overload with the recall
        // flag only when it is "1". The callbacks drop the result; the views are rebuilt only by
        // the provider listener from onCreate.
        if(isRecall!=null){
            if (STY_Tools.isNotEmpty(orderId)) {
                if(email!=null){
                    if(isRecall=="1"){
                        NetOrders.netOrderDetails(
                            orderId!!,
                            email!!,
                            this,
                            isRecall!!
                        ) { _, _ -> }
                    }else{
                        NetOrders.netOrderDetails(
                            orderId!!,
                            email!!,
                            this
                        ) { _, _ -> }
                    }
                }else{
                    if(isRecall=="1"){
                        NetOrders.netOrderDetails(
                            orderId!!,
                            this,
                            isRecall!!
                        ) { _, _ -> }
                    }else{
                        NetOrders.netOrderDetails(
                            orderId!!,
                            this
                        ) { _, _ -> }
                    }
                }
            }
        }else if (STY_Tools.isNotEmpty(orderId)) {
            // isRecall is still unknown here. The first response's is_recall (or "0") is stored
            // through setIsRecall, so later resumes take the single-request path. A recalled order
            // ("1") is then requested a second time with the flag.
            if (email != null) {
                NetOrders.netOrderDetails(
                    orderId!!,
                    email!!,
                    this
                ) { details, _ ->
                    setIsRecall(details?.is_recall ?: "0")
                    // 召回订单需要带上is_recall重新请求
                    if (details?.is_recall != null && details.is_recall == "1") {
                        NetOrders.netOrderDetails(
                            orderId!!,
                            email!!,
                            this,
                            details.is_recall!!
                        ) { _, _ -> }
                    }
                }
            } else {
                // Same two-step probe as the email branch, using the overloads without an email.
                NetOrders.netOrderDetails(orderId!!, this) { details, _ ->
                    setIsRecall(details?.is_recall ?: "0")
                    if (details?.is_recall != null && details.is_recall == "1") {
                        NetOrders.netOrderDetails(
                            orderId!!,
                            this,
                            details.is_recall!!
                        ) { _, _ -> }
                    }
                }
            }
        }
    }
    /**
     * Null events are dropped. The dialog's close icon dismisses it, and its use button follows
     * the coupon deep path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showReviewCouponDialog(event: ReviewCouponEvent?) {
        if (event == null) return
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_mecomponent_activity_orde_review)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(
                    holder: ViewHolder?,
                    dialog: STY_BaseNiceDialog?
                ) {
                    holder?.getView<ImageView>(R.id.orderReviewsBreak)
                        ?.setOnClickListener {
                            dialog?.dismiss()
                        }

                    holder?.getView<TextView>(R.id.orderReviewsUse)
                        ?.setOnClickListener{
                            callUseCouponInteface(this@STY_OrderDetailsActivity,event)
                        }
                }
            })
            .setDimAmount(0.3f)
            .setMargin(30)
            .setGravity(Gravity.CENTER)
            .show(supportFragmentManager)
        // Rebuilds every section from the cached orderDetails without a new request.
        uiSetShippingAddress()
        uiSetOrderDetails()
        renderProducts()
        updateNotificationBar(orderDetails?.current_site ?: true)
    }
    /**
     * 按优惠券的deep path跳转
     */
    private fun callUseCouponInteface(
        activity: AppCompatActivity,
        event: ReviewCouponEvent
    ){
        // Both the route and its parsed parameters come from review_coupon_deep_path, and the
        // coupon id is passed as text.
        STY_DeepPathLinkUtil.deepPathHome(
            activity,
            event.data.review_coupon_deep_path,
            null,
            event.data.id.toString(),
            STY_UriParams.getUriParams(
                event.data.review_coupon_deep_path
            ),
            ""
        )
    }
    /**
     * 处理按钮组左边那个按钮的行为
     */
    private fun onLeftButtonClick(
        btn: BtnGroupModel,
        data: NetOrders.ResponseOrderDetails.ProductsDTO,
        it: View
    ) {
        // The row must contain mecomponent_image_icon, or !! throws. The page-level cart and root
        // views are the targets of the add-to-cart animation.
        val resultIcon = it.findViewById<ImageView>(R.id.mecomponent_image_icon)!!
        btn.performAction(
            _activity,
            data,
            orderDetails,
            isRecall,
            email,
            trackingOrderType,
            resultIcon,
            binding.layoutCart,
            binding.mecomponentAllRl
        )
    }

    /**
     * 处理按钮组右边那个按钮的行为
     */
    private fun onRightButtonClick(
        btn: BtnGroupModel,
        data: NetOrders.ResponseOrderDetails.ProductsDTO,
        it: View
    ) {
        // Identical to the left handler; the two only differ in which slot's button they are
        // attached to.
        val resultIcon = it.findViewById<ImageView>(R.id.mecomponent_image_icon)!!
        btn.performAction(
            _activity,
            data,
            orderDetails,
            isRecall,
            email,
            trackingOrderType,
            resultIcon,
            binding.layoutCart,
            binding.mecomponentAllRl
        )
    }

    /**
     * 处理弹出菜单项点击行为
     */
    private fun onMoreMenuItemClick(
        btn: BtnGroupModel,
        data: NetOrders.ResponseOrderDetails.ProductsDTO,
        it: View, item: MenuItem
    ): Boolean {
        // Returns true so the menu treats the click as consumed.
        val resultIcon = it.findViewById<ImageView>(R.id.mecomponent_image_icon)!!
        btn.performAction(
            _activity,
            data,
            orderDetails,
            isRecall,
            email,
            trackingOrderType,
            resultIcon,
            binding.layoutCart,
            binding.mecomponentAllRl
        )
        return true
    }

    /**
     * 默认菜单项点击行为
     */
    private fun onDefaultMenuItemClick(item: MenuItem): Boolean {
        // Fallback for the popup; the visible items have their own listeners set in showMoreMenu,
        // which handle the actions.
        return true
    }
    // 显示更多菜单
    private fun showMoreMenu(
        btns: List<BtnGroupModel>,
        it: View,
        data: NetOrders.ResponseOrderDetails.ProductsDTO,
        it1: View,
        v: View
    ) {
        // btns needs at least two entries, or subList throws. That holds because the menu can only
        // be opened when more than two buttons exist. Example: four buttons give yu = [Repurchase,
        // ViewLogistics].
        val yu = btns.subList(2, btns.size)
         yu.size.toString().logWtf()
        val popupMenu = PopupMenu(_activity,it)
        popupMenu.inflate(R.menu.sty_mecomponent_activity_orderdetails_menu)

        val menu = popupMenu.menu
        // Items come from the menu resource. Items without a matching button are hidden, and
        // buttons beyond the resource's item count get no item.
        for (i in 0..<menu.size()) {
            val menuItem = menu.getItem(i)
            val btn = yu.getOrNull(i)

            // 没有对应按钮的菜单项隐藏
            menuItem.isVisible = btn != null

            if (btn != null) {
                // 设置文本信息
                menuItem.title = btn.getLabel(_activity, data)

                // 设置菜单项字体大小
                val spannableString = SpannableString(menu.getItem(i).title.toString())
                // The stored "size_font" float is truncated to an int. Because the second
                // AbsoluteSizeSpan argument is true, it is read as dp.
                val fontSize = STY_UserSPUtils.getInstance().getFloat("size_font").toInt()
                spannableString.setSpan(
                    AbsoluteSizeSpan(fontSize, true),
                    0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = spannableString
                // 设置点击监听器处理动作
                menuItem.setOnMenuItemClickListener { item ->
                    onMoreMenuItemClick(btn, data, it1,item)
                }
            }
        }


        // Listener for the popup as a whole; each item's own listener set above receives the click
        // before it.
        popupMenu.setOnMenuItemClickListener { item ->
            onDefaultMenuItemClick(item)
        }


        // 显示弹出式菜单
        popupMenu.show()
    }
    /**
     * 处理点击订单付款
     */
    private fun onPayClick(
        details: NetOrders.ResponseOrderDetails,
        it: View
    ) {
        // Recall falls back to "0" when forwarding the flag to payment.
        val defaultRecall = "0"
        val orderDetailTraceBaseMap = hashMapOf<String, Any?>()
        orderDetailTraceBaseMap["transaction_id"] = orderDetails?.order_no ?: ""
        val productInfoList = mutableListOf<Map<String, String>>()
        // Builds the purchase trace map. An exception skips the remaining fields without stopping
        // payment, because the catch is empty.
        try {
            // 计算总价和运费的value
            orderDetails?.totals?.forEachIndexed { index, totalDTO ->
                if (totalDTO.code == "total") {
                    // transaction_revenue comes from the "total" entry and transaction_shipping
                    // from the "shipping" entry, each 0.0 when its value is null.
                    orderDetailTraceBaseMap["transaction_revenue"] =
                        totalDTO.value?.price_value ?: 0.0
                }
                if (totalDTO.code == "shipping") {
                    orderDetailTraceBaseMap["transaction_shipping"] =
                        totalDTO.value?.price_value ?: 0.0
                }
            }

            // One map per product. variant joins the SKU option value names with commas, position
            // is the list index, and sku_id carries sku_name.
            orderDetails?.products?.forEachIndexed { index, product ->
                val categories: String = product?.category?.joinToString(",") ?: ""
                val products = ArrayList<String>()
                product?.sku?.options?.forEachIndexed { index, option ->
                    products.add(option?.value_name ?: "")
                }
                val variant = products.joinToString(",")
                productInfoList.add(
                    mapOf(
                        "product_id" to "${product?.product_id}",
                        "original_price" to "",
                        "price" to "${product?.real_price?.price_value}",
                        "category" to categories,
                        "brand" to "DALRIZO",
                        "position" to "$index",
                        "sku_id" to "${product?.sku_name}",
                        "variant" to variant,
                        "quantity" to "1"
                    )
                )
            }
            val shippingMethod = orderDetails?.shipping_method?.title ?: ""
            val base_map = mapOf(
                // 默认为0
                "transaction_tax" to "0",
                "transaction_coupon_code" to "",
                "transaction_discount" to "",
                "products" to productInfoList,
                "product_action_list" to "purchase",
                "checkout_shipping_option" to shippingMethod,
                "payment_type" to "0"
            )
            // These fixed fields are added after the revenue and shipping values, and share no
            // keys with them.
            orderDetailTraceBaseMap.putAll(base_map)



        } catch (e: Exception) {

        }

        details.payment_methods?.toString()?.let { it.logWtf() }
        // A null or empty payment_methods list opens the cash-on-delivery contact flow instead of
        // payment.
        if (details.payment_methods == null) {
            STY_CodContactUsUtils().codContactUs(supportFragmentManager, this)
        } else {
            if (details.payment_methods?.size!! > 0) {
                //将支付信息带到支付方式选择页面的逻辑
                //买点埋点
                val currency_code =
                    details.currency_code ?: (STY_CommonSettingsData.getCurrencyCode() ?: "")
                orderDetailTraceBaseMap["currency_type"] = currency_code
                val paymentMethods = ArrayList<STY_PaymentMethodsPayDTO?>()
                // Drops "paywithgoogle" when the package com.android.vending is not installed;
                // every other method is kept.
                details.payment_methods
                    ?.let { list ->
                        list.forEach {payData->
                            if (payData.name == "paywithgoogle") {
                                if (STY_Tools.checkAppInstalled(mContext,"com.android.vending")) paymentMethods.add(
                                    payData
                                )
                            } else {
                                paymentMethods.add(payData)
                            }
                        }
                    }
                val defaultPayMethod = details.default_payment_method
                // Uses default_payment_method when it is non-empty, otherwise the name of the
                // first entry in the server list, otherwise "". Example: a null default with
                // methods [card, cod] gives "card".
                val curPayMethod =
                    if (defaultPayMethod.isNullOrEmpty()) {
                        (
                                if (!details.payment_methods.isNullOrEmpty())
                                    details.payment_methods?.get(0)?.name
                                else ""
                                ) ?: ""
                    }
                    else defaultPayMethod
                // 跳转开始
                val intent = Intent(this, STY_OrderPaymentActivity::class.java)
                // The bundle only carries the serializable trace map and is merged into the intent
                // just before launch.
                val bundle = Bundle()
                // The filtered methods travel as a JSON string.
                intent.putExtra(
                    "PaymentMethodsList",
                    STY_JsonUtils.ObjectToJsonStr(paymentMethods)
                )
                intent.putExtra("PaymentMethodsEmail", email.toString())
                intent.putExtra("PaymentMethodsOrderId", details.fromRequest_order_id)
                intent.putExtra(
                    "PaymentMethodsPaymentMethod",
                    curPayMethod
                )
                intent.putExtra(
                    "PaymentMethodsCurrencyCode",
                    details.currency_code
                )
                intent.putExtra(
                    "is_recall",
                    isRecall ?: defaultRecall
                )
                intent.putExtra(
                    "orderNo",
                    details.order_no
                )
                // The phone number is read from the address text that uiSetShippingAddress filled
                // in.
                intent.putExtra(
                    "phone",
                    binding.textPhone.text.toString()
                )
                intent.putExtra(
                    "wallet_info",
                    details.wallet_info
                )// 账单信息
                // Wraps the trace map in STY_SerializableMap so it can travel as a Serializable
                // extra.
                bundle.putSerializable(
                    "PaymentMethodsPayTraceMap",
                    STY_SerializableMap().also { it.map = orderDetailTraceBaseMap })/// 参数传递
                // The total is sent as the text currently displayed.
                if (binding.textOrderTotal != null) {
                    intent.putExtra(
                        "orderTotal",
                        binding.textOrderTotal.text.toString()
                    )

                }
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                STY_CodContactUsUtils().codContactUs(supportFragmentManager, this)
            }
        }
    }

    /**
     * 设置UI中Products的内容
     */
    private fun renderProducts() {
        // Clears the old rows first, so repeated deliveries do not duplicate products. Each
        // product's tag is set to its list index as text.
        binding.layoutProducts?.removeAllViews()
        orderDetails?.also {
            if (binding.layoutProducts != null) {
                it.products?.forEachIndexed { index, product ->
                    product.tag = index.toString()
                    uiSetGoodsListItem(product)?.also(binding.layoutProducts::addView)
                }
            }
        }
    }

    /**
     * 创建订单详情中Products项目的View
     */
    private fun uiSetGoodsListItem(detail: NetOrders.ResponseOrderDetails.ProductsDTO): View? {
        // Inflates without a parent; the row is attached later by renderProducts.
        return LayoutInflater.from(_activity).inflate(
            R.layout.sty_mecomponent_activity_goods_listitem_detail,
            null
        )?.also {
            it.findViewById<TextView>(R.id.mecomponent_text_subOrder)?.setText(
                detail.sub_order?.toString()?:""
            )
            it.findViewById<TextView>(R.id.mecomponent_text_goodsStatus)?.setText(
                detail.order_product_status?:""
            )
            it.findViewById<View>(R.id.mecomponent_linearlayout_detailBg)?.also { bg->
                // 根据站点控制是否需要跳转商品详情页面
                var showInPlaceBtn = orderDetails?.current_site ?: true
                if (showInPlaceBtn) {
                    bg.setOnNoDoubleClick(GoodsListItemClickListener(detail, this))
                }
            }
            // Adds the shared icon view into the slot, then sets its image, count and type name.
            it.findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)?.also { target ->
                val sotView = STY_ViewAdaptOrdersCommonIcon(
                    _activity
                )

                target.addView(sotView.rootView)
                sotView.iconUrl = detail.sku?.image.toString()
                sotView.num = 0
                sotView.typeName = detail.type_name
                // A missing sku status counts as Expired. The sold-out overlay shows only for an
                // on-shelf, sold-out SKU, and the expired overlay only for Expired.
                val status = detail.sku?.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
                sotView.layoutStateSoldOut?.setVisibilityFlag(status == SkuDTO.SkuStatus.PutAway && detail.sku?.isSoldOut() == true)
                sotView.layoutStateExpired?.setVisibilityFlag(status == SkuDTO.SkuStatus.Expired)
            }



            it.findViewById<TextView>(R.id.mecomponent_text_desc)?.setText(detail.name ?: "")


            it.findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.setText(
                detail.sku?.toResult(" / ") ?: "",
            )
            it.findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.apply {

                // The quantity is always shown as one, which matches the quantity "1" used in the
                // traces.
                text = "x1"
            }
            it.findViewById<TextView>(R.id.mecomponent_text_goodsPrice)?.apply {
                setFakeBold(true)
                text = detail.real_price?.price ?: ""
            }
            // Each row gets its own button group, evaluated against its own product.
            it.bindButtonGroup(detail)
        }
    }

    /**
     * 设置UI中订单详情的内容
     */
    private fun uiSetOrderDetails() {
        // Hides the panel while the order summary is rebuilt; it is shown again once the fields
        // are set.
        binding.mecomponentPanelOrderDetails?.setVisibilityFlag(null)
        orderDetails?.also {


            binding.textCreatedAt?.setText(it.created_at)
            // 订单编号

            binding.textOrderNo?.setText(it.order_no)
            // Joins the payment methods of all transactions with " + ". Example: two transactions
            // paid by card and wallet give "card + wallet", and paymentCount becomes 2.
            var paymentCount = 0
            binding.textPaymentMethod?.setText(
                buildSpannable {
                    it.transactions?.forEach { transaction ->
                        if (paymentCount > 0) append(" + ")
                        append(transaction.payment_method ?: "")
                        paymentCount++
                    }
                }
            )
            LogUtils.wTag("SDsassasdsdads",paymentCount)
            LogUtils.wTag("SDsassasdsdads11111",it.transactions?.size ?: 0)
           // The transaction list is shown only when there are at least two transactions.
           if((it.transactions?.size ?: 0) >= 2 && paymentCount>=2){
               binding.layoutTransactions.visibility = View.VISIBLE
           }else{
               binding.layoutTransactions.visibility = View.GONE
           }
            // 创建并设置适配器
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.VERTICAL // 设置为垂直方向
            binding.recyclerTransactions.layoutManager = layoutManager
            val adapter = STY_WalletOrderDetailsAdapter(
                this,
                R.layout.sty_mecomponent_item_wallet_order_details,
                it.transactions
            )



            binding.recyclerTransactions.adapter = adapter
            // Turning off nested scrolling lets the list move with the outer scroll view.
            binding.recyclerTransactions.isNestedScrollingEnabled = false
            // 支付资金信息
            binding.layoutTotals?.also { layout ->
                layout.removeAllViews()
                // Each totals entry except "total" becomes a row with its title and price text. A
                // null value leaves the price text as the layout sets it.
                it.totals?.filter { it.code != "total" }?.forEach { totalsDTO ->
                    LayoutInflater.from(_activity)
                        .inflate(
                            R.layout.sty_mecomponent_activity_orderdetails_totals_listitem,
                            null
                        )?.also { view ->
                            view?.findViewById<TextView>(R.id.mecomponent_text_name)?.setText(
                                totalsDTO?.title
                            )
                            totalsDTO
                                ?.value
                                ?.let { value ->
                                    view?.findViewById<TextView>(R.id.mecomponent_text_value)
                                        ?.setText(value.price)
                                }
                        }?.also(layout::addView)
                }
            }
            binding.mecomponentTextOrderTotalTitle?.setFakeBold(true)
            // Clears the total first, then shows the price of the first "total" entry, if there is
            // one.
            binding.textOrderTotal?.also { totalView ->
                totalView.setFakeBold(true)
                totalView.text = ""
                STY_Tools.isNotEmptyAndGo(
                    it.totals?.filter { total -> total.code == "total" }
                ) { totals ->
                    totalView.text = totals[0].value?.price
                }
            }
            binding.mecomponentPanelOrderDetails?.setVisibilityFlag(true)
            // The pay button is shown only for orders awaiting payment, and is hidden again for
            // orders from another site. The click listener is attached only when payment is
            // pending.
            binding.btnPay?.also { payBtn ->
                val paidStatus = it.getOrderType() == NetOrders.OrderStatus.AWAITING_PAYMENT
                payBtn.setVisibilityFlag(paidStatus.trueOrNull())
                // 非当前站点，隐藏支付按钮
                var showInPlaceBtn = orderDetails?.current_site ?: true
                if (!showInPlaceBtn) {
                    payBtn.setVisibilityFlag(false)
                }
                if (paidStatus) {
                    payBtn.setOnClickListener { view -> this@STY_OrderDetailsActivity.onPayClick(it, view) }
                }
            }

        }
    }

    /**
     * 设置UI中收货人信息地址
     */
    private fun uiSetShippingAddress() {
        // The panel stays hidden unless the order has a shipping address.
        binding.mecomponentPanelShippingAddress?.setVisibilityFlag(null)
        orderDetails?.also {
            it.shipping_address?.also { address ->
                binding.textConsignee?.setText(address.firstname + " " + address.lastname)
                binding.textPhone?.setText(address.telephone.toString())
                // The address parts are joined with ", " and null parts are skipped. Example: a
                // null address2 gives "address1, city, region, country, postcode".
                binding.textAddress?.apply {
                    setRtlDirection()
                    text = buildSpannable {
                        append(
                            listOfNotNull(
                                address.address1,
                                address.address2,
                                address.city,
                                address.region,
                                address.country,
                                address.postcode
                            ).joinToString(", ")
                        )
                    }
                }
                binding.mecomponentPanelShippingAddress?.setVisibilityFlag(true)
            }
        }
    }

    /**
     * 刷新通知提示
     */
    private fun updateNotificationBar(current_site: Boolean) {
        // For another site, the bar is shown with the site tip and its buttons hidden. For the
        // current site, the bar is set GONE and the buttons and the notification text are
        // restored, which also hides the permission prompt init may have shown.
        with(mecomponentViewNotification){
            if (!current_site) {
                setVisibility(View.VISIBLE)
                findViewById<AppCompatButton>(R.id.sty_commonbase_btn_open)?.run {
                    setVisibilityFlag(false)
                }
                findViewById<View>(R.id.sty_commonbase_btn_close)?.run {
                    setVisibilityFlag(false)
                }
                findViewById<TextView>(R.id.notificationTip)?.run {
                    setText(this@STY_OrderDetailsActivity.getStringRes(R.string.sty_commonbase_notification_siteTip))
                }
            }else{
                setVisibility(View.GONE)
                findViewById<AppCompatButton>(R.id.sty_commonbase_btn_open)?.run {
                    setVisibilityFlag(true)
                }
                findViewById<View>(R.id.sty_commonbase_btn_close)?.run {
                    setVisibilityFlag(true)
                }
                findViewById<TextView>(R.id.notificationTip)?.run {
                    setText(this@STY_OrderDetailsActivity.getStringRes(R.string.sty_commonbase_notification_isOpen))
                }
            }
        }


    }

    /**
     * 跳转商品详情
     */
    fun openGoodsDetail(data: NetOrders.ResponseOrderDetails.ProductsDTO) {
        // Opens product details through the goods_detail deep path, identified by the product's
        // handle.
        STY_DeepPathLinkUtil.deepPathHome(
            _activity,
            STY_DeepPath.goods_detail,
            "",
            null,
            null,
            data.handle
        )
    }

    /**
     * 设置通知可见性，适当弹出或隐藏通知区域
     */
    private fun setNotificationVisible(visible: Boolean) {
        // Passes true to show the bar and null to hide it.
        mecomponentViewNotification.setVisibilityFlag(if (visible) true else null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(event: CartCountEvent?) {
        // Null events are dropped; the event count replaces the stored value for display.
        event ?: return
        uiUpdateRedPoint(event.count.toString())

    }
    /**
     * Uses the given count, or the stored "cartNum" when none is given, and does nothing when both
     * are empty. The text must parse as an Int. The badge is shown only for counts above zero.
     */
    private fun uiUpdateRedPoint(theCartNumber: String? = null) {
        STY_Tools.isNotEmptyAndGo(theCartNumber ?: STY_UserSPUtils.getInstance().getString("cartNum")) {
            it.toInt().also { number ->
                binding.ListstyCommonbaseNumBg.setVisibilityFlag(number>0)
                binding.textCartNum.text = STY_Tools.change99(number)
            }
        }
    }

    /**
     * Trace page type for this screen; it matches the type used by the page-view and coupon
     * traces.
     */
    override fun getPageTag() = TraceDpType.ORDER_DETAIL_DP.value

    fun getTrackingOrderType(): String? {
        return trackingOrderType
    }

    fun getEmail(): String? {
        return email
    }

    fun getIsRecall(): String? {
        return isRecall
    }

    /**
     * Called by netOrderDetails to cache the recall flag from the first response, so later
     * requests skip the probe.
     */
    fun setIsRecall(isRecall: String?) {
        this.isRecall = isRecall
    }

    fun setTrackingOrderType(trackingOrderType: String?) {
        this.trackingOrderType = trackingOrderType
    }

    fun setEmail(email: String?) {
        this.email = email
    }
}
