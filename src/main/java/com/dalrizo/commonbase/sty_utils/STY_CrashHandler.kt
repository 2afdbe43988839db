/*
 * Both entry points pair the thread with the throwable and, after a delay of 100 on the IO scope,
 * hand the resulting Result to listeners through notifyListeners.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_listener.ChangeNotifier
import java.text.DateFormat
import java.text.SimpleDateFormat

/// Exception handler that forwards uncaught and recorded exceptions to its listeners.
object STY_CrashHandler : ChangeNotifier<STY_CrashHandler.Result>(), Thread.UncaughtExceptionHandler {
  private val _taskScope = STY_MyCoroutineScope()
  val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

  fun recordException(e: Throwable) {
    // The caller's thread is captured here, before the hop to the IO scope, because inside the
    // block currentThread would return the IO worker.
    val thread = Thread.currentThread()
    _taskScope.delayedWithIO(100) {
      notifyListeners(Result(thread, e))
    }
  }

  override fun uncaughtException(t: Thread, e: Throwable) {
    _taskScope.delayedWithIO(100) {
      notifyListeners(Result(t, e))
    }
  }

  data class Result(
    val thread: Thread,
    val throwable: Throwable,
  )
}
