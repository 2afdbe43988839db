/*
 * Lists children, looks up tags and runs a recursive filtered search over a view tree.
 */
package com.dalrizo.commonbase.sty_extension

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildViews(): List<View> {
    val list = mutableListOf<View>()
    // Indices with no child give null and are skipped.
    for (i in 0..childCount) {
        getChildAt(i)?.let { list.add(it) }
    }
    return list
}

fun ViewGroup.containsTag(tag: Any): Boolean {
    return try {
        findViewWithTag<View>(tag) != null
    } catch (e: Exception) {
        e.toString().logWtf()
        false
    }
}

/**
 * A matching child is added without searching inside it, and a non-matching ViewGroup is searched
 * recursively, so results come in depth-first order.
 */
fun <T : View> ViewGroup.findViewsByFilter(filter: (view: View) -> Boolean): List<T> {
    val list = mutableListOf<T>()
    for (child in getChildViews()) {
        if (filter(child)) {
            // The cast is unchecked; the caller must pick T to fit what the filter accepts.
            list.add(child as T)
        } else if (child is ViewGroup) {
            list.addAll(child.findViewsByFilter(filter))
        }
    }
    return list
}

fun ViewGroup.hasChildren(): Boolean {
    return childCount > 0
}
