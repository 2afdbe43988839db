/*
 * Does nothing unless four tabs exist; then calls setTabs with 3, the final index.
 */
package com.dalrizo.commonbase.sty_utils

class STY_AddressSelectDialogTabSize4(private val dialog: STY_AddressSelectDialog) : () -> Unit {

    override fun invoke() {
        if (dialog._tabList.size == 4) {
            dialog.setTabs(dialog._tabList, 3)
        }
    }
}
