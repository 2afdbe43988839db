/*
 * Applies a newly chosen option from the option adapter to the open dialog. For a Color choice it
 * swaps the main image, falling back to the product image when the child has none, and scrolls the
 * picture strip to that image. For any choice it adopts the child's inventory as the new quantity
 * limit, adjusts the quantity and the plus button, and updates the price, struck-through price and
 * discount label by the same rules convertView uses. The utils fields it writes are read later by
 * the stepper, the text watcher and add-to-cart.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

import app.image.ImageLoader;

public class SizeSelectedListener implements STY_PurchasedDetailsCarSizeAdapter.OnSizeSelectedListener {
    private final PurchasedDialogConvertListener outer;

    private final ViewHolder holder;

    private final RecyclerView recyclerView;

    private final EditText quantityEdit;

    private final TextView priceTv;

    private final TextView oldPriceTv;

    private final TextView discountTv;

    @Override
    public void onSelected(STY_GoodListOptionMapDTO.ChildDTO childDTO, String sku, boolean isColorSize, String color) {
        //Color 商品主图
        if (color.equals("Color")) {
            if (TextUtils.isEmpty(childDTO.image)) {
                outer.utils.selectedImageUrl = outer.dto.image;
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + outer.dto.image, (ImageView) holder.getView(R.id.goodsListPurchasedIv), "335_446");
            } else {
                outer.utils.selectedImageUrl = childDTO.image;
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + childDTO.image, (ImageView) holder.getView(R.id.goodsListPurchasedIv), "335_446");
            }
            STY_LinearSmoothScrollerUtils smoothScroller = new STY_LinearSmoothScrollerUtils(outer.context);
            // When the image is not in the gallery, findImageIndex yields 0 and the strip scrolls
            // to the start.
            smoothScroller.setTargetPosition(outer.utils.findImageIndex(outer.dto.images, outer.utils.selectedImageUrl));
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
        LogUtils.wTag("ddffdfdfddffd", outer.utils.selectedImageUrl);
        // Replaced before the quantity check, so the check and the later stepper taps use the new
        // option's stock.
        outer.utils.totalInventory = childDTO.inventory;
        if (outer.activityType == STY_ActivityType.ZERO_BUY) {
            holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
        } else if (outer.utils.totalInventory > STY_NumberUtils.piceInt(quantityEdit.getText().toString())) {
            holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merchandise_icon_add);
            holder.getView(R.id.merchandise_icon_add).setClickable(true);
        } else {
            if (outer.utils.totalInventory > 0) {
                quantityEdit.setText(outer.utils.totalInventory + "");
            } else {
                quantityEdit.setText("1");
            }
            holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
            holder.getView(R.id.merchandise_icon_add).setClickable(false);
        }
        priceTv.setText(childDTO.special_price);
        // utils.price follows every choice, while utils.originPrice changes only when the
        // struck-through price is shown.
        outer.utils.price = childDTO.special_price_value;
        if (STY_NumberUtils.piceFloat(childDTO.origin_price_value) > 0 && outer.utils.showOriginPrice) {
            oldPriceTv.setVisibility(View.VISIBLE);
            oldPriceTv.setText(childDTO.origin_price);
            outer.utils.originPrice = childDTO.origin_price_value;
        } else {
            oldPriceTv.setVisibility(View.GONE);
        }
        if (!childDTO.special_price_value.equals(childDTO.origin_price_value)
                && !"0".equals(childDTO.special_price_value)
                && !"0".equals(childDTO.origin_price_value)
                && outer.utils.showDiscountIcon) {
            discountTv.setVisibility(View.VISIBLE);
            float price = STY_NumberUtils.piceFloat(childDTO.special_price_value);
            float oldPrice = STY_NumberUtils.piceFloat(childDTO.origin_price_value);
            // For 45 against 60, 45/60*100 = 75 and 100-75 = 25, giving "-25%".
            int sDiscount = (int) (100.0 - Math.floor((price / oldPrice) * 100.0F));
            discountTv.setText("-" + sDiscount + "%");
        } else {
            discountTv.setVisibility(View.GONE);
        }
    }

    public SizeSelectedListener(PurchasedDialogConvertListener outer, ViewHolder holder, RecyclerView recyclerView, EditText quantityEdit, TextView priceTv, TextView oldPriceTv, TextView discountTv) {
        this.outer = outer;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.quantityEdit = quantityEdit;
        this.priceTv = priceTv;
        this.oldPriceTv = oldPriceTv;
        this.discountTv = discountTv;
    }
}
