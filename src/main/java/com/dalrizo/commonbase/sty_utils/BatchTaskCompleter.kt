package com.dalrizo.commonbase.sty_utils

import androidx.annotation.IntRange

/**
 * 批量任务的完成器.
 * 当有一个任务失败时, 直接回调; 当所有任务完成时, 回调.
 * 均以 mark 标记, 之后使用 go() 开启完成器让其他类持有观察任务状态并结算完成状态.
 *
 * @property onFinished (Boolean)->Unit 当所有任务结束时回调. 参数表示所有任务是否成功.
 * @param len IntRange 待处理任务数 [len: 2-∞].
 */
class BatchTaskCompleter(@IntRange(from=2) private val len: Int) {
    //注解 - 公共.
    /**当所有任务结束时回调.*/
    var onFinished: ((pass: Boolean) -> Unit)? = null
    //注解 - 私有.
    /**待处理任务数.*/
    private val _taskList: List<Marker> = MutableList(len) { Marker() }

    //初始化 - 相关.
    init {
        for (index in _taskList.indices) {
            _taskList[index].also {
                // Every assignment reports. False calls onFinished(false) at once, each time. True
                // calls onFinished(true) only when no marker is still false; with len 3 and no
                // false, the third true ends it.
                it.backCall = { item ->
                    if (!item.mark) onFinished?.invoke(false)
                    else {
                        // 如果没有待处理任务件数, 则回调.
                        _taskList.filter { t -> !t.mark }
                            .isEmpty()
                            .let { r ->
                                if (r) onFinished?.invoke(true)
                            }
                    }
                }
            }
        }
    }

    //注解 - 公共.
    /**
     * 开启完成器.
     *
     * @param jobScope STY_MyCoroutineScope 协程创建器. 传入时在 IO 线程中执行.
     * @param backCall Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] Marker, Unit> 传递所有任务.
     * */
    fun go(
        jobScope: STY_MyCoroutineScope? = null,
        backCall: (index: Int, task: Marker) -> Unit
    ) {
        val func: () -> Unit = {
            for ((index, item) in _taskList.withIndex()) {
                backCall(index, item)
                // Counts dispatches by go(), after backCall returns; two go() calls give 2.
                item.hasNotify++
            }
        }
        if (jobScope != null) {
            // Per the doc of go, this runs in the IO thread, so mark setters and onFinished may
            // fire there.
            jobScope.runWithIO { func() }
        } else func()
    }

    //注解 - 内部类.
    /**任务结点.*/
    inner class Marker {
        /**任务结果.*/
        var mark: Boolean = false
            set(value) {
                // The field is set first, so the completer's filter sees the new value.
                field = value
                backCall?.let { call -> call(this) }
            }
        /**当任务结果赋值后会触发该回调. BatchTaskCompleter 会使用该回调通知 [onFinished].*/
        var backCall: ((Marker) -> Unit)? = null
        /**该任务被触发了多少次.*/
        var hasNotify = 0
    }
}
