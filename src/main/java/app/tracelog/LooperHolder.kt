/*
 * Starts one background HandlerThread on first access and exposes its looper for shared use.
 */
package app.tracelog

import android.os.HandlerThread
import android.os.Looper

object LooperHolder {
    @JvmStatic
    val looper: Looper

    init {
        val thread = HandlerThread("TaskLooper")
        thread.start()
        looper = thread.looper
    }
}
