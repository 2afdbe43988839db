/*
 * Renders a sectioned list in which header rows show a group name and content rows show an option
 * name, styled as either highlighted or default. The library decides for each item whether
 * convertHeader or convert runs. Both methods take the payload from getObject() and cast it, so
 * headers must carry STY_GoodListTop and content rows STY_GoodsListBottom, or the cast throws.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptions;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListTop;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListBottom;

import java.util.List;

public class STY_ScreeningAdapter extends BaseSectionQuickAdapter<STY_GoodListOptions, BaseViewHolder> {


    public Context context;


    /**
     * Header rows inflate sectionHeadResId through the super constructor, and setNormalLayout
     * gives content rows layoutResId; context must not be null because convert reads colors
     * through it.
     */
    public STY_ScreeningAdapter(int layoutResId, int sectionHeadResId, List<STY_GoodListOptions> data, Context context) {
        super(sectionHeadResId, data);
        this.setNormalLayout(layoutResId);
        this.context = context;
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull STY_GoodListOptions item) {
        STY_GoodListTop headInfo = (STY_GoodListTop) item.getObject();
        helper.setText(R.id.drawerHeardTv, headInfo.getName());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListOptions item) {
        int index=R.id.drawerContextTv;
        STY_GoodsListBottom merchandiseItem = (STY_GoodsListBottom) item.getObject();
        helper.setText(index, merchandiseItem.getName());

        RelativeLayout relativeLayout=(RelativeLayout)helper.findView(R.id.merchandiseContextRl);
        // The highlighted drawable and text color are used only when type is true and doneType is
        // 1 or 2; every other combination, including type false, gets the default pair. Each
        // branch sets both background and text color, so a recycled row never keeps the previous
        // row's styling.
        if (merchandiseItem.type){
            if (merchandiseItem.doneType==1||merchandiseItem.doneType==2){
                relativeLayout.setBackgroundResource(R.drawable.sty_merchandise_context_ff9502_2dp);
                helper.setTextColor(index, context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
            }else {
                relativeLayout.setBackgroundResource(R.drawable.sty_merchandise_context_15000000_2dp);
                helper.setTextColor(index, context.getResources().getColor(R.color.sty_commonbase_595959));
            }
        }else {
            relativeLayout.setBackgroundResource(R.drawable.sty_merchandise_context_15000000_2dp);
            helper.setTextColor(index, context.getResources().getColor(R.color.sty_commonbase_595959));


        }

    }

}
