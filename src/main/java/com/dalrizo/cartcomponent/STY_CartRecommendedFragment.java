/*
 * Drives a shopping-cart screen that loads the cart from the server and lets the user edit it. It
 * also shows a free-gift picker and a paged list of recommended goods under an empty-cart header.
 * loadCartData is the single reload path: swipe actions, batch check, batch delete, quantity edits
 * and most bus events end by calling it. It posts either the logged-in flags or the guest SKU
 * lists kept in user preferences, and RecommendedCartLoadCallback applies the result to this
 * fragment's public fields. The recommendation list keeps its own page counter (pageNum) and
 * appends pages through the adapter's load-more module. Impression, click and page-view events are
 * sent through the trace manager.
 */
package com.dalrizo.cartcomponent;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.ActivityInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartNeedGroupAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartPreferentialAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_OrderCouponAll;
import com.dalrizo.cartcomponent.sty_utils.STY_CollectionRecyclerView;
import com.dalrizo.commonbase.sty_base.AppStateManager;
import com.dalrizo.commonbase.sty_base.STY_BaseFragment;
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_MyNestedScrollView;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.commonbase.sty_utils.sty_progressbar.STY_MyPrograssbar;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListPriceDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;
import com.dalrizo.merchandise.sty_utils.STY_CouponListDialog;
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils;
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils;
import com.dalrizo.merchandise.sty_utils.ProductItem;
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader;
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import events.CouponsStateEvent;
import events.GiftSelectedEvent;
import events.LoginStateEvent;
import events.NormalBuyEvent;
import events.TabSelectEvent;

import events.CartUpdateEvent;
import app.model.collection.CollectionGoodsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import com.blankj.utilcode.util.StringUtils;

/**
 * Cart page fragment whose public fields are shared with RecommendedCartLoadCallback and the
 * adapters. Logged-in users change the cart through REST calls; guests change a JSON list stored
 * in user preferences under "cartLoginSkuJson". Every path then reloads the cart. The EventBus
 * subscribers run on the main thread, and several of them only reload while isResumed is true.
 */
public class STY_CartRecommendedFragment extends STY_BaseFragment {
    public STY_MyPrograssbar progressBar;
    public String discountCode;

    public RecyclerView cartRecyclerView;
    public RecyclerView recommendedRecyclerView;
    public STY_CollectionRecyclerView collectionRecyclerView;
    public STY_GoodListAdapter goodListAdapter;
    public TextView totalTextView;
    public TextView subtotalTextView;
    public TextView originalPriceTextView;
    public TextView discountTextView;
    public TextView totalPriceTextView;
    public TextView payTextView;
    public TextView checkAllTextView;
    public ImageView freeShippingImageView;
    public TextView freeShippingTextView;
    public TextView couponTextView;
    public TextView couponCountTextView;
    public ImageView couponImageView;
    public RelativeLayout couponLayout;
    public LinearLayout cartSummaryLayout;
    public RelativeLayout footerLayout;
    public TextView headerTextView;
    public TextView quantityTextView;
    public RelativeLayout checkAllLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout totalLayout;
    public RelativeLayout bottomLayout;
    public RelativeLayout shippingLayout;
    public RelativeLayout freeGiftLayout;
    public RelativeLayout deleteLayout;
    public TextView deleteTextView;

    public List<STY_Cart.SkusDTO> skuList = new ArrayList<>();
    /**
     * Rows behind the swipeable cart list: the swipe menu creator and removeItemListener both
     * index this list by adapter position, so it must stay in the same order as the displayed
     * rows.
     */
    public List<MultiItemEntity> goodsItems = new ArrayList<>();

    /**
     * SKUs handed to the STY_CartAdapter built in initCartList; deleteSelectedItems joins the
     * cart_id of every entry here, so whatever this list holds is what a batch delete removes.
     */
    public List<STY_Cart.SkusDTO> cartSkus = new ArrayList<>();
    public List<STY_Cart.SkusDTO> selectedSkus = new ArrayList<>();

    public String couponId;
    public List<STY_OrderCouponAll.DataDTO> couponList;

    public STY_ActivityListDialog activityListDialog;

    public List<STY_GoodsDetails> freeGiftGoods = new ArrayList<>();
    public STY_CartPreferentialAdapter preferentialAdapter;
    public String giftUrl;

    /**
     * Backing list of goodListAdapter; loadRecommendedGoods clears it for page 1 and appends for
     * later pages, and the visibility listener reads it with a one-row offset for the header.
     */
    public List<MultiItemEntity> recommendedItems = new ArrayList<>();
    public STY_CartNeedGroupAdapter needGroupAdapter;
    /**
     * Page of recommendations to request next; onLoadMore increments it before each request, and a
     * value of 1 makes the result replace the list instead of appending to it.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * True until the first non-null recommendation page arrives; only that first page makes the
     * sign-in prompt text view visible.
     */
    public Boolean firstLoad = true;

    /**
     * Gift product, SKU and tag chosen in the gift picker; a GiftSelectedEvent sets them,
     * otherwise loadFreeGifts fills the product and SKU from the first entry of the cart's
     * gift_sku list.
     */
    public String giftProductId = "";
    public String giftSkuId = "";
    public String giftTag = "";
    /**
     * SKU id sent as "gift_sku" in the logged-in cart request; it stays empty, and is not sent,
     * until a GiftSelectedEvent arrives.
     */
    public String giftSkuParam = "";
    public String cartKeyOther = "";
    public String shippingId;
    /**
     * Drives the next batch-check request: true sends check_status "0" and false sends "1";
     * toggleCheckAll flips it only after the server accepts the change.
     */
    public boolean isAllChecked = true;
    /**
     * Cart id of the row being deleted through the swipe menu; it is reset to empty at each menu
     * click and set only on the logged-in delete path.
     */
    public String removingCartId = "";

    public LinearLayout emptyCartLayout;
    public TextView emptyTextView;
    /**
     * Comma-joined cart ids built by deleteSelectedItems, e.g. ids "5" and "9" give "5,9"; it is
     * rebuilt from empty on every call.
     */
    public String allCartIds = "";
    public String lastSkuKey = "";
    public boolean showHeader = true;
    public String giftFlag;
    public String pageCartKey;
    public boolean isCheckStatusToggled = true;
    public boolean loadingMore = false;
    public STY_MyNestedScrollView nestedScrollView;
    public LinearLayout couponSummaryLayout;

    public boolean refreshing = false;

    public STY_CartRecommendedFragment() {
        // Required empty public constructor
    }

    /**
     * Once a gift is picked through GiftSelectedEvent, loadFreeGifts stops reading the default
     * gift from the cart and adds the chosen product id to the gift request.
     */
    public boolean hasGiftSelection = false;
    /**
     * True between onStart and onStop; login and purchase events reload the cart only while it is
     * set, so events that arrive while the page is stopped are dropped.
     */
    public boolean isResumed = false;
    public boolean isFromHome;
    /**
     * Guest SKU entries parsed from preferences; loadCartData overwrites it first with
     * "cartLoginSkuJson" and then with "cartAddSaleSkuJson", so after a guest load it holds the
     * second list whenever that one is non-empty.
     */
    public List<STY_LoginSkuKey> loginSkuKeys = new ArrayList<>();
    public long lastClickTime = 0;

    public String extraParam = "";

    public Boolean needRefresh = false;
    public int cartCount = 0;
    public int checkType = 1;
    public String freeShippingTip = "";
    public String couponTip = "";
    public String activityId = "";
    public String giftTip = "";
    public boolean couponEnabled = true;
    public boolean shouldReload = true;
    public boolean isLoggedIn = true;
    public String promotionTip = "";
    // What the cart load (RecommendedCartLoadCallback) keeps and shows on this page
    public boolean isRequesting = false;
    public boolean pendingSync = false;
    public boolean needSync = false;
    public boolean isEmptyCart = false;
    public boolean addonAutoEnough = false;
    public List<STY_Cart.SkusDTO> outOfStockList = new ArrayList<>();
    public List<STY_Cart.SkusDTO> extraList = new ArrayList<>();
    public String zeroBuyMessage = "";
    public String freeShippingDiff = "";
    public String saveTotal = "";
    public String maxDiscountValue = "";
    public String currencySymbol = "";
    public String formatPrice = "";
    public String addonAutoDiscountTip = "";
    public String skuTypeText = "";
    public String totalPrice = "";
    public String totalPriceValue = "";
    public String cartIds = "";
    public View loadingView;
    public View saveLayout;
    public View giftLayout;
    public View freeShippingTipLayout;
    public View zeroBuyLayout;
    public View zeroBuyArrowView;
    public View couponHintLayout;
    public View checkAllView;
    public View checkoutLayout;
    public TextView saveTotalTextView;
    public TextView zeroBuyNameText;
    public STY_CouponListDialog activityCouponListDialog;

    /**
     * isFromHome decides whether the empty-cart "shop now" button routes to the main screen before
     * switching tabs; when true, only the tab event is posted.
     */
    public STY_CartRecommendedFragment(boolean isFromHome) {
        this.isFromHome = isFromHome;
    }

    @NonNull
    @Override
    public String getPageTag() {
        return TraceDpType.CART.getValue();
    }


    @Override
    public int getLayoutId() {
        return R.layout.sty_cartcomponentcart_recommended_fragment;
    }


    /**
     * Reloads with a loading indicator when a login succeeds while the page is started; logouts
     * and events received while stopped cause no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss", event.isLogin());

            if (event.isLogin() && isResumed) {
                loadCartData(true, 1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Records the gift the user picked and reloads, so the next request carries it as gift_sku and
     * the gift list marks it as selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartRefreshEvent(GiftSelectedEvent event) {
        LogUtils.wTag("aaaaaaaa", event.skuId);
        giftSkuParam = event.skuId;
        hasGiftSelection = true;
        giftProductId = event.productId;
        giftSkuId = event.skuId;
        giftTag = event.sku;
        loadCartData(true, 1);
    }


    /**
     * Sets up the recommendation grid and its adapter; the adapter must exist before initLoadMore
     * runs, because initLoadMore configures its load-more module and then builds the empty-cart
     * header, which also requests the first page.
     */
    @Override
    public void initViews() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        recommendedRecyclerView = rootView.findViewById(R.id.cartListRecommendedRecyclerView);
        new STY_StaggeredGridLayoutUtils().staggeredGridLayout(context, recommendedRecyclerView, 1);
        goodListAdapter = new STY_GoodListAdapter(getActivity(), context, recommendedItems,
                getParentFragmentManager(), "4", "6",
                STY_ActivityPageType.GOODSDETAILS, "", "", true);
        recommendedRecyclerView.setAdapter(goodListAdapter);

        // Each load-more call moves pageNum forward by one before the request, so a failed request
        // still leaves the counter advanced.
        goodListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                pageSize = 20;
                loadRecommendedGoods("", true, null);
            }
        });
        initLoadMore();
    }

    /**
     * Handles taps on the swipe buttons of a cart row. Position 0 moves the row to the wishlist:
     * it needs a login, then a confirmation dialog, then a collection toggle whose callback
     * deletes the cart row and reloads. Any other position deletes the row, either through the API
     * for logged-in users or by rewriting the guest SKU list in preferences, and then reloads.
     */
    public OnItemMenuClickListener removeItemListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge closeable, int adapterPosition) {
            closeable.closeMenu();
            removingCartId = "";
            closeable.getDirection();
            // 0 为收藏按钮，其余为删除按钮
            int menuPosition = closeable.getPosition();
            if (menuPosition == 0) {
                // isLoginAndGo hands its callback a Boolean; the wishlist steps below only run
                // when that value is true.
                STY_GlobalFunc.INSTANCE.isLoginAndGo(context, aBoolean -> {
                    // 执行添加到心愿单的逻辑
                    if (aBoolean) {
                        STY_Cart.SkusDTO newItem = (STY_Cart.SkusDTO) goodsItems.get(adapterPosition);
                        // Products already in the wishlist get a toast instead of the dialog, so
                        // nothing is deleted from the cart in that case.
                        if (!newItem.in_wish) {
                            STY_NiceDialog.init()
                                    .setLayoutId(R.layout.sty_cartcomponentcart_fragment_remove)     //设置dialog布局文件
                                    .setConvertListener(new STY_ViewConvertListener() {          //进行相关View操作的回调
                                        @Override
                                        public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {

                                            ((TextView) holder.getView(R.id.cartRemoveNo)).setText(context.getResources().getString(R.string.sty_cartcomponentcart_payment_successful_cancel));
                                            ((TextView) holder.getView(R.id.invalidProductsTv)).setText(context.getResources().getString(R.string.sty_commonbase_collection_item_wishlist));
                                            holder.getView(R.id.cartRemoveNo).setOnClickListener(v -> dismissDialog(dialog, v));

                                            holder.getView(R.id.cartRemoveYes).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                    List<Integer> skuIds = new ArrayList<>();
                                                    // The collection call takes integer product ids, so
                                                    // product_id goes through piceInt and
                                                    // Integer.valueOf before being wrapped in a
                                                    // single-element list.
                                                    skuIds.add(Integer.valueOf(STY_NumberUtils.piceInt(newItem.product_id)));
                                                    new STY_CollectionOperationUtils()
                                                            .toggleCollection(getActivity(), context, true, skuIds,
                                                                    adapterPosition, null,
                                                                    new Function1<Boolean, Unit>() {
                                                                        @Override
                                                                        public Unit invoke(Boolean aBoolean) {

                                                                            // The cart row is deleted inside the collection
                                                                            // callback whatever Boolean that callback receives,
                                                                            // and the cart is reloaded only after the delete
                                                                            // succeeds.
                                                                            STY_BaseApi.delete(STY_Api.cart + "/" + newItem.cart_id,
                                                                                    new STY_StringSuccessDialogCallback(getActivity(), context) {
                                                                                        @Override
                                                                                        public void successFul(String s) {
                                                                                            loadCartData(true, 1);
                                                                                        }
                                                                                    }, null);
                                                                            return null;
                                                                        }
                                                                    });
                                                }
                                            });

                                        }
                                    })
                                    .setDimAmount(0.3f)                                                  //调节灰色背景透明度[0-1]
                                    .setGravity(Gravity.CENTER)                                       //显示位置
                                    .setWidth((SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180.0f)))
                                    .setOutCancel(false)                                           //外部是否可以点击dismiss
                                    .show(getParentFragmentManager());
                        } else {

                            STY_AppToastUtils.showLong(context.getResources().getString(R.string.sty_commonbase_collection_item_already));
                        }
                    }
                    return null;
                });
            } else {
                // 根据position获取数据
                if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                    STY_Cart.SkusDTO newItem = (STY_Cart.SkusDTO) goodsItems.get(adapterPosition);
                    removingCartId = newItem.cart_id;
                    STY_ForterSDK_Track.INSTANCE.removeCart(removingCartId);
                    STY_BaseApi.delete(STY_Api.cart + "/" + removingCartId, new STY_StringSuccessDialogCallback(getActivity(), context) {
                        @Override
                        public void successFul(String s) {
                            // The reload is started before the analytics block, so an exception
                            // while building the event, such as a missing product or price, is
                            // swallowed without stopping the refresh.
                            loadCartData(true, 1);
                            try {
                                List<ProductItem> productItems = new ArrayList<>();
                                ProductItem productItem = new ProductItem();
                                productItem.itemId = newItem.product_id;
                                productItem.itemName = newItem.product.name;
                                productItem.index = menuPosition;
                                productItem.price = newItem.price.value;
                                productItem.quantity = "" + newItem.quantity;
                                productItems.add(productItem);
                                new AnalyticsLogger().logEvent("remove_from_cart", new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent(newItem.price.value, productItems)));
                            } catch (Exception e) {
                            }
                        }
                    }, null);

                } else {

                    // Guest delete: rebuilds the stored SKU list without the row's SKU and writes
                    // it back, then reloads so the server recomputes the cart from the shortened
                    // list.
                    try {
                        JSONObject skuKeyMapJsonOther = new JSONObject();
                        JSONArray skuKeysArrayOther = new JSONArray();
                        List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                        skuKeyMapJsonOther.put("from_cart", "0");

                        STY_Cart.SkusDTO newItem = (STY_Cart.SkusDTO) goodsItems.get(adapterPosition);

                        for (int i = 0; i < skuList.size(); i++) {

                            // Every stored entry whose sku_id equals the row's SKU id is left out,
                            // so duplicate entries for that SKU all disappear; the rest keep their
                            // quantity and check status.
                            if (!newItem.id.equals(skuList.get(i).sku_id)) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("sku_id", skuList.get(i).sku_id);
                                jsonObject.put("quantity", skuList.get(i).quantity);
                                jsonObject.put("check_status", skuList.get(i).check_status);
                                skuKeysArrayOther.put(jsonObject);
                            }
                        }

                        try {
                            List<ProductItem> productItems = new ArrayList<>();
                            ProductItem productItem = new ProductItem();
                            productItem.itemId = newItem.product_id;
                            productItem.itemName = newItem.product.name;
                            productItem.index = menuPosition;
                            productItem.price = newItem.price.value;
                            productItem.quantity = "" + newItem.quantity;
                            productItem.itemVariant = newItem.id;
                            productItems.add(productItem);

                            new AnalyticsLogger().logEvent("remove_from_cart", new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent(newItem.price.value, productItems)));
                        } catch (Exception e) {
                        }
                        // The preference is overwritten with the rebuilt array before the reload,
                        // because loadCartData reads the guest cart from this key.
                        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skuKeysArrayOther.toString());
                        loadCartData(true, 1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Builds the swipe buttons for each cart row. Only rows of item type 2 get buttons; other
     * types get none. Each button is half of 112 dp wide, i.e. 56 dp. The wishlist button is added
     * before the delete button, which is why removeItemListener treats menu position 0 as
     * wishlist.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // 计算每个MenuItem的宽度
        int screenWidth = SizeUtils.dp2px(112f); // 假设只显示两个按钮
        if (goodsItems.get(position).getItemType() == 2) {
            // With the stored language "ar" the buttons go into the left menu with a left-side
            // delete background, for right-to-left layouts; every other language uses the right
            // menu.
            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                SwipeMenuItem collectionItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.sty_commonbase_ffac3a)
                        .setImage(R.mipmap.sty_commonbase_collection_no_icon)
                        .setWidth(screenWidth / 2)
                        .setHeight(-1);
                leftMenu.addMenuItem(collectionItem);

                // 创建删除项
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.sty_cartcomponentcart_cart_delete_left)
                        .setImage(R.mipmap.sty_cartcomponenticoncart_icon_del)
                        .setWidth(screenWidth / 2)
                        .setHeight(-1);
                leftMenu.addMenuItem(deleteItem);
            } else {
                SwipeMenuItem collectionItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.sty_commonbase_ffac3a)
                        .setImage(R.mipmap.sty_commonbase_collection_no_icon)
                        .setWidth(screenWidth / 2)
                        .setHeight(-1);
                rightMenu.addMenuItem(collectionItem);

                // 创建删除项
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.sty_cartcomponentcart_cart_delete)
                        .setImage(R.mipmap.sty_cartcomponenticoncart_icon_del)
                        .setWidth(screenWidth / 2)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * Attaches a new vertical STY_CartAdapter over cartSkus and wires the batch-delete footer;
     * cartRecyclerView must already be assigned. It runs on every loadFreeGifts call, so each gift
     * load replaces the adapter and the footer's click listener.
     */
    public void initCartList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(RecyclerView.VERTICAL);        // 方向设置为垂直滚动
        cartRecyclerView.setLayoutManager(layoutManager);            // 设置给RecyclerView
        STY_CartAdapter cartAdapter = new STY_CartAdapter(getActivity(), context, R.layout.sty_cartcomponentcart_cart_item1, cartSkus, true, getParentFragmentManager());//创建适配器传入Item的数据
        cartRecyclerView.setAdapter(cartAdapter);//设置该适配器
        cartAdapter.notifyDataSetChanged();

        ImageView freeFootIcon = rootView.findViewById(R.id.cartFreeFootIv);
        TextView footTextView = rootView.findViewById(R.id.cartFreeFootTv);
        LinearLayout freeFootLayout = rootView.findViewById(R.id.cartFreeFootLL);
        TextView textView = rootView.findViewById(R.id.cartFreeFootTv);
        // The footer asks for confirmation first; only the "yes" button calls deleteSelectedItems,
        // and the dialog cannot be closed by tapping outside it.
        freeFootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.wTag("1231232312132332233", "1111111111");
                // 显示删除确认弹窗
                STY_NiceDialog.init()
                        .setLayoutId(R.layout.sty_cartcomponentcart_fragment_remove)     //设置dialog布局文件
                        .setConvertListener(new STY_ViewConvertListener() {          //进行相关View操作的回调
                            @Override
                            public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                                holder.getView(R.id.cartRemoveNo).setOnClickListener(v -> dismissDialog(dialog, v));

                                holder.getView(R.id.cartRemoveYes).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        deleteSelectedItems();
                                        dialog.dismiss();
                                    }
                                });

                            }
                        })
                        .setDimAmount(0.3f)                                                  //调节灰色背景透明度[0-1]
                        .setGravity(Gravity.CENTER)                                       //显示位置
                        .setWidth((SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180.0f)))
                        .setOutCancel(false)                                           //外部是否可以点击dismiss
                        .show(getParentFragmentManager());
            }
        });


    }

    private void dismissDialog(STY_BaseNiceDialog dialog, View v) {
        dialog.dismiss();

    }

    /**
     * Sends a PUT to cart/{cartId} with the quantity as a string, the SKU id and the check status,
     * then reloads without a local update; the server response decides what the list shows.
     */
    public void updateCartItem(String cartId, String quantity, String id, String check_status) {
        JSONObject jsonObject = new JSONObject();
        String url = "";
        try {
            url = STY_Api.cart + "/" + cartId;
            jsonObject.put("quantity", "" + quantity);
            jsonObject.put("sku_id", id);
            jsonObject.put("check_status", check_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        STY_BaseApi.putList(url, jsonObject, new STY_StringSuccessDialogCallback(getActivity(), context) {
            @Override
            public void successFul(String s) {
                loadCartData(true, 1);
            }
        }, null);
    }

    /*
     * 优惠活动插槽监听
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityListOnEvent(ActivityInfo activityInfo) {
        if (activityInfo != null) {
            activityListDialog = activityInfo.getStyActivity();
            activityId = activityInfo.getActivityId();
        }
    }

    /**
     * A successful purchase event of type 1 reloads quietly with checkTag 2; any other type
     * reloads with the loading indicator and checkTag 1. Nothing happens while the page is
     * stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NormalBuyEvent event) {
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss", "cfafffa");
            if (event.isSuccess() && isResumed) {
                if (event.getType() == 1)
                    loadCartData(false, 2);
                else
                    loadCartData(true, 1);
            }
        }
    }

    /**
     * Fetches gift products and fills the horizontal gift picker. The request URL depends on
     * whether the user has chosen a gift: without a choice it uses the plain gift endpoint and
     * takes the default gift from the cart, and with one it adds ?product_id=<chosen product>. The
     * response is copied into STY_GoodsDetails models and shown by STY_CartPreferentialAdapter.
     */
    public void loadFreeGifts(STY_Cart cart) {
        RecyclerView recyclerView = rootView.findViewById(R.id.freeGiftRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);        // 方向设置为水平滚动
        recyclerView.setLayoutManager(layoutManager);            // 设置给RecyclerView
        recyclerView.setNestedScrollingEnabled(false);
        initCartList();
        if (!hasGiftSelection) {
            if (cart.gift_sku != null && cart.gift_sku.size() > 0) {
                giftProductId = cart.gift_sku.get(0).product_id;
                giftSkuId = cart.gift_sku.get(0).id;
            }
            giftUrl = STY_Api.cartBuyGift;
        } else {
            giftUrl = STY_Api.cartBuyGift + "?product_id=" + giftProductId;
        }
        LogUtils.wTag("fdsfdfdsfdsfds", giftUrl);
        STY_BaseApi.get(giftUrl, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String s) {

                // An empty body or a bare "{}" means no gift offer, so the gift row is hidden and
                // the previous gift list is left in memory.
                if (StringUtils.isEmpty(s) || "{}".equals(s)) {
                    freeGiftLayout.setVisibility(View.GONE);
                } else {
                    freeGiftGoods.clear();
                    STY_CartPreferential giftSkusDTOS = STY_JsonUtils.StringToObject(s, STY_CartPreferential.class);
                    for (STY_CartPreferential.ProductsDTO productsDTO : giftSkusDTOS.products) {
                        STY_GoodsDetails goodsDetailsModel = new STY_GoodsDetails();
                        STY_GoodListPriceDTO priceModel = new STY_GoodListPriceDTO();       //商品价格
                        STY_GoodsDetails.DefaultSkuDTO skuModel = new STY_GoodsDetails.DefaultSkuDTO();       //商品规格
                        List<STY_GoodsDetails.ImagesDTO> imagesModels = new ArrayList<>();  //商品图片
                        priceModel.price = productsDTO.price.price;
                        priceModel.price_value = productsDTO.price.price_value;
                        priceModel.value = productsDTO.price.value;
                        priceModel.code = productsDTO.price.code;
                        priceModel.rate = productsDTO.price.rate;
                        goodsDetailsModel.skus = productsDTO.skus;
                        goodsDetailsModel.inventory = productsDTO.inventory;
                        goodsDetailsModel.price = priceModel;
                        goodsDetailsModel.id = productsDTO.id;
                        goodsDetailsModel.image = productsDTO.image;
                        skuModel.id = productsDTO.defaultSku.id;
                        skuModel.product_id = productsDTO.defaultSku.product_id;
                        skuModel.image = productsDTO.defaultSku.image;
                        skuModel.compare_at_price = productsDTO.defaultSku.compare_at_price;
                        skuModel.inventory = productsDTO.defaultSku.inventory;
                        goodsDetailsModel.defaultSku = skuModel;

                        for (int i = 0; i < productsDTO.images.size(); i++) {
                            STY_GoodsDetails.ImagesDTO imagesModel = new STY_GoodsDetails.ImagesDTO();
                            imagesModel.image = productsDTO.images.get(i).image;
                            imagesModel.thumb = productsDTO.images.get(i).thumb;
                            imagesModel.product_id = productsDTO.images.get(i).product_id;
                            imagesModel.width = productsDTO.images.get(i).width;
                            imagesModel.id = productsDTO.images.get(i).id;
                            imagesModel.sort = productsDTO.images.get(i).sort;
                            imagesModel.height = productsDTO.images.get(i).height;
                            imagesModels.add(imagesModel);
                        }

                        goodsDetailsModel.images = imagesModels;
                        goodsDetailsModel.handle = productsDTO.handle;
                        goodsDetailsModel.name = productsDTO.name;
                        goodsDetailsModel.spu = productsDTO.spu;
                        goodsDetailsModel.status = productsDTO.status;
                        goodsDetailsModel.activity_icon = productsDTO.activity_icon;
                        goodsDetailsModel.optionMap = productsDTO.optionMap;
                        //默认选中商品
                        if (productsDTO.id.equals(giftProductId)) {
                            goodsDetailsModel.isSelected = true;
                            for (STY_GoodListSkusDTO goodListSkusDTO : productsDTO.skus) {
                                if (goodListSkusDTO.id.equals(giftSkuId)) {
                                    goodsDetailsModel.selectedUrl = goodListSkusDTO.image;
                                }
                            }
                        } else {
                            goodsDetailsModel.selectedUrl = productsDTO.image;
                            goodsDetailsModel.isSelected = false;
                        }
                        freeGiftGoods.add(goodsDetailsModel);
                    }

                    //解析option
                    for (int i = 0; i < freeGiftGoods.size(); i++) {
                        for (int j = 0; j < freeGiftGoods.get(i).skus.size(); j++) {
                            for (Map.Entry<String, JsonElement> goodsOption : freeGiftGoods.get(i).skus.get(j).options.entrySet()) {
                                STY_GoodListSkusOptionsDTO optionsDTO = STY_JsonUtils.StringToObject(goodsOption.getValue().toString(), STY_GoodListSkusOptionsDTO.class);
                                freeGiftGoods.get(i).skus.get(j).skuOptionsList.add(optionsDTO);
                            }
                        }
                    }

                    // The response arrives asynchronously, so the adapter is attached only while
                    // the fragment still has an activity; otherwise the parsed list is kept but
                    // not shown.
                    if (getActivity() != null) {
                        STY_CartPreferentialAdapter adapter = new STY_CartPreferentialAdapter(context, getActivity().getSupportFragmentManager(), R.layout.sty_cartcomponentcart_cart_free_gift_item, freeGiftGoods, giftSkuId, giftProductId, giftTag);
                        adapter.setSelectedProductId(giftProductId);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }, null);

    }

    /**
     * Checks or unchecks every cart row in one request, based on the current isAllChecked value.
     * Both flags flip only in the success callback, so a failed request leaves them matching the
     * server. The reload after it runs without the loading indicator, since the progress bar is
     * already shown here.
     */
    public void toggleCheckAll() {
        Map<String, String> map = new HashMap<>();
        if (isAllChecked) {
            map.put("check_status", "0");
        } else {
            map.put("check_status", "1");
        }
        if (progressBar != null && !progressBar.isShowing()) {
            progressBar.show();
        }

        STY_BaseApi.put(STY_Api.cartBatchCheck, map, new STY_StringSuccessIsDialogCallback(getActivity(), context, false) {
            @Override
            public void successFul(String s) {
                isAllChecked = !isAllChecked;
                isCheckStatusToggled = !isCheckStatusToggled;
                loadCartData(false, 1);
            }
        }, null);
    }

    /**
     * Sends the cart page-view trace with has_product "1" or "0" and notifies the navigation
     * tracker that the cart page was opened.
     */
    public void sendPageViewTrace(boolean hasProducts) {
        String hasProduct = hasProducts ? "1" : "0";
        Map<String, Object> _extra = new HashMap<>();
        _extra.put("has_product", hasProduct);
        Map<String, Object> _base = new HashMap<>();
        _base.put("bussiness", TraceBussiness.cart.getValue());
        _base.put("page_id", "page_cart");
        _base.put("page_name", "page_cart");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, _extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.PAGE, _base);
        STY_ForterSDK_Track.INSTANCE.navigationTypeCart("CartPage");
    }

    /**
     * Builds the checkout-preview request and posts it; RecommendedCartLoadCallback receives this
     * fragment and applies the result. Logged-in users send only flags, the account email and an
     * optional gift SKU, because the server holds their cart. Guests send two arrays read from
     * preferences: "skus" with sku_id, quantity and check_status, and "add_sale_skus" with sku_id,
     * quantity, sku and product_id. Both arrays are sent even when empty. A JSONException is only
     * printed; the request is still posted with the fields set so far.
     */
    public void loadCartData(boolean showLoading, int checkTag) {
        JSONObject jsonObject = new JSONObject();
        JSONObject requestBody = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray cartSkusArray = new JSONArray();

        try {
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                requestBody.put("from_cart", "1");
                requestBody.put("login_status", "1");
                requestBody.put("email", STY_GlobalFunc.INSTANCE.getAccountEmail());
                requestBody.put("need_group", true);
                if (!StringUtils.isEmpty(giftSkuParam))
                    requestBody.put("gift_sku", giftSkuParam);
            } else {

                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {

                    loginSkuKeys = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < loginSkuKeys.size(); i++) {
                        JSONObject sku = new JSONObject();

                        sku.put("sku_id", loginSkuKeys.get(i).sku_id);
                        sku.put("quantity", loginSkuKeys.get(i).quantity);
                        sku.put("check_status", loginSkuKeys.get(i).check_status);
                        jsonArray.put(sku);
                    }
                }

                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {

                    loginSkuKeys = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < loginSkuKeys.size(); i++) {
                        JSONObject sku = new JSONObject();
                        sku.put("sku_id", loginSkuKeys.get(i).sku_id);
                        sku.put("quantity", loginSkuKeys.get(i).quantity);
                        sku.put("sku", loginSkuKeys.get(i).sku);
                        sku.put("product_id", loginSkuKeys.get(i).product_id);

                        cartSkusArray.put(sku);
                    }
                }


                requestBody.put("skus", jsonArray);
                requestBody.put("add_sale_skus", cartSkusArray);
                requestBody.put("from_cart", "0");
                requestBody.put("login_status", "0");
                requestBody.put("need_group", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.wTag("sdadsaddsada", requestBody);
        // showLoading is passed twice, for the callback's two dialog flags, so a quiet reload
        // shows neither.
        STY_BaseApi.postList(STY_Api.cartBuyGiftCheckout, requestBody, new RecommendedCartLoadCallback(this, getActivity(), context, showLoading, showLoading, checkTag), null);

    }

    /**
     * Bus subscriptions end with the view, so events that arrive after this point no longer touch
     * the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        STY_EventBusUtil.unregister(this); // 反注册 EventBus
    }

    /**
     * Normalises the stored language to one of "ar", "de", "es" or "fr", with any other value
     * becoming "en", then applies it app-wide; e.g. a stored "it" is rewritten as "en".
     */
    @Override
    public void onPause() {
        super.onPause();
        if ("ar".equals(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE"))) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar");
        } else if ("de".equals(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE"))) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "de");
        } else if ("es".equals(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE"))) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "es");
        } else if ("fr".equals(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE"))) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "fr");
        } else {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en");
        }
        AppStateManager.getInstance().applyLanguage();
    }

    /**
     * The cart is reloaded on every resume; isLoggedIn only decides whether the loading indicator
     * is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        shouldReload = true;
        if (isLoggedIn) {
            loadCartData(true, 1);
        } else {
            loadCartData(false, 1);
        }
    }

    /**
     * isResumed is set here rather than in onResume, so bus-driven reloads are allowed while the
     * fragment is started but paused; visible recommendation cells are redrawn to pick up changed
     * wishlist state.
     */
    @Override
    public void onStart() {
        super.onStart();
        isResumed = true; // 在 onStart() 中将 isResumed 设置为 true
        if (goodListAdapter != null && isVisible()) {
            goodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false; // 在 onStop() 中将 isResumed 设置为 false
    }


    public void notifyGoodsChanged() {
        if (goodListAdapter != null) {
            goodListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Adds the empty-cart header to the recommendation adapter once and wires its buttons, then
     * requests a recommendation page. On later calls the existing header layout is reused, and the
     * views are found inside it. The sign-in link is shown only to guests.
     */
    public final void initEmptyHeader() {
        BaseQuickAdapter adapter = goodListAdapter;
        View topView = null;

        if (adapter != null) {
            if (adapter.getHeaderLayoutCount() <= 0) {
                topView = View.inflate(context, R.layout.sty_cartcomponentcart_cart_no_data, null);
                adapter.removeHeaderView(topView);
                adapter.addHeaderView(topView);
            } else {
                topView = goodListAdapter.getHeaderLayout();
            }
        }
        TextView cartNoDataShopNow = topView.findViewById(R.id.cartNoDataShopNow);
        TextView cartNoDataSignInRegister = topView.findViewById(R.id.cartNoDataSignInRegister);
        TextView cartNoDataContentLike = topView.findViewById(R.id.cartNoDataContentLike);

        LogUtils.wTag("adsdssadsad", STY_GlobalFunc.INSTANCE.hasLogin());
        cartNoDataContentLike.setVisibility(View.VISIBLE);
        if (STY_GlobalFunc.INSTANCE.hasLogin() == true) {
            //已登录
            cartNoDataSignInRegister.setVisibility(View.GONE);
        } else {
            //未登录
            cartNoDataSignInRegister.setVisibility(View.VISIBLE);
        }
        cartNoDataSignInRegister.setOnClickListener(this::onEmptyLoginClick);
        // "Shop now" first routes to the main screen unless the page was opened from home, then
        // posts a TabSelectEvent for tab 1.
        cartNoDataShopNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromHome) {
                    STY_ARouterUtil.schemeActivity("/app/Main");
                }
                EventBus.getDefault().post(new TabSelectEvent(1));
            }
        });
        loadRecommendedGoods("", true, cartNoDataContentLike);
    }

    /**
     * Starts the login flow and ignores its result; the cart reload after a login comes from
     * onLoginEvent.
     */
    private void onEmptyLoginClick(View v) {
        STY_GlobalFunc.INSTANCE.isLoginAndGo(context, aBoolean -> null);
    }

    /**
     * Applies a wishlist change to the recommended products: each item of type 1 whose id matches
     * an id in the event's cancel list takes the event's checked state. For example, with a list
     * of [101], the item with id "101" gets in_wish = isChecked. The open activity dialog gets the
     * same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishEvent(CollectionGoodsItem event) {
        if (event != null) {
            if (recommendedItems != null) {
                for (int i = 0; i < recommendedItems.size(); i++) {
                    if (recommendedItems.get(i).getItemType() == 1) {
                        STY_GoodListDataDTO dataDTO = (STY_GoodListDataDTO) recommendedItems.get(i);
                        for (int j = 0; j < event.getCancelCollectionList().size(); j++) {
                            if (dataDTO.id.equals("" + event.getCancelCollectionList().get(j))) {
                                dataDTO.in_wish = event.isChecked();
                            }
                        }
                    }
                }
                if (goodListAdapter != null)
                    goodListAdapter.notifyDataSetChanged();
            }
            if (activityListDialog != null) {
                activityListDialog.updateWishState(event);
            }
        }
    }

    /**
     * Requests recommendation page pageNum for the "cart" scene and merges it into
     * recommendedItems. Page 1 replaces the list and later pages append. A null result leaves the
     * list and the load-more state untouched.
     */
    public final void loadRecommendedGoods(String spu, Boolean hasProducts, TextView goLoginTextView) {
        LogUtils.wTag("dsaddsdasddsdsdas", "sdsddsddsdsadsaddsds");
        new RecommendedGoodsLoader().loadRecommendedGoods(spu, hasProducts, pageNum, "cart", new Function1<List<? extends MultiItemEntity>, Unit>() {
            @Override
            public Unit invoke(List<? extends MultiItemEntity> newItems) {
                if (newItems != null) {
                    if (pageNum == 1) {
                        recommendedItems.clear();
                    }

                    if (goLoginTextView != null && firstLoad) {
                        goLoginTextView.setVisibility(View.VISIBLE);
                    }
                    LogUtils.wTag("sdaddasdsddasdsa", recommendedItems.size());
                    firstLoad = false;
                    int insertStart = recommendedItems.size();
                    recommendedItems.addAll(newItems);
                    // The check uses the size of the page just received, not the accumulated
                    // list size. For example, a page of 20 takes the second branch, and a
                    // page of 12 takes the first.
                    if (newItems.size() < 20) {
                        goodListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        goodListAdapter.getLoadMoreModule().loadMoreComplete();
                        goodListAdapter.getLoadMoreModule().setEnableLoadMore(true);

                    }
                    // Appended pages are announced as an inserted range shifted by the header
                    // count; e.g. with one header, 20 existing items and 20 new ones, rows 21 to
                    // 40 are inserted. Page 1, or a call with hasProducts false, redraws the whole
                    // list.
                    if (hasProducts && pageNum > 1) {
                        goodListAdapter.notifyItemRangeInserted(goodListAdapter.getHeaderLayoutCount() + insertStart, newItems.size());
                    } else {
                        goodListAdapter.notifyDataSetChanged(); // 通知数据集改变
                    }
                }
                return null;
            }
        });
    }

    /**
     * Logged-in quantity or check changes go to the server with the event's values; for guests the
     * event's values are not used here and the cart is simply reloaded from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartItemEvent(CartUpdateEvent event) {
        if (STY_GlobalFunc.INSTANCE.getLoginStatus() == true) {
            updateCartItem(event.cartId, event.quantity, event.skuId, event.checkStatus);
        } else {
            loadCartData(true, 1);
        }
    }

    /**
     * Records whether the coupon state changed; a change also requests a reload through
     * shouldReload, and any other event turns couponEnabled off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(CouponsStateEvent event) {
        if (event != null) {
            if (event.isChanged()) {
                shouldReload = true;
                couponEnabled = true;
            } else {
                couponEnabled = false;
            }
        }
    }

    //======================================埋点分割=============================

    //优惠券曝光
    public final void sendCouponImpressionTrace() {
        HashMap<String, Object> _extra = new HashMap<>();
        Map<String, Object> _base = new HashMap<>();
        _base.put("bussiness", TraceBussiness.cart.getValue());
        _base.put("page_id", "page_cart");
        _base.put("page_name", "page_cart");
        _base.put("event_id", "impression_coupon");

        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
                TraceType.IMPRESSION, TraceEvent.NODATA,
                _extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.IMPRESSION, _base);
    }

    // 免邮券曝光
    public final void sendFreeShippingImpressionTrace() {
        HashMap<String, Object> _extra = new HashMap<>();
        Map<String, Object> _base = new HashMap<>();
        _base.put("bussiness", TraceBussiness.cart.getValue());
        _base.put("page_id", "page_cart");
        _base.put("page_name", "page_cart");
        _base.put("event_id", "impression_free_shipping_makeup");

        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
                TraceType.IMPRESSION, TraceEvent.NODATA,
                _extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.IMPRESSION, _base);
    }

    // 优惠券点击
    public final void sendCouponClickTrace() {
        HashMap<String, Object> _extra = new HashMap<>();
        Map<String, Object> _base = new HashMap<>();
        _base.put("bussiness", TraceBussiness.cart.getValue());
        _base.put("page_id", "page_cart");
        _base.put("page_name", "page_cart");
        _base.put("event_id", "click_coupon");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
                TraceType.CLICK,
                TraceEvent.CART_COUPON_MODAL,
                _extra,
                TraceDpType.CART,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                _base);
    }

    // 免邮券点击
    public final void sendFreeShippingClickTrace() {
        HashMap<String, Object> _extra = new HashMap<>();
        Map<String, Object> _base = new HashMap<>();
        _base.put("bussiness", TraceBussiness.cart.getValue());
        _base.put("page_id", "page_cart");
        _base.put("page_name", "page_cart");
        _base.put("event_id", "click_free_shipping_makeup");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, _extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.BEHAVIOR, _base);
    }

    /*
     * 批量删除方法
     * */
    public void deleteSelectedItems() {
        allCartIds = "";
        for (int i = 0; i < cartSkus.size(); i++) {
            if (StringUtils.isEmpty(allCartIds)) {
                allCartIds = cartSkus.get(i).cart_id;
            } else {
                allCartIds = allCartIds + "," + cartSkus.get(i).cart_id;
            }
        }
        Map<String, String> map = new HashMap<>();
        //id逗号分隔
        map.put("id", allCartIds);
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            STY_ForterSDK_Track.INSTANCE.removeCart(allCartIds);
            STY_BaseApi.delete(STY_Api.cartBatchDelete, map, new STY_StringSuccessDialogCallback(getActivity(), context) {
                @Override
                public String convertResponse(Response response) throws Throwable {
                    return super.convertResponse(response);
                }

                @Override
                public void successFul(String s) {
                    loadCartData(true, 1);
                }
            }, null);
        } else {
            // When the stored guest list is empty nothing is removed and no reload follows, so
            // cartSkus keeps its entries.
            if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                loginSkuKeys = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                Iterator<STY_LoginSkuKey> iterator = loginSkuKeys.iterator();
                // Each stored entry is dropped at its first match with any cart SKU id; the
                // iterator's remove is used because the list is changed while being walked.
                while (iterator.hasNext()) {
                    STY_LoginSkuKey loginSkuKey = iterator.next();
                    for (STY_Cart.SkusDTO cartSku : cartSkus) {
                        if (loginSkuKey.sku_id.equals(cartSku.id)) {
                            iterator.remove(); // 安全地移除元素
                            break;
                        }
                    }
                }
                // cartSkus is cleared before the reload so the list does not show deleted rows
                // while the request runs.
                cartSkus.clear();
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", STY_JsonUtils.ObjectToJsonStr(loginSkuKeys));

                loadCartData(true, 1);
            }
        }
    }

    /*
     * 推荐商品曝光埋点
     * */
    public final void sendProductImpression(STY_GoodListDataDTO productData, int rank, String posName, String source) {
        String originalPrice;
        String specialPrice;
        if (!productData.skus.isEmpty()) {
            originalPrice = productData.skus.get(0).origin_price;
            specialPrice = productData.skus.get(0).special_price;
        } else {
            originalPrice = "";
            specialPrice = "";
        }

        Map<String, Object> extra = new HashMap<>();
        extra.put("product", productData.id);
        if (productData.defaultSku != null && productData.defaultSku.sku != null) {
            extra.put("sku", productData.defaultSku.sku);
        } else if (productData.skus != null && !productData.skus.isEmpty()) {
            extra.put("sku", productData.skus.get(0).sku != null ? productData.skus.get(0).sku : "");
        }
        extra.put("category", productData.product_basic_category);
        extra.put("brand", "DALRIZO");
        extra.put("original_price", originalPrice);
        extra.put("price", specialPrice);
        extra.put("rank", rank + 1);

        Map<String, Object> base = new HashMap<>();
        base.put("bussiness", TraceBussiness.product.getValue());
        base.put("page_id", "page_cart");
        base.put("page_name", "page_cart");
        base.put("page_module", "collection");
        base.put("event_id", "impression_product");
        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(
                TraceType.IMPRESSION, TraceEvent.product_list_product_impression,
                extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.IMPRESSION, base, posName, source);
    }

    /*
     * 广告曝光埋点
     * */
    public final void sendAdvertiseImpression(STY_GoodsListAdvertisingData detailAdvItem, int rank, String posName, String source) {
        String pageModule = "10".equals(detailAdvItem.type) ? "picture" : "keyword";

        Map<String, Object> extra = new HashMap<>();
        String url = detailAdvItem.deep_path != null ? detailAdvItem.deep_path : "";
        String imageLink = detailAdvItem.image_path != null ? detailAdvItem.image_path : "";

        extra.put("adv", detailAdvItem.id);
        extra.put("rank", rank + 1); // rank 从 1 开始
        extra.put("url", url);
        extra.put("image_link", imageLink);
        extra.put("module_rank", ""); // 目前传空

        Map<String, Object> base = new HashMap<>();
        base.put("bussiness", TraceBussiness.adv.getValue());
        base.put("page_id", "page_cart");
        base.put("page_name", "page_cart");
        base.put("page_module", pageModule);
        base.put("event_id", "impression_advertise");

        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(
                TraceType.IMPRESSION, TraceEvent.product_list_product_impression,
                extra, TraceDpType.CART,
                TraceLogType.EVENT, TraceEventType.IMPRESSION, base, posName, source);
    }

    /**
     * Sets up load-more paging and exposure tracking for the recommendation list, then builds the
     * empty-cart header, which triggers the first page load.
     */
    public void initLoadMore() {
        goodListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page shorter than the screen does not start loading more on its own; a further
        // load starts only when the user scrolls to the end.
        goodListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        goodListAdapter.setVisibilityListener(new STY_GoodListAdapter.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible, int pos) {
                // Adapter position 0 is the header, so data index is pos − 1: pos 1 maps to item 0
                // and is reported as rank 1. Positions past the list are ignored.
                if (!recommendedItems.isEmpty() && pos > 0 && (pos - 1) < recommendedItems.size()) {
                    ExposeType exposeType = ExposeType.DELETE;
                    String exposeTypes;
                    if (isVisible) {
                        exposeTypes = ExposeType.ADD.getValue();
                    } else {
                        exposeTypes = exposeType.getValue();
                    }

                    int currentPos = pos - 1;  // 修正位置
                    // Type 1 cells are products and type 2 cells are ads; any other type sends no
                    // exposure event.
                    if (recommendedItems.get(pos - 1).getItemType() == 1) {
                        STY_GoodListDataDTO productData = (STY_GoodListDataDTO) recommendedItems.get(pos - 1);
                        String posName = "CartNeedGroupFragment_pro_" + productData.id;
                        sendProductImpression(productData, currentPos, posName, exposeTypes);
                    } else if (recommendedItems.get(pos - 1).getItemType() == 2) {
                        STY_GoodsListAdvertisingData advertisingData = (STY_GoodsListAdvertisingData) recommendedItems.get(pos - 1);
                        String posName = "CartNeedGroupFragment_ads_" + advertisingData.id;
                        sendAdvertiseImpression(advertisingData, currentPos, posName, exposeTypes);
                    }

                }
            }
        });
        initEmptyHeader();
    }
    //======================================埋点分割=============================
}
