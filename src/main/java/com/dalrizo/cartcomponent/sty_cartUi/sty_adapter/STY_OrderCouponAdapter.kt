/*
 * Renders order summary lines as a title with a colon and a price, coloring the price by its sign
 * and by its code. For the balance_discount line it also shows an info icon. Tapping the icon
 * opens a dismissible balance dialog through the FragmentManager given to the constructor.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon.CheckoutDataDTO.SubTotalDTO
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class STY_OrderCouponAdapter(
    context: Context,
    layout: Int,
    items: MutableList<SubTotalDTO>? = null,
    fragmentManager: FragmentManager,
) : BaseQuickAdapter<SubTotalDTO, BaseViewHolder>(layout, items){

    var fragmentManager: FragmentManager = fragmentManager
    override fun convert(holder: BaseViewHolder, item: SubTotalDTO) {
        val mBalance = holder.getView<TextView>(R.id.couponTitle)
        mBalance.text = item.title + ":"

        // The sign is read from value.value, but the text shown comes from value.price; a value
        // such as "-5.00" gives the price sty_commonbase_FF4D4F.
        var price = item.value.value

        if (price.contains("-")) {
            holder.getView<TextView>(R.id.couponPriceTitle).setTextColor(
                context.resources.getColor(R.color.sty_commonbase_FF4D4F)
            )
        } else {
            holder.getView<TextView>(R.id.couponPriceTitle).setTextColor(
                context.resources.getColor(R.color.sty_commonbase_141414)
            )

            // A balance_discount line gets sty_commonbase_FF4D4F even without a minus sign, so it
            // is colored the same as negative lines.
            if ("balance_discount"==item.code){
                holder.getView<TextView>(R.id.couponPriceTitle).setTextColor(
                    context.resources.getColor(R.color.sty_commonbase_FF4D4F)
                )
            }
        }

        holder.getView<TextView>(R.id.couponPriceTitle).setText(item.value.price)


        // Visibility is set in both branches because the holder is reused across rows.
        if ("balance_discount"==item.code){
            holder.getView<ImageView>(R.id.couponTitleIv).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.couponTitleIv).visibility = View.GONE
        }

        // The listener is attached on every bind, even when the icon is gone. Each tap builds a
        // new dialog, centered with a 0.3 dim and margin 30, which closes when its balance view is
        // tapped.
        holder.getView<ImageView>(R.id.couponTitleIv).setOnClickListener {
            STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_cartcomponentcart_balance)
                .setConvertListener(object : STY_ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                        val mBalance = holder.getView<TextView>(R.id.balance)
                        mBalance.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .setDimAmount(0.3f)
                .setMargin(30)
                .setGravity(Gravity.CENTER)
                .show(fragmentManager)
        }
    }
}
