/*
 * Lays out a grid of cells, each inflated from the viewChildTemplateId layout, inside this
 * LinearLayout. setGridSize stores the row and column counts, then calls updateLayout.
 * updateLayout detaches the cached cells, trims or extends the childViews cache to rows × columns,
 * and groups the cells into line containers. These are columns when the orientation is HORIZONTAL
 * and rows otherwise. After that, it calls onConvert for every cell on the main thread. The
 * template id must be set before any cell is created, because createChildLayout dereferences it
 * with !!. Changing the template clears the cache, so every cell is inflated again.
 */
package com.dalrizo.commonbase.sty_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

/**
 *
 * 【方法说明】
 * 通过调用`setGridSize(rowCount: Int, columnCount: Int)`方法，可改变布局行列数
 * 当修改布局行列数时，如当前（行×列）总数大于之前（行×列）总数，已有的子View将会复用，并补充新的子View。
 * 如当前（行×列）总数小于之前（行×列）总数，则会舍弃布局尾部多余的View。
 *
 */

class STY_GridManagement(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    @LayoutRes
    var viewChildTemplateId: Int? = null
        set(value) {
            // Assigning the same id does nothing. A new id throws away all cached cells so that
            // they are re-inflated from the new template.
            if (field != value) {
                field = value
                removeAllViews()
                childViews.clear()
                updateLayout()
            }
        }
    private var rowCount = 0
    private var columnCount = 0
    private val childViews = arrayListOf<LinearLayout>()

    /**
     * @param index     位置
     */
    var onConvert: ((index: Int, view: LinearLayout)->Unit)? = null

    /**
     * Any orientation other than VERTICAL or HORIZONTAL is treated as VERTICAL.
     */
    private val curOrientation: Int
        get() = if (orientation == VERTICAL || orientation == HORIZONTAL)
            orientation
        else
            VERTICAL

    init {
        parseAttributes(context, attrs)
    }

    /**
     * Each cell is a centered wrapper with weight 1, laid out across the grid's orientation, that
     * holds one inflated template. The !! throws when viewChildTemplateId is null.
     */
    fun createChildLayout(): LinearLayout {
        when (curOrientation) {
            HORIZONTAL -> {
                return LinearLayout(context).apply {
                    this.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                    ).apply {
                        weight = 1f
                    }
                    this.orientation = VERTICAL
                    this.gravity = Gravity.CENTER
                    addView(inflate(context, viewChildTemplateId!!, null))
                }
            }
            VERTICAL -> {
                return LinearLayout(context).apply {
                    this.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        weight = 1f
                    }
                    this.orientation = HORIZONTAL
                    this.gravity = Gravity.CENTER
                    addView(inflate(context, viewChildTemplateId!!, null))
                }
            }
            else -> {
                return LinearLayout(context)
                    .apply {
                        addView(inflate(this@STY_GridManagement.context, viewChildTemplateId!!, null))
                    }
            }
        }
    }

    @SuppressLint("ResourceType")
    fun parseAttributes(context: Context?, attrs: AttributeSet?) {

    }

    fun getChildCounts(): Int {
        // For example, 3 rows × 4 columns gives 12 cells. If either count is 0, the result is 0.
        return rowCount * columnCount
    }

    fun setGridSize(@IntRange(from = 0) rowCount: Int, @IntRange(from = 0) columnCount: Int) {
        if (this.rowCount != rowCount || this.columnCount != columnCount) {
            this.rowCount = rowCount
            this.columnCount = columnCount
        }
        // updateLayout runs even when the size is unchanged, so a repeated call re-groups the
        // cells and calls onConvert again.
        updateLayout()
    }

    fun updateLayout() {
        // Each cached cell is still a child of a line container from the previous pass. A View can
        // have only one parent, so it must be detached before it is added to a new container.
        childViews.forEach { (it.parent as LinearLayout).removeView(it) }
        removeAllViews()
        kotlin.run {
            val len = getChildCounts()
            if (len < childViews.size) {
                // The first len cells are kept. For example, with 12 cached cells and a 2×3 grid,
                // cells 6 to 11 are dropped.
                childViews.removeAll(childViews.subList(len, childViews.size)) // 移除多余的视图
            } else if (len > childViews.size) {
                // For example, with 6 cached cells and a 3×3 grid, 3 new cells are appended and
                // the existing 6 are reused.
                var change = len - childViews.size
                while (change-- > 0) {
                    childViews.add(createChildLayout()) // 添加缺少的视图
                }
            }
        }

        when (curOrientation) {
            HORIZONTAL -> {
                // Column i takes cells i*rowCount up to (i+1)*rowCount, so the cells run down each
                // column. With 3 rows, column 1 holds indices 3, 4 and 5.
                val orientationList = Array(columnCount) {
                    val i = it
                    LinearLayout(context).apply {
                        this.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.MATCH_PARENT
                        )
                        this.orientation = VERTICAL
                        childViews
                            .subList(i * rowCount, i.inc() * rowCount)
                            .forEach { this.addView(it) }
                    }
                }
                orientationList.forEach { this.addView(it) }
            }
            VERTICAL -> {
                // Row i takes cells i*columnCount up to (i+1)*columnCount, which gives row-major
                // order. With 4 columns, row 2 holds indices 8 to 11.
                val orientationList = Array(rowCount) {
                    val i = it
                    LinearLayout(context).apply {
                        this.layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        this.orientation = HORIZONTAL
                        childViews
                            .subList(i * columnCount, i.inc() * columnCount)
                            .forEach { this.addView(it) }
                    }
                }
                orientationList.forEach { this.addView(it) }
            }
            else -> {

            }
        }

        // onConvert is read when this block runs, and it receives each cell's index in childViews
        // order, which matches the grouping above. A new scope is created on every call.
        STY_MyCoroutineScope().runWithMain {
            onConvert?.run {
                childViews.forEachIndexed { index, view ->
                    this@run.invoke(index, view)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
