/*
 * Builds tracking log payloads, reports them to the trace API, and keeps an ObjectBox table of
 * stored log rows. sendTraceData picks a builder from the log type and then the event type. Each
 * builder copies type-checked values from paramsData into an entity and returns its JSON, which is
 * wrapped in a STY_ChicvTraceLogEntity and passed straight to syncReportItems. syncReportItems
 * parses each JSON string back into its entity and posts the list as one body. The stored-row
 * methods share the box opened on first use: queryAllSavedData reads rows, updateItemData counts
 * retries, and deleteItemDatas and clear7DaysItems remove rows by request, age or table size.
 */
package com.dalrizo.commonbase.sty_logevent.service.log

import com.dalrizo.commonbase.sty_base.STY_MyApplication
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_logevent.entity.ChicvTraceAppActionDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.ChicvTraceAppEndDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.ChicvTraceAppExposureDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.ChicvTraceAppOpenDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.ChicvTraceAppPageDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.STY_ChicvTraceLogDBEntity
import com.dalrizo.commonbase.sty_logevent.entity.STY_ChicvTraceLogDBEntity_
import com.dalrizo.commonbase.sty_logevent.entity.STY_ChicvTraceLogEntity
import com.dalrizo.commonbase.sty_logevent.service.api.STY_TraceBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MD5Util
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

import io.objectbox.Box

/**
 * A Kotlin object, so the box, the limits and the flag below are single shared instances for the
 * whole process.
 */
object STY_ChicvTraceLogManager {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; clear7DaysItems removes rows whose create_at is
     * older than now minus this.
     */
    private const val VALIDITY_TIME = 7 * 24 * 60 * 60 * 1000L
    /**
     * How many of the lowest-id rows clear7DaysItems removes once the table reaches
     * TraceLogMaxFetchItemCount rows.
     */
    private const val DELETE_LOG_COUNT = 5000

    private var TraceLogMaxBatchSendItems = 40               // 批量发送的最大条数
    private var TraceLogMaxFetchItemCount = 10000            // 最大读取条数（日志表），超过此数值后会删除指定条数(DELETE_LOG_COUNT)，目的是防止占用太多空间
    private var TraceLogSingleMaxRetryTimes = 100            // 每条日志的最大重试次数

    // 是否正在进行批量发送
    private var isSendingData: Boolean = false

    /**
     * The box is opened when this object is first touched, so STY_MyApplication.boxStore must
     * already be set up by then.
     */
    val box: Box<STY_ChicvTraceLogDBEntity> = STY_MyApplication.boxStore.boxFor(STY_ChicvTraceLogDBEntity::class.java)

    /**
     * Runs once, on first access to the object and after box is opened, because Kotlin runs
     * initializers in declaration order; it creates the shared TraceData only when none is set, so
     * an existing one is kept.
     */
    init {
        if (ChicvTraceProvider.providerChicvTrace.value == null) {
            ChicvTraceProvider.providerChicvTrace.value = ChicvTraceProvider.TraceData()
        }
    }

    fun setupTrace() {
    }

    /**
     * 发送trace日志
     * @param type TraceType 页面类型
     * @param event TraceEvent 事件ID
     * @param params Map<String, Any?> 常规参数
     * @param dp TraceDpType 网道类型
     * @param logType TraceLogType 启动类型/退出/点击
     * @param eventType TraceEventType DP事件类型/点击/曝光/页面事件
     * @param paramsData Map<String, Any?> 特殊参数
     */
    fun sendTraceData(
        type: TraceType?,
        event: TraceEvent?,
        params: Map<String, Any?>,
        dp: TraceDpType,
        logType: TraceLogType,
        eventType: TraceEventType,
        paramsData: Map<String, Any?>
    ) {
        var data: String
        STY_ChicvTraceLogEntity().apply {
            init()

            // Inside apply the bare name data resolves to the local variable declared above, not
            // to the entity's property, which is why the result is copied across with this.data
            // below. Log type wins over event type: "launch" or "terminate" always uses the start
            // or end builder whatever eventType is, and any other log type with an unknown
            // eventType yields an empty string.
            data = when {
                logType.value == "launch" -> {
                    startAppData(dp.value, type?.value, event?.value, params, paramsData)
                }
                logType.value == "terminate" -> {
                    endAppData(dp.value, type?.value, event?.value, params, paramsData)
                }
                else -> {
                    when (eventType.value) {
                        "behavior" -> actionAppData(dp.value, type?.value, event?.value, params, paramsData)
                        "impression" -> exposureAppData(dp.value, type?.value, event?.value, params, paramsData)
                        "page" -> pageAppData(dp.value, type?.value, event?.value, params, paramsData)
                        else -> ""
                    }
                }
            }

            this.data = data
            // The id is the MD5 of the current millisecond as a decimal string, so it depends only
            // on the time of the call, not on the event contents.
            this.trace_id = STY_MD5Util.MD5(System.currentTimeMillis().toString())
            // Read as stored; this method never increments the index.
            this.event_index = STY_UserSPUtils.getInstance().getInt("event_index")
            this.log_type = logType.value
            this.event_type = eventType.value
            this.event_time = System.currentTimeMillis()

            // Each call reports this single item at once through syncReportItems; it is not
            // written to the box by putBox first.
            syncReportItems(items = arrayListOf(this))
        }
    }

    /**
     * 曝光统计json
     */
    fun exposureAppData(
        dp: String?,
        type: String?,
        evnet: String?,
        params: Map<String, Any?>,
        paramsData: Map<String, Any?>
    ): String {
        //曝光日志
        var entity = ChicvTraceAppExposureDataEntity().apply {
            // Exposure entities take the general params as items, while the other builders put
            // them in params.
            this.items = params

            // Each lambda assigns only when the value has the checked type, so a value of another
            // type leaves the field at its default; here module_rank must be an Int and the other
            // keys Strings.
            paramsData.getIfPresent(key = "bussiness") { data -> if (data is String) this.bussiness = data }
            paramsData.getIfPresent(key = "page_list_handle") { data -> if (data is String) this.page_list_handle = data }
            paramsData.getIfPresent(key = "page_list_title") { data -> if (data is String) this.page_list_title = data }
            paramsData.getIfPresent(key = "page_id") { data -> if (data is String) this.page_id = data }
            paramsData.getIfPresent(key = "module_rank") { data -> if (data is Int) this.module_rank = data }
            paramsData.getIfPresent(key = "page_name") { data -> if (data is String) this.page_name = data }
            paramsData.getIfPresent(key = "page_path") { data -> if (data is String) this.page_path = data }

            var viewClass: STY_PageQueueUtils.PageData?
            var pageArr: Iterable<STY_PageQueueUtils.PageData>?

            viewClass = STY_PageQueueUtils.currentPage
            pageArr = STY_PageQueueUtils.getPageList()

            // Unlike actionAppData and pageAppData, this builder takes page_title and page_path
            // from paramsData rather than from the page stack.
            paramsData.getIfPresent(key = "page_title") { data -> if (data is String) this.page_title = data }

            // Example: page_id "p1" at 12345 ms gives "p1_12345"; with no page_id it becomes
            // "_12345".
            this.unique_page_id = "${this.page_id ?: ""}_${System.currentTimeMillis()}"
            paramsData.getIfPresent(key = "page_module") { data -> if (data is String) this.page_module = data }

            paramsData.getIfPresent(key = "event_id") { data -> if (data is String) this.event_id = data }

            // ext_info is cast without a type check, so callers must pass a map; any other value
            // throws a ClassCastException out of sendTraceData.
            paramsData.getIfPresent(key = "ext_info") { data -> this.ext_info = data as MutableMap<String, Any?> }
        }

        return STY_JsonUtils.ObjectToJsonStr(entity)
    }

    /**
     * app停留统计json
     */
    fun endAppData(
        dp: String?,
        type: String?,
        evnet: String?,
        params: Map<String, Any?>,
        paramsData: Map<String, Any?>
    ): String {
        //退出日志
        val entity = ChicvTraceAppEndDataEntity()
        entity.params = params

        // terminate_time and duration must be Long values; an Int such as 3000 fails the is Long
        // check and is dropped, so callers pass 3000L.
        paramsData.getIfPresent(key = "terminate_time") { data -> if (data is Long) entity.terminate_time = data }

        paramsData.getIfPresent(key = "duration") { data -> if (data is Long) entity.duration = data }

        return STY_JsonUtils.ObjectToJsonStr(entity)
    }

    /**
     * app操作统计json
     */
    fun actionAppData(
        dp: String?,
        type: String?,
        evnet: String?,
        params: Map<String, Any?>,
        paramsData: Map<String, Any?>
    ): String {
        //点击日志
        var entity = ChicvTraceAppActionDataEntity().apply {
            this.params = params

            paramsData.getIfPresent(key = "bussiness") { data -> if (data is String) this.bussiness = data }
            paramsData.getIfPresent(key = "page_list_handle") { data -> if (data is String) this.page_list_handle = data }
            paramsData.getIfPresent(key = "page_list_title") { data -> if (data is String) this.page_list_title = data }
            paramsData.getIfPresent(key = "page_id") { data -> if (data is String) this.page_id = data }
            paramsData.getIfPresent(key = "page_name") { data -> if (data is String) this.page_name = data }

            var viewClass: STY_PageQueueUtils.PageData?
            var pageArr: Iterable<STY_PageQueueUtils.PageData>?

            viewClass = STY_PageQueueUtils.currentPage
            pageArr = STY_PageQueueUtils.getPageList()

            // page_title follows the current page's tag and stays unset when there is no current
            // page or its tag is null.
            if (viewClass?.tag != null) {
                this.page_title = viewClass.tag
            }

            // The path starts with ClickApp and appends each tagged page from the page list in
            // iteration order; tags Home and Cart give "ClickApp->Home->Cart", and pages with a
            // null tag are skipped.
            var div = "ClickApp"
            pageArr?.forEach { item ->
                if (item.tag != null) {
                    div += "->" + item.tag
                }
            }

            // Both cases carry no page: "ClickApp" when no page has a tag, and "ClickApp->" when
            // the only tagged page has an empty tag; either way page_path is sent empty.
            if (div == "ClickApp->" || div == "ClickApp") {
                this.page_path = ""
            } else {
                this.page_path = div
            }

            this.unique_page_id = "${this.page_id ?: ""}_${System.currentTimeMillis()}"
            paramsData.getIfPresent(key = "page_module") { data -> if (data is String) this.page_module = data }

            // rank must be a String here, whereas the exposure builder reads module_rank as an
            // Int.
            paramsData.getIfPresent(key = "rank") { data -> if (data is String) this.rank = data }

            paramsData.getIfPresent(key = "event_id") { data -> if (data is String) this.event_id = data }

            // event_id is interpolated without a fallback, so when it is missing the id starts
            // with the text null, for example "null_12345".
            this.unique_event_id = "${this.event_id}_${System.currentTimeMillis()}"

            this.unique_page_id = "${this.page_id ?: ""}_${System.currentTimeMillis()}"
            paramsData.getIfPresent(key = "object_type") { data -> if (data is String) this.object_type = data }
            paramsData.getIfPresent(key = "object_id") { data -> if (data is String) this.object_id = data }
            paramsData.getIfPresent(key = "object_type2") { data -> if (data is String) this.object_type2 = data }
            paramsData.getIfPresent(key = "object_id2") { data -> if (data is String) this.object_id2 = data }

            // Same rule as in the exposure builder: ext_info must be a map or the cast throws.
            paramsData.getIfPresent(key = "ext_info") { data -> this.ext_info = data as MutableMap<String, Any?> }
        }

        return STY_JsonUtils.ObjectToJsonStr(entity)
    }

    /**
     * app打开页面相关统计json
     */
    fun pageAppData(
        dp: String?,
        type: String?,
        evnet: String?,
        params: Map<String, Any?>,
        paramsData: Map<String, Any?>
    ): String {
        //停留日志
        var entity = ChicvTraceAppPageDataEntity().apply {
            this.params = params

            paramsData.getIfPresent(key = "bussiness") { data -> if (data is String) this.bussiness = data }
            paramsData.getIfPresent(key = "page_list_handle") { data -> if (data is String) this.page_list_handle = data }
            paramsData.getIfPresent(key = "page_list_title") { data -> if (data is String) this.page_list_title = data }
            paramsData.getIfPresent(key = "page_id") { data -> if (data is String) this.page_id = data }
            paramsData.getIfPresent(key = "page_name") { data -> if (data is String) this.page_name = data }

            var viewClass: STY_PageQueueUtils.PageData?
            var pageArr: Iterable<STY_PageQueueUtils.PageData>?

            viewClass = STY_PageQueueUtils.currentPage
            pageArr = STY_PageQueueUtils.getPageList()

            // page_title and page_path are built from the page stack exactly as in actionAppData,
            // so the same examples apply.
            if (viewClass?.tag != null) {
                this.page_title = viewClass.tag
            }

            var div = "ClickApp"
            pageArr?.forEach { item ->
                if (item.tag != null) {
                    div += "->" + item.tag
                }
            }

            if (div == "ClickApp->" || div == "ClickApp") {
                this.page_path = ""
            } else {
                this.page_path = div
            }

            this.unique_page_id = "${this.page_id ?: ""}_${System.currentTimeMillis()}"
            paramsData.getIfPresent(key = "object_type") { data -> if (data is String) this.object_type = data }
            paramsData.getIfPresent(key = "object_id") { data -> if (data is String) this.object_id = data }
            paramsData.getIfPresent(key = "object_type2") { data -> if (data is String) this.object_type2 = data }
            paramsData.getIfPresent(key = "object_id2") { data -> if (data is String) this.object_id2 = data }

            paramsData.getIfPresent(key = "ext_info") { data -> this.ext_info = data as MutableMap<String, Any?> }
        }

        return STY_JsonUtils.ObjectToJsonStr(entity)
    }

    /**
     * app启动统计json
     */
    fun startAppData(
        dp: String?,
        type: String?,
        evnet: String?,
        params: Map<String, Any?>,
        paramsData: Map<String, Any?>
    ): String {
        //启动日志
        var entity = ChicvTraceAppOpenDataEntity().apply {
            this.params = params

            // startup_time is the moment the payload is built, not a value from the caller.
            this.startup_time = System.currentTimeMillis()
            // loading_time is kept only when passed as a Long; an Int value is dropped.
            paramsData.getIfPresent(key = "loading_time") { data -> if (data is Long) this.loading_time = data }
            // session_id comes from the startup_id value in user preferences, so every launch log
            // shares it until that value changes.
            this.session_id = STY_UserSPUtils.getInstance().getString("startup_id")

            paramsData.getIfPresent(key = "page_id") { data -> if (data is String) this.page_id = data }
            paramsData.getIfPresent(key = "page_name") { data -> if (data is String) this.page_name = data }
        }

        return STY_JsonUtils.ObjectToJsonStr(entity)
    }

    /**
     * 数据入库
     * @param data String 内容
     */
    fun putBox(data: String) {
        STY_MyCoroutineScope()
        // Only data is set here; other columns keep the entity's own defaults. updateItemData
        // later parses this data as STY_ChicvTraceLogEntity JSON, so rows meant for retry counting
        // must be stored in that form.
        val logDbEntity = STY_ChicvTraceLogDBEntity().apply {
            this.data = data
        }

        box.query().build().find()
        box.put(logDbEntity)

        box.query().build().find()
        box.query().build().find()
    }

    fun reportExistLogs() {
    }

    // 读取最大条数日志
    fun queryAllSavedData(limit: Int): ArrayList<STY_ChicvTraceLogDBEntity> {
        val results = ArrayList<STY_ChicvTraceLogDBEntity>()
        // Loads every row before trimming, so the cost grows with table size even for a small
        // limit.
        val items = box.query().build().find()

        if (items.isNotEmpty()) {
            // Examples: 25 rows with limit 40 returns all 25; 12,000 rows with limit 40 returns
            // the first 40 in the query's order; a limit of 0 or below returns an empty list.
            if (items.size < limit) {
                // 数量不足limit直接返回所有
                results.addAll(items)
            } else {
                // 太多了，只取limit条
                for (index in 0 until limit) {
                    results.add((items[index]))
                }
            }
        }

        return results
    }

    /**
     * 同步发送日志数据到服务器
     * @param items ArrayList<STY_ChicvTraceLogEntity> 数据
     */
    fun syncReportItems(items: ArrayList<STY_ChicvTraceLogEntity>) {
        // An empty list sends no request at all.
        if (items.isEmpty()) {
            return
        }

        // Each item's data must be a JSON String, or the cast throws. It is parsed back into its
        // entity so the batch serializes it as nested JSON rather than an escaped string. A
        // "terminate" log is parsed as an end-of-app entity, and an unmatched event_type keeps
        // the string.
        items.forEach { item ->
            var itemData = item.data as String

            when (item.log_type) {
                "launch" -> {
                    item.data = STY_JsonUtils.StringToObject(itemData, ChicvTraceAppOpenDataEntity::class.java)
                }
                "terminate" -> {
                    item.data = STY_JsonUtils.StringToObject(itemData, ChicvTraceAppEndDataEntity::class.java)
                }
                else -> {
                    when (item.event_type) {
                        "behavior" -> item.data = STY_JsonUtils.StringToObject(itemData, ChicvTraceAppActionDataEntity::class.java)
                        "impression" -> item.data = STY_JsonUtils.StringToObject(itemData, ChicvTraceAppExposureDataEntity::class.java)
                        "page" -> item.data = STY_JsonUtils.StringToObject(itemData, ChicvTraceAppPageDataEntity::class.java)
                    }
                }
            }
        }

        // The body is one JSON object whose data field holds the whole list, as in
        // {"data":[{...}]}. The items are changed in place, data now holding entities instead of
        // strings, so passing the same list again fails the String cast.
        var params = mapOf<String, Any?>("data" to items)
        val postData = STY_JsonUtils.ObjectToJsonStr(params)

        // Both callbacks given to responseWrapper2 are empty, so this method neither retries nor
        // stores an item whatever the response.
        STY_TraceBaseApi.post(postData, STY_Tools.responseWrapper2<Unit?>(null, { _, _, _ -> }, { _, _ -> }), null)
    }

    /**
     * 批量删除item
     * @param items ArrayList<STY_ChicvTraceLogDBEntity> 要删除的items
     */
    fun deleteItemDatas(items: ArrayList<STY_ChicvTraceLogDBEntity>) {
        try {
            // Any exception from a remove is swallowed, so removal stops at the failing item while
            // earlier removals stay done.
            if (items.isEmpty()) {
                return
            }
            items.forEach { item ->
                box.remove(item)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 批量更新已有items
     * @param items ArrayList<STY_ChicvTraceLogDBEntity> 要更新的items
     */
    fun updateItemData(items: ArrayList<STY_ChicvTraceLogDBEntity>) {
        // Exceptions are swallowed as in deleteItemDatas, so a row that fails to parse ends the
        // loop and later rows are left unchanged.
        try {
            if (items.isEmpty()) {
                return
            }

            // Each row's data is parsed as a STY_ChicvTraceLogEntity, its retry_times raised by
            // one, and the row is either rewritten or removed.
            items.forEach { item ->
                var itemData: STY_ChicvTraceLogEntity = STY_JsonUtils.StringToObject(item?.data, STY_ChicvTraceLogEntity::class.java)
                var retryTimes = itemData?.retry_times ?: 0

                itemData?.retry_times = ++retryTimes

                // With the limit of 100, a stored count of 98 becomes 99 and is saved, while 99
                // becomes 100 and the row is removed; a missing count starts from 0 and becomes 1.
                if ((itemData?.retry_times ?: 0) >= TraceLogSingleMaxRetryTimes) {
                    box.remove(item)
                } else {
                    item.data = STY_JsonUtils.ObjectToJsonStr(itemData)
                    box.put(item)
                }
            }
        } catch (e: Exception) {
        }
    }

    // 清除失败超过7天的数据
    fun clear7DaysItems() {
        box.count()
        // Rows older than VALIDITY_TIME go first, so the size cap below counts only rows from the
        // last seven days.
        box.query()
            .less(STY_ChicvTraceLogDBEntity_.create_at, System.currentTimeMillis() - VALIDITY_TIME)
            .build()
            .remove()
        box.count()

        // The cap is checked after the age cleanup: with 12,000 rows left, 5,000 are removed and
        // 7,000 remain, while 9,999 rows are left untouched.
        box.query().build().find().let { items ->
            if (box.count() >= TraceLogMaxFetchItemCount) {
                // All removals run in one transaction, so the whole trim commits together or not
                // at all.
                box.store.runInTx {
                    // 从第一条删除到第5000条
                    for (i in 1..DELETE_LOG_COUNT) {
                        // Each pass re-queries for the lowest id and removes that row, so the
                        // lowest-id rows go first; if the table empties before 5,000 passes,
                        // findFirst returns null and the remaining passes do nothing.
                        box.query()
                            .order(STY_ChicvTraceLogDBEntity_.id).build().findFirst()
                            ?.let {
                                box.remove(it.id)
                            }
                    }
                }
            }
        }
    }

    fun rollReport() {
    }
}
