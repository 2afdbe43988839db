/*
 * Sorts STY_CountryDTO values by name, ascending; compareValues puts any null name first.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_model.STY_CountryDTO

class CountryNameSecondComparator : Comparator<STY_CountryDTO>{
    override fun compare(a: STY_CountryDTO, b: STY_CountryDTO): Int = compareValues(a.name,b.name)
}
