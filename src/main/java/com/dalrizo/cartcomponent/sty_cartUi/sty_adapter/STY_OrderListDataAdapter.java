/*
 * Shows checkout line items of two kinds, regular skus and gifts, in one shared row layout. The
 * item type chooses which checkout DTO the item is cast to, which image source is used and which
 * badges are visible. Items must report TYPE_SKU or TYPE_GIFT; any other type leaves the row
 * unbound.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.image.ImageLoader;

import java.util.List;

public class STY_OrderListDataAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_SKU = 1;  // 类型为普通sku
    public static final int TYPE_GIFT = 2; // 赠品
    public STY_OrderListDataAdapter(Context context,List<MultiItemEntity> data) {
        super(data);
        // Both types share one layout, so each branch sets the visibility of both badge views
        // itself; otherwise a recycled row of the other type would keep its badges.
        addItemType(TYPE_SKU, R.layout.sty_cartcomponentcart_item_list);
        addItemType(TYPE_GIFT, R.layout.sty_cartcomponentcart_item_list);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_SKU:
                // An item reporting TYPE_SKU must be a SkusDTO, or the cast throws
                // ClassCastException.
                STY_Abandon.CheckoutDataDTO.SkusDTO skus = (STY_Abandon.CheckoutDataDTO.SkusDTO) item;
                STY_RoundAllImageView roundAllImageView = holder.getView(R.id.listRoundAllImageView);
                roundAllImageView.setRadius(SizeUtils.dp2px(8));
                // Falls back to the product image when the sku has none, so skus.product must then
                // be non-null.
                if(TextUtils.isEmpty(skus.image)){
                    ImageLoader.loadImageWithUrlHeader(skus.product.image, roundAllImageView, false, "", ImageView.ScaleType.FIT_CENTER);
                }else{
                    ImageLoader.loadImageWithUrlHeader(skus.image, roundAllImageView, false, "", ImageView.ScaleType.FIT_CENTER);
                }
                // For Arabic the "x" follows the quantity, so quantity 3 shows "3x" instead of
                // "x3"; the stored language string must be non-null.
                if(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
                    holder.setText(R.id.listSelectedTv,skus.quantity+"x");
                }else{
                    holder.setText(R.id.listSelectedTv,"x"+skus.quantity);
                }
                holder.setGone(R.id.order_icon_gift_iv, true);
                // Putting the constant first keeps a null type_name from throwing; only "add_sale"
                // items show the add-on badge.
                if ("add_sale".equals(skus.type_name)) {
                    holder.setGone(R.id.order_icon_add_sale, false);
                    holder.setText(R.id.order_icon_add_sale,getContext().getString(R.string.sty_commonbase_add_sale_content_add_on));
                } else {
                    holder.setGone(R.id.order_icon_add_sale, true);
                }
                break;
            case TYPE_GIFT:
                //赠品
                STY_Abandon.CheckoutDataDTO.GiftSkuDTO giftSkuDTO = (STY_Abandon.CheckoutDataDTO.GiftSkuDTO)item;
                STY_RoundAllImageView roundAllImageViewGift = holder.getView(R.id.listRoundAllImageView);
                // Same 8 dp corner radius as regular sku rows.
                roundAllImageViewGift.setRadius(SizeUtils.dp2px(8));
                // As with regular skus, the product image is used when the gift sku has none.
                if(TextUtils.isEmpty(giftSkuDTO.image)){
                    ImageLoader.loadImageWithUrlHeader(giftSkuDTO.product.image, roundAllImageViewGift, false, "", ImageView.ScaleType.FIT_CENTER);
                }else{
                    ImageLoader.loadImageWithUrlHeader(giftSkuDTO.image, roundAllImageViewGift, false, "", ImageView.ScaleType.FIT_CENTER);
                }
                if(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
                    holder.setText(R.id.listSelectedTv,giftSkuDTO.quantity+"x");
                }else{
                    holder.setText(R.id.listSelectedTv,"x"+giftSkuDTO.quantity);
                }
                // Gift rows always show the gift icon and never the add-on badge.
                holder.setGone(R.id.order_icon_gift_iv, false);
                holder.setGone(R.id.order_icon_add_sale, true);
                break;
        }
    }
}
