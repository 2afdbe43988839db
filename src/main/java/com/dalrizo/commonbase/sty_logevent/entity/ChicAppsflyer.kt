/*
 * Mutable tracking-event holder; all fields start null except params, which starts as an empty
 * map.
 */
package com.dalrizo.commonbase.sty_logevent.entity

class ChicAppsflyer {
    //流程事件类型
    var ea: String? = null
    //流程顺序
    var dp: String? = null
    var et: String? = null
    //区分不同业务线的字段
    var ec: String? = null
    //上报数据
    var params: Map<String, Any> =  HashMap()
}
