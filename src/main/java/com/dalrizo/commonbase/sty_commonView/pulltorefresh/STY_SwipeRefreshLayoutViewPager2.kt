/*
 * A refresh layout that stops intercepting a gesture as soon as a move goes more sideways than
 * down, so a horizontal pager child keeps the swipe. hasIntercepted marks a gesture that has been
 * handed off, and it is cleared on down, up and cancel.
 */
package com.dalrizo.commonbase.sty_commonView.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 修复 Viewpager2 嵌套刷新
 *  */
class STY_SwipeRefreshLayoutViewPager2 : STY_SwipeRefreshLayout {

    constructor(context: Context, attes: AttributeSet) : super(context, attes)
    constructor(context: Context) : super(context)

    private var downY = 0f
    private var downX = 0f
    private var hasIntercepted = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                hasIntercepted = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, the rest of the gesture's moves return false and skip super.
                if (hasIntercepted){
                    return false
                }
                val xDiff = Math.abs(ev.x - downX)
                val yDiff = Math.abs(ev.y - downY)
                // Example: down at (50,200), move to (80,210) gives xDiff 30 against yDiff 10, so
                // the gesture is handed off; on a tie, super decides.
                if (xDiff > yDiff) {
                    hasIntercepted = true
                    return false
                }
            }
            MotionEvent.ACTION_UP -> hasIntercepted = false
            MotionEvent.ACTION_CANCEL -> hasIntercepted = false
        }
        // Down, up, cancel and mostly vertical moves still reach super, which can start the
        // refresh drag.
        return super.onInterceptTouchEvent(ev)
    }
}
