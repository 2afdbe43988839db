/*
 * Builds a slash-separated list of the order's payment methods and adds to a counter owned by the
 * caller, skipping transactions that have no method.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import com.dalrizo.commonbase.sty_model.STY_TransactionsDTO
import com.dalrizo.mecomponent.sty_net.NetOrders
import kotlin.jvm.internal.Ref

class PaymentMethodsProvider(private val details: NetOrders.ResponseOrderDetails, private val ref: Ref.IntRef) : () -> String {

    override fun invoke(): String = details.transactions?.fold("") { acc: String, data: STY_TransactionsDTO ->
        when {
            // The first method gets a leading space only while ref is 0. For example, [null, Card,
            // Wallet] gives " Card/Wallet" and ref 2, and null transactions give "".
            ref.element == 0 && data.payment_method != null -> {
                ref.element++
                " ${acc.plus(data.payment_method)}"
            }
            data.payment_method != null -> {
                ref.element++
                "${acc.plus("/${data.payment_method}")}"
            }
            else -> {
                acc
            }
        }
    } ?: ""
}
