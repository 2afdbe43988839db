/*
 * A swipe refresh layout that decides, for each gesture, whether its parent may take over the
 * touch. A horizontal parent can then get sideways swipes, while vertical drags stay with the
 * refresh. On down it blocks the parent, and each move compares distance from the down point. Once
 * a vertical move is seen, isDragging stays set and the parent stays blocked until up or cancel.
 * Every event is still passed to super.
 */
package com.dalrizo.commonbase.sty_commonView.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class STY_MySwipeRefreshLayout : STY_SwipeRefreshLayout {
    private var downX = 0
    private var isDragging = false
    private var downY = 0
    constructor(context: Context, attes: AttributeSet) : super(context, attes)
    constructor(context: Context) : super(context)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Example: down at (100,100), move to (130,110) gives 30 against 10, so the move
                // counts as horizontal; equal distances count as vertical.
                if (abs(moveX - downX) > abs(moveY - downY)) { // 横向滑动
                    // After a vertical move has set isDragging, later sideways moves in the same
                    // gesture no longer free the parent.
                    if (!isDragging) { // 还未进入下拉刷新状态，允许横向滑动时父控件拦截事件，这样viewPager就能相应横向滑动事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else { // 竖直滑动
                    isDragging = true // 竖直滑动，进入下拉刷新状态
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }
        // This layout's own refresh handling gets every event, whatever the parent was allowed.
        return super.dispatchTouchEvent(ev)
    }
}
