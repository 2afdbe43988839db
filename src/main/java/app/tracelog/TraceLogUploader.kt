/*
 * Saves trace-log JSON into the app's box store and uploads stored rows over HTTP, lowest id
 * first, with all decisions driven by messages on the shared looper. The public calls only post
 * messages: 0 saves, 1 uploads the next row, 2 trims the store and then starts uploading, and 3
 * records an upload result. Saving and uploading run as background tasks, and they re-enter the
 * loop by posting messages.
 */
package app.tracelog

import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_MyApplication
import com.dalrizo.commonbase.sty_buriedData.STY_TraceLogInfo
import com.dalrizo.commonbase.sty_buriedData.STY_TraceLogInfo_
import com.dalrizo.commonbase.sty_logevent.service.api.STY_TraceBaseApi
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import taskbus.BackgroundTask
import taskbus.TaskDispatcher

object TraceLogUploader : TaskHandler() {

    /**
     * A null input is dropped; otherwise the JSON reaches the store only through the looper's save
     * message.
     */
    @JvmStatic
    fun queueSave(json: JSONObject?) {
        json ?: return;

        handler.obtainMessage().apply {
            what = 0
            obj = json
        }.also {
            handler.sendMessage(it)
        }
    }

    /**
     * Called from UploadTask's background thread to carry the HTTP status in arg1, and the
     * uploaded row, back to the looper.
     */
    @JvmStatic
    fun sendResult(result: Int, info: STY_TraceLogInfo) {
        handler.obtainMessage().apply {
            what = 3
            arg1 = result
            obj = info
        }.also {
            handler.sendMessage(it)
        }
    }

    /**
     * Posts the cleanup message, and cleanupLogs ends by scheduling an upload, so this call also
     * starts the upload loop.
     */
    @JvmStatic
    fun sendRestart() {
        handler.obtainMessage().apply {
            what = 2
        }.also {
            handler.sendMessage(it)
        }
    }

    /**
     * Acts only when a next message is already waiting, such as the 60 s poll set when the store
     * was empty. Replacing it with an immediate one lets a newly saved row upload without waiting
     * out the delay.
     */
    @JvmStatic
    fun resumeIfPending() {
        if (handler.hasMessages(1)) {
            scheduleNext()
        }
    }

    /**
     * Drops any pending next message, delayed or not, before posting an immediate one, so at most
     * one is queued.
     */
    @JvmStatic
    fun scheduleNext() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
        handler.obtainMessage().apply { what = 1 }.also {
            handler.sendMessage(it)
        }
    }

    /**
     * Leaves a pending next message in place instead of pushing it back, so a back-off never
     * delays an immediate upload already queued.
     */
    @JvmStatic
    fun scheduleDelayedNext() {
        if (handler.hasMessages(1)) {
            return
        }
        handler.obtainMessage()
                .apply { what = 1 }
                .also {
                    handler.sendMessageDelayed(it, 60000L)
                }
    }

    /**
     * Runs on the looper thread and ignores unknown codes; each obj cast relies on the sender
     * pairing the code with that type.
     */
    override fun handleTask(msg: Message) {
        when (msg.what) {
            0 -> {
                saveLog(msg.obj as JSONObject)
                LogUtils.wTag("1111111111","WHAT_SAVE")
            }
            1 -> {
                uploadNext()
                LogUtils.wTag("1111111111","WHAT_NEXT")
            }
            2 -> {
                cleanupLogs()
                LogUtils.wTag("1111111111","WHAT_RESTART")
            }
            3 -> {
                handleResult(msg)
                LogUtils.wTag("1111111111","WHAT_GOT_RESULT")
            }
        }
    }

    fun handleResult(msg: Message) {

        val box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo::class.java)
        val info = msg.obj as STY_TraceLogInfo

        // 200 moves on at once; 619 and 500 back off 60 s, and 500 bumps retry first. Any other
        // code is handled like 500.
        when (msg.arg1) {
            200 -> {
                // Removing the row lets the next uploadNext query find the following id.
                box.remove(info._id)
                scheduleNext()
            }
            619 -> {
                scheduleDelayedNext()
            }
            else -> {
                // Once retry passes 30, the next cleanupLogs drops the row.
                info.retry++
                box.put(info)
                scheduleDelayedNext()
            }
        }
    }

    /**
     * Picks the row with the lowest id, and an empty store polls again in 60 s. The upload runs
     * off the looper, and its result comes back as message 3.
     */
    fun uploadNext() {
        val box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo::class.java)
        val info = box.query().order(STY_TraceLogInfo_.idProperty).build().findFirst() as STY_TraceLogInfo?
        if (info == null) {
            scheduleDelayedNext()
            return
        }
        TaskDispatcher.getInstance().submit(TraceLogUploader.UploadTask(info))
    }

    // Trims the store when it grows too large, then drops logs older than 30 days or retried too often
    fun cleanupLogs() {
        val box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo::class.java)
        // At 10 000 rows or more, the lowest-id row is re-queried and removed 5 000 times in one
        // transaction. For example, 12 000 rows leave 7 000 before the age and retry filters run.
        if (box.count() >= 10000L) {
            box.store.runInTx {
                var i = 1
                while (i < 5001) {
                    val task = box.query().order(STY_TraceLogInfo_.idProperty).build().findFirst() as STY_TraceLogInfo?
                    if (task != null) {
                        box.remove(task._id)
                    }
                    ++i; continue;
                }
            }
        }
        val now = System.currentTimeMillis();
        // 2 592 000 000 ms equals 30 × 86 400 000, that is, 30 days before now.
        box.query().less(STY_TraceLogInfo_.created_at, now - 2592000000L).build().remove()
        // Matches a retry of 31 or more; the ordering does not change which rows are removed.
        box.query().order(STY_TraceLogInfo_.idProperty).greater(STY_TraceLogInfo_.retry, 30L).build().remove()
        scheduleNext()
    }

    /**
     * The write runs on the task dispatcher, so the looper returns at once to other messages.
     */
    fun saveLog(json: JSONObject) {
        TaskDispatcher.getInstance().execute(SaveTask(json))

    }

    /**
     * Stores the JSON text with its creation time, then wakes a waiting poll through
     * resumeIfPending.
     */
    private class SaveTask(val json: JSONObject) : BackgroundTask() {
        override fun call() {
            val box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo::class.java)
            val info = STY_TraceLogInfo()
            info.data = json.toString()
            info.created_at = System.currentTimeMillis()
            box.put(info)
            resumeIfPending()
        }
    }

    /**
     * The row is not changed here; handleResult updates or removes it later on the looper.
     */
    private class UploadTask(val info: STY_TraceLogInfo) : BackgroundTask() {

        override fun call() {
            val trackResult = info.data
            sendResult(upload(trackResult, info.retry), info)
        }

        // Posts the saved log to the trace-log service (STY_TraceBaseApi.urlPath, a setting) and returns its
        // HTTP status; a failed connection counts as 500, so the row is kept and retried.
        fun upload(data: String, retry: Int): Int {
            LogUtils.wTag( "RESULT_SUCCESS","Started: ")
            // The same 500 also covers a malformed URL or a failed write of the body.
            return try {
                val url = URL("${STY_TraceBaseApi.urlPath}${STY_TraceBaseApi.API_urlPathType}${STY_TraceBaseApi.API_urlPathStr}")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // use closes the output stream after the body is written as UTF-8 bytes.
                connection.outputStream.use { it.write(data.toByteArray()) }
                // Reading responseCode sends the request and waits for the reply; the connection
                // is then closed while the code is still returned.
                connection.responseCode.also { connection.disconnect() }
            } catch (e: Exception) {
                500
            }
        }

    }

}
