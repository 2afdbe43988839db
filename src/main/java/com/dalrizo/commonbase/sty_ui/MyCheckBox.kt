/*
 * Draws a toggle as two stacked, full-size image views, one shown when checked and one when
 * unchecked, and flips between them on touch. init reads both icon resources and the starting
 * checked value from the sty_commonbase_MyCheckBox styleable. It then builds a centered inner
 * RelativeLayout that holds both icons. The isChecked setter is the one place that switches icon
 * visibility, and the inner layout's touch listener toggles it on each ACTION_DOWN while
 * viewIsClickable is false.
 */
package com.dalrizo.commonbase.sty_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag

class MyCheckBox @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * A missing attribute gives the default id 0 (no background) rather than null. So whenever context is
     * non-null, both icon views below are created.
     */
    private var selectedIconRes: Int? = null
    private var unselectedIconRes: Int? = null
    private var selectedIcon: ImageView? = null
    private var unselectedIcon: ImageView? = null

    /**
     * The only source of truth for the checked state; the two icons only mirror it.
     * Null-safe on the icons, so it can be set before they are created. Exactly one icon is
     * visible once both exist.
     */
    var isChecked = false
        set(isChecked) {
            field = isChecked
            selectedIcon?.setVisibilityFlag(isChecked == true)
            unselectedIcon?.setVisibilityFlag(isChecked == false)
        }

    /**
     * While true, touches no longer toggle isChecked; the state can then change only when code
     * sets isChecked.
     */
    var viewIsClickable = false


    init {
        init(context, attrs)
    }

    @SuppressLint("ResourceType")
    fun init(context: Context?, attrs: AttributeSet?) {
        // With a null context no attributes are read, both resource ids stay null and no icon
        // views are made, so toggling then changes only the field.
        if (context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.sty_commonbase_MyCheckBox)
            if (typedArray != null) {
                selectedIconRes = typedArray.getResourceId(R.styleable.sty_commonbase_MyCheckBox_sty_commonbase_selectedIconSrc, 0)
                unselectedIconRes = typedArray.getResourceId(R.styleable.sty_commonbase_MyCheckBox_sty_commonbase_unSelectedIconSrc, 0)
                // The setter runs here while both icons are still null, so only the field changes;
                // each icon takes this value when it is created below.
                isChecked = typedArray.getBoolean(R.styleable.sty_commonbase_MyCheckBox_sty_commonbase_checked, false)
            }
        }

        this.gravity = Gravity.CENTER
        val relativeLayoutContent = RelativeLayout(context)
        relativeLayoutContent.gravity = Gravity.CENTER
        // The inner layout fills the checkbox, so a touch anywhere on it reaches the listener set
        // below.
        relativeLayoutContent.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.addView(relativeLayoutContent)

        selectedIconRes?.let {
            selectedIcon = ImageView(context)
            selectedIcon?.setBackgroundResource(it)
            selectedIcon?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            selectedIcon?.setVisibilityFlag(isChecked)
            // Both icons share one parent and one size and overlap, so visibility alone decides
            // which one shows.
            relativeLayoutContent.addView(selectedIcon)
        }
        unselectedIconRes?.let {
            unselectedIcon = ImageView(context)
            unselectedIcon?.setBackgroundResource(it)
            unselectedIcon?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            unselectedIcon?.setVisibilityFlag(!isChecked)
            relativeLayoutContent.addView(unselectedIcon)
        }

        //为 RelativeLayout 设置 OnTouchListener 监听器，实现自定义的触摸逻辑。
        relativeLayoutContent.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The toggle happens on press, before release, so a press that is then dragged
                    // off the view still flips the state.
                    if (!this.viewIsClickable) this.isChecked = !this.isChecked
                }
            }
            // Returning false leaves the event unconsumed, so other touch handling still sees the
            // press; the toggle relies only on ACTION_DOWN.
            false
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
