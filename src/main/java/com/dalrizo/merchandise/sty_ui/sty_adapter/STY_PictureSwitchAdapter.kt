/*
 * Binds image path strings into picture cells, loading each via ImageLoader with the
 * STY_GlobalVariable.urlHeard prefix, and gives the cell whose adapter position equals
 * selectedPosition the selected background. updateSelectedPosition only stores the index, so the
 * caller must refresh rows to redraw backgrounds.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.merchandise.R
import app.image.ImageLoader

class STY_PictureSwitchAdapter (var image:String, layoutResId: Int, data: MutableList<String>? = null, var columnCount:Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){

    /**
     * -1 matches no adapter position, so no cell starts highlighted.
     */
    var selectedPosition:Int = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        var pictureImv:ImageView=holder.getView(R.id.pictureImv)
        var pictureRl:RelativeLayout=holder.getView(R.id.pictureRl)
        ImageLoader.loadImageSimple(STY_GlobalVariable.urlHeard+item,pictureImv,"335_446")

        if(columnCount==3){
            // Integer division, e.g. width 1080 and dp2px(260f) = 780 gives (1080 - 780) / 6 = 50
            // px square cells.
            val itemW = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(260f)) / (columnCount * 2)
            pictureRl.layoutParams = RelativeLayout.LayoutParams(itemW, itemW)
        }

        if(selectedPosition==holder.adapterPosition){
            pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop)
        }else{
            pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop)
       }

    }
    /**
     * Stores only, with no notify call.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position

    }

}
