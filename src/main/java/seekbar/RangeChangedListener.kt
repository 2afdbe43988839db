/*
 * Callback contract: onRangeChanged gets both thumb values and whether the user caused the change.
 * The touch calls say which thumb moved, and their view may be null.
 */
package seekbar

import com.dalrizo.merchandise.sty_ui.sty_seekbar.STY_RangeSeekBar

/** Listener of STY_RangeSeekBar: both thumb values after each change, and the start and end of a drag. */
interface RangeChangedListener {
    fun onRangeChanged(view: STY_RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTouch(view: STY_RangeSeekBar?, isLeft: Boolean)
    fun onStopTouch(view: STY_RangeSeekBar?, isLeft: Boolean)
}
