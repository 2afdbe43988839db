/*
 * Renders the option rows of a gift or purchase product picker and keeps selection and SKU data in
 * the option models. convert draws each option: non-Size types as image or text tiles, Size as
 * text tiles greyed out when out of stock. A tap marks the matching option purchased, makes the
 * tapped child the only selected sibling, calls selectOption to copy matching SKU prices and stock
 * from skuMap onto the chosen child or the next option level, then tells the listener.
 * selectOption refreshes the whole list, so convert re-reads the isClickType and isType flags that
 * it and the click handlers write.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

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

import app.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO.ChildDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STY_CartGiftPurchasedAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {

    public boolean showOriginPrice = false;
    public boolean showSizeOnly = false;
    public Context context;
    /**
     * Lookup keyed first by option name and then by child value_id, giving the SKUs that contain
     * that value; selectOption reads it this way.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap;
    public String selectedSku;
    /**
     * Same list as the adapter data, kept so click handlers and selectOption can scan every
     * option, not just the bound row.
     */
    public List<STY_GoodListOptionMapDTO> optionMaps;
    public boolean isLoading = false;
    public STY_CartPreferential.ProductsDTO product;
    /**
     * Told after each accepted tap with the tapped child and its option type; null means no
     * callback.
     */
    public OptionClickListener listener;
    public boolean showPrice = true;

    /**
     * data is both the adapter list and optionMaps, so changes made through optionMaps show in the
     * rows.
     */
    public STY_CartGiftPurchasedAdapter(Context context, STY_CartPreferential.ProductsDTO product, @Nullable List<STY_GoodListOptionMapDTO> data,
                                        Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap) {
        super(R.layout.sty_merchandise_goods_list_purchased_item, data);
        this.product = product;
        this.context = context;
        optionMaps = data;
        this.skuMap = skuMap;
        this.selectedSku = selectedSku;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_GoodListOptionMapDTO item) {
        LinearLayout colorAllLayout = holder.getView(R.id.goodsListPurchasedColorAllLL);
        LinearLayout sizeAllLayout = holder.getView(R.id.goodsListPurchasedSizeAllLL);

        LinearLayout colorLayout = holder.getView(R.id.goodsListPurchasedColorLL);
        LinearLayout sizeLayout = holder.getView(R.id.goodsListPurchasedSizeLL);

        LogUtils.wTag("213weeqwewqweq",skuMap);
        RelativeLayout color = holder.getView(R.id.goodsListPurchasedColorRl);
        RelativeLayout size = holder.getView(R.id.goodsListPurchasedSizeRl);

        RelativeLayout sizeValueRl = holder.getView(R.id.goodsListPurchasedSizeValueRl);
        // The size value row starts hidden on every bind; only a size tap makes it visible again.
        holder.setGone(R.id.goodsListPurchasedSizeValueRl,true);

        TextView sizeValue = holder.getView(R.id.goodsListPurchasedSizeValueTv);
        // With a flipped layout the size value text is aligned to its end edge.
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            sizeValue.setGravity(Gravity.END);
        }

        TextView colorValue = holder.getView(R.id.goodsListPurchasedColoValue);
        // Any type other than exactly "Size" uses the tile row with pictures; colorValue text is
        // only updated when the type is "Color".
        if (!"Size".equals(item.type)) {
            colorAllLayout.setVisibility(View.VISIBLE);
            sizeAllLayout.setVisibility(View.GONE);
            holder.setText(R.id.goodsListPurchasedColor, item.type + ":");
            // colorLayout is emptied before tiles are added so rebinding a recycled row does not
            // stack duplicates.
            if (colorLayout != null) {
                colorLayout.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // One tile is inflated per child, each capturing its index in finalI so its
                // handlers act on that child.
                for (int i = 0; i < item.child.size(); i++) {
                    int finalI = i;
                    ViewGroup goodListPurchasedPicture = (ViewGroup) layoutInflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, colorLayout, false);
                    ImageView pictureImv = goodListPurchasedPicture.findViewById(R.id.pictureImv);
                    TextView pictureTxv = goodListPurchasedPicture.findViewById(R.id.pictureTxv);
                    pictureTxv.setMinWidth(SizeUtils.dp2px(34f));
                    RelativeLayout pictureRl = goodListPurchasedPicture.findViewById(R.id.pictureRl);

                    // A child without an image is shown as a text tile and its picture frame is
                    // hidden; otherwise the image is loaded from the global URL prefix plus the
                    // child path.
                    if (TextUtils.isEmpty(item.child.get(i).image)) {
                        pictureTxv.setVisibility(View.VISIBLE);
                        pictureImv.setVisibility(View.GONE);
                        pictureTxv.setText(item.child.get(i).value_name);
                        pictureRl.setVisibility(View.GONE);
                    } else {
                        pictureTxv.setVisibility(View.GONE);
                        pictureImv.setVisibility(View.VISIBLE);
                        pictureRl.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() +
                                        item.child.get(i).image,
                                pictureImv,
                                "335_446");
                    }
                    // isClickType picks the selected frame, and for Color options the selected
                    // child's name fills the value label.
                    if (item.child.get(i).isClickType) {
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                        if ("Color".equals(item.type)) {
                            colorValue.setText(item.child.get(i).value_name);
                        }
                    } else {
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }
                    // The image tap has no stock guard: it marks option entries whose id equals
                    // the child id as purchased, selects only this child among its siblings, then
                    // runs selectOption and the listener in that order so the listener sees
                    // updated prices.
                    pictureImv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < optionMaps.size(); i++) {
                                if (optionMaps.get(i).id.equals(item.child.get(finalI).id)) {
                                    optionMaps.get(i).isPurchased = true;
                                }
                            }
                            for (int j = 0; j < item.child.size(); j++) {
                                if (j != finalI) {
                                    item.child.get(j).isClickType = (false);
                                } else {
                                    item.child.get(j).isClickType = (true);
                                }
                            }
                            selectOption(item.name, item, item.child.get(finalI));
                            if (listener != null) {
                                listener.onOptionClick(item.child.get(finalI), item.type);
                            }
                        }
                    });
                    // isType 2 marks a child as unavailable; the size branch sets it when
                    // inventory is zero or less, selectOption clears it to 0, and here it greys
                    // the text tile.
                    if (item.child.get(i).isType == 2) {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    } else {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        if (item.child.get(i).isClickType) {
                            pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        } else {
                            pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        }
                    }
                    pictureTxv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unavailable children ignore the tap, leaving selection and prices
                            // unchanged.
                            if (item.child.get(finalI).isType == 2) {
                                return;
                            }
                            for (int i = 0; i < optionMaps.size(); i++) {
                                if (optionMaps.get(i).id.equals(item.child.get(finalI).id)) {
                                    optionMaps.get(i).isPurchased = true;
                                }
                            }
                            for (int j = 0; j < item.child.size(); j++) {
                                if (j != finalI) {
                                    item.child.get(j).isClickType = (false);
                                } else {
                                    item.child.get(j).isClickType = (true);
                                }
                            }
                            selectOption(item.name, item, item.child.get(finalI));
                            if (listener != null) {
                                listener.onOptionClick(item.child.get(finalI), item.type);
                            }
                        }
                    });
                    colorLayout.addView(goodListPurchasedPicture);
                }
            }
        } else {
            colorAllLayout.setVisibility(View.GONE);
            sizeAllLayout.setVisibility(View.VISIBLE);
            // Size tiles are always text; the picture views are hidden.
            sizeLayout.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (int i = 0; i < item.child.size(); i++) {
                int finalI = i;
                ViewGroup goodListPurchasedPicture = (ViewGroup) layoutInflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, sizeLayout, false);
                ImageView pictureImv = goodListPurchasedPicture.findViewById(R.id.pictureImv);
                TextView pictureTxv = goodListPurchasedPicture.findViewById(R.id.pictureTxv);
                RelativeLayout pictureRl = goodListPurchasedPicture.findViewById(R.id.pictureRl);
                pictureTxv.setVisibility(View.VISIBLE);
                pictureImv.setVisibility(View.GONE);
                pictureRl.setVisibility(View.GONE);
                pictureTxv.setText(item.child.get(i).value_name);
                pictureTxv.setMinWidth(SizeUtils.dp2px(34f));
                // Stock decides availability on each bind: positive inventory resets isType to 0,
                // otherwise isType becomes 2 and the tile is greyed, e.g. a child whose inventory
                // was set to 0 by resetChild turns grey on the next refresh.
                if (item.child.get(i).inventory > 0) {//可操作
                    item.child.get(i).isType = 0;
                    if (item.child.get(i).isClickType) {
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        // formatSizeText always returns an empty string here, so for the selected
                        // size this branch hides sizeValue; onSizeTextChanged is the hook it calls
                        // with the size name.
                        String text = formatSizeText(item.child.get(i).value_name, sizeValue);
                        if (text != null && !"".equals(text)) {
                            sizeValue.setText(Html.fromHtml(text));
                        } else {
                            sizeValue.setVisibility(View.GONE);
                        }
                    } else {
                        pictureTxv.setText(item.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                    }
                } else {
                    // setOnClickListener below makes the tile clickable again, so the isType check
                    // inside the listener is what actually blocks taps.
                    pictureTxv.setClickable(false);
                    item.child.get(i).isType = 2;
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }
                pictureTxv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.child.get(finalI).isType == 2) {
                            return;
                        }
                        // The size tap shows the value row, marks matching options purchased and
                        // makes this size the only selected sibling before anything reads the
                        // selection.
                        holder.setGone(R.id.goodsListPurchasedSizeValueRl,false);
                        for (int i = 0; i < optionMaps.size(); i++) {
                            if (optionMaps.get(i).id.equals(item.child.get(finalI).id)) {
                                optionMaps.get(i).isPurchased = true;
                            }
                        }
                        for (int i = 0; i < item.child.size(); i++) {
                            if (i != finalI) {
                                item.child.get(i).isClickType = (false);
                            } else {
                                item.child.get(i).isClickType = (true);
                            }
                        }
                        // The chosen size value_id is saved under GOODS_SIZE in user preferences
                        // before selectOption runs.
                        STY_UserSPUtils.getInstance().put("GOODS_SIZE", item.child.get(finalI).value_id);
                        selectOption(item.name, item, item.child.get(finalI));
                        if (listener != null) {
                            listener.onOptionClick(item.child.get(finalI), item.type);
                        }
                        // The value text is only replaced and shown when the formatted text is
                        // non-empty.
                        String text = formatSizeText(item.child.get(finalI).value_name, sizeValue);
                        if (text != null && !"".equals(text)) {
                            sizeValue.setText(Html.fromHtml(text));
                            sizeValue.setVisibility(View.VISIBLE);
                        }
                    }
                });
                sizeLayout.addView(goodListPurchasedPicture);
            }
            // Until this option is marked purchased by a tap, the size value text stays hidden.
            if (!item.isPurchased) {
                sizeValue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears a child back to no selection, zero prices and stock and empty sku fields; zero
     * inventory later makes convert grey a Size tile out.
     */
    public final void resetChild(ChildDTO childDTO) {
        childDTO.isClickType = false;
        childDTO.special_price_value = "0";
        childDTO.price_code = "";
        childDTO.origin_price_value = "0";
        childDTO.inventory = 0;
        childDTO.skuId = "";
        childDTO.sku = "";
        childDTO.image = "";
    }

    /**
     * Returns true when the tapped child ends with a matching SKU at the last level, or when the
     * next level is the last one and has at least one child; false when skuMap is null or empty or
     * option is null.
     */
    public boolean selectOption(String name, STY_GoodListOptionMapDTO option, ChildDTO child) {
        if (skuMap != null && skuMap.size() > 0) {
            if (option != null) {
                String value_id = child.value_id;
                // Walks the siblings up to the chosen value_id: each visited one gets isType 0,
                // earlier ones are unselected and the loop stops at the match, so children after
                // it keep their flags.
                for (int i = 0; i < option.child.size(); i++) {
                    option.child.get(i).isType = 0;
                    if (value_id.equals(option.child.get(i).value_id)) {//选中
                        option.child.get(i).isClickType = true;
                        break;
                    } else {//反选
                        option.child.get(i).isClickType = false;
                    }
                }
                // skusDTOS holds the SKUs containing the chosen value, looked up by option name
                // and value_id.
                Map<String, List<STY_GoodListSkusDTO>> sizeMap = skuMap.get(name);
                List<STY_GoodListSkusDTO> skusDTOS = sizeMap.get(value_id);
                // At the last option level the selected value_ids across all options are gathered,
                // and the first SKU whose every option value is among them is copied onto the
                // child; e.g. with Red and M selected, the SKU whose options are Red and M is
                // picked.
                if (option.next == null) {
                    List<String> list = new ArrayList<>();
                    for (STY_GoodListOptionMapDTO goodListOptionMapDTO : optionMaps) {
                        for (ChildDTO childDTO : goodListOptionMapDTO.child) {
                            if (childDTO.isClickType) {
                                list.add(childDTO.value_id);
                            }
                        }
                    }
                    for (STY_GoodListSkusDTO skusDTO : skusDTOS) {
                        boolean noType = true;
                        for (STY_GoodListSkusOptionsDTO skusOptionsDTO : skusDTO.skuOptionsList) {
                            if (!list.contains(skusOptionsDTO.value_id)) {
                                noType = false;
                            }
                        }
                        if (noType) {
                            child.special_price_value = skusDTO.special_price_value;
                            child.special_price = skusDTO.special_price;
                            child.price_code = skusDTO.price_code;
                            child.origin_price_value = skusDTO.origin_price_value;
                            child.inventory = skusDTO.inventory;
                            child.skuId = skusDTO.id;
                            child.sku = skusDTO.sku;
                            // Each outcome refreshes the whole list so every row rebinds from the
                            // updated flags.
                            notifyDataSetChanged();
                            return true;
                        }
                    }
                    notifyDataSetChanged();
                    return false;
                } else {
                    // With a further level, each next-level child takes the data of the first
                    // in-stock SKU that holds both the chosen value and that child's value; if
                    // that next child is selected, the chosen child gets the same SKU data,
                    // otherwise it is unselected.
                    boolean isHaveSelect = false;
                    for (ChildDTO childDTO : option.next.child) {//下一层
                        boolean isHaveType = false;
                        for (STY_GoodListSkusDTO skusDTO : skusDTOS) {
                            for (STY_GoodListSkusOptionsDTO skusOptionsDTO : skusDTO.skuOptionsList) {
                                if (childDTO.value_id.equals(skusOptionsDTO.value_id)) {
                                    if (!isHaveType) {
                                        if (skusDTO.inventory > 0) {
                                            isHaveType = true;

                                            childDTO.special_price_value = skusDTO.special_price_value;
                                            childDTO.price_code = skusDTO.price_code;
                                            childDTO.origin_price_value = skusDTO.origin_price_value;
                                            childDTO.inventory = skusDTO.inventory;
                                            childDTO.skuId = skusDTO.id;
                                            childDTO.sku = skusDTO.sku;
                                            if (childDTO.isClickType && skusDTO.inventory > 0) {
                                                child.special_price_value = skusDTO.special_price_value;
                                                child.price_code = skusDTO.price_code;
                                                child.origin_price_value = skusDTO.origin_price_value;
                                                child.inventory = skusDTO.inventory;
                                                child.skuId = skusDTO.id;
                                                child.sku = skusDTO.sku;
                                                // This break only leaves the SKU option loop;
                                                // isHaveType keeps later SKUs from overwriting the
                                                // copied data.
                                                break;
                                            } else {
                                                childDTO.isClickType = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A next-level child with no in-stock SKU for the chosen value is reset,
                        // e.g. choosing Red where Red/L has inventory 0 resets L to inventory 0,
                        // so an L Size tile greys out on rebind.
                        if (!isHaveType) {
                            resetChild(childDTO);
                        }
                        if (option.next.next == null) {
                            isHaveSelect = true;
                        }
                    }
                    notifyDataSetChanged();
                    return isHaveSelect;
                }
            }
        }
        return false;
    }

    /**
     * Calls the onSizeTextChanged hook with the size and view, then returns an empty string, which
     * callers treat as nothing to show.
     */
    public String formatSizeText(String size, TextView value) {
        onSizeTextChanged(size, value);
        return "";
    }

    /**
     * Empty hook; a subclass can override it to react when a size is formatted.
     */
    public void onSizeTextChanged(String sizeValue, TextView sizeView) {

    }


    public interface OptionClickListener {
        /**
         * Receives the tapped child and its option type after selectOption has updated it.
         */
        void onOptionClick(ChildDTO options, String type);
    }

    /**
     * Returns this so the listener can be attached in a chain.
     */
    public STY_CartGiftPurchasedAdapter setListener(OptionClickListener listener) {
        this.listener = listener;
        return this;
    }

}
