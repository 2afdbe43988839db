/*
 * Binds each wallet balance to its card: currency and balance text, with empty text for a null
 * item or field. The record link always opens the same credit record route, whatever the card's
 * currency.
 */
package com.dalrizo.mecomponent.sty_adapter.wallet

import android.app.Activity
import androidx.core.net.toUri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_model.wallect.STY_Wallet

/** The wallet's balance cards, one a currency: currency, shown balance (masked for a disabled wallet) and the record link. */
class STY_WalletAdapter(val activity: Activity, layoutResId: Int, list: MutableList<STY_Wallet.WalletBalance?>?) :
    BaseQuickAdapter<STY_Wallet.WalletBalance?, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: STY_Wallet.WalletBalance?) {
        holder.setText(R.id.walletMoney, item?.currency ?: "")
        holder.setText(R.id.walletMoneyNumber, item?.balanceContent ?: "")
        holder.setText(R.id.walletRecord, activity.getString(R.string.sty_commonbase_wallet_credit_record))
        // Set on every bind, so it replaces the listener a recycled holder had. It does not read
        // item.
        holder.getView<android.view.View>(R.id.walletRecordRL).setOnClickListener {
            STY_ARouterUtil.schemeUrlActivity("/me/CreditRecord".toUri())
        }
    }
}
