/*
 * Shows several typed sections in one list, each section keeping its own items under an index from
 * 0 to length-1. Every change to a section rebuilds the flat list by concatenating all sections in
 * map order and passing it to setList. Every row uses the same layout. convert sets the visibility
 * flag of each child of the root LinearLayout from whether its tag equals the item's index, then
 * hands the index, layout and data to the caller's convert function.
 */
package com.dalrizo.commonbase.sty_utils

import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.LinearLayout
import androidx.annotation.IntRange
import ig.ViewConvertFunction
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.getChildViews
import com.dalrizo.commonbase.sty_extension.getWithResult
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 多种布局数据适配器*/
class STY_MultiTypeAdapter(@IntRange(from = 2) val length: Int, val convert: ViewConvertFunction<Int, LinearLayout, Any?, Unit>) : BaseQuickAdapter<STY_MultiTypeAdapter.ItemData, BaseViewHolder>(R.layout.sty_commonbase_view_empty, null),
    LoadMoreModule {
    /**
     * mutableMapOf keeps insertion order, so section 0 is always listed before section 1, and so
     * on.
     */
    private val _map = mutableMapOf<Int, MutableList<ItemData>>()

    inner class ItemData(var indexTag: Int, var data: Any? = null) {}

    init {
        // For example, length 3 creates empty sections 0, 1 and 2.
        for (i in 0..<length) {
            _map.put(i, mutableListOf())
        }
    }

    private fun updateList() {
        val list = mutableListOf<ItemData>()
        _map.forEach { list.addAll(it.value) }
        setList(list)
    }

    /**
     * isSuccess only becomes true when the lookup reports a found, non-null section; otherwise
     * nothing changes and false is returned.
     */
    fun addListWithType(indexTag: Int, list: List<Any?>): Boolean {
        var isSuccess = false
        _map.getWithResult(indexTag) { found, data ->
            if (found && data != null) {
                data.addAll(list.map { ItemData(indexTag, it) })
                // Each change rebuilds and resets the whole list, so adding to section 1 also
                // re-sets the rows of every other section.
                updateList()
                isSuccess = true
            }
        }
        return isSuccess
    }

    fun setListWithType(indexTag: Int, list: List<Any?>): Boolean {
        var isSuccess = false
        _map.getWithResult(indexTag) { found, data ->
            if (found && data != null) {
                data.clear()
                data.addAll(list.map { ItemData(indexTag, it) })
                updateList()
                isSuccess = true
            }
        }
        return isSuccess
    }

    fun clearWithType(type: Int) {
        _map.getWithResult(type) { found, data ->
            if (found && data != null) {
                data.clear()
                updateList()
            }
        }
    }

    /**
     * An unknown type gives 0.
     */
    fun sizeWithType(type: Int): Int {
        var size = 0
        _map.getWithResult(type) { found, data ->
            if (found && data != null) {
                size = data.size
            }
        }
        return size
    }

    override fun convert(holder: BaseViewHolder, item: ItemData) {
        val vGroup: LinearLayout = holder.getView(R.id.sty_commonbase_linearLayout_root)
        vGroup.getChildViews().forEach {
            // Tags are compared to the Int index with equals, so a child's tag must be an Int; a
            // String tag "0" never matches index 0.
            it.setVisibilityFlag((it.tag == item.indexTag).trueOrNull())
        }
        convert.invoke(item.indexTag, vGroup, item.data)
    }
}
