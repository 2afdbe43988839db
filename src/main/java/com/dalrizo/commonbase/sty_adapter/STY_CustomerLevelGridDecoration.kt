/*
 * Draws the borders beneath the cells on every pass over the RecyclerView's currently attached
 * children, so the lines follow the cells while scrolling.
 */
package com.dalrizo.commonbase.sty_adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * The customer-level table's cell borders: a 1 px line under and to the right of every cell of the grid.
 */
class STY_CustomerLevelGridDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.parseColor("#26000000"); strokeWidth = 1f }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            // No top or left line is drawn, so the grid's outer top and left edges stay open.
            c.drawLine(v.left.toFloat(), v.bottom.toFloat(), v.right.toFloat(), v.bottom.toFloat(), paint)
            c.drawLine(v.right.toFloat(), v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat(), paint)
        }
    }
}
