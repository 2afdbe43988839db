/*
 * With exactly one tab, calls setTabs with the list alone; any other count does nothing.
 */
package com.dalrizo.commonbase.sty_utils

class STY_AddressSelectDialogTabSize1(private val dialog: STY_AddressSelectDialog) : () -> Unit {

    override fun invoke() {
        if (dialog._tabList.size == 1) {
            dialog.setTabs(dialog._tabList)
        }
    }
}
