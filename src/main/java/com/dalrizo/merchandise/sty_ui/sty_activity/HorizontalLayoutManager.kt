package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that always allows horizontal scrolling
 */
class HorizontalLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Reports horizontal scrolling while the orientation stays at LinearLayoutManager's vertical
     * default.
     */
    override fun canScrollHorizontally(): Boolean = true
}
