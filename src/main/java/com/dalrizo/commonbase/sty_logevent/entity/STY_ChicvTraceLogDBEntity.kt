/*
 * ObjectBox entity storing one serialized trace log entry.
 */
package com.dalrizo.commonbase.sty_logevent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * create_at and db_key each call currentTimeMillis separately, so their millisecond values can
 * differ slightly.
 */
@Entity()
data class STY_ChicvTraceLogDBEntity(
    @Id
    var id: Long = 0,
    var create_at: Long = System.currentTimeMillis(),
    var db_key: String = "trace_log_${System.currentTimeMillis()}",
    var data: String = ""
)
