/*
 * Binds image DTOs into a thumbnail strip. The row at selectedPosition shows its text view in
 * place of its image, and every other row shows the image instead. setSelectedIndex only stores
 * the position and does not notify, so the selection appears once the caller triggers a rebind.
 * The default -1 matches no row.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails

class STY_GoodsViewPagerIndexAdapter(layoutResId: Int, data: MutableList<STY_GoodsDetails.ImagesDTO>? = null) : BaseQuickAdapter<STY_GoodsDetails.ImagesDTO, BaseViewHolder>(layoutResId, data) {

    var selectedPosition = -1
    fun setSelectedIndex(index: Int) {
        selectedPosition = index
    }
    override fun convert(holder: BaseViewHolder, item: STY_GoodsDetails.ImagesDTO) {
        val photoCameraIv = holder.getView<android.widget.ImageView>(R.id.photoCameraIv)
        val photoCameraTv = holder.getView<android.widget.TextView>(R.id.photoCameraTv)
        // 设置选中样式
        if (selectedPosition == holder.adapterPosition) {
            // 设置选中时的样式
            photoCameraIv.visibility = android.view.View.GONE
            photoCameraTv.visibility = android.view.View.VISIBLE
        } else {
            // 设置未选中时的样式
            photoCameraIv.visibility = android.view.View.VISIBLE
            photoCameraTv.visibility = android.view.View.GONE
        }
        // Logs the image view's measured width and height on every bind; nothing reads these
        // values back.
        LogUtils.wTag("fffffff", SizeUtils.getMeasuredWidth(photoCameraIv))
        LogUtils.wTag("ffvcxvccxcvx", SizeUtils.getMeasuredHeight(photoCameraIv))
    }
}
