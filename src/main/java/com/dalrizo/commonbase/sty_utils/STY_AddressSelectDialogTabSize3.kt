/*
 * With exactly three tabs, calls setTabs passing 2, the list's last index; otherwise nothing.
 */
package com.dalrizo.commonbase.sty_utils

class STY_AddressSelectDialogTabSize3(private val dialog: STY_AddressSelectDialog) : () -> Unit {

    override fun invoke() {
        if (dialog._tabList.size == 3) {
            dialog.setTabs(dialog._tabList, 2)
        }
    }
}
