/*
 * Shows one star icon that can be hollow, half or full, and reports which half was tapped. An
 * ImageView fills the layout and shows the drawable that status picks. Over it lies a horizontal
 * row of two equal halves, and each half forwards its click to onClickListener: true for the left
 * half, false for the right. Setting status swaps the image at once.
 */
package com.dalrizo.commonbase.sty_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes

import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * 星星标记.
 *
 * @property status [Status] 使用该属性更改星星图标样式.
 * @property onClickListener `(Boolean)->Unit` 点击回调.
 */
class STY_StarMark : RelativeLayout {
    //注解 - 公共.
    /**点击回调.*/
    var onClickListener: ((isLeft: Boolean) -> Unit)? = null
    /**星星图标样式.*/
    var status: Status = Status.Half
        set(value) {
            field = value
            // The drawable id is computed again on every set, so Half follows whatever
            // STY_Tools.isNeedFlip() returns at that moment.
            _viewIcon.setImageResource(value.iconProvider())
        }

    //注解 - 私有.
    private lateinit var _viewIcon: ImageView  //星星主体.
    /**星星图标样式.*/
    enum class Status(@DrawableRes val iconProvider: () -> Int) {
        Hollow({ R.mipmap.sty_commonbase_icon_star_hollow }),  //空心.
        Half({
            // STY_Tools.isNeedFlip() is checked on every call of the provider, not once when the
            // enum is built.
            if (!STY_Tools.isNeedFlip()) R.mipmap.sty_commonbase_icon_star_half  //半实心.
            else R.mipmap.sty_commonbase_icon_star_half_turn  //半实心(镜像翻转).
        }),
        Full({ R.mipmap.sty_commonbase_icon_star }),  //实心.
        ;
    }

    //初始化 - 相关.
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context, attrs)
    }

    /**初始化组件.*/
    @SuppressLint("ResourceType")
    private fun initViews(context: Context?, attrs: AttributeSet?) {
        //初始化 - 星星主体.
        _viewIcon = ImageView(context).apply {
            // status still holds its default Half here, so the star starts half-filled until a
            // caller sets it.
            setImageResource(status.iconProvider())
            layoutParams = LayoutParams(-1, -1)
            addView(this)
        }
        //初始化 - 左右半侧的容器.
        val contain = LinearLayout(context).apply {
            layoutParams = LayoutParams(-1, -1)
            orientation = LinearLayout.HORIZONTAL
            // This container is added after the icon, so it lies on top and receives the touches;
            // the icon itself has no listener.
            this@STY_StarMark.addView(this)
        }
        //初始化 - 左半侧.
        LinearLayout(context).apply {
            // Both halves use match_parent with weight 1, so the row splits evenly and each half
            // covers half the star.
            layoutParams = LinearLayout.LayoutParams(-1, -1, 1f)
            contain.addView(this)
            setOnClickListener(::onLeftHalfClick)
        }
        //初始化 - 右半侧.
        LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -1, 1f)
            contain.addView(this)
            setOnClickListener(::onRightHalfClick)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    //注解 - 回调.
    /**左半侧点击回调.*/
    private fun onLeftHalfClick(view: View) {
        onClickListener?.invoke(true)
    }

    /**右半侧点击回调.*/
    private fun onRightHalfClick(view: View) {
        onClickListener?.invoke(false)
    }
}
