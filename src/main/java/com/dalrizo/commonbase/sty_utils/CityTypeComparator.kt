/*
 * Orders items by the type of STY_NetAddressBook.ResponseChild.Child using compareValues, so null
 * types come first; elements of other classes fail the cast.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_model.STY_NetAddressBook
import java.util.Comparator

class CityTypeComparator <T>:Comparator<T>{
override fun compare(a: T, b: T): Int {
    return compareValues((a as STY_NetAddressBook.ResponseChild.Child).type, (b as STY_NetAddressBook.ResponseChild.Child).type)
}
}
