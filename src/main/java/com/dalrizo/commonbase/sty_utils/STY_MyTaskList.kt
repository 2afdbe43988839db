/*
 * Keeps a global in-memory list of callbacks grouped by screen type. add appends a task; takeTask
 * returns all tasks of one type in insertion order and by default removes them. A task's go runs
 * its callback on the main thread inside tryCatch.
 */
package com.dalrizo.commonbase.sty_utils

/** 界面生命周期的任务表*/
object STY_MyTaskList {
    /** 任务表*/
    private val _list: MutableList<MyTask> = mutableListOf()

    /** 获取事件*/
    fun takeTask(taskType: Type, isRemove: Boolean = true): List<MyTask> {
        val list = _list.filter { it.eventType== taskType }
        if (isRemove) {
            // removeAll uses equals; MyTask does not override it, so only these same instances are
            // removed.
            _list.removeAll(list)
        }
        return list
    }
    /*** 添加任务*/
    fun add(task: MyTask) {
        _list.add(task)
    }

    class MyTask(val eventType: Type, private val callBack: (() -> Unit)? = null) {
        /** 执行事件
         */
        fun go() {
            STY_MyCoroutineScope().runWithMain {
                STY_Tools.tryCatch {
                    callBack?.invoke()
                }
            }
        }
    }

    enum class Type {
        MainActivity
    }
}
