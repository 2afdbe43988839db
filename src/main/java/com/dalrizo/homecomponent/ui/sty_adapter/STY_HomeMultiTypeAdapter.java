package com.dalrizo.homecomponent.ui.sty_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalrizo.commonbase.sty_commonView.pager2banner.STY_Banner;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_fragment.STY_HomeMultiTypeItemFragment;
import com.dalrizo.homecomponent.ui.sty_view.STY_OnScrollListener;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import events.ZeroBuyCountEvent;
import app.image.ImageLoader;

/**
 * Items arrive as MultiItemEntity, but every case in convert() casts the item to
 * STY_HomeMultiType. Each item handed to this adapter must therefore be that model, with
 * getItemType() returning one of the codes below.
 */
public class STY_HomeMultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Type codes returned by getItemType(). The constructor maps each one to its layout. The
     * values skip numbers (1, 2, 3, 4, 6, 7, 16, 19) and are only matched in the switch, never
     * used as indexes.
     */
    public static final int TYPE_TOP_ITEM = 1;
    public static final int TYPE_BOTTOM_ITEM = 7;
    public static final int TYPE_SHUFFLING = 2;
    public static final int TYPE_ADVERTISING = 3;
    public static final int TYPE_RECOMMENDATION = 4;
    public static final int TYPE_SECONDS = 6;

    public static final int TYPE_ZERO_BUY = 16;

    public static final int TYPE_COUPON = 19; //优惠券
    /**
     * Used to inflate dot views and footers and to build layout managers. The activity field below
     * is what deep links, page adapters and tab adapters are started from.
     */
    public Context context;
    public FragmentActivity activity;
    /**
     * Only the coupon case uses this, handing it to STY_HomeCouponsUtils.
     */
    public FragmentManager fragmentManager;
    /**
     * Becomes true after the bottom tabs are built for the first time. While it is true, the
     * bottom-tab case rebuilds only if mode is 1.
     */
    public boolean tabsAttached = false;
    /**
     * Handed to every STY_HomeMultiTypeItemFragment created for a bottom tab.
     */
    public STY_SwipeRefreshLayout refreshLayout;
    public boolean hasLoaded = false;
    /**
     * Replaced on every bind of a horizontal advertising block, so it refers to the manager of the
     * most recently bound strip.
     */
    public LinearLayoutManager advertisingLayoutManager;
    /**
     * Rows of advertising items built by the percent grouping in convert(). A new list is created
     * on each bind of a style "1" block and handed to the vertical advertising adapter.
     */
    public List<List<STY_HomeMultiType.ListDTO>> rowGroups;

    /**
     * Scratch lists for the percent grouping. currentItems holds items with position 0 in the row
     * being built, and pendingItems holds the rest. Both are cleared at the start of each style
     * "1" bind.
     */
    public List<STY_HomeMultiType.ListDTO> pendingItems = new ArrayList<>();
    public List<STY_HomeMultiType.ListDTO> currentItems = new ArrayList<>();
    /**
     * Sum of the percents of the items in the row being built. It is reset to 0 when a row closes,
     * or set to the percent of the item that overflowed a row.
     */
    public int runningPercent = 0;
    /**
     * Views of the flash sale block, looked up again on every TYPE_SECONDS bind. After several
     * such binds, they point at the last bound holder.
     */
    public RecyclerView secondsRecyclerView;
    public RelativeLayout secondsPictureRl;
    public RelativeLayout secondsPictureNoRl;
    public LinearLayout secondsPictureTimeLL;
    public LinearLayout secondsPictureNoTimeLL;
    public TextView secondsPictureTv;
    public TextView secondsPictureNoTv;
    public ViewGroup secondsPictureInclude;
    public TextView pictureDay;
    public TextView pictureHour;
    public TextView pictureMinute;
    public TextView pictureMilliSecond;
    public TextView secondsNoPictureTv;
    public ImageView secondsPictureIv;
    public ViewGroup secondsPictureNoInclude;
    public TextView noPictureDay;
    public TextView noPictureHour;
    public TextView noPictureMinute;
    public TextView noPictureMilliSecond;
    public LinearLayout secondsTopRl;
    /**
     * addFlashSaleFooter adds its footer to this adapter, so it must be assigned before that
     * method is called.
     */
    public STY_HomeFlashSaleAdapter flashSaleAdapter;
    /**
     * Starts as the constructor's type and is passed on to every tab fragment. A value of 1 forces
     * the bottom tabs to be rebuilt on the next bind. It is set back to 0 after each build, and
     * setMode changes it.
     */
    public int mode;
    /**
     * Endpoint chosen by loadFlashSaleData from the first tab's link type. If the type is none of
     * the three handled, the value from the previous call is kept.
     */
    public String requestUrl;
    public TextView pictureDayText;
    public TextView pictureHourText;
    public TextView pictureMinuteText;
    public TextView noPictureDayText;
    public TextView noPictureHourText;
    public TextView noPictureMinuteText;
    /**
     * Zero-buy views captured by the TYPE_ZERO_BUY case so that countDownRunnable can change their
     * visibility later.
     */
    public TextView zeroBuyView;
    public LinearLayout zeroBuyLL;
    public LinearLayout zeroBuyContextLL;

    /**
     * Remaining zero-buy seconds, starting at -1. Each tick of countDownRunnable subtracts one.
     */
    public long countDownSeconds = -1;
    public int selectedIndex = 0;
    public boolean showTop = true;
    public boolean showBottom = true;
    public int tabIndex = 0;
    public boolean autoScroll = true;
    public boolean loopEnabled = true;
    public int columnCount = 4;
    public int offset = 0;
    public int spanCount = 3;
    public STY_TimeHandler timeHandler = null;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * adapter. countDownRunnable uses it to schedule itself once a second.
     */
    public Handler handler = new Handler();
    /**
     * Once posted, this reschedules itself every 1000 ms until it is removed from handler.
     * Starting at 3: the first tick sets 2 and posts an event, the next sets 1 and posts an event,
     * and the third reaches 0 and hides the countdown.
     */
    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the countdown is updated, so ticking goes on after
            // zero is reached. Each later tick takes the value further below zero and hides the
            // same views again.
            handler.postDelayed(this, 1000);
            countDownSeconds = countDownSeconds - 1;
            if (zeroBuyLL != null) {
                // The zero-buy views are only touched after a zero-buy module has been bound.
                // zeroBuyView and zeroBuyContextLL are assigned just before zeroBuyLL in
                // convert(), so they are set whenever zeroBuyLL is. At zero or below, the
                // countdown parts are hidden and zeroBuyView is shown. Above zero, each tick posts
                // the remaining seconds as a ZeroBuyCountEvent.
                if (countDownSeconds <= 0) {
                    zeroBuyView.setVisibility(View.VISIBLE);
                    zeroBuyContextLL.setVisibility(View.GONE);
                    zeroBuyLL.setVisibility(View.GONE);
                } else {
                    ZeroBuyCountEvent event = new ZeroBuyCountEvent(countDownSeconds);
                    STY_EventBusUtil.post(event);
                }
            }
            // Logs the count on every tick, including ticks where no zero-buy module is bound.
            LogUtils.eTag("xczcxcxzcxz", countDownSeconds);
        }
    };
    // Whole 92dp steps the zero-buy row was scrolled past at its last event (ZeroBuyScrollListener).
    public int lastScrollSteps = 0;
    public int lastIndex = 0;
    /**
     * Gate for banner impressions: onPageSelected sends one only while this is 1. It is set back
     * to 1 after each banner selection and after each vertical advertising or flash sale bind, so
     * another value set through setExposeFlag suppresses about one impression.
     */
    public int exposeFlag = 1;
    public CountDownTimer countDownTimer = null;
    /**
     * Filled by the callback classes (FlashSaleCallback).
     */
    public SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    /**
     * Registers one layout per type code before storing the collaborators. dataList becomes the
     * adapter's backing list, and type becomes the initial mode.
     */
    public STY_HomeMultiTypeAdapter(FragmentActivity homeActivity, FragmentManager fragmentManager, Context context, List<MultiItemEntity> dataList, STY_SwipeRefreshLayout refreshLayout, int type) {
        super(dataList);
        addItemType(TYPE_TOP_ITEM, R.layout.sty_homecomponent_home_top_item_fragment);
        addItemType(TYPE_SHUFFLING, R.layout.sty_homecomponent_home_top_shuffling_item_fragment);
        addItemType(TYPE_ADVERTISING, R.layout.sty_homecomponent_home_top_advertising_fragment);
        addItemType(TYPE_BOTTOM_ITEM, R.layout.sty_homecomponent_home_bottom_item_fragment);
        addItemType(TYPE_RECOMMENDATION, R.layout.sty_homecomponent_home_top_recommendation_fragment);
        addItemType(TYPE_SECONDS, R.layout.sty_homecomponent_home_top_seconds_fragment);
        addItemType(TYPE_ZERO_BUY, R.layout.sty_homecomponent_home_top_zero_buy);
        addItemType(TYPE_COUPON, R.layout.sty_commonbase_coupon_redemption_stamps);
        this.context = context;
        this.activity = homeActivity;
        this.refreshLayout = refreshLayout;
        this.fragmentManager = fragmentManager;
        this.mode = type;
    }

    /**
     * Walks the SparseArray by index and fetches each timer through its key, cancelling those that
     * are not null. The entries stay in the array afterwards, so calling this again cancels the
     * same timers again.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) return;
        for (int i = 0, size = countDownTimers.size(); i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) timer.cancel();
        }
    }

    /**
     * Called for each row bound. The adapter position plus one is used repeatedly below as the
     * 1-based module_rank in trace events, so a module at position 2 reports rank 3.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        //处理每个条目的逻辑
        LogUtils.wTag("dffdffdfffd", "aeeeaeeae1111");
        switch (item.getItemType()) {
            case TYPE_TOP_ITEM:
                // The header row only shows the model's type string as its text.
                STY_HomeMultiType multiType = (STY_HomeMultiType) item;
                TextView textView = holder.getView(R.id.textView);
                textView.setText(multiType.type);
                break;
            case TYPE_SHUFFLING:
                // Captured at bind time; the page callback below reports it as module_rank even
                // when the row moves later.
                int shShow = holder.getAdapterPosition() + 1;
                STY_HomeMultiType shufflingMultiType = (STY_HomeMultiType) item;
                STY_Banner bannerView = holder.getView(R.id.homeShufflingViewPager);
                LinearLayout indexLayout = holder.getView(R.id.homeViewPagerIndexLayout);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
                int topSpacing = holder.getAdapterPosition();
                bannerView.setLayoutParams(layoutParams);

                List<STY_HomeMultiType.ListDTO> bannerList = shufflingMultiType.list;
                // A null banner list leaves the row without an adapter, dots or page callback.
                if (bannerList != null) {
                    // The dot strip only appears when there are at least two banners, although
                    // dots are added below even for a single banner.
                    if (bannerList.size() > 1) {
                        indexLayout.setVisibility(View.VISIBLE);
                    } else {
                        indexLayout.setVisibility(View.GONE);
                    }
                    // Clearing first keeps a rebind from appending a second set of dots to the old
                    // ones.
                    indexLayout.removeAllViews();
                    // 创建一个 LayoutInflater 对象
                    LayoutInflater inflater = LayoutInflater.from(context);
                    int maxBannerImageHeight = 0;
                    int maxBannerImageWidth = 0;
                    for (int i = 0; i < shufflingMultiType.list.size(); i++) {
                        // 创建每个点的容器
                        ViewGroup pointView = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_photo_camera, indexLayout, false);
                        // 获取点的 ImageView 和 TextView
                        ImageView pointImageView = pointView.findViewById(R.id.photoCameraIv);
                        TextView pointNumberView = pointView.findViewById(R.id.photoCameraTv);
                        // Before any page is selected, the first dot shows its number view and the
                        // others show the image view, matching page 0.
                        if (i == 0) {
                            pointImageView.setVisibility(View.GONE);
                            pointNumberView.setVisibility(View.VISIBLE);
                        } else {
                            pointImageView.setVisibility(View.VISIBLE);
                            pointNumberView.setVisibility(View.GONE);
                        }
                        // 计算 Banner 图片的最大宽度和高度
                        if (!TextUtils.isEmpty(shufflingMultiType.list.get(i).image_height) &&
                                !TextUtils.isEmpty(shufflingMultiType.list.get(i).image_width)) {
                            // The == 0 test also lets a later item replace a first height that
                            // parsed to 0.
                            if (maxBannerImageHeight == 0 ||
                                    maxBannerImageHeight < STY_NumberUtils.piceInt(shufflingMultiType.list.get(i).image_height)) {
                                maxBannerImageHeight = STY_NumberUtils.piceInt(shufflingMultiType.list.get(i).image_height);
                                maxBannerImageWidth = STY_NumberUtils.piceInt(shufflingMultiType.list.get(i).image_width);
                            }
                        }
                        // 将点View添加到 index 布局
                        indexLayout.addView(pointView);
                    }
                    // The page adapter gets the largest size, presumably to size every page alike;
                    // it receives 0 and 0 when no banner had both dimensions.
                    STY_HomeViewPageAdapter homeViewPageAdapter = new STY_HomeViewPageAdapter(activity, R.layout.sty_homecomponent_home_top_item_shuffling_item_fragment, shufflingMultiType.list, context, maxBannerImageHeight, maxBannerImageWidth);
                    bannerView.setAdapter(homeViewPageAdapter);
                    bannerView.setAutoPlay(true);
                    // A banner bound again (a reload or a recycled holder) drops the callback of its
                    // previous bind, kept in its tag, so each page change is handled once.
                    bannerView.removePageChangeCallback((ViewPager2.OnPageChangeCallback) bannerView.getTag());
                    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            indexLayout.removeAllViews();
                            // 创建一个 LayoutInflater 对象
                            LayoutInflater inflater = LayoutInflater.from(context);
                            for (int i = 0; i < shufflingMultiType.list.size(); i++) {
                                // 创建每个点的容器
                                ViewGroup pointView = (ViewGroup) inflater.inflate(R.layout.sty_merchandise_photo_camera, indexLayout, false);
                                // 获取点的 ImageView 和 TextView
                                ImageView pointImageView = pointView.findViewById(R.id.photoCameraIv);
                                TextView pointNumberView = pointView.findViewById(R.id.photoCameraTv);
                                if (i == position) {
                                    pointImageView.setVisibility(View.GONE);
                                    pointNumberView.setVisibility(View.VISIBLE);
                                    // The impression is for the selected banner only, and only
                                    // while exposeFlag is 1. Setting the flag back to 1 afterwards
                                    // means a suppressed selection stays suppressed for one page
                                    // only.
                                    if (exposeFlag == 1) {
                                        STY_HomeMultiType.ListDTO item = shufflingMultiType.list.get(i);
                                        String index = item.id;
                                        String action = ExposeType.ADD.getValue();
                                        String object = "HomeShuffling" + index;
                                        String url = item.deep_path != null ? item.deep_path : "";
                                        String imageUrl = item.image_path != null ? item.image_path : "";

                                        Map<String, Object> params = new HashMap<>();
                                        // The adv key is present only when the banner links to
                                        // something with a non-empty id; url and image_link fall
                                        // back to "" when null.
                                        if (item.link_detail != null && !TextUtils.isEmpty(item.link_detail.id)) {
                                            params.put("adv", item.link_detail.id);
                                        }
                                        // Rank is 1-based: page 0 reports rank 1.
                                        params.put("rank", i + 1);
                                        params.put("url", url);
                                        params.put("image_link", imageUrl);

                                        Map<String, Object> extraParams = new HashMap<>();
                                        extraParams.put("bussiness", TraceBussiness.adv.getValue());
                                        extraParams.put("page_id", "page_home");
                                        extraParams.put("page_name", "page_home");
                                        extraParams.put("page_module", "carousel");
                                        extraParams.put("module_rank", shShow);
                                        extraParams.put("event_id", "impression_advertise");

                                        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, params, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, extraParams, object, action);
                                    }
                                    exposeFlag = 1;
                                } else {
                                    pointImageView.setVisibility(View.VISIBLE);
                                    pointNumberView.setVisibility(View.GONE);
                                }
                                // 将点View添加到 index 布局
                                indexLayout.addView(pointView);
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }
                    };
                    // Storing the callback in the tag is what lets the next bind of this banner
                    // remove it before adding a fresh one.
                    bannerView.setTag(pageChangeCallback);
                    bannerView.addPageChangeCallback(pageChangeCallback);
                }
                break;
            case TYPE_ADVERTISING:
                LogUtils.wTag("dffdffdfffd", "aeeeaeeae");
                STY_HomeMultiType advertisingMultiType = (STY_HomeMultiType) item;
                RecyclerView homeAdvertisingRecyclerView = holder.getView(R.id.homeAdvertisingRecyclerView);
                LogUtils.wTag("fffffsdcxcxxccxcx", "ddddddd");
                // Style "1" lays the items out as vertical rows whose percents fill one row. Any
                // other style shows them as a horizontal strip that snaps page by page.
                if ("1".equals(advertisingMultiType.image_style)) {
                    // Each item records its 0-based index in the module, overwriting any previous
                    // rank.
                    for (int i = 0; i < advertisingMultiType.list.size(); i++) {
                        advertisingMultiType.list.get(i).rank = i;
                    }
                    // Scratch state is shared across all style "1" blocks, so it is cleared here
                    // before the grouping starts.
                    pendingItems.clear();
                    currentItems.clear();
                    runningPercent = 0;
                    rowGroups = new ArrayList<>();
                    LogUtils.wTag("DSadsadsadsa", advertisingMultiType.list.size());
                    String preId = "";
                    // Closes a row when the percents add up to 99–100, with the 1-point margin
                    // allowing for rounding. Tracing 60, 60, 40 (all position 0): item 0 is held;
                    // item 1 makes 120, so [0] becomes a row and item 1 starts the next row with
                    // 60; item 2 makes 100 and closes [1, 2]. The result is two rows.
                    for (int i = 0; i < advertisingMultiType.list.size(); i++) {
                        List<STY_HomeMultiType.ListDTO> thisGroups = new ArrayList<>();
                        List<STY_HomeMultiType.ListDTO> nextGroups = new ArrayList<>();
                        // An item of 99% or more fills a row by itself. It clears currentItems and
                        // resets the sum, but pendingItems is kept. It also sets homeMultiType to
                        // 0, which stays only if no later item is under 99.
                        if (advertisingMultiType.list.get(i).percent >= 99) {
                            thisGroups.add(advertisingMultiType.list.get(i));
                            runningPercent = 0;
                            currentItems.clear();
                            advertisingMultiType.homeMultiType = 0;
                            rowGroups.add(thisGroups);
                        } else {
                            runningPercent = runningPercent + advertisingMultiType.list.get(i).percent;
                            // On reaching 99–100, the pending items are added after the current
                            // ones in reverse order, and the item that closed the row is added
                            // last.
                            if (runningPercent >= 99 && runningPercent <= 100) {
                                if (pendingItems.size() > 0) {
                                    for (int k = pendingItems.size(); k > 0; k--) {
                                        currentItems.add(pendingItems.get(k - 1));
                                    }
                                }
                                thisGroups.addAll(currentItems);
                                thisGroups.add(advertisingMultiType.list.get(i));
                                runningPercent = 0;//重置百分比
                                currentItems.clear();
                                pendingItems.clear();
                                rowGroups.add(thisGroups);

                            } else if (runningPercent > 100) {
                                if (pendingItems.size() > 0) {
                                    for (int k = pendingItems.size(); k > 0; k--) {
                                        currentItems.add(pendingItems.get(k - 1));
                                    }
                                }
                                thisGroups.addAll(currentItems);
                                if (i == advertisingMultiType.list.size() - 1) {
                                    rowGroups.add(thisGroups);
                                    nextGroups.add(advertisingMultiType.list.get(i));
                                    rowGroups.add(nextGroups);
                                } else {
                                    runningPercent = advertisingMultiType.list.get(i).percent;
                                    rowGroups.add(thisGroups);
                                    nextGroups.add(advertisingMultiType.list.get(i));
                                    pendingItems.clear();
                                    pendingItems.add(advertisingMultiType.list.get(i));
                                }
                                currentItems.clear();
                            } else {
                                // Items with position 0 go straight into the row, while other
                                // positions wait in pendingItems to be placed after them.
                                if (advertisingMultiType.list.get(i).position == 0) {
                                    currentItems.add(advertisingMultiType.list.get(i));
                                } else {
                                    pendingItems.add(advertisingMultiType.list.get(i));
                                }

                                // The last item closes an unfinished row. For 30 (position 0) then
                                // 40 (position 1), the sum is 70. A blank filler of 30% that
                                // copies item 1's dimensions is added, and the row becomes [item
                                // 0, filler, item 1].
                                if (i == advertisingMultiType.list.size() - 1) {
                                    if (runningPercent < 99) {
                                        // The filler is added only when more than 1% is left and
                                        // the last item is not position 0, so a gap of exactly 1%
                                        // stays open.
                                        if ((100 - runningPercent) > 1 && advertisingMultiType.list.get(i).position != 0) {
                                            STY_HomeMultiType.ListDTO newDto = new STY_HomeMultiType.ListDTO();
                                            newDto.percent = 100 - runningPercent;
                                            newDto.image_width = advertisingMultiType.list.get(i).image_width;
                                            newDto.image_height = advertisingMultiType.list.get(i).image_height;
                                            newDto.image_path = "";
                                            currentItems.add(newDto);
                                        }
                                        thisGroups.addAll(currentItems);
                                        thisGroups.addAll(pendingItems);
                                        rowGroups.add(thisGroups);
                                    }
                                }
                            }
                            // Any item under 99 sets homeMultiType to 1, so the vertical adapter
                            // gets 0 only when the last item is 99% or more.
                            advertisingMultiType.homeMultiType = 1;
                            // preId ends up as the module's own id after the first pass and the id
                            // never changes in this loop, so the test holds for every item. In
                            // effect, any item under 99% sets top_spacing to 0.
                            if ("".equals(preId) || preId.equals(advertisingMultiType.id)) {
                                advertisingMultiType.top_spacing = 0;
                            }
                            preId = advertisingMultiType.id;
                        }
                    }
                    int show = holder.getAdapterPosition() + 1;
                    //设置布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    homeAdvertisingRecyclerView.setLayoutManager(layoutManager);
                    //设置适配器
                    STY_HomeAdvertisingVerticalAdapter advertadapter = new STY_HomeAdvertisingVerticalAdapter(activity, R.layout.sty_homecomponent_home_top_advertising_ll_fragment, rowGroups, context, advertisingMultiType.homeMultiType, 0, show, exposeFlag);
                    homeAdvertisingRecyclerView.setAdapter(advertadapter);
                    exposeFlag = 1;
                    advertadapter.notifyDataSetChanged();
                } else {
                    // The horizontal strip keeps its layout manager, snap helper and listeners on
                    // this holder, and this keeps the holder from being recycled to another
                    // position.
                    holder.setIsRecyclable(false);
                    advertisingLayoutManager = new LinearLayoutManager(context);
                    advertisingLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    homeAdvertisingRecyclerView.setLayoutManager(advertisingLayoutManager);
                    advertisingLayoutManager.setRecycleChildrenOnDetach(true);
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
                    // RecyclerView already has an OnFlingListener, so the one from an earlier bind
                    // is cleared first.
                    homeAdvertisingRecyclerView.setOnFlingListener(null);
                    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                    pagerSnapHelper.attachToRecyclerView(homeAdvertisingRecyclerView);
                    //设置综合的margins
                    ViewGroup.MarginLayoutParams layoutParams1 = null;
                    // top_spacing is read as dp and turned into pixels. At a density of 3, 10 dp
                    // becomes a 30 px top margin.
                    int advertisingTopSpacing = (int) advertisingMultiType.top_spacing;
                    int topSpacingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, advertisingTopSpacing, activity.getResources().getDisplayMetrics());
                    RelativeLayout advertisingAllRl = holder.getView(R.id.homeAdvertisingAllRl);
                    layoutParams1 = (ViewGroup.MarginLayoutParams) advertisingAllRl.getLayoutParams();
                    layoutParams1.setMargins(0, topSpacingInDp, 0, 0); // 左 上 右 下的间距
                    advertisingAllRl.setLayoutParams(layoutParams1);
                    STY_LeftAndRightAdvertisingAdapter advertisingViewPageAdapter = new STY_LeftAndRightAdvertisingAdapter(activity, context, R.layout.sty_homecomponent_home_top_advertising_item_iv, advertisingMultiType.list, advertisingMultiType);
                    homeAdvertisingRecyclerView.setAdapter(advertisingViewPageAdapter);
                    advertisingViewPageAdapter.notifyDataSetChanged();
                    LogUtils.wTag("dsdsdsddsddddsddsdsds", holder.getAdapterPosition() + "------------" + advertisingMultiType.scrollOffset);


                    // The listener gets the model and the layout manager. The model's
                    // scrollPosition and scrollOffset are what the next line restores, bringing
                    // back the strip's position when the row is bound again.
                    homeAdvertisingRecyclerView.addOnScrollListener(new STY_OnScrollListener(advertisingMultiType, advertisingLayoutManager));
                    // The position is restored only when the saved offset is positive. A saved
                    // offset of 0 leaves the strip at its start.
                    if (advertisingMultiType.scrollOffset > 0)
                        advertisingLayoutManager.scrollToPositionWithOffset(advertisingMultiType.scrollPosition, advertisingMultiType.scrollOffset);
                    // The advertising adapter calls this as its pages attach and detach, and each
                    // call sends an ADD or DELETE impression for that page.
                    advertisingViewPageAdapter.setAttachListener(new STY_LeftAndRightAdvertisingAdapter.AdvertisingAttachListener() {
                        @Override
                        public void onAttachStateChanged(boolean isAttached, int position) {
                            String action = ExposeType.ADD.getValue();
                            if (!isAttached) {
                                action = ExposeType.DELETE.getValue();
                            }
                            // The reported position is treated as 1-based: position 1 maps to list
                            // item 0, and position 0 or past the end sends nothing. rank is the
                            // position itself, and module_rank is position + 1 as a string, so
                            // position 1 sends rank 1 and module_rank "2".
                            if (!advertisingMultiType.list.isEmpty() && position > 0 && position - 1 < advertisingMultiType.list.size()) {
                                STY_HomeMultiType.ListDTO item = advertisingMultiType.list.get(position - 1);
                                String index = item != null && item.id != null ? item.id : "";
                                String object = "homeAdvertising_ads" + index;
                                String adv = item != null && item.link_detail != null && item.link_detail.id != null ? item.link_detail.id : "";
                                String url = item != null && item.deep_path != null ? item.deep_path : "";
                                String imageUrl = item != null && item.image_path != null ? item.image_path : "";

                                Map<String, Object> params = new HashMap<>();
                                params.put("adv", adv);
                                params.put("rank", Integer.valueOf(position));
                                params.put("module_rank", position + 1 + "");
                                params.put("url", url);
                                params.put("image_link", imageUrl);

                                Map<String, Object> extraParams = new HashMap<>();
                                extraParams.put("bussiness", TraceBussiness.adv.getValue());
                                extraParams.put("page_id", "page_home");
                                extraParams.put("page_name", "page_home");
                                extraParams.put("page_module", "picture");
                                extraParams.put("event_id", "impression_advertise");

                                STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, params, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, extraParams, object, action);
                            }

                        }

                    });
                }
                break;
            case TYPE_BOTTOM_ITEM:
                //底部多TAB
                int type = holder.getAdapterPosition() + 1;
                // The tabs are built on the first bind only, or again after setMode(1). Other
                // binds leave the existing pager and tabs in place.
                if (!tabsAttached || mode == 1) {
                    ViewPager2 tabViewPager = holder.getView(R.id.tabViewPager);
                    TabLayout tabLayout = holder.getView(R.id.homeTabLayout);
                    List<Fragment> fragments = new ArrayList<>();
                    fragments.clear();
                    // Tabs built again in the same row drop the listener of the previous build, kept
                    // in the tab layout's tag, so each tab change is reported once.
                    tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) tabLayout.getTag());
                    // Each selection sends two events named by the tab text: a click behaviour
                    // event through STY_ChicvTraceLogManager and an impression through
                    // STY_ChicvTraceLogExpose.
                    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            LogUtils.wTag("sadssddsdsdsdsa", tab.getText().toString());
                            Map<String, Object> behaviorParams = new HashMap<>();
                            Map<String, Object> positionParams = new HashMap<>();
                            Map<String, Object> impressionParams = new HashMap<>();
                            behaviorParams.put("module", tab.getText().toString());

                            positionParams.put("bussiness", TraceBussiness.home.getValue());
                            positionParams.put("page_id", "page_home");
                            positionParams.put("page_name", "page_home");
                            positionParams.put("page_module", "recommend");
                            positionParams.put("event_id", "click_recommend_prodcut_tab");
                            positionParams.put("object_type", "tab_name");

                            // The impression copies the click's position parameters and overrides
                            // event_id, so the two events differ only in event_id and the added
                            // module key.
                            impressionParams.putAll(positionParams);
                            impressionParams.put("event_id", "impression_recommend_prodcut_tab");
                            impressionParams.put("module", tab.getText().toString());

                            STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, behaviorParams, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, positionParams);
                            STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.HOME_RECOMMEND_PRODCUT, behaviorParams, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, impressionParams, "home_type" + tab.getText().toString(), ExposeType.ADD.getValue());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    };
                    tabLayout.setTag(tabSelectedListener);
                    tabLayout.addOnTabSelectedListener(tabSelectedListener);
                    STY_HomeMultiType multiTypeBottom = (STY_HomeMultiType) item;
                    // 动态添加数据到TabLayout
                    for (int i = 0; i < multiTypeBottom.list.size(); i++) {
                        fragments.add(new STY_HomeMultiTypeItemFragment(refreshLayout, multiTypeBottom.list.get(i), mode, type, i, multiTypeBottom.list.get(i).name));
                    }// 设置预加载的页面数量
                    // Keeps one page on each side of the current tab alive.
                    tabViewPager.setOffscreenPageLimit(1);
                    // 设置适配器给ViewPager
                    STY_HomeTabLayoutAdapter bottomViewPageAdapter = new STY_HomeTabLayoutAdapter(activity, fragments);
                    tabViewPager.setAdapter(bottomViewPageAdapter);
                    // 将TabLayout和ViewPager关联起来
                    new TabLayoutMediator(tabLayout, tabViewPager, (tab, position) -> {
                        setTabText(multiTypeBottom, tab, position);
                    }).attach();
                    // Tab widths are adjusted after the mediator has created the tabs, because
                    // adjustTabWidths posts its work to run after this bind.
                    adjustTabWidths(tabLayout);
                    // Marks the tabs as built and clears mode, so later binds skip this case until
                    // setMode(1) is called.
                    tabsAttached = true;
                    mode = 0;
                }
                break;
            case TYPE_RECOMMENDATION:
                //商品推荐
                LogUtils.wTag("dssdsdsddddsddsdsadsdsdsa", "1dsddsddsdsddddsddsdsdsa");
                STY_HomeMultiType recommendationMultiType = (STY_HomeMultiType) item;
                RecyclerView homeRecommendationRecyclerView = holder.getView(R.id.homeRecommendationRecyclerView);
                RelativeLayout homeTopRecommendationRl = holder.getView(R.id.homeTopRecommendationRl);
                //设置综合的margins
                int RecommendationTopSpacing = (int) recommendationMultiType.top_spacing;
                ViewGroup.MarginLayoutParams layoutParams2 = null;
                layoutParams2 = (ViewGroup.MarginLayoutParams) homeTopRecommendationRl.getLayoutParams();
                layoutParams2.setMargins(0, RecommendationTopSpacing, 0, 0); // 左 上 右 下的间距
                homeTopRecommendationRl.setLayoutParams(layoutParams2);
                // Products are loaded only when the first entry links to a non-empty collection
                // handle. Otherwise the recycler view is left as it was.
                if (recommendationMultiType.list.size() > 0 && recommendationMultiType.list.get(0).link_detail != null && !TextUtils.isEmpty(recommendationMultiType.list.get(0).link_detail.handle)) {

                    int showRecommendation = holder.getAdapterPosition() + 1;
                    // display_number is parsed to an int and becomes the number of products
                    // requested from loadCollectionProducts.
                    loadCollectionProducts(homeRecommendationRecyclerView, recommendationMultiType.list.get(0).link_detail.handle, STY_NumberUtils.piceInt(recommendationMultiType.display_number), recommendationMultiType, showRecommendation);
                }
                break;
            case TYPE_SECONDS:
                // The 1-based module rank, passed through to the flash sale callback for its
                // impressions.
                int showSeconds = holder.getAdapterPosition() + 1;
                STY_HomeMultiType secondsHomeMultiType = (STY_HomeMultiType) item;
                secondsPictureRl = holder.getView(R.id.homeSecondsArePictureRl);
                secondsPictureNoRl = holder.getView(R.id.homeSecondsArePictureNoRl);
                secondsRecyclerView = holder.getView(R.id.homeSecondsRecyclerView);
                secondsPictureTimeLL = holder.getView(R.id.homeSecondsArePictureTimeLL);
                secondsPictureNoTimeLL = holder.getView(R.id.homeSecondsArePictureNoTimeLL);
                secondsPictureTv = holder.getView(R.id.homeSecondsPictureTv);
                secondsPictureNoTv = holder.getView(R.id.homeSecondsPictureNoTv);
                secondsPictureInclude = holder.getView(R.id.homeSecondsPictureInclude);
                pictureDay = secondsPictureInclude.findViewById(R.id.dayTextView);
                pictureHour = secondsPictureInclude.findViewById(R.id.hourTextView);
                pictureMinute = secondsPictureInclude.findViewById(R.id.minuteTextView);
                pictureMilliSecond = secondsPictureInclude.findViewById(R.id.milliSecondTextView);
                pictureDayText = secondsPictureInclude.findViewById(R.id.dayTextTv);
                pictureHourText = secondsPictureInclude.findViewById(R.id.hourTextTv);
                pictureMinuteText = secondsPictureInclude.findViewById(R.id.minuteTextTv);

                secondsNoPictureTv = holder.getView(R.id.homeSecondsArePictureNoTv);
                secondsPictureIv = holder.getView(R.id.homeSecondsPictureIv);
                secondsPictureNoInclude = holder.getView(R.id.homeSecondsPictureNoInclude);
                noPictureDay = secondsPictureNoInclude.findViewById(R.id.dayTextView);
                noPictureHour = secondsPictureNoInclude.findViewById(R.id.hourTextView);
                noPictureMinute = secondsPictureNoInclude.findViewById(R.id.minuteTextView);
                noPictureMilliSecond = secondsPictureNoInclude.findViewById(R.id.milliSecondTextView);
                noPictureDayText = secondsPictureNoInclude.findViewById(R.id.dayTextTv);
                noPictureHourText = secondsPictureNoInclude.findViewById(R.id.hourTextTv);
                noPictureMinuteText = secondsPictureNoInclude.findViewById(R.id.minuteTextTv);

                //设置综合的margins
                ViewGroup.MarginLayoutParams layoutParams3 = null;
                int SecondsTopSpacing = (int) secondsHomeMultiType.top_spacing;
                secondsTopRl = holder.getView(R.id.homeTopSecondsRlTop);
                // The cast to LinearLayout.LayoutParams requires this header to sit inside a
                // LinearLayout in the layout.
                layoutParams3 = (LinearLayout.LayoutParams) secondsTopRl.getLayoutParams();
                layoutParams3.setMargins(0, SecondsTopSpacing, 0, 0); // 左 上 右 下的间距
                secondsTopRl.setLayoutParams(layoutParams3);

                // A title image switches the header to the picture variant. Without one, the text
                // variant shows title_set.info. In both variants, the countdown shows only when
                // countdown_show is "1".
                if (!TextUtils.isEmpty(secondsHomeMultiType.flash_sale.title_set.image_path)) {
                    // 显示图片
                    secondsPictureRl.setVisibility(View.VISIBLE);
                    secondsPictureNoRl.setVisibility(View.GONE);
                    if (secondsHomeMultiType.flash_sale.base_set.countdown_show.equals("1")) {
                        secondsPictureTimeLL.setVisibility(View.VISIBLE);
                    } else {
                        secondsPictureTimeLL.setVisibility(View.GONE);
                    }
                    // The image is as wide as the screen minus 30 dp, and its height keeps
                    // m_image's aspect ratio. On a 1080 px screen at density 3, the width is 990,
                    // and a 750×300 image gets 990 × 300 / 750 = 396 px.
                    int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                    int height = maxWidth * STY_NumberUtils.piceInt(secondsHomeMultiType.flash_sale.title_set.m_image.height) / STY_NumberUtils.piceInt(secondsHomeMultiType.flash_sale.title_set.m_image.width);
                    RelativeLayout.LayoutParams paramImage = new RelativeLayout.LayoutParams(maxWidth, height);
                    secondsPictureIv.setLayoutParams(paramImage);
                    ImageLoader.loadImageDefaultOptions(secondsHomeMultiType.flash_sale.title_set.image_path, secondsPictureIv, "");
                } else {
                    secondsPictureRl.setVisibility(View.GONE);
                    secondsPictureNoRl.setVisibility(View.VISIBLE);
                    secondsNoPictureTv.setText(secondsHomeMultiType.flash_sale.title_set.info);

                    if (secondsHomeMultiType.flash_sale.base_set.countdown_show.equals("1")) {
                        secondsPictureNoTimeLL.setVisibility(View.VISIBLE);
                    } else {
                        secondsPictureNoTimeLL.setVisibility(View.GONE);
                    }
                }
                // Both headers open the deep link of the first flash sale tab, using its link
                // type, its link id and the URI parameters parsed from its deep path.
                secondsPictureIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        STY_DeepPathLinkUtil.deepPathHome(activity, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_type, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.id, STY_UriParams.getUriParams(secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path), "");
                    }
                });

                secondsPictureNoRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        STY_DeepPathLinkUtil.deepPathHome(activity, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_type, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.id,
                                STY_UriParams.getUriParams(secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path), "");
                    }
                });

                //加载
                loadFlashSaleData(secondsRecyclerView, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.id, secondsHomeMultiType, pictureDay,
                        pictureHour,
                        pictureMinute, pictureMilliSecond,
                        secondsPictureTv, noPictureDay, noPictureHour, noPictureMinute,
                        noPictureMilliSecond, secondsPictureNoTv, secondsPictureInclude, secondsPictureNoInclude,
                        pictureDayText, pictureHourText, pictureMinuteText, noPictureDayText, noPictureHourText, noPictureMinuteText, showSeconds);

                // Set back to 1 so a suppression through setExposeFlag ends after this bind.
                exposeFlag = 1;
                break;
            case TYPE_ZERO_BUY:
                //0元购
                STY_HomeMultiType secondsHomeMultiType2 = (STY_HomeMultiType) item;
                // A zero-buy item without link_detail shows its layout unbound, because the
                // product request needs link_detail.id.
                if (secondsHomeMultiType2.link_detail != null) {
                    RelativeLayout zeroBuyPictureLL = holder.getView(R.id.homeZeroBuyPictureLL);
                    ImageView zeroBuyPictureIv = holder.getView(R.id.homeZeroBuyPictureIv);
                    RelativeLayout zeroBuyTitleRl = holder.getView(R.id.homeZeroBuyTitleRl);
                    RecyclerView zeroBuyRecyclerView1 = holder.getView(R.id.homeZeroBuyRecyclerView1);
                    RecyclerView zeroBuyRecyclerView2 = holder.getView(R.id.homeZeroBuyRecyclerView2);
                    RelativeLayout zeroBuyDataRl = holder.getView(R.id.homeZeroBuyDataRL);
                    TextView itemTailView = holder.getView(R.id.itemTailinclude);
                    TextView zeroBuyRecyclerViewViewMore1 = holder.getView(R.id.homeZeroBuyRecyclerViewViewMore1);
                    TextView zeroBuyRecyclerViewViewMore2 = holder.getView(R.id.homeZeroBuyRecyclerViewViewMore2);
                    HorizontalScrollView zeroBuyDataHs = holder.getView(R.id.homeZeroBuyDataHs);
                    zeroBuyView = holder.getView(R.id.homeZeroBuyView);
                    zeroBuyContextLL = holder.getView(R.id.homeZeroBuyContextLL);

                    zeroBuyDataHs.smoothScrollBy(0, 0);

                    TextView zeroBuyTitleTitle = holder.getView(R.id.homeZeroBuyTitleTitle);
                    TextView zeroBuyTitleRightTv = holder.getView(R.id.homeZeroBuyTitleRightTv);
                    ImageView zeroBuyTitleRightIcon = holder.getView(R.id.homeZeroBuyTitleRightIcon);
                    //图标根据ltr/rtl 切换方向
                    STY_Tools.INSTANCE.setFlipLeftAndRightWithNeed(zeroBuyTitleRightIcon);
                    zeroBuyLL = holder.getView(R.id.homeZeroBuyLL);
                    // Logged-in users with at least one order, going by the shared order count, do
                    // not see zeroBuyLL. Logged-out users and users with zero orders do.
                    if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                        if (STY_NumberUtils.piceInt(STY_CommonSettingsData.INSTANCE.getAllOrderNum().getValue()) > 0) {
                            zeroBuyLL.setVisibility(View.GONE);
                        } else {
                            zeroBuyLL.setVisibility(View.VISIBLE);
                        }
                    } else {
                        zeroBuyLL.setVisibility(View.VISIBLE);
                    }

                    // Without a background image, the text title bar shows over background_color.
                    // With one, a white background is used and the image replaces the title bar.
                    if (TextUtils.isEmpty(secondsHomeMultiType2.background_image_path)) {
                        zeroBuyPictureIv.setVisibility(View.GONE);
                        zeroBuyTitleRl.setVisibility(View.VISIBLE);
                        zeroBuyPictureLL.setBackgroundColor(Color.parseColor(secondsHomeMultiType2.background_color));
                    } else {
                        zeroBuyPictureLL.setBackgroundResource(R.color.sty_commonbase_FFFFFF);
                        zeroBuyPictureIv.setVisibility(View.VISIBLE);
                        zeroBuyTitleRl.setVisibility(View.GONE);
                        // The image is resized only when both dimensions are present and not "0".
                        // Otherwise it keeps the size from its layout.
                        if (!TextUtils.isEmpty(secondsHomeMultiType2.background_image_height) && !secondsHomeMultiType2.background_image_height.equals("0") && !TextUtils.isEmpty(secondsHomeMultiType2.background_image_width) && !secondsHomeMultiType2.background_image_width.equals("0")) {
                            int maxDimension = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                            // Despite its name, width holds the image height, scaled from the
                            // screen width by height/width. For 990 px and a 750×375 image, it is
                            // 990 × 375 / 750 = 495.
                            int width = (maxDimension * STY_NumberUtils.piceInt(secondsHomeMultiType2.background_image_height)) / STY_NumberUtils.piceInt(secondsHomeMultiType2.background_image_width);
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(maxDimension, width);
                            zeroBuyPictureIv.setLayoutParams(imageParams);
                        }
                        // background_image_path is relative, so the global URL prefix is put in
                        // front of it.
                        ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard() + secondsHomeMultiType2.background_image_path, zeroBuyPictureIv, "");
                    }
                    // Bold is applied when text_bold is anything other than "1"; the same rule
                    // applies to view_more_bold below.
                    if (!secondsHomeMultiType2.text_bold.equals("1")) {
                        zeroBuyTitleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    zeroBuyTitleTitle.setTextColor(Color.parseColor(secondsHomeMultiType2.text_color));

                    //查看更多开关
                    if (secondsHomeMultiType2.view_more_show.equals("1")) {
                        zeroBuyTitleRightTv.setVisibility(View.VISIBLE);
                        zeroBuyTitleRightIcon.setVisibility(View.VISIBLE);
                        zeroBuyTitleTitle.setText(secondsHomeMultiType2.text);
                        if (!secondsHomeMultiType2.view_more_bold.equals("1")) {
                            zeroBuyTitleRightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        zeroBuyTitleRightTv.setVisibility(View.GONE);
                        zeroBuyTitleRightIcon.setVisibility(View.GONE);
                    }
                    zeroBuyTitleRightTv.setTextColor(Color.parseColor(secondsHomeMultiType2.view_more_color));
                    // Empty lists handed to GoodListSuccessCallback, which fills them from the
                    // response.
                    List<STY_GoodListDataDTO> zeroBuyList = new ArrayList<>();
                    List<STY_GoodListDataDTO> zeroBuyList1 = new ArrayList<>();
                    List<STY_GoodListDataDTO> zeroBuyList2 = new ArrayList<>();

                    // Two horizontal product rows. Nested scrolling is off so that they do not
                    // take vertical scroll from the home list.
                    LinearLayoutManager zeroBuyLinearLayoutManager1 = new LinearLayoutManager(context);
                    zeroBuyLinearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                    zeroBuyRecyclerView1.setLayoutManager(zeroBuyLinearLayoutManager1);
                    zeroBuyRecyclerView1.setNestedScrollingEnabled(false);
                    zeroBuyLinearLayoutManager1.setRecycleChildrenOnDetach(true);

                    LinearLayoutManager zeroBuyLinearLayoutManager2 = new LinearLayoutManager(context);
                    zeroBuyLinearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
                    zeroBuyRecyclerView2.setLayoutManager(zeroBuyLinearLayoutManager2);
                    zeroBuyRecyclerView2.setNestedScrollingEnabled(false);
                    zeroBuyLinearLayoutManager2.setRecycleChildrenOnDetach(true);

                    // The data area, the countdown area and the image all open the module's
                    // deep_path with its link type and no link id.
                    zeroBuyDataRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String deepPaths = secondsHomeMultiType2.deep_path;
                            STY_DeepPathLinkUtil.deepPathHome(activity, deepPaths, secondsHomeMultiType2.link_type, "", STY_UriParams.getUriParams(deepPaths), "");
                        }
                    });
                    zeroBuyContextLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String deepPaths = secondsHomeMultiType2.deep_path;
                            STY_DeepPathLinkUtil.deepPathHome(activity, deepPaths, secondsHomeMultiType2.link_type, "", STY_UriParams.getUriParams(deepPaths), "");
                        }
                    });
                    zeroBuyPictureIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String deepPaths = secondsHomeMultiType2.deep_path;
                            STY_DeepPathLinkUtil.deepPathHome(activity, deepPaths, secondsHomeMultiType2.link_type, "", STY_UriParams.getUriParams(deepPaths), "");
                        }
                    });

                    //加载商品数据
                    Map<String, String> params = new HashMap<>();
                    params.put("zero_buy_id", secondsHomeMultiType2.link_detail.id);
                    params.put("page", "1");
                    params.put("limit", "12");
                    STY_BaseApi.get("zero_buy/products", params, new GoodListSuccessCallback(this, zeroBuyList, zeroBuyList1, zeroBuyList2, secondsHomeMultiType2, zeroBuyRecyclerViewViewMore1, zeroBuyRecyclerView2, itemTailView, zeroBuyRecyclerViewViewMore2, zeroBuyRecyclerView1, holder, zeroBuyDataHs), null);
                }
                break;
            case TYPE_COUPON:
                STY_HomeMultiType stampsHomeMultiType = (STY_HomeMultiType) item;
                LogUtils.wTag("dssdsdsadsdsda", stampsHomeMultiType.id);
                // The coupon block is drawn by STY_HomeCouponsUtils inside the holder's container;
                // "1" and HOME_PAGE are passed through unchanged.
                STY_HomeCouponsUtils stampsHomeUtils = new STY_HomeCouponsUtils();
                stampsHomeUtils.couponsDataView(activity, fragmentManager, holder.getView(R.id.separateCouponRedemptionAllAllLL), stampsHomeMultiType, "1", TraceDpType.HOME_PAGE);
        }
    }

    /**
     * 秒杀商品曝光
     */
    public final void sendFlashSaleImpression(List<STY_GoodListDataDTO> flashSaleList, int pos, int showFlashSale, String object, String action) {
        STY_GoodListDataDTO goodsFlashSaleList = flashSaleList.get(pos);

        String productFlashSalePrice = "";
        String skuFlashSale = "";
        String pricesFlashSale = "";
        String productFlashSalePriceMoney = "";

        // Prices come from the first SKU only: origin_price becomes original_price and
        // special_price becomes price, with "" when either is missing.
        if (goodsFlashSaleList != null && !goodsFlashSaleList.skus.isEmpty()) {
            if (goodsFlashSaleList.skus.get(0) != null) {
                STY_GoodListSkusDTO RecommendationSkus = goodsFlashSaleList.skus.get(0);
                pricesFlashSale = RecommendationSkus.origin_price != null ? RecommendationSkus.origin_price : "";
                productFlashSalePriceMoney = RecommendationSkus.special_price != null ? RecommendationSkus.special_price : "";
            }
        }

        if (goodsFlashSaleList != null) {
            productFlashSalePrice = goodsFlashSaleList.id != null ? goodsFlashSaleList.id : "";

            // The sku value prefers defaultSku and falls back to the first SKU; it stays "" when
            // neither has one.
            if (goodsFlashSaleList.defaultSku != null) {
                skuFlashSale = goodsFlashSaleList.defaultSku.sku != null ? goodsFlashSaleList.defaultSku.sku : "";
            } else if (goodsFlashSaleList.skus != null && !goodsFlashSaleList.skus.isEmpty() && goodsFlashSaleList.skus.get(0).sku != null) {
                skuFlashSale = goodsFlashSaleList.skus.get(0).sku;
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("product", productFlashSalePrice);
        params.put("sku", skuFlashSale);
        // Unlike the other fields, category has no null fallback, and brand is a fixed string.
        params.put("category", goodsFlashSaleList.product_basic_category.toString());
        params.put("brand", "DALRIZO");
        params.put("original_price", pricesFlashSale);
        params.put("price", productFlashSalePriceMoney);
        // Rank is 1-based, so pos 0 is reported as rank 1.
        params.put("rank", pos + 1);

        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("bussiness", TraceBussiness.product.getValue());
        extraParams.put("page_id", "page_home");
        extraParams.put("page_name", "page_home");
        extraParams.put("page_module", "flash");
        extraParams.put("module_rank", showFlashSale);
        extraParams.put("event_id", "impression_product");

        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, params, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, extraParams, object, action);
    }

    /**
     * 0元购商品曝光
     */
    public final void sendZeroBuyImpression(List<STY_GoodListDataDTO> zeroBuyList, int pos, int showZeroBuy, String object, String action) {
        STY_GoodListDataDTO zeroBuyGoodList = zeroBuyList.get(pos);

        String productPrice = "";
        String sku = "";
        String productPriceMoney = "";
        String prices = "";
        if (zeroBuyGoodList != null && !zeroBuyGoodList.skus.isEmpty()) {
            if (zeroBuyGoodList.skus.get(0) != null) {
                STY_GoodListSkusDTO RecommendationSkus = zeroBuyGoodList.skus.get(0);
                prices = RecommendationSkus.origin_price != null ? RecommendationSkus.origin_price : "";
                productPriceMoney = RecommendationSkus.special_price != null ? RecommendationSkus.special_price : "";
            }
        }

        if (zeroBuyGoodList != null) {
            productPrice = zeroBuyGoodList.id != null ? zeroBuyGoodList.id : "";

            if (zeroBuyGoodList.defaultSku != null) {
                sku = zeroBuyGoodList.defaultSku.sku != null ? zeroBuyGoodList.defaultSku.sku : "";
            } else if (zeroBuyGoodList.skus != null && !zeroBuyGoodList.skus.isEmpty() && zeroBuyGoodList.skus.get(0).sku != null) {
                sku = zeroBuyGoodList.skus.get(0).sku;
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("product", productPrice);
        params.put("sku", sku);
        params.put("category", zeroBuyGoodList.product_basic_category.toString());
        params.put("brand", "DALRIZO");
        params.put("original_price", prices);
        params.put("price", productPriceMoney);
        params.put("rank", pos + 1);

        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("bussiness", TraceBussiness.product.getValue());
        extraParams.put("page_id", "page_home");
        extraParams.put("page_name", "page_home");
        extraParams.put("page_module", "zerobuy");
        extraParams.put("module_rank", showZeroBuy);
        extraParams.put("event_id", "impression_product");

        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, params, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, extraParams, object, action);
    }

    /**
     * 首页推荐商品曝光
     */
    public final void sendRecommendImpression(List<STY_GoodListDataDTO> recommendList, int pos, int showRecommendation, String trackObject, String trackAction) {
        STY_GoodListDataDTO recItem = recommendList.get(pos);
        String prices = "";
        String productPrice = "";
        String productPriceMoney = "";

        // Here prices holds the first SKU's sku code and is sent as "sku", while productPrice
        // holds origin_price and is sent as "original_price".
        if (recItem != null && !recItem.skus.isEmpty() && recItem.skus.get(0) != null) {
            STY_GoodListSkusDTO recSku = recItem.skus.get(0);
            prices = recSku.sku != null ? recSku.sku : "";
            productPrice = recSku.origin_price != null ? recSku.origin_price : "";
            productPriceMoney = recSku.special_price != null ? recSku.special_price : "";
        }

        String itemId = recItem != null && recItem.id != null ? recItem.id : "";

        Map<String, Object> traceParams = new HashMap<>();
        traceParams.put("product", itemId);
        traceParams.put("sku", prices);
        traceParams.put("category", recItem.product_basic_category.toString());
        traceParams.put("brand", "DALRIZO");
        traceParams.put("original_price", productPrice);
        traceParams.put("price", productPriceMoney);
        traceParams.put("rank", pos + 1);

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("bussiness", TraceBussiness.product.getValue());
        eventParams.put("page_id", "page_home");
        eventParams.put("page_name", "page_home");
        eventParams.put("page_module", "product_recommend");
        eventParams.put("module_rank", showRecommendation);
        eventParams.put("event_id", "impression_product");

        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, traceParams, TraceDpType.HOME_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION, eventParams, trackObject, trackAction);
    }

    /**
     * Builds the product request for the first flash sale tab and hands every countdown view to
     * FlashSaleCallback. The link type decides the endpoint and parameters: a flash sale id, a
     * collection handle, or a discount id appended to the path.
     */
    public final void loadFlashSaleData(
            RecyclerView recyclerView,
            String flashSaleId,  // 秒杀活动 id，
            STY_HomeMultiType stampsHomeMultiType,
            TextView pictureDay,
            TextView pictureHour,
            TextView pictureMinute,
            TextView pictureMilliSecond,
            TextView secondsPictureTv,
            TextView noPictureDay,
            TextView noPictureHour,
            TextView noPictureMinute,
            TextView noPictureMilliSecond,
            TextView secondsPictureNoTv,
            ViewGroup viewGroup,
            ViewGroup viewGroup1,
            TextView pictureDayText,
            TextView pictureHourText,
            TextView pictureMinuteText,
            TextView noPictureDayText,
            TextView noPictureHourText,
            TextView noPictureMinuteText, int show) {
        Map<String, String> params = new HashMap<>();

        // 类型 flash_sale / collection / automatic_discount
        String type = stampsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_type;
        if ("flash_sale".equals(type)) {
            // 秒杀活动 id，
            params.put("flash_sale_id", flashSaleId);
            // 分页
            params.put("page", "1");
            // 分页截取数量
            String limit = STY_NumberUtils.piceInt(stampsHomeMultiType.flash_sale.base_set.show_number) + 1 + "";
            params.put("limit", limit);
            requestUrl = STY_Api.flashSale;
        } else if ("collection".equals(type)) {
            // 集合名称
            params.put("collection_handle", stampsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.name);
            //筛选用
            params.put("return-filter", "1");
            params.put("show_data", "1");

            params.put("aggs", "options,price");

            // 分页
            params.put("page", "1");
            // 分页截取数量
            String limit = STY_NumberUtils.piceInt(stampsHomeMultiType.flash_sale.base_set.show_number) + 1 + "";
            params.put("limit", limit);
            params.put("sorts", "");
            params.put("adp", "");
            params.put("with", "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy");


            requestUrl = STY_Api.simpleProdidx;
        } else if ("automatic_discount".equals(type)) {
            // The automatic-discount request sends no query parameters; the id becomes part of the
            // URL.
            String id = stampsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.id;
            requestUrl = STY_Api.posterAutoDiscount + "/" + id;
        }

        // requestUrl is read from the field, so for an unmatched link type the previous call's
        // endpoint is requested.
        STY_BaseApi.get(requestUrl, params, new FlashSaleCallback(this, recyclerView, stampsHomeMultiType, show,
                pictureDay, pictureHour, pictureMinute, pictureMilliSecond, pictureDayText, pictureHourText, pictureMinuteText,
                secondsPictureTv, noPictureDay, noPictureHour, noPictureMinute, noPictureMilliSecond, noPictureDayText, noPictureHourText,
                noPictureMinuteText, secondsPictureNoTv, viewGroup, viewGroup1), null);
    }

    /**
     * Inflates the shared tail view and adds it to flashSaleAdapter as a horizontal footer at
     * index 1. Clicking it opens the first flash sale tab's deep link.
     */
    public void addFlashSaleFooter(STY_HomeMultiType secondsHomeMultiType) {
        View footer = View.inflate(context, R.layout.sty_homecomponent_recommendation_item_tail, null);
        flashSaleAdapter.addFooterView(footer, 1, LinearLayout.HORIZONTAL);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                STY_DeepPathLinkUtil.deepPathHome(activity, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_type, secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).link_detail.id,
                        STY_UriParams.getUriParams(secondsHomeMultiType.flash_sale.flash_sale_tab.get(0).deep_path), "");
            }
        });
    }

    /**
     * Like addFlashSaleFooter, but for the given recommendation adapter. The footer opens the
     * first list entry's deep link with its link type and link id.
     */
    public void addRecommendFooter(STY_HomeRecommendationAdapter recommendationAdapter, STY_HomeMultiType recommendationMultiType) {
        View footer = View.inflate(context, R.layout.sty_homecomponent_recommendation_item_tail, null);
        recommendationAdapter.addFooterView(footer, 1, LinearLayout.HORIZONTAL);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                STY_DeepPathLinkUtil.deepPathHome(activity, recommendationMultiType.list.get(0).deep_path, recommendationMultiType.list.get(0).link_type, recommendationMultiType.list.get(0).link_detail.id,
                        STY_UriParams.getUriParams(recommendationMultiType.list.get(0).deep_path), "");
            }
        });
    }

    /**
     * Requests the first page of a collection by handle, with filter data, option and price
     * aggregations, and the related product data named in with. RecommendationCallback gets
     * showNumber, the list view and the module rank.
     */
    public final void loadCollectionProducts(RecyclerView recyclerView, String recommendation, int showNumber, STY_HomeMultiType stampsHomeMultiType, int showRecommendation) {
        Map<String, String> params = new HashMap<>();
        params.put("collection_handle", recommendation);
        //筛选用
        params.put("return-filter", "1");
        params.put("show_data", "1");
        params.put("aggs", "options,price");
        // 分页
        params.put("page", "1");
        // 分页截取数量
        String limit = showNumber + 1 + "";
        params.put("limit", limit);
        params.put("sorts", "");
        params.put("adp", "");
        params.put("with", "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy");

        STY_BaseApi.get(STY_Api.simpleProdidx, params, new RecommendationCallback(this, showNumber, recyclerView, showRecommendation, stampsHomeMultiType), null);
    }

    /**
     * Static accessors that let code holding an adapter reach its activity, its timer array and
     * its three impression senders.
     */
    public static FragmentActivity accessActivity(STY_HomeMultiTypeAdapter adapter) {
        return adapter.activity;
    }

    public static void accessZeroBuyImpression(STY_HomeMultiTypeAdapter adapter, List list, int pos, int moduleRank, String object, String action) {
        adapter.sendZeroBuyImpression(list, pos, moduleRank, object, action);
    }

    public static void accessFlashSaleImpression(STY_HomeMultiTypeAdapter adapter, List list, int pos, int moduleRank, String object, String action) {
        adapter.sendFlashSaleImpression(list, pos, moduleRank, object, action);
    }

    public static SparseArray accessCountDownTimers(STY_HomeMultiTypeAdapter adapter) {
        return adapter.countDownTimers;
    }

    public static void accessRecommendImpression(STY_HomeMultiTypeAdapter adapter, List list, int pos, int moduleRank, String object, String action) {
        adapter.sendRecommendImpression(list, pos, moduleRank, object, action);
    }

    /**
     * Used by the TabLayoutMediator: each tab's title is the name of the list entry at its
     * position, so list order decides tab order.
     */
    public static void setTabText(STY_HomeMultiType advertisingMultiType, TabLayout.Tab tab, int position) {
        tab.setText(advertisingMultiType.list.get(position).name);
    }

    /**
     * Resizes each tab to 1.5 times the width of its title and sets the gaps between tabs.
     */
    public void adjustTabWidths(TabLayout tabLayout) {
        // Posted so that it runs after the current layout pass, when the tabs exist and usually
        // have measured widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取父级布局
                    ViewGroup parent = (LinearLayout) tabLayout.getChildAt(0);
                    // 定义间距（可根据需要调整）
                    int spacing = SizeUtils.dp2px(40);

                    // 遍历每个 Tab
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View tabItem = parent.getChildAt(i);
                        Field fields = null;
                        // The title TextView is read by reflection from a field named mTextView on
                        // the tab view's class. If the field is missing, NoSuchFieldException ends
                        // the loop, and tabs not yet handled keep their size.
                        fields = tabItem.getClass().getDeclaredField("mTextView");

                        // 设置可访问
                        fields.setAccessible(true);

                        // 获取 TextView 并测量其宽度
                        TextView textView = (TextView) fields.get(tabItem);
                        tabItem.setPadding(-1, -1, -1, -1);
                        int width = textView.getWidth();
                        // A title not yet laid out reports width 0, so it is measured with
                        // unspecified constraints to get its natural width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }

                        // 调整 Tab 的宽度为文本的 1.5 倍
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabItem.getLayoutParams();
                        // A 100 px title gives a 150 px tab.
                        params.width = (int) (width * 1.5);

                        // 设置第一个和最后一个 Tab 的 leftMargin 为 0
                        if (i == 0 || i == parent.getChildCount() - 1) {
                            params.leftMargin = SizeUtils.dp2px(0);
                        } else {
                            params.leftMargin = spacing;
                        }
                        tabItem.setLayoutParams(params);
                        tabItem.invalidate(); // 重绘
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets the banner impression gate. Any value other than 1 suppresses the next banner
     * impression, and the value is passed to the next vertical advertising adapter. Banner
     * selections and some binds set it back to 1.
     */
    public void setExposeFlag(int position) {
        exposeFlag = position;
    }

    /**
     * Setting 1 makes the next bind of the bottom-tab row rebuild its fragments and tabs.
     */
    public void setMode(int position) {
        mode = position;
    }

}
