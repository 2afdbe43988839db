/*
 * Builds and runs a bottom-sheet size guide dialog for a product page. The user can switch between
 * a product-measurement tab and a body-measurement tab, between inches and centimetres, and
 * between size systems picked from a country label list such as "US". showSizeDialog inflates the
 * layout and decides from the chart lists and sort keys which tabs and views to show. It then
 * calls buildSizeList or buildBodySizeList to turn the JSON size tables into rows for a horizontal
 * adapter, and showSizeChart or showBodySizeChart to load the matching chart image. The public
 * fields carry the state that the dialog's click handlers and these builders share: mode, unit,
 * chosen label, size keys and the row list. Each choice is saved to user preferences, posted on
 * the event bus and sent as a trace event.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog;
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsSizeAdapter;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchaseDetailsCountriesAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SizeInForMati;

import app.model.collection.SizeOption;
import app.image.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.StringUtils;

/**
 * The click handlers created inside showSizeDialog capture this instance and keep reading and
 * writing its fields after showSizeDialog returns, so these fields hold the live dialog state.
 */
public class STY_SizeInForMatiUtils {
    /**
     * Created in convertView before the first list is built. The inch and cm handlers rebuild rows
     * only once it is non-null, and the builders only notify it when it exists.
     */
    public STY_GoodsSizeAdapter goodsSizeAdapter;
    public STY_PurchaseDetailsCountriesAdapter countriesAdapter;
    /**
     * Rows of the size table. The same list object is handed to the adapter constructor, and both
     * builders clear and refill it before calling notifyDataSetChanged.
     */
    public List<STY_SizeInForMati> sizeInForMatiList = new ArrayList<>();
    /**
     * Scratch list that the chart methods use to filter out charts whose device is "m". It is
     * cleared at the start of each call.
     */
    public List<STY_GoodsDetails.SizeChartDTO> mobileSizeCharts = new ArrayList<>();
    /**
     * Mobile charts of the tab currently shown, refilled by showSizeChart or showBodySizeChart.
     * The chart image click handler reads it, and so does the product tab handler through the
     * outer-instance reference. Inside convertView the name sizeCharts refers to the method
     * parameter, which hides this field.
     */
    public List<STY_GoodsDetails.SizeChartDTO> sizeCharts = new ArrayList<>();

    /**
     * True shows inch values and false shows cm values. The builders read it to choose the "inch"
     * or "cm" entry of each measurement, and it goes into every SizeOption event.
     */
    public boolean useInch = true;
    /**
     * Toggle for the size-system list. When it is true, the next tap on the selector opens the
     * list; any tap on the selector that handles options flips it, and choosing an item or
     * switching tab resets it to true.
     */
    public Boolean showDetails = true;
    public int selectedCountryIndex = -1; // store selected country index

    /**
     * Set once a saved label is found in the list or the user picks an item. While it is true, the
     * builders take the "US" row's label and values from the saved setting instead of the
     * sizeInValue argument.
     */
    public boolean userSelectedSize = false;

    /**
     * 0 means the product table and 1 means the body table. buildSizeList and buildBodySizeList
     * set it themselves, and the selector, unit and item handlers read it to decide which builder
     * to call again.
     */
    public int sizeMode = 0;
    /**
     * These six flags are only ever set to true, in convertView. Each "Chart" flag is true when
     * its options or its image flag holds.
     */
    public boolean hasProductSizeChart = false;
    public boolean hasBodySizeChart = false;
    public boolean hasProductSizeOptions = false;
    public boolean hasProductSizeImage = false;
    public boolean hasBodySizeOptions = false;
    public boolean hasBodySizeImage = false;
    public String productSizeChartUrl = "";  // product size chart image address
    public String bodySizeChartUrl = "";  // body size chart image address
    public List<String> countryKeys = new ArrayList<>(); // size option keys
    public List<String> countryDisplayNames = new ArrayList<>(); // size option display names
    /**
     * Row keys of the current table, always starting with "Size". The same list is passed to the
     * adapter, and each builder clears and refills it.
     */
    public List<String> sizeSortKeys = new ArrayList<>();

    /**
     * show SIZE IN Dialog
     */
    public void showSizeDialog(Context context, FragmentManager fragmentManager,
                               List<STY_GoodsDetails.SizeChartDTO> sizeCharts, List<String> countriesList,
                               final AppCompatActivity activity, Boolean goodsSize,
                               List<String> sizeSelectedChar, String handle, STY_GoodsDetails goodsDetails) {
        // The dialog is configured in one chain. setHeight receives the value of
        // computeDialogHeight, which is worked out while the chain is built and before convertView
        // runs.
        STY_NiceDialog.init().setLayoutId(R.layout.sty_merchandise_goods_size).setConvertListener(new STY_ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                RecyclerView rvGoodsSize = holder.getView(R.id.goodsSizeRecyclerView);
                TextView detailsSize = holder.getView(R.id.detailsSize);
                TextView detailsMeasure = holder.getView(R.id.detailsMeasure);
                ImageView howToMeasure = holder.getView(R.id.howToMeasureIv);
                TextView detailsCountries = holder.getView(R.id.detailsCountries);
                TextView selectTheSizeContactUs = holder.getView(R.id.selectTheSizeContactUs);
                TextView goodsSizeMeasuringProductTv = holder.getView(R.id.goodsSizeMeasuringProductTv);

                // Adds the underline flag to the text's Paint so that "contact us" draws as an
                // underlined link.
                selectTheSizeContactUs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                View detailsMeasureView = holder.getView(R.id.detailsMeasureView);

                // Keeps the image's aspect ratio using integer division. For example, if the width
                // comes to 1000 px, the height is 1000 * 330 / 260 = 1269 px, because 1269.23 is
                // truncated.
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f);
                // calculate original height base on image original proportion
                int height = width * 330 / 260;
                // LinearLayout.LayoutParams replaces whatever size the layout gave the image, so
                // the parent of howToMeasure must be a LinearLayout for these params to apply.
                howToMeasure.setLayoutParams(new LinearLayout.LayoutParams(width, height));

                RelativeLayout inchClLl = holder.getView(R.id.inchCmLl);
                RelativeLayout goodsSizeAllRL = holder.getView(R.id.goodsSizeAllRL);

                ImageView sizeClose = holder.getView(R.id.sizeClose);
                TextView detailsInch = holder.getView(R.id.detailsInch);
                TextView detailsCm = holder.getView(R.id.detailsCm);
                RelativeLayout detailsCountriesRl = holder.getView(R.id.detailsCountriesRl);
                RecyclerView selectTheSizeRecyclerView = holder.getView(R.id.selectTheSizeRecyclerView);
                RelativeLayout sizeProductMeasurementsRl = holder.getView(R.id.size_product_measurements_rl);
                TextView sizeProductMeasurements = holder.getView(R.id.size_product_measurements);
                View sizeProductMeasurementsView = holder.getView(R.id.size_product_measurements_view);
                RelativeLayout sizeBodyMeasurementsRl = holder.getView(R.id.size_body_measurements_rl);
                TextView sizeBodyMeasurements = holder.getView(R.id.size_body_measurements);
                View sizeBodyMeasurementsView = holder.getView(R.id.size_body_measurements_view);
                LinearLayout selectTheSizeContactLl = holder.getView(R.id.selectTheSizeContactLL);
                LinearLayout detailsMeasureLl = holder.getView(R.id.detailsMeasureLL);

                ImageView selectTheSizeContactUsIv = holder.getView(R.id.selectTheSizeContactUsIv);

                // When the entrance check for "size_guide_page" returns true, the contact text and
                // its icon are hidden; otherwise both are shown.
                STY_CustomerServiceEntranceUtils instance = new STY_CustomerServiceEntranceUtils();
                boolean customerService = instance.customerService("size_guide_page");
                // hide contact us
                if (customerService) {
                    selectTheSizeContactUs.setVisibility(View.GONE);
                    selectTheSizeContactUsIv.setVisibility(View.GONE);
                } else {
                    selectTheSizeContactUs.setVisibility(View.VISIBLE);
                    selectTheSizeContactUsIv.setVisibility(View.VISIBLE);
                }

                // The loop does not break, so if several "m" charts have a non-empty image_src,
                // the last one sets the URL. If none qualifies, the field keeps its earlier value,
                // which is "" on a fresh instance.
                if (sizeCharts != null) {
                    for (STY_GoodsDetails.SizeChartDTO chart : sizeCharts) {
                        if ("m".equals(chart.device) && !StringUtils.isEmpty(chart.image_src)) {
                            productSizeChartUrl = chart.image_src;
                        }
                    }
                }

                // Same last-match rule as for the product chart, applied to body_size_chart to set
                // the body image URL.
                if (goodsDetails.body_size_chart != null) {
                    for (STY_GoodsDetails.SizeChartDTO chart : goodsDetails.body_size_chart) {
                        if ("m".equals(chart.device) && !StringUtils.isEmpty(chart.image_src)) {
                            bodySizeChartUrl = chart.image_src;
                        }
                    }
                }

                // logic to show or hide the product size chart/option
                if ((sizeSelectedChar != null && sizeSelectedChar.size() > 0) || (sizeCharts != null && sizeCharts.size() > 0 && !StringUtils.isEmpty(productSizeChartUrl))) {
                    // The product tab counts as present if size options exist or a product chart
                    // list has a mobile image. Example: sizeSelectedChar empty and one "m" chart
                    // with an image gives hasProductSizeChart and hasProductSizeImage true, but
                    // hasProductSizeOptions false.
                    hasProductSizeChart = true;

                    if (sizeSelectedChar != null && sizeSelectedChar.size() > 0) {
                        hasProductSizeOptions = true;
                    }

                    if (sizeCharts != null && sizeCharts.size() > 0 && !StringUtils.isEmpty(productSizeChartUrl)) {
                        hasProductSizeImage = true;
                    }
                }

                // logic to show or hide the body size chart/option
                if ((goodsDetails.body_size_sort_key != null && goodsDetails.body_size_sort_key.size() > 0) || (goodsDetails.body_size_chart != null && goodsDetails.body_size_chart.size() > 0 && !StringUtils.isEmpty(bodySizeChartUrl))) {
                    // The body tab follows the same rule, using body_size_sort_key as the options
                    // and body_size_chart as the image source.
                    hasBodySizeChart = true;

                    if (goodsDetails.body_size_sort_key != null && goodsDetails.body_size_sort_key.size() > 0) {
                        hasBodySizeOptions = true;
                    }

                    if (goodsDetails.body_size_chart != null && goodsDetails.body_size_chart.size() > 0 && !StringUtils.isEmpty(bodySizeChartUrl)) {
                        hasBodySizeImage = true;
                    }
                }

                // initial unit: inch or cm
                if (goodsSize) {
                    // goodsSize picks the starting unit. True highlights the inch button and sets
                    // useInch; false highlights cm. The caption under the table is set to match
                    // the unit.
                    goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_inch));
                    useInch = true;
                    detailsInch.setBackgroundResource(R.drawable.sty_commonbase_fff7e6_1dp);
                    detailsInch.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
                    goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_inch));

                    detailsCm.setBackgroundResource(R.drawable.sty_commonbase_15000000_1dp);
                    detailsCm.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                } else {
                    goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_cm));
                    useInch = false;
                    detailsCm.setBackgroundResource(R.drawable.sty_commonbase_fff7e6_1dp);
                    detailsCm.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
                    goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_cm));

                    detailsInch.setBackgroundResource(R.drawable.sty_commonbase_15000000_1dp);
                    detailsInch.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                }
                // countriesList is dereferenced here with no null check, so callers must pass a
                // list, even an empty one. An empty list hides the size-system selector and sends
                // no impression.
                if (countriesList.size() > 0) {
                    detailsCountriesRl.setVisibility(View.VISIBLE);
                    sendImpressionTrace(false,countriesList);
                } else {
                    detailsCountriesRl.setVisibility(View.GONE);
                }

                selectTheSizeContactUs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity != null) {
                            // The contact dialog's source is "side_drawer" when no handle is
                            // given, otherwise "goods_detail?handle=" followed by the handle. This
                            // handler does nothing when activity is null.
                            String source = StringUtils.isEmpty(handle) ? "side_drawer" : ("goods_detail?handle=" + handle);

                            STY_ContactWaySelectorDialog contactWaySelectorDialog = new STY_ContactWaySelectorDialog(activity, "", "", source);
                            contactWaySelectorDialog.show();

                        }
                    }
                });

                // select the country
                for (int i = 0; i < countriesList.size(); i++) {
                    // This first pass leaves selectedCountryIndex at the last list entry equal to
                    // the saved setting.
                    if (countriesList.get(i).equals(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar())) {
                        selectedCountryIndex = i;
                    }
                }

                // used to check whether the saved size selection is in the list
                for (int i = 0; i < countriesList.size(); i++) {
                    // This second pass stops at the first equal entry, so that index is the one
                    // kept. Finding a match also marks the selection as coming from the user,
                    // which changes how the "US" row is filled.
                    if (countriesList.get(i).equals(STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar())) {
                        userSelectedSize = true;
                        selectedCountryIndex = i;
                        break;
                    }
                }

                // if no previous selection, find "US"
                if (!userSelectedSize) {
                    // With no saved match, the label "US" becomes the default. If "US" is absent
                    // too, the index keeps its previous value, which is -1 on a fresh instance.
                    for (int i = 0; i < countriesList.size(); i++) {
                        if (countriesList.get(i).equals("US")) {
                            selectedCountryIndex = i;
                            break;
                        }
                    }
                }

                // display the final selected or default country name
                if (selectedCountryIndex != -1 && countriesList.size() > 0) {
                    // The label is only set for a valid index. Otherwise the view keeps its layout
                    // text, and that text is what the builders later receive as sizeInValue.
                    detailsCountries.setText(countriesList.get(selectedCountryIndex));
                }

                LinearLayoutManager selectSizeLayoutManager = new LinearLayoutManager(context);
                selectSizeLayoutManager.setOrientation(RecyclerView.VERTICAL);
                selectTheSizeRecyclerView.setLayoutManager(selectSizeLayoutManager);
                // The adapter gets countriesList itself, so item positions in the click handler
                // below line up with indexes into that list.
                countriesAdapter = new STY_PurchaseDetailsCountriesAdapter(R.layout.sty_merchandise_goods_details_size_slecete_item, countriesList);
                selectTheSizeRecyclerView.setAdapter(countriesAdapter);
                // set selected index to ensure blue background for the selected country
                countriesAdapter.setSelectedIndex(selectedCountryIndex);

                // Tapping the selector toggles the size-system list, but only when the active tab
                // has options. With one label or fewer the list stays hidden while showDetails
                // still flips. Example: with three labels, the first tap shows the list and the
                // second tap hides it.
                detailsCountriesRl.setOnClickListener(new STY_NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (sizeMode == 0) {
                            if (hasProductSizeOptions) {
                                if (showDetails && countriesList.size() > 1) {
                                    selectTheSizeRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    selectTheSizeRecyclerView.setVisibility(View.GONE);
                                }
                                showDetails = !showDetails;
                            }
                        } else {
                            if (hasBodySizeOptions) {
                                if (showDetails && countriesList.size() > 1) {
                                    selectTheSizeRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    selectTheSizeRecyclerView.setVisibility(View.GONE);
                                }
                                showDetails = !showDetails;
                            }
                        }

                        // This tests the sizeCharts parameter, not the field, so the
                        // "impression_size_type" event is sent on every tap while product charts
                        // were passed in, whichever tab is active.
                        if (sizeCharts != null && sizeCharts.size() > 0) {
                            sendImpressionTrace(true,countriesList);
                        }

                    }
                });
                countriesAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        // Picking a label closes the list and resets the toggle, so the next
                        // selector tap opens the list again.
                        selectTheSizeRecyclerView.setVisibility(View.GONE);
                        showDetails = true;
                        // add userSelectedSize = true; to ensure selected country remains after selection
                        userSelectedSize = true;
                        // The label view becomes the source of truth. The builders and later unit
                        // changes read the current size system back from it.
                        detailsCountries.setText(countriesList.get(position));
                        countriesAdapter.setSelectedIndex(position);
                        countriesAdapter.notifyDataSetChanged();
                        // Stores the chosen label under "GOODS_DETAILS_SIZE_CHAR" in user
                        // preferences.
                        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_SIZE_CHAR", countriesList.get(position));
                        if (sizeMode == 0) {
                            // Rebuilds whichever table matches the active mode, so that the
                            // columns reflect the new size system.
                            buildSizeList(context, goodsDetails,detailsCountries.getText().toString());
                        } else {
                            buildBodySizeList(context, goodsDetails,detailsCountries.getText().toString());
                        }

                        // Posts the chosen label and current unit so that listeners outside the
                        // dialog can follow the selection.
                        STY_EventBusUtil.post(new SizeOption(countriesList.get(position), useInch));
                        Map<String, Object> prams = new HashMap<String, Object>();
                        Map<String, String> publicParams = new HashMap<String, String>();
                        publicParams.put("bussiness", TraceBussiness.product.getValue());
                        publicParams.put("page_id", "page_product_detail");
                        publicParams.put("page_name", "page_product_detail");
                        publicParams.put("event_id", "click_size_type");
                        prams.put("size_type", countriesList.get(position));
                        // Sends a click trace with event_id "click_size_type" and the chosen label
                        // as size_type.
                        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, prams, TraceDpType.PRODUCT_PAGE,
                                TraceLogType.EVENT, TraceEventType.BEHAVIOR, publicParams);
                    }

                });
                // collect size option keys and display names
                for (int i = 0; i < goodsDetails.optionMap.size(); i++) {
                    // Only the option group whose key is exactly "Size" contributes. countryKeys
                    // and countryDisplayNames are filled before any builder runs, because the
                    // builders read both lists.
                    if ("Size".equals(goodsDetails.optionMap.get(i).option_key)) {
                        for (int j = 0; j < goodsDetails.optionMap.get(i).child.size(); j++) {
                            // The lookup key uses origin_value_name when it is non-empty,
                            // otherwise value_name. The display name always uses value_name, so
                            // the two lists grow together and stay index-aligned.
                            if (StringUtils.isEmpty(goodsDetails.optionMap.get(i).child.get(j).origin_value_name)) {
                                countryKeys.add(goodsDetails.optionMap.get(i).child.get(j).value_name);
                            } else {
                                countryKeys.add(goodsDetails.optionMap.get(i).child.get(j).origin_value_name);
                            }
                            countryDisplayNames.add(goodsDetails.optionMap.get(i).child.get(j).value_name);
                        }
                    }
                }
                // Switching to inches restyles both buttons, rebuilds the active table if the
                // adapter exists, posts a SizeOption, and stores "1" under
                // "GOODS_DETAILS_INCH_CM".
                detailsInch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useInch = true;
                        detailsInch.setBackgroundResource(R.drawable.sty_commonbase_fff7e6_1dp);
                        detailsInch.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
                        goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_inch));
                        detailsCm.setBackgroundResource(R.drawable.sty_commonbase_15000000_1dp);
                        detailsCm.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        // The guard matters because convertView attaches this handler before it
                        // creates goodsSizeAdapter.
                        if (goodsSizeAdapter != null) {
                            if (sizeMode == 0) {
                                buildSizeList(context, goodsDetails,detailsCountries.getText().toString());
                            } else {
                                buildBodySizeList(context, goodsDetails,detailsCountries.getText().toString());
                            }
                        }

                        STY_EventBusUtil.post(new SizeOption(detailsCountries.getText().toString(), useInch));
                        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_INCH_CM", "1");
                        Map<String, Object> prams = new HashMap<String, Object>();
                        Map<String, String> publicParams = new HashMap<String, String>();
                        publicParams.put("bussiness", TraceBussiness.product.getValue());
                        publicParams.put("page_id", "page_product_detail");
                        publicParams.put("page_name", "page_product_detail");
                        publicParams.put("event_id", "click_size_length");
                        // The trace's size_type is the button's displayed text, not the useInch
                        // flag.
                        prams.put("size_type", detailsInch.getText().toString());
                        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, prams, TraceDpType.PRODUCT_PAGE,
                                TraceLogType.EVENT, TraceEventType.BEHAVIOR, publicParams);
                    }
                });

                // Mirrors the inch handler with useInch false. It stores "2" under
                // "GOODS_DETAILS_INCH_CM" and traces the cm button's text.
                detailsCm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useInch = false;
                        detailsCm.setBackgroundResource(R.drawable.sty_commonbase_fff7e6_1dp);
                        detailsCm.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
                        goodsSizeMeasuringProductTv.setText(context.getResources().getString(R.string.sty_commonbase_manually_product_cm));
                        detailsInch.setBackgroundResource(R.drawable.sty_commonbase_15000000_1dp);
                        detailsInch.setTextColor(context.getResources().getColor(R.color.sty_commonbase_595959));
                        if (goodsSizeAdapter != null) {
                            if (sizeMode == 0) {
                                buildSizeList(context, goodsDetails,detailsCountries.getText().toString());
                            } else {
                                buildBodySizeList(context, goodsDetails,detailsCountries.getText().toString());
                            }
                        }

                        STY_EventBusUtil.post(new SizeOption(detailsCountries.getText().toString(), useInch));
                        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_INCH_CM", "2");
                        Map<String, Object> prams = new HashMap<String, Object>();
                        Map<String, String> publicParams = new HashMap<String, String>();
                        publicParams.put("bussiness", TraceBussiness.product.getValue());
                        publicParams.put("page_id", "page_product_detail");
                        publicParams.put("page_name", "page_product_detail");
                        publicParams.put("event_id", "click_size_length");
                        prams.put("size_type", detailsCm.getText().toString());
                        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, prams, TraceDpType.PRODUCT_PAGE,
                                TraceLogType.EVENT, TraceEventType.BEHAVIOR, publicParams);

                    }

                });
                // The close icon only dismisses the dialog. Every field on this instance keeps its
                // value.
                sizeClose.setOnClickListener((v) -> dialog.dismiss());
                LinearLayoutManager linerLayoutManager = new LinearLayoutManager(context);
                linerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoodsSize.setLayoutManager(linerLayoutManager);
                // The adapter is created after countryKeys is filled and before the first build,
                // so the notifyDataSetChanged call in buildSizeList or buildBodySizeList reaches
                // it.
                goodsSizeAdapter = new STY_GoodsSizeAdapter(context, R.layout.sty_merchandise_goods_size_scroll_view_item, sizeInForMatiList,sizeSortKeys,goodsDetails);
                rvGoodsSize.setAdapter(goodsSizeAdapter);
                // get selected sizeChar
                goodsSizeAdapter.setSelectedSize(detailsCountries.getText().toString(), sizeMode);

                // The adapter receives the same flag that chose inch (true) or cm (false) as the
                // starting unit.
                if (goodsSize) {
                    goodsSizeAdapter.setSelected(true);
                } else {
                    goodsSizeAdapter.setSelected(false);
                }

                if (hasProductSizeChart) {
                    sizeProductMeasurementsRl.setVisibility(View.VISIBLE);
                    // product or body measure
                    if (hasBodySizeChart) {
                        sizeBodyMeasurementsRl.setVisibility(View.VISIBLE);
                    } else {
                        sizeBodyMeasurementsRl.setVisibility(View.GONE);
                    }
                    // set selected sizeChar
                    buildSizeList(context, goodsDetails,detailsCountries.getText().toString());
                    // With neither product nor body options there is no table to show, so the unit
                    // switch, the table area and the divider are hidden, leaving only the chart
                    // image.
                    if (!hasProductSizeOptions && !hasBodySizeOptions) {
                        // hide size and centimeter/inch tab when neither product nor body options exist
                        inchClLl.setVisibility(View.GONE);
                        goodsSizeAllRL.setVisibility(View.GONE);
                        detailsMeasureView.setVisibility(View.GONE);
                    }
                    if (hasProductSizeOptions) {
                        goodsSizeMeasuringProductTv.setVisibility(View.VISIBLE);
                        selectTheSizeContactLl.setVisibility(View.VISIBLE);
                        detailsMeasureView.setVisibility(View.VISIBLE);
                        rvGoodsSize.setVisibility(View.VISIBLE);
                    }else{
                        goodsSizeMeasuringProductTv.setVisibility(View.GONE);
                        selectTheSizeContactLl.setVisibility(View.GONE);
                        detailsMeasureView.setVisibility(View.GONE);
                        rvGoodsSize.setVisibility(View.GONE);
                    }
                    // The sizeCharts parameter is passed here. showSizeChart copies its mobile
                    // entries into the field.
                    showSizeChart(context, sizeCharts, howToMeasure,detailsMeasureLl);
                } else {
                    // when only body chart
                    sizeProductMeasurementsRl.setVisibility(View.GONE);
                    // Only the body tab exists. It is shown already selected, and the body table
                    // and body chart are built directly because there is no product tab to start
                    // from.
                    if (hasBodySizeChart) {
                        sizeBodyMeasurementsRl.setVisibility(View.VISIBLE);

                        sizeBodyMeasurementsView.setVisibility(View.VISIBLE);
                        sizeBodyMeasurements.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        // Sets sizeMode to 1, so later unit and label changes rebuild the body
                        // table.
                        buildBodySizeList(context, goodsDetails,detailsCountries.getText().toString());
                        // display body chart
                        showBodySizeChart(context, goodsDetails, howToMeasure,detailsMeasureLl);

                        // In the body-only case the unit switch follows the options flag. In the
                        // product branch above, the switch is only ever hidden, never shown.
                        if (hasBodySizeOptions) {
                            goodsSizeMeasuringProductTv.setVisibility(View.VISIBLE);
                            selectTheSizeContactLl.setVisibility(View.VISIBLE);
                            detailsMeasureView.setVisibility(View.VISIBLE);
                            rvGoodsSize.setVisibility(View.VISIBLE);
                            inchClLl.setVisibility(View.VISIBLE);
                        }else{
                            goodsSizeMeasuringProductTv.setVisibility(View.GONE);
                            selectTheSizeContactLl.setVisibility(View.GONE);
                            detailsMeasureView.setVisibility(View.GONE);
                            rvGoodsSize.setVisibility(View.GONE);
                            inchClLl.setVisibility(View.GONE);
                        }
                    } else {
                        sizeBodyMeasurementsRl.setVisibility(View.GONE);
                    }

                }

                // set event listeners for size chart module
                sizeProductMeasurementsRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to the product tab restyles both tab underlines and titles.
                        sizeBodyMeasurementsView.setVisibility(View.GONE);
                        sizeBodyMeasurements.setTextColor(context.getResources().getColor(R.color.sty_commonbase_5D626A));
                        sizeProductMeasurementsView.setVisibility(View.VISIBLE);
                        sizeProductMeasurements.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        // The mode is also set here so that it is already 0 before the table list
                        // is cleared and the chart is reloaded.
                        sizeMode = 0;
                        // Clearing the rows first means the table shows nothing stale while the
                        // chart is swapped. buildSizeList refills the list right after.
                        sizeInForMatiList.clear();
                        selectTheSizeRecyclerView.setVisibility(View.GONE);
                        showDetails = Boolean.TRUE;
                        // The parameter chart list is reloaded into the field each time, because a
                        // body tab visit replaces the field with the body charts.
                        showSizeChart(context, sizeCharts, howToMeasure,detailsMeasureLl);
                        buildSizeList(context, goodsDetails,detailsCountries.getText().toString());
                        // if both product and body options are absent, hide the tabs
                        if (!hasProductSizeOptions && !hasBodySizeOptions) {
                            inchClLl.setVisibility(View.GONE);
                            goodsSizeAllRL.setVisibility(View.GONE);
                            detailsMeasureView.setVisibility(View.GONE);
                        }

                        // This reads the field that showSizeChart just filled. If any mobile
                        // product chart exists, the image and its heading are shown again.
                        if (STY_SizeInForMatiUtils.this.sizeCharts.size() > 0) {
                            howToMeasure.setVisibility(View.VISIBLE);
                            detailsMeasure.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        }
                        // show or hide the product option views
                        if (hasProductSizeOptions) {
                            goodsSizeMeasuringProductTv.setVisibility(View.VISIBLE);
                            selectTheSizeContactLl.setVisibility(View.VISIBLE);
                            detailsMeasureView.setVisibility(View.VISIBLE);
                            rvGoodsSize.setVisibility(View.VISIBLE);
                        }else{
                            goodsSizeMeasuringProductTv.setVisibility(View.GONE);
                            selectTheSizeContactLl.setVisibility(View.GONE);
                            detailsMeasureView.setVisibility(View.GONE);
                            rvGoodsSize.setVisibility(View.GONE);
                        }
                    }
                });

                // Switching to the body tab does not set sizeMode itself; buildBodySizeList sets
                // it to 1. It also leaves the inch/cm switch and table area as they were.
                sizeBodyMeasurementsRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sizeBodyMeasurementsView.setVisibility(View.VISIBLE);
                        sizeBodyMeasurements.setTextColor(context.getResources().getColor(R.color.sty_commonbase_000000));
                        sizeProductMeasurementsView.setVisibility(View.GONE);
                        sizeProductMeasurements.setTextColor(context.getResources().getColor(R.color.sty_commonbase_5D626A));
                        // The table is rebuilt before the chart, and both use the current label,
                        // so the selected size system carries over between tabs.
                        buildBodySizeList(context, goodsDetails,detailsCountries.getText().toString());
                        showBodySizeChart(context, goodsDetails, howToMeasure,detailsMeasureLl);
                        // after switching to body, hide selectTheSizeRecyclerView
                        selectTheSizeRecyclerView.setVisibility(View.GONE);
                        showDetails = Boolean.TRUE;
                        // show or hide the body option views
                        if (hasBodySizeOptions) {
                            goodsSizeMeasuringProductTv.setVisibility(View.VISIBLE);
                            selectTheSizeContactLl.setVisibility(View.VISIBLE);
                            detailsMeasureView.setVisibility(View.VISIBLE);
                            rvGoodsSize.setVisibility(View.VISIBLE);
                        }else{
                            goodsSizeMeasuringProductTv.setVisibility(View.GONE);
                            selectTheSizeContactLl.setVisibility(View.GONE);
                            detailsMeasureView.setVisibility(View.GONE);
                            rvGoodsSize.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).setHeight(computeDialogHeight(sizeCharts, goodsDetails)).show(fragmentManager);

    }

    /**
     *   dialog height calculation logic
     */
    public final int computeDialogHeight(List<STY_GoodsDetails.SizeChartDTO> sizeCharts, STY_GoodsDetails goodsDetails) {
        // has product size chart
        if (sizeCharts != null && sizeCharts.size() > 0) {
            // Both branches return the same value, so the height only depends on whether any chart
            // list is non-empty. Example: a 2400 px screen at density 3 gives 800 - 40 = 760 dp.
            return SizeUtils.px2dp(ScreenUtils.getScreenHeight()) - SizeUtils.px2dp(120f);
        } else if (goodsDetails.body_size_chart != null && goodsDetails.body_size_chart.size() > 0) {
            // has body size chart
            return SizeUtils.px2dp(ScreenUtils.getScreenHeight()) - SizeUtils.px2dp(120f);
        }
        // Neither chart list has entries, so 0 is passed to setHeight.
        return 0;
    }

    /**
     * Sends one impression trace on the "size_guide" module. clickCountries selects between the
     * size-system list impression and the dialog impression.
     */
    public final void sendImpressionTrace(boolean clickCountries, List<String> countriesList) {
        // params stays empty for the dialog impression. Only the list impression adds data to it.
        Map<String, Object> params = new HashMap<>();
        Map<String, String> pubParams = new HashMap<>();

        pubParams.put("bussiness", TraceBussiness.product.getValue()); //业务线: product
        pubParams.put("page_id", "page_product_detail");//当前页面id: page_product_detail
        pubParams.put("page_name", "page_product_detail");//页面名称: page_product_detail
        pubParams.put("page_module", "size_guide");

        // The list impression also attaches the full label list as size_list.
        if (clickCountries) {
            // arrow click to view countries list impression
            pubParams.put("event_id", "impression_size_type");
            params.put("size_list", countriesList);

        } else {
            // size guide dialog impression
            pubParams.put("event_id", "impression_size_length");
        }
        // Both kinds use IMPRESSION with PRODUCT_PAGE_SIZE and differ only in event_id and params.
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.PRODUCT_PAGE_SIZE, params, TraceDpType.PRODUCT_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, pubParams);

    }

    /**
     *    build list of product sizes for selected country
     */
    public void buildSizeList(Context context, STY_GoodsDetails goodsDetails, String sizeInValue) {
        // The mode is set before the lists are rebuilt, so that handlers reading sizeMode during a
        // rebuild see the product table.
        sizeMode = 0;
        // sizeSortKeys and sizeInForMatiList are the same lists the adapter holds, so they are
        // cleared and refilled in place and never replaced.
        sizeSortKeys.clear();
        sizeInForMatiList.clear();
        sizeSortKeys.add("Size");
        // "Size" always comes first, so the row of display names leads the table. size_sort_key
        // may be null when only the product chart image exists.
        if (goodsDetails.size_sort_key != null) {
            sizeSortKeys.addAll(goodsDetails.size_sort_key);
        }

        // whether the current row received a value and should be shown
        boolean addRow = false;
        // Builds one row per sort key. Example: size_sort_key ["Tag Size","US","Bust"],
        // countryKeys ["S","M"], useInch true, and JSON
        // {"S":{"size":{"US":"4"},"Bust":{"inch":33,"cm":84}},"M":{"size":{"US":"6"},"Bust":{"inch":35,"cm":89}}}.
        // Keys become ["Size","Tag Size","US","Bust"]; "Tag Size" is skipped, and three rows
        // result. The Size row holds the display names, the US row holds ["4","6"] and the Bust
        // row holds ["33","35"].
        for (int j = 0; j < sizeSortKeys.size(); j++) {
            // Keys equal to "Tag Size" never get a row.
            if("Tag Size".equals(sizeSortKeys.get(j))){
                continue;
            }
            // Each row object starts empty. It is kept only if addRow was set while filling it.
            STY_SizeInForMati sizeInForMati = new STY_SizeInForMati();
            // size column content
            if("Size".equals(sizeSortKeys.get(j))){
                sizeInForMati.sizeInValue = context.getResources().getString(R.string.sty_commonbase_other_Size);
                sizeInForMati.sizeInKey = context.getResources().getString(R.string.sty_commonbase_other_Size);
                // The header row uses the localized "Size" string as both key and label, and its
                // cells are the display names in countryKeys order. It is always added.
                sizeInForMati.bodyMeasurementsList.addAll(countryDisplayNames);
                addRow = true;
            } else {
                // Cells are produced in countryKeys order, so each column lines up with the
                // header's display names. A key with no matching entry in the JSON adds no cell at
                // all.
                for (int i = 0; i < countryKeys.size(); i++) {
                    // custom_field_country_size_es must be a JSON object that maps each size key
                    // to an object of measurements. Null or any other JSON type produces no cells
                    // for this row.
                    JsonElement countrySize = goodsDetails.custom_field_country_size_es;
                    if (countrySize != null && countrySize.isJsonObject()) {
                        // Scans every top-level entry and uses the one whose name equals the
                        // current size key. A JSON object cannot hold two members with the same
                        // name, so at most one entry matches.
                        for (Map.Entry<String, JsonElement> entry : ((JsonObject) countrySize).entrySet()) {
                            // when keys match in both the lists
                            if (countryKeys.get(i).equals(entry.getKey())) {
                                // filled records whether this size key produced a cell. If not, an
                                // empty string is added below so the row keeps one cell for this
                                // key.
                                boolean filled = false;
                                // A size entry that is not an object yields an empty cell.
                                if (entry.getValue().isJsonObject()) {
                                    // Walks the measurements of one size and stops at the first
                                    // one that produces a cell. Measurements that do not belong to
                                    // the current row are skipped with continue.
                                    for (Map.Entry<String, JsonElement> key : ((JsonObject) entry.getValue()).entrySet()) {
                                        if ("Tag Size".equals(key.getKey()) && sizeSortKeys.get(j).equals(key.getKey())) {
                                            sizeInForMati.sizeInKey = key.getKey();
                                            sizeInForMati.sizeInValue = key.getKey();
                                            sizeInForMati.bodyMeasurementsList.add(key.getValue().toString());
                                        } else if ("size".equals(key.getKey()) && "US".equals(sizeSortKeys.get(j))) {
                                            if (!entry.getValue().isJsonObject()) {
                                                break;
                                            }
                                            // The "US" row is special. Its cells come from the
                                            // measurement named "size", which maps each size
                                            // system to that size's value, such as
                                            // {"US":"4","EU":"34"}.
                                            sizeInForMati.sizeInKey = key.getKey();

                                            // The row label is the saved setting when the user has
                                            // chosen a size system. Otherwise it is the
                                            // sizeInValue argument, with "US" used when that
                                            // argument is empty.
                                            if (userSelectedSize && "US".equals(sizeSortKeys.get(j))) {
                                                sizeInForMati.sizeInValue = STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar();
                                            } else if (StringUtils.isEmpty(sizeInValue)) {
                                                sizeInForMati.sizeInValue = "US";
                                            } else {
                                                sizeInForMati.sizeInValue = sizeInValue;
                                            }

                                            // If "size" is not an object, the cell is empty but
                                            // still counts as filled. addRow is not set on this
                                            // path.
                                            if (!key.getValue().isJsonObject()) {
                                                sizeInForMati.bodyMeasurementsList.add("");
                                                filled = true;
                                                break;
                                            }

                                            // The cell is the value stored under the chosen size
                                            // system, or "" when that system is missing or null.
                                            // Example: {"US":"4"} looked up with "EU" gives "".
                                            JsonObject value = (JsonObject) key.getValue();
                                            String key8;
                                            // The saved setting is used when userSelectedSize is
                                            // true, and "US" otherwise. In that second case the
                                            // sizeInValue argument only sets the label, not the
                                            // lookup.
                                            if (userSelectedSize && "US".equals(sizeSortKeys.get(j))) {
                                                key8 = sizeValueOrEmpty(value, STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar());
                                            } else {
                                                key8 = sizeValueOrEmpty(value, "US");
                                            }
                                            sizeInForMati.bodyMeasurementsList.add(key8);
                                        } else {
                                            // Any other row takes the measurement whose name
                                            // equals the row key. Non-matching names are skipped
                                            // so the scan can continue.
                                            if (!sizeSortKeys.get(j).equals(key.getKey())) {
                                                continue;
                                            }
                                            sizeInForMati.sizeInKey = key.getKey();
                                            sizeInForMati.sizeInValue = key.getKey();
                                            // A matching measurement that is not an object ends
                                            // the scan without a cell, so the empty-cell fallback
                                            // below fills the slot.
                                            if (!key.getValue().isJsonObject()) {
                                                break;
                                            }
                                            JsonObject value = (JsonObject) key.getValue();
                                            // The unit entry's toString gives its JSON text. A
                                            // number 33 becomes "33", while a string value keeps
                                            // its surrounding quote marks.
                                            if (useInch) {
                                                String key2 = value.get("inch").toString();
                                                sizeInForMati.bodyMeasurementsList.add(key2);
                                            } else {
                                                String key3 = value.get("cm").toString();
                                                sizeInForMati.bodyMeasurementsList.add(key3);
                                            }
                                        }
                                        // Reached by every path that produced a cell. It marks the
                                        // row as worth keeping and ends the scan for this size.
                                        filled = true;
                                        addRow = true;
                                        break;
                                    }
                                }
                                // Keeps one cell for this size key even when the entry had no
                                // usable measurement. Otherwise the following columns would shift
                                // left against the header.
                                if (!filled) {
                                    sizeInForMati.bodyMeasurementsList.add("");
                                }
                            }
                        }
                    }
                }
            }
            // A row is added only if at least one size produced a real cell. The flag is then
            // reset for the next key.
            if (addRow) {
                sizeInForMatiList.add(sizeInForMati);
                addRow = false;
            }
        }
        // setSelectedSize runs after the data refresh and receives the label the table was built
        // for, together with the mode just set.
        if (goodsSizeAdapter != null) {
            goodsSizeAdapter.notifyDataSetChanged();
            goodsSizeAdapter.setSelectedSize(sizeInValue, sizeMode);
        }

    }

    /**
     *    build list of body sizes for selected country
     */
    public void buildBodySizeList(Context context, STY_GoodsDetails goodsDetails, String sizeInValue) {
        // Same algorithm as buildSizeList, but with mode 1, body_size_sort_key for the rows and
        // body_field_country_size for the values. The header and columns still come from the
        // product's "Size" options.
        sizeMode = 1;
        sizeSortKeys.clear();
        sizeInForMatiList.clear();
        sizeSortKeys.add("Size");
        // body_size_sort_key may be null when only the body chart image exists.
        if (goodsDetails.body_size_sort_key != null) {
            // "Size" is added first here too. The body row keys then follow in their given order.
            sizeSortKeys.addAll(goodsDetails.body_size_sort_key);
        }

        // whether the current row received a value and should be shown
        boolean addRow = false;
        for (int j = 0; j < sizeSortKeys.size(); j++) {
            if("Tag Size".equals(sizeSortKeys.get(j))){
                continue;
            }
            STY_SizeInForMati sizeInForMati = new STY_SizeInForMati();
            // size column content
            if("Size".equals(sizeSortKeys.get(j))){
                sizeInForMati.sizeInValue = context.getResources().getString(R.string.sty_commonbase_other_Size);
                sizeInForMati.sizeInKey = context.getResources().getString(R.string.sty_commonbase_other_Size);
                sizeInForMati.bodyMeasurementsList.addAll(countryDisplayNames);
                addRow = true;
            } else {
                for (int i = 0; i < countryKeys.size(); i++) {
                    // The body table's values come from this JSON object. As in the product table,
                    // null or non-object input leaves every non-header row empty.
                    JsonElement countrySize = goodsDetails.body_field_country_size;
                    if (countrySize != null && countrySize.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : ((JsonObject) countrySize).entrySet()) {
                            // when keys match in both the lists
                            if (countryKeys.get(i).equals(entry.getKey())) {
                                boolean filled = false;
                                if (entry.getValue().isJsonObject()) {
                                    // Measurement matching, the "US" size-system lookup and the
                                    // inch/cm choice work exactly as in buildSizeList.
                                    for (Map.Entry<String, JsonElement> key : ((JsonObject) entry.getValue()).entrySet()) {
                                        if ("Tag Size".equals(key.getKey()) && sizeSortKeys.get(j).equals(key.getKey())) {
                                            sizeInForMati.sizeInKey = key.getKey();
                                            sizeInForMati.sizeInValue = key.getKey();
                                            sizeInForMati.bodyMeasurementsList.add(key.getValue().toString());
                                        } else if ("size".equals(key.getKey()) && "US".equals(sizeSortKeys.get(j))) {
                                            if (!entry.getValue().isJsonObject()) {
                                                break;
                                            }
                                            sizeInForMati.sizeInKey = key.getKey();

                                            if (userSelectedSize && "US".equals(sizeSortKeys.get(j))) {
                                                sizeInForMati.sizeInValue = STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar();
                                            } else if (StringUtils.isEmpty(sizeInValue)) {
                                                sizeInForMati.sizeInValue = "US";
                                            } else {
                                                sizeInForMati.sizeInValue = sizeInValue;
                                            }
                                            if (!key.getValue().isJsonObject()) {
                                                sizeInForMati.bodyMeasurementsList.add("");
                                                filled = true;
                                                break;
                                            }
                                            JsonObject value = (JsonObject) key.getValue();
                                            String key8;
                                            if (userSelectedSize && "US".equals(sizeSortKeys.get(j))) {
                                                key8 = sizeValueOrEmpty(value, STY_CommonSettingsData.INSTANCE.getGoodsDetailsSizeChar());
                                            } else {
                                                key8 = sizeValueOrEmpty(value, "US");
                                            }
                                            sizeInForMati.bodyMeasurementsList.add(key8);
                                        } else {
                                            if (!sizeSortKeys.get(j).equals(key.getKey())) {
                                                continue;
                                            }
                                            sizeInForMati.sizeInKey = key.getKey();
                                            sizeInForMati.sizeInValue = key.getKey();
                                            if (!key.getValue().isJsonObject()) {
                                                break;
                                            }
                                            JsonObject value = (JsonObject) key.getValue();
                                            if (useInch) {
                                                String key2 = value.get("inch").toString();
                                                sizeInForMati.bodyMeasurementsList.add(key2);
                                            } else {
                                                String key3 = value.get("cm").toString();
                                                sizeInForMati.bodyMeasurementsList.add(key3);
                                            }
                                        }
                                        filled = true;
                                        addRow = true;
                                        break;
                                    }
                                }
                                if (!filled) {
                                    sizeInForMati.bodyMeasurementsList.add("");
                                }
                            }
                        }
                    }
                }
            }
            // Rows with no real cell are dropped here, the same way as in the product table.
            if (addRow) {
                sizeInForMatiList.add(sizeInForMati);
                addRow = false;
            }
        }
        // Refreshes the shared adapter so that it now renders the body rows and the body mode.
        if (goodsSizeAdapter != null) {
            goodsSizeAdapter.notifyDataSetChanged();
            goodsSizeAdapter.setSelectedSize(sizeInValue, sizeMode);
        }
    }

    /**
     * Reads one size-system value as plain text. A missing member or a JSON null gives "", and a
     * number is returned as its text, such as "4". The member is expected to be a primitive.
     */
    private static String sizeValueOrEmpty(JsonObject value, String name) {
        JsonElement element = value.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * display body size chart image in dialog
     */
    public void showBodySizeChart(Context context,STY_GoodsDetails goodsDetails, ImageView howToMeasure, LinearLayout detailsMeasureLl) {
        // Both lists are cleared first, so the field afterwards holds only this product's body
        // charts and the image click shows a body chart.
        mobileSizeCharts.clear();
        sizeCharts.clear();
        // A null body_size_chart hides the chart section. An empty list leaves the section's
        // visibility as it was.
        if(goodsDetails.body_size_chart != null){
            for (STY_GoodsDetails.SizeChartDTO chart : goodsDetails.body_size_chart) {
                // Only charts whose device equals "m" are kept. Charts for other devices are
                // ignored for both the image and the click.
                if ("m".equals(chart.device)) {
                    mobileSizeCharts.add(chart);
                }
            }
            // keep only the mobile device charts
            sizeCharts.addAll(mobileSizeCharts);
            // The handler reads the field when tapped, not when it is attached. Whichever chart
            // method ran last decides which chart opens.
            howToMeasure.setOnClickListener(new STY_NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only the first mobile chart's image_src is passed, because of the break.
                    // With no mobile charts the photo screen receives an empty list.
                    ArrayList<String> img = new ArrayList<>();
                    for (STY_GoodsDetails.SizeChartDTO item : sizeCharts) {
                        img.add(item.image_src);
                        break;
                    }
                    Intent intent = new Intent(context, STY_PhotoActivity.class);
                    intent.putExtra("list_img", img);
                    context.startActivity(intent);
                }
            });
            // Each mobile chart with a non-empty image_src loads into the same view, prefixed by
            // the global URL header. The section's visibility ends up set by the last mobile
            // chart, so a trailing chart with an empty image_src hides it.
            for (STY_GoodsDetails.SizeChartDTO chart : sizeCharts) {
                if (!StringUtils.isEmpty(chart.image_src)) {
                    detailsMeasureLl.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(STY_GlobalVariable.INSTANCE.getUrlHeard() + chart.image_src, howToMeasure, "");

                } else {
                    detailsMeasureLl.setVisibility(View.GONE);
                }
            }
        }else {
            // No body chart list at all, so the chart heading and image are hidden.
            detailsMeasureLl.setVisibility(View.GONE);
        }
    }

    /**
     * display product size chart image in dialog
     */
    public void showSizeChart(Context context,List<STY_GoodsDetails.SizeChartDTO> mSizeCharts,ImageView howToMeasure, LinearLayout detailsMeasureLl) {
        // Clears the same shared fields as showBodySizeChart, so that switching tabs replaces one
        // tab's charts with the other's.
        mobileSizeCharts.clear();
        sizeCharts.clear();
        // A null list hides the section, while an empty list leaves the visibility untouched, as
        // in the body version.
        if(mSizeCharts != null){

            for (STY_GoodsDetails.SizeChartDTO chart : mSizeCharts) {
                if ("m".equals(chart.device)) {
                    mobileSizeCharts.add(chart);
                }
            }
            // keep only the mobile device charts
            sizeCharts.addAll(mobileSizeCharts);
            // Opens the photo screen with the first mobile product chart, read from the field when
            // the image is tapped.
            howToMeasure.setOnClickListener(new STY_NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ArrayList<String> img = new ArrayList<>();
                    for (STY_GoodsDetails.SizeChartDTO item : sizeCharts) {
                        img.add(item.image_src);
                        break;
                    }
                    Intent intent = new Intent(context, STY_PhotoActivity.class);
                    intent.putExtra("list_img", img);
                    context.startActivity(intent);
                }
            });
            // As in the body version, every non-empty mobile image loads into howToMeasure, and
            // the last mobile chart decides whether the section stays visible.
            for (STY_GoodsDetails.SizeChartDTO chart : sizeCharts) {
                if (!StringUtils.isEmpty(chart.image_src)) {
                    detailsMeasureLl.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(STY_GlobalVariable.INSTANCE.getUrlHeard() + chart.image_src, howToMeasure, "");

                } else {
                    detailsMeasureLl.setVisibility(View.GONE);
                }
            }
        }else {
            // No product chart list was passed, so the chart section is hidden.
            detailsMeasureLl.setVisibility(View.GONE);
        }
    }
}
