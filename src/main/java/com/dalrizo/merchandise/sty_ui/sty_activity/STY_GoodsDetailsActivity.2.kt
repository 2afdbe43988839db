package com.dalrizo.merchandise.sty_ui.sty_activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_nicedialog.STY_NotifyMeDialog
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsCommentsItemBinding
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_utils.STY_LogisticsSettingUtils
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils
import com.dalrizo.merchandise.sty_utils.ZeroBuyItemUtils
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import kotlin.jvm.internal.Ref
import xb.CartRefreshEvent
import app.settings.cache.ResponseSettingsCache

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity :
        STY_BaseAppActivity() {
    lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding
    lateinit var activity: STY_BaseAppActivity
    lateinit var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding
    lateinit var quantity: String
    lateinit var skuId: String
    lateinit var originalPrice: String
    lateinit var price: String
    lateinit var imagePath: String
    var goodsId: String? = ""
    var goodsDetails: STY_GoodsDetails? = null
    var currentDetails: STY_GoodsDetails? = null
    var arrivalNoticeEnabled = false
    var arrivalNoticeMessage: String? = null
    /**
     * Defaults to 99 and is copied into the zero-buy cart item.
     */
    var inventory = 99
    /**
     * Start point for the add-to-cart animation; 0,0 until set.
     */
    var cartAnimationX = 0
    var cartAnimationY = 0

    companion object {
        // Opens the target of a context item according to its link type.
        fun onContextDataClick(type: STY_HomeMultiType, activity: STY_GoodsDetailsActivity, view: View) {
            // The ?. reads keep a null link_detail from throwing while the map is built; id and
            // handle just become null.
            val retMap = STY_Tools.tryCatch({
                mutableMapOf<String, Any?>(
                        "id" to type.link_detail?.id,
                        "handle" to type.link_detail?.handle
                )
            }, null)
            // The four named link types dereference link_detail with !! and throw if it is null.
            // Only the else branch tolerates a missing link_detail, routing by type.deep_path with
            // no link type.
            when (type.link_type) {
                "collection" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_list,
                            type.link_type,
                            null,
                            retMap,
                            type.link_detail!!.handle
                    )
                }
                "product" -> {
                    // Product links pass no map; only the handle identifies the target.
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_detail,
                            type.link_type,
                            null,
                            null,
                            type.link_detail!!.handle
                    )
                }
                "code" -> {
                    // Code links pass no deep path but do pass the id, and the trailing lambda
                    // posts a cart refresh.
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            null,
                            type.link_type,
                            type.link_detail!!.id,
                            retMap,
                            type.link_detail!!.handle
                    ) {
                        STY_EventBusUtil.post(CartRefreshEvent("", 6))
                    }
                }
                "automatic_discount" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_list,
                            type.link_type,
                            null,
                            retMap,
                            type.link_detail!!.handle
                    )
                }
                else -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            type.deep_path,
                            null,
                            type.link_detail?.id,
                            retMap,
                            type.link_detail?.handle
                    )
                }
            }
        }

        /**
         * An index outside descList throws. The dialog opens only when both value and trans_key
         * are non-null, in mode 1.
         */
        fun onProductDetailDescClick(
            descList: List<STY_ResponseSettingsDataNew.ProductDetailDescDTO>,
            index: Int,
            activity: STY_GoodsDetailsActivity,
            view: View
        ) {
            val value = descList[index].value
            if (value != null) {
                val transKey = descList[index].trans_key
                if (transKey != null) {
                    val utils = STY_LogisticsSettingUtils()
                    utils.showSettingDialog(
                            activity.activityContext,
                            activity.supportFragmentManager,
                            value,
                            transKey,
                            1
                    )
                }
            }
        }

        /**
         * Opens the same dialog in mode 2 with an empty translation key.
         */
        fun onDescriptionClick(activity: STY_GoodsDetailsActivity, styGoodsDetails: STY_GoodsDetails, view: View) {
            val utils = STY_LogisticsSettingUtils()
            utils.showSettingDialog(
                    activity.activityContext,
                    activity.supportFragmentManager,
                    styGoodsDetails.content.description,
                    "",
                    2
            )
        }

        fun onViewClick(activity: STY_GoodsDetailsActivity, v: View) {
            // Views are matched against the binding's views; a view matching none of them does
            // nothing.
            when (v) {
                activity.detailBinding.goodsDetailsLeft, activity.detailBinding.blackBtn2 -> {
                    activity.finish()
                }
                activity.detailBinding.goodsDetailsReturnRl -> {
                    // Jumps to the top and hides the return button, which stays hidden until shown
                    // again elsewhere.
                    activity.detailBinding.goodsDetailsRecyclerView.scrollToPosition(0)
                    activity.detailBinding.goodsDetailsReturnRl.visibility = View.GONE
                }
                activity.detailBinding.merchandiseCustomerRl -> {
                    // Throws if the settings have not been loaded yet; only "0" opens the cart
                    // without a login check.
                    val settings = ResponseSettingsCache.responseSettingsProvider.value!!
                    if (settings.cart_need_login == "0") {
                        STY_DeepPathLinkUtil.deepPathHome(
                                activity,
                                STY_DeepPath.cart,
                                "cart",
                                "",
                                null,
                                ""
                        )
                    } else {
                        // The cart opens only if the login callback reports success.
                        STY_GlobalFunc.isLoginAndGo(activity.activityContext, object : GeneralCallBack {
                            override fun onGeneralCallBack(success: Boolean, data: Any?) {
                                if (success) {
                                    STY_DeepPathLinkUtil.deepPathHome(
                                            activity.activity,
                                            STY_DeepPath.cart,
                                            "cart",
                                            "",
                                            null,
                                            ""
                                    )
                                }
                            }
                        })
                    }
                }
                activity.detailBinding.merchandiseCarRl -> {
                    // A pending arrival notice takes precedence and returns before any cart logic
                    // runs.
                    if (activity.arrivalNoticeEnabled && activity.arrivalNoticeMessage != null) {
                        STY_NotifyMeDialog(activity.activityContext, activity.arrivalNoticeMessage!!).show()
                        return
                    }
                    // Without loaded settings or product details the click is ignored.
                    if (ResponseSettingsCache.responseSettingsProvider.value == null ||
                            activity.goodsDetails == null
                    )
                            return
                    // A zero_buy product always needs login. The two cart checks differ: the
                    // customer button skips login only on "0", this one requires it only on "1".
                    // With a value of "2", viewing the cart needs login but adding does not.
                    if (ResponseSettingsCache.responseSettingsProvider.value!!.cart_need_login == "1" ||
                                    activity.goodsDetails!!.activity_current_type == "zero_buy"
                    ) {
                        STY_GlobalFunc.isLoginAndGo(activity.activityContext, object : GeneralCallBack {
                            override fun onGeneralCallBack(success: Boolean, data: Any?) {
                                if (success) activity.addToCart()
                            }
                        })
                    } else {
                        activity.addToCart()
                    }
                }
            }
        }

        fun onAddToCartResult(
            activity: STY_GoodsDetailsActivity,
            activityType: Ref.ObjectRef<Any?>,
            activityId: Ref.ObjectRef<Any?>,
            status: String,
            response: JsonObject
        ) {
            // Only "s", "0" and "-203" count as an accepted add; any other status skips the push
            // tag, animation and analytics, but the refresh, Forter and trace steps below still
            // run.
            if (status == "s" || status == "0" || status == "-203") {
                STY_Tools.onesignalCart(activity.skuId, activity.activity)

                if (activityType.element == STY_ActivityType.ZERO_BUY) {
                    // For zero-buy items, "0" and "-203" open the zero-buy cart dialog instead of
                    // animating, and "s" animates. For other items "s" and "0" animate, while
                    // "-203" shows nothing.
                    if (status == "0" || status == "-203") {
                        val zeroBuyItemUtils = ZeroBuyItemUtils()
                        val cartItem = zeroBuyItemUtils.buildZeroBuyItem(activity.currentDetails, activity.skuId)
                        cartItem.status = status
                        cartItem.skuId = activity.skuId
                        cartItem.skuNum = activity.quantity
                        cartItem.inventory = activity.inventory
                        // Requires activityId to hold a String here; a null or non-String element
                        // throws ClassCastException.
                        cartItem.activityId = (activityId.element as String)
                        val utils = STY_ZeroBuyCartDialogUtils()
                        utils.showZeroBuyCartDialog(
                                activity,
                                activity.supportFragmentManager,
                                cartItem,
                                null,
                                object : STY_ZeroBuyCartCallBack() {
                                    override fun onStateCallBack(result: Boolean) {
                                        // Refreshes the cart only when the dialog reports a true
                                        // result.
                                        if (result)
                                                STY_EventBusUtil.post(
                                                        CartRefreshEvent("", 6)
                                                )
                                    }
                                }
                        )
                    } else if (status == "s") {
                        val add = STY_AddCartAnimationUtils()
                        add.addCartAnimation(
                                1,
                                activity.activityContext,
                                STY_GlobalVariable.urlHeard + activity.imagePath,
                                null,
                                0,
                                activity.detailBinding.merchandiseCustomerLl,
                                activity.cartAnimationX,
                                activity.cartAnimationY,
                                activity.detailBinding.container
                        )
                    }
                } else {
                    if (status == "s" || status == "0") {
                        val add = STY_AddCartAnimationUtils()
                        add.addCartAnimation(
                                1,
                                activity.activityContext,
                                STY_GlobalVariable.urlHeard + activity.imagePath,
                                null,
                                0,
                                activity.detailBinding.merchandiseCustomerLl,
                                activity.cartAnimationX,
                                activity.cartAnimationY,
                                activity.detailBinding.container
                        )
                    }
                }
                // Analytics runs only with currentDetails set. Any exception while building or
                // sending the event is caught, so the rest of the result handling still runs.
                if (activity.currentDetails != null) {
                    try {
                        LogUtils.wTag("DSdsadsadsdsaas", activity.quantity)
                        val logger = AnalyticsLogger()
                        val serializer = FireBaseDataSerializer()
                        val dataUtils = FireBaseDataUtils()
                        logger.logEvent("add_to_cart", serializer.toJson(dataUtils.buildSingleItemEvent(activity.price, activity.currentDetails!!.name, activity.currentDetails!!.id, activity.quantity)))
                    } catch (e: Exception) {}
                }
            }
            // Runs for every status, failed ones included, so the cart refresh and tracking do not
            // depend on success.
            STY_EventBusUtil.post(CartRefreshEvent("", 6))
            // Falls back to an empty id when goodsDetails or its id is null.
            STY_ForterSDK_Track.addToCart(activity.goodsDetails?.id ?: "")
            // Nullable values pass through toString(), so a missing goodsDetails is sent as the
            // text "null", not omitted.
            STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.product_PAGE_product_add,
                    mapOf(
                            "original_price" to activity.originalPrice,
                            "price" to activity.price,
                            "category" to activity.goodsDetails?.product_basic_category.toString(),
                            "brand" to "DALRIZO",
                            "quantity" to activity.quantity.toString(),
                            "status" to status.toString()
                    ),
                    TraceDpType.PRODUCT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                            "bussiness" to TraceBussiness.product.value,
                            "page_id" to "page_product_detail",
                            "page_name" to "page_product_detail",
                            "page_module" to "collection",
                            "event_id" to "add_to_cart_result",
                            "object_type" to "product",
                            "object_id" to activity.goodsDetails?.id.toString(),
                            "object_type2" to "sku",
                            "object_id2" to activity.goodsDetails?.defaultSku?.sku.toString()
                    )
            )
        }
    }
}
