package com.dalrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import com.dalrizo.app.sty_activity.STY_StartPageActivity;
import com.dalrizo.commonbase.sty_activity.STY_OpeningAdActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsDetailsActivity;
import org.robolectric.RuntimeEnvironment;
import android.content.Intent;
import androidx.core.view.GravityCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.merchandise.sty_ui.STY_SearchActivity;
import com.dalrizo.commonbase.sty_net.STY_NetSettings;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;


import events.OpenDrawerEvent;

import java.util.concurrent.atomic.AtomicInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import com.sun.net.httpserver.HttpServer;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.commonbase.sty_logevent.service.api.STY_TraceBaseApi;
import java.util.concurrent.atomic.AtomicReference;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.category.STY_CategoryFragmentSty;
import com.dalrizo.category.sty_bean.STY_Category;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_JsonListCallback;
import com.dalrizo.mecomponent.sty_activity.STY_MyCouponActivity;
import android.widget.TextView;
import com.dalrizo.category.sty_bean.STY_CategoryRight;
import com.dalrizo.category.sty_bean.STY_CategoryRightTop;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.homecomponent.ui.sty_fragment.STY_HomeMultiTypeFragment;
import com.dalrizo.homecomponent.ui.sty_fragment.STY_HomeMultiTypeItemFragment;
import com.dalrizo.homecomponent.ui.sty_activity.STY_FlashSalesActivity;
import com.dalrizo.homecomponent.ui.sty_fragment.STY_FlashSalesFragment;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.home.HomeCacheLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main shell's tabs against the shop server stand-in (APP_SITE points the app at it). */
@RunWith(RobolectricTestRunner.class)
public class ShellTabsTest extends AgainstShopServer {




    private static List<String> sectionTitles(STY_CategoryFragmentSty tab) {
        List<String> titles = new ArrayList<>();
        for (STY_CategoryRight item : tab.rightAdapter.getData()) {
            if (item.isHeader()) titles.add(((STY_CategoryRightTop) item.getObject()).getName());
        }
        return titles;
    }

    @Test
    public void categoryTabListsTheServersCategoriesAndTheChosenOnesSections() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_CategoryFragmentSty tab = new STY_CategoryFragmentSty();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.rightAdapter != null);

        // simple/nav: the top categories on the left, the first one chosen and its sub-categories as sections on the right
        assertEquals(Arrays.asList("Women", "Men", "Accessories"), tab.leftAdapter.getData());
        assertEquals(0, tab.leftAdapter.selectedPosition);
        assertEquals(Arrays.asList("Dresses", "Tops"), sectionTitles(tab));

        tab.leftAdapter.getOnItemClickListener().onItemClick(tab.leftAdapter, tab.leftRecyclerView, 1);
        assertEquals(1, tab.leftAdapter.selectedPosition);
        assertEquals(Arrays.asList("Shirts", "Trousers"), sectionTitles(tab));

        // its search box's route (/merchandise/search) resolves through merchandise's route table
        Postcard search = ARouter.getInstance().build(STY_ARouterUriConversion.conversion("/merchandise/search"));
        LogisticsCenter.completion(search);
        assertEquals(STY_SearchActivity.class, search.getDestination());
    }

    @Test
    public void tappingACouponInACategoryReceivesThatCoupon() throws Exception {
        signIn("cat-coupon@example.com");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_CategoryFragmentSty tab = new STY_CategoryFragmentSty();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.rightAdapter != null);

        // a category whose third level holds a coupon (link type code, its id the coupon's: free shipping) under a collection
        tab.bindLeftCategories(new STY_JsonListCallback<STY_Category>().jsonList("[{\"id\": \"1\", \"name\": \"Women\", "
                + "\"deep_path\": \"goods_list?handle=women\", \"link_type\": \"collection\", \"advertises\": [], \"child\": [{\"id\": \"11\", "
                + "\"name\": \"Dresses\", \"deep_path\": \"goods_list?handle=dresses\", \"link_type\": \"collection\", \"child\": [{\"id\": \"4\", "
                + "\"name\": \"Free shipping\", \"deep_path\": \"coupon\", \"link_type\": \"code\", \"image_path\": \"\"}]}]}]", STY_Category.class));
        tab.rightAdapter.getOnItemClickListener().onItemClick(tab.rightAdapter, tab.rightRecyclerView, 1);
        awaitRequestsAnswered();

        // my coupons: the two welcome coupons and the one tapped
        STY_MyCouponActivity coupons = Robolectric.buildActivity(STY_MyCouponActivity.class).setup().get();
        TextView unused = coupons.findViewById(com.dalrizo.mecomponent.R.id.mecomponent_tab_Unused);
        await(() -> unused.getText().toString().endsWith("(3)"));
    }

    @Test
    public void homeTabShowsTheHomePostersInTheirSections() throws Exception {
        STY_HomeMultiTypeFragment tab = homeTabLoaded();

        // poster?key=home: a type-3 section (banner images) over the type-7 one (the product tabs), in the server's order, each as its row type
        assertEquals(Arrays.asList("3", "7"), tab.typeList);
        STY_HomeMultiType tabs = (STY_HomeMultiType) tab.adapter.getData().get(1);
        assertEquals("New in", tabs.title);
        assertEquals(Arrays.asList("Dresses", "Shirts"), Arrays.asList(tabs.list.get(0).title, tabs.list.get(1).title));
        assertEquals(3, tab.adapter.getItemViewType(0));
        assertEquals(7, tab.adapter.getItemViewType(1));
        // both rows bind (the type-3 row its banner images, the type-7 row hosts its product lists)
        for (int i = 0; i < 2; i++) {
            BaseViewHolder row = tab.adapter.createViewHolder(tab.recyclerView, tab.adapter.getItemViewType(i));
            tab.adapter.bindViewHolder(row, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab, its sections loaded from poster?key=home, in a host activity, after the site settings as the start page loads them. */
    private static STY_HomeMultiTypeFragment homeTabLoaded() throws Exception {
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_HomeMultiTypeFragment tab = new STY_HomeMultiTypeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.multiItems.size() == 2);
        return tab;
    }

    @Test
    public void aHomeBannerBoundAgainTurnsToItsNextPictureDrawingItsDotsOnce() throws Exception {
        STY_HomeMultiTypeFragment tab = homeTabLoaded();
        // a banner section (type 2) of two pictures at the top of the list
        STY_HomeMultiType banner = STY_JsonUtils.StringToObject("{\"id\": \"13\", \"type\": \"2\", \"list\": [{\"id\": \"131\", "
                + "\"image_path\": \"banner/dresses.png\", \"image_width\": \"750\", \"image_height\": \"400\"}, {\"id\": \"132\", "
                + "\"image_path\": \"banner/shirts.png\", \"image_width\": \"750\", \"image_height\": \"400\"}]}", STY_HomeMultiType.class);
        banner.multiItemType = 2;
        tab.adapter.addData(0, banner);
        tab.recyclerView.scrollToPosition(0);
        await(() -> tab.recyclerView.findViewById(R.id.homeViewPagerIndexLayout) != null);
        // each home reload ends in notifyDataSetChanged, which binds the banner again in its holder
        tab.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ViewGroup dots = tab.recyclerView.findViewById(R.id.homeViewPagerIndexLayout);
        AtomicInteger drawn = new AtomicInteger();
        dots.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { drawn.incrementAndGet(); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });

        // the banner turns to its second picture by itself: its two dots are drawn once, the second showing the number
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        assertEquals(2, drawn.get());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(1).findViewById(R.id.photoCameraTv).isShown());
    }

    @Test
    public void anArabicHomeTabScrollsItsZeroBuyRowOnTheMainThread() throws Exception {
        String language = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE");
        STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar");
        AtomicReference<Throwable> offTheMainThread = new AtomicReference<>();
        Thread.UncaughtExceptionHandler uncaught = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> offTheMainThread.set(e));
        try {
            STY_HomeMultiTypeFragment tab = homeTabLoaded();
            // a zero-buy section (type 16) open now, its products those of zero_buy/products
            String open = "\"date_start\": \"2030-01-01 00:00:00\", \"date_end\": \"2030-01-03 00:00:00\"";
            STY_HomeMultiType zeroBuy = STY_JsonUtils.StringToObject("{\"id\": \"14\", \"type\": \"16\", \"line\": \"1\", "
                    + "\"now\": \"2030-01-02 00:00:00\", " + open + ", \"background_color\": \"#FFFFFF\", \"text\": \"Zero buy\", "
                    + "\"text_color\": \"#000000\", \"text_bold\": \"1\", \"view_more_show\": \"0\", \"view_more_color\": \"#000000\", "
                    + "\"view_more_bold\": \"1\", \"link_detail\": {\"id\": \"1\", " + open + "}}", STY_HomeMultiType.class);
            zeroBuy.multiItemType = 16;
            tab.adapter.addData(0, zeroBuy);
            tab.recyclerView.scrollToPosition(0);
            awaitRequestsAnswered();

            // 100 ms after the products arrive the row scrolls to its right end, which takes the focus
            HorizontalScrollView row = tab.recyclerView.findViewById(R.id.homeZeroBuyDataHs);
            await(row::hasFocus);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(uncaught);
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", language);
        }
        assertNull(offTheMainThread.get());
    }

    @Test
    public void aHomeTabReloadedReportsATapOnAProductTabOnce() throws Exception {
        // the trace log's endpoint, here a loopback server counting the product-tab click reports
        HttpServer traces = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger tabClicks = new AtomicInteger();
        traces.createContext("/", exchange -> {
            if (new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("click_recommend_prodcut_tab")) tabClicks.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        traces.start();
        String traceUrl = STY_TraceBaseApi.INSTANCE.getUrlPath();
        STY_TraceBaseApi.INSTANCE.setUrlPath("http://127.0.0.1:" + traces.getAddress().getPort());
        try {
            STY_HomeMultiTypeFragment tab = homeTabLoaded();
            // a reload, as after a sign-in or an order change, builds the product tabs again in their row
            tab.reloadData();
            awaitRequestsAnswered();
            TabLayout productTabs = tab.recyclerView.findViewById(R.id.homeTabLayout);
            int before = tabClicks.get();

            productTabs.getTabAt(1).select();
            awaitRequestsAnswered();
            assertEquals(before + 1, tabClicks.get());
        } finally {
            STY_TraceBaseApi.INSTANCE.setUrlPath(traceUrl);
            traces.stop(0);
        }
    }

    @Test
    public void aCachedRecommendationTabCountsEachProductsStockOnce() throws Exception {
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        // the home page caches its first product tab's list before the tab opens
        STY_HomeMultiType.ListDTO recommended = new STY_HomeMultiType.ListDTO();
        recommended.link_type = "recommend_products";
        new HomeCacheLoader().loadListData(recommended, "");
        await(() -> !STY_UserSPUtils.getInstance().getString("HomeCacheData").isEmpty());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_HomeMultiTypeItemFragment tab = new STY_HomeMultiTypeItemFragment(new STY_SwipeRefreshLayout(activity), recommended, 0, 0, 0, "For you");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // the tab shows the cached products, each with its in-stock skus listed once
        assertTrue(tab.getItems().size() > 0);
        for (MultiItemEntity item : tab.getItems()) {
            STY_GoodListDataDTO product = (STY_GoodListDataDTO) item;
            assertEquals(product.skus.stream().filter(sku -> sku.inventory > 0).count(), product.optionsInventoryMap.size());
        }
    }

    @Test
    public void aProductTabTheSystemRecreatedLoadsItsNextPage() throws Exception {
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the system recreates a tab (after process death or a state restore) through its no-arg constructor
        STY_HomeMultiTypeItemFragment tab = new STY_HomeMultiTypeItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        awaitRequestsAnswered();

        // the shopper scrolls to the end of the list
        tab.getAdapter().getLoadMoreModule().loadMoreToLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.getPage());
    }

    @Test
    public void aFlashSaleTabTheSystemRecreatedLoadsItsSale() throws Exception {
        ActivityController<STY_FlashSalesActivity> sales = Robolectric.buildActivity(STY_FlashSalesActivity.class).setup();
        awaitRequestsAnswered();
        STY_FlashSalesFragment tab = (STY_FlashSalesFragment) sales.get().getSupportFragmentManager().findFragmentByTag("f0");
        int loaded = tab.getGoods().size();
        assertTrue(loaded > 0);

        // a configuration change: the system saves the screen and builds it again, the sale's tab through its no-arg constructor
        sales.recreate();
        awaitRequestsAnswered();
        STY_FlashSalesFragment recreated = (STY_FlashSalesFragment) sales.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(loaded, recreated.getGoods().size());
    }

    @Test
    public void mainScreenBuildsItsTabsFromTheMenuPosterAndOpensTheDrawerOnItsEvent() throws Exception {
        // what the start page loads before it routes here: the site settings and the app_new_menu poster
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<Object> menu = new AtomicReference<>();
        STY_NetSettings.INSTANCE.getAppNewMenu(null, host, 0, (m, msg) -> { menu.set(m); return null; });
        await(() -> menu.get() != null);

        // /app/Main resolves through the app's route table (started from the host: ARouter keeps the first test's application)
        ARouter.getInstance().build("/app/Main").navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(STY_MainActivity.class.getName(), intent.getComponent().getClassName());
        STY_MainActivity main = Robolectric.buildActivity(STY_MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the four menu entries name the tabs; with no "new" entry the New tab stays out of the tab list
        assertEquals(Arrays.asList("Home", "Category", "Cart", "Me"), Arrays.asList(main.homeTabText.getText().toString(),
                main.categoryTabText.getText().toString(), main.cartTabText.getText().toString(), main.meTabText.getText().toString()));
        assertEquals(4, main.tabLayouts.size());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(STY_HomeMultiTypeFragment.class.getName()).isAdded());

        STY_EventBusUtil.post(new OpenDrawerEvent());
        // the drawer slides in on draw passes (computeScroll), which a JVM host does not run by itself
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void tappingAProductsPictureOnTheHomeTabOpensItsDetails() throws Exception {
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        STY_MainActivity main = Robolectric.buildActivity(STY_MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // the home tab's first product tile (Dresses), its picture drawn on screen
        AtomicReference<View> picture = new AtomicReference<>();
        await(() -> {
            View tile = root.findViewById(R.id.goodsListItem);
            picture.set(tile == null ? null : tile.findViewById(R.id.goodsListItemIv));
            return picture.get() != null && picture.get().isShown() && picture.get().getHeight() > 0;
        });

        // a finger's tap in the middle of the picture
        int[] at = new int[2];
        picture.get().getLocationInWindow(at);
        float x = at[0] + picture.get().getWidth() / 2f, y = at[1] + picture.get().getHeight() / 2f;
        assertTrue(y < root.getHeight() - main.findViewById(R.id.mainActivityBottomBar).getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("floral-midi-dress", awaitStarted(STY_GoodsDetailsActivity.class).getStringExtra("GOODS_DETAILS"));
    }

    /** The next screen of the given class that the app starts. */
    private static Intent awaitStarted(Class<?> screen) throws Exception {
        for (int i = 0; i < 1500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void anHttpsLinkOpensItsPageAfterTheStartPageAndTheOpeningAd() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/goods_detail?handle=floral-midi-dress"));
        // the manifest routes the link to the start page
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link.setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals(STY_StartPageActivity.class.getName(), target.activityInfo.name);

        Robolectric.buildActivity(STY_StartPageActivity.class, link).setup();
        Robolectric.buildActivity(STY_OpeningAdActivity.class, awaitStarted(STY_OpeningAdActivity.class)).setup();
        Robolectric.buildActivity(STY_MainActivity.class, awaitStarted(STY_MainActivity.class)).setup();
        // the main page opens the link's page: the product details of its handle
        assertEquals("floral-midi-dress", awaitStarted(STY_GoodsDetailsActivity.class).getStringExtra("GOODS_DETAILS"));
    }
}
