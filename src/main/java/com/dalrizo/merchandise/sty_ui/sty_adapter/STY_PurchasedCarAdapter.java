/*
 * Renders a product's option groups as rows of selectable chips and keeps their stock and price
 * data in step with the chosen SKU combination. Each row bound in convert is either a size row of
 * text chips, enabled by inventory and preselected from a saved size, or another option row of
 * image or text chips. A chip click makes it the only selected child of its group. It then calls
 * refreshSkuState, which looks up matching SKUs in skuMap and copies their price, inventory and
 * image onto the children, and reports the click through OnChildClickListener. refreshSkuState
 * ends with notifyDataSetChanged, so every row is redrawn from the updated child flags.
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each item is one option group: its child list holds the values drawn as chips, and its next link
 * points at the following group that refreshSkuState updates.
 */
public class STY_PurchasedCarAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {
    /**
     * Supplies custom_field_to_size, the per-size attribute rows shown under the size chips.
     */
    public STY_GoodListDataDTO goodsListData;
    public Context context;
    /**
     * The same list passed to the base adapter; click handlers scan it to set isPurchased, and
     * refreshSkuState collects every group's selected children from it.
     */
    public List<STY_GoodListOptionMapDTO>  optionMapList;
    public OnChildClickListener listener;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;//选中的尺码
    /**
     * Read as skuMap.get(groupName).get(valueId), giving the SKUs that contain that value in that
     * group.
     */
    public Map<String, Map<String,List<STY_GoodListSkusDTO>>> skuMap;
    /**
     * data is kept both as the adapter data and as optionMapList, so both names refer to one list.
     */
    public STY_PurchasedCarAdapter(Context context, STY_GoodListDataDTO goodsListData, @Nullable List<STY_GoodListOptionMapDTO> data,   Map<String, Map<String,List<STY_GoodListSkusDTO>>> skuMap,STY_GoodListOptionMapDTO.ChildDTO selectedChild) {
        super(R.layout.sty_merchandise_goods_list_purchased_item, data);
        this.goodsListData=goodsListData;
        this.context = context;
        this.optionMapList = data;
        this.skuMap = skuMap;
        this.selectedChild = selectedChild;
    }
    //build size value items
    public String buildAttributeHtml(String sizeValue, TextView sizeValueTv) {
        // First shows or hides sizeValueTv through updateViewVisibility. Then, for every
        // custom_field_to_size row whose value_name (quotes stripped) equals sizeValue, it appends
        // each other key as a dark label and a grey value. For example,
        // {"value_name":"M","Chest":"96"} with sizeValue "M" yields "Chest: 96; ", and no matching
        // row yields an empty string.
        updateViewVisibility(sizeValue, sizeValueTv);
        String attrhtmlFl = "";
        for (int j = 0; j < goodsListData.custom_field_to_size.size(); j++) {
            JsonObject  data = goodsListData.custom_field_to_size.get(j);
            // String.valueOf on a JsonElement keeps the JSON quotes, so "M" arrives as "\"M\"" and
            // the replace strips them before comparing.
            if (String.valueOf(data.get("value_name")).replace("\"", "").equals(sizeValue + "")) {
                for (Map.Entry<String, JsonElement > entry : data.entrySet()) {
                    if (!"value_name".equals(entry.getKey())){
                    // toString() gives JSON text, so the quotes are removed from string values
                    // while numbers appear as written.
                    String attrhtml = "<font color=\"#141414\" size=\"12dp\">" + entry.getKey() + ": </font>" + "<font color=\"#8C8C8C\" size=\"12dp\">" + entry.getValue().toString().replace("\"","") + "</font>" + "<font color=\"#141414\" size=\"12dp\">; </font>";
                    attrhtmlFl = attrhtmlFl + attrhtml;}
                }
            }
        }
        LogUtils.wTag("Saddsdadsad",attrhtmlFl);
        return attrhtmlFl;
    }

    /**
     * Rebuilds one group's chips from scratch on each bind: the container is emptied,
     * item.isPurchased is cleared and then set again only when a child is selected, so the flags
     * left by refreshSkuState decide the look.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListOptionMapDTO item) {
        RelativeLayout sizeValueRl= helper.getView(R.id.goodsListPurchasedSizeValueRl);
        LinearLayout colorAllLL= helper.getView(R.id.goodsListPurchasedColorAllLL);
        LinearLayout sizeAllLL= helper.getView(R.id.goodsListPurchasedSizeAllLL);
        LinearLayout donutFlowLayout = helper.getView(R.id.goodsListPurchasedColorLL);
        LinearLayout donutFlowLayoutSize = helper.getView(R.id.goodsListPurchasedSizeLL);

        RelativeLayout colorRlr = helper.getView(R.id.goodsListPurchasedColorRl);
        TextView sizeValueTxv = helper.getView(R.id.goodsListPurchasedSizeValueTv);
        RelativeLayout sizeRlr = helper.getView(R.id.goodsListPurchasedSizeRl);
        // When the layout is flipped for right-to-left, the size attribute text aligns to the end.
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            sizeValueTxv.setGravity(Gravity.END);//Right to left reversal(Arba)
        }
        TextView colorValueTxv = helper.getView(R.id.goodsListPurchasedColoValue);

        // Any type other than exactly "Size" goes to the color container, whether its values have
        // images or not.
        if (!"Size".equals(item.type)) {
            colorAllLL.setVisibility(View.VISIBLE);
            sizeAllLL.setVisibility(View.GONE);
            helper.setText(R.id.goodsListPurchasedColor, item.name + ":");
            STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(helper.getView(R.id.goodsListPurchasedColor));//Right to left reversal(Arba)
            if (donutFlowLayout != null) {
                donutFlowLayout.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(context);
                // Reset before the loop and set back to true when some child has isClickType,
                // recording whether this group has a selection.
                item.isPurchased=false;
                for (int i = 0; i < item.child.size(); i++) {
                    final int index = i;
                    ViewGroup llLayout = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, donutFlowLayout, false);
                    ImageView imageView = llLayout.findViewById(R.id.pictureImv);
                    TextView textView = llLayout.findViewById(R.id.pictureTxv);
                    // Keeps text chips at least 38dp by 38dp.
                    textView.setMinWidth(SizeUtils.dp2px(38));
                    textView.setMinHeight(SizeUtils.dp2px(38));
                    RelativeLayout relativeLayout = llLayout.findViewById(R.id.pictureRl);

                    // A value without an image shows its name as a text chip and hides the image
                    // frame; a value with an image shows it inside the frame, whose background
                    // marks selection.
                    if (TextUtils.isEmpty(item.child.get(index).image)) {
                        textView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        textView.setText(item.child.get(index).value_name);
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        // The image path is appended to the global URL prefix.
                        ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard() + item.child.get(index).image, imageView,"335_446");
                    }
                    //onclick
                    if (item.child.get(index).isClickType) {
                        // A selected child marks its group as chosen and gets the selected frame;
                        // in a Color group it also fills the value label with its name.
                        item.isPurchased=true;
                        relativeLayout.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                        if ("Color".equals(item.type)) {
                            colorValueTxv.setText(item.child.get(index).value_name);
                        }
                    } else {
                        relativeLayout.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }

                    // Image chip click marks the matching groups, selects this value alone in its
                    // group, refreshes SKU data and notifies the listener.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //mark the matching option as purchased
                            for (int i=0;i<optionMapList.size();i++){
                                // Compares each group's id with the clicked child's id; only
                                // groups with an equal id get isPurchased set.
                                if (optionMapList.get(i).id.equals(item.child.get(index).id)){
                                    optionMapList.get(i).isPurchased=true;
                                }
                            }
                            //colorLL
                            for (int i = 0; i < item.child.size(); i++) {
                                // Single selection: every other child in this group is cleared, so
                                // after a click exactly one child of the group has isClickType.
                                if (i != index) {
                                    item.child.get(i).isClickType = false;
                                } else {
                                    item.child.get(i).isClickType = true;
                                }
                            }
                            // Runs before the listener, so the listener sees the child's price and
                            // inventory already refreshed and a redraw already requested.
                            refreshSkuState(item.name, item, item.child.get(index));
                            if (listener != null) {
                                listener.onChildClick(item.child.get(index),item.type,optionMapList);
                            }
                        }});
                    // isType 2 marks a value that cannot be chosen: its text chip is greyed out
                    // and its text click handler returns at once.
                    if (item.child.get(index).isType == 2) {
                        //square without sizeLL
                        textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                        textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    } else {
                        //square with sizeLL
                        textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        if (item.child.get(index).isClickType) {
                            textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                            textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        } else {
                            textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        }
                    }
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //square without sizeLL
                            if (item.child.get(index).isType == 2) {
                                // Clicks on an unavailable value change neither the selection nor
                                // the SKU data.
                                return;
                            }
                            //mark the matching option as purchased
                            for (int i=0;i<optionMapList.size();i++){
                                if (optionMapList.get(i).id.equals(item.child.get(index).id)){
                                    optionMapList.get(i).isPurchased=true;
                                }
                            }
                            //colorLL
                            for (int i = 0; i < item.child.size(); i++) {
                                if (i != index) {
                                    item.child.get(i).isClickType = false;
                                } else {
                                    item.child.get(i).isClickType = true;
                                }
                            }
                            refreshSkuState(item.name, item, item.child.get(index));
                            if (listener != null) {
                                listener.onChildClick(item.child.get(index),item.type,optionMapList);
                            }
                        }
                    });
                    donutFlowLayout.addView(llLayout);
                }
            }
        } else {
            // Size rows use text chips only; each inflated chip's image and frame are hidden.
            colorAllLL.setVisibility(View.GONE);
            sizeAllLL.setVisibility(View.VISIBLE);
            //size
                donutFlowLayoutSize.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(context);
                item.isPurchased=false;
                for (int i = 0; i < item.child.size(); i++) {
                    final int index = i;
                    ViewGroup llLayout = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, donutFlowLayoutSize, false);
                    ImageView imageView = llLayout.findViewById(R.id.pictureImv);
                    TextView textView = llLayout.findViewById(R.id.pictureTxv);
                    RelativeLayout relativeLayout = llLayout.findViewById(R.id.pictureRl);
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    textView.setText(item.child.get(index).value_name);
                    textView.setMinWidth(SizeUtils.dp2px(38));
                    textView.setMinHeight(SizeUtils.dp2px(38));
                    //onclick
                    if (item.child.get(index).inventory > 0) {
                        // isClickType is recomputed on every bind: an in-stock size is selected
                        // only when its value_id equals STY_PurchasedCarUtils.getSavedGoodsSize(),
                        // so for size rows that saved value, not the flag from the last refresh,
                        // decides the selection.
                        if (!item.child.get(index).value_id.equals(com.dalrizo.merchandise.sty_utils.STY_PurchasedCarUtils.getSavedGoodsSize())) {
                            item.child.get(index).isClickType = false;
                            textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                            textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        } else {
                            item.child.get(index).isClickType = true;
                            item.isPurchased=true;
                            textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                            textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                            // The selected size's attribute rows are shown under the chips; an
                            // empty result hides the label.
                            String attr = buildAttributeHtml(item.child.get(index).value_name, sizeValueTxv);
                            if (attr!=null&&!"".equals(attr)) {
                                sizeValueTxv.setText(Html.fromHtml(attr));
                                sizeValueTxv.setVisibility(View.VISIBLE);
                            } else {
                                sizeValueTxv.setVisibility(View.GONE);
                            }

                        }
                        // isType is rewritten on every bind from inventory: 0 when stock is above
                        // zero, 2 when it is zero or below.
                        item.child.get(index).isType = 0;//Available square
                    } else {
                        // Out-of-stock sizes are deselected. Setting a click listener below makes
                        // the view clickable again, so the isType 2 check inside the handler is
                        // what actually ignores the tap.
                        item.child.get(index).isClickType = false;
                        textView.setClickable(false);
                        item.child.get(index).isType = 2;
                        textView.setText(item.child.get(index).value_name);
                        textView.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        textView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    }
                    //size text click
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //square without
                            if (item.child.get(index).isType == 2) {
                                return;
                            }
                            for (int i=0;i<optionMapList.size();i++){
                                if (optionMapList.get(i).id.equals(item.child.get(index).id)){
                                    optionMapList.get(i).isPurchased=true;
                                }
                            }
                            for (int i = 0; i < item.child.size(); i++) {
                                if (i != index) {
                                    item.child.get(i).isClickType = false;
                                } else {
                                    item.child.get(i).isClickType = true;
                                }
                            }
                            // Stores the chosen value_id under GOODS_SIZE in user preferences
                            // before refreshSkuState requests the redraw of all rows.
                            STY_UserSPUtils.getInstance().put("GOODS_SIZE", item.child.get(index).value_id);
                            refreshSkuState(item.name, item, item.child.get(index));
                            if (listener != null) {
                                listener.onChildClick(item.child.get(index),item.type, optionMapList);
                            }
                            // The attribute label is updated directly on this row's TextView right
                            // after the click, using the same empty-hides rule as the bind.
                            String attrShow = buildAttributeHtml(item.child.get(index).value_name, sizeValueTxv);
                            if (attrShow!=null&&!"".equals(attrShow)) {
                                sizeValueTxv.setText(Html.fromHtml(attrShow));
                                sizeValueTxv.setVisibility(View.VISIBLE);
                            } else {
                                sizeValueTxv.setVisibility(View.GONE);
                            }
                        }
                    });
                    donutFlowLayoutSize.addView(llLayout);
                }
            // With no size selected after the loop, the attribute label is hidden even if an
            // earlier bind had shown it.
            if (!item.isPurchased){
                sizeValueTxv.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Deselects a value and clears its price, stock, SKU ids and image to "0", 0 or empty.
     * refreshSkuState applies it to next-group values that have no in-stock SKU, so they show no
     * price and zero inventory.
     */
    public final void resetChild(STY_GoodListOptionMapDTO.ChildDTO child) {
        child.isClickType = false;
        child.special_price_value = "0";
        child.special_price = "0";
        child.price_code = "";
        child.origin_price_value = "0";
        child.inventory = 0;
        child.skuId = "";
        child.sku = "";
        child.image = "";
    }
    /**
     * Expects skuMap to hold an entry for optionMapName and for the chosen value_id. It returns
     * with no change and no redraw when skuMap is null or empty or optionMap is null.
     */
    public void refreshSkuState(String optionMapName, STY_GoodListOptionMapDTO optionMap, STY_GoodListOptionMapDTO.ChildDTO child) {
        if (skuMap == null || skuMap.size() <= 0 || optionMap == null) return;
        String selectedId = child.value_id;
        //选中
        for (STY_GoodListOptionMapDTO.ChildDTO selectedDto : optionMap.child) {
            // Every child of the chosen group is made available again (isType 0), and only the one
            // with the chosen value_id stays selected.
            selectedDto.isType = 0;
            if (selectedId.equals(selectedDto.value_id)) {
                selectedDto.isClickType = true;
            }else {
                selectedDto.isClickType = false;
            }
        }
        //选中的组合
        List<STY_GoodListSkusDTO> currentSkus = skuMap.get(optionMapName).get(selectedId);
        // currentSkus are the SKUs containing the chosen value. With no next group the selection
        // is complete and one SKU is resolved; otherwise the next group's values are updated from
        // these SKUs.
        STY_GoodListOptionMapDTO nextOptionMap = optionMap.next;
        if (nextOptionMap == null) {
            //已经选择到最后一个Option了,
            List<String> selectedIds = new ArrayList<>();
            //遍历所有optionMap
            for (STY_GoodListOptionMapDTO optionMapSelected : optionMapList) {
                // Gathers the value_ids of every selected child across all groups, including the
                // one just chosen.
                for (STY_GoodListOptionMapDTO.ChildDTO childselected : optionMapSelected.child) {
                    if (childselected.isClickType)
                        selectedIds.add(childselected.value_id);
                }
            }
            // Picks the first SKU whose every option value_id is among the selected ids. For
            // example, with Red and M selected, a SKU with options Red and M matches and one with
            // Red and L does not; with no match the child keeps its old data.
            STY_GoodListSkusDTO matchSku = null;
            for (STY_GoodListSkusDTO sku : currentSkus) {
                boolean match = true;
                for (STY_GoodListSkusOptionsDTO option : sku.skuOptionsList) {
                    if (!selectedIds.contains(option.value_id))
                        match = false;
                }
                if (match) {
                    matchSku = sku;
                    break;
                }
            }
            // A match copies its prices, stock, badge word, image and SKU ids onto the chosen
            // child.
            if (matchSku != null) {
                child.special_price_value = matchSku.special_price_value;
                child.special_price = matchSku.special_price;
                child.price_code = matchSku.price_code;
                child.origin_price_value = matchSku.origin_price_value;
                child.inventory = matchSku.inventory;
                child.activity_type_icon_word = matchSku.activity_type_icon_word;
                child.image = matchSku.image;
                child.skuId = matchSku.id;
                child.sku = matchSku.sku;
            }
        } else {
            //刷新下一级的可点击状态:
            for (STY_GoodListOptionMapDTO.ChildDTO nextChild : nextOptionMap.child) {
                // For each value of the next group, scans every SKU of the chosen value for one
                // that also contains that next value.
                boolean hasAvailableSku = false;
                for (STY_GoodListSkusDTO sku : currentSkus) {
                    for (STY_GoodListSkusOptionsDTO option : sku.skuOptionsList) {
                        if (nextChild.value_id.equals(option.value_id)) {
                            // Every SKU holding this next value overwrites the chosen child's
                            // badge word and image, in stock or not, so the last such SKU in
                            // currentSkus wins.
                            child.activity_type_icon_word = sku.activity_type_icon_word;
                            child.image = sku.image;
                            //下一个类型可选的option子项
                            if (!hasAvailableSku && sku.inventory > 0) {
                                hasAvailableSku = true;
                                nextChild.special_price_value = sku.special_price_value;
                                nextChild.special_price = sku.special_price;
                                nextChild.price_code = sku.price_code;
                                nextChild.origin_price_value = sku.origin_price_value;
                                nextChild.inventory = sku.inventory;

                                nextChild.skuId = sku.id;
                                nextChild.sku = sku.sku;

                                // If the next value is already selected, the same SKU's data is
                                // also copied to the chosen child, because that pair of values
                                // identifies the SKU.
                                if (!nextChild.isClickType) {
                                    nextChild.isClickType = false;
                                }else {
                                    if(sku.inventory>0) {
                                        child.special_price_value = sku.special_price_value;
                                        child.special_price = sku.special_price;
                                        child.price_code = sku.price_code;
                                        child.origin_price_value = sku.origin_price_value;
                                        child.inventory = sku.inventory;
                                        child.skuId = sku.id;
                                        child.sku = sku.sku;
                                    }else {
                                        nextChild.isClickType = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // A next value found in no in-stock SKU is deselected and cleared.
                if (!hasAvailableSku) {
                    resetChild(nextChild);
                }
            }
        }
        // Redraws all rows so convert picks up the changed flags and data.
        notifyDataSetChanged();
    }
    /**
     * Shows the label only when the value is non-empty and at least one custom_field_to_size row
     * exists; the caller sets the text itself.
     */
    public void updateViewVisibility(String colorStr, TextView colorValueTxv) {
        if (TextUtils.isEmpty(colorStr) || goodsListData.custom_field_to_size.size() <= 0) {
            colorValueTxv.setVisibility(View.GONE);
        } else {
            colorValueTxv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns this so the call can be chained after construction.
     */
    public STY_PurchasedCarAdapter setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Called after each accepted chip click, once refreshSkuState has run. It receives the clicked
     * child, its group's type string and the full list of option groups.
     */
    public interface OnChildClickListener {
        void onChildClick(STY_GoodListOptionMapDTO.ChildDTO childDto, String keyName, List<STY_GoodListOptionMapDTO>  optionMapList);
    }
}
