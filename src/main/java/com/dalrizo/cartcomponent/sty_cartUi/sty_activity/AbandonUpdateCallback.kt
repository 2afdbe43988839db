/*
 * Handles the response to a checkout update request, choosing what to do by the type code given at
 * construction. Each success first clears the saved addressId and parses the body into
 * STY_Abandon. Type 5 only rebinds the page, type 3 runs the coupon flow that may keep its dialog
 * open to show a server message, and any other type rebinds and closes the dialog. Errors are
 * shown in errorView when one is given.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_DataSaveUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.lzy.okgo.model.Response

internal class AbandonUpdateCallback(
    override val activity: STY_OrderConfirmationNewActivity,
    private val type: Int,
    private val couponCode: String,
    private val messageView: TextView?,
    private val dialog: STY_BaseNiceDialog?,
    private val errorView: TextView?,
    context: Context?
) : STY_StringSuccessDialogCallback(activity, context) {
    /**
     * msg is inherited from the base callback; with an errorView the base error handling is
     * skipped entirely.
     */
    override fun onError(response: Response<String>?) {
        if (errorView != null) {
            errorView.visibility = View.VISIBLE
            errorView.text = msg
        } else {
            super.onError(response)
        }
    }

    override fun successFul(responseStr: String) {
        // The stored addressId is cleared before parsing, on every success whatever the type and
        // even when parsing fails.
        val dataSaveUtil: STY_DataSaveUtil = STY_DataSaveUtil(activity.mContext, "addressId")
        dataSaveUtil.setDataValue("addressId", "")
        var data: STY_Abandon? = null
        try {
            data =
                STY_JsonUtils.StringToObject(responseStr, STY_Abandon::class.java)
        } catch (e: Exception) {
            LogUtils.wTag("dsdsdsfdfdfdsfds", e)
        }
        // With type 5 the dialog is never dismissed; only the 3 and else branches touch it.
        when (type) {
            5 -> if (null != data) {
                bindAbandon(activity, data, "")
            }
            3 -> {
                setCouponCodeFrom(activity, couponCode)
                // messageSize is 0 when data is null or its messages list is null or empty, which
                // sends a failed parse to the else branch.
                val messageSize = if (data?.checkout_data?.messages.isNullOrEmpty()) 0 else data?.checkout_data?.messages!!.size
                // E.g. one message with a messageView shows that message and keeps the dialog
                // open; without a messageView the coupon code is reset to empty and the message is
                // toasted.
                if (messageSize > 0) {
                    if (null != messageView) {
                        messageView.visibility = View.VISIBLE
                        messageView.text = data?.checkout_data?.messages?.get(0)?.message ?: ""
                    } else {
                        setCouponCodeFrom(activity, "")
                        STY_AppToastUtils.showShort(
                            data?.checkout_data?.messages?.get(
                                0
                            )?.message
                        )
                    }
                } else {
                    // With no messages the page is rebound (if parsing succeeded) and the dialog
                    // is closed.
                    if (null != data) {
                        bindAbandon(activity, data, "")
                    }
                    dialog?.dismiss()
                }
            }
            else -> {
                if (null != data) {
                    bindAbandon(activity, data, "")
                }
                dialog?.dismiss()
            }
        }
    }
}
