/*
 * With exactly two tabs, calls setTabs passing 1, the list's last index.
 */
package com.dalrizo.commonbase.sty_utils

class STY_AddressSelectDialogTabSize2(private val dialog: STY_AddressSelectDialog) : () -> Unit {

    override fun invoke() {
        if (dialog._tabList.size == 2) {
            dialog.setTabs(dialog._tabList, 1)
        }
    }
}
