/*
 * setProgressWithAnim starts an ObjectAnimator on the "progress" property. The animator calls
 * setProgress on each frame and reports to the single listener set through
 * setAnimateProgressListener.
 */
package com.dalrizo.commonbase.sty_utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal ProgressBar whose setProgressWithAnim moves the bar to the new value over
 * ANIMATION_DURATION ms, telling the listener (with the progress and max) when the move starts
 * and when it ends.
 */
class STY_AnimateHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    interface AnimateProgressListener {
        fun onAnimationStart(progress: Int, max: Int)
        fun onAnimationEnd(progress: Int, max: Int)
    }

    private var listener: AnimateProgressListener? = null

    fun setAnimateProgressListener(listener: AnimateProgressListener?) {
        this.listener = listener
    }

    fun setProgressWithAnim(progress: Int) {
        // The animation starts from the current progress. For example, going from 20 to 80 reports
        // 20 at the start and 80 at the end.
        ObjectAnimator.ofInt(this, "progress", this.progress, progress).apply {
            duration = ANIMATION_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart(getProgress(), max)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // ProgressBar clamps the value to its range, so asking for 150 with max 100
                    // ends by reporting 100.
                    listener?.onAnimationEnd(getProgress(), max)
                }
            })
            start()
        }
    }

    companion object {
        /**
         * This is the length of each animation in ms.
         */
        const val ANIMATION_DURATION = 1000L
    }
}
