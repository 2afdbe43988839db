/*
 * Parses a JSON comment response and fills the product page's review preview from the first
 * comment. It builds the heading with the total count, the title and content, label chips,
 * reviewer email, star rating, option summary with date, and a picture strip. It shares state with
 * the activity: labels are appended to activity.imageUrls, option text is appended to
 * activity.goodsName, and commentsAdapter and pictureAdapter are replaced. Nothing here clears
 * imageUrls or goodsName first, so each successful call adds to what is already there. The "more"
 * view opens the full comments list for activity.goodsId.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsPictureAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments
import com.dalrizo.merchandise.sty_utils.StarRatingUtils

/**
 * Callback for comment preview success
 */
class CommentPreviewCallback(
    private val rootView: View,
    private val activity: STY_GoodsDetailsActivity,
    private val subtitle: TextView,
    private val subTitle: TextView,
    private val subSubtitle: RecyclerView,
    private val detailsRating: LinearLayout,
    private val one: ImageView,
    private val two: ImageView,
    private val three: ImageView,
    private val four: ImageView,
    private val five: ImageView,
    private val detailsCommentsCreated: TextView,
    private val detailsCommentsPicture: RecyclerView,
    private val goodsCommentsMore: TextView
) : STY_StringSuccessCallback() {

    override fun successFul(t: String?) {
        // TextUtils.isEmpty is true for both null and "", so either returns before any view
        // changes.
        if (TextUtils.isEmpty(t)) {
            return
        }

        // A response that parses to null also returns early and leaves the comment section as it
        // was.
        val detailsComments = STY_JsonUtils.StringToObject(
            t,
            STY_DetailsComments::class.java
        ) ?: return
        val commentsList = detailsComments.data

        // Everything below reads commentsList[0], so only the non-empty branch may touch it; an
        // empty list hides the whole comment-info block.
        if (commentsList.size <= 0) {
            rootView.findViewById<View>(R.id.goodsDetailsCommentInfo).visibility = View.GONE
        } else {
            rootView.findViewById<View>(R.id.goodsDetailsCommentInfo).visibility =
                View.VISIBLE

            // These labels back the chip list. Its visibility depends on the total size of
            // imageUrls, including any entries added earlier.
            activity.imageUrls.addAll(detailsComments.meta.extend.labels)

            // goodsCommentSpan collects heading plus count and goes to subTitle, while
            // goodsCommentSpan2 collects the first comment's title plus content and goes to
            // subtitle.
            val goodsCommentSpan = SpannableStringBuilder()
            // The heading text gets two trailing spaces, the 141414 color resource and a 14dp
            // size; the true flag makes AbsoluteSizeSpan read the size as dp.
            val cmmentSpan =
                SpannableString(activity.getStringRes(R.string.sty_merchandisesty_goods_details_Reviews) + "  ")
            cmmentSpan.setSpan(
                ForegroundColorSpan(activity.activityContext.resources.getColor(R.color.sty_commonbase_141414)),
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
            // The total count is wrapped in parentheses at 12dp, for example a count of 25 shows
            // as "(25)".
            val countSpan = SpannableString(
                "(" + detailsComments.meta.pagination.count + ")",
            )
            countSpan.setSpan(
                ForegroundColorSpan(activity.activityContext.resources.getColor(R.color.sty_commonbase_141414)),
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
            val goodsCommentSpan2 = SpannableStringBuilder()
            // The title is followed by two spaces and gets the heading color at 13dp. The content
            // after it gets the 595959 color at the same size.
            val titleSpan = SpannableString(commentsList[0].title + "  ")
            titleSpan.setSpan(
                ForegroundColorSpan(activity.activityContext.resources.getColor(R.color.sty_commonbase_141414)),
                0,
                titleSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleSpan.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                titleSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val cmmentSpan1 = SpannableString(commentsList[0].content)
            cmmentSpan1.setSpan(
                ForegroundColorSpan(activity.activityContext.resources.getColor(R.color.sty_commonbase_595959)),
                0,
                cmmentSpan1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cmmentSpan1.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                cmmentSpan1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Both builders start empty, so append order fixes the text: title "Nice" and content
            // "Fits well" give "Nice  Fits well".
            subtitle.text = goodsCommentSpan2.append(titleSpan).append(cmmentSpan1)
            subTitle.text = goodsCommentSpan.append(cmmentSpan).append(countSpan)

            // The flexbox layout wraps label chips onto new rows, packed from the start edge.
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
            if (activity.imageUrls.size > 0) {
                subSubtitle.visibility = View.VISIBLE
            } else {
                subSubtitle.visibility = View.GONE
            }
            // A null email shows an empty name rather than the text "null".
            if (commentsList[0].email == null) {
                activity.commentsItemBinding.goodsDetailsCommentsNam.text = ""
            } else {
                activity.commentsItemBinding.goodsDetailsCommentsNam.text =
                    commentsList[0].email
            }
            // An empty or null rank hides the star row. Otherwise StarRatingUtils sets the five
            // star images from the rank string.
            if (TextUtils.isEmpty(commentsList[0].rank)) {
                detailsRating.visibility = View.GONE
            } else {
                detailsRating.visibility = View.VISIBLE
                StarRatingUtils.setStarRating(
                    commentsList[0].rank,
                    one, two, three, four, five
                )
            }
            // Each option is appended as "name:value" plus two spaces. Options size/M and
            // color/Red give "size:M  color:Red  " added to whatever goodsName already held.
            for (i in 0 until commentsList[0].option.size) {
                activity.goodsName =
                    activity.goodsName + commentsList[0].option[i].option_name + ":"
                activity.goodsName =
                    activity.goodsName + commentsList[0].option[i].option_value + "  "
            }
            // Six spaces separate the creation date from activity.goodsName.
            detailsCommentsCreated.text =
                commentsList[0].created_at + "      " + activity.goodsName
            // The first comment's images scroll in one horizontal row.
            val layoutManager13 = LinearLayoutManager(activity.activityContext)
            layoutManager13.orientation = LinearLayoutManager.HORIZONTAL
            detailsCommentsPicture.layoutManager = layoutManager13
            activity.pictureAdapter = STY_DetailsCommentsPictureAdapter(
                activity.activityContext,
                R.layout.sty_merchandise_details_comments_picture_view,
                commentsList[0].images
            )
            detailsCommentsPicture.adapter = activity.pictureAdapter
            // Setting the listener on each successful call replaces the previous one.
            goodsCommentsMore.setOnClickListener {
                openCommentsList(activity, it)
            }
        }
    }

    companion object {
        /**
         * Passes the comments-list route path, the GOODS_COMMENTS_LIST key and activity.goodsId to
         * STY_ARouterUtil.schemeActivity.
         */
        private fun openCommentsList(activity: STY_GoodsDetailsActivity, view: View) {
            STY_ARouterUtil.schemeActivity(
                "/merchandise/goodsDetailsCommentsList",
                "GOODS_COMMENTS_LIST",
                activity.goodsId
            )
        }
    }
}
