package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.merchandise.R

/**
 * TextWatcher for quantity input
 */
class QuantityTextWatcher(
    private val quantityView: EditText,
    private val activity: STY_GoodsDetailsActivity,
    private val subMe: ImageView,
    private val plus: ImageView
) : TextWatcher {

    /**
     * Holds the text as it was before each edit.
     */
    var prevStr: String = "0"

    /**
     * Clamps the quantity to 1..99, and to inventory when that is above 0. Each setText re-enters
     * here with the clamped value until the final branch runs.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Empty input or 0 becomes 1.
        if (p0.toString() == "") {
            quantityView.setText("1")
        } else if (p0.toString().toInt() == 0) {
            quantityView.setText("1")
        } else if (p0.toString().toInt() > activity.inventory && activity.inventory > 0) {
            // imageCount chooses the toast for the next pass: 2 means "only N left", 1 the laundry
            // message. Example: with inventory 5, typing 120 first sets "99", then "5", then toasts
            // that only 5 are left.
            if (p0.toString().toInt() > 99) {
                if (activity.inventory <= 99) {
                    activity.imageCount = 2
                    activity.hasLoaded = false
                } else if (activity.priceLoaded) {
                    activity.imageCount = 1
                    activity.hasLoaded = false
                }
                quantityView.setText("99")
            } else {
                if (activity.priceLoaded) {
                    activity.imageCount = 2
                    activity.hasLoaded = false
                }
                quantityView.setText("" + activity.inventory)
            }
        } else if (p0.toString().toInt() > 99) {
            quantityView.setText("99")
        } else {
            // The toast shows once, because imageCount is reset to 0 at the end of this branch.
            when (activity.imageCount) {
                1 -> STY_AppToastUtils.showLong(R.string.sty_merchandisesty_goods_details_laundry_pieces)
                2 -> {
                    val quantityMap = HashMap<String, String>()
                    quantityMap["amount"] = activity.inventory.toString()
                    STY_AppToastUtils.showLong(
                        STY_StringUtils.replaceMessage(
                            activity.getStringRes(R.string.sty_merchandisesty_goods_details_only_amount_left),
                            quantityMap
                        )
                    )
                }
            }
            // Minus is disabled at 1.
            if (p0.toString().toInt() <= 1) {
                subMe.setBackgroundResource(R.mipmap.sty_merchandise_icon_less)
                subMe.isClickable = false
            } else {
                subMe.setBackgroundResource(R.mipmap.sty_merchandise_icon_less_back)
                subMe.isClickable = true
            }
            // Plus stays enabled only below both inventory and 99. An inventory of 0 or less always
            // disables it.
            if (p0.toString().toInt() < activity.inventory && p0.toString().toInt() < 99) {
                plus.setBackgroundResource(R.mipmap.sty_merchandise_icon_add)
                plus.isClickable = true
            } else {
                plus.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                plus.isClickable = false
            }
            activity.hasLoaded = true
            activity.imageCount = 0
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        prevStr = p0.toString()
    }

    /**
     * Stores the number normalised, so "007" becomes "7".
     */
    override fun afterTextChanged(p0: Editable?) {
        activity.brandName = quantityView.text.toString().toInt().toString()
    }
}
