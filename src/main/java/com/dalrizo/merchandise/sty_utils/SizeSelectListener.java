/*
 * Updates the open purchase dialog when the option adapter reports a new selection. It records the
 * original SKU id. For a color choice it also swaps the large image and scrolls the picture strip
 * to it. For every choice it refreshes the old price, discount and price text, and replaces
 * cartUtils.stockCount with the child's inventory. Last, it brings the quantity field within that
 * stock and enables or disables the + icon. IncreaseClickListener and KeyboardLayoutListener read
 * the same stockCount afterwards.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

public class SizeSelectListener implements STY_PurchasedDetailsCarSizeAdapter.OnSizeSelectedListener {

    public final ViewHolder holder;
    public final RecyclerView recyclerView;
    public final TextView oldPriceView;
    public final TextView proportionView;
    public final TextView priceView;
    public final ImageView addView;
    public final EditText text;
    public final DetailsConvertListener convertListener;

    public SizeSelectListener(DetailsConvertListener convertListener,ViewHolder holder, RecyclerView recyclerView, TextView oldPriceView, TextView proportionView, TextView priceView, ImageView addView, EditText text) {
        this.convertListener = convertListener;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.oldPriceView = oldPriceView;
        this.proportionView = proportionView;
        this.priceView = priceView;
        this.addView = addView;
        this.text = text;
    }

    @Override
    public void onSelected(STY_GoodListOptionMapDTO.ChildDTO skuId, String original_skuId, boolean prom_images_img, String type) {
        // Stored before anything else. SubmitClickListener later overwrites skuId from the marked
        // children in its standard and getTheLookCart paths.
        convertListener.cartUtils.skuId = original_skuId;
        if ("Color".equals(type)) {
            // A child without an image falls back to the product's main image, the same fallback
            // PhotoClickListener uses.
            if (TextUtils.isEmpty(skuId.image)) {
                convertListener.cartUtils.imageUrl = convertListener.details.image;
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + convertListener.details.image,
                        holder.getView(R.id.goodsListPurchasedIv),
                        "335_446");
            } else {
                convertListener.cartUtils.imageUrl = skuId.image;
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + skuId.image,
                        holder.getView(R.id.goodsListPurchasedIv),
                        "335_446");
            }
            RecyclerView.SmoothScroller linearSmoothScroller = new STY_LinearSmoothScrollerUtils(convertListener.context);
            // Same lookup as in convertView: the index of the last matching picture, or 0.
            linearSmoothScroller.setTargetPosition(convertListener.cartUtils.findImageIndex(convertListener.details.images, convertListener.cartUtils.imageUrl));
            recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
        }
        // Same rule as in convertView: special 30 and origin 40 show "-25%". Only originalPrice is
        // written to cartUtils here.
        if (!"0".equals(skuId.origin_price_value) && !TextUtils.isEmpty(skuId.origin_price_value)) {
            oldPriceView.setVisibility(View.VISIBLE);
            if (convertListener.zeroBuy) {
                proportionView.setVisibility(View.INVISIBLE);
            } else {
                proportionView.setVisibility(View.VISIBLE);
            }
            oldPriceView.setText(skuId.origin_price);
            convertListener.cartUtils.originalPrice = skuId.origin_price_value;
            proportionView.setText("-" + (int) (100.0 - Math.floor(STY_NumberUtils.piceFloat(skuId.special_price_value) / STY_NumberUtils.piceFloat(skuId.origin_price_value) * 100.0F)) + "%");
        } else {
            oldPriceView.setVisibility(View.GONE);
            proportionView.setVisibility(View.INVISIBLE);
        }
        priceView.setText(skuId.special_price);
        convertListener.cartUtils.stockCount = skuId.inventory;
        // In zero-buy mode the icon is shown as disabled but its clickable state is not changed.
        // IncreaseClickListener still blocks any increase.
        if (convertListener.zeroBuy){
            addView.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
        }else{
            // Stock above the typed amount keeps + active. Otherwise the field is lowered to the
            // stock, or set to "1" when stock is 0 or less, and + is disabled. For example, stock
            // 3 with "5" gives "3", and stock 0 gives "1".
            if (convertListener.cartUtils.stockCount > STY_NumberUtils.piceInt(text.getText().toString())) {
                addView.setBackgroundResource(R.mipmap.sty_merchandise_icon_add);
                addView.setClickable(true);
            } else {
                if (convertListener.cartUtils.stockCount > 0) {
                    text.setText(convertListener.cartUtils.stockCount + "");
                } else {
                    text.setText("1");
                }
                addView.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
                addView.setClickable(false);
            }
        }

    }
}
