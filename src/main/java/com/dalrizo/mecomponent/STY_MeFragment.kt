/*
 * Hosts the personal center screen. initViews binds the layout's personal center view, links that
 * view back to this fragment and stores the host activity in a shared companion field. onStart and
 * refreshData run the same refresh: they update the view once its adapter exists, then run the
 * wallet data utility. onDestroy clears the shared host only while it still points to this
 * fragment's activity.
 */
package com.dalrizo.mecomponent

import android.app.Activity
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_extension.logWarn
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_WalletUtils

class STY_MeFragment : STY_BaseFragment() {
    lateinit var personalCenterView: com.dalrizo.mecomponent.sty_ui.STY_PersonalCenterView


    //    上一级Activity
    companion object {
        /**
         * Shared by all instances; each initViews overwrites it, so it holds the most recently
         * initialized host, or null before any or once that host's fragment is destroyed.
         */
        var hostActivity: Activity? = null
        /**
         * These values are read once, when the companion is first initialized, and kept as the
         * references obtained at that moment.
         */
        val providerSetLanguage = STY_NetSettings.providerSetLanguage
        val providerLogoutAccount = NetUser.providerLogoutAccount

    }

    override fun initViews() {
        personalCenterView = rootView.findViewById(R.id.mecomponent_activity_personalcenter)
        personalCenterView.fragmentSty = this

        try {
            hostActivity = activity
        } catch (e: Exception) {
            e.toString().logWarn()
        }

    }

    override fun onStart() {
        super.onStart()
        // uiUpdate runs only after the view's adapter has been set, so an early start skips the
        // view refresh but still loads the wallet data.
        if (personalCenterView != null)
            if (personalCenterView.goodsDetailsAdapterSty != null)
                personalCenterView.uiUpdate()

        STY_WalletUtils().walletDataUtils()

    }


    override fun onDestroy() {
        // The identity check stops a newer fragment's host from being cleared when an older
        // instance is destroyed later.
        if (hostActivity === activity) hostActivity = null
        super.onDestroy()
    }

    override fun getPageTag(): String {
        return TraceDpType.PERSON_PAGE.value
    }

    /**
     * These are the same steps as onStart, available to callers outside the lifecycle.
     */
    fun refreshData() {
        if (personalCenterView != null)
            if (personalCenterView.goodsDetailsAdapterSty != null)
                personalCenterView.uiUpdate()
        STY_WalletUtils().walletDataUtils()
    }

    override fun getLayoutId(): Int {
        return R.layout.sty_mecomponent_fragment
    }


}
