/*
 * Runs a settings screen where the user picks one of three text sizes (12, 14 or 16) and sees it
 * applied to six preview texts and the app bar title before saving. A choice is made by tapping
 * one of three size views or by dragging a label sideways and letting go. The drop point falls
 * into one of three equal zones, and the label snaps to that zone's centre. The tap handlers and
 * the drag listener share the cached container width, the label's vertical bounds and the chosen
 * size. When the language preference is "ar", the left and right ends swap meanings. Only the save
 * button in the title bar stores the size, notifies listeners and closes the screen.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySelectFontSizeSettingBinding
import events.FontSizeChangedEvent

class STY_FontSizeSettingActivity : STY_BaseAppActivity() {
    private lateinit var binding: StyMecomponentActivitySelectFontSizeSettingBinding
    /**
     * Its right edge is the width the label may move within and the base for the three snap
     * positions.
     */
    private lateinit var mediumRl: RelativeLayout
    /**
     * The only view that moves: it marks the chosen size and shows its name.
     */
    private  lateinit  var mediumTv:TextView
    /**
     * Starts at 14 to match the "Medium" default, before any choice is made.
     */
    private var fontSize=14f
    @RequiresApi(24)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivitySelectFontSizeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mediumRl =findViewById(R.id.selectFontSizeSettingMediumRl)
        mediumTv=findViewById(R.id.selectFontSizeSettingMediumTv)
        mediumTv.setOnTouchListener(ImageTouchListener())
        applyFontSize()
       binding.smallSizeView.setOnClickListener {
           selectSmall(it)
       }
        binding.mediumSizeView.setOnClickListener {
            selectMedium(it)
        }
        binding.largeSizeView.setOnClickListener {
            selectLarge(it)
        }
    }
    /**
     * Cached geometry, where zero means not yet measured; the drag listener depends on this,
     * filling it in on the first touch and ignoring a release until then.
     */
    private var containerRight: Int=0
    private var textTop: Int=0
    private var textBottom: Int=0
    /**
     * Geometry is re-read on every tap, so a label left somewhere by an earlier drag does not
     * change where the snap lands.
     */
    private fun selectSmall(view: View){
        containerRight=mediumRl.right
        textBottom=mediumTv.bottom
        textTop=mediumTv.top
        mediumTv.text="Regular"
        fontSize=12f
        // With containerRight 1080, the Arabic branch centres the label at 1080/6*5 = 900, the far
        // right, and the other branch centres it at 180; dp2px(42) on each side gives a fixed 84
        // dp wide label.
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
            mediumTv.layout(
                containerRight / 6 * 5 - SizeUtils.dp2px(42f),
                textTop,
                containerRight / 6 * 5 + SizeUtils.dp2px(42f),
                textBottom
            )
        }else{
            mediumTv.layout(
                containerRight / 6 - SizeUtils.dp2px(42f),
                textTop,
                containerRight / 6 + SizeUtils.dp2px(42f),
                textBottom
            )
        }

        applyFontSize()
    }
    private fun selectMedium(view: View){
        containerRight=mediumRl.right
        textBottom=mediumTv.bottom
        textTop=mediumTv.top
        // The middle slot centres at containerRight/6*3, for example 540 for 1080.
        mediumTv.layout(
            containerRight / 6 * 3 - SizeUtils.dp2px(42f),
            textTop,
            containerRight / 6 * 3 + SizeUtils.dp2px(42f),
            textBottom
        )
        mediumTv.text="Medium"
        fontSize=14f
        applyFontSize()
    }
    private fun selectLarge(view: View){
        containerRight=mediumRl.right
        textBottom=mediumTv.bottom
        textTop=mediumTv.top
        mediumTv.text="Large"
        fontSize=16f
        // This mirrors selectSmall: for Arabic the largest size sits at the left sixth, otherwise
        // at the right.
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
            mediumTv.layout(
                containerRight / 6  - SizeUtils.dp2px(42f),
                textTop,
                containerRight / 6 + SizeUtils.dp2px(42f),
                textBottom
            )
        }else{
            mediumTv.layout(
                containerRight / 6 * 5 - SizeUtils.dp2px(42f),
                textTop,
                containerRight / 6 * 5 + SizeUtils.dp2px(42f),
                textBottom
            )
        }


        applyFontSize()
    }
    /**
     * Drags the label horizontally within the container and, on release, snaps it to the nearest
     * third and sets the size that matches.
     */
    inner class ImageTouchListener : View.OnTouchListener {
        private var touchX = 0
        private var touchY = 0
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 首次获取容器尺寸
                    if (containerRight == 0) {
                        containerRight = mediumRl.right
                        textBottom = mediumTv.bottom
                        textTop = mediumTv.top
                    }
                    // Raw screen coordinates are stored so that each move is measured from the
                    // last event.
                    touchX = x
                    touchY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = x - touchX
                    val dy = y - touchY
                    var newLeft = mediumTv.left + dx
                    // Top and bottom are read only to fill these values; the layout below always
                    // uses the cached textTop and textBottom, so the label never moves vertically.
                    var newTop = mediumTv.top
                    var newRight = mediumTv.right + dx
                    var newBottom = mediumTv.bottom

                    // 横向边界检测（仅横向移动）
                    if (newLeft < 0) {
                        // The label keeps its width when clamped: newLeft -20 with newRight 232
                        // becomes 0 and 252.
                        newRight += -newLeft
                        newLeft = 0
                    }
                    // For a label wider than the container, both clamps can apply, and this one
                    // wins, leaving newLeft below zero.
                    if (newRight > containerRight) {
                        newLeft -= newRight - containerRight
                        newRight = containerRight
                    }

                    // 应用布局变化（x，yTop，xEnd，yBottom：yTop固定为文字原本垂直位置）
                    mediumTv.layout(newLeft, textTop, newRight, textBottom)
                    touchX = x
                    touchY = y
                }

                MotionEvent.ACTION_UP -> {
                    // With no measured width there are no zones to snap to, so the release is
                    // ignored.
                    if (containerRight == 0) return true

                    when {
                        // The zone comes from the last recorded touchX. For 1080, x of 0–360 is
                        // the left zone, 361–720 the middle one, and anything else, including
                        // negatives, the right zone.
                        touchX >= 0 && touchX <= containerRight / 3 -> {
                            mediumTv.layout(
                                containerRight / 6 - SizeUtils.dp2px(42f),
                                textTop,
                                containerRight / 6 + SizeUtils.dp2px(42f),
                                textBottom
                            )
                            // The left position means the largest size in Arabic and the smallest
                            // otherwise, matching the tap handlers.
                            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
                                mediumTv.text = "Large"
                                fontSize=16f
                            }else{
                                mediumTv.text = "Regular"
                                fontSize=12f
                            }
                            applyFontSize()
                        }
                        touchX > containerRight / 3 && touchX <= containerRight / 3 * 2 -> {
                            mediumTv.layout(
                                containerRight / 6 * 3 - SizeUtils.dp2px(42f),
                                textTop,
                                containerRight / 6 * 3 + SizeUtils.dp2px(42f),
                                textBottom
                            )
                            mediumTv.text = "Medium"
                            fontSize=14f
                            applyFontSize()
                        }
                        else -> {
                            mediumTv.layout(
                                containerRight / 6 * 5 - SizeUtils.dp2px(42f),
                                textTop,
                                containerRight / 6 * 5 + SizeUtils.dp2px(42f),
                                textBottom
                            )
                            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
                                mediumTv.text = "Regular"
                                fontSize=12f
                            }else{
                                mediumTv.text = "Large"
                                fontSize=16f
                            }
                            applyFontSize()
                        }
                    }
                }
            }
            // Returning true for every event keeps this view receiving the move and release events
            // of the gesture.
            return true
        }
    }

    /**
     * This is the only place the size is stored; the event is posted after the write.
     */
    private fun saveAndExit(view: View){
        STY_UserSPUtils.getInstance().put("size_font",fontSize)
        STY_EventBusUtil.post(FontSizeChangedEvent())
        finish()
        LogUtils.wTag("fsaffssddsdsads","sssssdssdcdfx")
    }
    /**
     * Each call also rebuilds the title bar and attaches the save listener again, so the title and
     * button reflect the current size.
     */
    private fun applyFontSize(){
        binding.previewFirstTv.setTextSize(fontSize)
        binding.previewSecondTv.setTextSize(fontSize)
        binding.previewThirdTv.setTextSize(fontSize)
        binding.previewFourthTv.setTextSize(fontSize)
        binding.previewFifthTv.setTextSize(fontSize)
        binding.previewSixthTv.setTextSize(fontSize)
        setAppBarTitleWithRightAndSize(
            resources.getString(R.string.sty_commonbase_settings_font_size_setting),
            resources.getString(R.string.sty_commonbase_SAVE),fontSize
        ).setOnClickListener {
            saveAndExit(it)
        }
    }
}
