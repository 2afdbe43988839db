/*
 * Binds flash-sale goods into list rows. Each row gets a fixed-size rounded image, the chosen
 * sku's special price and struck-through original price, a discount badge, and a tap that opens
 * the goods detail deep path. The chosen sku is the one whose id matches the item's default sku,
 * and its index is kept in the adapter-wide selectedIndex field, which every bind overwrites. Row
 * attach and detach events are passed, with the adapter position, to an optional listener set
 * through setAttachListener.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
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

public class STY_HomeFlashSaleAdapter extends BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder> {
    public AttachStateListener attachListener;
    /**
     * Shared by all rows, so after binding it holds the index chosen for whichever row was bound
     * most recently.
     */
    public int selectedIndex = 0;
   public Context context;
   public Activity activity;
    public STY_HomeFlashSaleAdapter(Activity activity,int layoutResId, @Nullable List<STY_GoodListDataDTO> data,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder,  STY_GoodListDataDTO item) {
        STY_RoundAllImageView imageView = viewHolder.getView(R.id.homeFlashSaleRoundAllImageView);
        TextView textView = viewHolder.getView(R.id.homeFlashSalePrice);
        TextView oldPrice = viewHolder.getView(R.id.homeFlashSaleOldPrice);
        // dp2px turns dp into pixels, so the image is 90 by 120 dp on any screen density; the
        // layout params are replaced on each bind.
        int width = SizeUtils.dp2px(90);
        int height = SizeUtils.dp2px(120);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        imageView.setRadius(SizeUtils.dp2px(8));
        ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard()+item.image,imageView,"335_446");

        if (item.skus.size() > 0) {
            // The old price starts hidden and is shown again only when the chosen sku's origin
            // price value is above zero.
            viewHolder.setGone(R.id.homeFlashSaleOldPrice,true);
            LogUtils.wTag("dsdsadssaddsa",STY_NumberUtils.piceDouble(item.skus.get(0).origin_price_value));

            if (item.defaultSku != null && !TextUtils.isEmpty(item.defaultSku.id) && item.skus.size()>0) {
                        // If no sku id matches the default sku, selectedIndex falls back to 0.
                        selectedIndex = 0;
                        for (int i = 0; i < item.skus.size(); i++) {
                            if (item.skus.get(i).id.equals(item.defaultSku.id)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                        LogUtils.wTag("sasadsads", selectedIndex);
                        // With skus A, B, C and a default sku id equal to B's id, the loop stops
                        // at 1, so B's prices are shown.
                        textView.setText(item.skus.get(selectedIndex).special_price);
                        oldPrice.setText(item.skus.get(selectedIndex).origin_price);

                    // discount percentage derived from special price vs. original price
                    int pricePercent =(int)(100 - Math.floor(STY_NumberUtils.piceFloat(item.skus.get(selectedIndex).special_price_value) / STY_NumberUtils.piceFloat(item.skus.get(selectedIndex).origin_price_value) * 100));
                    // Worked example for the line above: a special price of 79.9 and an origin
                    // price of 100 give a ratio of about 79.9, which floors to 79, so the badge
                    // reads -21%. Flooring the ratio rounds the shown discount up.
                    viewHolder.setText(R.id.homeFlashSalePreferentialTv,"-"+pricePercent+"%");
                         // The strike-through marks the original price as the one being replaced.
                         oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // A zero origin price leaves the ratio above with no meaning, so in that
                        // case the badge container and the old price are both hidden.
                        if(STY_NumberUtils.piceDouble(item.skus.get(selectedIndex).origin_price_value)>0){
                            viewHolder.setGone(R.id.homeFlashSaleLL,false);
                            viewHolder.setGone(R.id.homeFlashSaleOldPrice,false);
                        }else {
                            viewHolder.setGone(R.id.homeFlashSaleLL,true);
                            viewHolder.setGone(R.id.homeFlashSaleOldPrice,true);
                        }

            } else {
                // Without a default sku id no sku is chosen, and only the old price is hidden.
                viewHolder.setGone(R.id.homeFlashSaleOldPrice,true);
            }

        } else {
            // An item with no skus only resets the index and changes no views.
            selectedIndex = 0;
        }

        // The listener is set again on every bind and captures this row's item, so a recycled view
        // opens the item it currently shows.
        viewHolder.getView(R.id.homeFlashSaleRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Needs a default sku with at least one option. The first option's value_id
                    // and the item's handle are passed to the goods detail path.
                    if (item.defaultSku != null && item.defaultSku.options.size() > 0) {
                        STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_HomeFlashSaleAdapter.this), STY_DeepPath.goods_detail,"",item.defaultSku.options.get(0).value_id,null,item.handle);
                    }
                }
        });

    }
    /**
     * Called with true when a row view is attached and false when it is detached.
     */
    public interface AttachStateListener {
         void onAttachStateChanged(boolean attached, int position);
     }

     /**
      * Returns the adapter so calls can be chained; passing null stops the notifications.
      */
     public STY_HomeFlashSaleAdapter setAttachListener(AttachStateListener attachListener) {
         this.attachListener = attachListener;
         return this;
     }
    /**
     * Gives the anonymous click listener the activity that was handed to the constructor.
     */
    public  static Activity getActivity(STY_HomeFlashSaleAdapter adapter){
        return adapter.activity;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder's
            // position is not currently known.
            attachListener.onAttachStateChanged(false, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // The base handling runs first, and the listener is notified afterwards.
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onAttachStateChanged(true, holder.getAdapterPosition());
        }
    }

}
