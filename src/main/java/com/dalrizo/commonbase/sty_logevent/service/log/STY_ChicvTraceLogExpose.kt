package com.dalrizo.commonbase.sty_logevent.service.log

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType

/**
 * Impression logs of list items: an item is reported once while it stays in view. Its key is
 * added (ExposeType "add") when it shows and dropped ("delete") when it leaves, so it is reported
 * again the next time it shows.
 */
object STY_ChicvTraceLogExpose {
    private val exposedKeys = HashSet<String>()

    fun sendTraceData(
        type: TraceType?,
        event: TraceEvent?,
        params: Map<String, Any?>,
        dp: TraceDpType,
        logType: TraceLogType,
        eventType: TraceEventType,
        paramsData: Map<String, Any?>,
        exposeKey: String?,
        exposeType: String?
    ) {
        val key = exposeKey ?: ""
        if (exposeType == ExposeType.DELETE.value) {
            exposedKeys.remove(key)
            return
        }
        if (exposedKeys.add(key)) {
            STY_ChicvTraceLogManager.sendTraceData(type, event, params, dp, logType, eventType, paramsData)
        }
    }
}
