/*
 * Fills in the bottom purchase dialog each time the dialog library calls convertView with its view
 * holder. It sets the title, promotion list, prices, picture strip and option list from the
 * product details, and marks the preselected option children. It then wires each control to a
 * small listener class that keeps a reference back to this object. Those listeners read its fields
 * (type, zeroBuy, details, context) and share mutable state through one
 * STY_PurchasedDetailsCarCartUtils instance: stockCount, prices, skuId, imageUrl and keyboardOpen.
 * The type string picks the mode: "specialWebView" shows the add-to-cart or sold-out button,
 * "CartPreferentialAdapter" locks the quantity, and any other type shows the update label.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchaseCarActivityAdapter;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchaseCarPictureAdapter;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListAggregatiomActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_PurchaseCarActivityData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DetailsConvertListener extends STY_ViewConvertListener {

    /**
     * The shared state object. The listeners created in convertView and SubmitClickListener all
     * read and write this same instance.
     */
    public final STY_PurchasedDetailsCarCartUtils cartUtils;
    /**
     * A raw list whose elements are cast to STY_GoodListOptionMapDTO where they are used.
     */
    public final List optionMapList;
    public final STY_GoodsDetails details;
    public final Context context;
    public final Boolean zeroBuy;
    public final String type;
    /**
     * Maps an option group name to the value_id of the child to preselect. Each value is cast to
     * String when compared.
     */
    public final Map selectedOptions;
    /**
     * The starting quantity written into the quantity field.
     */
    public final int quantity;
    public final Map skuMap;
    public final FragmentManager manager;
    public final String source;
    /**
     * SKU id of the cart line being edited. SubmitClickListener replaces this id in the locally
     * stored lists, and AddToCartCallback sends it with the push-tag call.
     */
    public final String originalSkuId;
    /**
     * Passed unchanged, together with extra2, to CartAdder in the specialWebView submit path.
     */
    public final String extra1;
    public final String extra2;
    /**
     * Written into guest cart entries and into the logged-in CartUpdateEvent by
     * SubmitClickListener.
     */
    public final String checkStatus;

    @Override
    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
        LogUtils.aTag("optionMapDTOList >>> ", optionMapList.toString());
        // A null inventory gives a stock of 0. With 0 stock, specialWebView mode shows the
        // sold-out label and IncreaseClickListener refuses any increase.
        cartUtils.stockCount = details.inventory == null ? 0 : Integer.valueOf(details.inventory).intValue();
        RecyclerView mRecyclerView = holder.getView(R.id.goodsListPurchasedRecyclerView);
        RecyclerView mRecyclerViewIv = holder.getView(R.id.goodsListPurchasedPictureRecyclerView);
        RecyclerView mRecyclerViewTv = holder.getView(R.id.goodsListItemActivityRecyclerView);
        LinearLayout linearLayout = holder.getView(R.id.goodsListPurchasedShutTitleTv_bg);
        // Each RecyclerView gets its own LayoutManager, because one manager cannot be attached to
        // two views. The picture and promotion lists scroll horizontally; the option list scrolls
        // vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIv.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTv.setLayoutManager(linearLayoutManager3);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager1);
        TextView goodsListPurchasedShutTitleTv = holder.getView(R.id.goodsListPurchasedShutTitleTv);
        goodsListPurchasedShutTitleTv.setText(details.name);
        // The title bar is hidden when the product has no name.
        if (TextUtils.isEmpty(details.name)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Cleared first so that repeated convertView calls on the same cartUtils do not pile up
        // entries.
        cartUtils.activityList.clear();
        // The string "[]" means no activities. Any other non-null value must be a JsonObject, and each of
        // its keys becomes one entry.
        if (null != details.aggregation_activity && !details.aggregation_activity.toString().equals("[]")) {
            JsonObject jsonObj = (JsonObject) details.aggregation_activity;
            Set<String> set = jsonObj.keySet();
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                STY_PurchaseCarActivityData activityData = new STY_PurchaseCarActivityData();
                String nameKey = (String) it.next();
                // Each value is turned back into a JSON string and parsed into
                // STY_GoodListAggregatiomActivity.
                String value = jsonObj.get(nameKey).toString();
                STY_GoodListAggregatiomActivity goodListAggregatiomActivity = STY_JsonUtils.StringToObject(value, STY_GoodListAggregatiomActivity.class);
                activityData.nameKey = nameKey;
                // view_name can be a plain string or a list. For a list, the first element is
                // used. Any other type leaves the name unset.
                if (goodListAggregatiomActivity.view_name instanceof String) {
                    activityData.name = (String) goodListAggregatiomActivity.view_name;
                } else if (goodListAggregatiomActivity.view_name instanceof ArrayList) {
                    activityData.name = ((ArrayList<String>) goodListAggregatiomActivity.view_name).get(0);
                }
                cartUtils.activityList.add(activityData);
            }
        }
        STY_PurchaseCarActivityAdapter mActivityAdapter = new STY_PurchaseCarActivityAdapter(context, R.layout.sty_merchandise_include_preferential_item, cartUtils.activityList);
        mRecyclerViewTv.setAdapter(mActivityAdapter);
        // The promotion row is shown only when at least one activity was parsed.
        if (cartUtils.activityList.size() > 0) {
            mRecyclerViewTv.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewTv.setVisibility(View.GONE);
        }
        TextView tv_add = holder.getView(R.id.goodsListPurchasedSubmit);
        ImageView goodsListPurchasedWish = holder.getView(R.id.goodsListPurchasedWish);
        TextView goodsListPurchasedSymbolTv = holder.getView(R.id.goodsListPurchasedSymbolTv);
        TextView goodsListPurchasedPriceTv = holder.getView(R.id.goodsListPurchasedPriceTv);
        TextView goodsListPurchasedOldPriceTv = holder.getView(R.id.goodsListPurchasedOldPriceTv);
        ImageView merchandiseIconLess = holder.getView(R.id.merchandise_icon_less);
        EditText purchasedEditText = holder.getView(R.id.purchasedEditText);
        ImageView merchandiseIconAdd = holder.getView(R.id.merchandise_icon_add);
        RelativeLayout purchasedEditTextRl = holder.getView(R.id.purchasedEditTextRl);
        TextView goodsListPurchasedProportionTv = holder.getView(R.id.goodsListPurchasedProportionTv);
        goodsListPurchasedOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView goodsListItemActivityIv = holder.getView(R.id.goodsListItemLlIv);
        TextView goodsListItemActivityTv = holder.getView(R.id.goodsListItemActivityTv);
        ImageView goodsListPurchasedIv = holder.getView(R.id.goodsListPurchasedIv);
        // In zero-buy mode the quantity cannot be typed. IncreaseClickListener also refuses any
        // increase in this mode.
        if (zeroBuy) {
            purchasedEditText.setFocusable(false);
            purchasedEditText.setFocusableInTouchMode(false);
        }
        if (type.equals("specialWebView")) {
            goodsListPurchasedWish.setVisibility(View.VISIBLE);
            // Stock of 0 or less shows the sold-out label with the lighter background. The button
            // keeps its SubmitClickListener.
            if (cartUtils.stockCount <= 0) {
                tv_add.setText(R.string.sty_merchandisesty_goods_details_soldout);
                tv_add.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp);
            } else {
                tv_add.setText(R.string.sty_merchandisesty_goods_details_cart);
                tv_add.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
            }
        } else {
            goodsListPurchasedWish.setVisibility(View.GONE);
            // The field and both icons are disabled. DecreaseClickListener and
            // IncreaseClickListener also return early for this type.
            if (type.equals("CartPreferentialAdapter")) {
                tv_add.setText(R.string.sty_commonbase_cart_change);
                purchasedEditText.setFocusable(false);
                purchasedEditText.setEnabled(false);
                merchandiseIconLess.setClickable(false);
                merchandiseIconAdd.setClickable(false);
            } else {
                tv_add.setText(context.getText(R.string.sty_merchandisesty_goods_details_laundry_update));
                tv_add.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
            }
        }
        holder.getView(R.id.goodsListPurchasedShutIv).setOnClickListener(new DismissClickListener(this, dialog));
        // For each option group whose name is a key in selectedOptions, every child is unmarked,
        // and only the child whose value_id equals the selected value is marked. selectedChild
        // ends up as the match in the last such group in list order. For example, {Color: "12",
        // Size: "5"} marks one color child and one size child, and leaves selectedChild as the
        // size child.
        for (int i = 0; i < optionMapList.size(); i++) {
            if (selectedOptions.containsKey(((STY_GoodListOptionMapDTO) optionMapList.get(i)).name)) {
                for (int j = 0; j < ((STY_GoodListOptionMapDTO) optionMapList.get(i)).child.size(); j++) {
                    ((STY_GoodListOptionMapDTO) optionMapList.get(i)).child.get(j).isClickType = false;
                    if (((String) selectedOptions.get(((STY_GoodListOptionMapDTO) optionMapList.get(i)).name)).equals(((STY_GoodListOptionMapDTO) optionMapList.get(i)).child.get(j).value_id)) {
                        cartUtils.selectedChild = ((STY_GoodListOptionMapDTO) optionMapList.get(i)).child.get(j);
                        ((STY_GoodListOptionMapDTO) optionMapList.get(i)).child.get(j).isClickType = true;
                    }
                }
            }
        }
        // Without a matched child, this block leaves the image, prices and discount views
        // untouched.
        if (cartUtils.selectedChild != null) {
            if (TextUtils.isEmpty(cartUtils.selectedChild.image)) {
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + details.image, holder.getView(R.id.goodsListPurchasedIv), "335_446");
            } else {
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + cartUtils.selectedChild.image, holder.getView(R.id.goodsListPurchasedIv), "335_446");
            }
            // The old price and the discount appear only when origin_price_value is non-empty and
            // not "0". Zero-buy mode hides the discount with INVISIBLE, so it still takes up its
            // space.
            if (!"0".equals(cartUtils.selectedChild.origin_price_value) && !TextUtils.isEmpty(cartUtils.selectedChild.origin_price_value)) {
                goodsListPurchasedOldPriceTv.setVisibility(View.VISIBLE);
                if (zeroBuy) {
                    goodsListPurchasedProportionTv.setVisibility(View.INVISIBLE);
                } else {
                    goodsListPurchasedProportionTv.setVisibility(View.VISIBLE);
                }
                goodsListPurchasedOldPriceTv.setText(cartUtils.selectedChild.origin_price);
                cartUtils.originalPrice = cartUtils.selectedChild.origin_price_value;
                // The discount is 100 minus floor(special / origin × 100), cut to an int, with
                // both values parsed by STY_NumberUtils.piceFloat. For example, special 30 and
                // origin 40 give 100 − 75, shown as "-25%".
                goodsListPurchasedProportionTv.setText("-" + (int) (100.0 - Math.floor(STY_NumberUtils.piceFloat(cartUtils.selectedChild.special_price_value) / STY_NumberUtils.piceFloat(cartUtils.selectedChild.origin_price_value) * 100.0F)) + "%");
            } else {
                goodsListPurchasedOldPriceTv.setVisibility(View.GONE);
                goodsListPurchasedProportionTv.setVisibility(View.INVISIBLE);
            }
            goodsListPurchasedPriceTv.setText(cartUtils.selectedChild.special_price);
            // Stored for the trace and tracking calls made on submit.
            cartUtils.specialPrice = cartUtils.selectedChild.special_price_value;
        }
        // The quantity controls below share the same EditText and read stockCount and keyboardOpen
        // from cartUtils.
        merchandiseIconAdd.setOnClickListener(new IncreaseClickListener(this, purchasedEditText));
        purchasedEditText.addTextChangedListener(new DetailsQuantityTextWatcher(this, purchasedEditText, merchandiseIconLess, merchandiseIconAdd));
        merchandiseIconLess.setOnClickListener(new DecreaseClickListener(this, purchasedEditText));
        purchasedEditText.setOnKeyListener(new QuantityKeyListener(this, purchasedEditText));
        purchasedEditTextRl.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, purchasedEditTextRl, purchasedEditText));
        goodsListPurchasedIv.setOnClickListener(new PhotoClickListener(this));
        // The text is set after the TextWatcher is attached, so the watcher is notified of the
        // starting quantity.
        purchasedEditText.setText(quantity + "");
        STY_PurchasedDetailsCarSizeAdapter mAdapter = new STY_PurchasedDetailsCarSizeAdapter(context, optionMapList, skuMap, details, manager, false, "");
        mRecyclerView.setAdapter(mAdapter);
        BaseQuickAdapter<STY_GoodsDetails.ImagesDTO, BaseViewHolder> adapter = new STY_PurchaseCarPictureAdapter(context, R.layout.sty_merchandise_purchase_cart_picture_item_iv, details.images);
        mRecyclerViewIv.setAdapter(adapter);
        // Scans details.optionMap rather than optionMapList for marked children. The last marked
        // child's image wins; if none is marked, imageUrl keeps its earlier value ("" by default).
        for (int i = 0; i < details.optionMap.size(); i++) {
            for (int j = 0; j < details.optionMap.get(i).child.size(); j++) {
                if (details.optionMap.get(i).child.get(j).isClickType) {
                    cartUtils.imageUrl = details.optionMap.get(i).child.get(j).image;
                }
            }
        }
        RecyclerView.SmoothScroller set = new STY_LinearSmoothScrollerUtils(context);
        // findImageIndex returns 0 when the URL is not among the pictures, so the strip scrolls to
        // the start.
        set.setTargetPosition(cartUtils.findImageIndex(details.images, cartUtils.imageUrl));
        mRecyclerViewIv.getLayoutManager().startSmoothScroll(set);
        adapter.setOnItemClickListener(new ImageItemClickListener(this));
        mAdapter.setOnSizeSelectedListener(new SizeSelectListener(this, holder, mRecyclerViewIv, goodsListPurchasedOldPriceTv, goodsListPurchasedProportionTv, goodsListPurchasedPriceTv, merchandiseIconAdd, purchasedEditText));
        // The submit listener gets the same EditText and dialog, so it can read the final quantity
        // and dismiss the dialog.
        tv_add.setOnClickListener(new SubmitClickListener(this, purchasedEditText, dialog));
    }


    /**
     * Only stores references, so later changes that callers make to details, selectedOptions or
     * the lists are seen by convertView and the listeners.
     */
    public DetailsConvertListener(STY_PurchasedDetailsCarCartUtils cartUtils, List optionMapList, STY_GoodsDetails details, Context context, Boolean zeroBuy, String type, Map selectedOptions, int quantity, Map skuMap, FragmentManager manager, String source, String originalSkuId, String extra1, String extra2, String checkStatus) {

        super();
        this.cartUtils= cartUtils;
        this.optionMapList = optionMapList;
        this.details = details;
        this.context = context;
        this.zeroBuy = zeroBuy;
        this.type = type;
        this.selectedOptions = selectedOptions;
        this.quantity = quantity;
        this.skuMap = skuMap;
        this.manager = manager;
        this.source = source;
        this.originalSkuId = originalSkuId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.checkStatus = checkStatus;
    }
}
