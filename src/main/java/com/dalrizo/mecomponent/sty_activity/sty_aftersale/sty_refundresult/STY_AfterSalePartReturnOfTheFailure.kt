/*
 * Shows the details of a failed return inside the refund result screen. When attached, it copies
 * the order number, application date, reasons and comment from the inherited `details` into text
 * views. It then builds a linear-layout adapter over the cleared item container, so that each
 * returned product becomes a row with an icon, name, refund price, options and count. The product
 * list is handed to the adapter only 100 ms later on the main thread through the activity's task
 * scope, so the adapter must already exist when that callback runs.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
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

class STY_AfterSalePartReturnOfTheFailure(
    activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activityAfterSaleRefundResultActivity,
    R.layout.sty_mecomponent_activity_refundresult_child_returnofthefailure
) {
    //0. data 
    private val taskScope: STY_MyCoroutineScope? = activityAfterSaleRefundResultActivity.getTaskScope()
    /**
     * Created in onAttached and filled later by the delayed task; it stays null until onAttached
     * has run.
     */
    private var itemsAdapter: STY_LinearLayoutAdapter? = null
    private var itemsLayout: LinearLayout? = null//itemList

    override fun onAttached(savedInstanceState: Bundle?) {
        //0. ui
        this.contentView?.apply {
            //ui:all
            this.findViewById<TextView>(R.id.mecomponent_returnNo)
                ?.apply {
                    // The `!!` calls mean `details` and its `order` must already be set before
                    // onAttached runs, or a NullPointerException is thrown.
                    text = details!!.order!!.order_no
                }
            this.findViewById<TextView>(R.id.mecomponent_applicationTime)
                ?.apply {
                    text = details!!.date_added
                }
            this.findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)
                ?.apply {
                    // Joins the reasons with a trailing space, so ["A","B"] gives "A B " and an
                    // empty list gives "".
                    text = details!!.after_sale_reasons!!.fold("") { acc, it ->
                        "$acc$it "
                    }
                }
            this.findViewById<TextView>(R.id.mecomponent_problemDescription)
                ?.apply {
                    text = details!!.comment
                }
            //ui:item list
            this.findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)
                ?.apply {
                    // Clears earlier rows so that repeated attaches do not stack them. `also`
                    // stores the result even when the view is missing, and `itemsLayout!!` below
                    // then throws.
                    removeAllViews()
                }.also {
                    itemsLayout = it
                }
            //ui:item list adapter
            itemsAdapter = STY_LinearLayoutAdapter(
                this@STY_AfterSalePartReturnOfTheFailure.activity,
                itemsLayout!!,
                R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item
            ).apply {
                this.setOnStart {}
                this.setOnEnd {}
                // Runs once per row. Only ProductsDTO rows are filled; rows of any other type are
                // left as inflated.
                this.setOnConvert { index, convertView, dto ->
                    index.toString().logWtf()
                    when (dto) {
                        is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO -> {
                            convertView?.findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)
                                ?.apply {
                                    val iconSlot = STY_ViewAdaptOrdersCommonIcon(this@STY_AfterSalePartReturnOfTheFailure.activity)
                                    addView(iconSlot.rootView)
                                    iconSlot.iconUrl = dto.thumb.toString()
                                    iconSlot.num = 0
                                    val skuStatus = dto.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
                                    iconSlot.layoutStateSoldOut?.setVisibilityFlag(dto.isSoldOut())
                                    iconSlot.layoutStateExpired?.setVisibilityFlag(false)
                                    this.setOnClickListener {
                                        // Uses `handle` as the goods key, so tapping a product
                                        // with a null handle throws.
                                        this@STY_AfterSalePartReturnOfTheFailure.openGoodsDetail(dto.handle!!)
                                    }
                                }

                            convertView?.findViewById<TextView>(R.id.mecomponent_text_desc)
                                ?.apply {
                                    text = dto.name
                                }

                            convertView?.findViewById<TextView>(R.id.mecomponent_text_goodsPrice)
                                ?.apply {
                                    text = dto.refund?.price
                                    // Visibility depends on whether `price_value` is above zero. A
                                    // missing refund counts as 0.0, so it is treated like a zero
                                    // price.
                                    setVisibilityFlag(
                                        ((dto.refund?.price_value ?: 0.0) > 0).trueOrNull())
                                }

                            convertView?.findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)
                                ?.apply {
                                    // Builds "name: value " pairs, so [Color/Red, Size/M] gives
                                    // "Color: Red Size: M ". Null options give "".
                                    text = dto.options
                                        ?.fold("") { acc, it ->
                                            "$acc${it.name}: ${it.value_name} "
                                        } ?: ""
                                }

                            convertView?.findViewById<TextView>(R.id.mecomponent_text_goodsNum)
                                ?.apply {
                                    // A sku_count of 2 shows as "x2".
                                    text = ("x${dto.sku_count}")
                                }
                        }
                        else -> {}
                    }
                }
            }

        }

        //1. task scope
        this.taskScope?.delayedWithMain(100L) {
            // Runs only if the activity supplied a task scope. If `products` is null, the adapter
            // gets an empty list instead.
            itemsAdapter?.setListData(details?.products?.toMutableList() ?: ArrayList())
        }
    }

    /**
     * Has nothing to release, because the adapter and layout are only held in fields.
     */
    override fun onDetached() {}
}
