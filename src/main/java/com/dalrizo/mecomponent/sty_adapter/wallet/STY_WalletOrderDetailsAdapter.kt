/*
 * Shows each transaction of a split-paid order as one row with the method name and formatted
 * amount, and empty text for a missing field.
 */
package com.dalrizo.mecomponent.sty_adapter.wallet

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.mecomponent.R
import com.dalrizo.commonbase.sty_model.STY_TransactionsDTO

/** An order's payments when it was paid in parts (wallet + another method): method and amount. */
class STY_WalletOrderDetailsAdapter(val activity: Activity, layoutResId: Int, list: List<STY_TransactionsDTO>?) :
    BaseQuickAdapter<STY_TransactionsDTO, BaseViewHolder>(layoutResId, list?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: STY_TransactionsDTO) {
        holder.setText(R.id.walletOrderDetailsMethod, item.payment_method ?: "")
        holder.setText(R.id.walletOrderDetailsAmount, item.total?.price ?: "")
    }
}
