/*
 * Fills the closed-return section of the after-sale refund result screen from the host's details
 * data: return number, application time, return reasons, problem description and a list of
 * returned products. onAttached binds the text fields straight from details, then builds a
 * STY_LinearLayoutAdapter over the item container whose convert callback fills each product row.
 * The product list is handed to that adapter 100 ms later on the activity's task scope, so it is
 * set only after the adapter exists. Tapping a product's icon slot passes that product's handle to
 * openGoodsDetail.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon

class STY_AfterSalePartReturnOfTheClosed(
    activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activityAfterSaleRefundResultActivity,
    R.layout.sty_mecomponent_activity_refundresult_child_returnoftheclosed
) {

    /**
     * Null when the activity has no task scope, in which case the delayed block in onAttached
     * never runs and the product list stays empty.
     */
    private val scope: STY_MyCoroutineScope? = activityAfterSaleRefundResultActivity.getTaskScope()
    private var listLayout: LinearLayout? = null
    /**
     * Kept as a field so the delayed block in onAttached can reach the adapter built earlier in
     * the same call.
     */
    private var adapter: STY_LinearLayoutAdapter? = null


    @Override
    override fun onAttached(savedInstanceState: Bundle?) {
        contentView?.let { content ->

            // 退货编号
            content.findViewById<TextView>(R.id.mecomponent_returnNo)?.apply {
                // Throws if details or its order is null, so details must be loaded before this
                // part is attached.
                text = details!!.order!!.order_no
            }

            // 申请时间
            content.findViewById<TextView>(R.id.mecomponent_applicationTime)?.apply {
                text = details!!.date_added
            }

            // 退货原因
            content.findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)?.apply {
                var text = ""
                // Each reason is followed by one space, so ["A", "B"] becomes "A B ". An empty
                // list gives an empty string, and a null list throws.
                details!!.after_sale_reasons!!.forEachIndexed { index, reason ->
                    text += "$reason "
                }
                this.text = text
            }

            // 问题描述
            content.findViewById<TextView>(R.id.mecomponent_problemDescription)?.apply {
                text = details!!.comment
            }

            // 商品列表
            listLayout = content.findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)?.apply {
                // Clears any rows already in the container before the adapter is attached to it.
                removeAllViews()
            }
            // Throws if the layout has no item list container.
            listLayout!!.run {
                adapter = STY_LinearLayoutAdapter(
                    activity,
                    this,
                    R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item
                ).apply {
                    setOnStart {

                    }
                    setOnEnd {

                    }

                    // Only ProductsDTO beans are bound, and any other bean leaves its row as
                    // inflated.
                    setOnConvert { index, view, bean ->
                        index.toString().logWtf()
                        when (bean) {
                            is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO -> {

                                // 图标
                                view?.findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)?.apply {
                                    STY_ViewAdaptOrdersCommonIcon(activity).apply {
                                        addView(rootView)
                                        iconUrl = bean.thumb.toString()
                                        num = 0
                                        when (bean.getSkuStatus() ?: SkuDTO.SkuStatus.Expired) {
                                            else -> null
                                        }.run {
                                            // 售罄
                                            layoutStateSoldOut?.run {
                                                // The sold-out badge shows or hides according to
                                                // isSoldOut for this product.
                                                this.setVisibilityFlag(bean.isSoldOut())
                                            }
                                            // 已过期
                                            layoutStateExpired?.run {
                                                // The expired badge is hidden for every product.
                                                this.setVisibilityFlag(false)
                                            }
                                        }
                                    }
                                    // The listener sits on the icon slot, so only taps on the icon
                                    // open the product.
                                    setOnClickListener { v ->
                                        onProductClick(bean, v)
                                    }
                                }
                                // 商品名称
                                view?.findViewById<TextView>(R.id.mecomponent_text_desc)?.apply {
                                    text = bean.name
                                }
                                // 商品价格
                                view?.findViewById<TextView>(R.id.mecomponent_text_goodsPrice)?.apply {
                                    text = bean.refund?.price
                                    // The visibility flag comes from price_value > 0, and a
                                    // missing refund or price counts as 0.0. A price_value of 0.0
                                    // therefore passes trueOrNull's result for false.
                                    this.setVisibilityFlag(((bean.refund?.price_value ?: 0.0) > 0.0).trueOrNull())
                                }
                                // 商品属性
                                view?.findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.apply {
                                    var text = ""
                                    bean.options?.forEach {
                                        // Each option adds "name: value " with a trailing space,
                                        // so Color/Red and Size/M give "Color: Red Size: M ". Null
                                        // options leave the text empty.
                                        text += "${it.name}: ${it.value_name} "
                                    }
                                    this.text = text
                                }
                                // 商品数量
                                view?.findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.apply {
                                    // A sku_count of 2 shows as "x2".
                                    text = "x${bean.sku_count}"
                                }

                            }
                        }
                    }
                }
            }
        }

        // The delay runs on the main thread after the adapter and container are set up above.
        scope?.delayedWithMain(100L) {
            adapter?.setListData(
                details?.products.run {
                    // A null details or a null products list yields an empty list. Otherwise
                    // toList passes a List of the products to setListData.
                    if (details == null || this == null) arrayListOf() else this.toList()
                }
            )
        }
    }


    @Override
    override fun onDetached() {

    }

    private fun onProductClick(bean: NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO, v: View) {
        // Throws if the product has no handle.
        openGoodsDetail(bean.handle!!)
    }


}
