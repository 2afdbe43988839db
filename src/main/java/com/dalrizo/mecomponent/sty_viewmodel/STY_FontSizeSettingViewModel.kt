/*
 * Keeps the chosen text size (12, 14 or 16) and its label in lazily created LiveData seeded from
 * the stored "size_font" preference, and moves a marker view to one of three slots across a
 * container to show the choice. applyCurrentFontSize maps the stored size to a slot type and
 * passes it to applyFontSize. applyFontSize records the bounds, lays out the marker and publishes
 * the new size and label. getFontSizeLiveData must run before applyFontSize, which returns early
 * while that LiveData is null; the label is only updated once getFontSizeLabel has created it.
 */
package com.dalrizo.mecomponent.sty_viewmodel

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

class STY_FontSizeSettingViewModel: ViewModel() {

    /**
     * Bounds filled in by applyFontSize: right comes from the container, top and bottom from the
     * marker view.
     */
    var mediumRight = 0
    var mediumBottom = 0
    var mediumTop = 0
    var mediumLeft = 0
    var mediumWidth = 0

    private var fontSizeLiveData: MutableLiveData<Int>? = null//  12，14，16
    private var fontSizeLabel: MutableLiveData<String>? = null//  Regular  ,Medium ,Large

    /**
     * @param fontSize 修改选中样式的控件
     * @param type 选中样式  （1,小,12，2,中,14，其他,大,16)
     */
    fun applyFontSize(type:Int, fontSize: TextView, set: RelativeLayout) {
        // These are recorded before the null check, so they are refreshed even when nothing is
        // laid out or published.
        mediumRight = set.right
        mediumBottom = fontSize.bottom
        mediumTop = fontSize.top
        // The !! calls below rely on this check.
        if (fontSizeLiveData == null) return
        when (type) {
            1 -> {
                if(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")=="ar"){
                    // Positions are centred at 1/6, 3/6 and 5/6 of set.right, each spanning
                    // SizeUtils.dp2px(42f) either side. For "ar" the row is mirrored, so Regular sits at
                    // 5/6. Integer division runs first, e.g. right 600 gives centres 100, 300 and
                    // 500.
                    fontSize.layout(mediumRight/6*5-SizeUtils.dp2px(42f), mediumTop, mediumRight/6*5+SizeUtils.dp2px(42f), mediumBottom)
                }else{
                    fontSize.layout(mediumRight/6-SizeUtils.dp2px(42f), mediumTop, mediumRight/6+SizeUtils.dp2px(42f), mediumBottom)
                }


                fontSizeLiveData!!.value = 12
                fontSizeLabel?.value = "Regular"

            }
            2 -> {
                // Medium is the middle slot, so it is not mirrored for "ar"; a right edge of 600
                // centres it at 300.
                fontSize.layout(mediumRight/6*3-SizeUtils.dp2px(42f), mediumTop, mediumRight/6*3+SizeUtils.dp2px(42f), mediumBottom)
                fontSizeLiveData!!.value = 14
                fontSizeLabel?.value = "Medium"
            }
            else -> {
                // Any type other than 1 or 2 means Large; it sits at 1/6 for "ar" and at 5/6
                // otherwise, mirroring Regular.
                if(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")=="ar"){
                    fontSize.layout(mediumRight/6-SizeUtils.dp2px(42f), mediumTop, mediumRight/6+SizeUtils.dp2px(42f), mediumBottom)
                }else{
                    fontSize.layout(mediumRight/6*5-SizeUtils.dp2px(42f), mediumTop, mediumRight/6*5+SizeUtils.dp2px(42f), mediumBottom)
                }

                fontSizeLiveData!!.value = 16
                fontSizeLabel?.value = "Large"
            }
        }
    }

//获取字体大小
    fun getFontSizeLiveData(): MutableLiveData<Int>? {
        // Created once and seeded from "size_font": exactly 12f gives 12, exactly 16f gives 16,
        // and any other returned value falls back to 14.
        if (fontSizeLiveData == null) {
            fontSizeLiveData = MutableLiveData()
            if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12f){
                fontSizeLiveData!!.value = 12
            }else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16f){
                fontSizeLiveData!!.value = 16
            }else{
                fontSizeLiveData!!.value = 14
            }
        }
        return fontSizeLiveData
    }

    //获取字体大小布局样式
    fun getFontSizeLabel(): MutableLiveData<String>? {
        // Uses the same mapping as the size LiveData, so both start consistent: 12f gives Regular,
        // 16f gives Large, and anything else gives Medium.
        if (fontSizeLabel == null) {
            fontSizeLabel = MutableLiveData()
            if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12f){
                fontSizeLabel!!.value = "Regular"
            }else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16f){
                fontSizeLabel!!.value = "Large"
            }else{
                fontSizeLabel!!.value = "Medium"
            }
        }
        return fontSizeLabel
    }


//    根据当前存储的字体大小设置布局样式
    fun applyCurrentFontSize(fontSize: TextView, set: RelativeLayout) {
        // Maps the stored size to applyFontSize's type: 12f to 1 and 16f to 3. Any other value
        // maps to 2, so it is shown as Medium.
        val type = if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12f){
            1
        }else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16f){
            3
        }else{
            2
        }
        // Unless getFontSizeLiveData was called earlier, this only records bounds and moves
        // nothing.
        applyFontSize(type, fontSize,set)
    }

}
