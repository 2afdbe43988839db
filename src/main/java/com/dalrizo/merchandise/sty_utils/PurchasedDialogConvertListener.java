/*
 * Fills in the bottom quick-shop dialog once its layout is inflated: title, wish toggle, promotion
 * chips, prices, quantity stepper, option list and picture strip. It keeps the product DTO and the
 * caller's context, tracking and activity data as public final fields. It passes itself to each
 * listener it creates, so they can read that data and read and write the shared
 * STY_PurchasedCarUtils. convertView fills views and wires handlers, reads the price-display
 * settings, builds the adapters, and finally scrolls the picture strip to the currently selected
 * option's image.
 */
package com.dalrizo.merchandise.sty_utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchaseCarActivityAdapter;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchaseCarPictureAdapter;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListAggregatiomActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_PurchaseCarActivityData;
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

class PurchasedDialogConvertListener extends STY_ViewConvertListener {
    /**
     * Selection state shared with every listener; price, SKU, inventory and image fields are
     * rewritten as the shopper chooses.
     */
    public final STY_PurchasedCarUtils utils;
    public final Context context;
    public final STY_GoodListDataDTO dto;
    public final Activity activity;
    public final STY_ActivityType activityType;
    public final STY_ActivityPageType pageType;
    public final String parentProductId;
    /**
     * Extra trace keys merged into the inMap of each trace event sent from this dialog.
     */
    public final Map<String, String> trackMap;
    public final TraceDpType traceDpType;
    public final String activityId;
    public final FragmentManager fragmentManager;
    /**
     * View and coordinates used as the start point of AddCartAnimationEvent.
     */
    public final ImageView wishView;
    public final int locationX;
    public final int locationY;
    /**
     * SKU lookup handed to the option adapter; also decides the dialog height in
     * calculateDialogHeight.
     */
    public final Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap;

    /**
     * Requests the opposite of dto.in_wish for this single product id, and lets
     * CollectionIconCallback repaint the icon when the result comes back.
     */
    private void toggleWish(STY_GoodListDataDTO dto, Activity activity, Context context, ImageView wish, View view) {
        ArrayList<Integer> buyArrays = new ArrayList<>();
        buyArrays.add(STY_NumberUtils.piceInt(dto.id));
        STY_CollectionOperationUtils collectionOperationUtils = new STY_CollectionOperationUtils();
        collectionOperationUtils.toggleCollection(
                activity,
                context,
                !dto.in_wish,
                buyArrays,
                -1,
                dto,
                new CollectionIconCallback(wish)
        );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
        // One vertical list for options and two horizontal strips, one for pictures and one for
        // promotion chips.
        RecyclerView recyclerViewThree = (RecyclerView) holder.getView(R.id.goodsListPurchasedRecyclerView);
        RecyclerView pictureRecyclerView = (RecyclerView) holder.getView(R.id.goodsListPurchasedPictureRecyclerView);
        RecyclerView activityRecyclerView = (RecyclerView) holder.getView(R.id.goodsListItemActivityRecyclerView);
        ImageView wish = (ImageView) holder.getView(R.id.goodsListPurchasedWish);
        LinearLayout titleTvBg = (LinearLayout) holder.getView(R.id.goodsListPurchasedShutTitleTv_bg);
        LinearLayoutManager pictureLayoutManager = new LinearLayoutManager(context);
        pictureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureRecyclerView.setLayoutManager(pictureLayoutManager);
        LinearLayoutManager preferentialManager = new LinearLayoutManager(context);
        preferentialManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activityRecyclerView.setLayoutManager(preferentialManager);
        LinearLayoutManager layoutManagerThree = new LinearLayoutManager(context);
        layoutManagerThree.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewThree.setLayoutManager(layoutManagerThree);
        TextView titleTv = (TextView) holder.getView(R.id.goodsListPurchasedShutTitleTv);
        STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(titleTv);
        titleTv.setText(dto.name);
        if(TextUtils.isEmpty(dto.name)){
            titleTvBg.setVisibility(View.GONE);
        } else {
            titleTvBg.setVisibility(View.VISIBLE);
        }
        if (dto.in_wish){
            wish.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_icon);
        }else {
            wish.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_no_icon);
        }
        wish.setOnClickListener(v -> toggleWish(dto, activity, context, wish, v));
        // Cleared first, so that running convertView again on the same utils does not append
        // duplicate chips.
        utils.activityList.clear();
        // A value whose text is "[]" is treated as no promotions. Any other value is cast to
        // JsonObject, and each of its keys becomes one chip.
        if (!dto.aggregation_activity.toString().equals("[]")){
            //解析所有活动名称
            JsonObject data=(JsonObject)dto.aggregation_activity;
            Set<String> memberNames = data.keySet();
            for (String nameKey : memberNames) {
                STY_PurchaseCarActivityData purchaseCarActivityData = new STY_PurchaseCarActivityData();
                STY_GoodListAggregatiomActivity aggregatiomActivity = STY_JsonUtils.StringToObject( data.get(nameKey).toString(), STY_GoodListAggregatiomActivity.class);
                purchaseCarActivityData.nameKey = nameKey;
                // view_name is either a plain string or a list of which only the first element is
                // used; any other type leaves the name null.
                if(aggregatiomActivity.view_name instanceof String){
                    purchaseCarActivityData.name = (String)aggregatiomActivity.view_name;
                }else if (aggregatiomActivity.view_name instanceof ArrayList){
                    purchaseCarActivityData.name = ((ArrayList<String>)aggregatiomActivity.view_name).get(0);
                }
                utils.activityList.add(purchaseCarActivityData);
            }
        }
        BaseQuickAdapter<STY_PurchaseCarActivityData, BaseViewHolder> activityAdapter = new STY_PurchaseCarActivityAdapter(context, R.layout.sty_merchandise_include_preferential_item, utils.activityList);
        activityRecyclerView.setAdapter(activityAdapter);
        if (utils.activityList.size() > 0){
            activityRecyclerView.setVisibility(View.VISIBLE);
        } else {
            activityRecyclerView.setVisibility(View.GONE);
        }
        TextView symbol = (TextView) holder.getView(R.id.goodsListPurchasedSymbolTv);
        TextView price = (TextView) holder.getView(R.id.goodsListPurchasedPriceTv);
        TextView oldPrice = (TextView) holder.getView(R.id.goodsListPurchasedOldPriceTv);
        TextView submit = (TextView) holder.getView(R.id.goodsListPurchasedSubmit);
        // Zero or negative stock changes only the text and background to sold-out; the click
        // listener is still attached below.
        if (utils.totalInventory <= 0) {
            submit.setText(R.string.sty_merchandisesty_goods_details_soldout);
            submit.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp);
        } else {
            submit.setText(R.string.sty_merchandisesty_goods_details_cart);
            submit.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
        }
        final EditText purchasedEditText = (EditText) holder.getView(R.id.purchasedEditText);
        holder.getView(R.id.merchandise_icon_less).setOnClickListener(new DecreaseQuantityListener(this, purchasedEditText));
        holder.getView(R.id.merchandise_icon_add).setOnClickListener(new IncreaseQuantityListener(this, purchasedEditText));
        // In zero-buy mode the field cannot be focused for typing and the plus icon is greyed;
        // IncreaseQuantityListener also rejects taps.
        if (activityType == STY_ActivityType.ZERO_BUY){
            purchasedEditText.setFocusable(false);
            purchasedEditText.setFocusableInTouchMode(false);
            holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
        }
        // Every setText from the stepper buttons or from SizeSelectedListener passes through this
        // watcher, which clamps the value and repaints the icons.
        purchasedEditText.addTextChangedListener(new QuantityTextWatcher(this, purchasedEditText, holder));
        final TextView proportionTv = (TextView) holder.getView(R.id.goodsListPurchasedProportionTv);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView llIv = (ImageView) holder.getView(R.id.goodsListItemLlIv);
        TextView llTv = (TextView) holder.getView(R.id.goodsListItemActivityTv);
        ImageView ivThree = (ImageView) holder.getView(R.id.goodsListPurchasedIv);
        View shut = holder.getView(R.id.goodsListPurchasedShutIv);
        shut.setOnClickListener(new DismissDialogListener(dialog));
        //商品
        if(null != dto.childDTO && null != dto.childDTO.image){
            if("".equals(dto.childDTO.image) && null != dto.images && !dto.images.isEmpty()){
                ImageLoader.loadImageDefaultOptions( STY_GlobalVariable.INSTANCE.getUrlHeard() + dto.images.get(0).image, (ImageView) holder.getView(R.id.goodsListPurchasedIv), "335_446");
            }else {
                ImageLoader.loadImageDefaultOptions( STY_GlobalVariable.INSTANCE.getUrlHeard() + dto.childDTO.image, (ImageView) holder.getView(R.id.goodsListPurchasedIv), "335_446");
            }
            price.setText(dto.childDTO.special_price);
            utils.price = dto.childDTO.special_price_value;
            // The struck-through price appears only when the origin value is positive and the flag
            // allows it. When it is hidden, utils.originPrice keeps its previous value, initially
            // "0".
            if (STY_NumberUtils.piceFloat(dto.childDTO.origin_price_value) > 0 && utils.showOriginPrice){
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText(dto.childDTO.origin_price);
                utils.originPrice = dto.childDTO.origin_price_value;
            } else {
                oldPrice.setVisibility(View.GONE);
            }
            // The price strings are compared as raw text, so "10" and "10.00" count as different.
            if(!dto.childDTO.special_price_value.equals(dto.childDTO.origin_price_value)
                    && !"0".equals(dto.childDTO.special_price_value)
                    && !"0".equals(dto.childDTO.origin_price_value)
                    && utils.showDiscountIcon){
                proportionTv.setVisibility(View.VISIBLE);
                float specialPriceValue = STY_NumberUtils.piceFloat(dto.childDTO.special_price_value);
                float originPriceValue = STY_NumberUtils.piceFloat(dto.childDTO.origin_price_value);
                // For special 30 and origin 40, 30/40*100 = 75 and 100-75 = 25, giving "-25%". For
                // 33.33 and 40, floor(83.325) = 83, giving "-17%".
                int sDiscount = (int) (100.0 - Math.floor((specialPriceValue / originPriceValue) * 100.0F));
                proportionTv.setText("-"+sDiscount+"%");
            }else {
                proportionTv.setVisibility(View.GONE);
            }
        }else{
            ImageLoader.loadImageDefaultOptions( STY_GlobalVariable.INSTANCE.getUrlHeard() + dto.image, (ImageView) holder.getView(R.id.goodsListPurchasedIv), "335_446");
        }

        // Shares the same EditText and dialog as the stepper, so the click reads exactly what the
        // shopper sees.
        submit.setOnClickListener(new AddToCartClickListener(this, purchasedEditText, dialog));

        //查看大图
        ivThree.setOnClickListener(new ViewPhotosClickListener(this));

        // Both flags default to true and turn false only when the settings list exists and lacks
        // the entry. A null list keeps them true. SizeSelectedListener reads these flags on later
        // choices.
        utils.showOriginPrice = true;
        //配置中不含"3"时不显示划线价
        List<String> openProductOriginPrice = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getSite_product().getOpenProductOriginPrice();
        if (openProductOriginPrice != null && !openProductOriginPrice.contains("3")){
            utils.showOriginPrice = false;
        }
        utils.showDiscountIcon = true;
        //配置中不含"3"时不显示折扣标
        List<String> showProductDiscountIcon = ((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getSite_product().getShowProductDiscountIcon();
        if (showProductDiscountIcon != null && !showProductDiscountIcon.contains("3")){
            utils.showDiscountIcon = false;
        }
        STY_GoodsDetails goodsDetails = new GoodListDataConverter().toGoodsDetails(dto);
        // dto.optionMap is the same list object as utils.optionMap set in showDialog, so the
        // isClickType flags this adapter sets are what the loop below and AddToCartClickListener
        // read.
        STY_PurchasedDetailsCarSizeAdapter adapter = new STY_PurchasedDetailsCarSizeAdapter(context, dto.optionMap, skuMap, goodsDetails, fragmentManager, false, "");
        recyclerViewThree.setAdapter(adapter);

        //子款图
        BaseQuickAdapter<STY_GoodsDetails.ImagesDTO, BaseViewHolder> pictureAdapter = new STY_PurchaseCarPictureAdapter(context, R.layout.sty_merchandise_purchase_cart_picture_item_iv, dto.images);
        pictureRecyclerView.setAdapter(pictureAdapter);

        // The last selected child across all groups wins, as in AddToCartClickListener. If nothing
        // is selected, selectedImageUrl keeps its previous value.
        for(int i = 0;i<utils.optionMap.size();i++){
            for (int j=0;j<utils.optionMap.get(i).child.size();j++){
                //记录当前选中项的图片
                if (utils.optionMap.get(i).child.get(j).isClickType) {
                    utils.selectedImageUrl = utils.optionMap.get(i).child.get(j).image;
                }
            }
        }
        LogUtils.wTag("SDdssdsadsdaddddds",utils.selectedImageUrl);
        STY_LinearSmoothScrollerUtils smoothScroller = new STY_LinearSmoothScrollerUtils(context);
        // findImageIndex returns 0 both for a match at index 0 and for no match, so in either case
        // the strip scrolls to the start.
        if (utils.findImageIndex(dto.images, utils.selectedImageUrl) == 0){
            smoothScroller.setTargetPosition(0);
        } else {
            smoothScroller.setTargetPosition(utils.findImageIndex(dto.images, utils.selectedImageUrl));
        }
        // The layout manager was set above, so it is present when the scroll starts.
        pictureRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        pictureAdapter.setOnItemClickListener(new PictureItemClickListener(this));
        // Registered last, with the price, old-price and discount views, so later option choices
        // update the same views this method just filled.
        adapter.setOnSizeSelectedListener(new SizeSelectedListener(this,holder,pictureRecyclerView,purchasedEditText,price,oldPrice,proportionTv));
    }

    public PurchasedDialogConvertListener(STY_PurchasedCarUtils utils, Context context, STY_GoodListDataDTO dto,
            Activity activity, STY_ActivityType activityType, STY_ActivityPageType pageType, String parentProductId,
            Map<String, String> trackMap, TraceDpType traceDpType, String activityId, FragmentManager fragmentManager,
            ImageView wishView, int locationX, int locationY,
            Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap) {
        super();
        this.utils = utils;
        this.context = context;
        this.dto = dto;
        this.activity = activity;
        this.activityType = activityType;
        this.pageType = pageType;
        this.parentProductId = parentProductId;
        this.trackMap = trackMap;
        this.traceDpType = traceDpType;
        this.activityId = activityId;
        this.fragmentManager = fragmentManager;
        this.wishView = wishView;
        this.locationX = locationX;
        this.locationY = locationY;
        this.skuMap = skuMap;
    }
}
