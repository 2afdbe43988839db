/*
 * Keeps each key's shown time in memory only, for as long as the process lives, so keys added
 * before a restart are forgotten. Qualifying impressions go on to the general trace manager with
 * all parameters except exposeKey and traceType.
 */
package com.dalrizo.commonbase.sty_logevent.service.log

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable

/**
 * Impression ("expose") traces. traceType "add" (ExposeType.ADD) marks the item under exposeKey as
 * shown; "delete" marks it gone and sends its trace through STY_ChicvTraceLogManager.sendTraceData,
 * but only when it stayed shown for STY_GlobalVariable.expose_time seconds. A repeated "add" keeps
 * the first time; a "delete" for a key never added sends nothing.
 */
object STY_ChicvTraceLogExpose {

    /**
     * Maps an expose key to the time in ms of its first "add". It is shared across threads and
     * only read or changed inside synchronized(shownAt).
     */
    private val shownAt = HashMap<String, Long>()

    fun sendTraceData(
        type: TraceType?,
        event: TraceEvent?,
        params: Map<String, Any?>,
        dp: TraceDpType,
        logType: TraceLogType,
        eventType: TraceEventType,
        paramsData: Map<String, Any?>,
        exposeKey: String,
        traceType: String
    ) {
        val now = System.currentTimeMillis()
        // The block yields a start time only for a "delete" of a known key. An "add" or an unknown
        // traceType yields null, and the method returns there.
        val since = synchronized(shownAt) {
            when (traceType) {
                ExposeType.ADD.value -> { shownAt.getOrPut(exposeKey) { now }; null }
                ExposeType.DELETE.value -> shownAt.remove(exposeKey)
                else -> null
            }
        } ?: return
        // expose_time is in seconds, so it is scaled to ms as a Long. For example, with
        // expose_time 2, an add at 10000 and a delete at 11500 give 1500 < 2000, so nothing is
        // sent, and the entry is gone all the same.
        if (now - since >= STY_GlobalVariable.expose_time * 1000L) {
            STY_ChicvTraceLogManager.sendTraceData(type, event, params, dp, logType, eventType, paramsData)
        }
    }
}
