/*
 * Forwards each logged event to listeners as a Result of name and params.
 */
package com.dalrizo.commonbase.sty_utils

import androidx.annotation.NonNull
import androidx.annotation.Size
import com.dalrizo.commonbase.sty_listener.ChangeNotifier

object STY_BuriedPointWrap : ChangeNotifier<STY_BuriedPointWrap.Result>() {

    data class Result(
        val name: String,
        val params: Map<String, Any>
    )

    private val _taskScope = STY_MyCoroutineScope()

    fun logEvent(@NonNull @Size(min = 1, max = 40) name: String, params: Map<String, Any>) {
        /**
         * Listeners are notified through the task scope after a delay of 100, not directly in this
         * call.
         */
        _taskScope.delayedWithIO(100) {
            notifyListeners(Result(name, params))
        }
    }

}
