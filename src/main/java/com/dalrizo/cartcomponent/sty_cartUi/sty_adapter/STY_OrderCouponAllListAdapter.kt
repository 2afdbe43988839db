/*
 * Binds coupon rows inside a dialog, with listType choosing the layout. Types 1 and 3 are a
 * selectable mode with a use button and a selected mark. Every other type shows the code and
 * maximum saving instead. The selected row is found by comparing selectedCode with each item's
 * code during binding. Tapping use or the selected mark posts a CartRefreshEvent carrying the
 * dialog, and the adapter itself changes no state. Each bind resets expansion, text and visibility
 * because holders are reused.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_OrderCouponAll.DataDTO
import com.dalrizo.commonbase.sty_extension.isTextOverflowing
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

import events.CartRefreshEvent

class STY_OrderCouponAllListAdapter(
    layout: Int, data: MutableList<DataDTO>? = null, dialog: STY_BaseNiceDialog, listType: Int) :
    BaseQuickAdapter<DataDTO, BaseViewHolder>(layout, data) {
    /**
     * Starts null and is never assigned in this class; a new value shows only after rows rebind.
     */
    var selectedCode: String? = null
    var dialog: STY_BaseNiceDialog = dialog
    var listType: Int = listType


    override fun convert(holder: BaseViewHolder, item: DataDTO) {
        val itemMORE = holder.getView<TextView>(R.id.mecomponent_content_detail)

        val codeText = holder.getView<TextView>(R.id.mecomponent_condition_code)
        val savingText =holder. getView<TextView>(R.id.mecomponent_condition_saving)
        val useTv = holder.getView<TextView>(R.id.mecomponent_btn_use_tv)
        val rl = holder.getView<RelativeLayout>(R.id.mecomponentRl)

        val checkBox = holder.getView<MyCheckBox>(R.id.mecomponent_mycheckbox)
        // Each bind starts collapsed, with the checkbox unchecked and the detail line limited to
        // one line, so a recycled expanded row does not carry its state over.
        checkBox.isChecked = false
        // Checked expands the detail text to up to 100 lines; unchecked collapses it to one.
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                itemMORE.maxLines = 100
            } else {
                itemMORE.maxLines = 1
            }
        }
        itemMORE.maxLines = 1

        // 获取文本的实际宽度
        val paint = itemMORE.paint
        paint.textSize = itemMORE.textSize
        val textWidth = paint.measureText("." + item.code_desc)

        // 清空之前的内容，确保重复使用时不会显示之前的样式
        holder.getView<TextView>(R.id.mecomponent_content_1).text = ""

        // 根据 listType 调整不同类型的内容
        if (listType == 2) {
            // Type 2 shows discount as is and puts objectX in the detail line with the expand
            // checkbox hidden; a null or empty objectX hides the detail line.
            holder.getView<TextView>(R.id.mecomponent_content_2).text = item.discount
            holder.getView<View>(R.id.mecomponent_myCoupon_listItem_view).visibility = View.VISIBLE
            if (item.objectX != null) {
                if (item.objectX!!.isNotEmpty()) {
                    itemMORE.text = "·" + item.objectX
                    checkBox.setVisibilityFlag(false)
                    itemMORE.visibility = View.VISIBLE
                } else {
                    itemMORE.visibility = View.GONE
                }
            } else {
                itemMORE.visibility = View.GONE
            }
        } else {
            // When code_desc is null or empty, itemMORE and the checkbox are hidden.
            if (item.code_desc != null) {
                if (item.code_desc!!.isNotEmpty()) {
                    itemMORE.text = "·" + item.code_desc
                    val coroutineScope = STY_MyCoroutineScope()
                   // The overflow check runs through runWithMain after the text is set, so the
                   // expand checkbox depends on what isTextOverflowing reports for the one-line
                   // detail.
                   coroutineScope.runWithMain {
                        // 检测文本内容溢出行数
                        val isTextOverflow = itemMORE.isTextOverflowing()
                        checkBox.setVisibilityFlag(isTextOverflow.trueOrNull())
                    }
                    itemMORE.visibility = View.VISIBLE
                } else {
                    itemMORE.visibility = View.GONE
                    holder.getView<MyCheckBox>(R.id.mecomponent_mycheckbox).visibility = View.GONE
                }
            } else {
                itemMORE.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
            LogUtils.wTag("dsadssadsdas", item.coupon_type)
            if (item.coupon_type.isEmpty()) {
                holder.getView<TextView>(R.id.mecomponent_content_2).text = item.discount
            } else {
                // 根据 coupon_type 设置 content_1 或 content_2 的值
                when (item.coupon_type) {
                    "F" -> {
                        // A fixed-amount coupon gets the currency symbol in content_1 only if
                        // discount lacks it. Symbol "$" with discount "10" shows "$ " then "10",
                        // while "$10" leaves content_1 blank. A null discount counts as lacking
                        // it.
                        var fixed: Boolean = item.discount?.contains(item.currency_symbol!!) ?: false
                        if (!fixed) {
                            holder.getView<TextView>(R.id.mecomponent_content_1).text = item.currency_symbol + " "
                        }

                        holder.getView<TextView>(R.id.mecomponent_content_2).text = item.discount
                    }
                    "P", "S" -> {
                        holder.getView<TextView>(R.id.mecomponent_content_1).text = ""
                        holder.getView<TextView>(R.id.mecomponent_content_2).text = item.discount
                    }
                }
            }
        }

        // 设置背景的显示状态
        holder.getView<View>(R.id.mecomponent_bg_nor).setVisibilityFlag(null)

        // 设置优惠券的使用条件
        holder.getView<TextView>(R.id.mecomponent_condition).setText(item.use_condition_txt)

        // 设置优惠券的有效期
        if (item.date_end!!.isEmpty()) {
            // An empty date_end is shown as open-ended: start S gives "·S~" followed by the
            // indefinite label.
            holder.getView<TextView>(R.id.mecomponent_date).text = "·" + item.date_start + "~" + context.resources.getString(
                R.string.sty_commonbase_settlement_coupon_code_indefinite
            )
        } else {
            holder.getView<TextView>(R.id.mecomponent_date).text = "·" + item.date_start + "~" + item.date_end
        }

        // 设置适用区域
        holder.getView<TextView>(R.id.mecomponent_type).text = "·" + item.objectX

        // 根据 listType 调整 UI 显示
        if (listType != 1 && listType != 3) {
            // Types other than 1 and 3 show the code and saving lines, hide the area line and use
            // the subtract background. useTv gets the copy label but is hidden further down.
            codeText.visibility = View.VISIBLE
            savingText.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.mecomponent_type).visibility = View.GONE
            holder.getView<View>(R.id.mecomponent_bg).setVisibilityFlag(false)
            rl.setBackgroundResource(R.mipmap.sty_cartcomponentcart_icon_subtract)
            useTv.text = context.resources.getString(R.string.sty_commonbase_copy)

            // 设置 code 和 saving 显示内容
            codeText.text = context.resources.getString(R.string.sty_commonbase_code) + ": " + item.code
            // This is a string compare, so only exactly "0" hides the saving line; "0.00" still
            // shows it.
            if (item.min_discount_value == "0") {
                savingText.visibility = View.GONE
            } else {
                savingText.visibility = View.VISIBLE
            }
            savingText.text = context.resources.getString(R.string.sty_commonbase_cart_maximun_saving) + " " + item.format_price
            useTv.visibility = View.GONE
            holder.getView<View>(R.id.mecomponent_myCoupon_listItem_view).visibility = View.VISIBLE
        } else {
            codeText.visibility = View.GONE
            savingText.visibility = View.GONE
            holder.getView<TextView>(R.id.mecomponent_type).visibility = View.VISIBLE
            holder.getView<View>(R.id.mecomponent_bg).setVisibilityFlag(true)
            rl.background = null
            useTv.text = context.resources.getString(R.string.sty_commonbase_mycoupon_USE)
            holder.getView<View>(R.id.mecomponent_myCoupon_listItem_view).visibility = View.GONE
        }

        // Registering a no-op listener makes the row clickable, so taps on it are absorbed with no
        // effect.
        holder.getView<LinearLayout>(R.id.mecomponent_myCoupon_listItem).setOnClickListener {
            // 条目本身的点击不做处理
        }

        val isSelected = selectedCode == item.code
        LogUtils.wTag("sdadssddssa", item.id + selectedCode + "----" + item.code)
        val useBtn = holder.getView<View>(R.id.mecomponent_btn_use)
        // The use button shows only in types 1 and 3 and only on rows that are not selected.
        if (listType == 1 || listType == 3) {
            useBtn.setVisibilityFlag((!isSelected).trueOrNull())
        } else {
            useBtn.setVisibilityFlag(false)
        }

        useBtn.setOnClickListener {
            // Coupons whose can_use is false or null post nothing.
            if (item.can_use == true){
                // The event carries this coupon's code, the value 3 and the dialog; selectedCode
                // is not touched here.
                STY_EventBusUtil.post(CartRefreshEvent(item.code,3,dialog))
            }

        }

        val selectedIcon = holder.getView<View>(R.id.mecomponent_image_selected)
        selectedIcon.setVisibilityFlag(isSelected.trueOrNull())

        selectedIcon.setOnClickListener {
            if (item.can_use == true){
                // Tapping the selected mark posts the same event, but with an empty code instead
                // of the coupon's code.
                STY_EventBusUtil.post(CartRefreshEvent("",3,dialog))
            }
        }


    }

}
