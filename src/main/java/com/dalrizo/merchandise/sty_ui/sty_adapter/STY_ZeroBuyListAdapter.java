/*
 * Binds zero-buy product cards that support load-more paging. convert sizes the image, shows a
 * sold-out overlay, copies the default SKU's prices into the item, shows inventory progress, and
 * after layout picks one of two struck-through original-price views. A tap on the cart icon passes
 * a login check and then calls addToCart, which builds an option-to-SKU map, preselects one value
 * per option, logs a trace event and opens the purchase dialog. A tap on the card opens the goods
 * detail page. Attach and detach callbacks report row visibility to an optional listener.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.image.ImageLoader;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.STY_PurchasedCarUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  STY_ZeroBuyListAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for strings, resources, the login check and the purchase dialog, so it must not be
     * null.
     */
    public Context context;
    /**
     * Not read during binding; it is only passed to the purchase dialog in addToCart.
     */
    public String activityId;
    public FragmentManager fragmentManager;
    public Activity activity;


    /**
     * Reports show=true with the holder's current adapter position, which RecyclerView returns as
     * NO_POSITION when the position is unknown.
     */
    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (listener != null) {
            listener.onItemAttachChanged(true, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (listener != null) {
            listener.onItemAttachChanged(false, holder.getAdapterPosition());
        }
    }

    /**
     * While this is null, attach and detach events are only passed to the superclass.
     */
    public ItemAttachListener listener;


    public interface ItemAttachListener {
        void onItemAttachChanged(boolean show, int adapterPosition);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public STY_ZeroBuyListAdapter setListener(ItemAttachListener listener) {
        this.listener = listener;
        return this;
    }

    public STY_ZeroBuyListAdapter(Activity activity, FragmentManager fragmentManager, int layoutResId, @Nullable List<MultiItemEntity> data, String activityId,
                                  Context context) {
        super(layoutResId, data);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Every item in the list must be an STY_GoodListDataDTO, or this cast throws; the object
        // is also modified below, since its zerobuy_* price fields are overwritten on every bind.
        final STY_GoodListDataDTO data = (STY_GoodListDataDTO) item;

        STY_RoundImageView imageView = (STY_RoundImageView) helper.getView(R.id.zeroBuyGoodsListItemIv);
        RelativeLayout zeroBuyOverdueListRl = (RelativeLayout) helper.getView(R.id.zeroBuyOverdueListRl);
        ProgressBar zeroBuyItemProgressBar = (ProgressBar) helper.getView(R.id.zeroBuyItemProgressBar);

        // A missing or "0" dimension falls back to a fixed ratio, which also keeps the else branch
        // from dividing by a zero width.
        if (TextUtils.isEmpty(data.image_width) || data.image_width.equals("0")
                || TextUtils.isEmpty(data.image_height) || data.image_height.equals("0")) {
            // The column width is half of the screen width minus 41dp. For example, on a 1080px
            // screen where 41dp is 123px: (1080-123)/2 = 478, and the height is 478*223/166 = 642.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41)) / 2;
            int height = width * 223 / 166;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            imageView.setLayoutParams(params);
            zeroBuyOverdueListRl.setLayoutParams(params);
        } else {
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41)) / 2;
            // Multiplying before dividing keeps integer precision; with width 478 and an image of
            // 600x800, the height is 800*478/600 = 637.
            int height = STY_NumberUtils.piceInt(data.image_height) * width / STY_NumberUtils.piceInt(data.image_width);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            // The overlay gets the same LayoutParams as the image, so it covers exactly the image
            // area.
            imageView.setLayoutParams(params);
            zeroBuyOverdueListRl.setLayoutParams(params);
        }

        // In stock hides the overlay entirely (GONE) and out of stock shows it; both branches set
        // the cart icon invisible.
        if (data.inventory > 0) {
            helper.setGone(R.id.zeroBuyOverdueListRl, true);
            helper.setVisible(R.id.zeroBuyGoodListCardIv, false);
        } else {
            helper.setGone(R.id.zeroBuyOverdueListRl, false);
            helper.setVisible(R.id.zeroBuyGoodListCardIv, false);
        }

        TextView moneyPriceTextView = helper.getView(R.id.zeroBuyMoneyPriceTextView);
        TextView moneyPriceTextView1 = helper.getView(R.id.zeroBuyGoodListPriceTextView1);
        moneyPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        moneyPriceTextView1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        // Finds the default SKU, copies its prices into the item and loads its own image, or the
        // product image if it has none; with no default SKU or no match, the price fields keep
        // their earlier values and no image is loaded in this bind.
        for (STY_GoodListSkusDTO skusDTO : data.skus) {
            if (data.defaultSku != null && skusDTO.id.equals(data.defaultSku.id)) {
                data.zerobuy_special_price_code = skusDTO.price_code;
                data.zerobuy_special_price_value = skusDTO.special_price_value;
                data.zerobuy_origin_price_value = skusDTO.origin_price_value;
                // The origin price code is taken from the same price_code as the special price
                // code.
                data.zerobuy_origin_price_code = skusDTO.price_code;
                data.zerobuy_special_price = skusDTO.special_price;
                data.zerobuy_origin_price = skusDTO.origin_price;
                if (skusDTO.image!=null&&!"".equals(skusDTO.image)) {
                    // The URL is the global prefix joined with the relative image path.
                    ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + skusDTO.image, helper.getView(R.id.zeroBuyGoodsListItemIv),"335_446");
                }else {
                    ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + data.image, helper.getView(R.id.zeroBuyGoodsListItemIv),"335_446");
                }
                break;
            }
        }


        // A zero display percent hides both the progress bar and the remaining-stock text; any
        // other value shows both.
        if (data.zero_buy_display_inventory_percent.intValue() == 0) {
            zeroBuyItemProgressBar.setVisibility(View.GONE);
            int index = R.id.zeroBuyLeftInventory;
            helper.setGone(index, true);

        } else {
            zeroBuyItemProgressBar.setVisibility(View.VISIBLE);
            int index = R.id.zeroBuyLeftInventory;
            helper.setGone(index, false);
            // Up to 5 units left fills the "amount" placeholder of the string resource; for
            // example, inventory 3 gives the map {"amount":"3"} for substitution, and larger stock
            // clears the text.
            if (data.inventory <= 5) {//库存
                Map valuesMap = new HashMap();
                valuesMap.put("amount", data.inventory + "");
                String templateString = context.getString(R.string.sty_merchandisesty_zero_buy_inventory_left);
                String amount = STY_StringUtils.replaceMessage(templateString, valuesMap);
                helper.setText(index, amount);
            } else {
                helper.setText(index, "");
            }

            // The percent is scaled to 0–100 and truncated; 0.456 becomes 45.
            zeroBuyItemProgressBar.setProgress((int) (data.zero_buy_inventory_percent.floatValue() * 100.0F));
            zeroBuyItemProgressBar.setMax(100);
            zeroBuyItemProgressBar.setProgress((int) (data.zero_buy_inventory_percent.floatValue() * 100.0F));
        }

        helper.setText(R.id.zeroBuyGoodListMoneyPriceCodeTv, data.zerobuy_special_price);


        TextView cCodeTv = helper.getView(R.id.zeroBuyGoodListMoneyPriceCodeTv);
        TextView cPriceTv = helper.getView(R.id.zeroBuyMoneyPriceTextView);
        TextView cleftInventory = helper.getView(R.id.zeroBuyLeftInventory);

        // Exact float comparison: only a stored "size_font" of exactly 12 selects size 12, and any
        // other value selects 14.
        if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12.0f) {
            cCodeTv.setTextSize(12);
            cPriceTv.setTextSize(12);
            cleftInventory.setTextSize(12);

        } else {
            cCodeTv.setTextSize(14);
            cPriceTv.setTextSize(14);
            cleftInventory.setTextSize(14);
        }
        // Both original-price views get the same text; which one stays visible is decided later by
        // the layout listener.
        moneyPriceTextView.setText(data.zerobuy_origin_price);
        helper.setText(R.id.zeroBuyGoodListPriceTextView1, data.zerobuy_origin_price);
        // The listener is kept as a tag on the view, so a recycled holder removes the previous
        // bind's listener first and only one listener refers to the current item.
        ViewTreeObserver.OnGlobalLayoutListener oldLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) moneyPriceTextView.getTag(R.id.zeroBuyMoneyPriceTextView);
        if (oldLayoutListener != null) {
            moneyPriceTextView.getViewTreeObserver().removeOnGlobalLayoutListener(oldLayoutListener);
        }
        // Runs after every layout pass while it is registered, because it is removed only on the
        // next bind. It measures the price code plus the price value at the view's current text
        // size. When that is wider than the view, the first view is hidden and the alternate one
        // shown. For example, 120px of text in a 100px view switches to the alternate view. A
        // value that does not parse above 0 hides both views.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Paint paint = moneyPriceTextView.getPaint();
                paint.setTextSize(moneyPriceTextView.getTextSize());
                String originPrice = data.zerobuy_origin_price_code + data.zerobuy_origin_price_value;
                int bounds = (int) paint.measureText(originPrice);
                moneyPriceTextView.setText(data.zerobuy_origin_price);
                if (STY_NumberUtils.piceFloat(data.zerobuy_origin_price_value) > 0) {

                    if (bounds > moneyPriceTextView.getWidth()) {
                        // 原价显示不下时改用另一个价格控件
                        helper.setGone(R.id.zeroBuyMoneyPriceTextView, true);
                        helper.setGone(R.id.zeroBuyGoodListPriceTextView1, false);
                    } else {
                        helper.setGone(R.id.zeroBuyMoneyPriceTextView, false);
                        helper.setGone(R.id.zeroBuyGoodListPriceTextView1, true);
                    }

                } else {
                    helper.setGone(R.id.zeroBuyMoneyPriceTextView, true);
                    helper.setGone(R.id.zeroBuyGoodListPriceTextView1, true);
                }
            }
        };
        moneyPriceTextView.setTag(R.id.zeroBuyMoneyPriceTextView, layoutListener);
        moneyPriceTextView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);





        // isLoginAndGo calls back with whether the user is logged in; the lambda returns null
        // because the callback type expects a return value.
        helper.getView(R.id.zeroBuyGoodListCardIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                STY_GlobalFunc.INSTANCE.isLoginAndGo(context, it -> {
                    if (it) {
                        addToCart(data, helper);
                    } else {
                        STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_zero_buy_login_purchase));
                    }
                    return null;
                });

            }
        });

        helper.getView(R.id.zeroBuyGoodsListItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the default SKU has at least one option; the first
                // option's value_id and the product handle are passed on.
                if (data.defaultSku != null && data.defaultSku.options.size() > 0) {
                    STY_DeepPathLinkUtil.deepPathHome(getActivity(STY_ZeroBuyListAdapter.this), STY_DeepPath.goods_detail, "", data.defaultSku.options.get(0).value_id, null, data.handle);
                }
            }
        });
    }

    /**
     * Gives the anonymous click listener access to the adapter's activity field.
     */
    public static Activity getActivity(STY_ZeroBuyListAdapter stySecondsKillAdapter) {
        return stySecondsKillAdapter.activity;

    }


    public void addToCart(STY_GoodListDataDTO dto, BaseViewHolder helper) {

        // Out-of-stock items only show a toast; no map is built and nothing is logged.
        boolean outOfStock = dto.inventory > 0 ? false : true;
        if (outOfStock) {
            STY_AppToastUtils.showShort(R.string.sty_merchandisesty_zero_buy_sold_out);
            return;
        }

        // allSku maps option name to (child value_id to the SKUs containing that value);
        // selectedIds collects one chosen value_id per option, in option order.
        Map<String, Map<String, List<STY_GoodListSkusDTO>>> allSku = new HashMap<>();
        List<String> selectedIds = new ArrayList<String>();

        STY_GoodListOptionMapDTO preOption = null;

        for (STY_GoodListOptionMapDTO option : dto.optionMap) {
            if (preOption != null) {
                // Links each option to the following one; this loop does not assign the last
                // option's next.
                preOption.next = option;
            }
            preOption = option;
            Map<String, List<STY_GoodListSkusDTO>> currentOptionMap = new HashMap<>();

            // Defaults to the option's first child, and is replaced below by the child that
            // matches the default SKU.
            STY_GoodListOptionMapDTO.ChildDTO childDTO = null;

            for (STY_GoodListOptionMapDTO.ChildDTO child : option.child) {
                // Clearing special_price_value lets the null check below tell which children are
                // still unfilled.
                child.isClickType = false;
                child.special_price_value = null;
                if (childDTO == null) {
                    childDTO = child;
                }
                List<STY_GoodListSkusDTO> skus = new ArrayList<>();

                for (STY_GoodListSkusDTO skusDTO : dto.skus) {
                    boolean isCanBeSelect = false;
                    for (int i = 0; i < skusDTO.skuOptionsList.size(); i++) {
                        if (option.name.equals(skusDTO.skuOptionsList.get(i).name)) {
                            option.type = skusDTO.skuOptionsList.get(i).key;
                        }
                        // isCanBeSelect stays true once set for this SKU, so it depends on entry
                        // order. Say Color=red was chosen earlier and the SKU's entries are [red,
                        // M]: red sets it, then M matches the child and fills it. If the entries
                        // are [M, red], it is still false when M matches.
                        if (selectedIds.isEmpty() || selectedIds.contains(skusDTO.skuOptionsList.get(i).value_id)) {
                            isCanBeSelect = true;
                        }
                        // A matching SKU is added to the child's list whether or not it is
                        // selectable; only price filling needs selectability.
                        if (child.value_id.equals(skusDTO.skuOptionsList.get(i).value_id)) {
                            skus.add(skusDTO);
                            if (isCanBeSelect) {
                                // The default SKU's values overwrite any earlier fill and make
                                // this child the option's selection; otherwise only the first
                                // eligible SKU fills a child that is still empty.
                                if (dto.defaultSku != null && dto.defaultSku.id.equals(skusDTO.id)) {
                                    //与默认的SKU 一致赋值
                                    STY_PurchasedCarUtils.copySkuToChild(child, skusDTO, dto);
                                    childDTO = child;
                                } else {
                                    //没有默认值 取第一个值来赋值
                                    if (child.special_price_value == null) {
                                        STY_PurchasedCarUtils.copySkuToChild(child, skusDTO, dto);
                                    }
                                }
                            }

                        }
                        //判断默认选中的数据存不存在
                        if (skusDTO.skuOptionsList.get(i).value_id.equals(STY_PurchasedCarUtils.getSavedGoodsSize())) {
                            // The option is marked as purchased only when the SKU carrying the
                            // saved size value has stock.
                            if (skusDTO.inventory > 0) {
                                option.isPurchased = true;
                            }
                        }
                    }
                }

                // A child with no eligible SKU gets zero prices, zero inventory and empty
                // identifiers, keeping the product's custom_field_to_size.
                if (child.special_price_value == null) {
                    child.special_price_value = "0";
                    child.special_price = "0";
                    child.price_code = "";
                    child.origin_price_value ="0";
                    child.inventory = 0;
                    child.skuId = "";
                    child.sku = "";
                    child.image = "";
                    child.custom_field_to_size = dto.custom_field_to_size;
                }
                // A duplicate value_id within an option replaces the earlier list.
                currentOptionMap.put(child.value_id, skus);
            }
            // Adding the chosen value makes it narrow which SKUs can fill the children of later
            // options; childDTO is null only for an option with no children.
            if (childDTO != null) {
                childDTO.isClickType = true;
                selectedIds.add(childDTO.value_id);
            }
            // An option with a duplicate name replaces the earlier entry.
            allSku.put(option.name, currentOptionMap);
        }


        STY_PurchasedCarUtils carUtils = new STY_PurchasedCarUtils();
        STY_GoodListOptionMapDTO.ChildDTO selectChild = dto.childDTO;

        // selectChild ends as the last child across all options whose value_id was selected, for
        // example Size M after Color red; if none match, the previous dto.childDTO is kept.
        for (STY_GoodListOptionMapDTO option : dto.optionMap) {
            for (STY_GoodListOptionMapDTO.ChildDTO child : option.child) {
                if (selectedIds.contains(child.value_id)) {
                    selectChild = child;
                }
            }
        }
        dto.childDTO = selectChild;
        // These fixed fields are copied into the event detail and also passed to the dialog.
        Map<String, String> mStyLogListFixedInfoDTO = new HashMap<>();
        mStyLogListFixedInfoDTO.put("bussiness", TraceBussiness.product.getValue());
        mStyLogListFixedInfoDTO.put("page_id", "page_zerobuy_product_list");
        mStyLogListFixedInfoDTO.put("page_name", "page_zerobuy_product_list");
        mStyLogListFixedInfoDTO.put("page_module", "zerobuy");
        // Rank is the adapter position at the time of the click.
        mStyLogListFixedInfoDTO.put("rank", String.valueOf(helper.getAdapterPosition()));
        String goodId = dto.id == null ? "" : dto.id;
        String sku = dto.defaultSku == null || dto.defaultSku.sku == null ? "" : dto.defaultSku.sku;
        HashMap<String, String> mStyLogExtInfo = new HashMap<>();

        Map<String, String> mStyLogEventDetailDTO = new HashMap<>();

        mStyLogEventDetailDTO.putAll(mStyLogListFixedInfoDTO);
        mStyLogEventDetailDTO.put("event_id", "click_btn_quick_shop");
        mStyLogEventDetailDTO.put("object_type", "product");
        mStyLogEventDetailDTO.put("object_id", goodId);
        mStyLogEventDetailDTO.put("object_type2", "sku");
        mStyLogEventDetailDTO.put("object_type2", sku);
        // The quick-shop click event is sent before the dialog opens.
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.PRODUCT_QUICK_SHOP_BTN,
                mStyLogExtInfo, TraceDpType.ZERO_BUY_LIST_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mStyLogEventDetailDTO);
        // The dialog receives the option-to-SKU map, the zero-buy activity type and activityId;
        // the other trailing arguments are passed as the literal values shown.
        carUtils.showDialog(activity, context, fragmentManager,
                dto, allSku, mStyLogListFixedInfoDTO, TraceDpType.PRODUCT_PAGE, STY_ActivityType.ZERO_BUY,
                activityId, STY_ActivityPageType.ZEROBYUY, "", null, 300, 300, "");


    }


}
