/*
 * Tracks adapter item holders by hash code and registers itself with the activity for automatic
 * release. On each notifyConvert call the holder is looked up in _map. A holder seen for the first
 * time is stored with Action.Show and its data. A holder already cached makes no change in either
 * branch.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_base.STY_BaseActivity
import com.dalrizo.commonbase.sty_extension.getWithResult
import com.dalrizo.commonbase.sty_listener.ActivityLifecycleListener
import com.dalrizo.commonbase.sty_listener.ChangeNotifier
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 检测在使用适配器组件 (RecyclerView/ViewPager 等) 时, 子项的移除和展现;
 * 首次绑定的 [BaseViewHolder] 会连同其持有的数据, 以展现状态存到缓存中.
 */
class AdapterMonitor(val activitySty: STY_BaseActivity) : ChangeNotifier<AdapterMonitor.Result>(), ActivityLifecycleListener {
    private val _map: MutableMap<Int, ItemData> = mutableMapOf()

    init {
        activitySty.setAutoRelease(this)
    }

    /**Holder 适配器内容绑定回调.*/
    fun notifyConvert(holder: BaseViewHolder, anyData: Any?) {
        val hashCode = holder.hashCode()
        _map.getWithResult(hashCode) { haveCache: Boolean, old: ItemData? ->
            if (haveCache) when (old!!.action) {
                AdapterMonitor.Action.Show -> {
                    // 上次是显示, 这次还是显示, 直接跳过.
                }
                AdapterMonitor.Action.Hide -> {
                }
            } else _map[hashCode] = ItemData(Action.Show, holder, anyData)

        }
    }

    //注解 - 内部类.
    /**子项状态.*/
    enum class Action(var timestamp: Long = STY_Tools.currentTimeMillis()) {
        /**
         * The timestamp default is evaluated once per constant when the enum is initialized, so
         * every ItemData holding Show shares that single mutable value.
         */
        Show,  //显示.
        Hide,  //移除.
    }

    /**子项数据类.*/
    data class ItemData(
        var action: Action,  //子项状态.
        val holder: BaseViewHolder,  //Holder 本身.
        val data: Any?,  //数据类.
    )

    /**回调结果 - 监听器.*/
    class Result
}
