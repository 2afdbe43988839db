/*
 * Binds invite record rows that show an email, an award time and a coupon amount, and supports
 * load-more paging through LoadMoreModule. The record's indexType string picks one of four
 * combinations of divider visibility, row background drawable and bottom view visibility.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InviteModul.InviteModul_Record
import com.chad.library.adapter.base.module.LoadMoreModule

class STY_InviteRecordAdapter(
    layoutResId: Int, data: MutableList<InviteModul_Record.RecordData>
) : BaseQuickAdapter<InviteModul_Record.RecordData, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InviteModul_Record.RecordData) {
        val emailText = holder.getView<TextView>(R.id.invite_record_email_text)
        emailText.text = item.email

        // Only "0" to "3" are handled; a null or other value leaves these three views as the
        // recycled holder last set them. "0" and "1" both show the divider and hide the bottom
        // view, differing only in background. "2" hides the divider and shows the bottom view. "3"
        // hides both.
        item.indexType?.let {
            when(it){
                "0"->{
                    holder.getView<View>(R.id.inviteItemLine).visibility = View.VISIBLE
                    holder.getView<LinearLayout>(R.id.inviteItemView).setBackgroundResource(R.drawable.sty_commonbase_ffffff_8_top)
                    holder.getView<View>(R.id.inviteItemBottomView).visibility = View.GONE
                }
                "1"->{
                    holder.getView<View>(R.id.inviteItemLine).visibility = View.VISIBLE
                    holder.getView<LinearLayout>(R.id.inviteItemView).setBackgroundResource(R.drawable.sty_commonbase_ffffff_0dp)
                    holder.getView<View>(R.id.inviteItemBottomView).visibility = View.GONE
                }
                "2"->{
                    holder.getView<View>(R.id.inviteItemLine).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.inviteItemView).setBackgroundResource(R.drawable.sty_commonbase_ffffff_8_bottom)
                    holder.getView<View>(R.id.inviteItemBottomView).visibility = View.VISIBLE
                }
                "3"->{
                    holder.getView<View>(R.id.inviteItemLine).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.inviteItemView).setBackgroundResource(R.drawable.sty_commonbase_ffffff_8dp)
                    holder.getView<View>(R.id.inviteItemBottomView).visibility = View.GONE
                }
            }
        }

        val timeText = holder.getView<TextView>(R.id.invite_record_time_text)
        // The time is shown exactly as the record's customer_award_time, with no formatting.
        timeText.text = item.customer_award_time

        val couponText = holder.getView<TextView>(R.id.invite_record_coupon_text)
        val awardAmount = item.inviter_award_amount
        // The coupon text is written only when a price is present. Otherwise the text is
        // cleared in this bind.
        if (awardAmount?.price?.isNotEmpty() == true) {
            // With a price of "5", the text reads "+5 coupon".
            couponText.text = "+${item.inviter_award_amount?.price} coupon"
        } else {
            couponText.text = ""
        }
    }
}
