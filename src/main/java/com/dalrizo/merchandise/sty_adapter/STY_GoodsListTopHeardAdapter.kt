/*
 * Binds header strings for a goods list, highlighting the row whose adapter position equals
 * selectedIndex. Styling depends on pageType. ISLAYOUTTYPE and ISLAYOUTTYPEHEARD give each row a
 * white background, a width of one span's share of the screen, and an indicator view shown only
 * when selected. Other page types use a drawable background and text color that change with
 * selection. Setting selectedIndex does not rebind, so callers must refresh the adapter, e.g.
 * through replaceList, for the change to show.
 */
package com.dalrizo.merchandise.sty_adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType

class STY_GoodsListTopHeardAdapter(spanCount:Int,pageType:STY_ActivityPageType, layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    private var pageType: STY_ActivityPageType = pageType
    private var spanCount: Int = spanCount
    /**
     * 选中的下标，-1 表示未选中
     */
    private var selectedIndex: Int = -1

    /**
     * 选中条目下标
     */
    private var selectedPosition:Int = 0


    fun setPageType(pageType: STY_ActivityPageType) {
        this.pageType = pageType
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.heardItemTv, item)
        val heardItemTv = holder.getView<TextView>(R.id.heardItemTv)
        val llItemView = holder.getView<LinearLayout>(R.id.heardItemLL)
        if (selectedIndex == holder.adapterPosition) {

            // Only written when the selected row is bound, so it can lag behind selectedIndex
            // until that row is drawn.
            selectedPosition = holder.adapterPosition
            if (pageType == STY_ActivityPageType.ISLAYOUTTYPE||pageType == STY_ActivityPageType.ISLAYOUTTYPEHEARD){

                llItemView.setBackgroundColor(context.resources.getColor(
                        R.color.sty_commonbase_FFFFFF))
                var layoutParams = heardItemTv.layoutParams as LinearLayout.LayoutParams
                // The width is (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / spanCount using integer division, e.g.
                // 1080 and 90 with 3 spans give 330.
                layoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30f)) / spanCount
                heardItemTv.layoutParams = layoutParams

                holder.getView<View>(R.id.heardItemView).visibility = View.VISIBLE
            }else{
                // Other page types show selection through the background drawable and text color
                // instead of the indicator view.
                llItemView.setBackgroundResource(R.drawable.sty_commonbase_000000_2dp)

                heardItemTv.setTextColor(context.resources.getColor(
                        R.color.sty_commonbase_FFFFFF))

                holder.getView<View>(R.id.heardItemView).visibility = View.GONE
            }

        } else {


            // Unselected rows reset the indicator and styling explicitly because recycled holders
            // may still carry the selected look.
            if (pageType == STY_ActivityPageType.ISLAYOUTTYPE||pageType == STY_ActivityPageType.ISLAYOUTTYPEHEARD){
                llItemView.setBackgroundColor(context.resources.getColor(
                        R.color.sty_commonbase_FFFFFF))
                var layoutParams = heardItemTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30f)) / spanCount
                heardItemTv.layoutParams = layoutParams

                holder.getView<View>(R.id.heardItemView).visibility = View.GONE
            }else{
                llItemView.setBackgroundResource(R.drawable.sty_commonbase_f5f5f5_2dp)

                heardItemTv.setTextColor(context.resources.getColor(
                        R.color.sty_commonbase_595959))

                holder.getView<View>(R.id.heardItemView).visibility = View.GONE
            }
        }
    }

    fun replaceList(newList: MutableList<String>){
        // notifyDataSetChanged rebinds every row, so the current selectedIndex, pageType and
        // spanCount take effect.
        super.setList(newList)
        super.notifyDataSetChanged()
    }

    fun updateSelectedIndex(index: Int) {
        // Has the same effect as setSelectedIndex; neither triggers a rebind.
        selectedIndex = index
    }



    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }


    /**
     * convert overwrites this the next time the selected row is bound.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * The new count only affects rows bound afterwards.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }
    fun getPageType(): STY_ActivityPageType {
        return pageType
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getSpanCount(): Int {
        return spanCount
    }
}
