/*
 * Keeps an ordered list of callbacks and passes each published value to every one of them in the
 * order they were added. Adding the same function reference twice has no effect, and a callback
 * that throws is logged and skipped.
 */
package com.dalrizo.commonbase.sty_listener

import com.dalrizo.commonbase.sty_extension.logWarnTagged

open class ChangeNotifier<T> : ListenerRegistry<T> {
    // 监听器列表
    private var _listeners: ArrayList<((T) -> Unit)> = ArrayList()

    // 添加监听器
    override fun addListener(listener: ((T) -> Unit)) {
        // Duplicates are found by equals, so two separately created lambdas with the same body are
        // both added.
        if (!_listeners.contains(listener)) {
            _listeners.add(listener)
        }
    }

    // 通知changed事件发生
    fun notifyListeners(o: T) {
        for (listener in _listeners) {
            try {
                // Catching Throwable stops one failing listener from blocking the rest; the error
                // is only logged.
                listener.invoke(o)
            } catch (e: Throwable) {
                "$e".logWarnTagged("STY_ChangeNotifier notifyListeners")
            }
        }
    }

    // 移除监听器
    override fun removeListener(listener: ((T) -> Unit)) {
        if (_listeners.contains(listener)) {
            _listeners.remove(listener)
        }
    }

    val size: Int
        // 获取监听器数量
        get() = _listeners.size

    fun hasListeners(): Boolean {
        return _listeners.isNotEmpty()
    }


    // 移除所有监听器
    fun removeAllListener() {
        _listeners.clear()
    }
}
