/*
 * Shows the failed-refund section of the after-sale result screen. When attached, it fills in the
 * return number, application time, reasons and description from the page's details, then builds a
 * linear-layout adapter over the returned-items container. The adapter is kept in a field. About
 * 100 ms later, on the activity's scope, it receives the details' product list, and the convert
 * callback fills each row with icon, name, price, options and count.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.logWtf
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
 * 退款结果：退款失败部分：退换货申请页结果
 * */
class STY_AfterSalePartRefundFailurePage(activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity): STY_AfterSaleRefundResultActivity.AfterSalePart( activityAfterSaleRefundResultActivity,
    R.layout.sty_mecomponent_activity_refundresult_child_refundfailurepage
){
    /**
     * 协程作用域（属于Activity）
     * */
    private val scope: STY_MyCoroutineScope? = activityAfterSaleRefundResultActivity.getTaskScope( )



    /**
     * 退货商品列表
     * */
    private var itemsLayout: LinearLayout? = null



    /**
     * 当拥有指定内容布局时，如果需要进行内容布局的初始化、绑定事件、设置数据等，
     * 在此方法完成；
     * */
    override fun onAttached(arguments: Bundle ? ) {
        //读取布局控件
        contentView?.apply {
            // The non-null assertions on details and details.order throw if the page is attached
            // before details are set, so they must be loaded first.
            findViewById<TextView ?>( R.id.mecomponent_returnNo ) ?.let {
                //退货单号
                it.text = details !!.order !!.order_no
            }
            findViewById<TextView ?>( R.id.mecomponent_applicationTime ) ?.let {
                //申请时间
                it.text = details !!.date_added
            }
            findViewById<TextView ?>( R.id.mecomponent_reasonForYourReturn ) ?.let {
                //申请理由
                it.text = details !!.after_sale_reasons !!.fold( "" ) { before, now -> "${ before }${ now } " }
            }
            findViewById<TextView ?>( R.id.mecomponent_problemDescription ) ?.let {
                //问题描述
                it.text = details !!.comment
            }
            itemsLayout = findViewById( R.id.mecomponent_scroll_itemsList )
            // Clearing the container keeps a repeated attach from stacking old rows above the new
            // ones.
            itemsLayout ?.removeAllViews()//清空已有的View

			//添加商品列表
			STY_LinearLayoutAdapter( activity, itemsLayout !!,
				R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item
			).apply {
				// Stored in the page's field so the delayed fill below reaches this same adapter
				// through getAdapter.
				this@STY_AfterSalePartRefundFailurePage.adapter = this
				setOnStart { }
				setOnEnd { }
				setOnConvert{ pos, parent, item ->
					( "$pos" ).logWtf()
					// Rows whose item is not a products entry are left unfilled.
					if( item is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO ) {
						//商品图
						parent ?.findViewById<LinearLayout?>( R.id.mecomponent_image_icon_slot ) ?.let {
							val icon = STY_ViewAdaptOrdersCommonIcon( activity )
							it.addView( icon.rootView )
							icon.iconUrl = "${ item.thumb }"
							icon.num = 0
							val state = item.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
							icon.layoutStateSoldOut ?.let { s ->
								s.setVisibilityFlag(item.isSoldOut())
							}
							// The expired overlay is hidden for every item; only the sold-out
							// overlay follows the item's state.
							icon.layoutStateExpired ?.let { s ->
								s.setVisibilityFlag(false)
							}
							// Tapping the image slot opens the goods detail by handle; a null
							// handle throws here.
							it.setOnClickListener { v ->
								openGoodsDetail( item.handle !! )
							}
						}
						parent ?.findViewById<TextView ?>( R.id.mecomponent_text_desc ) ?.let {
							it.text = item.name
						}
						parent ?.findViewById<TextView ?>( R.id.mecomponent_text_goodsPrice ) ?.let {
							it.text = item.refund ?.price
							it.setVisibilityFlag((item.refund ?.price_value ?: 0.0 > 0.0).trueOrNull())
						}
						parent ?.findViewById<TextView ?>( R.id.mecomponent_text_goodsAttribute ) ?.let {
							var attributes = ""
							// Each option adds "name: value ", so colour Red and size M give
							// "colour: Red size: M ".
							item.options ?.forEach { opt ->
								attributes = "${ attributes }${ opt.name }: ${ opt.value_name } "
							}
							it.text = attributes
						}
						parent ?.findViewById<TextView ?>( R.id.mecomponent_text_goodsNum ) ?.let {
							// A count of 2 shows as "x2".
							it.text = "x${ item.sku_count }"
						}
					}
				}
			}
		}
		//向商品列表填充内容
		scope?.delayedWithMain( 100 ) {
			// Null details or products give an empty list, so the adapter is still filled; if
			// scope is null this block never runs.
			getAdapter( )?.setListData(
		details ?.products ?.toMutableList( ) ?: mutableListOf( )
	)
}
}

	/**
	 * Nothing is released on detach; the adapter and layout references stay set.
	 */
	override fun onDetached() {
	}

	private var adapter: STY_LinearLayoutAdapter? = null
	private fun getAdapter( ) = adapter
	
}
