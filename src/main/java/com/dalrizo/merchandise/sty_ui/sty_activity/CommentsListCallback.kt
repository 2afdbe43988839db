/*
 * Parses a JSON comment response and fills the product page's review list. It shows a heading with
 * the total count, the label chips, and a vertical list of at most the first three comments. Every
 * comment gets an optionName string built from its options, with activity.couponCode used as the
 * scratch buffer and reset per comment. Labels go into activity.imageUrls and shown comments into
 * activity.comments; neither is cleared here, so repeated calls append. Empty data hides both the
 * list and the preview card.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments

/**
 * Callback for comments list success
 */
class CommentsListCallback(
    private val productList: RecyclerView,
    private val previewRecyclerCard: LinearLayout,
    private val activity: STY_GoodsDetailsActivity,
    private val subSubtitle: RecyclerView,
    private val detailsNum: TextView,
    private val goodsCommentsMore: TextView
) : STY_StringSuccessCallback() {

    override fun successFul(t: String?) {
            // A null parse result returns before any view changes.
            val detailsComments = STY_JsonUtils.StringToObject(t, STY_DetailsComments::class.java)
            if (detailsComments == null) {
                return
            }

            val commentsList = detailsComments.data

            // A size of 0 hides both productList and previewRecyclerCard. Any entry shows both.
            if (commentsList.size <= 0) {
                productList.visibility = View.GONE
                previewRecyclerCard.visibility = View.GONE
            } else {
                productList.visibility = View.VISIBLE
                previewRecyclerCard.visibility = View.VISIBLE
                // The labels are appended to the shared imageUrls list, which is the same list
                // passed to the chip adapter below.
                activity.imageUrls.addAll(detailsComments.meta.extend.labels)
                val flexboxLayoutManager2 = FlexboxLayoutManager(activity.activityContext)
                flexboxLayoutManager2.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager2.justifyContent = JustifyContent.FLEX_START
                subSubtitle.layoutManager = flexboxLayoutManager2
                activity.commentsAdapter =
                    STY_DetailsCommentsAdapter(
                        R.layout.sty_merchandise_details_comments_view,
                        activity.imageUrls,
                        2
                    )
                subSubtitle.adapter = activity.commentsAdapter

                // The heading is the reviews string plus two spaces at 14dp, then the count in
                // parentheses at 12dp, both in the 141414 color. For example, a count of 8 ends in
                // "(8)".
                val goodsCommentSpan = SpannableStringBuilder()
                val cmmentSpan =
                    SpannableString(activity.getStringRes(R.string.sty_merchandisesty_goods_details_Reviews) + "  ")
                cmmentSpan.setSpan(
                    ForegroundColorSpan(
                        activity.activityContext.resources.getColor(
                            R.color.sty_commonbase_141414
                        )
                    ),
                    0,
                    cmmentSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                cmmentSpan.setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    cmmentSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val countSpan = SpannableString(
                    "(" + detailsComments.meta.pagination.count + ")",
                )
                countSpan.setSpan(
                    ForegroundColorSpan(
                        activity.activityContext.resources.getColor(
                            R.color.sty_commonbase_141414
                        )
                    ),
                    0,
                    countSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countSpan.setSpan(
                    AbsoluteSizeSpan(12, true),
                    0,
                    countSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                detailsNum.text = goodsCommentSpan.append(cmmentSpan).append(countSpan)

                // Only indices 0 to 2 are added, so a page of ten comments adds three.
                for (i in commentsList.indices) {
                    if (i < 3) {
                        activity.comments.add(commentsList[i])
                    }
                }
                // This loop runs after the comments are added, yet the shown comments still get
                // their optionName, because activity.comments holds the same objects.
                for (i in commentsList.indices) {
                    // Resetting couponCode per comment keeps each optionName to that comment's own
                    // options. Color/Red and size/L give "color:Red size:L " with single spaces.
                    activity.couponCode = ""
                    for (j in commentsList[i].option.indices) {
                        LogUtils.wTag(
                            "sdadsdsadsafdsfsfdssD",
                            commentsList[i].option[j].option_name + "---------" + commentsList[i].option[j].option_value
                        )
                        activity.couponCode =
                            activity.couponCode + commentsList[i].option[j].option_name + ":"
                        activity.couponCode =
                            activity.couponCode + commentsList[i].option[j].option_value + " "
                    }
                    commentsList[i].optionName = activity.couponCode
                    LogUtils.wTag("sdadsdsadsafdsfsfdssD", commentsList[i].optionName)
                }
                // The vertical list reads activity.comments, so its length is the three-per-call
                // cap times the number of calls.
                productList.layoutManager = LinearLayoutManager(activity.activityContext)
                val productDetailsAdapter =
                    STY_GoodsCommentsAdapter(activity.activityContext, activity.comments, 2)
                productList.adapter = productDetailsAdapter
                // Each successful call replaces the listener with one that opens the full comments
                // list for activity.goodsId.
                goodsCommentsMore.setOnClickListener {
                    openCommentsList(activity, it)
                }
            }
    }

    companion object {
        private fun openCommentsList(activity: STY_GoodsDetailsActivity, view: View) {
            STY_ARouterUtil.schemeActivity(
                "/merchandise/goodsDetailsCommentsList",
                "GOODS_COMMENTS_LIST",
                activity.goodsId
            )
        }
    }
}
