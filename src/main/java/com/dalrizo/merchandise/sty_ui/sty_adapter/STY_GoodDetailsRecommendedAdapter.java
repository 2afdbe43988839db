/*
 * Binds a recycler list that mixes goods cards and advertising entries, choosing a layout per item
 * type. The constructor reads per-site settings once to set three display flags that later shape
 * every goods card. For a goods card, convert lays out the main image, a row of at most three
 * thumbnails keyed by the item's inventorySkuMap, the price block and the activity badge. Tapping
 * a thumbnail runs selectSku, which stores the tapped index on the item's typeClick and rebinds
 * the row so convert highlights that thumbnail. Tapping the cart button rebuilds the shared
 * optionSkuMap field from the item's options and skus, logs a trace event and opens the purchase
 * dialog with that map.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData;
import com.dalrizo.merchandise.sty_utils.STY_PurchasedCarUtils;
import com.dalrizo.merchandise.sty_utils.ColorSizeSelectUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Type 1 maps to the goods card layout and type 2 to the advertising layout; the constructor
 * registers no layout for type 3, and convert binds nothing for it.
 */
public class STY_GoodDetailsRecommendedAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * The constructor and convert use the literals 1 and 2, which match ITEM_TYPE_GOODS and
     * ITEM_TYPE_ADVERTISING.
     */
    public static final int ITEM_TYPE_ADVERTISING = 2;
    public static final int ITEM_TYPE_GOODS = 1;
    public static final int ITEM_TYPE_OTHER = 3;
    /**
     * Returned by the static getActivity and handed to deep-link navigation and to the purchase
     * dialog.
     */
    public Activity activity;
    public Context context;
    /**
     * Passed to the purchase dialog opened from the cart button.
     */
    public FragmentManager fragmentManager;

    public String defaultText="";
    public ConcurrentHashMap<String, List<STY_GoodListSkusOptionsDTO>> skuOptionsCache;
    /**
     * Starts true; the constructor clears it when the site is missing from the origin-price
     * setting list, and convert then hides the struck-through original price.
     */
    public boolean showOriginPrice=true;
    /**
     * When false, the color list icon is hidden even for items with two or more image keys.
     */
    public boolean showColorBlock=true;
    /**
     * When false, both convert and selectSku hide the discount badge whatever the prices are.
     */
    public boolean showDiscountIcon=true;

    /**
     * Outer key is an option name and inner key a child value_id, mapping to every sku that
     * carries that value_id; it is rebuilt from scratch on each cart-button tap.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> optionSkuMap;
    public String defaultQuantity="1";

    public String selectedOptionId;
    public String selectedSkuId;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;

    /**
     * The three settings lookups chain through getValue() and getSite_product(), so the settings
     * cache must already hold a value when the adapter is built. For each list setting, a null
     * list leaves the flag true, while a non-null list that lacks siteID clears it: with the list
     * ["a","b"] and siteID "c" the flag becomes false, and an empty list also clears it because
     * contains is false.
     */
    public STY_GoodDetailsRecommendedAdapter(Activity activity, Context context, List<MultiItemEntity> list, FragmentManager fragmentManager, String siteID) {
        super(list);
        this.addItemType(1, R.layout.sty_merchandise_include_goods_list_item);
        this.addItemType(2, R.layout.sty_merchandise_include_goods_list_all_item);
        this.activity = activity;
        this.context = context;
        this.fragmentManager = fragmentManager;

        //判断原价是否显示
        List<String> str = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getOpenProductOriginPrice();
        if (str != null) {
            if (!str.contains(siteID)) {
                showOriginPrice = false;
            }
        }

        //判断是否显示角标
        List<String> showProductDiscountIconStr = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getShowProductDiscountIcon();
        if (showProductDiscountIconStr != null) {
            if (!showProductDiscountIconStr.contains(siteID)) {
                showDiscountIcon = false;
            }
        }
        //颜色块
        Boolean showColorBlockStr = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().getCollectionColorBlock();
        if (showColorBlockStr != null) {
            showColorBlock = showColorBlockStr;
        }

    }


    /**
     * Requires position to be a valid index into spus; it returns without changes when the key at
     * that index has no sku list, and otherwise reads the first sku of that list for all price
     * fields.
     */
    private void selectSku(STY_GoodListDataDTO goodListDataDTO, List<String> spus, int position, BaseViewHolder baseViewHolder, View view) {


        if(goodListDataDTO.inventorySkuMap.get(spus.get(position))==null  ) return;

        STY_GoodListSkusDTO stySkus = goodListDataDTO.inventorySkuMap.get(spus.get(position)).get(0);
        stySkus.options.entrySet().iterator();

        //刷新模块数据
        baseViewHolder.setText(R.id.goodListMoneyPriceCodeTv, stySkus.price_code);
        baseViewHolder.setText(R.id.goodListMoneyPriceTextView, stySkus.special_price_value);
        baseViewHolder.setText(R.id.moneyLinePriceTextView1, stySkus.price_code + stySkus.origin_price);
        baseViewHolder.setText(R.id.moneyLinePriceTextView, stySkus.price_code + stySkus.origin_price);
        // Recorded before the rebind so the next convert highlights this thumbnail, loads its
        // image into the main view and stores its first sku id as defaultEnterSkuId.
        goodListDataDTO.typeClick = position;
        // Price equality is a string comparison, so "10" and "10.00" count as different; a "0" on
        // either side or a cleared showDiscountIcon also hides the badge.
        if (stySkus.special_price_value.equals(stySkus.origin_price_value)||"0".equals(stySkus.special_price_value)||"0".equals(stySkus.origin_price_value) ||!showDiscountIcon) {
            //隐藏折扣角标
            baseViewHolder.setGone(R.id.goodsListPreferentialAl, true);
        } else {
            baseViewHolder.setGone(R.id.goodsListPreferentialAl, false);
            // Floor is applied to the kept percentage, so the shown discount rounds up: special 20
            // and origin 30 give 66.67, floored to 66, so the badge reads "-34%"; special 75 and
            // origin 100 give exactly 75 and "-25%".
            float number = 100 - (float) Math.floor(STY_NumberUtils.piceFloat(goodListDataDTO.inventorySkuMap.get(spus.get(position)).get(0).special_price_value) / STY_NumberUtils.piceFloat(goodListDataDTO.inventorySkuMap.get(spus.get(position)).get(0).origin_price_value) * 100);
            baseViewHolder.setText(R.id.goodsListPreferentialTv, "-" + (int) number + "%");
        }
        // Rebinds this row through convert, which redraws the thumbnail row from scratch with the
        // new typeClick.
        notifyItemChanged(baseViewHolder.getAdapterPosition());
        // 调用工具方法更新选中的sku和颜色状态
        ColorSizeSelectUtils.updateSelectedSku(goodListDataDTO, spus, position);
    }






    @Override
    public void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        int _itemType = item.getItemType();
        if (_itemType == 1) {
            final STY_GoodListDataDTO goodListDataDTO = (STY_GoodListDataDTO) item;
            //判断item的高度
            STY_RoundImageView stpo = holder.getView(R.id.goodsListItemIv);
            LinearLayout goodsListItem = holder.getView(R.id.goodsListItem);
            // Both dimensions must be non-empty and not "0" to size from the image's own ratio,
            // which also keeps the divisor at least nonzero as text.
            if (!TextUtils.isEmpty(goodListDataDTO.image_width) && !goodListDataDTO.image_width.equals("0") && !TextUtils.isEmpty(goodListDataDTO.image_height) && !goodListDataDTO.image_height.equals("0")) {
                // Half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(41f), one column of a two-column grid. The ad
                // branches below use the same width.
                int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                // Multiplying before dividing keeps precision in integer math: a 478 px column
                // with a 600 by 800 image gives 478 * 800 / 600 = 637.
                int height = width * STY_NumberUtils.piceInt(goodListDataDTO.image_height) / STY_NumberUtils.piceInt(goodListDataDTO.image_width);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                stpo.setLayoutParams(layoutParams);
            } else {
                //166是width,223是height
                int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                // With a 478 px column this gives 478 * 223 / 166 = 642 after integer truncation.
                int height = width * 223 / (166);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                stpo.setLayoutParams(layoutParams);
            }

            // Reads price.code, so a goods item must carry a non-null price.
            LogUtils.wTag("sdfddsffdfdsfd",goodListDataDTO.price.code);

            //原价
            TextView moneyLinePriceTextView = holder.getView(R.id.moneyLinePriceTextView);
            TextView moneyLinePriceTextView1 = holder.getView(R.id.moneyLinePriceTextView1);
            // setFlags replaces every existing paint flag with the strike-through flag alone, on
            // both original-price views.
            moneyLinePriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            moneyLinePriceTextView1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Filled from the keys of inventorySkuMap; an index into this list is the thumbnail
            // index, the value kept in typeClick and the position selectSku receives.
            List<String> spus = new ArrayList<>();
            ViewGroup pictureLL = holder.getView(R.id.pictureLL);
            // A recycled holder still holds the previous item's thumbnails, so they are removed
            // before new ones are inflated.
            pictureLL.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);

                // The map is iterated without a null check, so a goods item must have a non-null
                // inventorySkuMap here.
                for (Map.Entry<String, List<STY_GoodListSkusDTO>> qwer : goodListDataDTO.inventorySkuMap.entrySet()) {
                    spus.add(qwer.getKey());
                }
                //只有一个item的时候颜色楚不显示
                int size = spus.size();
                // The color list icon is hidden for fewer than two keys, and for two or more only
                // when showColorBlock is false; this code never makes it visible.
                if (size >= 2) {
                    if (!showColorBlock) {
                        holder.setGone(R.id.goodsColorListIv, true);
                    }
                } else {
                    holder.setGone(R.id.goodsColorListIv, true);
                }
                // Indices 0, 1 and 2 each get a thumbnail and hide pictureLetLL; a fourth key
                // shows pictureLetLL and ends the loop, so five keys give three thumbnails plus
                // the indicator, and zero keys leave pictureLetLL as it was.
                for (int i = 0; i < size; i++) {
                    if (i > 2) {//默认只能展示3个item
                        holder.setGone(R.id.pictureLetLL, false);
                        break;
                    } else {
                        holder.setGone(R.id.pictureLetLL, true);
                    }
                    ViewGroup pictureItem = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, pictureLL, false);
                    ImageView pictureImv = pictureItem.findViewById(R.id.pictureImv);
                    RelativeLayout pictureRl = pictureItem.findViewById(R.id.pictureRl);
                    // Each key is appended to the URL head and loaded as an image path, so the
                    // keys double as thumbnail image paths.
                    ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard() + spus.get(i), pictureImv, "335_446");
                    // Only the thumbnail at typeClick gets the selected background and drives the
                    // main image; an empty key falls back to the item's own image.
                    if (i == goodListDataDTO.typeClick) {
                        //选中的sku商品
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                        if (TextUtils.isEmpty(spus.get(i))) {
                            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO.image, holder.getView(R.id.goodsListItemIv), "335_446");
                        } else {
                            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + spus.get(i), holder.getView(R.id.goodsListItemIv), "335_446");
                        }
                        // Stores the first sku id under the selected key, which the cart-button
                        // code then matches against option value_ids.
                        goodListDataDTO.defaultEnterSkuId = goodListDataDTO.inventorySkuMap.get(spus.get(i)).get(0).id;
                    } else {
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }
                    // The lambda needs an effectively final copy of the loop index.
                    int position = i;
                    pictureImv.setOnClickListener(v -> {
                        selectSku(goodListDataDTO, spus, position, holder, v);
                    });
                    pictureLL.addView(pictureItem);
                }

            goodsListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail deep link with the item's childDTO value_id and
                    // handle, so childDTO must be non-null when the card is tapped.
                    STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_GoodDetailsRecommendedAdapter.this), STY_DeepPath.goods_detail, "", ((STY_GoodListDataDTO) item).childDTO.value_id, null, ((STY_GoodListDataDTO) item).handle);
                }
            });
            holder.getView(R.id.goodListCardIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Replaces the previous map, so the dialog always receives data built from
                    // this item only.
                    optionSkuMap = new HashMap<>(); //optionNode
                    List<String> list = new ArrayList<>();

                    STY_GoodListOptionMapDTO pre = null;
                    //重新排列数据
                    for (STY_GoodListOptionMapDTO one : goodListDataDTO.optionMap) {
                        if (pre != null) {
                            pre.next = one;
                        }
                        pre = one;

                        Map<String, List<STY_GoodListSkusDTO>> map = new HashMap<>();//   valueNode
                        STY_GoodListOptionMapDTO.ChildDTO one1 = null;
                        // For each child of the option, collects every sku that has an option
                        // entry with the same value_id and decides whether this child becomes the
                        // preselected one.
                        for (STY_GoodListOptionMapDTO.ChildDTO two : one.child) {
                            List<STY_GoodListSkusDTO> list1 = new ArrayList<>();//保存sku数据
                            for (STY_GoodListSkusDTO three : goodListDataDTO.skus) {
                                for (int i = 0; i < three.skuOptionsList.size(); i++) {
                                    if (one.name == three.skuOptionsList.get(i).name) {
                                        one.type = three.skuOptionsList.get(i).key;
                                    }
                                    if (two.value_id.equals(three.skuOptionsList.get(i).value_id)) {
                                        list1.add(three);
                                        // Rules are tried in order: the saved size with stock,
                                        // then defaultEnterSkuId while the child has no special
                                        // price yet, then the item's defaultSku. Each match copies
                                        // the sku into the child and sets one1, so a later match
                                        // replaces an earlier choice. Otherwise the sku is copied
                                        // only while the child's special_price_value is still
                                        // null, so the first matching sku fills an unpriced child.
                                        if (two.value_id == STY_PurchasedCarUtils.getSavedGoodsSize() && three.inventory > 0) {
                                            STY_PurchasedCarUtils.copySkuToChild(two, three, goodListDataDTO);
                                            one1 = two;
                                        } else if (goodListDataDTO.defaultEnterSkuId == three.skuOptionsList.get(i).value_id && two.special_price_value == null) {
                                            STY_PurchasedCarUtils.copySkuToChild(two, three, goodListDataDTO);
                                            one1 = two;
                                        } else if (goodListDataDTO.defaultSku != null && goodListDataDTO.defaultSku.id == three.id) {
                                            STY_PurchasedCarUtils.copySkuToChild(two, three, goodListDataDTO);
                                            one1 = two;
                                        } else {
                                            if (two.special_price_value == null) {
                                                STY_PurchasedCarUtils.copySkuToChild(two, three, goodListDataDTO);
                                            }
                                        }
                                    }
                                    // Copies the sku's inventory, price fields and id onto each of
                                    // its option entries; this runs once per child of each option
                                    // and writes the same values each time.
                                    three.skuOptionsList.get(i).inventory = three.inventory;
                                    three.skuOptionsList.get(i).special_price_value = three.skuOptionsList.get(i).price_code = three.price_code;
                                    three.skuOptionsList.get(i).origin_price_value = three.origin_price_value;
                                    three.skuOptionsList.get(i).skuId = three.id;
                                    //已加购且有库存的选项做标记
                                    if (three.skuOptionsList.get(i).value_id == STY_PurchasedCarUtils.getSavedGoodsSize() && three.inventory > 0) {
                                        one.isPurchased = true;
                                    }
                                }
                            }

                            map.put(two.value_id, list1);
                        }

                        // one1 is the last child matched by one of the first three rules; an
                        // option with no such match gets no child flagged.
                        if (one1 != null) {
                            one1.isClickType = true;
                            list.add(one1.value_id);
                        }
                        // Keyed by option name, so two options with the same name leave only the
                        // later child map.
                        optionSkuMap.put(one.name, map);//把记录保存
                    }

                    // Shared context: it goes into the log properties below and is also passed to
                    // the purchase dialog.
                    Map<String, String> mapParam = new HashMap<>();
                    mapParam.put("bussiness", TraceBussiness.product.getValue());
                    mapParam.put("page_id", "page_product_detail");
                    mapParam.put("page_name", "page_product_detail");
                    mapParam.put("page_module", "recommend");
                    String product_id = "";
                    String sku = "";
                    // A null product id becomes "" and the sku stays "" unless defaultSku and its
                    // sku text are both present.
                    if (goodListDataDTO != null) {
                        product_id = goodListDataDTO.id;
                        if(product_id==null)
                        {
                            product_id = "";
                        }
                        if (goodListDataDTO.defaultSku != null && goodListDataDTO.defaultSku.sku != null) {
                            sku = goodListDataDTO.defaultSku.sku;
                        }
                    }


                    // The trace-property map is sent empty; all event details travel in the log
                    // properties.
                    Map<String, String> _trace_properties = new HashMap<>();
                    Map<String, String> _log_properties = new HashMap<>();
                    _log_properties.putAll(mapParam);
                    _log_properties.put("event_id", "click_btn_quick_shop");
                    _log_properties.put("object_type", "product");
                    _log_properties.put("object_id", product_id);
                    _log_properties.put("object_type2", "sku");
                    _log_properties.put("object_type2", sku);
                    STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.PRODUCT_QUICK_SHOP_BTN, _trace_properties, TraceDpType.PRODUCT_LIST_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, _log_properties);

                    // Receives the optionSkuMap just built, so it must run after the option loop.
                    new STY_PurchasedCarUtils().showDialog(getActivity(STY_GoodDetailsRecommendedAdapter.this), context, fragmentManager, goodListDataDTO, optionSkuMap, mapParam, TraceDpType.PRODUCT_PAGE, STY_ActivityType.NORMAL, "", STY_ActivityPageType.GOODSDETAILS, "", null, 300, 300, "");
                }
            });


            // spus comes from the same map, so a non-empty map guarantees index 0 exists; prices
            // always come from the first sku under the first key.
            if (null != goodListDataDTO.inventorySkuMap && goodListDataDTO.inventorySkuMap.size() > 0) {
                STY_GoodListSkusDTO stySkus = goodListDataDTO.inventorySkuMap.get(spus.get(0)).get(0);
                holder.setText(R.id.goodListMoneyPriceCodeTv, stySkus.price_code);
                holder.setText(R.id.goodListMoneyPriceTextView, stySkus.special_price_value);
                // The original price shows only when it parses above zero and the site allows it,
                // so an origin of "0" hides both strike-through views.
                if (STY_NumberUtils.piceFloat(stySkus.origin_price_value)>0&&showOriginPrice) {
                    holder.setGone(R.id.moneyLinePriceTextView1, false);
                    holder.setGone(R.id.moneyLinePriceTextView, false);
                    holder.setText(R.id.moneyLinePriceTextView1, stySkus.price_code + stySkus.origin_price_value);
                    holder.setText(R.id.moneyLinePriceTextView, stySkus.price_code + stySkus.origin_price_value);

                } else {
                    holder.setGone(R.id.moneyLinePriceTextView1, true);
                    holder.setGone(R.id.moneyLinePriceTextView, true);
                }
                if (stySkus.special_price_value.equals(stySkus.origin_price_value)||"0".equals(stySkus.special_price_value)||"0".equals(stySkus.origin_price_value)||!showDiscountIcon) {
                    holder.setGone(R.id.goodsListPreferentialAl, true);
                } else {
                    holder.setGone(R.id.goodsListPreferentialAl, false);
                    float number = 100 - (float) Math.floor(STY_NumberUtils.piceFloat(stySkus.special_price_value) / STY_NumberUtils.piceFloat(stySkus.origin_price_value) * 100);
                    holder.setText(R.id.goodsListPreferentialTv, "-" + (int) number + "%");
                }
                // Passes index 0 on every bind, matching the first-key prices shown above.
                ColorSizeSelectUtils.updateSelectedSku(goodListDataDTO, spus, 0);
            } else {
                // With no sku map the thumbnail loop ran for no keys, so prices come from the item
                // itself and the main image is loaded here instead.
                holder.setText(R.id.goodListMoneyPriceCodeTv, goodListDataDTO.price.code);
                holder.setText(R.id.goodListMoneyPriceTextView, goodListDataDTO.price.value);
                holder.setText(R.id.moneyLinePriceTextView1, goodListDataDTO.price_code + goodListDataDTO.origin_price_value);
                holder.setText(R.id.moneyLinePriceTextView, goodListDataDTO.price_code + goodListDataDTO.origin_price_value);
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO.image, holder.getView(R.id.goodsListItemIv), "335_446");
            }

            //原价长度过长设置有一行显示
            Paint p = moneyLinePriceTextView.getPaint();
            p.setTextSize(moneyLinePriceTextView.getTextSize());
            int textWidth = (int) p.measureText(goodListDataDTO.price.value);
            // Measures price.value in the strike-through view's text size against that view's
            // current width; before the first layout getWidth is 0, so any text with positive
            // width switches to moneyLinePriceTextView1.
            if (textWidth > moneyLinePriceTextView.getWidth()) {
                holder.setGone(R.id.moneyLinePriceTextView, true);
                holder.setGone(R.id.moneyLinePriceTextView1, false);
            } else {
                holder.setGone(R.id.moneyLinePriceTextView, false);
                holder.setGone(R.id.moneyLinePriceTextView1, true);
            }


            //刷新模块内容
            if (goodListDataDTO.activity_icon.isEmpty()) {
                holder.setGone(R.id.goodsListItemActivityAllLL, true);
            } else {
                ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + goodListDataDTO.activity_icon, holder.getView(R.id.goodsListItemLlIv), "375_375");
                holder.setGone(R.id.goodsListItemActivityAllLL, false);
                holder.setText(R.id.goodsListItemActivityTv, goodListDataDTO.activity_word);
            }
            STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(holder.getView(R.id.goodsListItemTitleTv));
            holder.setText(R.id.goodsListItemTitleTv, goodListDataDTO.name);

        } else if (_itemType == 2) {

               // Any type other than "10" is treated as a text ad; type must be non-null because
               // equals is called on it.
               final STY_GoodsListAdvertisingData adData = (STY_GoodsListAdvertisingData) item;
               if (adData.type.equals("10")) {//图形广告
                   holder.setGone(R.id.goodsListPictureAdLl, false);
                   // Both ad kinds show goodsListPictureAdLl and hide goodsListAdTopLl, so only
                   // the inner views differ.
                   holder.setGone(R.id.goodsListAdTopLl, true);
                   //判断标题是否存在
                   if (TextUtils.isEmpty(adData.title)) {
                       //判断item的高度
                       if (!TextUtils.isEmpty(adData.image_width) && !adData.image_width.equals("0") && !adData.image_height.equals("0") && !TextUtils.isEmpty(adData.image_height)) {
                           int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                           int height = width * STY_NumberUtils.piceInt(adData.image_height) / STY_NumberUtils.piceInt(adData.image_width);
                           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                           holder.getView(R.id.goodsListAdPictureItemRoundAllImageView).setLayoutParams(layoutParams);
                       } else {
                           //166是width,223是height
                           int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                           int height = width * 223 / (166);
                           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                           holder.getView(R.id.goodsListAdPictureItemRoundAllImageView).setLayoutParams(layoutParams);
                       }
                       holder.setGone(R.id.goodsListAdPictureLl, true);
                       holder.setGone(R.id.goodsListAdPictureItemRoundAllImageView, false);
                       ImageLoader.loadImageDefaultOptions(adData.image_path, holder.getView(R.id.goodsListAdPictureItemRoundAllImageView), "375_375");
                   } else {
                       //判断item的高度
                       if (!TextUtils.isEmpty(adData.image_width) && !adData.image_width.equals("0") && !adData.image_height.equals("0") && !TextUtils.isEmpty(adData.image_height)) {
                           int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                           int height = width * STY_NumberUtils.piceInt(adData.image_height) / STY_NumberUtils.piceInt(adData.image_width);
                           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                           holder.getView(R.id.goodsListAdPictureItemIv).setLayoutParams(layoutParams);
                       } else {
                           //166是width,223是height
                           int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41f)) / 2;
                           int height = width * 223 / (166);
                           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                           holder.getView(R.id.goodsListAdPictureItemIv).setLayoutParams(layoutParams);
                       }
                       holder.setGone(R.id.goodsListAdPictureLl, false);
                       holder.setGone(R.id.goodsListAdPictureItemRoundAllImageView, true);
                       ImageLoader.loadImageDefaultOptions(adData.image_path, holder.getView(R.id.goodsListAdPictureItemIv), "375_375");

                       holder.setText(R.id.goodsListAdTitle, adData.title);
                       holder.setText(R.id.goodsListAdSubTitle, adData.sub_title);

                       ImageView goodsListAdPictureNextIv = holder.getView(R.id.goodsListAdPictureNextIv);
                       STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(goodsListAdPictureNextIv);

                       holder.getView(R.id.goodsListPictureAdLl).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Navigates with the ad's deep path, link type, link_detail id and
                               // the parameters parsed from that path, so link_detail must be
                               // non-null when tapped.
                               STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_GoodDetailsRecommendedAdapter.this), adData.deep_path, adData.link_type, adData.link_detail.id, STY_UriParams.getUriParams(adData.deep_path), "");

                           }
                       });
                   }
               } else {//文字广告
                   LogUtils.wTag("dsffdsfdfdsfdfdsdsf", holder.getAdapterPosition());
                   holder.setGone(R.id.goodsListPictureAdLl, false);
                   holder.setGone(R.id.goodsListAdTopLl, true);
                   ViewGroup pictureLL = holder.getView(R.id.goodsListAdLl);
                   // Clears rows left from a recycled holder before inflating one row per list
                   // entry.
                   pictureLL.removeAllViews();
                   holder.setText(R.id.goodsListAdTv, adData.title);
                   LayoutInflater inflater = LayoutInflater.from(context);
                   // adData.list must be non-null; an empty list leaves the ad with its title and
                   // no rows.
                   int size = adData.list.size();
                   for (int i = 0; i < size; i++) {
                       ViewGroup pictureItem = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_list_ad_item, pictureLL, false);
                       TextView helpItemTitleTv = pictureItem.findViewById(R.id.heardItemTv);
                       helpItemTitleTv.setText(adData.list.get(i).name);
                       pictureLL.addView(pictureItem);
                   }
               }
           }

       }

    /**
     * Returns the Activity given to the constructor; the click listeners call it with this adapter
     * to reach that Activity.
     */
    public static Activity getActivity(STY_GoodDetailsRecommendedAdapter sty_goodDetailsRecommendedAdapter) {
        return sty_goodDetailsRecommendedAdapter.activity;
    }
}
