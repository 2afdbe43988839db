/*
 * Shows the redirect page in a bottom dialog whose WebView watches every page start, and the first
 * navigation to RETURN_URL ends the flow. At that point loading stops, the dialog closes, and a
 * fresh CheckoutPayment is seeded with the caller's trace data so the reply is handled with the
 * same context. The payment intent id from the return URL, the gateway and the order id are
 * posted, and the outcome is left entirely to StripePaymentCallback.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder

/**
 * Stripe card 3DS: the bank's page (redirec_link) opens in a bottom web dialog. When it comes back to the returnUrl
 * sent with the payment, Stripe has added the payment_intent; its result is asked for (stripe/back) and routed as the
 * card payment's own reply is (CheckoutPayment.StripePaymentCallback).
 */
class STY_Stripe3DS2lResultUtils {
    fun handle3DS2Redirect(
        activity: Activity,
        context: Context,
        paymentMethod: String,
        orderId: String,
        redirectLink: String,
        fragmentManager: FragmentManager,
        payTraceMap: MutableMap<String, Any>,
        isReal: String
    ) {
        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_order_paypal)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    // If the inflated layout has no such WebView, nothing is loaded and the dialog
                    // stays empty.
                    val webView = holder?.getView<WebView>(R.id.orderPayPalWebView) ?: return
                    webView.settings.javaScriptEnabled = true
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            // Only a URL beginning with RETURN_URL triggers the result request;
                            // every other page, including the bank's own steps, loads normally.
                            if (url?.startsWith(RETURN_URL) != true) return
                            // Stopping first keeps the return page itself from loading inside the
                            // dialog before it is dismissed.
                            view?.stopLoading()
                            dialog?.dismiss()
                            val checkout = CheckoutPayment()
                            checkout.payTraceMap.map = payTraceMap
                            checkout.traceParams.putAll(payTraceMap)
                            val params = hashMapOf(
                                "pi_id" to (Uri.parse(url).getQueryParameter("payment_intent") ?: ""),
                                "gateway" to paymentMethod,
                                "order_id" to orderId
                            )
                            STY_BaseApi.post(STY_Api.stripe_3ds2payment, params, CheckoutPayment.StripePaymentCallback(
                                activity, context, isReal, 1, orderId, checkout, paymentMethod, fragmentManager), null)
                        }
                    }
                    webView.loadUrl(redirectLink)
                }
            })
            .setDimAmount(0.3f)
            .setOutCancel(true)
            .setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()) - SizeUtils.px2dp(180.0F))
            .setGravity(Gravity.BOTTOM)
            .show(fragmentManager)
    }

    companion object {
        /** The returnUrl CheckoutPayment sends with the card payment. */
        const val RETURN_URL = "https://shop.example/stripe_return"
    }
}
