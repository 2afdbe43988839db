/*
 * Renders coupon labels in a list. Each row gets a text view of one fixed width and a background
 * chosen from its model. The width comes in through the constructor and is kept in a field, so
 * every row uses the same width. Text colour falls back to white when none is given. For the
 * background, a drawable resource comes first, then a colour string, then a default red.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentCouponModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

public class STY_PaymentCouponAdapter(layoutResId: Int,data: MutableList<STY_PaymentCouponModel>, couponWidth: Int) :
    BaseQuickAdapter<STY_PaymentCouponModel, BaseViewHolder>(layoutResId, data) {

        /**
         * Width in pixels passed to TextView.setWidth for every coupon. It starts at 0 and init
         * overwrites it with the constructor value.
         */
        var couponWidth = 0

    init {
        this.couponWidth = couponWidth
    }

    override fun convert(holder: BaseViewHolder, item: STY_PaymentCouponModel) {
        (holder.getView(R.id.sty_cartcomponentcart_pay_now_coupon_text) as TextView).run {
            setWidth(couponWidth)
            text = item.textName
            if (item.textColor.isNullOrEmpty()){
                setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                // Color.parseColor throws IllegalArgumentException unless textColor has a form
                // such as #RRGGBB or #AARRGGBB.
                setTextColor(Color.parseColor("${item.textColor}"))
            }
        }
        // A drawable resource id takes priority, and backgroundColor is read only when the
        // resource is null.
        if (item.backgroundResource!=null){
            (holder.getView(R.id.mycouponid) as LinearLayout).setBackgroundResource(item.backgroundResource
                ?: R.drawable.sty_merchandise_payment_gradient_ff6363_ff8888)
        }else{
            // Both null and empty colour strings select #F87171. Any other value goes through
            // parseColor, which has the same format rule as the text colour.
            if (item.backgroundColor.isNullOrEmpty()){
                (holder.getView(R.id.mycouponid) as LinearLayout).setBackgroundColor(Color.parseColor("#F87171"))
            }else{
                (holder.getView(R.id.mycouponid) as LinearLayout).setBackgroundColor(Color.parseColor("${item.backgroundColor}"))
            }
        }

    }
}
