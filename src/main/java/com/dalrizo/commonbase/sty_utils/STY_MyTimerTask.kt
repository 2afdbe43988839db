/*
 * Calls backCall every period milliseconds, starting immediately, passing itself and the remaining
 * run count. A positive nTime counts down once per run, and the task cancels itself after the run
 * where the count reaches 0. A null nTime runs until cancelled, as does any negative value, since
 * negatives become -1. When an activity is given, the task is registered for auto release, and
 * onDestroy cancels it.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_base.STY_BaseActivity
import com.dalrizo.commonbase.sty_listener.ActivityLifecycleListener
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * @param activity      绑定的界面
 * @param period        周期，毫秒单位
 * @param nTime         计时次统数，默认一直执行，小于0
 * @param backCall      回调方法，
 */
class STY_MyTimerTask(activity: STY_BaseActivity? = null, val period: Long, val nTime: Int?, val backCall: (STY_MyTimerTask, nTime: Int?) -> Unit) : TimerTask(),
    ActivityLifecycleListener {
    /** 执行次数，<0 无限执行*/
    private var _nTime: Int = -1
    /** 回调方法*/
    private var _backCall: ((STY_MyTimerTask,nTime: Int?) -> Unit)? = null

    init {
        /** 绑定并自动释放界面*/
        activity?.setAutoRelease(this)
        /** 回调方法*/
        _backCall = backCall
        /** nTime参数检查*/
        if (nTime != null) {
            // Values below -1 become -1, so nTime -5 runs forever; nTime 0 stays 0, giving one
            // callback with 0 before cancelling.
            _nTime = if (nTime >= -1) nTime else -1
        }
    }

    /** 运行*/
    override fun run() {
        /** 执行次数减1*/
        if (_nTime > 0) {
            // With nTime 3, the callbacks receive 2, 1 and 0, and the task cancels after the
            // third.
            _nTime--
        }
        _backCall!!.invoke(this, _nTime)
        if (_nTime == 0) {
            cancel()
        }
    }

    /** 启动计时*/
    fun go() :STY_MyTimerTask{
        // Each call creates a new Timer, and the callback runs on that timer's thread. A TimerTask
        // can be scheduled only once, so calling go twice throws IllegalStateException.
        Timer().schedule(this, Date(), period)
        return this
    }

    override fun onDestroy() {
        cancel()
    }
}
