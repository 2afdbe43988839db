/*
 * Sorts STY_CountryDTO items by name through compareValues, nulls first; each element must be
 * STY_CountryDTO.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import java.util.Comparator

class CountryNameComparator2<T> : Comparator<T>{
    override fun compare(a: T, b: T): Int {
        return compareValues((a as STY_CountryDTO).name, (b as STY_CountryDTO).name)
    }
}
