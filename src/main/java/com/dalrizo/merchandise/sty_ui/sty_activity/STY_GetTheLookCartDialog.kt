/*
 * Shows a bottom sheet in which the user picks SKUs of a look, changes their quantities or
 * variants, sees running totals, and adds all picked SKUs to the cart in one tap. The look arrives
 * in the fragment arguments and is read back through lookCart. Its SKU list is the adapter's data,
 * the state the adapter listener edits, and what updateSummary totals. onCreate must run first,
 * since it builds the binding and cartAdapter that the click listener and updateSummary use. The
 * add button fires one add-to-cart request per selected SKU and counts down the replies; on the
 * last one it shows a single toast, updates the stored cart count and closes the sheet.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGetTheLookCartBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GetTheLookCartAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart
import com.dalrizo.merchandise.sty_utils.CartAdder
import events.CartCountEvent
import events.CartRefreshEvent
import java.math.BigDecimal

/**
 * Needs a lookCart argument, which only the secondary constructor sets; binding and cartAdapter
 * are usable only after onCreate.
 */
class STY_GetTheLookCartDialog() :
    BottomSheetDialogFragment() {

    /**
     * The look's cart goes into the arguments, which the system hands back to a sheet it
     * recreates through the no-arg constructor; the context is the host's.
     */
    constructor(getTheLookCart: STY_GetTheLookCart) : this() {
        arguments = bundleOf("lookCart" to getTheLookCart)
    }

    /**
     * Refers back to this same sheet once onCreate has run; it is null before that.
     */
    var currentDialog: STY_GetTheLookCartDialog? = null

    /**
     * Read from the arguments on each access; requireArguments throws if the sheet was built
     * without arguments.
     */
    val lookCart get() = requireArguments().getSerializable("lookCart") as STY_GetTheLookCart
    lateinit var binding: StyMerchandiseGetTheLookCartBinding
    lateinit var cartAdapter: STY_GetTheLookCartAdapter

    /**
     * Handles both the close icon and the add button; binding must already be inflated, which
     * onCreate does before attaching this listener.
     */
    val clickListener = View.OnClickListener { v ->
        if (v == binding.getTheLookCartDownIV) {
            dismiss()
        } else if (v == binding.getTheLookAddToCart) {
            // number of selected SKUs whose add-to-cart result is still pending
            var doneCount = 0

            // Counted before any request is sent, so an early reply cannot bring the count to zero
            // while requests are still going out. With nothing selected the count stays zero, no
            // request is sent and the sheet stays open.
            for (i in lookCart.skus) {
                if(i.isSelected) doneCount++
            }

            val cartAdder = CartAdder()
            // Taken when the button is tapped, so the replies below still have it once the sheet
            // is gone.
            val context = requireContext()
            // Default failure text, shown when no SKU succeeds and no failed reply carried its own
            // message.
            val errorMsg = context.getText(R.string.sty_merchandisesty_goods_details_laundry_fail)
            var errorMsg2 = errorMsg.toString()
            var successCount = 0
            for (i in lookCart.skus) {
                if(i.isSelected) {
                    val quantity = i.quantity.toString()
                    val variantId = i.id
                    val inventory: Int = i.inventory
                    val activityId = i.activity_id
                    // Every SKU from this sheet is added as a match-sale item.
                    val activityType: STY_ActivityType = STY_ActivityType.MATCH_SALE

                    cartAdder.addSkuToCart(
                        context,
                        quantity,
                        variantId,
                        inventory,
                        activityId,
                        activityType,
                        false,
                        false,
                        i.product_id,
                        i.sku,
                        null,
                    ) { status, data ->
                        if ("s" == status || "0" == status || "-203" == status) {
                            // Statuses "s", "0" and "-203" all count as success; each success
                            // posts its own refresh event, so listeners may refresh once per SKU.
                            STY_EventBusUtil.post(CartRefreshEvent("", 6))
                            var ProductId: String? = i.product_id.toString()

                            STY_ForterSDK_Track.addToCart(ProductId ?: "")

                            successCount++

                            STY_ChicvTraceLogManager.sendTraceData(
                                TraceType.CLICK, TraceEvent.product_PAGE_product_add, mapOf<String, Any?>(
                                    "original_price" to i.compare_at_price.price_value,
                                    "price" to i.price.price_value,
                                    "category" to i.product.product_basic_category,
                                    "brand" to "DALRIZO",
                                    "quantity" to i.quantity,
                                    "status" to status
                                ), TraceDpType.PRODUCT_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.BEHAVIOR,
                                mapOf<String, Any?>(
                                    "bussiness" to TraceBussiness.product.value,
                                    "page_id" to "page_product_detail",
                                    "page_name" to "page_product_detail",
                                    "page_module" to "collection",
                                    "event_id" to "add_to_cart_result",
                                    "object_type" to "product",
                                    "object_id" to i.product_id,
                                    "object_type2" to "sku",
                                    "object_id2" to i.sku,
                                )
                            )
                        }
                        // A failed reply's msg replaces the default text; with several failures,
                        // the last one to arrive decides what the toast says.
                        if ("f" == status && data != null) {
                            val msg = data["msg"].asString
                            errorMsg2 = msg
                        }
                        // Runs for every reply, success or not, so the block below fires when the
                        // last pending reply lands.
                        doneCount--
                        if (doneCount == 0) {
                            if (successCount > 0) {
                                STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString())
                                // The stored cartNum must parse as an Int. Example: three picked
                                // SKUs, two succeed and the stored count is 5, so successCount
                                // becomes 2 + 5 = 7, which is saved and posted as the new count.
                                val count = STY_UserSPUtils.getInstance().getString("cartNum").toInt()
                                successCount += count
                                STY_UserSPUtils.getInstance().put("cartNum", "" + successCount)
                                STY_EventBusUtil.post(CartCountEvent(successCount))
                            } else {
                                // Reached only when every reply failed; the sheet closes either
                                // way.
                                STY_AppToastUtils.showLong(errorMsg2)
                            }
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMerchandiseGetTheLookCartBinding.inflate(layoutInflater)
        currentDialog = this
        // The content view and cancel settings are applied only when the fragment has a dialog.
        if (dialog != null) {
            dialog!!.setContentView(binding.root)
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        binding.getTheLookAddToCart.setOnClickListener(clickListener)
        binding.getTheLookCartDownIV.setOnClickListener(clickListener)
        // Assumes a non-empty SKU list; an empty one makes this index -1 and throws.
        lookCart.skus[lookCart.skus.size - 1].groupingLastOne = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.goodsDetailsGetTheLookCartIv.layoutManager = layoutManager
        // The adapter gets the same SKU list that the listener below edits and updateSummary
        // reads.
        cartAdapter = STY_GetTheLookCartAdapter(
            activity,
            context,
            R.layout.sty_merchandise_get_the_look_cart_item,
            lookCart.skus,
            false,
            parentFragmentManager
        )

        // type selects the edit: "2" toggles selection, "3" sets the quantity parsed from addNum,
        // and "4" applies the variant passed in skusDTO to this row's entry. Every edit is
        // followed by a summary refresh.
        cartAdapter.setListener { position, type, productSku, addNum, skusDTO ->
            val curSKU: STY_GetTheLookCart.SkusDTO = lookCart.skus[position]
            when (type) {
                "2" -> curSKU.isSelected = !curSKU.isSelected
                "3" -> curSKU.quantity = Integer.valueOf(addNum)
                "4" -> {
                    // A variant change replaces the row's quantity, sku, id, image, compare-at
                    // price and inventory in place, so later totals and add-to-cart calls use the
                    // new variant.
                    val newSKU: STY_GetTheLookCart.SkusDTO = skusDTO
                    curSKU.quantity = newSKU.quantity
                    curSKU.sku = newSKU.sku
                    curSKU.id = newSKU.id
                    curSKU.image = newSKU.image
                    curSKU.options = curSKU.options
                    curSKU.price = curSKU.price
                    curSKU.compare_at_price = newSKU.compare_at_price
                    curSKU.inventory = newSKU.inventory
                    curSKU.skuTypeNum = curSKU.skuTypeNum
                }

            }
            this@STY_GetTheLookCartDialog.updateSummary()
        }


        binding.goodsDetailsGetTheLookCartIv.adapter = cartAdapter

        // Fills the totals for the initial selection before any user edit.
        updateSummary()
    }


    /**
     * Recomputes totals from the selected SKUs only. Example: prices 20 and 5 with quantities 2
     * and 1 give a total of 45 and a button count of 3. The currency is the code of the last
     * selected SKU; with nothing selected it is empty and both totals are zero.
     */
    fun updateSummary() {
        var allPrice: BigDecimal = BigDecimal.ZERO
        var vipAllPrice: BigDecimal = BigDecimal.ZERO
        var totalNum: Int = 0
        var currency: String = ""
        for (i in lookCart.skus) {
            if (i.isSelected) {
                currency = i.price.code
                allPrice = allPrice.add(BigDecimal(i.price.price_value).multiply(BigDecimal(i.quantity)))
                vipAllPrice = vipAllPrice.add(BigDecimal(i.compare_at_price.price_value).multiply(BigDecimal(i.quantity)))
                totalNum += i.quantity
            }
        }

        binding.getTheLookAddToCart.setText(getString(R.string.sty_merchandisesty_goods_details_cart) + "(" + totalNum + ")")

        binding.goodsDetailsGetTheLookTotalLl.setText(currency + allPrice)

        // The compare-at total, drawn struck through, is hidden when it sums to zero.
        if (vipAllPrice.compareTo(BigDecimal.ZERO) == 0) {
            binding.goodsDetailsGetTheLookTotalLll.setVisibility(View.GONE)
        } else {
            binding.goodsDetailsGetTheLookTotalLll.setVisibility(View.VISIBLE)
            binding.goodsDetailsGetTheLookTotalLll.setText(" " + currency + vipAllPrice)
        }
        binding.goodsDetailsGetTheLookTotalLll.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

    }

    /**
     * Reports the same product-page tag that the add-to-cart trace uses.
     */
    fun getPageTag(): String {
        return TraceDpType.PRODUCT_PAGE.value
    }

    /**
     * Both lifecycle overrides only call through to the base class.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


}
