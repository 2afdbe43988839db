/*
 * Sends a checkout to the payment flow for the chosen method and channel. routePayment first
 * copies PayParams into Chicv3DsPayData and prepares a Bundle of gateway details, then branches:
 * klarna, paypal, afterpay and paywithgoogle each go to their own helper and return, a stripe
 * channel goes to CheckoutPayment, and anything else opens /pay/code through ARouter with the
 * Bundle. The method is checked before the channel, so a listed method wins even on the stripe
 * channel.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

import com.alibaba.android.arouter.launcher.ARouter

class PaymentRouter {
    // 抽离支付路由逻辑函数
    fun routePayment(
        activity: AppCompatActivity,
        context: Context,
        midString: String,
        payment_channel: String,
        payment_method: String,
        payNameType: String,
        posCount: Int,
        styPaymentMethodsDTO: MutableList<STY_PaymentMethodsPayDTO>,
        codeHeardData: String,
        PayParams: MutableMap<String, Any>,
        fragmentManager: FragmentManager,
        chooseCouponId: String,
        phone: String,
        walletAmount: String,
        isRemoveSku: Boolean,
    ) {
        // The Bundle is only passed on in the ARouter branch, yet it is built on every call, so
        // posCount must be a valid index into styPaymentMethodsDTO whatever the route.
        val bundle = Bundle().apply {
            putString("gateway", payment_method)
            putString("payNameChannel", payment_channel)
            putString("payNameType", payNameType)
            putString("payNameMid", midString)
            putString("payType", "1")
            putString("phone", phone)
            if (styPaymentMethodsDTO[posCount].value != null)
                // The method's "extra" entry is stored as JSON; with a null value the key is
                // simply absent.
                putString("appPayCode", STY_JsonUtils.ObjectToJsonStr(styPaymentMethodsDTO[posCount].value!!.get("extra")))
            // Runs for every route: each non-null entry goes to Chicv3DsPayData, "products" as
            // JSON and others via toString, and null values are skipped.
            for (i in PayParams) {
                if (i.key is String) {
                    if (i.value != null) {
                        if (i.key.equals("products")) {
                            Chicv3DsPayData.put3DsPayData(i.key, STY_JsonUtils.ObjectToJsonStr(i.value))
                        } else {
                            Chicv3DsPayData.put3DsPayData(i.key, i.value.toString())
                        }
                    }
                }
            }
        }
        when (payment_method) {
            "klarna" -> {
                STY_KlarnaUtils().startPayment(
                    activity,
                    context,
                    payment_method,
                    payment_channel,
                    payNameType,
                    midString,
                    1,
                    fragmentManager,
                    PayParams,
                    chooseCouponId,
                    "0",
                    phone, walletAmount, isRemoveSku
                )
                return
            }

            "paypal" -> {
                STY_PaypalResultUtils().showPaypalDialog(
                    activity,
                    context,
                    payment_method,
                    payment_channel,
                    payNameType,
                    midString,
                    1,
                    fragmentManager,
                    PayParams,
                    chooseCouponId,
                    "0",
                    phone,walletAmount,isRemoveSku
                )
                return
            }

            "afterpay" -> {
                // This branch and paywithgoogle dereference the method's value with !!, so a null
                // value throws.
                AfterPayUtils().startPayment(
                    activity,
                    context,
                    payment_method,
                    payment_channel,
                    payNameType,
                    midString,
                    1,
                    styPaymentMethodsDTO[posCount].value!!,
                    PayParams,
                    chooseCouponId,
                    "0",
                    phone,walletAmount,isRemoveSku
                )
                return
            }

            "paywithgoogle" -> {
                PaymentNavigator().startPayment(
                    activity,
                    context,
                    payment_method,
                    payment_channel,
                    payNameType,
                    midString,
                    1,
                    codeHeardData,
                    PayParams,
                    styPaymentMethodsDTO[posCount].value!!,
                    chooseCouponId, "0", phone,walletAmount
                )
                // Only this branch and the ARouter branch clear the stored cartAddSaleSkuJson
                // here; the other helpers receive isRemoveSku instead.
                if (isRemoveSku)
                    STY_UserSPUtils.getInstance()
                        .remove("cartAddSaleSkuJson")
                return
            }
        }
        if (payment_channel=="stripe"){
          CheckoutPayment().startCheckout(activity,context,midString,payment_channel,payment_method,fragmentManager,PayParams,chooseCouponId,phone,walletAmount,isRemoveSku)

        }else{
            // PayParams is wrapped in STY_SerializableMap so the whole map can travel in the
            // Bundle as "payTraceMap".
            val params8 = STY_SerializableMap()
            params8.map = PayParams
            bundle.putSerializable("payTraceMap", params8)
            ARouter.getInstance().build("/pay/code").with(bundle).withString("codeHeard", codeHeardData).withString("chooseCouponId", chooseCouponId).navigation()
            if (isRemoveSku)
                STY_UserSPUtils.getInstance()
                    .remove("cartAddSaleSkuJson")

        }
    }
}
