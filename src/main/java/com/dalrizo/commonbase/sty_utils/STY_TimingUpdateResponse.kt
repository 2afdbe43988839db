/*
 * Calls a callback once after limitTime, restarting the wait on each go call, so rapid calls leave
 * only the latest function pending.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_base.STY_BaseActivity

class STY_TimingUpdateResponse(val activitySty: STY_BaseActivity,

                               val limitTime: Long
) {
	private var _timerTask: STY_MyTimerTask? = null

	// 取消已有的计时任务并重新开始，计时回调时执行 function
	fun go(function: (() -> Unit)?) {
		// Cancels the task from the previous go before replacing it.
		_timerTask?.cancel()
		_timerTask = STY_MyTimerTask(activitySty, limitTime, 1) { _, _ ->
			function?.invoke()
		}.go()
	}
}
