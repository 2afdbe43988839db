/*
 * Lists strings as selectable rows. The row at selectedIndex shows its check image on a light
 * F8F9F9 background, and other rows get white. The last row hides its bottom text view.
 * updateSelectedIndex only stores the index, so rows need a refresh to redraw.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.R

class STY_PurchaseDetailsCountriesAdapter (layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){
    /**
     * Starts at 0, so the first row shows selected before any update.
     */
    var selectedIndex = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        var goodsDEtailsSizeSleceteTv:TextView=holder.getView(R.id.goodsDEtailsSizeSleceteTv)
        goodsDEtailsSizeSleceteTv.text = item
        var goodsDEtailsSizeBottomTv:TextView=holder.getView(R.id.goodsDEtailsSizeBottomTv)
        // Compares with the current list size, so an earlier last row keeps its bottom view until
        // it is rebound.
        if (holder.adapterPosition == data.size - 1) {
            goodsDEtailsSizeBottomTv.visibility=View.GONE
        }else{
            goodsDEtailsSizeBottomTv.visibility=View.VISIBLE
        }
        var goodsDEtailsSizeSleceteIv:ImageView=holder.getView(R.id.goodsDEtailsSizeSleceteIv)
        var goodsDetailsSizeRl:RelativeLayout=holder.getView(R.id.goodsDetailsSizeRl)
        if(selectedIndex==holder.adapterPosition){
            // 设置选中状态
            goodsDEtailsSizeSleceteIv.visibility = View.VISIBLE
            goodsDetailsSizeRl.setBackgroundResource(R.color.sty_commonbase_F8F9F9)


        }else{
            // 设置未选中状态
            goodsDEtailsSizeSleceteIv.visibility = View.GONE
            goodsDetailsSizeRl.setBackgroundResource(R.color.sty_commonbase_FFFFFF)
        }
    }
    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
