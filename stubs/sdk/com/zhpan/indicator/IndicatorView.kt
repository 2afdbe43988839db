// Stand-in for the zhpan indicator's IndicatorView (io.github.zhpanvip indicator, not served): draws one dot a page of the
// ViewPager2 it is set up with, the current one in the checked colour; slide modes and styles are kept, not animated.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.indicator.IndicatorMath
import app.ui.indicator.options.IndicatorOptions

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val options = IndicatorOptions()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = 0
    private var checkedColor = 0
    var slideMode = 0
        private set
    var indicatorStyle = 0
        private set
    var pageSize = 0
        private set
    var currentPosition = 0
        private set

    fun setSliderColor(normalColor: Int, checkedColor: Int) = apply { this.normalColor = normalColor; this.checkedColor = checkedColor }
    fun setSliderWidth(width: Float) = apply { options.sliderWidth = width }
    fun setSliderGap(gap: Float) = apply { options.sliderGap = gap }
    fun setSlideMode(mode: Int) = apply { slideMode = mode }
    fun setIndicatorStyle(style: Int) = apply { indicatorStyle = style }

    fun setupWithViewPager(pager: ViewPager2) {
        pageSize = pager.adapter?.itemCount ?: 0
        currentPosition = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Follows page selection only; the library also follows onPageScrolled to slide the
            // indicator during a swipe.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = options.sliderWidth * pageSize + options.sliderGap * (pageSize - 1).coerceAtLeast(0)
        setMeasuredDimension(w.toInt(), options.sliderWidth.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageSize) {
            // Draws a circle for every indicatorStyle; the library draws dashes or rounded
            // rectangles for its DASH and ROUND_RECT styles.
            paint.color = if (i == currentPosition) checkedColor else normalColor
            val cx = IndicatorMath.computeIndicatorX(options, options.sliderWidth, i)
            canvas.drawCircle(cx, options.sliderWidth / 2, IndicatorMath.computeRadius(options.sliderWidth), paint)
        }
    }
}
