package com.dalrizo.mecomponent.sty_adapter.wallet

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_net.NetOrders

/** An order's payments when it was paid in parts (wallet + another method): method and amount. */
class STY_WalletOrderDetailsAdapter(val activity: Activity, layoutResId: Int, list: List<NetOrders.ResponseOrderDetails.TransactionDTO>?) :
    BaseQuickAdapter<NetOrders.ResponseOrderDetails.TransactionDTO, BaseViewHolder>(layoutResId, list?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: NetOrders.ResponseOrderDetails.TransactionDTO) {
        holder.setText(R.id.walletOrderDetailsMethod, item.payment_method ?: "")
        holder.setText(R.id.walletOrderDetailsAmount, item.amount?.price ?: "")
    }
}
