/*
 * Runs the main screen: a bottom bar of tabs (home, category, cart, me and an optional new tab)
 * that swap fragments inside fl_body, plus a side drawer with settings rows, share icons and menu
 * entries from the server. onCreate binds the views, reads the cached tab menus and settings, adds
 * the home fragment, registers for bus events and then replays any pending deep link, push link or
 * opening-ad click. Tab changes come from onClick or TabSelectEvent and go into selectTab, which
 * sends a page view, swaps the icons, locks or unlocks the drawer, and either shows an existing
 * fragment through showFragmentForTab or creates one through showTabFragment. Both of those
 * methods keep currentTabId and the tabs' selected state in step. Language, currency, settings and
 * account events restart the activity through an intent, and back must be pressed twice within two
 * seconds to leave.
 */
package com.dalrizo.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.share.widget.ShareDialog;
import com.dalrizo.cartcomponent.STY_CartNeedGroupFragment;
import com.dalrizo.category.STY_CategoryFragmentSty;
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_net.STY_NetAd;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_net.STY_NetSettings;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin;
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils;
import com.dalrizo.commonbase.sty_utils.STY_ConfingSettingUtils;
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils;
import com.dalrizo.homecomponent.ui.STY_AdPopWinDialog;
import com.dalrizo.homecomponent.ui.sty_fragment.STY_HomeMultiTypeFragment;
import com.dalrizo.mecomponent.STY_MeFragment;
import com.dalrizo.merchandise.sty_ui.sty_fragment.STY_GoodsListFragment;
import com.dalrizo.thirdPartyPlatform.onesignal.STY_OneSignalPlugin;

import app.image.ImageLoader;
import app.settings.cache.ResponseSettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.ThreadMode;

import events.AddCartAnimationEvent;
import events.AccountStateEvent;
import events.CartCountEvent;
import events.CurrencyChangeEvent;
import events.LanguageChangeEvent;
import events.OpenDrawerEvent;
import events.SettingsChangedEvent;
import events.TabBarVisibilityEvent;
import events.TabSelectEvent;

/**
 * @description 主页
 *
 */
@Route(path = "/app/Main")
public class STY_MainActivity extends STY_BaseAppActivity implements View.OnClickListener {
    // 页面布局
    public FrameLayout bodyLayout;
    // New页签IconView
    public ImageView newIconUp, newIconDown;
    // New页签TextView
    public TextView newTabText;
    // New页签布局
    public LinearLayout newTabLayout;
    // 首页IconView
    public ImageView homeIconUp, homeIconDown;
    // 分类IconView
    public ImageView categoryIconUp, categoryIconDown;
    // 购物车IconView
    public ImageView cartIconUp, cartIconDown;
    // 我的IconView
    public ImageView meIconUp, meIconDown;
    // 首页TextView
    public TextView homeTabText;
    // 分类TextView
    public TextView categoryTabText;
    // 购物车TextView
    public TextView cartTabText;
    // 我的TextView
    public TextView meTabText;
    // 单击页面ID
    public int lastClickedId = -1;
    // 上次按返回键的时间
    public long mExitTime;
    // Fragment管理器
    public FragmentManager fragmentManager;
    // 当前选中的标签ID
    public int currentTabId = R.id.theme_homeLayout;
    // 底部标签ID（按标签选择事件的下标顺序）
    public int[] tabIds =  {R.id.theme_homeLayout, R.id.theme_categoryLayout, R.id.theme_cartLayout, R.id.theme_personalLayout};
    /**
     * Tab layouts whose selected state updateTabSelection toggles. onCreate fills it with the four
     * fixed tabs and adds the new tab only when its menu has both an image and a title, so an
     * unconfigured new tab never takes a selected state.
     */
    public List<LinearLayout> tabLayouts = new ArrayList<>();
    // 标签ID与Fragment类名的对应关系
    public static final Map<Integer, String> tabFragmentClasses = new HashMap<>();
    // 首页Fragment
    public STY_HomeMultiTypeFragment homeFragment;
    // 分类Fragment
    public STY_CategoryFragmentSty categoryFragment;
    // 购物车Fragment
    public STY_CartNeedGroupFragment cartFragment;
    // 我的Fragment
    public STY_MeFragment meFragment;
    // 侧导航栏布局
    public LinearLayout drawerListLayout;
    /**
     * Drawer that holds drawerSlider. It is assigned late in onCreate, after the bus registration,
     * so the event and close paths check it for null before use.
     */
    public DrawerLayout drawerLayout;
    // 侧边栏是否首次打开
    public boolean firstDrawerOpen = true;
    public static final int REQUEST_CODE = 1000;
    // 是否显示new页签，初始为不显示
    public Boolean newTabVisible = false;
    // 购物车数量背景
    public LinearLayout cartNumBg;
    // 购物车数字
    public TextView cartNumText;
    // 购物车容器
    public LinearLayout cartContainerLayout;
    // 主布局（加购动画用）
    public RelativeLayout mainLayout;
    /**
     * Share row of the drawer. onCreate sizes it and wires its two icons to open browser links and
     * then close the drawer.
     */
    public LinearLayout drawerShareLayout;
    public ImageView facebookShareIcon, instagramShareIcon;
    public LinearLayout drawerCenterLayout, drawerCloseLayout;
    public ShareDialog shareDialog;
    public FrameLayout drawerSlider;
    public ScrollView drawerScrollView;
    /**
     * Fragment for the new tab. showTabFragment creates it with newInstance(1) the first time that
     * tab is chosen, and later visits show and refresh the same instance.
     */
    public STY_GoodsListFragment goodsListFragment;
    // 后台配置的各标签菜单
    public STY_NetSettings.ResponseAppNewMenu.AppNewMenu homeMenu, meMenu, categoryMenu, cartMenu, newMenu;
    /**
     * Set to this in onCreate and passed as the context to the opening-ad deep-link calls.
     */
    public STY_BaseAppActivity baseActivity;
    //根据情况重启页面
    public final void restartActivity(){
        Intent intent = new Intent(this, STY_MainActivity.class);
        // 在新的任务栈中启动，并清空原有任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this one
        // included, before the new instance starts. Fragments, tab state and all fields are
        // therefore rebuilt from scratch. The login, language, currency and settings events use
        // this path.
        startActivity(intent);
    }
    /**
     * Lighter relaunch, used on logout. With the default launch mode, CLEAR_TOP finishes the
     * activities above this one and this instance too, then starts a fresh instance. Activities
     * below it in the task stay.
     */
    public final void reopenActivity(){
        Intent intent = new Intent(this, STY_MainActivity.class);

        // 使用 FLAG_ACTIVITY_CLEAR_TOP 清除此 Activity 之上的所有 Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    /**
     * Lets any bus poster open the drawer from the start edge. MAIN thread mode is required
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDrawerEvent(OpenDrawerEvent event) {

        // The check covers an event that arrives before onCreate has assigned drawerLayout.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Puts the bundled drawables on both icon states of the four fixed tabs. onCreate calls it
     * when no tab menu came from the server. The new tab is left alone because it is hidden in
     * that case.
     */
    public void resetAllTabIcons(){
        setHomeNormalIcon();
        setHomeSelectedIcon();
        setCategoryNormalIcon();
        setCategorySelectedIcon();
        setCartNormalIcon();
        setCartSelectedIcon();
        setMeNormalIcon();
        setMeSelectedIcon();

    }
 
    // 选择标签页：控制Fragment显示、标签栏可见性等
    public final void selectTab(int tabId) {
        // The page view goes out before any branch runs. sendTabPageView has no cart case, so the
        // cart posts its own TabBarVisibilityEvent(true) in its branch below.
        sendTabPageView(tabId);
        // Each branch swaps the icons first and then sets the drawer lock. Only home leaves the
        // drawer unlocked, so it can be swiped open only on that tab. newTabText's color is set by
        // hand in every branch, and only the new tab gets sty_commonbase_34B19B, because
        // updateTabVisibility does not touch that text.
        switch(tabId) {
            case R.id.theme_homeLayout:
                updateTabVisibility("home");
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                newTabText.setTextColor(getResources().getColor(R.color.sty_commonbase_8C8C8C));
                // onLoadHook runs before the fragment is shown. The home fragment always exists
                // here because onCreate adds it, so this branch never needs showTabFragment, which
                // has no home case.
                if(homeFragment != null) homeFragment.onLoadHook();
                showFragmentForTab(tabId);
                break;
            case R.id.theme_categoryLayout:
                updateTabVisibility("category");
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                newTabText.setTextColor(getResources().getColor(R.color.sty_commonbase_8C8C8C));
                // A non-null field means the fragment was added earlier and is only hidden.
                // Showing and refreshing it keeps a second copy out of fl_body.
                if(categoryFragment != null) {
                    showFragmentForTab(tabId); // 显示分类Fragment
                    categoryFragment.refreshAdapters(); // 刷新分类数据
                } else {
                    showTabFragment(tabId); // 创建并显示分类Fragment
                }
                break;
            case R.id.theme_cartLayout:
                updateTabVisibility("cart");
                STY_EventBusUtil.post(new TabBarVisibilityEvent(true));
                newTabText.setTextColor(getResources().getColor(R.color.sty_commonbase_8C8C8C));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // The settings come from the shared cache. If the cache is empty, the cart is
                // treated as needing a login.
                STY_ResponseSettingsDataNew cartSettings = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue();
                // Only the exact string "0" in cart_need_login lets a guest open the cart. Null
                // settings, a null value or any other string take the login branch. Example: "0"
                // makes cartWithoutLogin true, and "1" makes it false.
                boolean cartWithoutLogin = cartSettings != null && "0".equals(cartSettings.getCart_need_login());
                if (cartWithoutLogin) {
                    if (cartFragment != null) {
                        showFragmentForTab(tabId);
                        // Only the guest path calls notifyAdapterChanged after the reload. The
                        // login path below calls loadCartData(false, 3) alone.
                        cartFragment.loadCartData(false,3);
                        cartFragment.notifyAdapterChanged();
                    } else {
                        showTabFragment(tabId);
                    }
                } else {
                    // 需要登录：校验登录状态后再决定创建/显示Fragment
                    STY_GlobalFunc.INSTANCE.isLoginAndGo(activityContext, isLogin -> {
                        if (isLogin) {
                            if (cartFragment != null) {
                                showFragmentForTab(tabId); // 显示购物车Fragment
                                cartFragment.loadCartData(false,3); // 强制加载购物车数据
                            } else {
                                showTabFragment(tabId); // 创建并显示购物车Fragment
                            }
                        } else {
                            // 未登录：恢复之前选中的标签状态
                            selectTab(currentTabId);
                        }
                        // The callback is a Kotlin function that returns Unit, and null is
                        // accepted from Java.
                        return null;
                    });
                }
                break;
            case R.id.theme_personalLayout:
                updateTabVisibility("me");
                newTabText.setTextColor(getResources().getColor(R.color.sty_commonbase_8C8C8C));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if(meFragment != null) {
                    showFragmentForTab(tabId); // 显示我的Fragment
                    meFragment.refreshData(); // 刷新我的页面数据
                } else {
                    showTabFragment(tabId); // 创建并显示我的Fragment
                }
                break;
            // Reached only through onClick on newTabLayout. tabIds has no entry for this id, so a
            // TabSelectEvent cannot select it.
            case R.id.theme_newLayout:
                updateTabVisibility("new");
                newTabText.setTextColor(getResources().getColor(R.color.sty_commonbase_34B19B));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (goodsListFragment != null) {
                    showFragmentForTab(tabId);
                    goodsListFragment.refreshData();
                } else {
                    // 首次创建
                    showTabFragment(tabId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The event-null guard below covers a null delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartNumEvent(CartCountEvent event) {
        if (event == null) return;
        LogUtils.wTag("ggfdggfdf", event.count);
        // The badge is hidden for a count of 0 and shown for any other value, negative ones
        // included. The text is updated either way, so it is already current when the badge
        // reappears.
        if(event.count != 0){
            cartNumBg.setVisibility(View.VISIBLE);
        }else {
            cartNumBg.setVisibility(View.GONE);
        }
        cartNumText.setText(STY_Tools.INSTANCE.change99(event.count));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(TabSelectEvent event) {
        if (event == null) return;
        LogUtils.wTag("ggfdggfdf", event.getTabIndex());
        // Tab indices are 1-based positions in tabIds: 1 is home, 2 category, 3 cart and 4 me.
        // Example: index 3 reads tabIds[2], the cart layout id. An index above 4 is ignored.
        if(event.getTabIndex() <= tabIds.length) {
            // An index that points at the current tab does nothing, so no page view or refresh is
            // repeated.
            if (currentTabId != tabIds[event.getTabIndex() - 1]) {
                selectTab(tabIds[event.getTabIndex() - 1]);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountStateEvent(AccountStateEvent event) {
        if (event == null) return;

        // 根据事件选择重启方式
        if (event.isLoggedIn()) {
            restartActivity();
        } else {
            reopenActivity();
        }
    }
    // 动态创建Fragment：根据TabId创建并显示Fragment
    public final void showTabFragment(int tabId) {
        // 开始Fragment事务：添加/显示/隐藏Fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 根据TabId动态创建/显示Fragment
        switch (tabId) {
            // Each case creates its fragment, adds it to fl_body, shows it and hides the home
            // fragment plus whichever other tab fragments already exist. homeFragment must be
            // non-null here, which onCreate ensures. Home has no case because onCreate adds that
            // fragment.
            case R.id.theme_categoryLayout:
                // 分类：创建新的Fragment
                categoryFragment = new STY_CategoryFragmentSty();
                // The tag is the class name that tabFragmentClasses also holds for this tab, which
                // is how showFragmentForTab finds this fragment on later visits.
                transaction.add(R.id.fl_body, categoryFragment, categoryFragment.getClass().getName()) // 添加分类
                        .show(categoryFragment).hide(homeFragment);
                if (cartFragment != null) transaction.hide(cartFragment); // 隐藏购物车
                if (meFragment != null) transaction.hide(meFragment); // 隐藏我的
                if (goodsListFragment != null) {
                    transaction.hide(goodsListFragment);
                }
                break;
            case R.id.theme_cartLayout:
                // 购物车：创建新的Fragment
                cartFragment = new STY_CartNeedGroupFragment(true);
                transaction.add(R.id.fl_body, cartFragment, cartFragment.getClass().getName()) // 添加购物车
                        .show(cartFragment).hide(homeFragment);
                if (categoryFragment != null) transaction.hide(categoryFragment); // 隐藏分类
                if (meFragment != null) transaction.hide(meFragment); // 隐藏我的
                if (goodsListFragment != null) {
                    transaction.hide(goodsListFragment);
                }
                break;
            case R.id.theme_personalLayout:
                // 我的：创建新的Fragment
                meFragment = new STY_MeFragment();
                transaction.add(R.id.fl_body, meFragment, meFragment.getClass().getName()) // 添加我的
                        .show(meFragment).hide(homeFragment);
                if (categoryFragment != null) transaction.hide(categoryFragment); // 隐藏分类
                if (cartFragment != null) transaction.hide(cartFragment); // 隐藏购物车
                if (goodsListFragment != null) {
                    transaction.hide(goodsListFragment);
                }
                break;
            case R.id.theme_newLayout:
                // New页签：创建新的Fragment
                goodsListFragment = new STY_GoodsListFragment().newInstance(1);
                transaction.add(R.id.fl_body, goodsListFragment, goodsListFragment.getClass().getName())
                        .show(goodsListFragment).hide(homeFragment);
                if (cartFragment != null) transaction.hide(cartFragment); // 隐藏购物车
                if (meFragment != null) transaction.hide(meFragment); // 隐藏我的
                if (categoryFragment != null) transaction.hide(categoryFragment); // 隐藏分类
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the state was saved, at
        // the cost of losing the change if the activity is later restored. For an id with no case,
        // such as home, an empty transaction is committed and the id still becomes currentTabId.
        transaction.commitAllowingStateLoss(); // 提交事务
        updateTabSelection(tabId);
        currentTabId = tabId;
    }
    // 上报标签页浏览埋点
    public final void sendTabPageView(int tabId) {
        // Home, category and me each send one PAGE_VIEW trace with an empty public map and a
        // page_id equal to page_name. The new tab only posts TabBarVisibilityEvent(false), and the
        // cart id matches nothing here. selectTab calls this on every switch, and onResume calls
        // it for the current tab.
        switch (tabId) {
            case R.id.theme_homeLayout:
                STY_EventBusUtil.post(new TabBarVisibilityEvent(false));
                HashMap<String,String> homePublicParamMap = new HashMap<>();
                Map<String, Object> homeEventpublicParamMap = new HashMap<>();
                homeEventpublicParamMap.put("bussiness", TraceBussiness.home.getValue());
                homeEventpublicParamMap.put("page_id", "page_home");
                homeEventpublicParamMap.put("page_name", "page_home");
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, homePublicParamMap, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.PAGE, homeEventpublicParamMap);
                break;
            case R.id.theme_categoryLayout:
                STY_EventBusUtil.post(new TabBarVisibilityEvent(false));
                HashMap<String,String> categoryPublicParamMap = new HashMap<>();
                Map<String, Object> categoryEventpublicParamMap = new HashMap<>();
                categoryEventpublicParamMap.put("bussiness", TraceBussiness.category.getValue());
                categoryEventpublicParamMap.put("page_id", "page_category");
                categoryEventpublicParamMap.put("page_name", "page_category");
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, categoryPublicParamMap, TraceDpType.NAVIGATION_DP, TraceLogType.EVENT, TraceEventType.PAGE, categoryEventpublicParamMap);
                break;
            case R.id.theme_newLayout:
                STY_EventBusUtil.post(new TabBarVisibilityEvent(false));
                break;
            case R.id.theme_personalLayout:
                STY_EventBusUtil.post(new TabBarVisibilityEvent(false));
                HashMap<String,String> personpublicParamMap = new HashMap<>();
                Map<String, Object> personpeventpublicParamMap = new HashMap<>();
                personpeventpublicParamMap.put("bussiness", TraceBussiness.user.getValue());
                personpeventpublicParamMap.put("page_id", "page_user_centre");
                personpeventpublicParamMap.put("page_name", "page_user_centre");
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, personpublicParamMap, TraceDpType.PERSON_PAGE, TraceLogType.EVENT, TraceEventType.PAGE, personpeventpublicParamMap);
                break;
            default:
                break;
        }
    }

    // 从设置中加载侧边栏菜单配置，没有时先请求设置
    public void loadNavigationLevels() {
        // Uses the cached settings when they already hold navigation_bottom_level. Otherwise it
        // requests the settings and builds the menu in the callback.
        STY_ResponseSettingsDataNew settings = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue();
        LogUtils.wTag("asddsddssdadasdas", "STY_MainActivity-----screening--");
        List<STY_ResponseSettingsDataNew.NavigationBottomLevelDTO> navigationLevels = new ArrayList<>();
        if(settings != null && settings.getNavigation_bottom_level() != null) {
            buildDrawerMenuItems(settings.getNavigation_bottom_level());
        }else {
            STY_UserSPUtils.getInstance().put("app_adPagePosterCallback", false);
            STY_NetAppSettings.INSTANCE.netSettings(null, 2, new Function2<STY_ResponseSettingsDataNew, String, Unit>() {
                @Override
                public Unit invoke(STY_ResponseSettingsDataNew response, String s) {
                    // The callback ignores its arguments and reads the cache again. It relies on
                    // netSettings having stored the response there before calling back.
                    buildDrawerMenuItems(ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getNavigation_bottom_level());
                    return null;
                }
            });
        }
    }
    // 动态生成侧导航栏菜单项
    public void buildDrawerMenuItems(List<STY_ResponseSettingsDataNew.NavigationBottomLevelDTO> navigationLevels) {
        // The customer section header is shown only for a non-empty list. Null and empty lists
        // both hide it, and a null list then returns before the container is touched.
        if(navigationLevels != null && navigationLevels.size() > 0) {
            findViewById(R.id.homeDrawerLayoutCustomer).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.homeDrawerLayoutCustomer).setVisibility(View.GONE);
        }
        if (navigationLevels == null) {
            return;
        }
        // 遍历配置数据，为每项创建菜单视图并添加到布局
        for (int i = 0; i < navigationLevels.size(); i++) {
            STY_ResponseSettingsDataNew.NavigationBottomLevelDTO item = navigationLevels.get(i);
            // 加载子视图（标题描述项）
            LayoutInflater inflater = LayoutInflater.from(activityContext);
            // Items are appended to homeDrawerLayoutCustomerService and no earlier item is
            // removed, so each call adds one more view for every entry.
            ViewGroup parentView = findViewById(R.id.homeDrawerLayoutCustomerService);
            // Inflating with attachToRoot false gives the item the parent's layout params. The
            // item is then added by hand at the end of the loop.
            View itemView = inflater.inflate(R.layout.sty_commonbase_activity_title_desc_item, parentView, false);
            // 设置标题，隐藏描述
            TextView tv = itemView.findViewById(R.id.mecomponent_title);
            tv.setText(item.getName());
            // Example: on a 1080 px wide screen at density 3, dp2px(125) is 375, so titles are
            // capped at 705 px.
            tv.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(125));
            itemView.findViewById(R.id.mecomponent_desc).setVisibility(View.GONE);
            ImageView icon = itemView.findViewById(R.id.mecomponent_icon_left);
            if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
                // A scaleX of -1 mirrors the left icon horizontally when isNeedFlip is true.
                icon.setScaleX(-1);
            }
            // The listener captures this entry, so each row opens its own link and traces its own
            // name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = item.getDeep_link();
                    trackDrawerItemClick(item.getName());
                    // An empty or null deep link only records the click.
                    if(!TextUtils.isEmpty(path)){
                        Map<String, String> params = STY_UriParams.getUriParams(path);
                        // The menu name is added to the parsed query map as title before the link
                        // is routed.
                        params.put("title", item.getName());
                        if (path.contains(STY_DeepPath.contact_us)) {
                            try {
                                // Once the fragment is attached, homeFragment's activity is this
                                // activity. Any exception from building or showing the dialog is
                                // caught and dropped. Neither this branch nor the tracking-order
                                // one closes the drawer.
                                AppCompatActivity activity = (AppCompatActivity) homeFragment.getActivity();
                                new STY_ContactWaySelectorDialog(activity, "homeSlider", "", "side_drawer").show();
                            } catch (Exception e) { }
                        }else if(path.contains(STY_DeepPath.tracking_order)){
                            STY_ARouterUtil.schemeActivity(STY_ARouterUriConversion.conversion("/me/myTrackingOrder"), "trackingOrder", "tracking_order");
                        } else {
                            // All other links go through the shared deep-link router, with the
                            // full path passed as both the path and the last argument. Only this
                            // branch closes the drawer afterward.
                            STY_DeepPathLinkUtil.deepPathHome(activityContext, path, null, "", params, path);
                            closeDrawerDelayed();
                        }
                    }
                }
            });
            parentView.addView(itemView);
        }
    }
    // 标签选中（底部标签栏）
    public void setCartSelectedIcon() {
        // The _ar drawable is used when isNeedFlip is true and the _au drawable otherwise. The
        // category, home and me setters below follow the same rule.
        if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
            cartIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_cart_after_ar);
        }
        else {
            cartIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_cart_after_au);
        }
    }
    // 标签选中（底部标签栏）
    public void setCategorySelectedIcon() {
        if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
            categoryIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_category_after_ar);
        }
        else {
            categoryIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_category_after_au);
        }
    }
    // 标签选中（底部标签栏）
    public void setHomeSelectedIcon() {
        if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
            homeIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_home_after_ar);
        }
        else {
            homeIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_home_after_au);
        }
    }
    // 标签选中（底部标签栏）
    public void setMeSelectedIcon() {
        if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
            meIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_me_after_ar);
        }
        else {
            meIconDown.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_me_after_au);
        }
    }
    // 标签选中（底部标签栏）
    public void setNewSelectedIcon() {
        // The new tab follows the same flip rule with its own drawables, app_icon_new_sel and
        // app_icon_new_sel_au.
        if (STY_Tools.INSTANCE.isNeedFlip()) {//左右翻转
            newIconDown.setBackgroundResource(R.mipmap.app_icon_new_sel);
        }else {
            newIconDown.setBackgroundResource(R.mipmap.app_icon_new_sel_au);
        }
    }

    // 侧边导航栏菜单点击埋点
    public void trackDrawerItemClick(String itemName) {
        // Every drawer click is traced as a CLICK, with event_id click_leftmenu_tab and the entry
        // name as object_id, and the public map is sent empty. Example: the Language row sends
        // object_id "Language".
        HashMap<String,String> personpublicParamMap = new HashMap<>();
        Map<String, Object> personpeventpublicParamMap = new HashMap<>();
        personpeventpublicParamMap.put("bussiness", TraceBussiness.user.getValue());
        personpeventpublicParamMap.put("page_id", "page_home_leftmenu");
        personpeventpublicParamMap.put("page_name", "page_home_leftmenu");
        personpeventpublicParamMap.put("event_id", "click_leftmenu_tab");
        personpeventpublicParamMap.put("object_type", "tab_name");
        personpeventpublicParamMap.put("object_id", itemName);
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, personpublicParamMap, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, personpeventpublicParamMap);
    }

    // 更新标签选中状态（UI层面）
    public final void updateTabSelection(int selectedTabId) {
        // Only the layout whose id equals selectedTabId is selected, and every other one is
        // cleared. An id that is not in tabLayouts therefore clears every tab.
        for (LinearLayout tabLayout : tabLayouts) {
            tabLayout.setSelected(tabLayout.getId() == selectedTabId);
        }
    }

    // 显示tabId对应的Fragment（核心逻辑：切换标签时调用）
    public void showFragmentForTab(int tabId) {
        // 获取当前已添加的所有Fragment
        List<Fragment> existingFragments = fragmentManager.getFragments();
        if (existingFragments == null) return;

        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 遍历所有Fragment：显示目标Fragment，隐藏其他
        for (int i = existingFragments.size() - 1; i >= 0; i--) {
            Fragment fragment = existingFragments.get(i);
            // Matching uses the class name stored in tabFragmentClasses for tabId, so every
            // instance of that class is shown and any other fragment in this manager is hidden.
            // Example: the cart id maps to STY_CartNeedGroupFragment's name, so home, category, me
            // and new are hidden. A tab id missing from the map hides everything.
            if (fragment != null && fragment.getClass().getName().equals(tabFragmentClasses.get(tabId))) {
                transaction.show(fragment); // 显示目标Fragment
            } else {
                transaction.hide(fragment); // 隐藏其他Fragment
            }
        }
        // With no fragments, an empty transaction is committed and the tab is still marked
        // current.
        transaction.commitAllowingStateLoss(); // 提交事务
        // 更新标签选中状态UI
        updateTabSelection(tabId);
        currentTabId = tabId;
    }

    // 切换标签时，更新标签可见性：隐藏点击标签的未选中图标，显示其选中图标
    public void updateTabVisibility(String menuType){
        // IconUp holds the unselected drawable and IconDown the selected one. Example: "cart"
        // hides cartIconUp and shows cartIconDown, while the other tabs show Up and hide Down. A
        // string that matches no tab leaves every tab unselected.
        homeIconUp.setVisibility("home".equals(menuType) ? View.GONE : View.VISIBLE);
        categoryIconUp.setVisibility("category".equals(menuType) ? View.GONE : View.VISIBLE);
        cartIconUp.setVisibility("cart".equals(menuType) ? View.GONE : View.VISIBLE);
        meIconUp.setVisibility("me".equals(menuType) ? View.GONE : View.VISIBLE);
        // The new tab's icons are switched only after applyMenus has made that tab visible.
        if(newTabVisible) {
            newIconUp.setVisibility("new".equals(menuType) ? View.GONE : View.VISIBLE);
        }
        homeIconDown.setVisibility("home".equals(menuType) ? View.VISIBLE : View.GONE);
        categoryIconDown.setVisibility("category".equals(menuType) ? View.VISIBLE : View.GONE);
        cartIconDown.setVisibility("cart".equals(menuType) ? View.VISIBLE : View.GONE);
        meIconDown.setVisibility("me".equals(menuType) ? View.VISIBLE : View.GONE);
        if(newTabVisible) {
            newIconDown.setVisibility("new".equals(menuType) ? View.VISIBLE : View.GONE);

        }

    }
    /**
     * Routes a server menu entry to its tab field by tab_type. Other types are ignored, and a
     * later entry with the same type replaces an earlier one.
     */
    public void assignMenuByType(STY_NetSettings.ResponseAppNewMenu.AppNewMenu menu) {
        if (menu.getTab_type().equals("home")) {
            homeMenu = menu;
        } else if (menu.getTab_type().equals("me")) {
            meMenu = menu;
        } else if (menu.getTab_type().equals("category")) {
            categoryMenu = menu;
        } else if (menu.getTab_type().equals("cart")) {
            cartMenu = menu;
        } else if (menu.getTab_type().equals("new")) {
            newMenu = menu;
        }
    }
    /**
     * For each of the four fixed tabs, a configured menu sets the title when one is present. When
     * image_path is non-empty it loads image_after_path into the selected icon and image_path into
     * the unselected one, and each falls back to the bundled drawable if loading fails. With an
     * empty image_path neither icon is set here. A tab without a menu gets both bundled drawables.
     */
    public void applyMenus() {
        // Home menu
        if (homeMenu != null) {
            if (homeMenu.getTitle() != null) {
                homeTabText.setText(homeMenu.getTitle());
            }
            if (!homeMenu.getImage_path().isEmpty()) {
                ImageLoader.loadImageWithCallback(homeMenu.getImage_after_path(), homeIconDown, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setHomeSelectedIcon();
                        }
                    }
                });
                ImageLoader.loadImageWithCallback(homeMenu.getImage_path(), homeIconUp, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setHomeNormalIcon();
                        }

                    }
                });
            }
        } else {
            setHomeNormalIcon();
            setHomeSelectedIcon();
        }

        // Category menu
        if (categoryMenu != null) {
            if (categoryMenu.getTitle() != null) {
                categoryTabText.setText(categoryMenu.getTitle());
            }
            if (!categoryMenu.getImage_path().isEmpty()) {
                ImageLoader.loadImageWithCallback(categoryMenu.getImage_after_path(), categoryIconDown, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setCategorySelectedIcon();
                        }
                    }
                });
                ImageLoader.loadImageWithCallback(categoryMenu.getImage_path(), categoryIconUp, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setCategoryNormalIcon();
                        }

                    }
                });
            }
        } else {
            setCategoryNormalIcon();
            setCategorySelectedIcon();
        }

        // Cart menu
        if (cartMenu != null) {
            if (cartMenu.getTitle() != null) {
                cartTabText.setText(cartMenu.getTitle());
            }
            if (!cartMenu.getImage_path().isEmpty()) {
                ImageLoader.loadImageWithCallback(cartMenu.getImage_after_path(), cartIconDown, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setCartSelectedIcon();
                        }
                    }
                });
                ImageLoader.loadImageWithCallback(cartMenu.getImage_path(), cartIconUp, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setCartNormalIcon();
                        }

                    }
                });
            }
        } else {
            setCartNormalIcon();
            setCartSelectedIcon();
        }

        // Me menu
        if (meMenu != null) {
            if (meMenu.getTitle() != null) {
                meTabText.setText(meMenu.getTitle());
            }
            if (!meMenu.getImage_path().isEmpty()) {
                ImageLoader.loadImageWithCallback(meMenu.getImage_after_path(), meIconDown, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setMeSelectedIcon();
                        }
                    }
                });
                ImageLoader.loadImageWithCallback(meMenu.getImage_path(), meIconUp, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setMeNormalIcon();
                        }

                    }
                });
            }
        } else {
            setMeNormalIcon();
            setMeSelectedIcon();
        }

        // New menu
        if (newMenu != null) {
            // The new tab appears only when both its image and its title are non-empty.
            // newTabVisible then lets updateTabVisibility manage its icons. In every other case
            // the layout is hidden and newTabVisible keeps its current value.
            if (!newMenu.getImage_path().isEmpty() && !newMenu.getTitle().isEmpty()) {
                newTabVisible = true;
                newTabText.setText(newMenu.getTitle());
                newTabLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithCallback(newMenu.getImage_after_path(), newIconDown, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setNewSelectedIcon();
                        }
                    }
                });
                ImageLoader.loadImageWithCallback(newMenu.getImage_path(), newIconUp, null, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onResult (boolean isSuccess) {
                        if (!isSuccess) {
                            setNewNormalIcon();
                        }

                    }
                });
            } else {

                newTabLayout.setVisibility(View.GONE);
            }
        } else {
            newTabLayout.setVisibility(View.GONE);

        }

    }
    /**
     * Unselected drawables have a single variant, unlike the selected ones, which depend on
     * isNeedFlip.
     */
    public void setCartNormalIcon(){
        cartIconUp.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_cart);
    }
    public void setCategoryNormalIcon(){
        categoryIconUp.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_category);
    }
    public void setHomeNormalIcon(){
        homeIconUp.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_home);
    }
    public void setMeNormalIcon(){
        meIconUp.setBackgroundResource(R.mipmap.sty_commonbase_icon_home_me);
    }
    public void setNewNormalIcon(){
        newIconUp.setBackgroundResource(R.mipmap.app_icon_new_nor);
    }

    // 两秒内再次按返回键退出应用
    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press only shows the toast. Example: presses at
        // 10,000 ms and 11,500 ms differ by 1,500, which is within 2,000, so the second press
        // finishes with a fade. A press 2,001 ms or more after the previous one shows the toast
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            STY_AppToastUtils.showShort(R.string.sty_commonbase_press_again_exit_app);
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // Updated on every press, including the one that finishes, so the window is measured from
        // the latest press rather than the first.
        mExitTime = System.currentTimeMillis();

        // Called on every press, whether or not the activity finishes.
        STY_Tools.INSTANCE.chatWindowViewOnBackPressed();
    }
    /**
     * A language event with an empty or null language is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(LanguageChangeEvent event) {
        // 语言切换后重启页面
        if (!TextUtils.isEmpty(event.language)) {
            restartActivity();
        }
    }
    // 标签点击事件：切换Fragment
    @Override
    public void onClick(View v) {
        // Recorded on every click, including one on the current tab, which selectTab is then
        // skipped for.
        lastClickedId = v.getId();
        if(currentTabId != v.getId()) {
            selectTab(v.getId());
        }
    }
    // 初始化，绑定控件并注册事件
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        // The order below matters. setContentView precedes every findViewById, the badge and
        // animation views are bound before the home fragment that receives them is built, and the
        // bus is registered only after home has been added.
        super.onCreate(saveInstanceState);
        shareDialog = new ShareDialog(this);
        baseActivity = this;
        STY_StartupManager.Companion.goWithMain(this);

        // 启动到进入首页的耗时（秒）
        long time = (System.currentTimeMillis() - Long.valueOf(STY_UserSPUtils.getInstance().getString("startup_id_time", String.valueOf(System.currentTimeMillis())))) / 1000;
        // loading_time is whole seconds since the stored startup_id_time, truncated: 3750 ms gives
        // 3. Without a stored startup_id_time (Main started without the launch page) it is 0.
        HashMap<String,String> paramMap = new HashMap<>();
        Map<String, Object> mapEvent_launchValue = new HashMap<>();
        mapEvent_launchValue.put("page_id", "page_launch_home");
        mapEvent_launchValue.put("page_name", "page_launch_home");
        mapEvent_launchValue.put("loading_time", time);
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, paramMap, TraceDpType.LAUNCH, TraceLogType.LAUNCH, TraceEventType.MONITOR, mapEvent_launchValue);

        // 设置布局
        setContentView(R.layout.activity_main);
        //绑定控件
        bodyLayout = (FrameLayout)findViewById(R.id.fl_body);
        // The five tab layouts share this activity as click listener. Their ids are the same ids
        // that selectTab and tabFragmentClasses use.
        LinearLayout homeTabLayout = (LinearLayout)findViewById(R.id.theme_homeLayout);
        LinearLayout categoryTabLayout = (LinearLayout)findViewById(R.id.theme_categoryLayout);
        LinearLayout cartTabLayout = (LinearLayout)findViewById(R.id.theme_cartLayout);
        LinearLayout meTabLayout = (LinearLayout)findViewById(R.id.theme_personalLayout);
        newTabLayout = (LinearLayout)findViewById(R.id.theme_newLayout);
        homeTabLayout.setOnClickListener(this);
        categoryTabLayout.setOnClickListener(this);
        cartTabLayout.setOnClickListener(this);
        meTabLayout.setOnClickListener(this);
        newTabLayout.setOnClickListener(this);

        homeIconUp = (ImageView)findViewById(R.id.theme_home_icon_selectorid_up);
        categoryIconUp = (ImageView)findViewById(R.id.theme_category_icon_selectorid_up);
        cartIconUp = (ImageView)findViewById(R.id.mainCartImVa_up);
        meIconUp = (ImageView)findViewById(R.id.theme_me_icon_selectorid_up);
        newIconUp = (ImageView)findViewById(R.id.theme_new_icon_selectorid_up);
        homeIconDown = (ImageView)findViewById(R.id.theme_home_icon_selectorid_down);
        categoryIconDown = (ImageView)findViewById(R.id.theme_category_icon_selectorid_down);
        cartIconDown = (ImageView)findViewById(R.id.mainCartImVa_down);
        meIconDown = (ImageView)findViewById(R.id.theme_me_icon_selectorid_down);
        newIconDown = (ImageView)findViewById(R.id.theme_new_icon_selectorid_down);
        homeTabText = (TextView)findViewById(R.id.theme_home_text_selectorid);
        categoryTabText = (TextView)findViewById(R.id.theme_category_text_selectorid);
        newTabText = (TextView)findViewById(R.id.theme_new_text_selectorid);
        cartTabText = (TextView)findViewById(R.id.mainCartImVa_text);
        meTabText = (TextView)findViewById(R.id.theme_me_text_selectorid);

        // tabFragmentClasses is static, so each creation puts the same values into the same map
        // again. showFragmentForTab needs every tab id to be present in it.
        tabFragmentClasses.put(R.id.theme_homeLayout, STY_HomeMultiTypeFragment.class.getName()); // 关联首页Tab与Fragment类名
        tabFragmentClasses.put(R.id.theme_categoryLayout, STY_CategoryFragmentSty.class.getName()); // 关联分类Tab与Fragment类名

        // 读取后台配置的标签菜单
        STY_NetSettings.ResponseAppNewMenu value = STY_NetSettings.INSTANCE.getProviderAppNewMenu().getValue();
        List<STY_NetSettings.ResponseAppNewMenu.AppNewMenu> menus =  new ArrayList<>();
        if(value != null) {
            menus = value.getData();
        }

        // A null provider value, null data or an empty list hides the new tab and uses the bundled
        // icons. Otherwise each entry is routed by type and then applied.
        if(menus == null || menus.isEmpty()){
            newTabLayout.setVisibility(View.GONE);
            resetAllTabIcons();
        }else{
            tabFragmentClasses.put(R.id.theme_newLayout, STY_GoodsListFragment.class.getName()); // 关联New Tab与Fragment类名
            menus.forEach(menu -> assignMenuByType(menu));
            applyMenus();
        }
        // From here the new tab maps to its fragment class whatever the menu list held.
        tabFragmentClasses.put(R.id.theme_newLayout, STY_GoodsListFragment.class.getName()); // 关联New Tab与Fragment类名

        tabFragmentClasses.put(R.id.theme_cartLayout, STY_CartNeedGroupFragment.class.getName()); // 关联购物车Tab
        tabFragmentClasses.put(R.id.theme_personalLayout, STY_MeFragment.class.getName()); // 关联我的Tab

        cartNumText = (TextView) findViewById(R.id.sty_commonbase_num);
        cartNumBg = (LinearLayout)findViewById(R.id.sty_commonbase_num_bg);

        cartContainerLayout = (LinearLayout)findViewById(R.id.mainActivityCartLl);

        mainLayout = (RelativeLayout)findViewById(R.id.mainActivityRl);
        // 初始化标签列表：添加所有标签页
        tabLayouts.add(homeTabLayout);
        tabLayouts.add(categoryTabLayout);
        tabLayouts.add(cartTabLayout);
        tabLayouts.add(meTabLayout);
        // 配置了New页签时才加入标签列表
        if(newMenu != null && !newMenu.getImage_path().isEmpty() && !newMenu.getTitle().isEmpty()) {
            tabLayouts.add(newTabLayout);
        }
        fragmentManager = getSupportFragmentManager();
        // 创建首页Fragment：
        homeFragment = new STY_HomeMultiTypeFragment(cartNumBg, cartNumText, cartContainerLayout, mainLayout);
        // Marks the home layout as selected, since currentTabId starts as the home id.
        updateTabSelection(currentTabId);
        // 开始Fragment事务:add homeFragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A plain commit is enough here, because during onCreate the state has not been saved yet.
        transaction.add(R.id.fl_body, homeFragment, homeFragment.getClass().getName()).show(homeFragment).commit();
        STY_EventBusUtil.register(this);

        // The listener receives the popWinDialog message that onVersionCheckResult sends.
        // onPopWinEvent then shows the ad dialog, and onDestroy removes the listener.
        STY_AdPopWinDialog.INSTANCE.getPopWinManager().addListener(this, this::onPopWinEvent);

        STY_CartNumGetUtils.cartNumGet(2, true);
        // Location permission is requested with request code 9999, and only when it is not already
        // granted.
        if (!PermissionUtils.checkPermissionsGroup(activityContext, PermissionUtils.PERMISSION_LOCATION)) {
            PermissionUtils.requestPermissions(STY_MainActivity.this, PermissionUtils.PERMISSION_LOCATION, 9999);
        }

        //侧边栏设置
        View trackOrderView = (LinearLayout) findViewById(R.id.home_slider_TrackOrder);
        // setItemData fills the row and calls the function on click. This row closes the drawer
        // before tracing and routing, while the language and country rows close it last.
        STY_Tools.INSTANCE.setItemData(trackOrderView, activityContext.getString(R.string.sty_commonbase_personalcenter_Tracking_Order), "", false, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView tv_title) {
                closeDrawerDelayed();
                trackDrawerItemClick("Tracking Order");
                STY_ARouterUtil.schemeActivity(STY_ARouterUriConversion.conversion("/me/myTrackingOrder"), "trackingOrder", "tracking_order");
                return null;
            }
        });
        View languageView = (LinearLayout) findViewById(R.id.home_slider_Language);
        STY_Tools.INSTANCE.setItemData(languageView, activityContext.getString(R.string.sty_commonbase_settings_Language), STY_CommonSettingsData.INSTANCE.getLanguageName(), false, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView tv_title) {
                trackDrawerItemClick("Language");
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/selectLanguage"));
                closeDrawerDelayed();
                return null;
            }
        });
        View countryView = (LinearLayout) findViewById(R.id.home_slider_Country);
        TextView tv_desc = countryView.findViewById(R.id.mecomponent_desc);
        // Example: on a 1080 px screen at density 3, dp2px(165) is 495, leaving 585 px for the
        // country name.
        tv_desc.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(165));
        // The flag passed to setItemData is computed once, when the row is built, from
        // isClickSelectCountryItem. The click stores "1" there, which is read the next time
        // onCreate builds the row.
        STY_Tools.INSTANCE.setItemData(countryView, activityContext.getString(R.string.sty_commonbase_settings_Country), STY_Tools.INSTANCE.getCountryName(), !STY_Tools.INSTANCE.getBoolean(STY_CommonSettingsData.INSTANCE.isClickSelectCountryItem().getValue()), new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                trackDrawerItemClick("Country");
                STY_CommonSettingsData.INSTANCE.isClickSelectCountryItem().setValue("1");
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/selectCountry"));
                closeDrawerDelayed();
                return null;
            }
        });
        //Slider宽
        drawerSlider = (FrameLayout) findViewById(R.id.home_slider_Rl);
        // The cast requires home_slider_Rl to be a direct child of the DrawerLayout. The width is
        // ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(27).
        DrawerLayout.LayoutParams layoutParamsYf = (DrawerLayout.LayoutParams) drawerSlider.getLayoutParams();
        layoutParamsYf.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(27);
        drawerSlider.setLayoutParams(layoutParamsYf);
        //侧边栏中间区与分享区宽
        drawerCenterLayout = findViewById(R.id.homeDrawerLayoutCenter);
        // These casts require the center area's parent to be a RelativeLayout and the share area's
        // parent to be a LinearLayout. Both widths subtract SizeUtils.dp2px(75).
        RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams) drawerCenterLayout.getLayoutParams();
        centerParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(75);
        drawerCenterLayout.setLayoutParams(centerParams);
        drawerShareLayout = findViewById(R.id.homeDrawerLayoutShare);
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams)drawerShareLayout.getLayoutParams();
        shareParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(75);
        drawerShareLayout.setLayoutParams(shareParams);
        facebookShareIcon = findViewById(R.id.homeDrawerLayoutShareFacebook);
        facebookShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackDrawerItemClick("facebook");
                // Both share icons open a browser link taken from STY_ConfingSettingUtils and then
                // close the drawer after the short delay.
                STY_Tools.INSTANCE.openBrowser(activityContext, STY_ConfingSettingUtils.shareFacebookOpenBrowser);
                closeDrawerDelayed();
            }
        });
        instagramShareIcon = findViewById(R.id.homeDrawerLayoutShareInstagram);
        instagramShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackDrawerItemClick("instagram");
                STY_Tools.INSTANCE.openBrowser(activityContext, STY_ConfingSettingUtils.shareInstagramOpenBrowser);
                closeDrawerDelayed();
            }
        });
        drawerCloseLayout = findViewById(R.id.homeDrawerLayoutClose);
        drawerCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes at once, without closeDrawerDelayed's delay.
                if(getDrawerLayout(STY_MainActivity.this) != null) getDrawerLayout(STY_MainActivity.this).closeDrawer(GravityCompat.START);
            }
        });
        drawerListLayout = (LinearLayout) findViewById(R.id.homeDrawerLayoutList);
        TextView tvDrawerLayoutMyapp = findViewById(R.id.homeDrawerLayoutMyapp);
        TextView tvDrawerLayoutCountry = findViewById(R.id.homeDrawerLayoutCountry);
        TextView tvDrawerLayoutCustomer = findViewById(R.id.homeDrawerLayoutCustomer);
        TextView tvDrawerLayoutShare = findViewById(R.id.homeDrawerLayoutShareText);
        drawerScrollView = (ScrollView) findViewById(R.id.frameLayout_ScrollView);
        //Slider
        drawerLayout = (DrawerLayout) findViewById(R.id.homeDrawerLayout);
        //抽屉侧滑
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The list scrolls to its top both on open and on close, so the drawer always
                // shows its first entry when it opens.
                getDrawerScrollView(STY_MainActivity.this).fullScroll(ScrollView.FOCUS_UP);
                // The left-menu page view is sent only on the first open of each activity
                // instance, because firstDrawerOpen starts true and is cleared here. drawerView
                // becomes clickable at the same moment, so taps on empty drawer space are consumed
                // by the drawer and do not reach the content behind it.
                if(isFirstDrawerOpen(STY_MainActivity.this)) {
                    drawerView.setClickable(true);
                    setFirstDrawerOpen(STY_MainActivity.this, false);
                    //侧边导航
                    HashMap<String,String> personpublicParamMap = new HashMap<>();
                    Map<String, Object> personpeventpublicParamMap = new HashMap<>();
                    personpeventpublicParamMap.put("bussiness", TraceBussiness.user.getValue());
                    personpeventpublicParamMap.put("page_id", "page_home_leftmenu");
                    personpeventpublicParamMap.put("page_name", "page_home_leftmenu");
                    STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, personpublicParamMap, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.PAGE, personpeventpublicParamMap);
                }
            }
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                getDrawerScrollView(STY_MainActivity.this).fullScroll(ScrollView.FOCUS_UP);
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The drawer entries may appear later than the rest of the screen when the settings have
        // to be fetched first.
        loadNavigationLevels(); // 加载侧边栏菜单配置
        // Matches the icons to the initial currentTabId, which is home.
        updateTabVisibility("home");
        STY_OneSignalPlugin.INSTANCE.initOneSignalPluginId();
        // 处理深链归因数据
        if(ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().isGetDeeplink() ){
            // The stored deep-link map is passed to the attribution handler along with "0".
            Map<String, Object> trackerInitialData = ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().getDeeplinkMap();
            // 处理归因数据
            STY_AppsFlyerPlugin.INSTANCE.dealAttributionData(trackerInitialData, "0");
        }
        // 通知栏跳转
        if(ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().isGetPushLink()){
            STY_OneSignalPlugin.INSTANCE.pushLinkRouteToPage(ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().getPushLinkStr());
        }
        // 开屏广告点击
        if(ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().isClickOpeningAds()){
            STY_NetAd.ResponseOpeningAd.DataDTO dataDTO = ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().getOpeningAdsData();
            if(dataDTO != null) {
                Map<String, String> params = STY_UriParams.getUriParams(dataDTO.getDeep_path());
                // The opening ad's link_type picks the route: product goes to goods detail, and
                // collection and automatic_discount go to the goods list. code goes through the
                // router with the link's id and shows a toast on success. Anything else goes to
                // deep_path when link_detail exists. In every case the query parameters come from
                // deep_path.
                switch (dataDTO.getLink_type()) {
                    case "product":
                        STY_DeepPathLinkUtil.deepPathHome(baseActivity, STY_DeepPath.goods_detail, dataDTO.getLink_type(), null, params, dataDTO.getLink_detail().getHandle());
                        break;
                    case "collection":
                        STY_DeepPathLinkUtil.deepPathHome(baseActivity, STY_DeepPath.goods_list, dataDTO.getLink_type(), null, params, dataDTO.getLink_detail().getHandle());
                        break;
                    case "code":
                        STY_DeepPathLinkUtil.deepPathHome(baseActivity, null, dataDTO.getLink_type(), dataDTO.getLink_detail().getId(), params, dataDTO.getLink_detail().getHandle(), new STY_ResultNotifier() {
                            @Override
                            public void notifyResult(@NonNull Map<String, ?> result) {
                                // The toast appears only when the result map has a Result key
                                // whose value is true.
                                if (result.containsKey("Result")) {
                                    if ((Boolean) result.get("Result")) {
                                        STY_AppToastUtils.showLong(activityContext.getString(R.string.sty_commonbase_other_tips_Received_Successfully));
                                    }
                                }
                            }
                        });
                        break;
                    case "automatic_discount":
                        STY_DeepPathLinkUtil.deepPathHome(baseActivity, STY_DeepPath.goods_list, dataDTO.getLink_type(), null, params, dataDTO.getLink_detail().getHandle());
                        break;
                    default:
                        if (dataDTO.getLink_detail() != null) {
                            STY_DeepPathLinkUtil.deepPathHome(baseActivity, dataDTO.getDeep_path(), null, dataDTO.getLink_detail().getCode(), params, dataDTO.getLink_detail().getHandle());
                        }
                        break;
                }
            }
        }
        // Marks that this activity is open. onDestroy clears the flag, so it spans this instance's
        // lifetime.
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().setOpenMainActivity(true);
    }

    /**
     * Static accessors that the anonymous listeners call with STY_MainActivity.this.
     */
    public static DrawerLayout getDrawerLayout(STY_MainActivity activity) {
        return activity.drawerLayout;
    }

    public static ScrollView getDrawerScrollView(STY_MainActivity activity) {
        return activity.drawerScrollView;
    }

    public static boolean isFirstDrawerOpen(STY_MainActivity activity) {
        return activity.firstDrawerOpen;
    }

    /**
     * Returns the value it has just stored.
     */
    public static boolean setFirstDrawerOpen(STY_MainActivity activity, boolean firstDrawerOpen) {
        return activity.firstDrawerOpen = firstDrawerOpen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestartEvent(SettingsChangedEvent event) {
        // Any settings change rebuilds the task through restartActivity.
        if (event == null) return;

        restartActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCartAnimationEvent(AddCartAnimationEvent event) {
        if (event == null) return;

        // A new helper is made for each event. The event supplies the image and its position and
        // height, and this activity supplies the cart container and mainLayout bound in onCreate.
        STY_AddCartAnimationUtils util = new STY_AddCartAnimationUtils();
        util.addCartAnimation(3, activityContext, event.getImageUrl(), event.getImageView(), event.getLocationX(), cartContainerLayout, event.getLocationY(), event.getImageHeight(), mainLayout);
    }

    public void closeDrawerDelayed() {
        // Closes the drawer 50 ms later. The Handler is bound to the calling thread's looper,
        // which is the main one for the click callbacks that use this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getDrawerLayout(STY_MainActivity.this) != null) {
                    getDrawerLayout(STY_MainActivity.this).closeDrawer(GravityCompat.START);
                }
            }
        }, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChangeCurrencyEvent(CurrencyChangeEvent event) {
        if (event == null) return;
        // the home tab's first list opens from the products kept at the last start, priced in the old currency: it loads anew
        STY_UserSPUtils.getInstance().put(STY_GlobalVariable.HOME_CACHE_DATA, "");
        // 货币切换后重启页面
        restartActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // If the app's current language differs from the stored selection, the language is
        // switched before super restores the saved view state.
        String currentLanguage = STY_GlobalFunc.INSTANCE.getAppEnvLanguageCode(this);
        String selectedLanguage = STY_CommonSettingsData.INSTANCE.getLanguageCode();

        if (!currentLanguage.equals(selectedLanguage)) {
            STY_GlobalFunc.INSTANCE.switchLanguage(selectedLanguage, true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    //onSaveInstanceState()： 此方法会在 Activity 在可能被销毁之前被系统调用
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A true appVersion preference dismisses a version dialog that is still held.
        // versionDialog comes from the base class.
        if (STY_UserSPUtils.getInstance().getBoolean("appVersion")){
            if (versionDialog != null){
                versionDialog.dismiss();
            }
        }
        // Sends a page view for the current tab on every resume. This includes the first resume
        // after onCreate, which is where the home tab's first page view comes from.
        sendTabPageView(currentTabId);
    }
    /**
     * Pop-up manager listener. Only the popWinDialog message shows the ad dialog.
     */
    private Unit onPopWinEvent(String s) {
        if ("popWinDialog".equals(s)) {
            STY_AdPopWinDialog.INSTANCE.show(this);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears the flag set at the end of onCreate and detaches the pop-up listener before super
        // runs. The bus is unregistered after super.
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().getValue().setOpenMainActivity(false);
        STY_AdPopWinDialog.INSTANCE.getPopWinManager().removeFromObj(this);
        super.onDestroy();
        STY_EventBusUtil.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onVersionCheckResult(String requestCodeResult) {
        super.onVersionCheckResult(requestCodeResult);
        // The ad pop-up is triggered only after a version-check result of NotNeedShow or close.
        // Any other result leaves it unshown on this path.
        if (requestCodeResult.equals("NotNeedShow") || requestCodeResult.equals("close")) {
            STY_AdPopWinDialog.INSTANCE.getPopWinManager().notifyListeners("popWinDialog");
        }
    }

    public final void logIntent(Intent intent) {
        if (intent == null) return;
        // Logs intent.describeContents(), the Parcelable content flags, under a fixed tag. A null
        // intent is skipped.
        LogUtils.wTag("sdadssddssda", intent.describeContents());

    }
}
