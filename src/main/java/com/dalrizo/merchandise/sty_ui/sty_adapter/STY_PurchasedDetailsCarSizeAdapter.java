/*
 * Binds one row for each purchasable option group of a product, such as size or color, and lays
 * the group's choices out in a wrapping flexbox grid handled by a nested adapter. Size rows also
 * get a country-code label, a size-guide entry and an HTML line of measurements built from the
 * product's per-size JSON. Tapping a choice posts a SkuItem event, makes that choice the group's
 * only selection, and either refreshes the list or runs selectSku. selectSku narrows the next
 * group by stock using skuMap, copies the matching SKU's price and stock into the chosen child,
 * and reports through OnSizeSelectedListener. goodsDetails must be non-null whenever a row is
 * bound.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsDetailsActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_utils.STY_SizeInForMatiUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.collection.SkuItem;
import app.settings.cache.ResponseSettingsCache;
import com.blankj.utilcode.util.StringUtils;

/**
 * Each list element is one option group whose child list holds its selectable values. Each row is
 * inflated from the purchased-size item layout.
 */
public class STY_PurchasedDetailsCarSizeAdapter extends BaseQuickAdapter<STY_GoodListOptionMapDTO, BaseViewHolder> {

    /**
     * convert overwrites this on every bind from the "GOODS_DETAILS_INCH_CM" preference, where "1"
     * means inches and anything else means centimetres, so a value set through setInchUnit only
     * lasts until the next bind.
     */
    public boolean inchUnit;
    /**
     * Boxed flag that is unboxed when a Size row is bound, so it must be non-null before any Size
     * group is shown.
     */
    public Boolean showSizeChart;
    /**
     * Passed on to the size dialog; it stays null unless setActivity is called.
     */
    public AppCompatActivity activity;
    public String sizeCountryCode;

    /**
     * The data list is kept both as the adapter's data and as options, so flags changed through
     * options, such as isPurchased, are seen by the rows. skuMap is read by group name and then by
     * value_id.
     */
    public STY_PurchasedDetailsCarSizeAdapter(Context context, @Nullable List<STY_GoodListOptionMapDTO> data, Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap, STY_GoodsDetails goodsDetails, FragmentManager fragmentManager, Boolean showSizeChart, String sizeCountryCode) {
        super(R.layout.sty_merchandise_goods_details_size_purchased_item, data);
        this.context = context;
        this.skuMap = skuMap;
        this.options = data;
        this.goodsDetails = goodsDetails;
        this.fragmentManager = fragmentManager;
        this.showSizeChart = showSizeChart;

        this.sizeCountryCode = sizeCountryCode;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new dialog helper on each tap and passes it the product's custom chart, country
     * codes and sort keys, plus the current inch flag.
     */
    private void openSizeChart(View v) {
        STY_SizeInForMatiUtils formatiUtils = new STY_SizeInForMatiUtils();
        formatiUtils.showSizeDialog(context, fragmentManager, goodsDetails.custom_size_chart,
                goodsDetails.size_country_code, activity, inchUnit, goodsDetails.size_sort_key, sizeCountryCode, goodsDetails);
    }

    public void setInchUnit(boolean inchUnit) {
        this.inchUnit = inchUnit;
    }

    /**
     * Looks for the entry in custom_field_country_size_es whose key equals the size name str and
     * whose value is an object. Label keys inside it add nothing, and each measurement object adds
     * its "inch" or "cm" value as HTML. When no entry matches, the result is an empty string,
     * which callers use to hide the measurement row.
     */
    public String buildSizeText(String str, TextView textView) {
        LogUtils.wTag("fefeefffdsdsdsffds", inchUnit);
        StringBuilder stringBuffer = new StringBuilder();
        // Sets the visibility of textView itself before any text is built, so it is updated even
        // when the result is empty.
        updateTextVisibility(str, textView);
        if (goodsDetails.custom_field_country_size_es != null && goodsDetails.custom_field_country_size_es.isJsonObject()) {
            JsonObject jsonObjectNew = (JsonObject) goodsDetails.custom_field_country_size_es;
            LogUtils.wTag("dssddsdsdsadasdsa", jsonObjectNew.size());
            // Counts inner entries so the last one can be found. Gson object keys are unique, so
            // at most one outer entry matches and the count is never carried over from another
            // entry.
            int index = 0;
            for (Map.Entry<String, JsonElement> list : jsonObjectNew.entrySet()) {
                if (str.equals(list.getKey()) && list.getValue().isJsonObject()) {
                    JsonObject valueJobject = (JsonObject) list.getValue();
                    for (Map.Entry<String, JsonElement> map : valueJobject.entrySet()) {
                        index++;
                        boolean hasNext = false;
                        // Example: an inner object {"Tag Size":…, "Bust":{…}, "Length":{…}} has
                        // size 3, so hasNext is true only on the third entry, "Length".
                        if (index == valueJobject.entrySet().size()) {
                            hasNext = true;//hasNext == true 表示这是最后一个
                        }
                        // Label keys add no text of their own. When a label key is the last entry
                        // and some text already exists, only the unit suffix, ";(inch)" or
                        // ";(cm)", is appended.
                        if ("Tag Size".equals(map.getKey()) || "value_name".equals(map.getKey()) || "size".equals(map.getKey())) {
                            if (hasNext && !TextUtils.isEmpty(stringBuffer)) {
                                if (inchUnit) {
                                    stringBuffer.append("<font color=\"#141414\" size=\"12dp\">" + ";" + "(" +
                                            context.getResources().getString(R.string.sty_merchandisesty_goods_details_all_inch) + ")");
                                    stringBuffer.append("</font>");
                                } else {
                                    stringBuffer.append("<font color=\"#141414\" size=\"12dp\">" + ";" + "(" +
                                            context.getResources().getString(R.string.sty_merchandisesty_goods_details_all_cm) + ")");
                                    stringBuffer.append("</font>");
                                }
                            }
                        } else {
                            // Entries that are neither label keys nor objects are skipped.
                            if (map.getValue().isJsonObject()) {
                                JsonObject valueJobject2 = (JsonObject) map.getValue();
                                // Only the last measurement gets the ";(unit)" suffix. Example in
                                // cm: "Bust:80" followed by "Length:70;(cm)", each key in dark
                                // text and each value in grey.
                                if (hasNext) {
                                    if (inchUnit) {
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(map.getKey());
                                        stringBuffer.append(":");
                                        stringBuffer.append("</font>");

                                        stringBuffer.append("<font color=\"#8C8C8C\" size=\"12dp\">");
                                        // toString on a JSON string keeps its quotes, so they are
                                        // stripped here. Each measurement object must contain a
                                        // key for the current unit, since get returns null
                                        // otherwise.
                                        stringBuffer.append(valueJobject2.get("inch").toString().replace("\"", ""));
                                        stringBuffer.append("</font>");
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append("</font>");
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(";");
                                        stringBuffer.append("(" +
                                                context.getResources().getString(R.string.sty_merchandisesty_goods_details_all_inch) + ")");
                                        stringBuffer.append("</font>");
                                    } else {
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(map.getKey());
                                        stringBuffer.append(":");
                                        stringBuffer.append("</font>");


                                        stringBuffer.append("<font color=\"#8C8C8C\" size=\"12dp\">");
                                        stringBuffer.append(valueJobject2.get("cm").toString().replace("\"", ""));
                                        stringBuffer.append("</font>");
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append("</font>");
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(";");
                                        stringBuffer.append("(" +
                                                context.getResources().getString(R.string.sty_merchandisesty_goods_details_all_cm) + ")");
                                        stringBuffer.append("</font>");
                                    }
                                } else {
                                    if (inchUnit) {
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(map.getKey());
                                        stringBuffer.append(":");
                                        stringBuffer.append("</font>");

                                        stringBuffer.append("<font color=\"#8C8C8C\" size=\"12dp\">");
                                        stringBuffer.append(valueJobject2.get("inch").toString().replace("\"", ""));
                                        stringBuffer.append("</font>");
                                    } else {
                                        stringBuffer.append("<font color=\"#141414\" size=\"12dp\">");
                                        stringBuffer.append(map.getKey());
                                        stringBuffer.append(":");
                                        stringBuffer.append("</font>");
                                        stringBuffer.append("<font color=\"#8C8C8C\" size=\"12dp\">");
                                        stringBuffer.append(valueJobject2.get("cm").toString().replace("\"", ""));
                                        stringBuffer.append("</font>");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LogUtils.wTag("DSddsaddsdssddsdsa", stringBuffer.toString());
        return stringBuffer.toString();

    }

    /**
     * Re-reads the unit preference, then fills the group label, the size-specific views and the
     * nested grid of choices, and wires the click handlers.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodListOptionMapDTO item) {
        LinearLayout guideLayout = helper.getView(R.id.goodsDetailsGuide);
        TextView sizeTv = helper.getView(R.id.goodsListPurchasedSizeValueTv);
        TextView colorValueTv = helper.getView(R.id.goodsListPurchasedSizeValue);
        TextView colorTv = helper.getView(R.id.goodsListPurchasedSize);
        RecyclerView recyclerView = helper.getView(R.id.goodsListPurchasedRecyclerView);
        RelativeLayout sizeTvRl = helper.getView(R.id.goodsListPurchasedSizeValueRl);
        if (TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_INCH_CM"))) {
            inchUnit = false;
        } else {
            if (STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_INCH_CM").equals("1")) {
                inchUnit = true;
            } else {
                inchUnit = false;
            }
        }
        // When STY_Tools reports that a flip is needed, the measurement text is aligned to the
        // end.
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            sizeTv.setGravity(Gravity.END);
        }
        if ("Size".equals(item.type)) {
            // With no stored GOODS_DETAILS_SIZE_CHAR, the common-settings size code is shown as
            // is. Otherwise it is shown only when the product's size_country_code list contains
            // it. "(US)" is shown when the list is non-empty but lacks the code, and the label is
            // left blank when the list is empty or null.
            if (TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_SIZE_CHAR"))) {
                colorValueTv.setText("(" + STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar() + ")");
            } else {
                if (goodsDetails.size_country_code != null) {
                    for (int i = 0; i < goodsDetails.size_country_code.size(); i++) {
                        if (goodsDetails.size_country_code.get(i).equals(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar())) {
                            hasCountryCode = true;
                            break;
                        }
                    }
                    if (goodsDetails.size_country_code.size() > 0) {
                        if (hasCountryCode) {
                            colorValueTv.setText("(" + STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar() + ")");
                        } else {
                            colorValueTv.setText("(US)");
                        }
                    } else {
                        colorValueTv.setText("");
                    }
                } else {
                    colorValueTv.setText("");
                }
            }
            // The guide entry is shown only when showSizeChart is true and either a garment chart
            // or a body chart is available.
            if (showSizeChart) {
                // Keeps the last chart entry for device "m" that has a non-empty image, or an
                // empty string if none has.
                String sizeChartUrl = "";
                if (goodsDetails.custom_size_chart != null) {
                    for (STY_GoodsDetails.SizeChartDTO sizeChartDTO : goodsDetails.custom_size_chart) {
                        if ("m".equals(sizeChartDTO.device) && !StringUtils.isEmpty(sizeChartDTO.image_src)) {
                            sizeChartUrl = sizeChartDTO.image_src;
                        }
                    }
                }
                String bodySizeChartUrl = "";
                if (goodsDetails.body_size_chart != null) {
                    for (STY_GoodsDetails.SizeChartDTO sizeChartDTO : goodsDetails.body_size_chart) {
                        if ("m".equals(sizeChartDTO.device) && !StringUtils.isEmpty(sizeChartDTO.image_src)) {
                            bodySizeChartUrl = sizeChartDTO.image_src;
                        }
                    }
                }
                boolean useFitTable = false;
                boolean useCustom = false;
                boolean useBodyFitTable = false;
                boolean useBodyCustom = false;
                // A chart counts as available when it has non-empty sort keys, or a non-empty
                // chart list with a mobile image. Garment and body charts lead to the same visible
                // result.
                if ((goodsDetails.size_sort_key != null && goodsDetails.size_sort_key.size() > 0) || (goodsDetails.custom_size_chart != null && goodsDetails.custom_size_chart.size() > 0 && !TextUtils.isEmpty(sizeChartUrl))) {
                    if (goodsDetails.size_sort_key != null && goodsDetails.size_sort_key.size() > 0) {
                        useFitTable = true;
                    }

                    if (goodsDetails.custom_size_chart != null && goodsDetails.custom_size_chart.size() > 0 && !StringUtils.isEmpty(sizeChartUrl)) {
                        useCustom = true;
                    }
                }
                if ((goodsDetails.body_size_sort_key != null && goodsDetails.body_size_sort_key.size() > 0) || (goodsDetails.body_size_chart != null && goodsDetails.body_size_chart.size() > 0 && !StringUtils.isEmpty(bodySizeChartUrl))) {
                    if (goodsDetails.body_size_sort_key != null && goodsDetails.body_size_sort_key.size() > 0 ) {
                        useBodyFitTable = true;
                    }
                    if (goodsDetails.body_size_chart != null && goodsDetails.body_size_chart.size() > 0 && !StringUtils.isEmpty(bodySizeChartUrl)) {
                        useBodyCustom = true;
                    }
                }
                if (useFitTable || useCustom) {
                    guideLayout.setVisibility(View.VISIBLE);
                } else if (useBodyFitTable || useBodyCustom) {
                    guideLayout.setVisibility(View.VISIBLE);
                } else {
                    guideLayout.setVisibility(View.GONE);
                }
            } else {
                guideLayout.setVisibility(View.GONE);
            }

            // Shows the measurement line for the first selected child and stops there. Unselected
            // children before it keep the line hidden. With an empty child list, sizeTvRl keeps
            // whatever visibility it had before.
            for (int i = 0; i < item.child.size(); i++) {
                if (item.child.get(i).isClickType) {
                    String dataText = buildSizeText(item.child.get(i).value_name, sizeTv);
                    LogUtils.wTag("sdadssadsdasdsdsdsdsasda", dataText);
                    if (dataText == null || "".equals(dataText)) {
                        sizeTvRl.setVisibility(View.GONE);
                    } else {
                        sizeTvRl.setVisibility(View.VISIBLE);
                        sizeTv.setText(Html.fromHtml(dataText));
                    }
                    break;
                } else {
                    sizeTvRl.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-size groups hide the guide and the measurement text, and show the chosen value's
            // name as their label.
            guideLayout.setVisibility(View.GONE);
            sizeTv.setVisibility(View.GONE);
            colorValueTv.setText(item.selectInformation);
        }
        colorTv.setText(item.name + ":");

        // A new layout manager and a new nested adapter are built on every bind, and the nested
        // adapter shares item.child and sizeTv with this row.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        STY_PurchasedDetailsCarSizeItemAdapter adapter = new STY_PurchasedDetailsCarSizeItemAdapter(context, R.layout.sty_merchandise_include_goods_lis_picture_item, item.child, item, sizeTv);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Tapping the choice that is already selected does nothing.
                if (item.child.get(position).isClickType == true) {
                    return;
                }
                if ("Size".equals(item.type)) {
                    // For choices with isType 2, the event is posted only inside
                    // STY_GoodsDetailsActivity. In any other context the tap is ignored entirely,
                    // including the selection updates below.
                    if (item.child.get(position).isType == 2) {
                        if ((context instanceof STY_GoodsDetailsActivity)) {
                            STY_EventBusUtil.post(new SkuItem(true, item.child.get(position).sku));
                        } else {
                            return;
                        }
                    } else {
                        STY_EventBusUtil.post(new SkuItem(false, item.child.get(position).sku));
                    }
                } else {
                    // In non-size groups, a choice that has an image posts no event but still goes
                    // through the selection steps below.
                    if (TextUtils.isEmpty(item.child.get(position).image)) {
                        if (item.child.get(position).isType == 2) {
                            if ((context instanceof STY_GoodsDetailsActivity)) {
                                STY_EventBusUtil.post(new SkuItem(true, item.child.get(position).sku));
                            } else {
                                return;
                            }
                        } else {
                            STY_EventBusUtil.post(new SkuItem(false, item.child.get(position).sku));
                        }
                    }
                }
                // Marks every group whose id equals the tapped child's id as purchased.
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).id.equals(item.child.get(position).id)) {
                        options.get(i).isPurchased = true;
                    }
                }
                // Keeps a single selection in the group: every other child loses its selected and
                // notify flags. The tapped child gets isNotify only inside the goods-details
                // activity when the cached settings report arrival_notice_status "1".
                for (int i = 0; i < item.child.size(); i++) {
                    if(i != position) {
                        item.child.get(i).isClickType = false;
                        item.child.get(i).isNotify = false;
                    } else {
                        if (context instanceof STY_GoodsDetailsActivity) {
                            if ("1".equals(((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getArrival_notice_status())) {
                                item.child.get(i).isNotify = true;
                            }
                        }
                        item.child.get(i).isClickType = true;
                        // selectInformation becomes the label that a non-size group shows on its
                        // next bind.
                        item.selectInformation = item.child.get(i).value_name;
                        String sku = item.child.get(i).skuId;

                    }
                }

                // Choices with isType 2 skip the SKU matching: the list is refreshed and the
                // listener is told the selection is not complete.
                if(item.child.get(position).isType == 2) {
                    notifyDataSetChanged();
                    if (STY_PurchasedDetailsCarSizeAdapter.this.listener != null) {
                        STY_PurchasedDetailsCarSizeAdapter.this.listener.onSelected(item.child.get(position), item.child.get(position).skuId, false, item.type );
                    }

                } else {
                    // selectSku updates stock and prices in the next group and returns whether the
                    // selection is complete. For Size groups the measurement line is then redrawn
                    // at once.
                    boolean all = selectSku(item.name, item, item.child.get(position));

                    if (STY_PurchasedDetailsCarSizeAdapter.this.listener != null) {
                        STY_PurchasedDetailsCarSizeAdapter.this.listener.onSelected(item.child.get(position), item.child.get(position).skuId, all, item.type );
                    }
                    if ("Size".equals(item.type)) {
                        item.child.get(position).isClickType = true;
                        String data = buildSizeText(item.child.get(position).value_name, sizeTv);
                        if (data == null || "".equals(data)) {
                            sizeTvRl.setVisibility(View.GONE);
                        } else {
                            sizeTv.setText(Html.fromHtml(data));
                            sizeTvRl.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }


        });
        guideLayout.setOnClickListener(view -> {
            openSizeChart(view);
        });


    }

    /**
     * Marks a child as unavailable: prices become "0", inventory becomes 0, the SKU ids, image and
     * price code are cleared, and the child is deselected.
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
        child.isClickType = false;
    }

    /**
     * Returns false at once when skuMap is null or empty. Otherwise skuMap must hold an entry for
     * parentLabel and for the selected value_id, because both lookups are dereferenced.
     */
    public boolean selectSku(String parentLabel, STY_GoodListOptionMapDTO source, STY_GoodListOptionMapDTO.ChildDTO target) {
        if (skuMap == null || skuMap.size() <= 0) {
            return false;
        }
        boolean isAll = false;
        if (null != source) {
            String selectedKey = target.value_id;
            //更新当前选项的选中状态
            for (STY_GoodListOptionMapDTO.ChildDTO value : source.child) {
                LogUtils.wTag("dsdssdssdadsdadssa", value.isClickType);
                value.isType = 0;
                if (selectedKey.equals(value.value_id)) {
                    value.isClickType = true;
                    break;
                }
                value.isClickType = false;
            }

            // Holds the SKUs that contain the selected value in this group.
            List<STY_GoodListSkusDTO> skuList = skuMap.get(parentLabel)
                    .get(selectedKey);

            // Last group: gathers the selected value_ids of every group and copies into target the
            // first SKU whose option values are all selected. Example: with Red(v1) and M(v7)
            // selected, a SKU with [v1,v7] matches but one with [v1,v8] does not. With no match,
            // isAll stays false and target keeps its old data.
            if (source.next == null) {
                //没有后续选项，则用全部选中的属性去匹配sku组合
                List<String> optionalValue = new ArrayList<>();

                for (STY_GoodListOptionMapDTO optionMapDTO : options) {
                    for (int i = 0; i < optionMapDTO.child.size(); i++) {
                        if (optionMapDTO.child.get(i).isClickType) {
                            optionalValue.add(optionMapDTO.child.get(i).value_id);
                        }
                    }
                }
                for (STY_GoodListSkusDTO skus : skuList) {
                    boolean flag = true;// 已经满足全部的选择项
                    for (int i = 0; i < skus.skuOptionsList.size(); i++) {
                        if (!optionalValue.contains(skus.skuOptionsList.get(i).value_id)) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        target.special_price_value = skus.special_price_value;
                        target.special_price = skus.special_price;
                        target.price_code = skus.price_code;
                        target.origin_price = skus.origin_price;
                        target.origin_price_value = skus.origin_price_value;
                        target.inventory = skus.inventory;
                        target.skuId = skus.id;
                        target.sku = skus.sku;
                        isAll = true;
                        break;
                    }
                }

            } else { //中间sku，遍历规则
                isAll = false;// 默认是全部没有库存
                // Middle group: each child of the next group takes price and stock from the first
                // SKU in skuList that contains its value and has inventory above 0. The
                // hasInventory check stops later SKUs from overwriting it, and children with no
                // such SKU are reset as unavailable.
                for (STY_GoodListOptionMapDTO.ChildDTO childDTO : source.next.child) {//遍历下一级选项,根据库存
                    boolean hasInventory = false;

                    for (STY_GoodListSkusDTO skus : skuList) {
                        for (STY_GoodListSkusOptionsDTO skusOptions : skus.skuOptionsList) {
                            //判断是否有库存
                            if (childDTO.value_id.equals(skusOptions.value_id) && !hasInventory) {
                                if (skus.inventory > 0) {
                                    //重构下级属性
                                    hasInventory = true;
                                    childDTO.special_price_value = skus.special_price_value;
                                    childDTO.special_price = skus.special_price;
                                    childDTO.price_code = skus.price_code;
                                    childDTO.origin_price = skus.origin_price;
                                    childDTO.origin_price_value = skus.origin_price_value;
                                    childDTO.inventory = skus.inventory;
                                    childDTO.skuId = skus.id;
                                    childDTO.sku = skus.sku;
                                    // If that next-group child is already selected, target also
                                    // receives the same SKU's data. Otherwise the child stays
                                    // deselected.
                                    if (childDTO.isClickType && skus.inventory > 0) {
                                        target.special_price_value = skus.special_price_value;
                                        target.special_price = skus.special_price;
                                        target.price_code = skus.price_code;
                                        target.origin_price = skus.origin_price;
                                        target.origin_price_value = skus.origin_price_value;
                                        target.inventory = skus.inventory;
                                        target.skuId = skus.id;
                                        target.sku = skus.sku;
                                    } else {
                                        childDTO.isClickType = false;
                                    }
                                }
                            }
                        }
                    }
                    if (!hasInventory) { //没有库存禁用
                        resetChild(childDTO);
                    }
                    // Set to true when the next group is the last one and has at least one child,
                    // whether or not any of its children have stock.
                    if (source.next.next == null) { //最后一级中有数据
                        isAll = true;

                    }
                    LogUtils.wTag("dsadsdsdsdsdsa", target.special_price_value + "--------" + target.special_price);
                }
            }
            // Rebinds every row so the grids show the changed stock and selection flags.
            notifyDataSetChanged();
        }
        return isAll;
    }

    public STY_PurchasedDetailsCarSizeAdapter setOnSizeSelectedListener(STY_PurchasedDetailsCarSizeAdapter.OnSizeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Combines the numeric form of the group id, as given by STY_NumberUtils.piceInt, with the row
     * position.
     */
    @Override
    public long getItemId(int position) {
        return STY_NumberUtils.piceInt(options.get(position).id) + position;
    }

    /**
     * Receives the tapped child, its skuId, whether the selection now resolves to a complete SKU,
     * and the group type.
     */
    public interface OnSizeSelectedListener {
        void onSelected(STY_GoodListOptionMapDTO.ChildDTO item, String skuId, boolean isAll, String type);
    }

    /**
     * May be null; it is checked before every call.
     */
    public STY_PurchasedDetailsCarSizeAdapter.OnSizeSelectedListener listener;
    public Context context;
    public List<STY_GoodListOptionMapDTO> options;
    /**
     * Group name, then value_id, maps to the SKUs that contain that value.
     */
    public Map<String, Map<String, List<STY_GoodListSkusDTO>>> skuMap;
    public STY_GoodListOptionMapDTO.ChildDTO selectedChild;
    public String text = "";
    public String sizeValue;
    public List<String> selectedSizes = new ArrayList<>();
    /**
     * Set to true while a Size row is bound, when the product's country codes contain the
     * common-settings size code.
     */
    public boolean hasCountryCode = false;
    public boolean flag = false;
    public STY_GoodsDetails goodsDetails;
    public FragmentManager fragmentManager;

    /**
     * Shows textView only when str is non-empty and the product has a non-empty size_sort_key, and
     * hides it otherwise. Its container, sizeTvRl, is controlled separately by whether any
     * measurement text was built.
     */
    public void updateTextVisibility(String str, TextView textView) {
        if (goodsDetails.size_sort_key != null) {
            if (!TextUtils.isEmpty(str) && goodsDetails.size_sort_key.size() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }

    }
}
