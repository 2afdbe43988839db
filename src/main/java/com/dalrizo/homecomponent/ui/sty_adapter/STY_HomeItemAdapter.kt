/*
 * Binds each string in the adapter's list as the text of homeItemTv inside the supplied item
 * layout.
 */
package com.dalrizo.homecomponent.ui.sty_adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.homecomponent.R

class STY_HomeItemAdapter(context: Context, layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * BaseQuickAdapter calls this for each visible row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.homeItemTv, item)
    }

}
