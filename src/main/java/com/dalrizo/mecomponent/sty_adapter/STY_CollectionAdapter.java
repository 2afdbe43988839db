/*
 * Binds a multi-type list with two kinds of row: a header row that hosts its own swipe-enabled
 * goods list, and a footer row that hosts a staggered grid of recommended goods paged in by
 * RecommendedGoodsLoader. convert picks the branch by item type. Header rows are rebuilt by
 * setupRecyclerView on every bind, while the footer's adapter and backing list are kept in fields
 * so that a rebind only reattaches them. pageIndex is shared by both rows' load-more listeners, so
 * paging in either row moves the page the footer requests next. buildSwipeMenu supplies the delete
 * action and picks its side from the stored language setting.
 */
package com.dalrizo.mecomponent.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.cartcomponent.sty_utils.STY_CollectionRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_CustomLayoutManger;
import com.dalrizo.commonbase.sty_utils.STY_SpaceItemDecoration;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_ui.STY_CollectionUtlis;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils;
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class STY_CollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values returned by each entity's getItemType; the constructor maps each one to a
     * layout.
     */
    public static final int TYPE_HEADER_RECYCLER = 1;
    public static final int TYPE_FOOTER_LIST = 2;
    public static final int TYPE_HEADER_COLLECTION = 3;
    /**
     * Next recommended-goods page to request. It starts at 1, both load-more listeners increment
     * it, and nothing here resets it.
     */
    public  int pageIndex=1;

    /**
     * Backing list for the footer grid. Loader callbacks append to it, and it outlives individual
     * binds.
     */
    private final List<MultiItemEntity> footerGoodsList=new ArrayList<>();
    /**
     * Null until the first footer bind; after that, later binds reuse it instead of creating an
     * adapter and fetching again.
     */
    private STY_GoodListAdapter footerGoodsAdapter;

    public Context context;
    public FragmentManager fragmentManager;
    public Activity activity;

    public STY_CollectionAdapter(Activity activity,Context context, @Nullable List<MultiItemEntity> goods, FragmentManager fragmentManager) {
        super(goods);
        // The header recycler and header collection types share one layout; the footer uses its
        // own.
        addItemType(TYPE_HEADER_RECYCLER, R.layout.sty_mecomponent_heard_item_collection);
        addItemType(TYPE_FOOTER_LIST, R.layout.sty_mecomponent_heard_item_recclerview);
        addItemType(TYPE_HEADER_COLLECTION, R.layout.sty_mecomponent_heard_item_collection);
        this.activity=activity;
        this.context=context;
        this.fragmentManager=fragmentManager;

    }

    @Override
    public void convert(@NonNull  BaseViewHolder helper, MultiItemEntity goods) {
        // Items whose type is neither of the two handled cases are bound with no content.
        switch (goods.getItemType()) {
            case TYPE_HEADER_RECYCLER:
                LogUtils.wTag("asddsdssdsddsadsa","dasddsdsdsa");
                STY_CollectionRecyclerView recyclerView = helper.findView(R.id.itemCollectionRecyclerView);
                // A header row's list is rebuilt on every bind, each time with a new empty
                // adapter.
                setupRecyclerView(recyclerView,1);
                break;

            case TYPE_FOOTER_LIST:
                LogUtils.wTag("asddsdssdsddsadsa","dssdadssdsddsdsa");
                // The footer list and adapter are built once and kept. A later bind reuses them
                // without a new request, so pages already loaded stay in place.
                List<MultiItemEntity> goodsList=footerGoodsList;
                RecyclerView goodsListRecyclerView = helper.findView(R.id.goodsListCollectionFootRecyclerView);
                // The holder already shows the kept adapter, so there is nothing to redo.
                if (footerGoodsAdapter != null && goodsListRecyclerView.getAdapter() == footerGoodsAdapter) {
                    break;
                }
                new STY_StaggeredGridLayoutUtils().staggeredGridLayout(context,goodsListRecyclerView,1);
                goodsListRecyclerView.setHasFixedSize(true);
                goodsListRecyclerView.setNestedScrollingEnabled(false);
                // A holder with no adapter or a different one has its layout reapplied and then
                // gets the existing adapter attached.
                if (footerGoodsAdapter != null) {
                    goodsListRecyclerView.setAdapter(footerGoodsAdapter);
                    break;
                }
                STY_GoodListAdapter    goodsAdapter = new STY_GoodListAdapter(activity,context,goodsList, fragmentManager,"4","6", STY_ActivityPageType.GOODSDETAILS,"","",true);
                footerGoodsAdapter = goodsAdapter;
                goodsListRecyclerView.setAdapter(goodsAdapter);
                goodsAdapter.notifyDataSetChanged();
                // The first request uses the current pageIndex, which is 1 unless a listener has
                // already advanced it. The callback appends the results to goodsList and refreshes
                // the adapter.
                new RecommendedGoodsLoader().loadRecommendedGoods("",true,pageIndex, "", new Function1<List<? extends MultiItemEntity>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends MultiItemEntity> goods) {
                        goodsList.addAll(goods);
                        goodsAdapter.notifyDataSetChanged();
                        return null;
                    }
                });

                goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // pageIndex is advanced before the request, so if the first load used 1,
                        // the first scroll-triggered load asks for page 2.
                        pageIndex++;
                        new RecommendedGoodsLoader().loadRecommendedGoods("",true,pageIndex, "", new Function1<List<? extends MultiItemEntity>, Unit>() {
                            @Override
                            public Unit invoke(List<? extends MultiItemEntity> goods) {
                                goodsList.addAll(goods);
                                // A page with fewer than 20 items is treated as the last one, and
                                // loadMoreEnd stops further requests. For example, 20 returned
                                // items keep paging enabled, while 13 or 0 end it.
                                if (goods.size()<20){
                                    goodsAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                                else {
                                    goodsAdapter.getLoadMoreModule().loadMoreComplete();
                                    goodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                }

                                goodsAdapter.notifyDataSetChanged();
                                return null;
                            }
                        });

                    }
                });
                // Load-more fires automatically near the end of the list, but not while the list
                // is shorter than one screen.
                goodsAdapter.getLoadMoreModule().setAutoLoadMore(true);
                goodsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                break;
        }
    }


    /**
     * Gives a header row's list a vertical layout, a swipe delete menu and a fresh, empty goods
     * adapter. Any adapter left from an earlier bind is cleared before the swipe creator and
     * listener are set, and the new adapter is attached afterwards.
     */
    public final void setupRecyclerView(STY_CollectionRecyclerView recyclerView, int spanCount) {

        List<MultiItemEntity> goods=new ArrayList<>();
        LinearLayoutManager layoutManager = new STY_CustomLayoutManger(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A menu tap only closes the open menu.
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                menuBridge.getDirection();
                menuBridge.getPosition();
            }
        };
        SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            buildSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType);
        };
        recyclerView.setAdapter(null);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);


        // 创建适配器并设置到RecyclerView
        BaseQuickAdapter<MultiItemEntity, BaseViewHolder> mAdapter = new STY_GoodListAdapter(activity,context, goods, fragmentManager,"4","6",STY_ActivityPageType.COLLECTION,"","",true);
        recyclerView.setAdapter(mAdapter);
        STY_CollectionUtlis layoutUtlis=new STY_CollectionUtlis();
        recyclerView.addItemDecoration(new STY_SpaceItemDecoration());
        // This listener only logs and advances the shared pageIndex, which the footer's next
        // request then uses.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.wTag("dsdsdsdsdsdsaasd", pageIndex);
                pageIndex++;

            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Adds one delete item that is half of 112dp wide (56dp) and as tall as the row (-1 is match
     * parent). It goes in the left menu when the stored language is "ar" and in the right menu
     * otherwise.
     */
    private void buildSwipeMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        int width = SizeUtils.dp2px(112.0F);

        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
            SwipeMenuItem leftItem = new SwipeMenuItem(context)
                    .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete_left)
                    .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                    .setWidth(width / 2)
                    .setHeight(-1);
            swipeLeftMenu.addMenuItem(leftItem);
        }
        else {
            swipeRightMenu.addMenuItem(new SwipeMenuItem(context)
                    .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete)
                    .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                    .setWidth(width / 2)
                    .setHeight(-1));
        }
    }

    /**
     * Makes sure the given adapter has a header inflated from the collection layout, then shows
     * that header's title row; a null adapter is ignored. With no header yet, one is inflated and
     * added; otherwise the existing header container is used.
     */
    public final void setupHeaderView(STY_GoodListAdapter adapter) {

        if (adapter != null) {
            View headerView = null;

            if (adapter.getHeaderLayoutCount() <= 0) {
                // 创建 HeaderView
                headerView = View.inflate(context, R.layout.sty_mecomponent_heard_item_collection, null);

                adapter.removeHeaderView(headerView);
                // 添加新的 HeaderView
                adapter.addHeaderView(headerView);
            } else {
                // 获取现有的 HeaderView
                headerView = adapter.getHeaderLayout();
            }
            // findViewById on the header container also finds views inside the header added to it.
            headerView.findViewById(R.id.goods_details_title_ll).setVisibility(View.VISIBLE);

            STY_CollectionRecyclerView itemCollectionRecyclerView = headerView.findViewById(R.id.itemCollectionRecyclerView);

        }
    }
}
