package com.dalrizo.homecomponent.ui.sty_adapter

import android.content.Context

import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.BaseQuickAdapter
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_viewholder.STY_BaseViewHolder
import com.dalrizo.homecomponent.R

/**
 * Shows each string in homeItemTv, so the layout passed as layoutResId must contain that view.
 */
class STY_HomeItemAdapter(context: Context, layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, STY_BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: STY_BaseViewHolder, item: String) {
        holder.setText(R.id.homeItemTv, item)
    }

}
