/*
 * Renders a product's option groups (colour, size and any other type) as rows of selectable chips,
 * and keeps selection, stock state and per-size detail text in step. convert rebuilds each row's
 * chips by inflating one picture-item layout per value. Taps go to selectChild, which marks the
 * chosen value and restricts the values of other groups using skusByOption, and then to the
 * ChildClickListener. buildCustomFieldsHtml turns the goods' custom_field_to_size entries for a
 * size into HTML for the detail line. All state lives in the shared optionMaps models, whose
 * isClickType and isType flags drive styling on the next bind.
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

import app.image.ImageLoader;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;

import java.util.List;
import java.util.Map;

/**
 * 商品列表规格适配器
 */
public class STY_PurchasedDetailsRecommendedCarAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {

    /**
     * Its custom_field_to_size list supplies the per-size detail entries; when that list is null,
     * no detail text is built.
     */
    public STY_GoodListDataDTO goodsData;
    /**
     * Same list the base adapter displays, so index i here is adapter position i; the selection
     * logic walks it by index.
     */
    public List<STY_GoodListOptionMapDTO> optionMaps;
    /**
     * Keyed first by option group name, then by a value's value_id; each list holds the linked SKU
     * option entries (values of other groups, with price and stock) that combine with that value.
     */
    public Map<String, Map<String, List<STY_GoodListSkusOptionsDTO>>> skusByOption;
    public String defaultText;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;
    public String selectedName;
    public Context context;
    public ChildClickListener listener;
    /**
     * defaultChosen lets selectChild auto-select only the first in-stock linked value it meets;
     * once true, it stays true unless reassigned from outside.
     */
    public boolean defaultChosen = false, pendingFlag = false;
    /**
     * sizeSelected and firstBind belong to the whole adapter, not to a row: during the first bind
     * of the first "Size" row, the first in-stock size is auto-selected, and afterwards neither
     * flag affects binding.
     */
    public boolean sizeSelected = false;
    public boolean firstBind = true;

    public STY_PurchasedDetailsRecommendedCarAdapter(Context context, STY_GoodListDataDTO goodsData, @Nullable List<STY_GoodListOptionMapDTO> data, Map<String, Map<String, List<STY_GoodListSkusOptionsDTO>>> skusByOption, String defaultText, STY_GoodListOptionMapDTO.ChildDTO selectedChild, String selectedName) {
        super(R.layout.sty_merchandise_goods_list_purchased_item, data);
        this.goodsData = goodsData;
        this.context = context;
        this.optionMaps = data;
        this.skusByOption = skusByOption;
        this.defaultText = defaultText;
        this.selectedChild = selectedChild;
        this.selectedName = selectedName;
    }

    /**
     * Returns "" when custom_field_to_size is null, without touching the view. Otherwise it first
     * sets the view's visibility, then concatenates every key and value of each entry whose
     * value_name matches, the value_name pair included. Example: the entry
     * {"value_name":"M","Chest":"100"} with valueName "M" yields "value_name： M;  Chest： 100;  ",
     * with keys in dark and values in grey font tags.
     */
    public String buildCustomFieldsHtml(String valueName, TextView sizeValueTextView) {
        if(goodsData.custom_field_to_size == null){
            return "";
        }
        updateFieldVisibility(valueName,sizeValueTextView);
        String htmlText = "";
        JsonObject jsonObject;
        for (int i = 0; i < goodsData.custom_field_to_size.size(); i++) {
            jsonObject = goodsData.custom_field_to_size.get(i);
            // String.valueOf prints the JSON form, so quotes are stripped before comparing; a
            // missing value_name key prints as "null", and "" + valueName also turns a null name
            // into "null".
            String jsonValue = String.valueOf(jsonObject.get("value_name")).replace("\"", "");
            if (jsonValue.equals("" + valueName)) {
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    // Values are printed with toString and all double quotes removed, so a nested
                    // object or array shows as its raw JSON without quotes.
                    htmlText += "<font color=\"#141414\" size=\"12dp\">"+entry.getKey() + "： </font>"+"<font color=\"#8C8C8C\" size=\"12dp\">" + entry.getValue().toString().replace("\"", "") + "</font>"+"<font color=\"#141414\" size=\"12dp\">" + ";  "+ "</font>";
                }
            }
        }
        return htmlText;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, final STY_GoodListOptionMapDTO data) {
        final LinearLayout goodsListPurchasedColorAllLL=(LinearLayout) holder.getView(R.id.goodsListPurchasedColorAllLL);
        final LinearLayout goodsListPurchasedSizeAllLL=(LinearLayout)holder.getView(R.id.goodsListPurchasedSizeAllLL);
        final LinearLayout colorLayout = (LinearLayout) holder.getView(R.id.goodsListPurchasedColorLL);
        final LinearLayout sizeLayout = (LinearLayout) holder.getView(R.id.goodsListPurchasedSizeLL);
        LogUtils.wTag("213weeqwewqweq",skusByOption);
        final RelativeLayout goodsListPurchasedColorRl=(RelativeLayout)holder.getView(R.id.goodsListPurchasedColorRl);
        final RelativeLayout goodsListPurchasedSizeRl=(RelativeLayout)holder.getView(R.id.goodsListPurchasedSizeRl);
        final RelativeLayout goodsListPurchasedSizeValueRl=(RelativeLayout)holder.getView(R.id.goodsListPurchasedSizeValueRl);
        final TextView goodsListPurchasedSizeValueTv=(TextView)holder.getView(R.id.goodsListPurchasedSizeValueTv);
        // When STY_Tools reports that the layout needs flipping, the size detail text aligns to
        // the end edge.
        if (STY_Tools.INSTANCE.isNeedFlip()){
            goodsListPurchasedSizeValueTv.setGravity(Gravity.END);
        }
        final TextView goodsListPurchasedColoValue=(TextView)holder.getView(R.id.goodsListPurchasedColoValue);
        // The row layout depends on data.type: "Color" and "Size" use their own containers, and
        // any other type reuses the colour container with its headers hidden.
        if ("Color".equals(data.type)) {
            goodsListPurchasedColorAllLL.setVisibility(View.VISIBLE);
            goodsListPurchasedSizeAllLL.setVisibility(View.GONE);
            // Chips are rebuilt on every bind, so the old views are removed first; otherwise a
            // rebind after notifyDataSetChanged would duplicate them.
            if (colorLayout != null) {
                colorLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                ViewGroup goodsListColorItem;
                for (int i = 0; i < data.child.size(); i++) {
                    // Inflated with attachToRoot false so the layout params come from colorLayout;
                    // the item is added explicitly at the end of the loop.
                    goodsListColorItem = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, colorLayout, false);
                    ImageView pictureImv=(ImageView)goodsListColorItem.findViewById(R.id.pictureImv);
                    TextView pictureTxv=(TextView)goodsListColorItem.findViewById(R.id.pictureTxv);
                    RelativeLayout pictureRl=(RelativeLayout)goodsListColorItem.findViewById(R.id.pictureRl);
                    pictureTxv.setVisibility(View.VISIBLE);
                    pictureTxv.setText(defaultText);
                    if(TextUtils.isEmpty(data.child.get(i).image)){
                        pictureTxv.setVisibility(View.VISIBLE);
                        pictureImv.setVisibility(View.GONE);
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureRl.setVisibility(View.GONE);
                    }else{
                        pictureTxv.setVisibility(View.GONE);
                        pictureImv.setVisibility(View.VISIBLE);
                        pictureRl.setVisibility(View.VISIBLE);
                        LogUtils.wTag("weqewewqewqew",data.child.get(i).isType);
                        ImageLoader.loadImageSimple(STY_GlobalVariable.INSTANCE.getUrlHeard()+data.child.get(i).image,pictureImv, "335_446");
                    }
                    if(data.child.get(i).isClickType){
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_selected_shop);
                    }else{
                        pictureRl.setBackgroundResource(R.drawable.sty_merchandise_goods_item_shop);
                    }
                    final int finalI = i;
                    // Image taps skip the isType 2 check that text taps make; after notifying the
                    // listener, they also write the colour's name into the header value label.
                    pictureImv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//激活相应颜色的规格
                            selectChild(data.name, data.child.get(finalI), false);
                            if (listener !=null) {
                                listener.onChildClick(data.child.get(finalI), data.type);
                            }

                            goodsListPurchasedColoValue.setText(data.child.get(finalI).value_name);

                        }
                    });
                    // isType 2 takes priority over selection, so a selected value with no stock
                    // for the current combination still looks disabled.
                    if(data.child.get(i).isType==2){
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                    }else if(data.child.get(i).isClickType){
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FF8600));
                    }else{
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                    }
                    final int finalI1 = i;
                    pictureTxv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled values ignore taps.
                            if (data.child.get(finalI1).isType == 2)
                                return;
                            for (int i = 0; i < optionMaps.size(); i++) {
                                if (!optionMaps.get(i).name.equals(data.name)) {
                                    for (int j = 0; j < optionMaps.get(i).child.size(); j++) {
                                        if (optionMaps.get(i).child.get(j).isClickType) break;
                                    }
                                }
                            }
                            // selectChild calls notifyDataSetChanged only when the chosen value
                            // has linked SKU entries and there is another group; otherwise the new
                            // flags show on the next bind.
                            selectChild(data.name, data.child.get(finalI1), false);
                            if (listener !=null) {
                                listener.onChildClick(data.child.get(finalI1), data.type);
                            }
                        }
                    });
                    colorLayout.addView(goodsListColorItem);
                }
            }
        } else if ("Size".equals(data.type)) {
            goodsListPurchasedColorAllLL.setVisibility(View.GONE);
            goodsListPurchasedSizeAllLL.setVisibility(View.VISIBLE);
//Size的筛选
            sizeLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup seleate;
            for (int i = 0; i < data.child.size(); i++) {
                seleate = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, sizeLayout, false);
                ImageView pictureImv=(ImageView)seleate.findViewById(R.id.pictureImv);
                TextView pictureTxv=(TextView)seleate.findViewById(R.id.pictureTxv);
                RelativeLayout pictureRl=(RelativeLayout)seleate.findViewById(R.id.pictureRl);
                pictureTxv.setVisibility(View.VISIBLE);
                pictureImv.setVisibility(View.GONE);
                pictureRl.setVisibility(View.GONE);
                // Auto-selection runs only while firstBind is true: the first child with inventory
                // above 0 gets isClickType and its detail HTML, and every other child is
                // deselected. Example: inventories 0, 3, 5 select the second child and clear the
                // first and third.
                if (firstBind)
                    if (data.child.get(i).inventory > 0) {
                        if(sizeSelected){
                            data.child.get(i).isClickType = false;
                        }else{
                            sizeSelected = true;
                            data.child.get(i).isClickType = true;
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(buildCustomFieldsHtml(data.child.get(i).value_name,goodsListPurchasedSizeValueTv)));
                        }
                    } else
                        data.child.get(i).isClickType = false;
                // firstBind is cleared after this row's last child, so later binds, including
                // rebinds after taps, keep the user's choice.
                if (i == data.child.size() - 1) firstBind = false;
                if(data.child.get(i).isType==2){
                    pictureTxv.setText(data.child.get(i).value_name);
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }else if(data.child.get(i).isClickType){
                    pictureTxv.setText(data.child.get(i).value_name);
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FF8600));
                }else{
                    pictureTxv.setText(data.child.get(i).value_name);
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                }
                final int finalI = i;
                pictureTxv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Size taps do not go through selectChild: only this row's children are
                        // toggled, so the isType values and prices of other groups are not
                        // recomputed.
                        if (data.child.get(finalI).isType==2)
                            return;
                        LogUtils.wTag("zzzzzzzzzzzzzz",optionMaps.size());
                        for(int i=0;i<optionMaps.size();i++){
                            // The outer loop only finds the row at the holder's current adapter
                            // position; if getAdapterPosition returns NO_POSITION (-1), no index
                            // matches and nothing is toggled.
                            if(i==holder.getAdapterPosition()){
                                for(int j=0;j<optionMaps.get(i).child.size();j++){
                                    if(j==finalI){
                                        optionMaps.get(holder.getAdapterPosition()).child.get(j).isClickType = true;
                                    }else{
                                        optionMaps.get(holder.getAdapterPosition()).child.get(j).isClickType = false;
                                    }
                                    LogUtils.wTag("dsadsakkjkk",optionMaps.get(i).child.get(j).isClickType);
                                }
                            }
                        }
                        if (listener !=null) {
                            listener.onChildClick(data.child.get(finalI), data.type);
                        }
                        goodsListPurchasedSizeValueTv.setText(Html.fromHtml(buildCustomFieldsHtml(data.child.get(finalI).value_name,goodsListPurchasedSizeValueTv)));
                        LogUtils.wTag("312321321231123",data.child.get(finalI).inventory);
                        // The tapped chip is not restyled directly; rebinding every row redraws
                        // the chips from the updated isClickType flags.
                        notifyDataSetChanged();
                    }
                });

                sizeLayout.addView(seleate);
            }

        } else {
            // Other option types draw text chips into the colour container while hiding both
            // headers and the size detail row.
            goodsListPurchasedColorAllLL.setVisibility(View.VISIBLE);
            goodsListPurchasedSizeAllLL.setVisibility(View.GONE);
            goodsListPurchasedColorRl.setVisibility(View.GONE);
            goodsListPurchasedSizeRl.setVisibility(View.GONE);
            goodsListPurchasedSizeValueRl.setVisibility(View.GONE);

            colorLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup sizeItem;
            for (int i = 0; i < data.child.size(); i++) {
                sizeItem = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, colorLayout, false);
                 ImageView pictureImv=(ImageView)sizeItem.findViewById(R.id.pictureImv);
                  pictureImv.setVisibility(View.GONE);
                TextView pictureTxv=(TextView)sizeItem.findViewById(R.id.pictureTxv);
                pictureTxv.setVisibility(View.VISIBLE);
                pictureTxv.setText(data.child.get(i).value_name);

                // Styling checks isType 2 first, then selection; only a selected, available value
                // fills the detail text, and the text is hidden when no custom fields match.
                if(data.child.get(i).isType != 2){
                    if (data.child.get(i).isClickType) {
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_fff7e6_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FF8600));
                        String goodsCustomFieldText = buildCustomFieldsHtml(data.child.get(i).value_name,goodsListPurchasedSizeValueTv);
                        if(goodsCustomFieldText != null && !"".equals(goodsCustomFieldText)){
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(goodsCustomFieldText));
                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);
                        }else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }
                    }else{
                        pictureTxv.setText(data.child.get(i).value_name);
                        pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_000000_4dp);
                        pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                    }
                }else{
                    pictureTxv.setText(data.child.get(i).value_name);
                    pictureTxv.setBackgroundResource(R.drawable.sty_merchandise_goods_size_f8f8f8_4dp);
                    pictureTxv.setTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
                }
                final int finalI = i;
                pictureTxv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.child.get(finalI).isType==2)
                            return;

                        for(int i=0;i<optionMaps.size();i++){

                            if(!optionMaps.get(i).name.equals(data.name)){

                                for(int j=0;j<optionMaps.get(i).child.size();j++){
                                    if(optionMaps.get(i).child.get(j).isClickType) break;
                                }

                            }
                        }
                        selectChild(data.name, data.child.get(finalI), false);

                        // After selectChild, each group's isPurchased is recomputed as "any child
                        // selected"; for example, a group whose only selected value was cleared by
                        // selectChild becomes false.
                        for (STY_GoodListOptionMapDTO s: optionMaps) {

                            boolean isOpt = false;
                            for (STY_GoodListOptionMapDTO.ChildDTO op: s.child
                            ) {

                                if(op.isClickType) isOpt = true;
                            }
                            s.isPurchased = isOpt;
                        }
                        if (listener !=null) {
                            listener.onChildClick(data.child.get(finalI), data.type);
                        }
                        String goodsCustomFieldText = buildCustomFieldsHtml(data.child.get(finalI).value_name,goodsListPurchasedSizeValueTv);
                        if(goodsCustomFieldText != null && !"".equals(goodsCustomFieldText)){
                            goodsListPurchasedSizeValueTv.setText(Html.fromHtml(goodsCustomFieldText));
                            goodsListPurchasedSizeValueTv.setVisibility(View.VISIBLE);
                        }else {
                            goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
                        }
                    }
                    });
                    colorLayout.addView(sizeItem);
            }

            // A group with isPurchased false hides the detail text even if a selected child showed
            // it above.
            if(!data.isPurchased){
                goodsListPurchasedSizeValueTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Makes childBean the only selected value of its group. For every other group it clears all
     * selections, then, for each SKU entry linked to the chosen value, marks the matching child
     * isType 2 when inventory is 0 or below and isType 1 otherwise. It copies price_code,
     * origin_price_value and inventory into that child and sets the group's childName. An empty or
     * null skusByOption makes the call do nothing.
     */
    public void selectChild(String categoryName, STY_GoodListOptionMapDTO.ChildDTO childBean, Boolean reverse) {
        if (skusByOption == null || skusByOption.size() <= 0) {
            return;
        }
        String optionId = childBean.value_id;
        // skusByOption must contain categoryName, or the chained get fails, and the list for the
        // chosen value_id must be non-null before the loop reads its size.
        List<STY_GoodListSkusOptionsDTO> optionsSkus = skusByOption.get(categoryName).get(optionId);
        for (int i = 0; i < optionMaps.size(); i++) {
            if (!categoryName.equals(optionMaps.get(i).name)) {
                for (STY_GoodListOptionMapDTO.ChildDTO child : optionMaps.get(i).child) {
                    child.isClickType = false;
                }
                // Example: choosing colour c1, whose list holds s1 with inventory 0 and s2 with
                // inventory 5, makes size s1 isType 2 and size s2 isType 1, selecting s2 if
                // nothing was auto-selected yet. Values of other groups that the list does not
                // name keep their previous isType.
                for (int j = 0; j < optionsSkus.size(); j++) {
                    if (!optionsSkus.get(j).value_id.equals(optionId)) {
                        for (int k = 0; k < optionMaps.get(i).child.size(); k++) {
                            if (optionMaps.get(i).child.get(k).value_id.equals(optionsSkus.get(j).value_id)) {
                                if (optionsSkus.get(j).inventory <= 0) {
                                    optionMaps.get(i).child.get(k).isType = 2;
                                } else {
                                    // Across all calls, only the first in-stock linked value is
                                    // auto-selected, because defaultChosen is set here and this
                                    // class never clears it.
                                    if(!defaultChosen){
                                        defaultChosen = true;
                                        optionMaps.get(i).child.get(k).isClickType = true;
                                    }
                                    optionMaps.get(i).child.get(k).isType = 1;
                                }
                                optionMaps.get(i).child.get(k).price_code = optionsSkus.get(j).price_code;
                                optionMaps.get(i).child.get(k).origin_price_value = optionsSkus.get(j).origin_price_value;
                                optionMaps.get(i).child.get(k).inventory = optionsSkus.get(j).inventory;
                                // childName ends up as the value_name of the last matching entry
                                // processed.
                                optionMaps.get(i).childName = optionsSkus.get(j).value_name;
                            }
                        }

                    }
                    // notifyDataSetChanged runs once for each linked SKU entry, not once per call.
                    notifyDataSetChanged();
                }
            } else {
                // In the chosen group every value returns to isType 0, which lifts any earlier
                // disabling caused by another group's selection.
                for (STY_GoodListOptionMapDTO.ChildDTO child : optionMaps.get(i).child) {
                    child.isType = 0;
                    if (optionId.equals(child.value_id)) {
                        child.isClickType = true;
                    } else
                        child.isClickType = false;
                }
            }
        }
    }


    /**
     * Shows the detail view when a size name is given and at least one custom-field entry exists,
     * whether or not any entry matches; a null field list leaves visibility unchanged.
     */
    public void updateFieldVisibility(String valueName,TextView sizeValueTextView) {
        if(this.goodsData.custom_field_to_size == null){
            return;
        }
        if (!TextUtils.isEmpty(valueName) && goodsData.custom_field_to_size.size() > 0) {
            sizeValueTextView.setVisibility(View.VISIBLE);
        } else {
            sizeValueTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Selection from code: makes the same model updates as a tap, but the listener receives an
     * empty string instead of the option type.
     */
    public void selectChildAndNotify(String categoryName, STY_GoodListOptionMapDTO.ChildDTO childBean) {
        selectChild(categoryName, childBean, false);
        if (listener != null) {
            listener.onChildClick(childBean, "");
        }
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public STY_PurchasedDetailsRecommendedCarAdapter setListener(ChildClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Called after a value is chosen: for taps, name is the group's type ("Color", "Size" or
     * another type); from selectChildAndNotify, it is empty.
     */
    public interface ChildClickListener {
        void onChildClick(STY_GoodListOptionMapDTO.ChildDTO childBean, String name);
    }

}
