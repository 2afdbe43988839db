package com.dalrizo.merchandise.sty_utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_PriceTogetherUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ZeroBuyItem
import app.image.ImageLoader

/**
 * 零元购加购弹窗
 */
class STY_ZeroBuyCartDialogUtils {
    /**
     * Holds the most recently shown dialog. It is assigned in convertView, so it stays null until
     * the layout has been bound.
     */
    var dialog: STY_BaseNiceDialog? = null

    /**
     * 零元购弹窗
     */
    fun showZeroBuyCartDialog(
        activity: Context,
        fragmentManager: FragmentManager,
        itemSty: STY_ZeroBuyItem,
        parentDialog: STY_BaseNiceDialog?,
        callback: ((event: String) -> Unit)?
    ) {
        // Shows a dialog offering to add the item either at the zero-buy price or as a normal
        // purchase. Both add paths also close parentDialog.
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_merchandise_zero_buy_cart_dialog)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    this@STY_ZeroBuyCartDialogUtils.dialog = dialog
                    val zeroBuyCartIv = holder.getView<STY_RoundAllImageView>(R.id.zeroBuyCartIv)
                    val noTv = holder.getView<TextView>(R.id.zeroBuyCartNoTv)
                    val noMessage = HashMap<String, String>()
                    // The "amount" placeholder in the "no" label is filled with the compare-at
                    // price, so that button shows the regular price the user would pay.
                    noMessage["amount"] = itemSty.compare_at_price.price
                    noTv.text = STY_StringUtils.replaceMessage(activity.getStringRes(R.string.sty_merchandisesty_zero_buy_cart_no), noMessage)
                    val yesTv = holder.getView<TextView>(R.id.zeroBuyCartYesTv)
                    val onlyTv = holder.getView<TextView>(R.id.zeroBuyCartOnlyTv)
                    // When status is "-203", the zero-buy button is hidden, and only the
                    // normal-add and close buttons remain.
                    if ("-203" == itemSty.status) {
                        yesTv.visibility = View.GONE
                        onlyTv.text = activity.resources.getText(R.string.sty_merchandisesty_zero_buy_item_original_replace)
                    } else {
                        yesTv.visibility = View.VISIBLE
                        onlyTv.text = activity.resources.getText(R.string.sty_merchandisesty_zero_buy_item_replace)
                    }

                    val closeIv = holder.getView<ImageView>(R.id.zeroBuyCartColseIv)
                    val priceTv = holder.getView<TextView>(R.id.zeroBuyCartPTv)
                    val sizeTv = holder.getView<TextView>(R.id.zeroBuyCartSize)
                    
                    // Set image with proper ratio
                    if (TextUtils.isEmpty(itemSty.image.width) || itemSty.image.width == "0" || itemSty.image.height == "0" || TextUtils.isEmpty(itemSty.image.height)) {
                        // For example, with imageWidth 351 the height is 351 * 156 / 117 = 468.
                        val imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2
                        val layoutParams: RelativeLayout.LayoutParams? =
                            RelativeLayout.LayoutParams(
                                imageWidth,
                                imageWidth * 156 / 117
                            )
                        zeroBuyCartIv.layoutParams = layoutParams
                    } else {
                        val imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2
                        val layoutParams: RelativeLayout.LayoutParams? =
                            RelativeLayout.LayoutParams(
                                imageWidth,
                                STY_NumberUtils.piceInt(itemSty.image.height) * imageWidth / STY_NumberUtils.piceInt(itemSty.image.width)
                            )
                        zeroBuyCartIv.layoutParams = layoutParams
                    }

                    zeroBuyCartIv.setRadius(SizeUtils.dp2px(3f))
                    if (itemSty.image.image != null && "" != itemSty.image.image) {
                        ImageLoader.loadImageDefaultOptions(
                            STY_GlobalVariable.urlHeard + itemSty.image.image, holder.getView<ImageView>(R.id.zeroBuyCartIv),
                            "335_446"
                        )
                    } else {
                        ImageLoader.loadImageDefaultOptions(
                            STY_GlobalVariable.urlHeard + itemSty.image.image,
                            holder.getView<ImageView>(R.id.zeroBuyCartIv), "335_446"
                        )
                    }

                    val color1 = itemSty.options.get("Color")
                    val size1 = itemSty.options.get("Size")

                    // Logic for size text
                    if (TextUtils.isEmpty(color1?.value_name) && TextUtils.isEmpty(size1?.value_name)) {
                        sizeTv.visibility = View.GONE
                    } else {
                        if (TextUtils.isEmpty(color1?.value_name) || TextUtils.isEmpty(size1?.value_name)) {
                            if (TextUtils.isEmpty(color1?.value_name)) {
                                holder.setText(R.id.zeroBuyCartSize, size1?.value_name)
                            } else {
                                holder.setText(R.id.zeroBuyCartSize, color1?.value_name)
                            }
                        } else {
                            holder.setText(R.id.zeroBuyCartSize, color1?.value_name + "/" + size1?.value_name)
                        }
                    }

                    // The current price comes first, with a trailing space separating it from the
                    // compare-at price.
                    priceTv.text = STY_PriceTogetherUtils.price2Together(
                        activity,
                        itemSty.price.price + " ",
                        itemSty.compare_at_price.price,
                        16,
                        12,
                        R.color.sty_commonbase_FF3D00,
                        R.color.sty_commonbase_595959,
                        true
                    )

                    // One listener serves all three buttons and tells them apart by view identity.
                    val listener = View.OnClickListener { v: View ->
                        if (v === noTv) {
                            val cartAdder = CartAdder()
                            // This is the normal-purchase add. It passes an empty activity id with
                            // STY_ActivityType.NORMAL, so the item is added at its regular price.
                            cartAdder.addSkuToCart(
                                activity,
                                itemSty.skuNum,
                                itemSty.skuId,
                                itemSty.inventory.toInt(),
                                "",
                                STY_ActivityType.NORMAL,
                                false,
                                false,
                                "",
                                "",
                                null,
                                { status, _ ->
                                    callback?.invoke(status)
                                    STY_EventBusUtil.post(xb.CartRefreshEvent("", 6))
                                    STY_EventBusUtil.post(xb.NormalBuyEvent(true, 1))
                                    // This is the dialog parameter of convertView, not the class
                                    // field.
                                    dialog.dismiss()
                                    parentDialog?.dismiss()
                                }
                            )
                        } else if (v === closeIv) {
                            // Closing dismisses only this dialog. parentDialog stays open and the
                            // callback is not invoked.
                            LogUtils.wTag("dsadssddsa", "dwasxzdscxz")
                            dialog.dismiss()
                        } else if (v === yesTv) {
                            val cartAdder = CartAdder()
                            // This is the zero-buy add. It carries itemSty.activityId with
                            // STY_ActivityType.ZERO_BUY.
                            cartAdder.addSkuToCart(
                                activity,
                                itemSty.skuNum,
                                itemSty.skuId,
                                itemSty.inventory.toInt(),
                                itemSty.activityId,
                                STY_ActivityType.ZERO_BUY,
                                false,
                                false,
                                "",
                                "",
                                null,
                                { status, _ ->
                                    callback?.invoke(status)
                                    STY_EventBusUtil.post(xb.CartRefreshEvent("", 6))
                                    STY_EventBusUtil.post(xb.NormalBuyEvent(true, 1))
                                    dialog.dismiss()
                                    parentDialog?.dismiss()
                                }
                            )
                        }
                    }
                    noTv.setOnClickListener(listener)
                    closeIv.setOnClickListener(listener)
                    yesTv.setOnClickListener(listener)
                }
            })
            .setDimAmount(0.3f)
            .setGravity(Gravity.CENTER)
            .setMargin(54)
            .setOutCancel(false)
            .show(fragmentManager)
    }
}
