/*
 * Binds each payment-method icon entry to its row by loading the entry's image path into the row's
 * image view.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

public class STY_OrderPayNowItemAdapter(context: Context, layoutResId: Int, list: MutableList<STY_PaymentMethodsPayDTO.IconsDTO>? = null) :
    BaseQuickAdapter<STY_PaymentMethodsPayDTO.IconsDTO, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: STY_PaymentMethodsPayDTO.IconsDTO) {

        // Only item.image.path decides the picture, and FIT_CENTER scales the whole icon to fit
        // inside the view's bounds without cropping it.
        ImageLoader.loadImageWithUrlHeader(item.image.path,holder.getView(R.id.orderPaymentItemImageIv),false,"",ImageView.ScaleType.FIT_CENTER)

    }
}
