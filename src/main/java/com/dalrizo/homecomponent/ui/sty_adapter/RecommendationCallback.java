/*
 * Fills the home recommendation row from a server response. successFul parses it into an
 * STY_GoodList, keeps in-stock products repriced from their default sku and binds them to a
 * horizontal STY_HomeRecommendationAdapter whose attach events go to a
 * RecommendationExposeHandler. When more products arrive than limit, the last one is dropped and a
 * footer is added.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.homecomponent.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class RecommendationCallback extends STY_StringSuccessCallback {
    // 将默认规格的价格设置到商品上，并加入列表
    public static void addWithDefaultSkuPrice(List<STY_GoodListDataDTO> list, STY_GoodListDataDTO dto) {
        // Uses the sku matching dto.defaultSku.id; without one, the prices stay as parsed. Only
        // the value fields are repriced, not price_value or price.
        Optional<STY_GoodListSkusDTO> defaultSku = dto.skus.stream().filter(sku -> isDefaultSku(dto, sku)).findFirst();
        if (defaultSku.isPresent()) {
            dto.price.value = defaultSku.get().special_price_value;
            dto.compare_at_price.value = defaultSku.get().origin_price_value;
        }
        list.add(dto);
    }

    /**
     * Marked for API level N and above because it uses streams over the product list.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void successFul(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        STY_GoodList goodList = STY_JsonUtils.StringToObject(response, STY_GoodList.class);
        List<STY_GoodListDataDTO> goodListData = new ArrayList<>();
        if (goodList != null) {
            // Products with zero or negative inventory are left out; the rest go into goodListData
            // in response order.
            if (goodList.products != null && goodList.products.data.size() > 0) {
                // 产品设置了是默认规格的那个价格
                goodList.products.data.stream().filter(dto -> hasStock(dto)).forEach(dto -> addWithDefaultSkuPrice(goodListData, dto));
            }
        }
        int size = goodListData.size();
        // 去掉最后一条数据
        if (size > 0) {
            // Only one item is dropped: with limit 4, five products show four.
            if (size > limit) {
                goodListData.remove(size - 1);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Makes the layout manager give its child views back for recycling when the RecyclerView
        // is detached from the window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        STY_HomeRecommendationAdapter homeRecommendationAdapter = new STY_HomeRecommendationAdapter(adapter.activity, R.layout.sty_homecomponent_recommendation_item, goodListData, adapter.context);
        recyclerView.setAdapter(homeRecommendationAdapter);
        homeRecommendationAdapter.setAttachListener(new RecommendationExposeHandler(RecommendationCallback.this, goodListData));
        if (size > 0) {
            // size is the count before removal, so the footer is added exactly when an item was
            // dropped.
            if (size > limit) {
                adapter.addRecommendFooter(homeRecommendationAdapter, type);
            }
        }
    }

    public static boolean hasStock(STY_GoodListDataDTO dto) {
        return dto.inventory > 0;
    }

    public static boolean isDefaultSku(STY_GoodListDataDTO dto, STY_GoodListSkusDTO sku) {
        return sku.id.equals(dto.defaultSku.id);
    }

    public final STY_HomeMultiTypeAdapter adapter;

    /**
     * Number of products above which the last one is dropped and a footer added.
     */
    public final int limit;

    public final RecyclerView recyclerView;

    /**
     * Passed unchanged by RecommendationExposeHandler to sendRecommendImpression.
     */
    public final int index;

    public final STY_HomeMultiType type;

    public RecommendationCallback(STY_HomeMultiTypeAdapter adapter, int limit, RecyclerView recyclerView, int index, STY_HomeMultiType type) {
        this.adapter = adapter;
        this.limit = limit;
        this.recyclerView = recyclerView;
        this.index = index;
        this.type = type;
    }
}
