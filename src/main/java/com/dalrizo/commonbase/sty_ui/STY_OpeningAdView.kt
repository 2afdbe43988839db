/*
 * Shows a full-screen opening ad over the activity. It inflates the ad layout, makes the status
 * and navigation bars immersive, and either reuses the image path cached in the companion or
 * fetches a new one through netOpeningAd. Once an image is set, it shows the overlay panel, starts
 * a countdown after a short delay, and writes each tick into the count text. The countdown
 * reaching zero, the skip button, or a tap on the image with ad data present all lead to finishAd,
 * which calls onFinish only once. onDestroy restores the bars and unregisters from the ad
 * provider. The companion's adData and imagePath are shared, so a later instance shows the cached
 * image without a request.
 */
package com.dalrizo.commonbase.sty_ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_listener.ActivityLifecycleListener
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_MyTimerTask
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import app.image.ImageLoader

class STY_OpeningAdView(
    _activity: STY_BaseAppActivity,
    _onFinish: (view: STY_OpeningAdView) -> Unit
): ActivityLifecycleListener {

    private val activity = _activity
    private val onFinish = _onFinish

    val adView: STY_OpeningAdView = this

    var timerTask: STY_MyTimerTask? = null
    private var finished = false

    private val adProvider = STY_NetAd.providerOpeningAd
    private val rootView = LayoutInflater.from(activity).inflate(R.layout.sty_commonbase_view_openingad, null)
    init {
        //状态栏
        STY_Tools.setImmersivestatusBar(activity, true)
        //底部状态栏
        STY_Tools.setImmersiveNavigationBar(activity, true)

        // Registers this view as a listener on the opening-ad provider; onDestroy removes it, so
        // the two calls must stay paired.
        adProvider.addListener(this) {
        }

        findSkipButton()?.setOnClickListener {
            this.finishAd()
        }

        findCountText()

        //初始化显示内容
        findOtherPanel()?.setVisibilityFlag(false)


        // imagePath lives in the companion, so it is non-null only when an earlier netOpeningAd
        // call stored a path.
        if (imagePath != null) {
            uiSetImageView(imagePath!!)
        }else {
            // On failure the ad finishes at once, so onFinish runs without any image or countdown
            // being shown.
            netOpeningAd(findAdImageView() as ImageView){ success ->
                if (success) {
                    uiSetImageView(imagePath!!)
                }else {
                    finishAd()
                }
            }
        }

        findAdImageView()?.setOnClickListener {
            STY_LimitResponse(1500).go {
                // A tap does nothing until adData has been set by a successful fetch.
                val data = adData ?: return@go
                //上报埋点
                ChicvTraceProvider.providerChicvTrace.value?.isClickOpeningAds = true
                ChicvTraceProvider.providerChicvTrace.value?.openingAdsData = data
                this.finishAd()
            }
        }
    }

    /*
    * view被销毁
    * */
    override fun onDestroy() {
        STY_Tools.setImmersivestatusBar(activity, false)
        STY_Tools.setImmersiveNavigationBar(activity, false)

        adProvider.removeFromObj(this)
        super.onDestroy()
    }

    /*
    * adActivity回传的事件
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Skip, tap and countdown can all reach here; the finished flag turns every call after the
     * first into a no-op.
     */
    fun finishAd() {
        if (finished) {
            return
        }
        finished = true
        // Stops the countdown so it cannot tick again after the ad has ended.
        timerTask?.cancel()
        findSkipBackground()?.setVisibilityFlag(false)
        onFinish.invoke(adView)
    }

    fun findRootView() = rootView
    fun findSkipButton():View? = rootView.findViewById<View>(R.id.sty_commonbase_btn_skip)
    fun findSkipBackground():View? = rootView.findViewById<View>(R.id.sty_commonbase_btn_skip_bg)
    fun findAdImageView():View? = rootView.findViewById<View>(R.id.sty_commonbase_image_ad)
    fun findOtherPanel():View? = rootView.findViewById<View>(R.id.sty_commonbase_panel_other)
    fun findCountText():TextView? = rootView.findViewById<TextView>(R.id.sty_commonbase_text_count)

    fun isFinished(): Boolean {
        return finished
    }

    private fun uiSetImageView(pah: String) {
        if (findAdImageView() == null) {
            return
        }
        ImageLoader.loadImageDefaultOptions(imagePath, findAdImageView() as ImageView, "")
        //加入蒙层， 延时倒计时
        findOtherPanel()?.setVisibilityFlag(true)

        //延时展示广告
        STY_MyCoroutineScope(activity).delayedWithIO(100) { val taskScope = this
            timerTask = STY_MyTimerTask(activity, 1000, 4) { obj, index ->
                taskScope.runWithMain {
                    findCountText()?.run {
                        this.text = index.toString()
                    }
                    // When the callback index drops to zero or below, the ad ends through the same
                    // guarded path as the skip button.
                    if (index!! <= 0) {
                        //广告显示结束
                        taskScope.runWithMain {
                            finishAd()
                        }
                    }
                }
            }.go()
        }
    }

    companion object {
        var adData: STY_NetAd.ResponseOpeningAd.DataDTO? = null

        var imagePath: String? = null

        /**
         * On success this fills adData and imagePath and loads the image into image_ad before it
         * reports true. A missing response, no matching entry, an empty path or a thrown exception
         * all report false.
         */
        fun netOpeningAd(image_ad : ImageView, callback: (success: Boolean) -> Unit) {
            try {
                STY_NetAd.netOpeningAd(null) { r, _ ->
                    if (r != null) {
                        // This keeps only entries whose type converts to 9, and the first of these
                        // is used.
                        val list = r.data?.filter { it.type!!.toInt() == 9 }
                        if (!list.isNullOrEmpty()) {
                            val data = list.first()
                            adData = data
                            imagePath = data.image_path!!

                            // Persists the path in user preferences under "app_adPagePoster".
                            STY_UserSPUtils.getInstance().put("app_adPagePoster", imagePath!!)
                            ImageLoader.loadImageDefaultOptions(imagePath, image_ad, "")
                            if (imagePath != null && imagePath != "") {
                                callback(true)
                            }else {
                                callback(false)
                            }
                        } else {
                            callback(false)
                        }
                    }
                    if (r == null) {
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                callback(false)
            }
        }
    }

}
