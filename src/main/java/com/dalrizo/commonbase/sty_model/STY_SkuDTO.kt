/*
 * Adds SkuDTO helpers that map status to a SkuStatus entry, join option names, and test inventory.
 */
package com.dalrizo.commonbase.sty_model

fun SkuDTO.getSkuStatus(): SkuDTO.SkuStatus?
{
    var target: SkuDTO.SkuStatus? = null
    SkuDTO.SkuStatus.values().forEach()
    {
        // A null status compares as -1; if several keys match, the last one wins.
        if (it.key == status ?: -1)
            target = it
    }
    return target
}


fun SkuDTO.toResult(separator: String): String
{
    var re = ""
    options?.forEachIndexed()
    { index, it ->
        re += "${if (index == 0) "" else separator}${it.value_name ?: ""}"
    }

    return re
}
/**是否售空*/
fun SkuDTO.isSoldOut(): Boolean
{

    return (inventory ?: 0) <= 0
}
