/*
 * Mutable record of an app session ending: foreground duration, termination time, extra params.
 */
package com.dalrizo.commonbase.sty_logevent.entity

class ChicvTraceAppEndDataEntity {
    //APP本次在前台运行时长
    var duration: Long? = null

    //APP终止时间
    var terminate_time: Long? = null
    var params: Map<String, Any?> = HashMap()}
