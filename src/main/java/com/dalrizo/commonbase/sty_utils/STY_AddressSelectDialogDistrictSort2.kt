/*
 * Ranks address Child entries solely by type; equal types yield zero.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_model.STY_NetAddressBook

class STY_AddressSelectDialogDistrictSort2 : Comparator<STY_NetAddressBook.ResponseChild.Child> {

    /** 按type升序排列 */
    override fun compare(t1: STY_NetAddressBook.ResponseChild.Child, t2: STY_NetAddressBook.ResponseChild.Child): Int {
        // Through compareValues, a null type sorts first.
        return compareValues(t1.type, t2.type)
    }
}
