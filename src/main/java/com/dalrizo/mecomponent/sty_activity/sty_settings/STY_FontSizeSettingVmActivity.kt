/*
 * Lets the user pick one of three font sizes by dragging a text thumb along a horizontal
 * container, then saves the choice. On first layout the thumb is placed at one of three spots
 * based on the stored "size_font" value, mirrored when the language is "ar". The touch handler
 * drags and clamps the thumb, and on release passes a size index from 1 to 3 to the ViewModel. The
 * ViewModel's font size LiveData drives onFontSizeChanged, which rebuilds the app bar save button
 * around the latest size. The layout listener and the touch handler share the cached container
 * edge and thumb bounds, and whichever runs first fills them in.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySelectFontSizeSettingViewModerBinding
import com.dalrizo.mecomponent.sty_viewmodel.STY_FontSizeSettingViewModel

import events.FontSizeChangedEvent

/**
 * The ARouter path lets other modules open this screen by its string route instead of referencing
 * the class.
 */
@Route(path = "/me/selectFontSizeSetting")
class STY_FontSizeSettingVmActivity : STY_BaseAppActivity() {
    private lateinit var viewModel: STY_FontSizeSettingViewModel
    private lateinit var mediumLayout: RelativeLayout
    private lateinit var mediumText: TextView
    private var previewImage: ImageView? = null
    /**
     * Raw screen coordinates of the previous touch event. Each move shifts the thumb by the
     * difference from them, and release reads the X to choose a size.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    /**
     * Right edge of the container in its parent, which is also the thumb's horizontal limit. Zero
     * means it has not been read yet, so the layout listener and ACTION_DOWN each fill it only
     * while it is zero.
     */
    private var containerRight = 0
    /**
     * tvTop and tvBottom hold the thumb's vertical bounds. They are captured once and reused on
     * every move, so dragging never shifts the thumb up or down.
     */
    private var tvTop = 0
    private var tvBottom = 0
    /**
     * Set after the first global layout so that the listener, which stays registered, places the
     * thumb only once.
     */
    private var laidOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<StyMecomponentActivitySelectFontSizeSettingViewModerBinding>(
            this, R.layout.sty_mecomponent_activity_select_font_size_setting_view_moder
        )
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(STY_FontSizeSettingViewModel::class.java)
        binding.setViewModel(viewModel)
        // Bound LiveData in the layout refreshes the views only once a lifecycle owner is set.
        binding.setLifecycleOwner(this)
        mediumLayout = binding.selectFontSizeSettingMediumRl
        mediumText = binding.selectFontSizeSettingMediumTv
        mediumText.setOnTouchListener(TouchHandler())
        // Every emitted size rebuilds the save button, so its click listener always saves the
        // latest emitted value.
        viewModel.getFontSizeLiveData()!!.observe(this, Observer { size -> onFontSizeChanged(size) })
        // getFontSizeLiveData() creates the value from the stored "size_font"; without it the !!
        // throws here.
        val initSize = viewModel.getFontSizeLiveData()!!.value!!
        // The save button is shown at once with the initial size, and later sizes arrive through
        // the observer.
        setupSaveButton(initSize.toFloat())
        // Once the layout is measured, place the slider thumb at the position of the stored font size
        mediumLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!laidOut) {
                    // If a touch arrived first and already cached the bounds, the initial
                    // placement here is skipped.
                    if (containerRight == 0) {
                        containerRight = mediumLayout.right
                        tvBottom = mediumText.bottom
                        tvTop = mediumText.top
                        // Thumb centres sit at 1/6, 3/6 or 5/6 of containerRight, with 42dp on
                        // either side, using integer division. With containerRight 1080 the right
                        // centre is 1080 / 6 * 5 = 900, so at 3 px per dp the thumb spans 774 to
                        // 1026.
                        var size =
                            STY_UserSPUtils.getInstance().getFloat("size_font")
                        // 12 goes to the start side and 16 to the end side, swapped for "ar" so
                        // the row reads right to left. Any other stored value goes to the middle.
                        if (size == 12f) {
                            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
                                mediumText.layout(
                                    containerRight / 6 * 5 - SizeUtils.dp2px(42f),
                                    tvTop,
                                    containerRight / 6 * 5 + SizeUtils.dp2px(42f),
                                    tvBottom
                                )
                            } else {
                                mediumText.layout(
                                    containerRight / 6 - SizeUtils.dp2px(42f),
                                    tvTop,
                                    containerRight / 6 + SizeUtils.dp2px(42f),
                                    tvBottom
                                )
                            }
                        } else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16f) {
                            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
                                mediumText.layout(
                                    containerRight / 6 - SizeUtils.dp2px(42f),
                                    tvTop,
                                    containerRight / 6 + SizeUtils.dp2px(42f),
                                    tvBottom
                                )
                            } else {
                                mediumText.layout(
                                    containerRight / 6 * 5 - SizeUtils.dp2px(42f),
                                    tvTop,
                                    containerRight / 6 * 5 + SizeUtils.dp2px(42f),
                                    tvBottom
                                )
                            }
                        } else {
                            mediumText.layout(
                                containerRight / 6 * 3 - SizeUtils.dp2px(42f),
                                tvTop,
                                containerRight / 6 * 3 + SizeUtils.dp2px(42f),
                                tvBottom
                            )
                        }
                    }
                    laidOut = true
                }
            }
        })
    }

    /**
     * Called for each LiveData emission, and redraws the save button with that size.
     */
    private fun onFontSizeChanged(size: Int) {
        setupSaveButton(size.toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class TouchHandler : View.OnTouchListener {

        /**
         * Returns true for every event, so the view keeps receiving the move and up events of the
         * same gesture.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            val action: Int = event.action
            val touchX = event.rawX.toInt()
            val touchY = event.rawY.toInt()
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (containerRight == 0) {
                        containerRight = mediumLayout.right
                        tvBottom = mediumText.bottom
                        tvTop = mediumText.top
                    }
                    lastTouchX = touchX
                    lastTouchY = touchY
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = touchX - lastTouchX
                    val deltaY = touchY - lastTouchY
                    var tvLeft = mediumText.left + deltaX
                    var tvTop = mediumText.top + deltaY
                    var tvRight = mediumText.right + deltaX
                    var tvBottom = mediumText.bottom + deltaY
                    // Keep the thumb horizontally inside the container, vertically fixed
                    if (tvLeft < 0) {
                        // Pushing the right edge by the overshoot keeps the width constant: left
                        // -30 and right 222 become 0 and 252.
                        tvRight += -tvLeft
                        tvLeft = 0
                    }
                    // The qualified name reads the cached field, because the local tvTop declared
                    // above shadows it.
                    tvTop = this@STY_FontSizeSettingVmActivity.tvTop
                    if (tvRight > containerRight) {
                        // Same width-preserving shift at the right limit: with containerRight
                        // 1080, left 850 and right 1100 become 830 and 1080.
                        tvLeft -= tvRight - containerRight
                        tvRight = containerRight
                    }
                    tvBottom = this@STY_FontSizeSettingVmActivity.tvBottom
                    mediumText.layout(tvLeft, tvTop, tvRight, tvBottom)
                    lastTouchX = touchX
                    lastTouchY = touchY
                }
                MotionEvent.ACTION_UP -> {
                    // Snap to one of three sizes by the third of the container released in; mirrored for Arabic
                    if (containerRight != 0) {
                      // lastTouchX is the raw screen X of the last down or move, compared against
                      // thirds of containerRight using integer division. For 1080, values up to
                      // 360 are the first third and 360 to 720 the middle, and the first check
                      // wins at exactly 360.
                      if (lastTouchX >= 0 && lastTouchX <= containerRight / 3) {
                          if (STY_UserSPUtils.getInstance()
                                  .getString("PREF_LANGUAGE") == "ar"
                          ) {
                              viewModel.applyFontSize(3, mediumText, mediumLayout)
                        } else {
                              viewModel.applyFontSize(1, mediumText, mediumLayout)
                          }
                    } else {
                          // Anything beyond two thirds, or a negative X, falls through to the last
                          // branch.
                          if (lastTouchX <= containerRight / 3 * 2 && containerRight / 3 <= lastTouchX) {
                              viewModel.applyFontSize(2, mediumText, mediumLayout)
                      } else {
                              if (STY_UserSPUtils.getInstance()
                                      .getString("PREF_LANGUAGE") == "ar"
                              ) {
                                  viewModel.applyFontSize(1, mediumText, mediumLayout)
                          } else {
                                  viewModel.applyFontSize(3, mediumText, mediumLayout)
                              }
                      }
                  }
              }
            }
            }
            return true
        }
    }

    /**
     * The third argument is size + 4, so a size of 12 gives 16. The click listener captures this
     * size value, which is the one it saves.
     */
    fun setupSaveButton(size: Float) {
        val btnRight = setAppBarTitleWithRightAndSize(
            getResources().getString(R.string.sty_commonbase_settings_font_size_setting),
            getResources().getString(R.string.sty_commonbase_SAVE),
            size + 4f
        )
        btnRight.setOnClickListener { v -> saveFontSize(size, this, v)}
    }

    /**
     * Stores the size before posting FontSizeChangedEvent, so anything that reads "size_font" on
     * receiving the event finds the new value. The given activity is then finished.
     */
    private fun saveFontSize(
        size: Float,
        activity: STY_FontSizeSettingVmActivity,
        v: View?
    ) {
        STY_UserSPUtils.getInstance()
            .put("size_font", size)
        STY_EventBusUtil.post(FontSizeChangedEvent())
        activity.finish()
    }
}
