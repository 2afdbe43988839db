package com.dalrizo.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.settings.cache.ResponseSettingsCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.cartcomponent.STY_CartNeedGroupFragment;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.merchandise.sty_ui.sty_activity.NANYuanActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_AddSaleListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_ZeroBuyListActivity;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData;
import com.dalrizo.merchandise.sty_utils.ActivityListCallback;
import com.dalrizo.merchandise.sty_utils.GoodListDialogAltCallback;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The shop's promotion pages and the product list's quick shop, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends AgainstShopServer {

    static void loadSettings() throws InterruptedException {
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    /** Lays a list out on a phone-sized screen, so that its rows are bound as a user would see them. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static Intent page(Class<?> screen, String id) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("id", id);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodListKey", extras);
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) if (row instanceof STY_GoodListDataDTO) names.add(((STY_GoodListDataDTO) row).name);
        return names;
    }

    /** The product list of the dresses category. */
    static Intent dresses() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("handle", "dresses");
        return new Intent(RuntimeEnvironment.getApplication(), STY_GoodsListActivity.class).putExtra("goodListKey", extras);
    }

    /** Taps the cart button of the list's first product row, which opens the quick shop sheet; returns that row's product. */
    static STY_GoodListDataDTO openQuickShop(STY_GoodsListActivity list) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.goodsListRecyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        layOut(rows);
        int row = 0;
        while (!(((STY_GoodListAdapter) rows.getAdapter()).getData().get(row) instanceof STY_GoodListDataDTO)) row++;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.goodListCardIv).performClick();
        await(() -> list.getSupportFragmentManager().getFragments().size() == 2);
        return (STY_GoodListDataDTO) ((STY_GoodListAdapter) rows.getAdapter()).getData().get(row);
    }

    @Test
    public void quickShopOnAListAddsThePickedSizeToTheCart() throws Exception {
        loadSettings();
        register("quick@example.com");
        STY_GoodsListActivity list = Robolectric.buildActivity(STY_GoodsListActivity.class, dresses()).setup().get();
        String product = openQuickShop(list).name;

        // the quick shop sheet: its second option (Size) gets its second value, M
        DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().getFragments().get(1);
        View root = sheet.getDialog().getWindow().getDecorView();
        RecyclerView options = root.findViewById(R.id.goodsListPurchasedRecyclerView);
        layOut(options);
        RecyclerView sizes = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goodsListPurchasedRecyclerView);
        layOut(sizes);
        sizes.findViewHolderForAdapterPosition(1).itemView.performClick();
        root.findViewById(R.id.goodsListPurchasedSubmit).performClick();
        await(() -> !sheet.isAdded());

        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> !cart.cartSkus.isEmpty());
        assertEquals(1, cart.cartSkus.size());
        assertEquals(product, cart.cartSkus.get(0).product.name);
        assertEquals("M", cart.cartSkus.get(0).options.get(1).value_name);
        assertEquals(1, cart.cartSkus.get(0).quantity);
    }

    @Test
    public void zeroBuyListsItsProducts() throws Exception {
        loadSettings();
        STY_ZeroBuyListActivity zeroBuy = Robolectric.buildActivity(STY_ZeroBuyListActivity.class, page(STY_ZeroBuyListActivity.class, "1")).setup().get();
        RecyclerView rows = zeroBuy.findViewById(R.id.goodsListZeroBuyRecyclerView);
        await(() -> rows.getAdapter() != null && !names(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).isEmpty());
        // the products in stock (the striped blouse is sold out)
        List<String> listed = names(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData());
        assertEquals(7, listed.size());
        assertTrue(listed.contains("Floral Midi Dress"));
        assertTrue(!listed.contains("Striped Blouse"));
    }

    @Test
    public void addOnSaleListsItsCollection() throws Exception {
        loadSettings();
        STY_AddSaleListActivity addOn = Robolectric.buildActivity(STY_AddSaleListActivity.class, page(STY_AddSaleListActivity.class, "1")).setup().get();
        await(() -> addOn.getGoodListAdapter() != null && !names(addOn.getGoodListAdapter().getData()).isEmpty());
        RecyclerView tabs = addOn.findViewById(R.id.addSaleTopRecyclerView);
        assertEquals(Arrays.asList("Women", "Men", "Accessories"), ((BaseQuickAdapter<?, ?>) tabs.getAdapter()).getData());
        // the first collection is shown: the women's products
        assertEquals(Arrays.asList("Floral Midi Dress", "Black Slip Dress", "Basic White Tee", "Striped Blouse"), names(addOn.getGoodListAdapter().getData()));
    }

    /** A goods page as the promotion dialog's list requests get it: products named P1, P2, ... and the ads by place. */
    private static String goodsPage(int products, String ads) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= products; i++) data.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"P").append(i).append("\",\"skus\":[],\"optionMap\":[]}");
        return "{\"products\":{\"data\":[" + data + "]},\"advertising\":" + ads + "}";
    }

    /** The dialog the cart's free-shipping tip opens, over a page of the shop, with its first page from the server. */
    private static STY_ActivityListDialog freeShippingDialog(STY_AddSaleListActivity host) throws InterruptedException {
        awaitRequestsAnswered();
        STY_ActivityListDialog dialog = new STY_ActivityListDialog();
        dialog.showListDialog(host, host, "women", "free_shipping", host.getSupportFragmentManager(), "Free shipping", "",
                STY_ActivityPageType.ISLAYOUTTYPE, false, "free_shipping", "0", true, false);
        awaitRequestsAnswered();
        return dialog;
    }

    /** The rows a list is told were added, as "place+count". */
    private static List<String> rowsAddedTo(RecyclerView.Adapter<?> list) {
        List<String> added = new ArrayList<>();
        list.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int place, int count) {
                added.add(place + "+" + count);
            }
        });
        return added;
    }

    @Test
    public void promotionDialogShowsTheAdsOfAPageAmongItsProducts() throws Exception {
        loadSettings();
        STY_AddSaleListActivity host = Robolectric.buildActivity(STY_AddSaleListActivity.class, page(STY_AddSaleListActivity.class, "1")).setup().get();
        STY_ActivityListDialog dialog = freeShippingDialog(host);
        List<String> added = rowsAddedTo(dialog.getAdapter());
        int shown = dialog.getItemList().size();
        // its next page: three products, an ad for place 1 and one for place 9, past the products' end
        String ad = "{\"id\":\"%s\",\"type\":\"10\",\"title\":\"\",\"image_path\":\"banner/ad.png\",\"image_width\":\"\",\"image_height\":\"\"}";
        dialog.setPage(2);
        new GoodListDialogAltCallback(host, host, dialog, false).successFul(goodsPage(3, "{\"1\":" + String.format(ad, "a1") + ",\"9\":" + String.format(ad, "a9") + "}"));
        List<String> rows = new ArrayList<>();
        for (Object row : dialog.getVisibleItems()) rows.add(row instanceof STY_GoodListDataDTO ? ((STY_GoodListDataDTO) row).name : ((STY_GoodsListAdvertisingData) row).id);
        assertEquals(Arrays.asList("P1", "a1", "P2", "P3", "a9"), rows);
        // the page after it has no ads: its products are all listed
        dialog.setPage(3);
        new GoodListDialogAltCallback(host, host, dialog, false).successFul(goodsPage(2, "{}"));
        assertEquals(Arrays.asList("P1", "P2"), names(dialog.getVisibleItems()));
        // each page's rows are added after the rows before them
        assertEquals(Arrays.asList(shown + "+5", (shown + 5) + "+2"), added);
    }

    @Test
    public void promotionDialogAddsEachLaterPageAfterTheRowsBeforeIt() throws Exception {
        loadSettings();
        STY_AddSaleListActivity host = Robolectric.buildActivity(STY_AddSaleListActivity.class, page(STY_AddSaleListActivity.class, "1")).setup().get();
        STY_ActivityListDialog dialog = freeShippingDialog(host);
        List<String> added = rowsAddedTo(dialog.getAdapter());
        int shown = dialog.getItemList().size();
        // the promotion's next page: three more of its products
        dialog.setPage(2);
        new ActivityListCallback("free_shipping", dialog, host, host, STY_ActivityPageType.ISLAYOUTTYPE).successFul("{\"product_type\":\"3\"," + goodsPage(3, "[]").substring(1));
        // then a page of a goods list without ads
        dialog.setPage(3);
        new GoodListDialogAltCallback(host, host, dialog, false).successFul(goodsPage(2, "[]"));
        assertEquals(Arrays.asList(shown + "+3", (shown + 3) + "+2"), added);
    }

    @Test
    public void aPieceSalesLinkWithoutACouponOpensTheSales() throws Exception {
        loadSettings();
        // a special page's link to the piece sales, followed as the app follows it: no coupon id comes with it
        STY_DeepPathLinkUtil.deepPathHome(RuntimeEnvironment.getApplication(), "piece_sale", null, null, new HashMap<>(), null);
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<NANYuanActivity> page = Robolectric.buildActivity(NANYuanActivity.class, link).setup();
        awaitRequestsAnswered();
        assertEquals(2, ((TabLayout) page.get().findViewById(R.id.nAndTabLayout)).getTabCount());
        // the shopper leaves it (the piece-sales pages share one list event app-wide)
        page.pause().stop().destroy();
    }

    @Test
    public void pieceSalesRebuiltWhileAwayShowNoEmptyNotice() throws Exception {
        loadSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NANYuanActivity.class).putExtra("coupon_id", "1");
        ActivityController<NANYuanActivity> page = Robolectric.buildActivity(NANYuanActivity.class, intent);
        // the shopper leaves the page before its sales arrive, and they arrive while it is away
        synchronized (server) {
            page.setup().pause().stop();
        }
        awaitRequestsAnswered();
        // the phone is turned meanwhile, so the page is rebuilt; the server holds back its answer to the rebuilt page
        synchronized (server) {
            page.recreate();
            assertEquals(View.GONE, page.get().findViewById(R.id.noneEmptyLL).getVisibility());
        }
        page.restart().resume();
        awaitRequestsAnswered();
        assertEquals(2, ((TabLayout) page.get().findViewById(R.id.nAndTabLayout)).getTabCount());
        page.pause().stop().destroy();
    }
}
