package com.dalrizo.commonbase.sty_utils

import org.greenrobot.eventbus.EventBus
import event.BackToPageEvent
import event.BackToMainPageEvent
import event.CloseAllPagesEvent

object STY_ARouterFunc {
    /**
     * @description: 关闭所有页面,并回到主页
     */
    fun closeAllPageAndBackToMainPage(index : Int = 1){
        // Three events are posted in this order. The last goes through EventBus.getDefault()
        // directly rather than STY_EventBusUtil (the same default bus). The default index
        // is 1.
        STY_EventBusUtil.post(CloseAllPagesEvent(false))
        STY_EventBusUtil.post(BackToMainPageEvent(true))
        EventBus.getDefault().post(BackToPageEvent(index))
    }

    /**
     * @description: 关闭所有页面,并开启首页
     */
    fun closeAllPageAndOpenMainPage(){
        STY_EventBusUtil.post(CloseAllPagesEvent())
    }
}
