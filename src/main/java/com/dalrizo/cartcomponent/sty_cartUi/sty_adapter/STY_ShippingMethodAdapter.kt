/*
 * Lists shipping methods for checkout and marks the row whose id matches shippingMethodId with a
 * checked icon. Each row shows its title, with the description appended in a lighter colour, plus
 * a price or a free label. The selected flag sets the text colour of every row and decides what a
 * tap does: it either posts a CartRefreshEvent carrying the row's id or shows a toast. Binding the
 * matching row logs an add_shipping_info analytics event built from currency, chooseCouponId and
 * skusList, so updateCheckoutParams has to run before binding. Otherwise, reading skusList throws,
 * the catch swallows the error, and no event is logged.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import events.CartRefreshEvent

public class STY_ShippingMethodAdapter(context1: Context, shipping_method_id: String, layoutResId: Int, data: MutableList<STY_Abandon.ShippingMethodsDTO>? = null,selected: Boolean) :
    BaseQuickAdapter<STY_Abandon.ShippingMethodsDTO, BaseViewHolder>(layoutResId, data) {

    var context1: Context
    var shippingMethodId: String
    /**
     * When false, every row is drawn in grey and a tap only shows a toast.
     */
    var selected: Boolean
    var extraInfo: String? = ""
    var currency: String = ""
    var chooseCouponId: String = ""
    /**
     * Set only through updateCheckoutParams and read only when the matching row logs analytics.
     */
    lateinit var skusList: MutableList<STY_Cart.SkusDTO>

    init {
        this.context1 = context1
        this.shippingMethodId = shipping_method_id
        this.selected = selected
    }
    override fun convert(holder: BaseViewHolder, item: STY_Abandon.ShippingMethodsDTO) {
        (holder.getView(R.id.orderShippingMethodWay) as TextView).text = item.title
        (holder.getView(R.id.orderShippingMethodWay) as TextView).let {
            val builder = SpannableStringBuilder()
            val textSpan = SpannableString(item.title)
            // With an empty desc, the plain title set above stays as it is. Otherwise title and
            // desc are rebuilt as two coloured spans. For example, title Standard with desc 5-7
            // days becomes "Standard  (5-7 days)", with the second part in the lighter colour.
            if (!TextUtils.isEmpty(item.desc)) {
                val textSpan2 = SpannableString("  (" + item.desc + ")")
                textSpan.setSpan(
                    ForegroundColorSpan(
                        it.context.resources.getColor(
                            R.color.sty_commonbase_141414
                        )
                    ), 0, textSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textSpan2.setSpan(
                    ForegroundColorSpan(
                        it.context.resources.getColor(
                            R.color.sty_commonbase_595959
                        )
                    ), 0, textSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = builder.append(textSpan).append(textSpan2)
            }
        }
        // String.equals compares content, so the match does not depend on object identity. A null
        // item.id never matches.
        if (shippingMethodId.equals(item.id)) {
            (holder.getView(R.id.orderShippingMethodSelected) as ImageView).setBackgroundResource(
                R.mipmap.sty_commonbase_icon_gou_sel
            )
                // This runs on every bind of the matching row. Scrolling the row back into view or
                // refreshing the adapter logs the event again. Any exception from building or
                // logging the data is dropped, so binding continues.
                try {
                    AnalyticsLogger().logEvent(
                        "add_shipping_info",
                        FireBaseDataSerializer().toJson(
                            FireBaseDataBuilder()
                                .buildCheckoutData(
                                    currency,
                                    item.price.value,
                                    item.desc,
                                    chooseCouponId,
                                    skusList
                                )
                        ))

                 }catch (e:Exception){}
        } else {
            (holder.getView(R.id.orderShippingMethodSelected) as ImageView).setBackgroundResource(
                R.mipmap.sty_cartcomponentcart_icon_gou_nor
            )
        }

        //免费和普通价格显示
        if (item.price.value.equals("0") || TextUtils.isEmpty(item.price.value)) {
            (holder.getView(R.id.orderShippingMethodFree) as TextView).text =
                context.resources.getString(R.string.sty_commonbase_free)
        } else {
            (holder.getView(R.id.orderShippingMethodFree) as TextView).text = item.price.price
        }
        //是否能选择的颜色
        if (selected == true) {
            (holder.getView(R.id.orderShippingMethodWay) as TextView).setTextColor(
                context1.resources.getColor(R.color.sty_commonbase_141414)
            )
            (holder.getView(R.id.orderShippingMethodFree) as TextView).setTextColor(
                context1.resources.getColor(R.color.sty_commonbase_141414)
            )
        } else {
            (holder.getView(R.id.orderShippingMethodWay) as TextView).setTextColor(
                context1.resources.getColor(R.color.sty_commonbase_D9D9D9)
            )
            (holder.getView(R.id.orderShippingMethodFree) as TextView).setTextColor(
                context1.resources.getColor(
                    R.color.sty_commonbase_D9D9D9
                )
            )
        }
        // The first row hides its separator view, so separators appear only between rows.
        if (holder.getAdapterPosition() == 0) {
            (holder.getView(R.id.orderShippingMethodView) as TextView).visibility = View.GONE
        } else {
            (holder.getView(R.id.orderShippingMethodView) as TextView).visibility = View.VISIBLE
        }
        (holder.getView(R.id.orderShippingMethodRl) as RelativeLayout).setOnClickListener {
            // A tap does not change shippingMethodId here. It posts the tapped id with 1 in a
            // CartRefreshEvent for whichever subscriber refreshes the cart.
            if (selected == true) {
                STY_EventBusUtil.post(CartRefreshEvent(item.id, 1))
            } else {
                STY_AppToastUtils.showShort(R.string.sty_cartcomponentcart_payment_address_valid)
            }
        }
    }
    /**
     * Stores the values the analytics event reads. They take effect on the next bind of the
     * matching row.
     */
    fun updateCheckoutParams(
        currency: String,
        chooseCouponId: String,
        skusList: MutableList<STY_Cart.SkusDTO>
    ) {
        this.currency = currency
        this.chooseCouponId = chooseCouponId
        this.skusList = skusList
    }
}
