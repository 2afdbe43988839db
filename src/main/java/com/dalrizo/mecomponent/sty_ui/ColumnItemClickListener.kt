/*
 * Handles a click on an entry in the dialog's column list. It marks applyItem selected and clears
 * selection on every other entry except itemObj. It then stores the entry's key as the current
 * tab's selectItemId and relabels the selected tab with the current tab's title. Last, it either
 * closes the page or, after a 200 ms delay on the main thread, advances with jumpNextTabs,
 * depending on the current tab's type and middle_east flag.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View

class ColumnItemClickListener(private val applyItem:STY_AddressSelectDialog.SelectDataItem,
                              private val dialog:STY_AddressSelectDialog,
                              private val itemTitle:MutableMap.MutableEntry<Int,STY_AddressSelectDialog.nameType>,
                              private val itemObj: STY_AddressSelectDialog.SelectDataItem
) :((View?)->Unit){
    override operator fun invoke(itemView:View?){
        // After this step applyItem is always selected, so the block below runs on every click.
        if(!applyItem.isSelected){
            applyItem.isSelected = !applyItem.isSelected
        }
        if(applyItem.isSelected){
            for(cur in dialog._columnSelectDataItemList)
            {
                if(itemObj!=cur && cur!!.isSelected)
                {
                    cur!!.isSelected = false
                }
            }
            dialog.get_curTabData()?.selectItemId = itemTitle.key
            dialog._tabLayout?.run {
                val curTabPosition = selectedTabPosition
                dialog._tabLayout?.getTabAt(curTabPosition)?.run {
                    text = dialog.get_curTabData()!!.title
                }
            }
            //页面直接关闭.
            if(dialog.get_curTabData()?.type == STY_AddressSelectDialog.DataType.Country){
                var cur_isIncludeMidlleEast = false
                dialog.get_curTabData()?.run {
                    cur_isIncludeMidlleEast = middle_east?:false
                }
                // A Country tab whose middle_east is true goes on to the next tab; a null flag
                // counts as false and closes the page.
                if(cur_isIncludeMidlleEast)
                {
                    dialog._taskScope.delayedWithMain(200) {
                        dialog.get_curTabData()?.type?.let {
                            dialog.jumpNextTabs(it)
                        }
                    }
                }else {
                    dialog._closePage()
                }
                return@invoke
            }else
            {
                dialog._taskScope.delayedWithMain(200) {
                    dialog.get_curTabData()?.type?.let {
                        dialog.jumpNextTabs(it)
                    }
                }
            }

        }
    }
}
