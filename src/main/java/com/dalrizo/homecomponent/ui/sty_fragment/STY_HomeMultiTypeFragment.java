/*
 * Shows the home page as a list of typed sections fetched from the home poster endpoint, plus a
 * top zero-buy banner. initViews wires the views, registers with the event bus and starts the
 * first load. loadHomeData parses the response, maps each known type string to a view type in the
 * shared multiItems list, decides whether the banner is visible, then refreshes the adapter.
 * Pull-to-refresh, login, order and coupon events call loadHomeData again, and cart events update
 * views handed in by the host. The push icon follows a settings flag and the unread push count,
 * and onDestroyView unregisters and stops timers.
 */
package com.dalrizo.homecomponent.ui.sty_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_base.STY_BaseFragment;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_adapter.STY_HomeMultiTypeAdapter;
import com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView.STY_ParentRecyclerViewSty;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.StringUtils;

import events.CountDownTimerEvent;
import events.ZeroBuyCountEvent;

import org.greenrobot.eventbus.ThreadMode;

import events.AddCartAnimationEvent;
import events.CartCountEvent;
import events.CouponsStateEvent;
import events.LoginStateEvent;
import events.OpenDrawerEvent;
import events.OrderStateEvent;

import app.settings.cache.ResponseSettingsCache;

import app.model.collection.ZeroBuyEvent;
import app.home.HomeCacheLoader;

public class STY_HomeMultiTypeFragment extends STY_BaseFragment {
    public STY_SwipeRefreshLayout refreshLayout;
    public STY_ParentRecyclerViewSty recyclerView;
    public STY_HomeMultiTypeAdapter adapter;
    public TextView titleView;
    public ImageView pushIcon, drawerIcon;
    /**
     * The same list instance is handed to the adapter when the adapter is built. loadHomeData
     * clears and refills it in place and then calls notifyDataSetChanged, so the adapter and this
     * fragment always work on one list.
     */
    public List<MultiItemEntity> multiItems = new ArrayList<>();
    /**
     * Starts at 0 and becomes 1 on pull-to-refresh, login, an order change or reloadData. No code
     * in this class sets it back to 0. While it is 1, each successful load passes it to the
     * adapter through setMode and stops the refresh spinner.
     */
    public int loadMode = 0;
    /**
     * Holds the type strings of the latest non-empty response, in server order, and is rebuilt on
     * each such response. It is only read by the loop that checks whether a "16" section is
     * present.
     */
    public List<String> typeList = new ArrayList<>();
    public RelativeLayout topZeroBuyLayout;
    public ImageView topZeroBuyCloseIcon;
    public TextView topZeroBuyOpenText, topZeroBuyNewUserText;
    /**
     * Filled from the link details of a "16" section on each load. They give the start and end of
     * the banner's own date window in the checks inside loadHomeData.
     */
    public String startDate, endDate;
    /**
     * Stays true until a "7" section arrives whose first list entry has a non-empty handle. That
     * entry is then passed to HomeCacheLoader and the flag turns false, so the call happens once
     * per fragment instance.
     */
    public boolean firstLoad = true;
    /**
     * Set only by onTimeHandlerEvent, and cleared in onDestroyView if one was received.
     */
    public STY_TimeHandler timeHandler;

    public LinearLayout cartBadgeLayout;
    public TextView cartBadgeText;
    public LinearLayout cartTargetLayout;
    public RelativeLayout cartAnimLayout;

    /**
     * Used when the system recreates the fragment, so the four cart view fields stay null in that
     * case.
     */
    public STY_HomeMultiTypeFragment() {
    }

    /**
     * The host passes in its cart badge and animation views. When the system recreates the
     * fragment it uses the empty constructor, which leaves these four fields null. The cart
     * handlers below skip their work while these are null.
     */
    public STY_HomeMultiTypeFragment(LinearLayout cartBadgeLayout, TextView cartBadgeText, LinearLayout cartTargetLayout, RelativeLayout cartAnimLayout) {
        this.cartBadgeLayout = cartBadgeLayout;
        this.cartBadgeText = cartBadgeText;
        this.cartTargetLayout = cartTargetLayout;
        this.cartAnimLayout = cartAnimLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sty_homecomponent_home_multi_type_fragment;
    }

    /**
     * The page tag is the HOME_PAGE trace value, the same page type sent with the drawer click
     * trace below.
     */
    @NonNull
    @Override
    public String getPageTag() {
        return TraceDpType.HOME_PAGE.getValue();
    }

    /**
     * Runs once the root view exists. The event bus registration here is matched by the unregister
     * in onDestroyView. The adapter is built while multiItems is still empty, so nothing is drawn
     * until the first load succeeds.
     */
    @Override
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.homeMultiTypeRefreshLayout);
        STY_EventBusUtil.register(this);
        recyclerView = rootView.findViewById(R.id.homeMultiTypeRecyclerView);
        topZeroBuyLayout = rootView.findViewById(R.id.topZeroBuyRl);
        topZeroBuyOpenText = rootView.findViewById(R.id.topZeroBuyOpenTv);
        topZeroBuyNewUserText = rootView.findViewById(R.id.topZeroBuyForNewUserTv);
        topZeroBuyCloseIcon = rootView.findViewById(R.id.topZeroBuyCloseIv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the refresh layout and the current loadMode, which is 0 on a first
        // creation. Later changes reach it only through setMode in loadHomeData.
        adapter = new STY_HomeMultiTypeAdapter(getActivity(), getActivity().getSupportFragmentManager(), context, multiItems, refreshLayout, loadMode);
        recyclerView.setAdapter(adapter);
        pushIcon = rootView.findViewById(R.id.commonbase_activity_appbar_right);
        pushIcon.setImageResource(R.mipmap.sty_homecomponent_icon_blackpush_unread);
        // The icon starts hidden. requestPushIcon shows it only if the settings flag allows push.
        pushIcon.setVisibility(View.GONE);
        pushIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                STY_ARouterUtil.schemeActivity("/me/push");
            }
        });
        drawerIcon = rootView.findViewById(R.id.commonbase_activity_appbar_left);
        drawerIcon.setImageResource(R.mipmap.sty_homecomponent_icon_drawer);
        drawerIcon.setVisibility(View.VISIBLE);
        drawerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer through the event bus and then sends a click trace. The trace
                // carries an empty device info map and fixed page and event ids.
                STY_EventBusUtil.post(new OpenDrawerEvent());
                Map<String, String> deviceInfoMap = new HashMap<>();
                Map<String, String> descriptionMap = new HashMap<>();
                descriptionMap.put("bussiness", TraceBussiness.home.getValue());
                descriptionMap.put("page_id", "page_home");
                descriptionMap.put("page_name", "page_home");
                descriptionMap.put("event_id", "click_leftmenu");
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, deviceInfoMap, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, descriptionMap);

            }
        });
        titleView = rootView.findViewById(R.id.commonbase_activity_appbar_title);
        titleView.setText(R.string.app_name);
        // A pull-to-refresh sets loadMode to 1, so the success callback in loadHomeData will stop
        // the spinner. It reloads without a dialog and with expose flag 1.
        refreshLayout.setOnRefreshListener(() -> {
            loadMode = 1;
            loadHomeData(false, 1);
            // Setting the same adapter again makes the RecyclerView drop the item views it holds
            // and bind them afresh from the adapter.
            if (recyclerView != null && adapter != null) {
                recyclerView.setAdapter(adapter);
            }
            // The push icon state is fetched again on each refresh, alongside the data reload.
            requestPushIcon();
        });
        // The first load shows the loading dialog, which later reloads skip by passing false.
        requestPushIcon();
        loadHomeData(true, 1);

    }

    public void onLoadHook() {
        //可重写业务逻辑
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.wTag("asdsddsdsdssdsdsadsa", "fdsfddfsfddffds");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroBuyDialogEvent(ZeroBuyEvent zeroBuy) {
        if (zeroBuy != null) {
            // Reacts only to a zero-buy event for the home page. Any dialog held
            // by the helper is dismissed before a new one is shown.
            if (zeroBuy.isZeroBuy && zeroBuy.pageType == STY_ActivityPageType.HOMEPAGETYPE) {
                STY_ZeroBuyCartDialogUtils zeroBuyCartDialogUtils = new STY_ZeroBuyCartDialogUtils();
                if (zeroBuyCartDialogUtils.getDialog() != null) {
                    zeroBuyCartDialogUtils.getDialog().dismiss();
                }
                zeroBuyCartDialogUtils.showZeroBuyCartDialog(getActivity(), getActivity().getSupportFragmentManager(), zeroBuy.item, zeroBuy.dialog, null);
            }

        }
    }

    /**
     * Asks for the push list, then sets the icon in the callback. Whether the icon shows at all
     * depends only on the app-open-push flag of the cached settings. The unread image is used when
     * the response has a non-empty data list. A null response, null data or an empty list gives
     * the read image.
     */
    public final void requestPushIcon() {
        LogUtils.wTag("setPushIconUI", "setPushIconUI");
        STY_GlobalFunc.INSTANCE.getPushListCount(context, (stY_ResponsePush, errorMsg) -> {
            // The cached settings value is cast to STY_ResponseSettingsDataNew before its push
            // flag is read. When that flag is off, the icon is hidden whatever the push count.
            if (((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getAppOpenPush()) {
                pushIcon.setVisibility(View.VISIBLE);
                if (stY_ResponsePush != null && stY_ResponsePush.getData() != null && stY_ResponsePush.getData().size() > 0) {
                    pushIcon.setImageResource(R.mipmap.sty_homecomponent_icon_blackpush_unread);
                } else {
                    pushIcon.setImageResource(R.mipmap.sty_homecomponent_icon_blackpush_read);
                }
            } else {
                pushIcon.setVisibility(View.GONE);
            }
            // The callback is declared to return a value, so the lambda returns null.
            return null;
        });
    }

    /**
     * Coupon changes reload without a dialog and pass expose flag 2 instead of 1. Unlike the other
     * reload triggers, this leaves loadMode as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponsStateEvent event) {
        if (event != null) {
            if (event.isChanged()) {
                loadHomeData(false, 2);
            }
        }
    }

    //更新0元购
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCountEvent(ZeroBuyCountEvent event) {
        if (event != null) {
            LogUtils.wTag("2112332231323221", event.count);
            // zeroBuyHidden is 1 when the last loaded response had no "16" section. The banner
            // then stays hidden whatever count arrives.
            if (zeroBuyHidden == 1) {
                topZeroBuyLayout.setVisibility(View.GONE);
            } else {
                // Otherwise the banner needs a positive count and a stored all_order_num of zero
                // or less. For example, count 2 with all_order_num 0 shows it, while count 2 with
                // all_order_num 3 hides it.
                if (event.count > 0 && STY_UserSPUtils.getInstance().getInt("all_order_num") <= 0) {
                    topZeroBuyLayout.setVisibility(View.VISIBLE);
                } else {
                    topZeroBuyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only a change to logged in triggers a reload, in refresh mode. A logout event is logged and
     * then ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangedEvent(LoginStateEvent event) {
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss", event.isLogin());
            if (event.isLogin()) {
                loadMode = 1;
                loadHomeData(false, 1);
            }
        }
    }


    /**
     * Public entry for the host to force a refresh-mode reload. Unlike pull-to-refresh, it neither
     * resets the adapter nor requests the push icon.
     */
    public void reloadData() {
        loadMode = 1;
        loadHomeData(false, 1);
    }

    /**
     * 0 means a "16" section was in the last response and the banner may show; 1 means none was.
     * It starts at 0, so before the first load finishes onCartCountEvent can show the banner.
     */
    public int zeroBuyHidden = 0;//是否影藏0元购

    /**
     * Sends a GET to posterKeyHome. showDialog is forwarded to the callback and exposeFlag to the
     * adapter. Only successFul is overridden here. When the body is empty nothing changes:
     * multiItems keeps its old entries and the spinner is not stopped by this method.
     */
    public final void loadHomeData(boolean showDialog, int exposeFlag) {

        STY_BaseApi.get(STY_Api.posterKeyHome, new STY_StringSuccessIsDialogCallback(getActivity(), getActivity(), showDialog) {
            @Override
            public void successFul(String res) {
                if (!StringUtils.isEmpty(res)) {
                    // The list is emptied before parsing. If the parse gives null or no entries,
                    // the else branch at the end refreshes the adapter with an empty list.
                    multiItems.clear();
                    List<STY_HomeMultiType> homeTypems = STY_JsonUtils.JsonStringToList(res, STY_HomeMultiType.class);
                    if (homeTypems != null && homeTypems.size() > 0) {
                        typeList.clear();
                        for (STY_HomeMultiType bm : homeTypems) {
                            typeList.add(bm.type);
                        }
                        // Looks for the first "16" type. A match sets zeroBuyHidden to 0, shows
                        // the banner and breaks. Reaching the last index without a match hides it
                        // and sets zeroBuyHidden to 1. For example, ["7","16","3"] matches at
                        // index 1, while ["7","3"] reaches index 1 as the last one and hides. This
                        // visibility is only provisional, since the "16" branch below can change
                        // it again.
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).equals("16")) {
                                zeroBuyHidden = 0;
                                topZeroBuyLayout.setVisibility(View.VISIBLE);
                                break;
                            } else if (i == typeList.size() - 1) {
                                if (!typeList.get(i).equals("16")) {
                                    topZeroBuyLayout.setVisibility(View.GONE);
                                    zeroBuyHidden = 1;
                                }
                            }
                        }
                        // Each known type ("7", "3", "4", "6", "2", "16", "19") gets the
                        // multiItemType of the same number and is appended in server order. Any
                        // other type is left out of multiItems, though it still appears in
                        // typeList.
                        for (STY_HomeMultiType bm : homeTypems) {
                            if ("7".equals(bm.type)) {
                                bm.multiItemType = 7;
                                multiItems.add(bm);
                                if (bm.list != null && bm.list.size() > 0) {
                                    // The cache load runs only when the first list entry has a
                                    // non-empty handle. If that handle is empty, firstLoad stays
                                    // true and a later load tries again.
                                    if (firstLoad) {
                                        if (!StringUtils.isEmpty(bm.list.get(0).handle)) {
                                            new HomeCacheLoader().loadListData(bm.list.get(0), bm.list.get(0).handle);
                                            firstLoad = false;
                                        }
                                    }
                                }
                            } else if ("3".equals(bm.type)) {
                                bm.multiItemType = 3;
                                multiItems.add(bm);
                            } else if ("4".equals(bm.type)) {
                                bm.multiItemType = 4;
                                multiItems.add(bm);
                            } else if ("6".equals(bm.type)) {
                                bm.multiItemType = 6;
                                multiItems.add(bm);
                            } else if ("2".equals(bm.type)) {
                                bm.multiItemType = 2;
                                multiItems.add(bm);
                            } else if ("16".equals(bm.type)) {
                                zeroBuyHidden = 0;//是否影藏0元购
                                int allOrderNum = STY_NumberUtils.piceInt(STY_CommonSettingsData.INSTANCE.getAllOrderNum().getValue());
                                if (allOrderNum <= 0) {
                                    bm.multiItemType = 16;
                                    multiItems.add(bm);
                                }
                                // A ParseException from any date string skips the rest of this
                                // branch, including the two click listeners. The stack trace is
                                // printed and the loop goes on to the next section.
                                try {
                                    // All six date strings are parsed by this one formatter. Every
                                    // value below is a difference between two of them, so the
                                    // formatter's time zone cancels out.
                                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String time_now = bm.now;
                                    String date_start = bm.date_start;
                                    String time_end = bm.date_end;
                                    // NEW_USER holds the time the close icon was last tapped, or 0
                                    // if it never was. After a tap, the checks run again only once
                                    // more than 24 hours have passed. For example, a tap 25 hours
                                    // ago gives 90,000,000 ms, which is more than 86,400,000, so
                                    // the checks run. A tap 2 hours ago leaves the banner hidden.
                                    if (STY_UserSPUtils.getInstance().getLong("NEW_USER") != 0) {
                                        if ((System.currentTimeMillis() - STY_UserSPUtils.getInstance().getLong("NEW_USER") > 24 * 60 * 60 * 1000)) {
                                            // With no link details this branch changes nothing, so
                                            // the banner keeps the visible state set by the type
                                            // loop.
                                            if (bm.link_detail != null) {
                                                // A logged-in user with a stored order count above
                                                // zero never sees the banner. Otherwise the register
                                                // texts decide it.
                                                if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                                                    if (STY_UserSPUtils.getInstance().getInt("all_order_num") > 0) {
                                                        topZeroBuyLayout.setVisibility(View.GONE);
                                                    } else {
                                                        // Without register text both the banner and its
                                                        // button are hidden, and the date windows are not
                                                        // checked.
                                                        if (StringUtils.isEmpty(bm.link_detail.register_text)) {
                                                            topZeroBuyOpenText.setVisibility(View.GONE);
                                                            topZeroBuyLayout.setVisibility(View.GONE);
                                                        } else {
                                                            topZeroBuyOpenText.setText(bm.link_detail.register_button_text);
                                                            topZeroBuyNewUserText.setText(bm.link_detail.register_text);
                                                            startDate = bm.link_detail.date_start;
                                                            endDate = bm.link_detail.date_end;
                                                            // The six values are in seconds. s1 is now minus the
                                                            // section start, s2 is now minus the link start, s3
                                                            // is the section end minus now, and s4 is the link
                                                            // end minus now. s and ss2 are the section and link
                                                            // window lengths. The banner shows only when now
                                                            // lies inside both windows and both have positive
                                                            // length. For example, with section 10:00–12:00,
                                                            // link 10:30–11:30 and now 11:00, the values are
                                                            // 3600, 1800, 3600, 1800, 7200 and 3600, so the
                                                            // banner shows. At 11:45, s4 is −900 and the banner
                                                            // hides.
                                                            long s1 = (formatter.parse(time_now).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                            long s2 = (formatter.parse(time_now).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                            long s3 = (formatter.parse(time_end).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                            long s = (formatter.parse(time_end).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                            long s4 = (formatter.parse(endDate).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                            long ss2 = (formatter.parse(endDate).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                            if (s1 >= 0 && s2 >= 0 && s3 >= 0 && s4 >= 0) {
                                                                if (s > 0 && ss2 > 0) {
                                                                    topZeroBuyLayout.setVisibility(View.VISIBLE);
                                                                    if (StringUtils.isEmpty(bm.link_detail.unregister_button_text)) {
                                                                        topZeroBuyOpenText.setVisibility(View.GONE);
                                                                    } else {
                                                                        topZeroBuyOpenText.setVisibility(View.VISIBLE);
                                                                    }


                                                                } else {
                                                                    topZeroBuyLayout.setVisibility(View.GONE);
                                                                }
                                                            } else {
                                                                topZeroBuyLayout.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // For a logged-out user a null unregister_text
                                                    // counts as empty. The same window checks then run
                                                    // with the unregister texts.
                                                    String unregister_text = "";

                                                    if (bm.link_detail.unregister_text != null) {
                                                        unregister_text = bm.link_detail.unregister_text;
                                                    }
                                                    if (StringUtils.isEmpty(unregister_text)) {
                                                        topZeroBuyOpenText.setVisibility(View.GONE);
                                                        topZeroBuyLayout.setVisibility(View.GONE);
                                                    } else {
                                                        topZeroBuyOpenText.setText(bm.link_detail.unregister_button_text);
                                                        topZeroBuyNewUserText.setText(bm.link_detail.unregister_text);
                                                        startDate = bm.link_detail.date_start;
                                                        endDate = bm.link_detail.date_end;
                                                        long s1 = (formatter.parse(time_now).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                        long s2 = (formatter.parse(time_now).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                        long s3 = (formatter.parse(time_end).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                        long s = (formatter.parse(time_end).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                        long s4 = (formatter.parse(endDate).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                        long ss2 = (formatter.parse(endDate).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                        if (s1 >= 0 && s2 >= 0 && s3 >= 0 && s4 >= 0) {
                                                            if (s > 0 && ss2 > 0) {
                                                                topZeroBuyLayout.setVisibility(View.VISIBLE);
                                                                if (StringUtils.isEmpty(bm.link_detail.unregister_button_text)) {
                                                                    topZeroBuyOpenText.setVisibility(View.GONE);
                                                                } else {
                                                                    topZeroBuyOpenText.setVisibility(View.VISIBLE);
                                                                }

                                                            } else {
                                                                topZeroBuyLayout.setVisibility(View.GONE);
                                                            }
                                                        } else {
                                                            topZeroBuyLayout.setVisibility(View.GONE);
                                                        }

                                                    }
                                                }
                                            }


                                        } else {
                                            topZeroBuyLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Reached when the close icon was never tapped. It applies
                                        // the same login, order-count, text and window rules as
                                        // the branch above, with no 24-hour wait.
                                        if (bm.link_detail != null) {
                                            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                                                if (STY_UserSPUtils.getInstance().getInt("all_order_num") > 0) {
                                                    topZeroBuyLayout.setVisibility(View.GONE);
                                                } else {
                                                    if (StringUtils.isEmpty(bm.link_detail.register_text)) {
                                                        topZeroBuyOpenText.setVisibility(View.GONE);
                                                        topZeroBuyLayout.setVisibility(View.GONE);
                                                    } else {
                                                        topZeroBuyOpenText.setText(bm.link_detail.register_button_text);
                                                        topZeroBuyNewUserText.setText(bm.link_detail.register_text);
                                                        startDate = bm.link_detail.date_start;
                                                        endDate = bm.link_detail.date_end;
                                                        long s1 = (formatter.parse(time_now).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                        long s2 = (formatter.parse(time_now).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                        long s3 = (formatter.parse(time_end).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                        long s = (formatter.parse(time_end).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                        long s4 = (formatter.parse(endDate).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                        long ss2 = (formatter.parse(endDate).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                        if (s1 >= 0 && s2 >= 0 && s3 >= 0 && s4 >= 0) {
                                                            if (s > 0 && ss2 > 0) {
                                                                topZeroBuyLayout.setVisibility(View.VISIBLE);
                                                                if (StringUtils.isEmpty(bm.link_detail.unregister_button_text)) {
                                                                    topZeroBuyOpenText.setVisibility(View.GONE);
                                                                } else {
                                                                    topZeroBuyOpenText.setVisibility(View.VISIBLE);
                                                                }

                                                            } else {
                                                                topZeroBuyLayout.setVisibility(View.GONE);
                                                            }
                                                        } else {
                                                            topZeroBuyLayout.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Again a null unregister_text counts as empty and
                                                // hides the banner with its button.
                                                String unregister_text = "";
                                                if (bm.link_detail.unregister_text != null) {
                                                    unregister_text = bm.link_detail.unregister_text;
                                                }
                                                if (StringUtils.isEmpty(unregister_text)) {
                                                    topZeroBuyOpenText.setVisibility(View.GONE);
                                                    topZeroBuyLayout.setVisibility(View.GONE);
                                                } else {
                                                    topZeroBuyOpenText.setText(bm.link_detail.unregister_button_text);
                                                    topZeroBuyNewUserText.setText(bm.link_detail.unregister_text);
                                                    startDate = bm.link_detail.date_start;
                                                    endDate = bm.link_detail.date_end;

                                                    // Same six differences as above. Both windows must
                                                    // contain now and have positive length for the
                                                    // banner to show.
                                                    long s1 = (formatter.parse(time_now).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                    long s2 = (formatter.parse(time_now).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                    long s3 = (formatter.parse(time_end).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                    long s = (formatter.parse(time_end).getTime() - formatter.parse(date_start).getTime()) / 1000;
                                                    long s4 = (formatter.parse(endDate).getTime() - formatter.parse(time_now).getTime()) / 1000;
                                                    long ss2 = (formatter.parse(endDate).getTime() - formatter.parse(startDate).getTime()) / 1000;
                                                    if (s1 >= 0 && s2 >= 0 && s3 >= 0 && s4 >= 0) {
                                                        if (s > 0 && ss2 > 0) {
                                                            topZeroBuyLayout.setVisibility(View.VISIBLE);
                                                            if (StringUtils.isEmpty(bm.link_detail.unregister_button_text)) {
                                                                topZeroBuyOpenText.setVisibility(View.GONE);
                                                            } else {
                                                                topZeroBuyOpenText.setVisibility(View.VISIBLE);
                                                            }

                                                        } else {
                                                            topZeroBuyLayout.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        topZeroBuyLayout.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    LogUtils.wTag("FDsfddfdsfds", adapter.countDownSeconds);
                                    // Tapping close records the current time in NEW_USER and hides
                                    // the banner. The 24-hour check above reads that time on later
                                    // loads. The listener is set again on each load that reaches
                                    // this point.
                                    topZeroBuyCloseIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            STY_UserSPUtils.getInstance().put("NEW_USER", System.currentTimeMillis());
                                            topZeroBuyLayout.setVisibility(View.GONE);
                                        }
                                    });
                                    // The click uses the deep path and link type of the "16"
                                    // section from this load. Setting the listener again on each
                                    // load keeps it pointing at the newest data.
                                    topZeroBuyLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            STY_DeepPathLinkUtil.deepPathHome(getActivity(), bm.deep_path, bm.link_type, "", STY_UriParams.getUriParams(bm.deep_path), "");

                                        }
                                    });
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            } else if ("19".equals(bm.type)) {
                                bm.multiItemType = 19;
                                multiItems.add(bm);
                            }
                        }
                        LogUtils.wTag("dsdssdsddsdsadsa", multiItems.size());

                        // Once loadMode is 1, every later successful load passes the mode to the
                        // adapter and stops the spinner, since loadMode never goes back to 0.
                        if (loadMode == 1) {
                            adapter.setMode(loadMode);
                            refreshLayout.setRefreshing(false);
                        }
                        // The expose flag is set before notifyDataSetChanged so that rebinding
                        // sees the value for this load: 1 for most reloads, 2 for coupon changes.
                        adapter.setExposeFlag(exposeFlag);
                        adapter.notifyDataSetChanged();

                    } else {
                        // The list was already cleared above, so this shows an empty page. The
                        // spinner is stopped whatever loadMode is.
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }

                }
            }
        }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each event gets a new animation helper. It receives the event's image, its on-screen
     * location and height, and the host's cart target and overlay layouts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCartEvent(AddCartAnimationEvent event) {
        if (event == null || cartTargetLayout == null || cartAnimLayout == null) return;
        new STY_AddCartAnimationUtils().addCartAnimation(3, context, event.getImageUrl(), event.getImageView(), event.getLocationX(), cartTargetLayout, event.getLocationY(), event.getImageHeight(), cartAnimLayout);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartBadgeEvent(CartCountEvent event) {
        if (event == null || cartBadgeLayout == null || cartBadgeText == null) {
            return;
        }
        LogUtils.wTag("ggfdggfdf", event.count);
        // Any non-zero count, negative included, shows the badge, and zero hides it. The text is
        // set from change99 even when the badge is hidden.
        if (event.count != 0) {
            cartBadgeLayout.setVisibility(View.VISIBLE);
        } else {
            cartBadgeLayout.setVisibility(View.GONE);
        }

        cartBadgeText.setText(STY_Tools.INSTANCE.change99(event.count));
    }

    /**
     * An order change reloads the page in refresh mode, as login does, so the spinner stops when
     * data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateEvent(OrderStateEvent event) {
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss", event.isChanged());
            if (event.isChanged()) {
                loadMode = 1;
                loadHomeData(false, 1);
            }
        }
    }

    /**
     * Only the most recent handler is kept, and it is the one cleared when the view is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHandlerEvent(CountDownTimerEvent countDownTimerEvent) {
        timeHandler = countDownTimerEvent.timeHandler;
    }

    /**
     * Unregistering stops event handlers from touching views that no longer exist. A later
     * initViews registers again. Pending messages on the adapter's handler are removed and its
     * timers cancelled, so no countdown keeps running after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        STY_EventBusUtil.unregister(this);
        if (timeHandler != null) {
            timeHandler.clear();
        }
        if (adapter != null && adapter.handler != null) {
            adapter.handler.removeCallbacksAndMessages(null);
            adapter.cancelAllTimers();
        }


    }
}
