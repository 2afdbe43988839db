/*
 * Draws an STY_AdParsingView clipped to a rounded rectangle whose four corners can each have their
 * own radius. readAttributes takes a general radius and four corner radii from XML, and any corner
 * left at the default of 0 falls back to the general radius. On each draw, onDraw builds a closed
 * path of straight edges and quadratic corner curves. It clips the canvas to this path before the
 * parent draws, but only when the view is large enough for the radii. reloadAttributes re-reads
 * the stored attribute set and overwrites any radii changed in code.
 */
package com.dalrizo.commonbase.sty_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import com.dalrizo.commonbase.R
import kotlin.math.max

/**
 * Description:
 * 达到圆角效果
 * 1.实现原理就是通过重写onDraw()方法
 * 2.用Path裁剪画布，达到画布裁剪后的形状效果
 */
class STY_RadiusImageView(context: Context, attributeSet: AttributeSet?, defStyle: Int)
    : STY_AdParsingView(context, attributeSet, defStyle)
{

    /**
     * The secondary constructor passes 0 as defStyle.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : this(context, attributeSet, 0)

    // 默认圆角大小
    private var defaultRadius = 0

    // 上一次view的宽度
    private var lastWidth = 0
    // 上一次view的高度
    private var lastHeight = 0

    // 圆角大小
    var cornerRadius = 0
    // 左上角圆角半径
    var topLeftRadius = 0
    // 右上角圆角半径
    var topRightRadius = 0
    // 右下角圆角半径
    var bottomRightRadius = 0
    // 左下角圆角半径
    var bottomLeftRadius = 0
    /**
     * The attribute set is kept so that reloadAttributes can read it again later.
     */
    private var attributeSet: AttributeSet?
    init {
        this.attributeSet = attributeSet
        readAttributes(context, attributeSet)
    }

    // 解析圆角大小和位置
    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.sty_commonbase_RoundCornerImageView)
        cornerRadius = array.getDimensionPixelOffset(
            R.styleable.sty_commonbase_RoundCornerImageView_sty_commonbase_radius,
            defaultRadius
        )
        topLeftRadius = array.getDimensionPixelOffset(
            R.styleable.sty_commonbase_RoundCornerImageView_sty_commonbase_left_top_radius,
            defaultRadius
        )
        topRightRadius = array.getDimensionPixelOffset(
            R.styleable.sty_commonbase_RoundCornerImageView_sty_commonbase_right_top_radius,
            defaultRadius
        )
        bottomRightRadius = array.getDimensionPixelOffset(
            R.styleable.sty_commonbase_RoundCornerImageView_sty_commonbase_right_bottom_radius,
            defaultRadius
        )
        bottomLeftRadius = array.getDimensionPixelOffset(
            R.styleable.sty_commonbase_RoundCornerImageView_sty_commonbase_left_bottom_radius,
            defaultRadius
        )

        // 未单独设置的角统一使用radius属性
        if (defaultRadius == topLeftRadius) {
            // For example, with radius=12 and left_top set to 0, left_top equals the default and
            // becomes 12, so a corner cannot stay at 0 while radius is nonzero.
            topLeftRadius = cornerRadius
        }
        if (defaultRadius == topRightRadius) {
            topRightRadius = cornerRadius
        }
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = cornerRadius
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = cornerRadius
        }

        // The TypedArray is recycled only after every value has been read from it.
        array.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        // For example, topLeft=10, bottomLeft=20, topRight=30 and bottomRight=0 give
        // realWidth=20+30=50 and realHeight=max(10,30)+max(20,0)=50. The clip then applies only
        // when width is at least 50 and height is over 50.
        val realWidth = max(topLeftRadius, bottomLeftRadius) + max(
            topRightRadius, bottomRightRadius
        )
        val realHeight = max(topLeftRadius, topRightRadius) + max(
            bottomLeftRadius, bottomRightRadius
        )
        //长宽判断，目的是
        //裁切圆角的话，view的大小要大于圆角的大小
        if (width >= realWidth && height > realHeight) {
            // The path runs clockwise from the end of the top-left curve. Each corner is a
            // quadratic curve whose control point is the view's actual corner, which bends the
            // edge inward by that corner's radius.
            val path = Path()
            // 左上角
            path.moveTo(topLeftRadius.toFloat(), 0f)
            // 上面直线
            path.lineTo((width.toFloat() - topRightRadius), 0f)
            // 右上角
            path.quadTo(width.toFloat(), 0f, width.toFloat(), topRightRadius.toFloat())
            // 右边直线
            path.lineTo(width.toFloat(), (height.toFloat() - bottomRightRadius))
            // 右下角
            path.quadTo(
                width.toFloat(), height.toFloat(), (width.toFloat() - bottomRightRadius),
                (height.toFloat())
            )
            // 下边直线
            path.lineTo(bottomLeftRadius.toFloat(), height.toFloat())
            // 左下角
            path.quadTo(
                0f, height.toFloat(), 0f, (height.toFloat() - bottomLeftRadius)
            )
            // 左边直线
            path.lineTo(0f, topLeftRadius.toFloat())
            // 左上角
            path.quadTo(0f, 0f, topLeftRadius.toFloat(), 0f)
            // Clipping happens before super.onDraw, so the parent's drawing is limited to the
            // rounded shape. Views too small for the radii are drawn unclipped.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Records the size after every layout pass.
        lastWidth = width
        lastHeight = height
    }

    /**
     * Resets all five radii to the XML values, discarding any values assigned to the public
     * fields. It does not request a redraw itself.
     */
    fun reloadAttributes() {
        readAttributes(context, attributeSet)
    }

}
