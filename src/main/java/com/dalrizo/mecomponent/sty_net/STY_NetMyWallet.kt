/*
 * Fetches the user's wallet balances and a paged list of balance records through the shared API
 * client's GET calls. Each call hands STY_Tools.responseWrapper the caller's context and callback
 * plus a lambda that parses the response string into one of the nested response classes. The
 * callback has a response slot and a failure-message slot. The nested classes are mutable holders
 * whose fields all start null.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_model.STY_MetaDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools

object STY_NetMyWallet {

    fun netWalletBalance(context: Context?, function: ((response: ResponseWalletBalance?, failMsg: String?) -> Unit)?) {
        // The parse lambda ignores its first argument and builds the result only from the string
        // s.
        STY_NewBaseApi.get(
            "wallet/balance",
            STY_Tools.responseWrapper(context, function) { r, s ->
                return@responseWrapper STY_JsonUtils.StringToObject(s, ResponseWalletBalance::class.java)
            }
        )
    }

    class ResponseWalletBalance {

        var balance_list: List<BalanceListDTO>? = null

        class BalanceListDTO {

            var id: Double? = null
            var balance: String? = null
            var currency_code: String? = null
            var wallet_income: String? = null
            var wallet_outcome: String? = null
        }
    }

    fun netWalletBalanceRecord(page: Int, context: Context?, function: ((response: ResponseWalletBalanceRecord?, failMsg: String?) -> Unit)?) {
        // Sends the page number as given, with a fixed limit of 20 records per request.
        STY_NewBaseApi.get(
            "wallet/balance_record",
            mapOf("page" to page, "limit" to 20),
            STY_Tools.responseWrapper(context, function) { r, s ->
                return@responseWrapper STY_JsonUtils.StringToObject(s, ResponseWalletBalanceRecord::class.java)
            }
        )
    }


    class ResponseWalletBalanceRecord {

        /**
         * Paging metadata parsed alongside the record list in data.
         */
        var meta:STY_MetaDTO? = null
        var data: List<DataDTO>? = null

        class  DataDTO {

            var id: Double? = null
            var order_no: String? = null
            var type: String? = null
            var amount: String? = null
            var currency_code: String? = null
            var deal_date: String? = null
            var status: String? = null
            var price_format: String? = null
            var symbol: String? = null

            var isSelected :Boolean= false

        }



    }
}
