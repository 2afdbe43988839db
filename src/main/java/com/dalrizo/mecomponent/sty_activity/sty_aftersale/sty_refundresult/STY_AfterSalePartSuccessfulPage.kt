/*
 * Shows the details of a successful after-sale refund as one part of the refund result activity.
 * onAttached reads the inherited `details` and writes the return number, application time, status,
 * reasons and comment into fixed text views. It then builds a linear-layout adapter whose convert
 * callback fills each product row: a thumbnail icon with a sold-out overlay, the name, the refund
 * price, the options and the count. The product list is handed to the adapter 100 ms later on the
 * main thread through the activity's task scope, so it arrives after the adapter exists.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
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
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales.ResponseAfterSaleDetails
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon
import java.util.ArrayList

class STY_AfterSalePartSuccessfulPage(
    activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activityAfterSaleRefundResultActivity,
    R.layout.sty_mecomponent_activity_refundresult_child_successfulpage
){
    private var itemsLayout : LinearLayout? = null
    /**
     * Set once in init from the owning activity. If it is null, the delayed load in onAttached
     * never runs and the product list stays empty.
     */
    private val scope : STY_MyCoroutineScope?
    private var adapter : STY_LinearLayoutAdapter? = null

    init {
        scope = activityAfterSaleRefundResultActivity.getTaskScope()
    }

    override fun onAttached(savedInstanceState: Bundle?) {
        contentView?.apply{

            findViewById<TextView>(R.id.mecomponent_returnNo)
                ?.text = details!!.order!!.order_no

            findViewById<TextView>(R.id.mecomponent_applicationTime)
                ?.text = details!!.date_added

            findViewById<TextView>(R.id.mecomponent_tip)
                ?.text = details!!.order_status

            findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)
                ?.text = details!!.after_sale_reasons!!.foldIndexed(""){idx,acc,i->
                acc+i.toString()+" "
            }

            findViewById<TextView>(R.id.mecomponent_problemDescription)
                ?.text = details!!.comment

            itemsLayout = findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)?.apply{
                // Clears any child views already in the list container before the adapter fills
                // it.
                removeAllViews()
            }

            adapter = STY_LinearLayoutAdapter(
                activity,
                itemsLayout!!,
                R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item)
                .apply{
                    setOnStart{
                    }
                    setOnEnd{
                    }

                    // Called for each position. Items that are not ProductsDTO leave their row
                    // untouched.
                    setOnConvert{position,itemView,res->

                        position.toString().logWtf()
                        if(res is ResponseAfterSaleDetails.ProductsDTO) {
                            //设置角标
                            itemView
                                ?.findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)
                                ?.apply {
                                //加载模型到插槽
                                val icon = STY_ViewAdaptOrdersCommonIcon(activity).apply {
                                    rootView.apply{
                                        // The icon's root view is added to the slot on each
                                        // convert, and the slot is not cleared first.
                                        addView(this)

                                    }
                                }

                                //加载数据到模型
                                icon.apply{
                                    iconUrl = res.thumb.toString()
                                    res.let {
                                        num = 0
                                        val status = it.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
                                        layoutStateSoldOut?.apply{
                                            // The sold-out overlay follows isSoldOut, while the
                                            // expired overlay is always hidden.
                                            setVisibilityFlag(it.isSoldOut())
                                        }

                                        layoutStateExpired?.apply{
                                            setVisibilityFlag(false)
                                        }
                                    }
                                }

                                setOnClickListener {
                                    // The tap throws if the product has no `handle`.
                                    openGoodsDetail(res.handle!!)
                                }
                            }


                            itemView?.findViewById<TextView>(R.id.mecomponent_text_desc)?.apply{
                                text = res.name
                            }

                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsPrice)?.apply{
                                text = res.refund?.price
                                // Passes true only when the refund price value is positive. A
                                // missing refund or value counts as 0.0, so trueOrNull gets false.
                                setVisibilityFlag(
                                    v = ((res.refund?.price_value ?: 0.0) > 0).trueOrNull()
                                )
                            }

                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.apply{
                                setText(
                                    res.options?.foldIndexed(""){idx,acc,o->
                                        acc+o.name+": "+o.value_name+" "
                                    } ?: ""
                                )
                            }

                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.apply{
                                // A count of 2 shows as "x2".
                                text = "x"+res.sku_count
                            }
                        }
                    }
            }

        }

        scope?.delayedWithMain(100){
            // The products are copied into a fresh list. A null product array falls back to an
            // empty ArrayList.
            adapter?.setListData(this@STY_AfterSalePartSuccessfulPage.details?.products?.toList() ?: ArrayList())
        }
    }

    /**
     * Releases nothing; the adapter and the scheduled load are left as they are.
     */
    override fun onDetached() {

    }
}
