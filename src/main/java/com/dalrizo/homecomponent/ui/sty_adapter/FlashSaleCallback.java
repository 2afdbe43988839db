/*
 * Fills the flash sale row of the home list from a server response. successFul parses the response
 * into an STY_GoodList, keeps products with stock, reprices them from their default sku and binds
 * them to a horizontal STY_HomeFlashSaleAdapter whose attach events go to a
 * FlashSaleExposeHandler. It then compares the server's start, end and current times to show a
 * countdown to start or to end, or an ended message. The countdown goes into one of two sets of
 * seven TextViews, chosen by whether the title has an image, and is driven by a
 * FlashSaleCountDownTimer stored on the shared adapter.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler;
import com.dalrizo.homecomponent.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import events.CountDownTimerEvent;

public class FlashSaleCallback extends STY_StringSuccessCallback {
    // 将默认规格的价格设置到商品上
    public static void applyDefaultSkuPrice(STY_GoodListDataDTO dto) {
        // Uses the sku whose id equals dto.defaultSku.id; without one, the prices stay as
        // parsed.
        Optional<STY_GoodListSkusDTO> defaultSku = dto.skus.stream().filter(sku -> isDefaultSku(dto, sku)).findFirst();
        if (!defaultSku.isPresent()) {
            return;
        }
        // The sku's special_price_value and origin_price_value become the selling and compare-at
        // values; the next two lines copy the matching special_price and origin_price fields.
        dto.price.value = defaultSku.get().special_price_value;
        dto.compare_at_price.value = defaultSku.get().origin_price_value;
        dto.price.price_value = defaultSku.get().special_price;
        dto.compare_at_price.price = defaultSku.get().origin_price;
    }

    @Override
    public void successFul(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        List<STY_GoodListDataDTO> list = new ArrayList<>();
        STY_GoodList goodList = STY_JsonUtils.StringToObject(response, STY_GoodList.class);
        // The layout manager is set before the parse result is checked, so an unparseable response
        // still leaves the RecyclerView horizontal, bound below to an empty list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (goodList != null) {
            if (goodList.products != null && goodList.products.data != null) {
                for (int i = 0; i < goodList.products.data.size(); i++) {
                    // Only products with inventory above zero enter the list, in response order.
                    if (goodList.products.data.get(i).inventory > 0) {
                        if (goodList.products != null && goodList.products.data.size() > 0) {
                            // 产品设置了是默认规格的那个价格
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // This pass runs over the whole product list rather than item i,
                                // setting each in-stock product's prices from its default sku;
                                // below API level N the parsed prices are kept.
                                goodList.products.data.stream().filter(dto -> hasStock(dto)).forEach(dto -> applyDefaultSkuPrice(dto));
                            }
                            list.add(goodList.products.data.get(i));
                        }
                    }
                }
            }
        }
        int size = list.size();
        // 去掉最后一条数据
        if (size > 0) {
            // size is taken before removal, so only one item is dropped: with show_number 6, seven
            // products show six and nine show eight.
            if (size > STY_NumberUtils.piceInt(type.flash_sale.base_set.show_number)) {
                list.remove(size - 1);
            }
        }
        adapter.flashSaleAdapter = new STY_HomeFlashSaleAdapter(adapter.activity, R.layout.sty_homecomponent_flash_sale_item, list, adapter.context);
        recyclerView.setAdapter(adapter.flashSaleAdapter);
        // The expose handler gets the same list the adapter shows, so its positions line up with
        // the displayed items.
        adapter.flashSaleAdapter.setAttachListener(new FlashSaleExposeHandler(FlashSaleCallback.this, list));
        if (size > 0) {
            // The view-more footer is added only when at least one in-stock product was found and
            // view_more is exactly "1".
            if (type.flash_sale.base_set.view_more.equals("1")) {
                adapter.addFlashSaleFooter(type);
            }
        }
        // No countdown or status text is set when flash_sale_tab is empty or the response could
        // not be parsed.
        if (goodList != null && type.flash_sale.flash_sale_tab.size() > 0) {
            // Duration
            if (!TextUtils.isEmpty(goodList.date_start) || !TextUtils.isEmpty(goodList.date_end) || !TextUtils.isEmpty(goodList.current_time)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String startTime = goodList.date_start;
                String endTime = goodList.date_end;
                String systemTime = goodList.current_time;
                // A missing or malformed time string throws from parse, and the catch skips the
                // whole countdown setup.
                try {
                    long d1 = format.parse(endTime).getTime(); // 结束时间
                    long d2 = format.parse(startTime).getTime(); // 开始时间
                    long d3 = format.parse(systemTime).getTime(); // 系统时间
                    // All differences are in seconds and are measured against the server's
                    // current_time, not the device clock: DDay_1 is seconds since start, DDay_2
                    // seconds until start, DDay_3 seconds until end.
                    long diff_0 = (d1 - d2) / 1000;
                    long DDay_0 = diff_0 + System.currentTimeMillis() - System.currentTimeMillis();
                    long diff_1 = (d3 - d2) / 1000;
                    long DDay_1 = diff_1 + System.currentTimeMillis() - System.currentTimeMillis();
                    long diff_2 = (d2 - d3) / 1000;
                    long DDay_2 = diff_2 + System.currentTimeMillis() - System.currentTimeMillis();
                    long diff_3 = (d1 - d3) / 1000;
                    long DDay_3 = diff_3 + System.currentTimeMillis() - System.currentTimeMillis();
                    long remaining = 0;
                    // Started when now is past start. Within that, a running countdown of DDay_3
                    // seconds (to end) is shown whenever end is after now.
                    if (DDay_1 > 0) {
                        // With start 10:00:00, end 12:00:00 and current 11:30:00, DDay_1 is 5400
                        // and DDay_3 is 1800, so a 1800-second countdown to the end is shown.
                        if (DDay_3 > 0) {
                            remaining = DDay_3;
                            // A non-empty title image selects timeView1–7 and titleInfoView;
                            // otherwise timeView8–14 and infoView are used, and only that
                            // text-title path posts a CountDownTimerEvent carrying the handler.
                            if (!TextUtils.isEmpty(type.flash_sale.title_set.image_path)) {
                                adapter.timeHandler = new STY_TimeHandler(adapter.context, DDay_3, timeView1, timeView2, timeView3, timeView4, timeView5, timeView6, timeView7);
                                titleInfoView.setText(type.flash_sale.info_inventory_set.to_end_info);
                            } else {
                                adapter.timeHandler = new STY_TimeHandler(adapter.context, DDay_3, timeView8, timeView9, timeView10, timeView11, timeView12, timeView13, timeView14);
                                STY_EventBusUtil.post(new CountDownTimerEvent(adapter.timeHandler));
                                infoView.setText(type.flash_sale.info_inventory_set.to_end_info);
                            }
                        } else {
                            // Once the end has passed, the countdown container of the active title
                            // style is hidden and the ended message is shown instead.
                            if (!TextUtils.isEmpty(type.flash_sale.title_set.image_path)) {
                                imageContainer.setVisibility(View.GONE);
                                titleInfoView.setText(type.flash_sale.info_inventory_set.ended_info);
                            } else {
                                textContainer.setVisibility(View.GONE);
                                infoView.setText(type.flash_sale.info_inventory_set.ended_info);
                            }
                        }
                    } else {
                        // 未开始
                        if (DDay_2 > 0) {
                            remaining = DDay_2;
                            if (!TextUtils.isEmpty(type.flash_sale.title_set.image_path)) {
                                adapter.timeHandler = new STY_TimeHandler(adapter.context, DDay_2, timeView1, timeView2, timeView3, timeView4, timeView5, timeView6, timeView7);
                                titleInfoView.setText(type.flash_sale.info_inventory_set.start_info);
                            } else {
                                adapter.timeHandler = new STY_TimeHandler(adapter.context, DDay_2, timeView8, timeView9, timeView10, timeView11, timeView12, timeView13, timeView14);
                                infoView.setText(type.flash_sale.info_inventory_set.start_info);
                            }
                        }
                    }
                    // remaining stays 0 in the ended and exact-start cases, so a timeHandler left
                    // on the adapter from an earlier response starts no timer then. Seconds become
                    // milliseconds with one tick per second, and each timer is kept in
                    // countDownTimers under its handler's hashCode.
                    if (adapter.timeHandler != null && remaining > 0) {
                        // 创建CountDownTimer对象，并传入倒计时时间和倒计时间隔
                        adapter.countDownTimer =  new FlashSaleCountDownTimer(FlashSaleCallback.this, remaining * 1000, 1000, adapter.timeHandler);
                        adapter.countDownTimer.start();
                        adapter.countDownTimers.put(adapter.timeHandler.hashCode(), adapter.countDownTimer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Zero or negative inventory counts as out of stock.
     */
    public static boolean hasStock(STY_GoodListDataDTO dto) {
        return dto.inventory > 0;
    }

    public static boolean isDefaultSku(STY_GoodListDataDTO dto, STY_GoodListSkusDTO sku) {
        // Matches on the sku id with equals; when several skus share the default id, findFirst in
        // the callers picks the earliest.
        return sku.id.equals(dto.defaultSku.id);
    }

    /**
     * Home-list entry config supplying the flash_sale settings read here: show_number, view_more,
     * the title image path, the tab list and the start, end and ended texts.
     */
    public final STY_HomeMultiType type;

    /**
     * timeView1–7 and titleInfoView belong to the image-title layout, timeView8–14 and infoView to
     * the text-title layout; each set of seven goes to one STY_TimeHandler.
     */
    public final TextView timeView1;

    public final TextView timeView2;

    public final TextView timeView3;

    public final TextView timeView4;

    public final TextView timeView5;

    public final TextView timeView6;

    public final TextView timeView7;

    public final TextView titleInfoView;

    public final TextView timeView8;

    public final TextView timeView9;

    public final TextView timeView10;

    public final TextView timeView11;

    public final TextView timeView12;

    public final TextView timeView13;

    public final TextView timeView14;

    public final TextView infoView;

    /**
     * imageContainer and textContainer are hidden once the sale has ended, matching the image or
     * text title style.
     */
    public final ViewGroup imageContainer;

    public final ViewGroup textContainer;

    public final STY_HomeMultiTypeAdapter adapter;

    public final RecyclerView recyclerView;

    /**
     * Passed unchanged by FlashSaleExposeHandler to sendFlashSaleImpression.
     */
    public final int index;

    public FlashSaleCallback(STY_HomeMultiTypeAdapter adapter, RecyclerView recyclerView, STY_HomeMultiType type, int index,
                             TextView timeView1,
                             TextView timeView2,
                             TextView timeView3,
                             TextView timeView4,
                             TextView timeView5,
                             TextView timeView6,
                             TextView timeView7,
                             TextView titleInfoView,
                             TextView timeView8,
                             TextView timeView9,
                             TextView timeView10,
                             TextView timeView11,
                             TextView timeView12,
                             TextView timeView13,
                             TextView timeView14,
                             TextView infoView,
                             ViewGroup imageContainer,
                             ViewGroup textContainer) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.type = type;
        this.index = index;
        this.timeView1 = timeView1;
        this.timeView2 = timeView2;
        this.timeView3 = timeView3;
        this.timeView4 = timeView4;
        this.timeView5 = timeView5;
        this.timeView6 = timeView6;
        this.timeView7 = timeView7;
        this.titleInfoView = titleInfoView;
        this.timeView8 = timeView8;
        this.timeView9 = timeView9;
        this.timeView10 = timeView10;
        this.timeView11 = timeView11;
        this.timeView12 = timeView12;
        this.timeView13 = timeView13;
        this.timeView14 = timeView14;
        this.infoView = infoView;
        this.imageContainer = imageContainer;
        this.textContainer = textContainer;
    }
}
