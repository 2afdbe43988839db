/*
 * Binds add-on sale products into a list. For each product, convert loads its picture and groups
 * its in-stock SKUs by the option image they share. It then shows either the first in-stock SKU's
 * special price and struck-through origin price, or the compare-at price when no SKU is in stock.
 * The constructor reads once from cached site settings whether the compare price may appear and
 * keeps that in showComparePrice, which convert consults.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO.ChildDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import java.util.ArrayList;
import java.util.List;

public class STY_CartAddSaleAdapter extends BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder> {

    public Context context;
    public List<String> selectedItems = new ArrayList<>();
    public FragmentManager fragmentManager;
    public Activity activity;
    public SaleSelectListener saleListener;
    /**
     * True unless the site settings switch it off in the constructor; only read in the no-stock
     * branch of convert.
     */
    public boolean showComparePrice = true;


    public STY_CartAddSaleAdapter(Activity activity, Context context, int layoutId, @Nullable List<STY_GoodListDataDTO> data,
                                  FragmentManager fragmentManager) {
        super(layoutId, data);
        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // The cached settings value is cast to STY_ResponseSettingsDataNew; a null list keeps the
        // compare price on, and only a list that has no "5" entry turns it off.
        List<String> productOriginPrice = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getSite_product().getOpenProductOriginPrice();
        if (productOriginPrice != null && !productOriginPrice.contains("5")) {
            showComparePrice = false;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_GoodListDataDTO item) {
        STY_RoundAllImageView mimageView = holder.getView(R.id.cartAddSaleRoundAllImageView);
        TextView mPrice = holder.getView(R.id.cartAddSalePriceTv);
        TextView orignPriceTv = holder.getView(R.id.cartAddSaleOrignPriceTv);
        mimageView.setRadius(SizeUtils.dp2px(4));
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader.loadImageWithUrlHeader(
                    item.image
                    , mimageView,
                    false,
                    "",
                    null);
        }

        // Each option child is matched to SKUs by equal image strings and positive inventory; for
        // example a child with image a.jpg and SKUs a.jpg/3 and a.jpg/0 yields a one-element list,
        // so a.jpg is keyed in inventorySkuMap and appended to listItemImageData.
        for (STY_GoodListOptionMapDTO goodListOptionMapDTO : item.optionMap) {
            List<ChildDTO> listSKUsItems = goodListOptionMapDTO.child;
            for (ChildDTO childDTO : listSKUsItems) {
                List<STY_GoodListSkusDTO> childDTOS = new ArrayList<>();//是否有库存列表
                for (STY_GoodListSkusDTO goodListSkusDTO : item.skus) {
                    if (goodListSkusDTO.inventory > 0) {
                        // A child without an image never matches, so it adds nothing.
                        if (childDTO.image != null && childDTO.image.equals(goodListSkusDTO.image)) {
                            childDTOS.add(goodListSkusDTO);
                        }
                    }
                }
                if (childDTOS.size() > 0) {
                    item.inventorySkuMap.put(childDTO.image, childDTOS);
                    item.listItemImageData.add(childDTO.image);
                }
            }
        }

        // The price comes from the first image recorded in listItemImageData and the first
        // in-stock SKU stored for it; cartOutPriceTv is hidden in this branch.
        if (item.inventorySkuMap != null && item.inventorySkuMap.size() > 0) {
            //有库存
            STY_GoodListSkusDTO goodListSkusDTO = item.inventorySkuMap.get(item.listItemImageData.get(0)).get(0);
            holder.setText(R.id.cartAddSalePriceTv, goodListSkusDTO.special_price);
            holder.setText(R.id.cartAddSaleOrignPriceTv, goodListSkusDTO.origin_price);
            holder.setGone(R.id.cartOutPriceTv, true);
            orignPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // Both price views are cleared so a recycled row keeps no earlier product's prices.
            holder.setText(R.id.cartAddSalePriceTv, "");
            holder.setText(R.id.cartAddSaleOrignPriceTv, "");
            // The compare-at price is shown only when the setting allows it and the product
            // carries a non-empty price; in every other case cartOutPriceTv is hidden.
            if (showComparePrice) {
                if (item.compare_at_price != null && !TextUtils.isEmpty(item.compare_at_price.price) && !TextUtils.isEmpty(item.compare_at_price.price)) {
                    holder.setGone(R.id.cartOutPriceTv,false);
                    holder.setText(R.id.cartOutPriceTv,  item.compare_at_price.price);
                    orignPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    holder.setGone(R.id.cartOutPriceTv,true);
                }
            }else {
                holder.setGone(R.id.cartOutPriceTv,true);
            }
        }
    }


    public interface SaleSelectListener {
        /**
         * Callback contract with position, style name, weight and money strings; the adapter
         * stores it through setSaleListener.
         */
        void onSaleSelected(int postion, String styleName, String weight, String money);
    }

    /**
     * Returns this so the listener can be set in a chain after construction.
     */
    public STY_CartAddSaleAdapter setSaleListener(SaleSelectListener listener) {
        saleListener = listener;
        return this;
    }
}
