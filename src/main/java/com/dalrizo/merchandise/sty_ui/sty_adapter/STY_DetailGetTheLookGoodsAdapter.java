/*
 * Renders the goods of a "get the look" list. A row whose id is "-1" shows only an activity image
 * that opens the photo viewer. Every other row shows a goods cell with a selection toggle, an
 * image that deep-links to goods detail, and prices. Each bind resets the default selection so the
 * first three goods are selected, counted after the activity cell when the first item is one.
 * Price text comes from a per-item map of image to in-stock SKUs, which convert fills from the
 * item's option children and SKUs before reading the first entry.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_ExpandedImageButtonView;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The host must call setSelectionListener before a goods toggle is tapped, because the click
 * handler calls the listener directly.
 */
public class STY_DetailGetTheLookGoodsAdapter extends BaseQuickAdapter<STY_GoodListDataDTO, BaseViewHolder> {

    public Context context;
    public Activity activity;
    public FragmentManager fragmentManager;
    public List<String> selectedItems = new ArrayList<>();
    public boolean selectionEnabled = false;
    public GoodsSelectionListener selectionListener;

    //通知商品选中状态的变化
    public interface GoodsSelectionListener {
        void onSelectionChanged(int position, boolean isSelected);
    }

    /**
     * Returns this, so it can be chained onto the constructor.
     */
    public STY_DetailGetTheLookGoodsAdapter setSelectionListener(GoodsSelectionListener listener) {
        this.selectionListener = listener;
        return this;
    }

    public static Activity activityOf(STY_DetailGetTheLookGoodsAdapter adapter) {
        return adapter.activity;
    }

    public STY_DetailGetTheLookGoodsAdapter(Activity activity,Context context, int layoutResId, @Nullable List<STY_GoodListDataDTO> data,FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListDataDTO item) {

        // Taken once at bind time. The click listeners below capture it, so they report the
        // position the item had when it was bound.
        int dataPosition = getItemPosition(item);

        // an id of "-1" marks the activity image cell
        if ("-1".equals(item.id)) {
            ((LinearLayout)helper.getView(R.id.getTheLookGoodsCellView)).setVisibility(View.GONE);
            ((LinearLayout)helper.getView(R.id.getTheLookGoodsActivityCellView)).setVisibility(View.VISIBLE);
            STY_RoundAllImageView getTheLookGoodsActivityImageView = helper.getView(R.id.getTheLookGoodsActivityImageView);

            helper.setGone(R.id.getTheLookGoodsPriceTv,true);
            helper.setGone(R.id.getTheLookGoodsOrignPriceTv,true);
            ImageLoader.loadImageWithUrlHeader(item.image,getTheLookGoodsActivityImageView,false,"", null);
            getTheLookGoodsActivityImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, STY_PhotoActivity.class);
                    List<String> listImg = new ArrayList<>();
                    // The viewer gets a one-element list holding the full URL, built as the API
                    // domain plus "/image/" plus the item's stored image path.
                    listImg.add(STY_BaseApi.getDomain() + "/image/" + item.image);
                    intent.putExtra("list_img", (ArrayList<String>) listImg);
                    intent.putExtra("list_type", "1");
                    intent.putExtra("list_pos",helper.getAdapterPosition());
                    context.startActivity(intent);

                }
            });


            // Activity cells stop here, so none of the selection, deep-link or price logic below
            // runs for them.
            return;
        }

        //商品的选中
        STY_ExpandedImageButtonView getTheLookGoodsSelectedIv = helper.getView(R.id.getTheLookGoodsSelectedIv);
        getTheLookGoodsSelectedIv.setExtraTouchArea(30);
        // If item 0 is the activity cell, goods start at index 1. In that case indices 1 to 3 are
        // selected by default, for example, rather than 0 to 2, so exactly the first three goods
        // are marked either way.
        if ("-1".equals(getItem(0).id)){
            if (dataPosition >=1 && dataPosition <=3 ) {
                getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_nor);
                item.isSelected = true;
            }else{
                getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_gou_nor);
                item.isSelected = false;
            }
        }else{
            if (dataPosition >=0 && dataPosition <=2 ) {
                getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_nor);
                item.isSelected = true;
            }else{
                getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_gou_nor);
                item.isSelected = false;
            }
        }
        // A tap flips the flag the bind just set, swaps the icon to match and reports the
        // bind-time position with the new state.
        getTheLookGoodsSelectedIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelected = !item.isSelected;
                if (item.isSelected) {
                    getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_nor);
                    selectionListener.onSelectionChanged(dataPosition, true);
                } else {
                    getTheLookGoodsSelectedIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_look_gou_nor);
                    selectionListener.onSelectionChanged(dataPosition, false);
                }
            }
        });

        ((LinearLayout)helper.getView(R.id.getTheLookGoodsCellView)).setVisibility(View.VISIBLE);
        ((LinearLayout)helper.getView(R.id.getTheLookGoodsActivityCellView)).setVisibility(View.GONE);
        STY_RoundAllImageView getTheLookGoodsRoundAllImageView = helper.getView(R.id.getTheLookGoodsRoundAllImageView);

        ImageLoader.loadImageWithUrlHeader(item.image,getTheLookGoodsRoundAllImageView,false,"", null);
        getTheLookGoodsRoundAllImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods with status "0" or no stock ignore image taps, so no detail page opens for
                // them.
                if ("0".equals(item.status)) {
                    return;
                }
                if(item.inventory <= 0){
                    return;
                }
                List<STY_GoodListOptionsDTO> goodListOptionsDTOS = item.options;
                // The detail link uses the value_id of the first option, or "0" when options is
                // null, along with the item's handle.
                STY_DeepPathLinkUtil.deepPathHome(activityOf(STY_DetailGetTheLookGoodsAdapter.this), STY_DeepPath.goods_detail,"", goodListOptionsDTOS != null ? goodListOptionsDTOS.get(0).value_id : "0", null,item.handle);
            }
        });

        TextView getTheLookGoodsPriceTv = helper.getView(R.id.getTheLookGoodsPriceTv);
        TextView tvOriginPrice = helper.getView(R.id.getTheLookGoodsOrignPriceTv);
        // A recycled row may have hidden the price views or recoloured the price, so both are
        // restored here.
        helper.setGone(R.id.getTheLookGoodsPriceTv,false);
        helper.setGone(R.id.getTheLookGoodsOrignPriceTv,false);
        // The first bind of each price view stores its layout text colours in a tag. Every later
        // bind restores them, undoing the black colour applied when a previously bound item had no
        // origin price.
        if (getTheLookGoodsPriceTv.getTag(R.id.getTheLookGoodsPriceTv) == null) {
            getTheLookGoodsPriceTv.setTag(R.id.getTheLookGoodsPriceTv, getTheLookGoodsPriceTv.getTextColors());
        }
        getTheLookGoodsPriceTv.setTextColor((ColorStateList) getTheLookGoodsPriceTv.getTag(R.id.getTheLookGoodsPriceTv));
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // For each option child with an image, collect the SKUs with stock that share that image.
        // For example, if child image "a" matches SKU s1 with inventory 2 and SKU s2 with
        // inventory 0, then "a" maps to [s1] and "a" is appended to listItemImageData. A child
        // with no matching in-stock SKU adds nothing.
        Iterator<STY_GoodListOptionMapDTO> mapIterator = item.optionMap.iterator();

        while(true) {
            if (!mapIterator.hasNext()) {
                if (item.inventorySkuMap!=null && item.inventorySkuMap.size()> 0) {
                    // Prices come from the first in-stock SKU of the first image recorded in
                    // listItemImageData.
                    List<STY_GoodListSkusDTO> it = item.inventorySkuMap.get(item.listItemImageData.get(0));
                    STY_GoodListSkusDTO firstDTO = it.get(0);
                    helper.setText(R.id.getTheLookGoodsPriceTv,firstDTO.special_price);
                    helper.setText(R.id.getTheLookGoodsOrignPriceTv,firstDTO.origin_price);
                    tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // When there is no origin price, the special price is shown in black and the
                    // struck-through origin view is hidden.
                    if(firstDTO.origin_price.isEmpty()){
                        getTheLookGoodsPriceTv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        helper.setGone(R.id.getTheLookGoodsOrignPriceTv,true);
                    }
                }


                return;
            }

            STY_GoodListOptionMapDTO mapDTO = mapIterator.next();
            Iterator<STY_GoodListOptionMapDTO.ChildDTO> childIterator = mapDTO.child.iterator();

            while(childIterator.hasNext()) {
                STY_GoodListOptionMapDTO.ChildDTO childDTO = childIterator.next();
                List<STY_GoodListSkusDTO> dtoList = new ArrayList<>();
                Iterator<STY_GoodListSkusDTO> skuIterator = item.skus.iterator();

                while(skuIterator.hasNext()) {
                    STY_GoodListSkusDTO skusDTO = skuIterator.next();
                    if (skusDTO.inventory > 0 && null != childDTO.image) {
                        if (childDTO.image.equals(skusDTO.image)) {
                            dtoList.add(skusDTO);
                        }
                    }
                }

                if (dtoList.size() > 0) {
                    item.inventorySkuMap.put(childDTO.image, dtoList);
                    item.listItemImageData.add(childDTO.image);
                }
            }
        }

    }

}
