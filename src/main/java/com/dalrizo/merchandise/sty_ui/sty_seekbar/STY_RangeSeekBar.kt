/*
 * Draws the track, the selected span and two thumbs, converting values to x positions with xOf and
 * back with valueOf. setRange, setProgress and dragging keep minValue <= leftValue <= rightValue
 * <= maxValue. The setters report to the listener with false and drags report with true. A gesture
 * picks its thumb into draggingLeft at ACTION_DOWN, moves it on every event and clears it at
 * ACTION_UP or ACTION_CANCEL.
 */
package com.dalrizo.merchandise.sty_ui.sty_seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import seekbar.RangeChangedListener
import java.text.DecimalFormat

/**
 * Two-thumb range slider of the price filter: a track from min to max with a left and a right thumb. Dragging
 * moves the nearer thumb; the listener hears each change. The state is kept in STY_SavedState.
 */
class STY_RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var minValue = 0f
    private var maxValue = 100f
    var leftValue = 0f
        private set
    var rightValue = 100f
        private set
    private var indicatorFormat = DecimalFormat("0")
    private var trackColor = Color.LTGRAY
    private var progressColor = Color.BLACK
    private var listener: RangeChangedListener? = null
    /**
     * Thumb of the current gesture. It is null between gestures, and moveThumb then does nothing.
     */
    private var draggingLeft: Boolean? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setRange(min: Float, max: Float) {
        minValue = min
        // A max not above min becomes min + 1, so xOf and valueOf never divide by a zero range;
        // for example, setRange(50, 50) gives 50..51.
        maxValue = if (max > min) max else min + 1f
        setProgress(leftValue, rightValue)
    }

    fun setProgress(left: Float, right: Float) {
        leftValue = left.coerceIn(minValue, maxValue)
        // Right is clamped upward from the new left, so a reversed pair collapses: setProgress(80,
        // 20) on 0..100 gives 80 and 80.
        rightValue = right.coerceIn(leftValue, maxValue)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, false)
    }

    fun setIndicatorTextDecimalFormat(format: String) {
        indicatorFormat = DecimalFormat(format)
    }

    fun setTrackColor(trackColor: Int, progressColor: Int) {
        this.trackColor = trackColor
        this.progressColor = progressColor
        invalidate()
    }

    fun setOnRangeChangedListener(listener: RangeChangedListener?) {
        this.listener = listener
    }

    private val thumbRadius get() = height / 3f
    /**
     * For example, with no padding, width 300 and height 60 (thumb radius 20) on 0..100, value 50
     * lands at 20 + 260 * 0.5 = 150. Both thumbs stay inside the view.
     */
    private fun xOf(value: Float) = paddingLeft + thumbRadius + (width - paddingLeft - paddingRight - 2 * thumbRadius) * (value - minValue) / (maxValue - minValue)
    private fun valueOf(x: Float): Float {
        val span = width - paddingLeft - paddingRight - 2 * thumbRadius
        // When there is no room for the track, as before layout, any x reads as minValue.
        if (span <= 0f) return minValue
        return (minValue + (x - paddingLeft - thumbRadius) / span * (maxValue - minValue)).coerceIn(minValue, maxValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        paint.strokeWidth = height / 10f
        paint.color = trackColor
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint)
        paint.color = progressColor
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint)
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, paint)
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val leftDistance = Math.abs(event.x - xOf(leftValue))
                val rightDistance = Math.abs(event.x - xOf(rightValue))
                // On a tie, as when both thumbs sit at one value, a touch at or left of them takes
                // the left thumb and a touch to the right takes the right thumb. This lets thumbs
                // that overlap be pulled apart.
                val isLeft = if (leftDistance != rightDistance) leftDistance < rightDistance else event.x <= xOf(leftValue)
                draggingLeft = isLeft
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTouch(this, isLeft)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveThumb(event.x)
                // Without a prior ACTION_DOWN, the stop is reported as the left thumb.
                listener?.onStopTouch(this, draggingLeft ?: true)
                draggingLeft = null
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val isLeft = draggingLeft ?: return
        val value = valueOf(x)
        // Each thumb stops at the other, so dragging the left thumb past the right one leaves both
        // at the same value.
        if (isLeft) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, true)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = STY_SavedState(super.onSaveInstanceState())
        // The thumbs are saved into the state's minValue and maxValue. The range itself is not
        // saved, and restored values are not clamped.
        state.minValue = leftValue
        state.maxValue = rightValue
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is STY_SavedState) {
            super.onRestoreInstanceState(state.superState)
            leftValue = state.minValue
            rightValue = state.maxValue
            invalidate()
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
