/*
 * Handles a click on one address option in STY_AddressSelectDialog. It marks the option selected,
 * clears the other selected options in the dialog's column list, stores the option's key in the
 * current tab data and writes that tab's title onto the selected tab. Then, based on the current
 * tab's type and middle_east flag, it either closes the page or moves to the next tab after a 200
 * delay.
 */
package com.dalrizo.commonbase.sty_utils

import android.view.View

class AddressItemClick(
    private val selectItem: STY_AddressSelectDialog.SelectDataItem,
    private val dialog: STY_AddressSelectDialog,
    private val titleEntry: Map.Entry<Int, STY_AddressSelectDialog.nameType?>,
    private val clickedItem: STY_AddressSelectDialog.SelectDataItem?
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        // An option not yet selected is switched on; one already selected keeps its state.
        if (!selectItem.isSelected)  //如果被选中了，不处理
            selectItem.isSelected = !selectItem.isSelected

        if (selectItem.isSelected) {
            //设为true,清楚所有其它的子项目选中状态
            for (item in dialog._columnSelectDataItemList) {
                // clickedItem is the one entry kept, found by equality; every other selected entry
                // in the list is cleared.
                if (clickedItem != item && item.isSelected) {
                    item.isSelected = false
                }
            }

            //设置当前tab选中ID
            dialog.get_curTabData()?.selectItemId = titleEntry.key
            //设置tab的新名称
            if (dialog._tabLayout != null) {
                val foundPos = dialog._tabLayout!!.selectedTabPosition
                dialog._tabLayout?.getTabAt(foundPos)?.text = dialog.get_curTabData()!!.title
            }


            // A Country with middle_east true goes on to a sub-region tab, a Country without it
            // closes the page, and any other type goes on to the next tab.
            if (dialog.get_curTabData()?.type == STY_AddressSelectDialog.DataType.Country&&
                dialog.get_curTabData()?.middle_east==true
                ) {//国家跳子区
                dialog._taskScope.delayedWithMain(200) {
                    // The tab data is read again when the delayed block runs, so the jump uses
                    // whatever tab is current at that moment.
                    dialog.get_curTabData()?.type?.let { dialog.jumpNextTabs(it) }
                }
            } else {
                if(dialog.get_curTabData()?.type == STY_AddressSelectDialog.DataType.Country) {
                   dialog._closePage()
                }else {
                    //跳下个tab
                    dialog._taskScope.delayedWithMain(200) {
                        dialog.get_curTabData()?.type?.let { dialog.jumpNextTabs(it) }
                    }
                }
            }

        }
    }
}
