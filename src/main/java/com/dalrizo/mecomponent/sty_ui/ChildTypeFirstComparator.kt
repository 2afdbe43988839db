/*
 * Orders address-book Child entries by type, ascending; compareValues places any null type first.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook

class ChildTypeFirstComparator : Comparator<STY_NetAddressBook.ResponseChild.Child>{
    override fun compare(a: STY_NetAddressBook.ResponseChild.Child, b: STY_NetAddressBook.ResponseChild.Child): Int = compareValues(a.type,b.type)
}
