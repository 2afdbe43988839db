/*
 * Runs messages on the shared LooperHolder thread. Subclasses implement handleTask, and Dispatcher
 * forwards each message to it. Dispatcher prints and swallows any throwable, so one failing
 * message does not stop the looper from handling later ones.
 */
package app.tracelog

import android.os.Handler
import android.os.Looper
import android.os.Message

abstract class TaskHandler {

    val handler = Dispatcher(LooperHolder.looper)

    abstract fun handleTask(msg: Message)


    inner class Dispatcher(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                handleTask(msg)
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
        }
    }
}
