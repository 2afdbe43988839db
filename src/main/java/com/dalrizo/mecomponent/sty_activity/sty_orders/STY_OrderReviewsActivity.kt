/*
 * Hosts one of two review parts and swaps between them. onCreate reads the product and its context
 * from the route args, then shows the requested part. A provider listener lets a part switch to
 * the other by posting an action map. The activity owns the single live part, destroys the old one
 * before building the next, and forwards picked images, activity results and its own destruction
 * to it.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_CameraPhotoActivityStyBase
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.mecomponent.sty_net.NetOrders

/**
 * Write (ImportAbility, STY_OrderReviewsPart1) or view (LookOver, STY_OrderReviewsPart2) the review
 * of one ordered product. The args are those the order details screen sends: Action, Data (the
 * product), is_recall, site_id, Email and trackingOrderType ("1" for an order found by email).
 * A part asks for the other through getProvider(): {"Action": LookOver, "id": review id}.
 */
@Route(path = "/order/orderReviews")
class STY_OrderReviewsActivity : STY_CameraPhotoActivityStyBase() {

    /**
     * ImportAbility is also the action used when the args carry none.
     */
    enum class ReviewsAction { ImportAbility, LookOver }

    /** One way of showing the review; the activity hands it its lifecycle and picked images. */
    abstract class ReviewsPartBase {
        abstract fun initViews()
        open fun onDestroy() {}
        open fun onImageResult(index: Int, result: Boolean, path: String?, mimeType: String?) {}
        open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        open fun onReset() {}
        open fun onResultChanged(code: Int, changed: Boolean, text1: String?, text2: String?) {}
    }

    /**
     * Lives as long as the activity. Its listener is added with this activity as key and removed
     * by the same key in onDestroy.
     */
    private val provider = STY_Provider<Map<String, Any>>()
    /**
     * The one part currently shown. It is null only before the first show call or after an early
     * finish.
     */
    private var part: ReviewsPartBase? = null
    private lateinit var product: NetOrders.ResponseOrderDetails.ProductsDTO
    /**
     * Stays "0" when the args have no is_recall string.
     */
    private var isRecall = "0"
    private var siteId: String? = null
    private var email: String? = null
    private var trackingOrderType: String? = null

    fun getProvider(): STY_Provider<Map<String, Any>> = provider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getActivityArgs()
        // Without a product the screen cannot work, so it finishes and returns before any other
        // field or listener is set. Every part and the provider listener read the lateinit
        // product.
        product = args?.get("Data") as? NetOrders.ResponseOrderDetails.ProductsDTO ?: run { finish(); return }
        isRecall = args["is_recall"] as? String ?: "0"
        siteId = args["site_id"]?.toString()
        email = args["Email"] as? String
        trackingOrderType = args["trackingOrderType"] as? String
        // A message with no ReviewsAction is ignored. An Int id, as in {"Action": LookOver, "id":
        // 42}, is written to product.review_id before the switch, so the new part gets that review
        // id.
        provider.addListener(this) { map ->
            val action = map?.get("Action") as? ReviewsAction ?: return@addListener
            (map["id"] as? Int)?.let { product.review_id = it }
            show(action)
        }
        // A missing or wrongly typed Action opens the writing part.
        show(args["Action"] as? ReviewsAction ?: ReviewsAction.ImportAbility)
    }

    private fun show(action: ReviewsAction) {
        // The outgoing part gets onDestroy before its replacement is built and initialised.
        part?.onDestroy()
        part = when (action) {
            ReviewsAction.ImportAbility -> STY_OrderReviewsPart1(this, action, product, isRecall, siteId, email, trackingOrderType)
            ReviewsAction.LookOver -> STY_OrderReviewsPart2(this, action, product, isRecall, siteId, email, trackingOrderType)
        }.also { it.initViews() }
    }

    /** Opens the photo dialog (album or camera); the picked file comes back to the part. */
    fun openImagePicker(index: Int) = showPhotoDialog(index)

    /**
     * flag is passed on as the part's image index, next to the success flag, result path and
     * message.
     */
    override fun onPictureProcessed(flag: Int, success: Boolean, result: String?, message: String?) {
        part?.onImageResult(flag, success, result, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        part?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The listener is removed first, so a late provider message cannot call show while the
        // activity is being destroyed.
        provider.removeFromObj(this)
        part?.onDestroy()
        super.onDestroy()
    }
}
