/*
 * Loads three resource strings once, on first access. STY_GlobalVariable.applicationContext must
 * be set beforehand, or the !! throws.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.R

object STY_GeneralString {

    val s_TIPS: String = STY_GlobalVariable.applicationContext!!.getString(R.string.sty_commonbase_TIPS)
    val s_SURE: String = STY_GlobalVariable.applicationContext!!.getString(R.string.sty_commonbase_SURE)
    val s_CANCEL: String = STY_GlobalVariable.applicationContext!!.getString(R.string.sty_commonbase_CANCEL)
}
