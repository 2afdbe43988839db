/*
 * Holds one trace log record: who sent it, the app id, the event payload with its type, order
 * index, time, retry count and trace id, plus a user-agent header. Fields keep their defaults
 * until init() fills who, app_id and header; callers set the rest.
 */
package com.dalrizo.commonbase.sty_logevent.entity

import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager

class STY_ChicvTraceLogEntity {
    var who: String? = null
    /**
     * app_id
     */
    var app_id: String? = null
    /**
     * 数据
     */
    var data: Any? = null
    /**
     * 事件顺序ID
     */
    var event_index: Int = 0
    /**
     * 事件触发时间
     */
    var event_time: Long = 0
    /**
     * 事件
     */
    var event_type: String? = null
    /**
     * 日志种类
     */
    var log_type: String? = null
    /**
     * 重试次数
     */
    var retry_times: Int = 0
    /**
     * 追踪id
     */
    var trace_id: String? = null

    var header: ChicvUserAgentDataEntity = ChicvUserAgentDataEntity()

    /**
     * 初始化日志监控数据
     */
    fun init() {
        this.who = "app"
        this.app_id = "YOUR_APP_ID"
        this.header = STY_ChicvUserAgentDataManager.getHeader()
    }
}
