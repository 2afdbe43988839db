/*
 * Lists countries by name and highlights the row whose position equals selectedPosition. It is a
 * BaseQuickAdapter subclass whose convert runs on every binding. The initial -1 marks no
 * selection.
 */
package com.dalrizo.commonbase.sty_adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import androidx.annotation.Nullable

class STY_LiveChatAdapter(layoutResId: Int, @Nullable data: MutableList<STY_CountryDTO>? = null) : BaseQuickAdapter<STY_CountryDTO,
        BaseViewHolder>(layoutResId, data) {
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: STY_CountryDTO) {
        (holder.getView(R.id.livechat_item_choose_tv) as TextView).text = item.name
        // Both branches set the background and the check-mark visibility, so a recycled row never
        // keeps another row's highlight.
        if (selectedPosition == holder.adapterPosition) {
            (holder.getView(R.id.livechat_item_choose_rl) as RelativeLayout).setBackgroundResource(R.color.sty_commonbase_F2F2F3)
            (holder.getView(R.id.livechat_item_choose_iv) as ImageView).setVisibility(View.VISIBLE)
        } else {
            (holder.getView(R.id.livechat_item_choose_rl) as RelativeLayout).setBackgroundResource(R.color.sty_commonbase_FFFFFF)
            (holder.getView(R.id.livechat_item_choose_iv) as ImageView).setVisibility(View.GONE)
        }
    }


    /**
     * Only stores the index. The new highlight appears when rows are next bound, for example after
     * a notify call on the adapter.
     */
    fun setSelectedPositionAlt(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }


}
