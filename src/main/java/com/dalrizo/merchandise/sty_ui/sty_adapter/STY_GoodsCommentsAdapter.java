/*
 * Binds each product review to a list row, with the title and content shown in two colours, the
 * reviewer name, stars, date with option, and a horizontal strip of review pictures. It extends
 * the quick-adapter base with load-more support, so the backing list can grow as more pages
 * arrive. Each call to convert resets the row's optional views first, then fills them from the
 * bean. It builds a fresh nested picture adapter for every bound row. The type passed in only
 * changes the divider colour.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments;
import com.dalrizo.merchandise.sty_utils.StarRatingUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class STY_GoodsCommentsAdapter extends BaseQuickAdapter<STY_DetailsComments.DataDTO, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public int type;
    /**
     * Holds the same list the base adapter renders, so its size follows later additions and marks
     * which row is last.
     */
    public List<STY_DetailsComments.DataDTO> commentList;
    public String emptyString = "";
    public STY_DetailsCommentsPictureAdapter mpicturaAdapter;

    public STY_GoodsCommentsAdapter(Context context, @Nullable List<STY_DetailsComments.DataDTO> dataDTO, int type) {
        super(R.layout.sty_merchandise_goods_details_comments_item, dataDTO);
        commentList = getData();
        this.context = context;
        this.type=type;
    }

    /**
     * Row views are recycled, so every branch below sets visibility explicitly rather than relying
     * on the layout defaults.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_DetailsComments.DataDTO bean) {
        //设置默认不显示
        helper.setGone(R.id.goodsDetailsCommentsDataViewMode, true);
        helper.setGone(R.id.goodsDetailsCommentsNum, true);

        // The title and content get separate colour spans but share a 13dp size (AbsoluteSizeSpan
        // with dip set to true), so they read as one paragraph.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString tileValue = new SpannableString(bean.title + "  ");
        tileValue.setSpan(new ForegroundColorSpan(context.getResources().
                        getColor(R.color.sty_commonbase_141414)),
                0, tileValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tileValue.setSpan(new AbsoluteSizeSpan(13, true), 0, tileValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString contextValue = new SpannableString(bean.content);
        contextValue.setSpan(new ForegroundColorSpan(context.getResources().
                        getColor(R.color.sty_commonbase_595959)),
                0, contextValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contextValue.setSpan(new AbsoluteSizeSpan(13, true), 0, contextValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A non-empty title is prefixed to the content. For example, title "Great" and content
        // "Fits well" display as "Great  Fits well", with the first seven characters dark and the
        // rest grey. An empty title shows only the plain content.
        if (bean.title.length() > 0) {
            helper.setText(R.id.goodsDetailsCommentsDataContext, builder.append(tileValue).append(contextValue));
        } else {
            helper.setText(R.id.goodsDetailsCommentsDataContext, bean.content);
        }
        helper.setText(R.id.goodsDetailsCommentsNam, bean.email);
        // Both branches hide the divider under the final row and show it elsewhere. The only
        // difference is its background colour: FAFAFA when type is 1, E0E1E3 otherwise.
        if(type==1){
        if (helper.getAdapterPosition() == commentList.size() - 1) {
            helper.setGone(R.id.goodsDetailsPictureView, true);
        } else {
            helper.setGone(R.id.goodsDetailsPictureView, false);
        }
            helper.setBackgroundColor(R.id.goodsDetailsPictureView,context.getResources().getColor(R.color.sty_commonbase_FAFAFA));
        }else {
            if (helper.getAdapterPosition() == commentList.size() - 1) {
                helper.setGone(R.id.goodsDetailsPictureView, true);
            } else {
                helper.setGone(R.id.goodsDetailsPictureView, false);
            }
            helper.setBackgroundColor(R.id.goodsDetailsPictureView,context.getResources().getColor(R.color.sty_commonbase_E0E1E3));
        }
        // An empty or null rank hides the whole star row. Otherwise the five star images are
        // filled from the rank string.
        if (TextUtils.isEmpty(bean.rank)) {
            helper.setGone(R.id.goodsDetailsCommentsStarLl, true);
        } else {
            helper.setGone(R.id.goodsDetailsCommentsStarLl, false);
            StarRatingUtils.setStarRating(bean.rank, helper.getView(R.id.goodsDetailsCommentsStarIm1),
                    helper.getView(R.id.goodsDetailsCommentsStarIm2), helper.getView(R.id.goodsDetailsCommentsStarIm3),
                    helper.getView(R.id.goodsDetailsCommentsStarIm4), helper.getView(R.id.goodsDetailsCommentsStarIm5));
        }
        // The date and the purchased option share one text view, separated by a run of spaces.
        helper.setText(R.id.goodsDetailsCommentsData, bean.created_at + "      " + bean.optionName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Each bind gives the picture list a new horizontal layout manager and a new adapter over
        // this bean's images. The field therefore always refers to the adapter of the most
        // recently bound row.
        RecyclerView pictureRecyclerView = helper.<RecyclerView>getView(R.id.goodsDetailsPictureRecyclerView);
        pictureRecyclerView.setLayoutManager(layoutManager);
        mpicturaAdapter = new STY_DetailsCommentsPictureAdapter(context, R.layout.sty_merchandise_details_comments_picture_view,bean.images);
        pictureRecyclerView.setAdapter(mpicturaAdapter);
    }
}
