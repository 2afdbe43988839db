/*
 * Shows the opening ad page at route "/home2/opening_ad" and then opens the main page. onCreate
 * builds an STY_OpeningAdView whose completion callback calls closeAdAndOpenMain, and it uses that
 * view's root as the content. It also sends a page view trace for the launch ad page. Navigation
 * to "/app/Main" happens only when the ad view reports it is finished, and this activity then
 * closes.
 */
package com.dalrizo.commonbase.sty_activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_ui.STY_OpeningAdView
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil

@Route(path = "/home2/opening_ad")
class STY_OpeningAdActivity : STY_BaseAppActivity() {
    private var adView: STY_OpeningAdView? = null
    private lateinit var activity: STY_BaseAppActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        // The callback runs when the ad view signals completion; it logs and then tries to move on
        // to the main page.
        adView = STY_OpeningAdView(activity) {
            "完成".logWtf()
            closeAdAndOpenMain()
        }
        // adView was assigned on the line above, so the !! cannot fail here.
        setContentView(adView!!.findRootView())
        //上报启动页广告页面

        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            mapOf(),
            TraceDpType.LAUNCH,
            TraceLogType.LAUNCH,
            TraceEventType.MONITOR,
            mapOf(
                "page_id" to "page_launch_adveretis",
                "page_name" to "page_launch_adveretis",
            ),
        )
    }

    /**
     * If the ad view is null or not finished, this does nothing, so the user stays on the ad page.
     */
    private fun closeAdAndOpenMain() {
        if (this.adView?.isFinished() == true) {
            STY_ARouterUtil.schemeUrlActivity("/app/Main".toUri())
            // Finishing after navigation removes the ad page, so Back from the main page does not
            // return to it.
            finish()
        }
    }

    // The opening ad page skips the base setup's version check, as the start page does; the main
    // page runs it after the ad.
    override fun checkAppVersion() {}
}
