/*
 * On a click, records a behavior trace event for the recently-viewed entry of the user centre
 * page, then opens the track deep path. The clicked view passed in is not read, and navigation
 * uses the anchor view's context instead.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil

class TrackClickHandler(private val anchor: View) : Function1<View?,Unit> {
    override fun invoke(view: View?) {
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK, TraceEvent.NODATA, emptyMap(),
            TraceDpType.PERSON_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_user_centre",
                "event_id" to "click_recently_viewed"
            )
        )
        // Runs after the trace call, passes the track path both as the target and as the last
        // argument, and leaves the two text arguments empty.
        STY_DeepPathLinkUtil.deepPathHome(anchor.context, STY_DeepPath.track, "", "", null, STY_DeepPath.track)
    }
}
