/*
 * Lets a plain LinearLayout show a short list without a RecyclerView. The setters only store
 * callbacks, and setListData reads them each time, so they must be set before it is called; an
 * unset callback is skipped.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

/**
 * Fills a LinearLayout (container) with one row (listItemLayout) per item: setListData calls
 * onStart, replaces the container's rows, handing each new row to onConvert(index, row, item)
 * before it is added, then calls onEnd.
 */
class STY_LinearLayoutAdapter(
    private val activity: Context,
    private val container: LinearLayout,
    @LayoutRes private val listItemLayout: Int
) {
    private var onStart: (() -> Unit)? = null
    private var onEnd: (() -> Unit)? = null
    private var onConvert: ((index: Int, view: View?, item: Any?) -> Unit)? = null

    fun setOnStart(onStart: () -> Unit) {
        this.onStart = onStart
    }

    fun setOnEnd(onEnd: () -> Unit) {
        this.onEnd = onEnd
    }

    fun setOnConvert(onConvert: (index: Int, view: View?, item: Any?) -> Unit) {
        this.onConvert = onConvert
    }

    fun setListData(data: List<Any?>) {
        onStart?.invoke()
        // Every call rebuilds from scratch, and an empty list leaves the container empty.
        container.removeAllViews()
        data.forEachIndexed { index, item ->
            val row = LayoutInflater.from(activity).inflate(listItemLayout, container, false)
            onConvert?.invoke(index, row, item)
            container.addView(row)
        }
        onEnd?.invoke()
    }
}
