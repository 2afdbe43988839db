/*
 * Binds each STY_GoodListDataDTO to a flash-sale row: picture, name, sale price and struck-through
 * original price. Both the picture and the cart button open the product page by handle. Prices
 * come from the default SKU when found, else the first SKU, else the product itself. Impressions
 * are reported as rows attach and detach, with header views subtracted from the position.
 */
package com.dalrizo.homecomponent.ui.sty_adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.homecomponent.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import app.image.ImageLoader

/**
 * The product list of one flash sale (STY_FlashSalesFragment), written from its caller: it pages
 * through the load-more module and reports each row's impression through OnItemExposeListener,
 * with positions counted from 1 (the fragment reads goods[position - 1]).
 */
class STY_FlashSalesItemAdapter(
    val activity: Activity,
    context: Context,
    val fragmentManager: FragmentManager,
    layoutResId: Int,
    val flashSaleId: String,
    goods: MutableList<STY_GoodListDataDTO>,
    val isLoading: Boolean,
    val countdownSecond: Long,
    val endTimeMillis: Long
) : BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder>(layoutResId, goods), LoadMoreModule {

    interface OnItemExposeListener {
        fun onItemExpose(isVisibleToUser: Boolean, position: Int)
    }

    private var onItemExposeListener: OnItemExposeListener? = null

    fun setOnItemExposeListener(listener: OnItemExposeListener) {
        onItemExposeListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: STY_GoodListDataDTO) {
        ImageLoader.loadImageDefaultOptions(
            STY_GlobalVariable.urlHeard + item.image,
            holder.getView<STY_RoundAllImageView>(R.id.flashSalesRoundAllImageView),
            "335_446"
        )
        holder.setText(R.id.flashSalesDescribeTv, item.name)
        // Example: skus [A, B] with defaultSku B picks B. If defaultSku is null or not in the
        // list, it picks A. Null or empty skus gives null, so the product's own prices are shown.
        val sku = item.skus?.firstOrNull { it.id == item.defaultSku?.id } ?: item.skus?.firstOrNull()
        holder.setText(R.id.flashSalesPriceTv, sku?.special_price ?: item.special_price)
        val outPrice = holder.getView<TextView>(R.id.flashSalesOutPriceTv)
        outPrice.text = sku?.origin_price ?: item.origin_price
        // Set on every bind because rows are recycled. The assignment replaces the paint's whole
        // flag set with strike-through.
        outPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Both click targets share this one lambda, which takes the clicked view as Any?. The link
        // carries only the product handle, with empty type and id.
        val open = { _: Any? ->
            STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_detail, "", "", null, item.handle)
        }
        holder.getView<android.view.View>(R.id.flashSalesPictureRl).setOnClickListener(open)
        holder.getView<android.view.View>(R.id.flashSalesAddToCart).setOnClickListener(open)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Example: with one header, the first product sits at adapter position 1 and is reported
        // as 1 - 1 + 1 = 1.
        onItemExposeListener?.onItemExpose(true, holder.adapterPosition - headerLayoutCount + 1)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        onItemExposeListener?.onItemExpose(false, holder.adapterPosition - headerLayoutCount + 1)
    }
}
