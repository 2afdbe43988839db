/*
 * Binds recommendation products into rows that show a rounded image, the default SKU's special
 * price and, when both price values are non-zero, a struck-through original price with a
 * percentage badge. A row click opens the goods-detail deep path with the default SKU's first
 * option value. Attach and detach of row views are passed to an optional listener together with
 * the holder's adapter position.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.homecomponent.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;

import java.util.List;

public class STY_HomeRecommendationAdapter extends BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder> {
    /**
     * These four fields are scratch values for the current convert call. They are reset to null on
     * each bind, so an item with no matching SKU shows no prices from the previous row.
     */
    public String price;
    public String oldPrice;
    public String num;
    public String num2;
    public RecommendationAttachListener attachListener;
    public Activity activity;
    public Context context;

    public STY_HomeRecommendationAdapter(Activity mContext, int layoutResId, @Nullable List<STY_GoodListDataDTO> datas,
                                         Context context) {
        super(layoutResId, datas);
        this.activity = mContext;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_GoodListDataDTO item) {
        STY_RoundAllImageView homeRecommendationRoundAllImageView = (STY_RoundAllImageView) holder.getView(R.id.homeRecommendationRoundAllImageView);
        TextView homeRecommendationPrice = (TextView) holder.getView(R.id.homeRecommendationPrice);
        TextView homeRecommendationOldPrice = (TextView) holder.getView(R.id.homeRecommendationOldPrice);
        // Sets the flags on each bind, because recycled views may come from rows where the old
        // price was hidden.
        homeRecommendationOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The image is laid out 90 dp wide and 120 dp tall with an 8 dp corner radius.
        int dp90 = SizeUtils.dp2px(90.0F);
        int dp162 = SizeUtils.dp2px(120.0F);
        homeRecommendationRoundAllImageView.setLayoutParams(new RelativeLayout.LayoutParams(dp90, dp162));
        homeRecommendationRoundAllImageView.setRadius(SizeUtils.dp2px(8.0F));
        // The URL is the global prefix plus item.image.
        ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + item.image, homeRecommendationRoundAllImageView, "335_446");
        price = null;
        oldPrice = null;
        num = null;
        num2 = null;
        // Picks the SKU whose id equals defaultSku.id. If several match, the last one wins. With
        // no match all four stay null, so the price text is null and the discount views are
        // hidden.
        for (int i = 0; i < item.skus.size(); i++) {
            if (item.defaultSku.id.equals(item.skus.get(i).id)) {
                price = item.skus.get(i).special_price;
                oldPrice = item.skus.get(i).origin_price;
                num = item.skus.get(i).special_price_value;
                num2 = item.skus.get(i).origin_price_value;
            }
        }
        homeRecommendationPrice.setText(price);
        // Requires both numeric price values and rejects the literal "0", which also keeps the
        // division below away from a "0" original value.
        if (num == null || num2 == null || num.equals("0") || num2.equals("0")) {
            holder.setGone(R.id.homeRecommendationOldPrice, true);
            holder.setGone(R.id.homeRecommendationPreferentialTv, true);
        } else {
            homeRecommendationOldPrice.setText(oldPrice);
            // If piceFloat gives 75 and 100, then 75/100*100 is 75, floor gives 75, 100 minus 75
            // is 25, and the badge reads "-25%". With 66.5 and 100, floor gives 66 and the badge
            // reads "-34%".
            String str = "-" + (int) (100.0 - Math.floor(STY_NumberUtils.piceFloat(num) / STY_NumberUtils.piceFloat(num2) * 100.0F)) + "%";
            holder.setText(R.id.homeRecommendationPreferentialTv, str);
            holder.setGone(R.id.homeRecommendationPreferentialTv, false);
            holder.setGone(R.id.homeRecommendationOldPrice, false);
        }

        holder.getView(R.id.homeRecommendationRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A default SKU with no options makes the click do nothing.
                if (item.defaultSku.options.size() > 0) {
                    STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_detail, "", item.defaultSku.options.get(0).value_id, null, item.handle);
                }
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachListener != null) {
            // After the item is removed the position can be -1, so listeners must allow for it.
            attachListener.onAttachStateChanged(false, holder.getAdapterPosition());
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onAttachStateChanged(true, holder.getAdapterPosition());
        }
    }

    /**
     * Lets an outside component track which positions are on screen, for example for exposure
     * reporting.
     */
    public interface RecommendationAttachListener {
        void onAttachStateChanged(boolean attached, int position);
    }

    /**
     * Returns this so the call can be chained after construction. Passing null stops the
     * forwarding.
     */
    public STY_HomeRecommendationAdapter setAttachListener(RecommendationAttachListener attachListener) {
        this.attachListener = attachListener;
        return this;

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
