/*
 * Shows a product's option groups as rows of tappable tiles and keeps the chosen values and the
 * matching SKU data on the option models. Each bound row is either a colour-style group, drawn as
 * image or text tiles, or the "Size" group, drawn as text tiles that are greyed out when inventory
 * is not positive. A tap marks one child as clicked and calls selectSku. selectSku looks up that
 * value's SKUs in skuMap, copies price, inventory and SKU ids onto the chosen child or the next
 * level's children, then rebinds every row with notifyDataSetChanged. The listener set through
 * setOnChildSelectedListener hears about each accepted tap after that, and subclasses can react to
 * size prices by overriding onPriceChanged.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车/商品详情已购买
 */
public class STY_PurchasedDetailsCarMapAllAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {
    /**
     * Used to inflate the tile layouts and to resolve colours for tile text.
     */
    public Context context;
    /**
     * Two-level lookup: the option name, then a value_id, gives the SKUs that contain that value.
     * selectSku expects both keys to exist for the tapped option and value.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap;
    /**
     * Keeps the list given to the constructor. Tap handlers set isPurchased on its entries, and
     * selectSku reads the clicked children of every entry when matching a final SKU.
     */
    public List<STY_GoodListOptionMapDTO> optionList;
    public String text = "";
    public int lastPosition;
    public boolean flag = false;
    public boolean enabled = true;
    public FragmentManager fragmentManager;
    /**
     * Optional; while null, taps still update the models but nobody is notified.
     */
    public OnChildSelectedListener listener;
    public STY_GoodsDetails goodsDetails;
    public String selectedKey;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;
    public STY_PurchasedDetailsCarMapAllAdapter(Context context, @Nullable List<STY_GoodListOptionMapDTO> data, Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap, STY_GoodsDetails goodsDetails, FragmentManager fragmentManager) {
        super(R.layout.sty_merchandise_goods_details_purchased_item, data);
        this.context = context;
        this.skuMap = skuMap;
        this.optionList = data;
        this.goodsDetails = goodsDetails;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListOptionMapDTO option) {
        LinearLayout goodsListPurchasedColorAllLL = helper.getView(R.id.goodsListPurchasedColorAllLL);
        LinearLayout goodsListPurchasedSizeAllLL = helper.getView(R.id.goodsListPurchasedSizeAllLL);
        LinearLayout goodsListPurchasedColorLL = helper.getView(R.id.goodsListPurchasedColorLL);
        LinearLayout goodsListPurchasedSizeLL = helper.getView(R.id.goodsListPurchasedSizeLL);
        RelativeLayout goodsListPurchasedColorRl = helper.getView(R.id.goodsListPurchasedColorRl);
        RelativeLayout goodsListPurchasedSizeRl = helper.getView(R.id.goodsListPurchasedSizeRl);
        RelativeLayout goodsListPurchasedSizeValueRl = helper.getView(R.id.goodsListPurchasedSizeValueRl);
        LinearLayout goodsDetailsGuide = helper.getView(R.id.goodsDetailsGuide);
        // The guide block is hidden for every row, whatever its type.
        goodsDetailsGuide.setVisibility(View.GONE);
        TextView goodsListPurchasedSizeValueTv = helper.getView(R.id.goodsListPurchasedSizeValueTv);
        // When STY_Tools reports that a flip is needed, the size price text is aligned to the end
        // edge.
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            goodsListPurchasedSizeValueTv.setGravity(Gravity.END);
        }
        TextView goodsListPurchasedColoValue = helper.getView(R.id.goodsListPurchasedColoValue);
        // Any type other than exactly "Size", including "Color" and a null type, takes the tile
        // path with optional images. "Size" takes the text-only path with inventory checks.
        if (!"Size".equals(option.type)) {
            goodsListPurchasedColorAllLL.setVisibility(View.VISIBLE);
            goodsListPurchasedSizeAllLL.setVisibility(View.GONE);
            helper.setText(R.id.goodsListPurchasedColor, option.name + ":");
            STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(helper.getView(R.id.goodsListPurchasedColor));
            if (goodsListPurchasedColorLL != null) {
                // Tiles are rebuilt from scratch on every bind, so a recycled row never keeps
                // tiles or listeners from another option.
                goodsListPurchasedColorLL.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // isPurchased is recomputed on each bind and ends true only if some child of this
                // option has isClickType set.
                option.isPurchased = false;
                for (int i = 0; i < option.child.size(); i++) {
                    ViewGroup vp = (ViewGroup) layoutInflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, goodsListPurchasedColorLL, false);
                    ImageView pictureImv = vp.findViewById(R.id.pictureImv);
                    TextView pictureTxv = vp.findViewById(R.id.pictureTxv);
                    pictureTxv.setMinWidth(SizeUtils.dp2px(34f));
                    RelativeLayout pictureRl = vp.findViewById(R.id.pictureRl);
                    // A child with no image shows its value_name as a text tile and hides the
                    // image frame. Otherwise the image is loaded from the global URL prefix plus
                    // the child's image path.
                    if (TextUtils.isEmpty(option.child.get(i).image)) {
                        pictureTxv.setVisibility(View.VISIBLE);
                        pictureImv.setVisibility(View.GONE);
                        pictureTxv.setText(option.child.get(i).value_name);
                        pictureRl.setVisibility(View.GONE);
                    } else {
                        pictureTxv.setVisibility(View.GONE);
                        pictureImv.setVisibility(View.VISIBLE);
                        pictureRl.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard() + option.child.get(i).image, pictureImv, "335_446");
                    }

                    // The selected child gets the highlighted frame. Only the "Color" type also
                    // copies its value_name into the header label.
                    if (option.child.get(i).isClickType) {
                        option.isPurchased = true;
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                        if ("Color".equals(option.type)) {
                            goodsListPurchasedColoValue.setText(option.child.get(i).value_name);
                        }
                    } else {
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }
                    final int position = i;
                    // The image tap handler has no isType check. It flags matching option rows,
                    // makes this the only clicked child, runs selectSku and then notifies the
                    // listener.
                    pictureImv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Any option row whose id equals the tapped child's id is flagged as
                            // purchased.
                            for (int j = 0; j < optionList.size(); j++) {
                                if (optionList.get(j).id.equals(option.child.get(position).id)) {
                                    optionList.get(j).isPurchased = true;
                                }
                            }
                            // Afterwards exactly one child of this option is clicked: the tapped
                            // one.
                            for (int k = 0; k < option.child.size(); k++) {
                                if (k != position) {
                                    option.child.get(k).isClickType = false;
                                } else {
                                    option.child.get(k).isClickType = true;
                                }
                            }
                            // selectSku fills price and SKU data and rebinds all rows, so the new
                            // highlight appears through convert rather than by editing these views
                            // directly.
                            selectSku(option.name, option, option.child.get(position));
                            if (listener != null) {
                                listener.onChildSelected(option.child.get(position), option.type);
                            }
                        }
                    });
                    // isType 2 marks a child as unavailable and gives it grey text on a light
                    // tile. Any other child gets a dark-framed tile, switched to the highlighted
                    // style with black text when it is selected.
                    if (2 == option.child.get(i).isType) {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    } else {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        if (option.child.get(i).isClickType) {
                            pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        } else {
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        }
                    }
                    final int position2 = i;
                    pictureTxv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Taps on an unavailable child (isType 2) are ignored.
                            if (option.child.get(position2).isType == 2) {
                                return;
                            }
                            for (int j = 0; j < optionList.size(); j++) {
                                if (optionList.get(j).id.equals(option.child.get(position2).id)) {
                                    optionList.get(j).isPurchased = true;
                                }
                            }
                            for (int k = 0; k < option.child.size(); k++) {
                                if (k != position2) {
                                    option.child.get(k).isClickType = false;
                                } else {
                                    option.child.get(k).isClickType = true;
                                }
                            }
                            // 选择颜色后，获取对应的SKU
                            selectSku(option.name, option, option.child.get(position2));
                            // The listener is called only after selectSku has updated the models.
                            if (listener != null) {
                                listener.onChildSelected(option.child.get(position2), option.type);
                            }
                        }
                    });
                    goodsListPurchasedColorLL.addView(vp);
                }
            }
        } else {
            goodsListPurchasedColorAllLL.setVisibility(View.GONE);
            goodsListPurchasedSizeAllLL.setVisibility(View.VISIBLE);
            // Size tiles are rebuilt on each bind. The price line is shown only when a size is
            // selected and buildPriceText returns non-empty text.
            goodsListPurchasedSizeLL.removeAllViews();

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            option.isPurchased = false;
            for (int i = 0; i < option.child.size(); i++) {
                ViewGroup vp = (ViewGroup) layoutInflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, goodsListPurchasedSizeLL, false);
                ImageView pictureImv = vp.findViewById(R.id.pictureImv);
                TextView pictureTxv = vp.findViewById(R.id.pictureTxv);
                RelativeLayout pictureRl = vp.findViewById(R.id.pictureRl);
                pictureTxv.setVisibility(View.VISIBLE);
                pictureImv.setVisibility(View.GONE);
                pictureRl.setVisibility(View.GONE);
                pictureTxv.setText(option.child.get(i).value_name);
                pictureTxv.setMinWidth(SizeUtils.dp2px(34f));
                //库存
                if (option.child.get(i).inventory > 0) {
                    option.child.get(i).isType = 0;
                    if (option.child.get(i).isClickType) {
                        option.isPurchased = true;
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        // buildPriceText receives the size's value_name, not its value_id. With
                        // buildPriceText as shown, the returned string stays empty, so this branch
                        // hides the price line.
                        String priceStr = buildPriceText(option.child.get(i).value_name, goodsListPurchasedSizeValueTv);
                        if (null != priceStr && !"".equals(priceStr)) {
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(priceStr));
                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);
                        } else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }
                    } else {
                        pictureTxv.setText(option.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                    }
                } else {
                    // The setOnClickListener call below makes the view clickable again, so the
                    // isType 2 check inside onClick is what ignores taps on sold-out sizes.
                    pictureTxv.setClickable(false);
                    option.child.get(i).isType = 2;
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }
                final int position = i;
                pictureTxv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (option.child.get(position).isType == 2) {
                            return;
                        }
                        for (int j = 0; j < optionList.size(); j++) {
                            if (optionList.get(j).id.equals(option.child.get(position).id)) {
                                optionList.get(j).isPurchased = true;
                            }
                        }
                        for (int k = 0; k < option.child.size(); k++) {
                            if (k != position) {
                                option.child.get(k).isClickType = false;
                            } else {
                                option.child.get(k).isClickType = true;
                            }
                        }
                        // The chosen size's value_id is saved to user preferences under
                        // "GOODS_SIZE" before the SKU lookup runs.
                        STY_UserSPUtils.getInstance().put("GOODS_SIZE", option.child.get(position).value_id);
                        selectSku(option.name, option, option.child.get(position));
                        if (listener != null) {
                            listener.onChildSelected(option.child.get(position), option.type);
                        }
                        // The price text is refreshed on the captured view after selectSku. The
                        // rebind queued by selectSku repeats this work when convert runs again.
                        String priceStr = buildPriceText(option.child.get(position).value_name, goodsListPurchasedSizeValueTv);
                        if (null != priceStr && !"".equals(priceStr)) {
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(priceStr));
                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);
                        } else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }
                    }
                });
                goodsListPurchasedSizeLL.addView(vp);
            }
            // If no size is selected, isPurchased is still false and the price line is hidden,
            // because the loop sets the price line only for a clicked size.
            if (!option.isPurchased) {
                goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 内部接口，用于子UI选择事件回调
     */
    public interface OnChildSelectedListener {
        /**
         * 子 UI 被选中时回调
         * @param child 被选中的子项数据
         * @param type  子项类型
         */
        void onChildSelected(STY_GoodListOptionMapDTO.ChildDTO child, String type);
    }

    /**
     * 选择Size颜色值后面，显示价格
     */
    public String buildPriceText(String selectSizeValueId, TextView goodsListPurchasedSizeValueTv) {
        String priceStr2 = "";
        // Calls the overridable onPriceChanged hook with the size name and the target view.
        // priceStr2 is never reassigned here, so callers get an empty string and hide the view.
        onPriceChanged(selectSizeValueId, goodsListPurchasedSizeValueTv);
        // Logs the value under a fixed tag before returning it.
        LogUtils.wTag("dasdssdsdadsa", priceStr2);
        return priceStr2;
    }

    /**
     * Empty hook. A subclass can override it to update the given text view for the selected size.
     */
    public void onPriceChanged(String selectSizeValueId, TextView goodsListPurchasedSizeValueTv) {
        // 默认不处理
    }

    /**
     * Clears a child's prices, inventory, SKU ids, image, icon word and selection. selectSku uses
     * it for next-level options with no in-stock SKU, and the zero inventory makes convert grey
     * that size on the next bind. Because the method is final, subclasses cannot change this
     * reset.
     */
    public final void resetChild(STY_GoodListOptionMapDTO.ChildDTO child) {
        child.special_price_value = "0";
        child.special_price = "0";
        child.price_code = "";
        child.origin_price_value = "0";
        child.inventory = 0;
        child.skuId = "";
        child.sku = "";
        child.image = "";
        child.activity_type_icon_word = "";
        child.isClickType = false;
    }

    /**
     * 选择Color/Size之后，自动筛选一个SKU
     */

    public boolean selectSku(String selectKey, STY_GoodListOptionMapDTO option, STY_GoodListOptionMapDTO.ChildDTO child) {
        // This local shadows the field of the same name and is the return value. It is true when a
        // final SKU was matched, or when the next level is the last one and has at least one
        // child.
        boolean enabled = false;

        // With no skuMap data or a null option, nothing changes, no rebind happens, and false is
        // returned.
        if (null != skuMap && skuMap.size() > 0 && option != null) {
            String selectedValueId = child.value_id;
            // Resets isType to 0 and clears isClickType on each child before the match, marks the
            // matching value_id as clicked and stops there. Children after the match keep their
            // earlier flags.
            for (int i = 0; i < option.child.size(); i++) {
                //重置状态值
                option.child.get(i).isType = 0;
                if (selectedValueId.equals(option.child.get(i).value_id)) {
                    option.child.get(i).isClickType = true;
                    break;
                } else {
                    option.child.get(i).isClickType = false;
                }
            }
            // Looks up the SKUs that contain the selected value under the option's name
            // (selectKey). Both map levels must hold an entry, and child.value_id must be non-null
            // for the equals call above.
            List<STY_GoodListSkusDTO> currentSkuList = skuMap.get(selectKey).get(selectedValueId);

            // Last level: matches a complete SKU using the clicked values of every option row.
            if (option.next == null) {
                //已是最后一级，按所有已选值匹配SKU
                List<String> valueIdList = new ArrayList<>();
                for (STY_GoodListOptionMapDTO optionMapDTO : optionList) {
                    for (STY_GoodListOptionMapDTO.ChildDTO childIt : optionMapDTO.child) {
                        if (childIt.isClickType) {
                            valueIdList.add(childIt.value_id);
                        }
                    }
                }
                // The first SKU whose option value_ids are all among the clicked ones wins, and
                // its data is copied onto child. Example: clicked values [r1, s1]; SKU A with
                // options {r1, s1} matches, while SKU B with {r1, m1} fails on m1. If no SKU
                // matches, enabled ends false and child keeps its old data.
                for (STY_GoodListSkusDTO skuItem : currentSkuList) {
                    enabled = true;
                    for (STY_GoodListSkusOptionsDTO skuOption : skuItem.skuOptionsList) {
                        if (!valueIdList.contains(skuOption.value_id)) {
                            enabled = false;
                            break;
                        }
                    }
                    if (enabled) {
                        child.special_price_value = skuItem.special_price_value;
                        child.special_price = skuItem.special_price;
                        child.price_code = skuItem.price_code;
                        child.origin_price_value = skuItem.origin_price_value;
                        child.inventory = skuItem.inventory;
                        child.activity_type_icon_word = skuItem.activity_type_icon_word;
                        child.image = skuItem.image;
                        child.skuId = skuItem.id;
                        child.sku = skuItem.sku;
                        break;
                    }
                }
            } else {
                // Not the last level: for each child of the next option, finds the selected
                // value's SKUs that also contain that child's value_id.
                enabled = false;
                for (STY_GoodListOptionMapDTO.ChildDTO optionChild : option.next.child) {
                    boolean sell = false;
                    for (STY_GoodListSkusDTO skuItem : currentSkuList) {
                        for (STY_GoodListSkusOptionsDTO skuOption : skuItem.skuOptionsList) {
                            if (optionChild.value_id.equals(skuOption.value_id)) {
                                // Every matching SKU, in stock or not, overwrites child's icon
                                // word and image, so the last match in iteration order wins.
                                child.activity_type_icon_word = skuItem.activity_type_icon_word;
                                child.image = skuItem.image;
                                // Only the first in-stock match fills the next-level child, and
                                // sell makes later matches skip this block. Example: value r1 has
                                // SKU A {r1, s1, inventory 3} and SKU B {r1, m1, inventory 0}.
                                // Size s1 gets A's price and inventory 3, while m1 finds no
                                // stocked SKU and is reset.
                                if (!sell) {
                                    if (skuItem.inventory > 0) {
                                        optionChild.special_price_value = skuItem.special_price_value;
                                        optionChild.special_price = skuItem.special_price;
                                        optionChild.price_code = skuItem.price_code;
                                        optionChild.origin_price_value = skuItem.origin_price_value;
                                        optionChild.inventory = skuItem.inventory;
                                        optionChild.skuId = skuItem.id;
                                        optionChild.sku = skuItem.sku;
                                        sell = true;
                                        // A selected next-level child passes its SKU data up to
                                        // child. An unselected one has its isClickType set to
                                        // false.
                                        if (optionChild.isClickType && skuItem.inventory > 0) {
                                            child.special_price_value = skuItem.special_price_value;
                                            child.special_price = skuItem.special_price;
                                            child.price_code = skuItem.price_code;
                                            child.origin_price_value = skuItem.origin_price_value;
                                            child.inventory = skuItem.inventory;
                                            child.skuId = skuItem.id;
                                            child.sku = skuItem.sku;
                                        } else {
                                            optionChild.isClickType = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!sell) {
                        //重置下一级中无货的选项
                        resetChild(optionChild);
                    }
                    // enabled becomes true only when the next level is the final one and has
                    // children to loop over.
                    if (option.next.next == null) {
                        enabled = true;
                    }
                }
            }
            // Rebinds all rows so that convert redraws highlights, availability and prices from
            // the updated models.
            notifyDataSetChanged();
        }
        return enabled;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public STY_PurchasedDetailsCarMapAllAdapter setOnChildSelectedListener(OnChildSelectedListener listener) {
        this.listener = listener;
        return this;
    }
}
