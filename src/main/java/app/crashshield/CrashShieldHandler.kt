/*
 * Records each object passed to handleCrash in a weakly held set. When the Facebook SDK's
 * auto-logging of app events is on, it also hands the throwable to the SDK's exception analyzer
 * and saves instrumentation data for it. Everything is gated by a single enabled flag that starts
 * false and is switched by enable() and disable(). reportedObjects is the shared state:
 * handleCrash writes it, isReported reads it, and clearReported and reset empty it.
 */
package app.crashshield

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    private var enabled = false
    /**
     * Backed by a WeakHashMap, so an entry disappears once its object is otherwise unreachable.
     */
    val reportedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun handleCrash(e: Throwable?, o: Any) {
        // While disabled, nothing is recorded, analyzed or posted.
        if (!enabled) return
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            // The object has already been recorded by this point, so isReported sees it whether or
            // not auto-logging is on.
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        reportOnMainThread(e)
    }

    @JvmStatic
    @VisibleForTesting
    fun reportOnMainThread(cause: Throwable?) {
        // shouldPostCrash always returns false, so nothing is posted at present.
        if (shouldPostCrash()) Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // handleCrash marks this runnable before posting again, so this check stops a
                // repost loop.
                if (isReported(this)) return
                try {
                    throw RuntimeException(cause)
                } catch (e: Throwable) {
                    handleCrash(e, this)
                }
            }
        })
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    @VisibleForTesting
    fun disable() {
        enabled = false
    }

    @JvmStatic
    @VisibleForTesting
    fun shouldPostCrash(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        // Membership follows the objects' equals and hashCode, as the WeakHashMap backing the set
        // uses them.
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun clearReported() {
        reportedObjects.clear()
    }

    @JvmStatic
    fun reset() {
        // Only the reported set is emptied; the enabled flag keeps its current value.
        clearReported()
    }

    @JvmStatic
    fun skipObject(o: Any?) {}
}
