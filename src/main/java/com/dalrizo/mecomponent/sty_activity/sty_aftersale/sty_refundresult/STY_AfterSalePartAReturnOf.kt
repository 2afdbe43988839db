/*
 * Shows the return-in-progress state of the after-sale refund result screen, filling its layout
 * from the shared details data. onAttached looks up views in contentView and fills the text
 * fields. It also sets up the adapter's convert callback, then after a 100 ms delay on the main
 * scope passes the product list to the adapter, which runs that callback for each item. The two
 * EditText fields are kept as fields so the shared focus listener and the submit handler can
 * compare them and read from them. contentView, details and activity are used here but not
 * declared in this file.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon

class STY_AfterSalePartAReturnOf(
    activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activityAfterSaleRefundResultActivity,
    R.layout.sty_mecomponent_activity_refundresult_child_areturnof
) {

    // ===== State =====
    var isChecked: Boolean = false

    // ===== Views / Adapters =====
    private var listAdapter: STY_LinearLayoutAdapter? = null
    private var itemsContainer: LinearLayout? = null

    // include 子层输入框
    private var deliveryCompanyInput: EditText? = null
    private var trackingNumberInput: EditText? = null

    // Scope
    private val coroutineScope: STY_MyCoroutineScope? = activityAfterSaleRefundResultActivity.getTaskScope()

    /**
     * When contentView is null, all view setup is skipped but the delayed load still runs;
     * listAdapter is then null, so the safe call on setListData does nothing.
     */
    override fun onAttached(savedInstanceState: Bundle?) {
        val root = contentView
        if (root != null) {

            // 倒计时（固定文案）
            root.findViewById<TextView>(R.id.mecomponent_text_countdown)?.apply {
                // Fixed text, not a live countdown.
                setText("10D : 10H : 10M : 10S")
            }

            // 退货单号
            root.findViewById<TextView>(R.id.mecomponent_returnNo)?.apply {
                // Each details!! and order!! throws NullPointerException if the data is missing;
                // the findViewById lookups are null-safe, but the data reads are not.
                text = details!!.order!!.order_no
            }

            // 申请时间原样铺开
            root.findViewById<TextView>(R.id.mecomponent_applicationTime)?.apply {
                text = details!!.date_added
            }

            // 退货原因
            root.findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)?.apply {
                // Adds a space after each reason, e.g. ["Damaged", "Wrong size"] becomes "Damaged
                // Wrong size " with a trailing space; an empty list gives "".
                text = details!!.after_sale_reasons!!.fold("") { a, b -> "$a$b " }
            }

            // 问题描述
            root.findViewById<TextView>(R.id.mecomponent_problemDescription)?.apply {
                text = details!!.comment
            }

            // === 初始化退货商品列表 ===
            itemsContainer = root.findViewById<LinearLayout?>(R.id.mecomponent_scroll_itemsList)?.apply {
                // Clears any existing children so the container only holds rows the adapter adds.
                removeAllViews()
            }
            // itemsContainer!! throws if the layout has no list container, so this line needs the
            // lookup above to succeed.
            listAdapter = STY_LinearLayoutAdapter(
                activity,
                itemsContainer!!,
                R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item
            ).apply {
                setOnStart {
                }
                setOnEnd {
                }
                // Runs once per list item with its index and inflated row view; items that are not
                // ProductsDTO stay as inflated with no data bound.
                setOnConvert { index, view, data ->
                    ("$index").logWtf()
                    if (data is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO) {
                        view?.run {
                            //icon
                            val marketSlot = findViewById<LinearLayout?>(R.id.mecomponent_image_icon_slot)
                            marketSlot?.let {
                                // A new icon view is created for each row and attached to that
                                // row's slot, so rows do not share icon state.
                                val iconView = STY_ViewAdaptOrdersCommonIcon(this@STY_AfterSalePartAReturnOf.activity).apply {
                                    // 把图标的根 view 添加进 slot
                                    it.addView(rootView)

                                    iconUrl = data.thumb.toString()
                                    num = 0
                                    // 商品状态
                                    val status: SkuDTO.SkuStatus = data.getSkuStatus() ?: SkuDTO.SkuStatus.Expired

                                    // 文案类状态
                                    layoutStateSoldOut?.setVisibilityFlag(data.isSoldOut())
                                    // The expired label is hidden for every item; only the
                                    // sold-out label depends on the product.
                                    layoutStateExpired?.setVisibilityFlag(false)

                                    // 点击跳转商品详情
                                    it.setOnClickListener {openGoodsDetail(data.handle!!) }
                                }
                            }
                            findViewById<TextView?>(R.id.mecomponent_text_desc)?.text=data.name
                            findViewById<TextView?>(R.id.mecomponent_text_goodsPrice)?.apply {
                                text=data.refund?.price
                                // A missing price_value counts as 0.0, so the condition is false;
                                // e.g. 12.5 makes it true and passes true to setVisibilityFlag.
                                setVisibilityFlag(((data.refund?.price_value ?: 0.0) > 0.0).trueOrNull())
                            }

                            findViewById<TextView?>(R.id.mecomponent_text_goodsAttribute)?.apply {
                                // Builds "name: value " for each option, e.g. "Color: Red Size: M
                                // ", with a trailing space; null options give "".
                                text=run {
                                    var temp = ""
                                    data.options?.forEach {it->
                                        temp += "${it.name}: ${it.value_name} "
                                    }
                                    temp
                                }
                            }
                            findViewById<TextView?>(R.id.mecomponent_text_goodsNum)?.apply {
                                // e.g. sku_count 2 shows "x2".
                                text="x"+data.sku_count
                            }
                        }

                    }
                }
            }

            // === 输入框：include 内的编辑框 + 焦点变更 ===
            root.findViewById<LinearLayout?>(R.id.includeDeliveryCompany)?.run {
                // Both includes hold an EditText with the same id, so each one is looked up inside
                // its own include container to keep them apart.
                deliveryCompanyInput = findViewById<EditText?>(R.id.activityBaseEditText)
                    ?.also { it.onFocusChangeListener = focusChangeListener }
            }
            root.findViewById<LinearLayout?>(R.id.includeTrackingNumber)?.run {
                trackingNumberInput = findViewById<EditText?>(R.id.activityBaseEditText)
                    ?.also { it.onFocusChangeListener = focusChangeListener }
            }

            // === 按钮：提交 / 取消退货 ===
            root.findViewById<AppCompatButton?>(R.id.mecomponent_btn_submit)
                ?.setOnClickListener { readInputTexts() }

            root.findViewById<TextView?>(R.id.mecomponent_text_deliveryCompany)?.apply {
                // Shows the delivery company already stored in details, separately from the
                // editable input.
                text = details!!.delivery_company
            }
            root.findViewById<TextView?>(R.id.mecomponent_text_trackingNumber)?.apply {
                text = details!!.tracking_number
            }

            root.findViewById<AppCompatButton?>(R.id.mecomponent_btn_cancelRetuen)
                ?.setOnClickListener { showCancelConfirm() }
        }

        // The 100 ms delay runs setListData on the main thread after onAttached returns; null
        // products become an empty list, so no rows are built.
        coroutineScope?.delayedWithMain(100L) {
            // 提交列表到适配器（每个 ProductsDTO 会被 onConvert 回调）
            listAdapter?.setListData(details?.products?.toMutableList()?: mutableListOf())

        }
    }

    override fun onDetached() {

    }

    // ================= 交互 =================

    private val focusChangeListener = View.OnFocusChangeListener { v, _ ->
        when {
            // Tells the inputs apart by comparing the view reference with the stored fields, not
            // by id, because both inputs share the same id.
            v == deliveryCompanyInput -> {
            }
            v == trackingNumberInput -> {
            }
            else -> Unit
        }
    }

    /** 读取物流公司与运单号输入 */
    private fun readInputTexts() {
        // Throws NullPointerException if either include or its EditText was not found in
        // onAttached.
        deliveryCompanyInput!!.text.toString()
        trackingNumberInput!!.text.toString()
    }
}
