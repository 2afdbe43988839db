/*
 * Binds each wallet entry row to its icon resource and name, and hides the divider on the row at
 * the adapter's last position.
 */
package com.dalrizo.mecomponent.sty_adapter.wallet

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_model.wallect.WalletRecommend

/** The wallet's entry rows (records, terms, FAQ, contact): icon and name, a divider under all but the last. */
class STY_WalletRecommendAdapter(val activity: Activity, layoutResId: Int, list: MutableList<WalletRecommend>?) :
    BaseQuickAdapter<WalletRecommend, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: WalletRecommend) {
        holder.setImageResource(R.id.walletRecommendLeftIv, item.walletRecommendLeftImage)
        holder.setText(R.id.walletRecommendTv, item.walletRecommendName ?: "")
        // With four rows, positions 0 to 2 show the divider and 3 hides it. The data size is read
        // when each row is bound.
        holder.getView<View>(R.id.walletRecommendView).visibility =
            if (holder.bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
