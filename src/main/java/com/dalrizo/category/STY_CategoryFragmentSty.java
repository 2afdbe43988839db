/*
 * Shows a two-pane category browser. It fetches the navigation JSON and parses it into a list of
 * STY_Category. The left pane lists the top-level names; for the selected entry, the right pane
 * shows a grid of second-level headers with their third-level tiles, an advert list above it and a
 * footer link below it. Control runs initViews → loadNavigation → bindLeftCategories →
 * bindRightItems, which calls addFooter and setupAdvertises; a left click reruns bindRightItems
 * with the new position. rightItems, rightAdapter and uriParams are shared between the builders
 * and the click handlers; taps route through deep links, and advert visibility is sent as
 * impression traces.
 */
package com.dalrizo.category;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.category.sty_adapter.STY_CategoryComponentLeftAdapter;
import com.dalrizo.category.sty_adapter.STY_CategoryComponentRightAdapter;
import com.dalrizo.category.sty_adapter.STY_CategoryComponentRightHeardAdapter;
import com.dalrizo.category.sty_bean.STY_Category;
import com.dalrizo.category.sty_bean.STY_CategoryRight;
import com.dalrizo.category.sty_bean.STY_CategoryRightBottom;
import com.dalrizo.category.sty_bean.STY_CategoryRightTop;
import com.dalrizo.commonbase.sty_base.STY_BaseFragment;
import com.dalrizo.commonbase.sty_commonView.pager2banner.STY_Banner;
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier;
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_JsonListCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback;
import com.dalrizo.commonbase.sty_utils.OnExposeListener;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener;
import com.dalrizo.commonbase.sty_utils.STY_SizeFontDynamicUtils;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.ScrollViewExposeUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class STY_CategoryFragmentSty extends STY_BaseFragment {
    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;
    public RecyclerView rightRecyclerViewTop;
    public STY_CategoryComponentRightAdapter rightAdapter;
    public STY_CategoryComponentLeftAdapter leftAdapter;
    /**
     * Cleared on every left-pane click before the right pane is rebuilt.
     */
    public List<String> pendingNames = new ArrayList<>();
    /**
     * Flattened rows of the right grid. bindRightItems clears and refills this same list, and the
     * right click handler indexes it by adapter position, so it must stay in step with
     * rightAdapter.
     */
    public List<STY_CategoryRight> rightItems = new ArrayList<>();
    public STY_CategoryComponentRightHeardAdapter rightHeardAdapter;

    public EditText searchEditText;
    public ImageView searchIcon;
    public ViewGroup searchInclude;
    public ImageView searchClear;
    /**
     * True for the first fetch and handed to the navigation callback; refreshAdapters sets it to
     * false before any later fetch.
     */
    public boolean isFirstLoad = true;
    public STY_Banner banner;

    /**
     * Query parameters of the last goods-list link opened; each such navigation overwrites them.
     */
    public Map<String, String> uriParams = new HashMap<>();

    /**
     * Top-level category names shown on the left; refreshAdapters refetches the navigation only
     * while this is empty.
     */
    public List<String> leftNames = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.sty_categorycomponentsty_fragment;
    }

    @Override
    public void initViews() {
        leftRecyclerView = rootView.findViewById(R.id.leftRecyclerView);
        rightRecyclerView = rootView.findViewById(R.id.rightRecyclerView);

        searchEditText = rootView.findViewById(R.id.sty_commonbase_search_heard_et);
        // Not focusable, so a tap does not start text entry; the click listener below opens the
        // search route instead.
        searchEditText.setFocusable(false);
        searchInclude = rootView.findViewById(R.id.searchInclude);

        searchIcon = searchInclude.findViewById(R.id.sty_commonbase_search_heard_icon);
        // The search bar here only launches search, so its icon and clear button stay hidden.
        searchIcon.setVisibility(View.GONE);
        searchEditText.setHintTextColor(context.getResources().getColor(R.color.sty_commonbase_D9D9D9));
        searchEditText.setHint(context.getString(R.string.sty_commonbase_search_keyword));

        searchClear = searchInclude.findViewById(R.id.sty_commonbase_search_heard_clear);
        searchClear.setVisibility(View.GONE);
        rightRecyclerViewTop = rootView.findViewById(R.id.rightRecyclerViewTop);
        searchEditText.setOnClickListener(new STY_NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/merchandise/search"));
                // Passing 0 for both animations opens the search screen with no transition.
                getActivity().overridePendingTransition(0,0);
            }
        });

        // Called last so that every view the success callback touches is already bound.
        loadNavigation();

    }


    public void loadNavigation() {

        // Fetches the navigation tree; on success the body is parsed and bound to both panes, and
        // isFirstLoad is handed to the callback constructor.
        STY_BaseApi.get(STY_Api.simpleNav, new STY_StringSuccessIsDialogCallback(getActivity(), context, isFirstLoad) {

            @Override
            public void successFul(String s) {
                // A null body leaves the current lists as they are.
                if (s == null) {
                    return;
                }
                List<STY_Category> listCategory = new STY_JsonListCallback<STY_Category>().jsonList(s, STY_Category.class);
                bindLeftCategories(listCategory);
            }
        }, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void refreshAdapters() {
        isFirstLoad = false;
        // Refetches only when no categories have been bound; otherwise the existing right-pane
        // adapters are just redrawn, and a null adapter is skipped.
        if (leftNames.size() <= 0) {
            loadNavigation();
        }
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
        if (rightHeardAdapter != null) {
            rightHeardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void addFooter(String deepLinkPath, String categoryId, String linkType) {
        // Inflates a fresh footer on each call. It relies on bindRightItems having just replaced
        // rightAdapter, so each adapter carries one footer.
        View footerView = View.inflate(context, R.layout.sty_categorycomponentsty_right_footer_view, null);
        rightAdapter.addFooterView(footerView);
        TextView rightFooterViewTv = footerView.findViewById(R.id.rightFooterViewTv);
        // The text size comes from the dynamic font helper applied to a base of 12.
        rightFooterViewTv.setTextSize(new STY_SizeFontDynamicUtils().sizeFontDynamic(12));
        rightFooterViewTv.setOnClickListener(v -> {
            openCategoryLink(categoryId, deepLinkPath, linkType,v);
        });
    }

    /**
     * Opens the top-level category link from the footer. The trace map describes only the first
     * level, so the second- and third-level ids and paths are empty strings.
     */
    private void openCategoryLink(String categoryId, String deepLinkPath, String linkType, View v) {
        Map<String, Object> tracePageParams = new HashMap<>();
        Map<String, String> tracePageCommon = new HashMap<>();
        tracePageCommon.put("bussiness", TraceBussiness.category.getValue());
        tracePageCommon.put("page_id", "page_category_product_list");
        tracePageCommon.put("page_name", "page_category_product_list");
        tracePageParams.put("object_type", "one_category");
        tracePageParams.put("object_id", categoryId);
        tracePageParams.put("one_deepLinkPath", deepLinkPath);

        tracePageParams.put("object_type2", "second_category");
        tracePageParams.put("object_id2", "");
        tracePageParams.put("second_deepLinkPath", "");

        tracePageParams.put("object_type3", "third_category");
        tracePageParams.put("object_id3", "");
        tracePageParams.put("third_deepLinkPath", "");

        // With no deep link, the trace maps are built but nothing is opened.
        if (TextUtils.isEmpty(deepLinkPath)) {
            return;
        }
        // A "code" link type is routed by category id through deepPathHome with an empty path, not
        // by the deep link.
        if (linkType.equals("code")) {
            STY_DeepPathLinkUtil.deepPathHome(context, "", linkType, categoryId, null, null, new STY_ResultNotifier() {
                @Override
                public void notifyResult(@NonNull Map<String, ?> resultMap) {
                    if (resultMap.containsKey("Result")) {
                        Boolean flag = (Boolean) resultMap.get("Result");
                        if (!flag) {
                            return;
                        }
                    }
                }
            });

        } else {
            // Goods-list links open the goods-list route with the link's query parameters,
            // tracePageFrom "2" and the trace map, and the parsed parameters are also kept in the
            // uriParams field.
            if (deepLinkPath != null && !deepLinkPath.isEmpty() && deepLinkPath.contains( STY_DeepPath.goods_list)) {
                uriParams = STY_UriParams.getUriParams(deepLinkPath);
                STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey", uriParams, "tracePageFrom", String.valueOf(2), "tracePageParams", tracePageParams);

            } else {
                // Any other link goes to the generic deep-link handler with its own parameters;
                // this local map shadows the field, which stays unchanged.
                Map<String, String> uriParams = STY_UriParams.getUriParams(deepLinkPath);
                STY_DeepPathLinkUtil.deepPathHome(context, deepLinkPath, null, "", uriParams, deepLinkPath);
            }
        }
    }


    /**
     * Rebuilds the advert list above the right grid for one top-level category; level1_rank is the
     * left-pane position and is sent with every advert trace.
     */
    public final void setupAdvertises(List<STY_Category.AdvertisesDTO> advertises, STY_Category category, int level1_rank) {
        // 设置 RecyclerView 的布局管理器
        rightRecyclerViewTop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightHeardAdapter = new STY_CategoryComponentRightHeardAdapter(context, R.layout.sty_categorycomponentsty_right_heard_item, advertises);
        rightRecyclerViewTop.setAdapter(rightHeardAdapter);

        //曝光广告
        ScrollViewExposeUtil scrollViewExposeUtil = new ScrollViewExposeUtil();
        scrollViewExposeUtil.setRecyclerExposeListener(rightRecyclerViewTop, new OnExposeListener() {
            @Override
            public void onItemViewVisible(@NonNull List<Integer> viewVisible) {
                // Sends one ADD impression per advert index found among the visible positions. For
                // example, with three adverts and visible [0, 2], adverts 0 and 2 are traced with
                // level2_rank 0 and 2, and a visible index of 3 or more matches nothing.
                for (int i = 0; i < advertises.size(); i++) {
                    for (int j = 0; j < viewVisible.size(); j++) {
                        if (i == viewVisible.get(j)) {
                            STY_Category.AdvertisesDTO advertisesDTO = advertises.get(i);
                            String parent_nav_id = "";
                            String parent_nav_name = "";
                            // Parent id and name fall back to empty strings when there is no
                            // category or the field is empty.
                            if (category != null) {
                                if (!category.id.isEmpty()) {
                                    parent_nav_id = category.id;
                                }
                                if (!category.name.isEmpty()) {
                                    parent_nav_name = category.name;
                                }
                            }
                            ExposeType exposeType = ExposeType.ADD;
                            // The impression id is this prefix plus the advert id, so the same
                            // advert yields the same id on every report.
                            String exposeId = "CategoryFragment_ads_picture" + advertisesDTO.id;
                            Map<String, Object> tracePageParams = new HashMap<>();
                            tracePageParams.put("level","2");
                            tracePageParams.put("nav_id",advertisesDTO.id);
                            tracePageParams.put("nav_name",advertisesDTO.title);
                            tracePageParams.put("parent_nav_id",parent_nav_id);
                            tracePageParams.put("parent_nav_name",parent_nav_name);
                            tracePageParams.put("level1_rank",level1_rank);
                            tracePageParams.put("level2_rank",i);
                            Map<String, String> tracePageCommon = new HashMap<>();
                            tracePageCommon.put("bussiness", TraceBussiness.nav.getValue());
                            tracePageCommon.put("page_id", "page_category");
                            tracePageCommon.put("page_name", "page_category");
                            tracePageCommon.put("page_module", "category_picture");
                            tracePageCommon.put("event_id", "impression_navigation_category_image");
                            STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, tracePageParams, TraceDpType.NAVIGATION_DP, TraceLogType.EVENT, TraceEventType.IMPRESSION, tracePageCommon, exposeId, exposeType.getValue());
                        }
                    }
                }
            }
        });

        rightHeardAdapter.setDetachListener(new STY_CategoryComponentRightHeardAdapter.OnViewDetachedListener() {
            @Override
            public void onViewDetached(boolean isDetached, int position) {
                // Reports a DELETE trace for the advert at the detached position, using the same
                // parameters as the impression.
                if(advertises.isEmpty()){
                    return;
                }
                // Positions outside the advert list, such as -1 or the list size, are ignored.
                if(position<0|| position >= advertises.size()){
                    return ;
                }
                STY_Category.AdvertisesDTO advertisesDTO = advertises.get(position);
                ExposeType exposeType = ExposeType.DELETE;
                // Detach ids use the shorter "CategoryFragment_" prefix plus the advert id.
                String exposeId = "CategoryFragment_" + advertisesDTO.id;
                String parent_nav_id = "";
                String parent_nav_name = "";
                if (category != null) {
                    if (!category.id.isEmpty()) {
                        parent_nav_id = category.id;
                    }
                    if (!category.name.isEmpty()) {
                        parent_nav_name = category.name;
                    }
                }
                Map<String, Object> tracePageParams = new HashMap<>();
                tracePageParams.put("level","2");
                tracePageParams.put("nav_id",advertisesDTO.id);
                tracePageParams.put("nav_name",advertisesDTO.title);
                tracePageParams.put("parent_nav_id",parent_nav_id);
                tracePageParams.put("parent_nav_name",parent_nav_name);
                tracePageParams.put("level1_rank",level1_rank);
                tracePageParams.put("level2_rank",position);
                Map<String, String> tracePageCommon = new HashMap<>();
                tracePageCommon.put("bussiness", TraceBussiness.nav.getValue());
                tracePageCommon.put("page_id", "page_category");
                tracePageCommon.put("page_name", "page_category");
                tracePageCommon.put("page_module", "category_picture");
                tracePageCommon.put("event_id", "impression_navigation_category_image");
                STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.ADVERTISE, tracePageParams, TraceDpType.NAVIGATION_DP, TraceLogType.EVENT, TraceEventType.IMPRESSION, tracePageCommon, exposeId, exposeType.getValue());
            }
        });


    }

    /**
     * Rebuilds the left pane from the parsed list, selects the first entry and fills the right
     * pane for it; the click listener keeps this list so it can rebuild the right pane for another
     * entry.
     */
    public void bindLeftCategories(List<STY_Category> listCategory) {
        // Cleared first so that a repeat fetch replaces the names instead of appending to them.
        leftNames.clear();
        for (int i = 0; i < listCategory.size(); i++) {
            leftNames.add(listCategory.get(i).name);
        }

        //设置左侧分类
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter = new STY_CategoryComponentLeftAdapter(context, R.layout.sty_categorycomponentsty_left_classification);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setList(leftNames);

        // Position 0 starts selected to match the right pane built next.
        leftAdapter.setSelectedPosition(0);

        bindRightItems(listCategory, 0);

        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Moves the highlight and redraws the whole left list before rebuilding the right
                // pane.
                leftAdapter.setSelectedPosition(position);
                leftAdapter.notifyDataSetChanged();

                pendingNames.clear();
                bindRightItems(listCategory, position);
            }

        });
    }

    /**
     * Flattens one top-level category into grid rows: each second-level child gives a header row
     * (true), followed by one tile row (false) per third-level child. Every row carries the ids
     * and deep paths of its first-, second- and third-level ancestors, with empty third-level
     * values on header rows. For example, children A (with two children) and B (with one child)
     * give A, A1, A2, B, B1.
     */
    public void bindRightItems(List<STY_Category> listCategory, int position) {
        rightItems.clear();
        // An empty category list leaves no rows, yet the grid, footer and advert list below are
        // still built with empty values.
        if (listCategory.size() <= 0) {
        } else if (listCategory.get(position).child != null) {
            for (int i = 0; i < listCategory.get(position).child.size(); i++) {
                rightItems.add(new STY_CategoryRight(true, new STY_CategoryRightTop(listCategory.get(position).child.get(i).deep_path, listCategory.get(position).child.get(i).name, listCategory.get(position).child.get(i).link_type, listCategory.get(position).child.get(i).id.toString()), listCategory.get(position).id.toString(), listCategory.get(position).deep_path.toString(), listCategory.get(position).child.get(i).id.toString(), listCategory.get(position).child.get(i).deep_path, "", ""));
                // Each second-level child needs a non-null child list, since its size is read
                // without a check.
                for (int m = 0; m < listCategory.get(position).child.get(i).child.size(); m++) {
                    rightItems.add(new STY_CategoryRight(false, new STY_CategoryRightBottom(listCategory.get(position).child.get(i).child.get(m).deep_path, listCategory.get(position).child.get(i).child.get(m).image_path, listCategory.get(position).child.get(i).child.get(m).name, listCategory.get(position).child.get(i).child.get(m).link_type, listCategory.get(position).child.get(i).child.get(m).id.toString()), listCategory.get(position).id.toString(), listCategory.get(position).deep_path.toString(), listCategory.get(position).child.get(i).id.toString(), listCategory.get(position).child.get(i).deep_path, listCategory.get(position).child.get(i).child.get(m).id.toString(), listCategory.get(position).child.get(i).child.get(m).deep_path));
                }
            }
        }
        // A new layout manager and adapter are made on each call; the grid has three columns.
        rightRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        rightAdapter = new STY_CategoryComponentRightAdapter(R.layout.sty_categorycomponentsty_right_classification_content_data, R.layout.sty_categorycomponentsty_right_classification_title, rightItems);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

        // Defaults for the footer and adverts when there is no category at this position.
        String deepLinkPath = "";
        String categoryId = "";
        String linkType = "";
        List<STY_Category.AdvertisesDTO> advertises = new ArrayList<>();
        STY_Category category = null;
        if (listCategory.size() > 0 && listCategory.get(position) != null) {
            deepLinkPath = listCategory.get(position).deep_path;
            advertises = listCategory.get(position).advertises;
            category = listCategory.get(position);
            categoryId = listCategory.get(position).id;
            linkType = listCategory.get(position).link_type;
        }

        // Must come after the adapter is created above, since the footer is added to the current
        // rightAdapter.
        addFooter(deepLinkPath, categoryId, linkType);

        setupAdvertises(advertises, category, position);

        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // This position is the tapped row in rightItems and shadows the selected left-pane
                // position.
                STY_CategoryRight rightItem = rightItems.get(position);
                Map<String, Object> tracePageParams = new HashMap<>();
                Map<String, String> tracePageCommon = new HashMap<>();
                tracePageCommon.put("bussiness", TraceBussiness.category.getValue());
                tracePageCommon.put("page_id", "page_category_product_list");
                tracePageCommon.put("page_name", "page_category_product_list");
                tracePageParams.put("object_type", "one_category");
                tracePageParams.put("object_id", rightItem.getOneCategoryId());
                tracePageParams.put("one_deepLinkPath", rightItem.getOneDeepLinkPath());
                tracePageParams.put("object_type3", "third_category");
                tracePageParams.put("object_id3", rightItem.getThirdCategoryId());
                tracePageParams.put("third_deepLinkPath", rightItem.getthirdDeepLinkPath());
                tracePageParams.put("object_type2", "second_category");
                tracePageParams.put("object_id2", rightItem.getSecondCategoryId());
                tracePageParams.put("second_deepLinkPath", rightItem.getSecondDeepLinkPath());
                // Headers and tiles route the same way: nothing happens for an empty link, "code"
                // links go by id, goods-list paths go to the goods-list route, and any other path
                // goes to the generic handler.
                if (rightItem.isHeader()) {
                    // Header rows hold a STY_CategoryRightTop, built with the true flag in
                    // bindRightItems.
                    STY_CategoryRightTop rightTop = (STY_CategoryRightTop) rightItem.getObject();
                    if (TextUtils.isEmpty(rightTop.getDeepLink())) {
                        return;
                    }
                    LogUtils.wTag("22dededeewdew", rightTop.getDeepLink());
                    if (rightTop.link_type.equals("code")) {
                        STY_DeepPathLinkUtil.deepPathHome(context, "", rightTop.link_type, rightTop.id.toString(), null, null, new STY_ResultNotifier() {
                            @Override
                            public void notifyResult(@NonNull Map<String, ?> resultMap) {
                                if (resultMap.containsKey("Result")) {
                                    Boolean flag = (Boolean) resultMap.get("Result");
                                    if (flag) {
                                    }
                                }
                            }
                        });

                    } else {
                        if (rightTop.getDeepLink() != null && !rightTop.getDeepLink().isEmpty() && rightTop.getDeepLink().contains(STY_DeepPath.goods_list)) {
                            uriParams = STY_UriParams.getUriParams(rightTop.getDeepLink());
                            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey", uriParams, "tracePageFrom", String.valueOf(2), "tracePageParams", tracePageParams);

                        } else {
                            Map<String, String> uriParams = STY_UriParams.getUriParams(rightTop.getDeepLink());
                            STY_DeepPathLinkUtil.deepPathHome(context, rightTop.getDeepLink(), null, "", uriParams, rightTop.getDeepLink());
                        }
                    }
                } else {
                    // Tile rows hold a STY_CategoryRightBottom, so this cast follows the false
                    // flag set in bindRightItems.
                    STY_CategoryRightBottom rightBottom = (STY_CategoryRightBottom) rightItem.getObject();
                    if (TextUtils.isEmpty(rightBottom.getDeepLink())) {
                        return;
                    }
                    if (rightBottom.link_type.equals("code")) {
                        STY_DeepPathLinkUtil.deepPathHome(context, "", rightBottom.link_type, rightBottom.id.toString(), null, null, new STY_ResultNotifier() {
                            @Override
                            public void notifyResult(@NonNull Map<String, ?> resultMap) {
                                if (resultMap.containsKey("Result")) {
                                    Boolean flag = (Boolean) resultMap.get("Result");
                                    if (flag) {
                                    }
                                }
                            }
                        });

                    } else {
                        if (rightBottom.getDeepLink() != null && !rightBottom.getDeepLink().isEmpty() && rightBottom.getDeepLink().contains(STY_DeepPath.goods_list)) {
                            uriParams = STY_UriParams.getUriParams(rightBottom.getDeepLink());
                            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey", uriParams, "tracePageFrom", String.valueOf(2), "tracePageParams", tracePageParams);

                        } else {
                            Map<String, String> uriParams = STY_UriParams.getUriParams(rightBottom.getDeepLink());
                            STY_DeepPathLinkUtil.deepPathHome(context, rightBottom.getDeepLink(), null, "", uriParams, rightBottom.getDeepLink());
                        }
                    }
                }
            }

        });
    }


    @Override
    @NonNull
    public String getPageTag() {
        // Tags this page with the navigation data-point value used in tracing.
        return TraceDpType.NAVIGATION_DP.getValue();
    }

}
