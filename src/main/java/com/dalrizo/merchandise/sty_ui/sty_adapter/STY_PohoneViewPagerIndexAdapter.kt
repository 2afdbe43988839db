/*
 * Shows the icon in each row except the row at selectedIndex, which shows the text view instead.
 * The caller must refresh rows after updateSelectedIndex.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.R

class STY_PohoneViewPagerIndexAdapter (layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){
    /**
     * -1 means every row starts with the icon visible.
     */
    var selectedIndex:Int = -1
    override fun convert(holder: BaseViewHolder, item: String) {
      var photoCameraIv:ImageView=holder.getView(R.id.photoCameraIv)
        var photoCameraTv:TextView=holder.getView(R.id.photoCameraTv)
        if(selectedIndex==holder.adapterPosition){
            photoCameraIv.visibility=View.GONE
            photoCameraTv.visibility=View.VISIBLE
        }else{
            photoCameraIv.visibility=View.VISIBLE
            photoCameraTv.visibility=View.GONE
        }

    }
    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }


}
