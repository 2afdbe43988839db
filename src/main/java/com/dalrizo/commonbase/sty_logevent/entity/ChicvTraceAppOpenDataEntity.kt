/*
 * Mutable record of an app launch: session and page ids, loading and startup times, extra params.
 */
package com.dalrizo.commonbase.sty_logevent.entity

class ChicvTraceAppOpenDataEntity {
    var session_id: String? = null
    //页面id
    var page_id: String? = null
    //页面名称
    var page_name: String? = null
    //显示加载页时间
    var loading_time: Long? = null
    //程序启动时间
    var startup_time: Long? = null
    var params: Map<String, Any?> = HashMap()
}
