/*
 * ObjectBox-stored exposure trace record that keeps its payload as a serialized string.
 */
package com.dalrizo.commonbase.sty_logevent.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * With id left at 0, ObjectBox treats the object as new and assigns an id on put.
 */
@Entity()
data class ChicvTraceExposeData(
    @Id
    var id: Long = 0,
    var createTime: Long = 0,
    var traceType: String = "",
    var expose_key: String = "",
    var data: String = "",
    var isEffect : Boolean = false
)
