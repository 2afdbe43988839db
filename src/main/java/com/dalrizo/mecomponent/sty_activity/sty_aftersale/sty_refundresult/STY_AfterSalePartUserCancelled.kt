/*
 * Fills the user-cancelled refund result screen from the after-sale details held by the base part.
 * When attached, it writes the order number, application time, joined reasons and comment into the
 * child layout. It then builds a STY_LinearLayoutAdapter over the cleared items container, whose
 * convert callback fills one row per product. The product list is handed to the adapter afterwards
 * through the activity's task scope, so rows appear only when that scope exists and the content
 * view was found.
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
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon

/**
 * 用户已取消
 * */
class STY_AfterSalePartUserCancelled(
    activity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activity,
    R.layout.sty_mecomponent_activity_refundresult_child_usercancelled
) {

    /**
     * Taken from the activity once at construction and may be null, in which case the product list
     * is never handed to the adapter.
     */
    private val coroutineScope: STY_MyCoroutineScope? = activity.getTaskScope()

    /**
     * Set only inside onAttached when contentView is present; otherwise it stays null and the
     * later setListData call is skipped.
     */
    private var adapter: STY_LinearLayoutAdapter? = null
    private var itemsLayout :LinearLayout? = null

    override fun onAttached(arguments: Bundle?) {

        // Everything below needs the inflated view; if contentView is null, no text is bound and
        // no adapter is built.
        contentView?.apply {

            findViewById<TextView>(R.id.mecomponent_returnNo)?.apply {
                // The double-bang calls throw if details or its order is null, so details must be
                // loaded before this part is attached.
                text = details!!.order!!.order_no
            }

            findViewById<TextView>(R.id.mecomponent_applicationTime)?.apply {
                text = details!!.date_added
            }

            findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)?.apply {
                // Each reason is followed by a space, so ["Damaged", "Late"] becomes "Damaged Late
                // " with a trailing space; a null list throws.
                text = details!!.after_sale_reasons!!.fold("") { acc, s -> acc + "$s " }
            }


            findViewById<TextView>(R.id.mecomponent_problemDescription)?.apply {
                text = details!!.comment
            }

            // Clears rows left from an earlier attach so products are not listed twice.
            itemsLayout = findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)?.apply {
                removeAllViews()
            }


            // The container is force-unwrapped, so the layout must contain the items list view or
            // this throws.
            adapter = STY_LinearLayoutAdapter(
                activity = activity,
                container = itemsLayout!!,
                listItemLayout = R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item
            ).apply {
                setOnStart {

                }
                setOnEnd {

                }
                // Called per row; only ProductsDTO items are bound, and any other data type leaves
                // the row view untouched.
                setOnConvert { position, view, data ->

                    position.toString().logWtf()

                    when (data) {
                        is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO -> {


                            view?.apply {

                                //设置icon
                                findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)?.apply slot@{

                                    STY_ViewAdaptOrdersCommonIcon(activity).apply {

                                        // A new icon view is added to the slot on every convert of
                                        // this row view.
                                        this@slot.addView(this.rootView)

                                        iconUrl = data.thumb.toString()
                                        num = 0
                                        //库存状态

                                        val status = data.getSkuStatus() ?: SkuDTO.SkuStatus.Expired

                                        // The sold-out overlay follows isSoldOut, while the
                                        // expired overlay is always hidden here.
                                        layoutStateSoldOut?.setVisibilityFlag(data.isSoldOut())
                                        layoutStateExpired?.setVisibilityFlag(false)

                                        // The handle is force-unwrapped only when the slot is
                                        // clicked, so a null handle throws at click time, not
                                        // during binding.
                                        this@slot.setOnClickListener {

                                            openGoodsDetail(data.handle!!)

                                        }
                                    }
                                }

                                //标题
                                findViewById<TextView>(R.id.mecomponent_text_desc)?.text = data.name

                                //价格
                                findViewById<TextView>(R.id.mecomponent_text_goodsPrice)?.apply {
                                    text = data.refund?.price
                                    // A null refund or price_value counts as 0.0, so the price
                                    // shows only when price_value is strictly greater than zero.
                                    setVisibilityFlag(
                                        ((data.refund?.price_value ?: 0.0) > 0.0)
                                            .trueOrNull()
                                    )
                                }

                                //商品属性
                                findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.apply {
                                    text = data.options?.run {
                                        // Each option becomes "name: value_name " (e.g. "Color:
                                        // Red Size: M "); null options give an empty string.
                                        fold("") { acc, s -> acc + "${s.name}: ${s.value_name} " }
                                    } ?: ""
                                }

                                //数量
                                findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.apply {
                                    // A sku_count of 3 displays as "x3".
                                    text = "x${data.sku_count}"
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }


        }

        coroutineScope?.apply {

            // Runs after the adapter is set up; null products become an empty list rather than
            // skipping the call.
            delayedWithMain(100) {

                adapter?.setListData(
                    data = details?.products?.toMutableList() ?: mutableListOf()
                )
            }
        }

    }


    override fun onDetached() {

    }

}
