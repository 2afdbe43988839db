/*
 * Shows the "in review" state of an after-sale refund inside STY_AfterSaleRefundResultActivity.
 * When the part is attached, onAttached fills the header text views from details and wires the
 * cancel button to showCancelConfirm. It also builds a STY_LinearLayoutAdapter whose convert
 * callback renders each returned product row. The product list is handed to that adapter only
 * later, through coroutineScope, so the adapter has to exist before the delayed call runs.
 * onDetached does nothing.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import android.view.View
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
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon

class STY_AfterSalePartInTheReview(activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity) : STY_AfterSaleRefundResultActivity.AfterSalePart(activityAfterSaleRefundResultActivity,R.layout.sty_mecomponent_activity_refundresult_child_inthereview) {
    /**
     * Taken once from the owning activity at construction. If it is null, the product list is
     * never passed to the adapter.
     */
    private val coroutineScope: STY_MyCoroutineScope? = activityAfterSaleRefundResultActivity.getTaskScope()
    private var itemsLayout: LinearLayout? = null
    private var adapter: STY_LinearLayoutAdapter? = null

    override fun onAttached(savedInstanceState: Bundle?) {
        contentView?.run {
            findViewById<TextView>(R.id.mecomponent_returnNo)?.run {
                text = details?.id?.toString()
            }
            findViewById<TextView>(R.id.mecomponent_applicationTime)?.run {
                // details must be non-null here, because the !! throws otherwise, unlike the safe
                // call used for the return number above.
                text = details!!.date_added
            }
            findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)?.run {
                // Only the first entry of after_sale_reasons is shown; line stays empty when the
                // callback does not append anything.
                var line = ""
                STY_Tools.isNotEmptyAndGo(details?.after_sale_reasons){ list ->
                    line += list.first()
                }
                text = line
            }
            findViewById<TextView>(R.id.mecomponent_problemDescription)?.run {
                text = details!!.comment
            }

            // The list container is cleared and kept. If the id is missing, itemsLayout is null
            // and the !! on the adapter line throws.
            itemsLayout = findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)?.run {
                removeAllViews()
                this
            }
            adapter = STY_LinearLayoutAdapter( activity,itemsLayout!!, R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item ).apply {
                setOnStart {
                }
                setOnEnd {

                }
                setOnConvert { index, view, data ->
                    index.toString().logWtf()
                    // Rows whose data is not a ProductsDTO are left as inflated, with nothing
                    // filled in.
                    if (data is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO) {
                        view?.run {
                            //图标显示
                            findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)?.let { image ->
                                STY_ViewAdaptOrdersCommonIcon(activity).apply {
                                    // The icon's rootView is added to the slot before its
                                    // properties are set.
                                    image.addView(rootView)

                                    iconUrl = data.thumb.toString()
                                    num = 0
                                    data.getSkuStatus() ?: SkuDTO.SkuStatus.Expired

                                    layoutStateSoldOut?.setVisibilityFlag(data.isSoldOut())
                                    layoutStateExpired?.setVisibilityFlag(false)
                                }

                                image.setOnClickListener {
                                    // handle is read only on click, and the !! throws then if it
                                    // is null.
                                    openGoodsDetail(data.handle!!)
                                }
                            }
                            //标题显示
                            findViewById<TextView>(R.id.mecomponent_text_desc)?.run {
                                text = data.name
                            }
                            //价格显示
                            findViewById<TextView>(R.id.mecomponent_text_goodsPrice)?.run {
                                text = data.refund?.price
                                // A null price_value counts as 0.0, so the price stays visible
                                // only when the value is positive; for example, 12.5 gives true
                                // and null gives false.
                                setVisibilityFlag(((data.refund?.price_value ?: 0.0) > 0.0).trueOrNull())
                            }
                            //描述显示
                            findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.run {
                                var attributes = ""
                                data.options?.forEach {
                                    // Each option appends "name: value " with a trailing space, so
                                    // Color/Red and Size/M give "Color: Red Size: M ". Null
                                    // options leave the text empty.
                                    attributes = "${attributes}${it.name}: ${it.value_name} "
                                }
                                text = attributes
                            }
                            //数量显示
                            findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.run {
                                // A sku_count of 2 shows as "x2".
                                text = "x${data.sku_count}"
                            }
                        }

                    }
                }
            }

            findViewById<AppCompatButton>(R.id.mecomponent_btn_cancelRetuen)?.run {
                setOnClickListener {
                    showCancelConfirm()
                }
            }
        }

        coroutineScope?.delayedWithMain(100){
            // A null products list becomes an empty one, so the adapter always receives a list.
            adapter?.run { setListData(details?.products?.toMutableList()?: arrayListOf()) }
        }
    }
    override fun onDetached() {

    }
}
