/*
 * Shows goods cards in a list: each row looks up its default SKU's prices, loads a rounded cover
 * image, and shows the special price beside a struck-through original price. An optional listener
 * is told whenever a row view attaches to or detaches from the window, together with the row's
 * adapter position.
 */
package com.dalrizo.homecomponent.ui.sty_adapter

import android.graphics.Paint
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.homecomponent.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import app.image.ImageLoader

class STY_HomeZeroBuyAdapter(layoutResId: Int, data: MutableList<STY_GoodListDataDTO>? = null) :
    BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder>(layoutResId, data) {


    /**
     * Set only through the two methods below; while it is null, attach changes are not reported.
     */
    var dialogListener: ZeroBuyExposeListener? = null
        private set

    /**
     * Returns the adapter so the listener can be set inline where the adapter is built.
     */
    fun withDialogListener(purchasedCarAdapterDialogListener: ZeroBuyExposeListener):STY_HomeZeroBuyAdapter{
        this.dialogListener = purchasedCarAdapterDialogListener
        return this
    }

    fun setPurchasedCarAdapterDialogListener(purchasedCarAdapterDialogListener: ZeroBuyExposeListener?){
        this.dialogListener = purchasedCarAdapterDialogListener
    }


    override fun convert(holder: BaseViewHolder, item: STY_GoodListDataDTO) {
        var specialPrice = ""
        var originPrice = ""
        // Scans every SKU; the last one whose id equals the default SKU's id wins, and with no
        // match both prices stay empty.
        for (i in item.skus.indices) {
            if (item.defaultSku.id == item.skus[i].id) {
                specialPrice = item.skus[i].special_price
                originPrice = item.skus[i].origin_price
            }
        }
        val imageView = holder.getView<STY_RoundAllImageView>(R.id.homeZeroBuyRoundAllImageView)
        imageView.setRadius(SizeUtils.dp2px(8f))
        // The image address is the global urlHeard prefix joined to the item's image path.
        ImageLoader.loadImageDefaultOptions(
            STY_GlobalVariable.urlHeard + item.image,
            imageView,
            "335_446"
        )
        helperSetPrice(holder, specialPrice)
        val oldPriceView = holder.getView<TextView>(R.id.homeZeroBuyOldPrice)
        // Strike through the original price
        oldPriceView.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        oldPriceView.setText(originPrice)
    }

    private fun helperSetPrice(holder: BaseViewHolder, specialPrice: String) {
        holder.setText(R.id.homeZeroBuyPrice, specialPrice)
    }

    interface ZeroBuyExposeListener {
        fun onItemAttachStateChanged(isAttached: Boolean, position: Int)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // adapterPosition can be RecyclerView.NO_POSITION here when the row was already removed
        // from the data.
        dialogListener?.onItemAttachStateChanged(false, holder.adapterPosition)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        dialogListener?.onItemAttachStateChanged(true, holder.adapterPosition)
    }

}
