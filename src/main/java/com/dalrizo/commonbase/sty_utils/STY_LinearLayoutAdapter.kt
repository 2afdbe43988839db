package com.dalrizo.commonbase.sty_utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

/**
 * Fills a LinearLayout with one row (layoutRes, inflated with context) per item: setListData calls
 * onStart, replaces the layout's rows, handing each new row to onConvert(index, row, item) before
 * it is added, then calls onEnd.
 */
class STY_LinearLayoutAdapter(
    private val context: Context,
    private val layout: LinearLayout,
    @LayoutRes private val layoutRes: Int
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

    fun setListData(list: List<Any?>) {
        onStart?.invoke()
        layout.removeAllViews()
        list.forEachIndexed { index, item ->
            val row = LayoutInflater.from(context).inflate(layoutRes, layout, false)
            onConvert?.invoke(index, row, item)
            layout.addView(row)
        }
        onEnd?.invoke()
    }
}
