/*
 * Converts dp to pixels and computes the horizontal positions of indicator slots.
 */
package app.ui.indicator

import android.content.res.Resources
import app.ui.indicator.options.IndicatorOptions

object IndicatorMath {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 +
     * 0.5 = 28.
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Each slot's x is the radius plus index steps of width plus gap. With diameter 12, width 8,
     * gap 4 and index 2, x is 6 + 24 = 30.
     */
    fun computeIndicatorX(indicatorOptions: IndicatorOptions, maxDiameter: Float, index: Int): Float {
        return computeRadius(maxDiameter) + (indicatorOptions.sliderWidth + indicatorOptions.sliderGap) * index
    }

    fun computeRadius(maxDiameter: Float): Float {
        return maxDiameter / 2
    }
}
