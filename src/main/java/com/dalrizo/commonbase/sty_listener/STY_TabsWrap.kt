/*
 * Tracks which tab in a list is selected and tells listeners about each change with a Result
 * holding the previous index, the new index, optional extra data and the tabs. The indices change
 * at once, but the notification waits for a delay of 50 passed to the scope's delayedWithMain.
 */
package com.dalrizo.commonbase.sty_listener

import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

class STY_TabsWrap<T>(
    tabList: List<T> = mutableListOf(),
    initialIndex: Int? = null
) : ChangeNotifier<STY_TabsWrap.Result<T>>() {
    private val scope = STY_MyCoroutineScope()
    var tabs: List<T> = tabList
        private set
    var lastIndex = -1
        private set
    var curIndex = -1
        private set

    init {
        setTabs(tabList, initialIndex)
    }

    fun selectIndex(index: Int, extData: Any? = null): Boolean {
        if (index < 0 || index >= tabs.size) return false
        lastIndex = curIndex
        curIndex = index
        // The lambda reads lastIndex and curIndex when it runs, so selecting 1 and then 2 within
        // the delay reports (1, 2) twice.
        scope.delayedWithMain(50) {
            notifyListeners(Result(lastIndex, curIndex, extData, tabs))
        }
        return true
    }

    fun setTabs(tabList: List<T>, initialIndex: Int? = null) {
        tabs = tabList
        if (tabList.isNotEmpty()) {
            if (initialIndex != null) {
                // The result of this range check is not used; selectIndex rejects out-of-range indices itself
                (0 until tabs.size).contains(initialIndex)
                selectIndex(initialIndex)
            } else {
                selectIndex(0)
            }
        } else {
            // An empty list resets both indices to -1 and sends no notification.
            lastIndex = -1
            curIndex = -1
        }
    }

    // 用于接收切换事件的对象
    data class Result<T>(val lastIndex: Int, val curIndex: Int, val extData: Any? = null, val tabs:
    List<T>) {
        // 获取当前tab
        fun getCurTab(): T? = tabs?.getOrNull(curIndex)

        // 获取其它tab
        fun getOtherTabs(): MutableList<T> {
            // Example: tabs [a, b, c] with curIndex 1 gives [a, c].
            val others = mutableListOf<T>()
            tabs?.forEachIndexed { index, t ->
                if (index != curIndex) others.add(tabs[index])
            }
            return others
        }
    }
}
