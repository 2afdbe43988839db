/*
 * Runs a grouped shopping-cart screen. loadCartData posts one request built from the login state
 * and the SKU lists kept in preferences under cartLoginSkuJson and cartAddSaleSkuJson, then hands
 * the reply to CartLoadCallback. Swipe-menu taps, quantity and check changes, select-all, batch
 * deletes, gift picks and EventBus events first change either the server cart through STY_BaseApi
 * or the guest JSON in preferences, then call loadCartData again. A second, paged list of
 * recommended goods runs on pageNo and goodListAdapter, and impressions and clicks go to the
 * trace-log managers. initViews binds the views, creates the adapters and registers with EventBus,
 * so it must run before the other methods.
 */
package com.dalrizo.cartcomponent;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.dalrizo.cartcomponent.sty_utils.CartCheckoutHelper;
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
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.OnExposeListener;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_MyNestedScrollView;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.commonbase.sty_utils.ScrollViewExposeUtil;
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
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils;
import com.dalrizo.merchandise.sty_utils.ProductItem;
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;
import com.dalrizo.merchandise.sty_utils.STY_CouponListDialog;
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils;
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.activity.ActivityInfo;
import app.model.collection.CollectionGoodsItem;
import events.CartUpdateEvent;
import app.settings.cache.ResponseSettingsCache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.StringUtils;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import events.CartRefreshEvent;
import events.GiftSelectedEvent;
import events.LoginStateEvent;
import events.TabSelectEvent;
import events.NormalBuyEvent;

/**
 * The public fields are state shared by the click listeners, EventBus handlers and network
 * callbacks below. cartItems and recommendItems are handed to adapters in initViews and are never
 * reassigned in this class; recommendItems is cleared and refilled in place.
 */
public class STY_CartNeedGroupFragment extends STY_BaseFragment {



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public RelativeLayout preferentialCouponsAllLayout;
    public TextView selectAllText;
    public TextView allPriceText;
    public RecyclerView recommendRecyclerView;
    public RecyclerView invalidRecyclerView;
    public TextView freeShippingText;
    public RelativeLayout selectAllRelativeLayout;
    public RelativeLayout preferentialCouponsLayout;
    public TextView freeShippingTipText;
    public TextView checkOutText;
    public RelativeLayout invalidProductsLayout;
    public TextView preferentialCouponsText;
    public SwipeRefreshLayout refreshLayout;
    public TextView preferentialDiscountText;
    public RelativeLayout freeShippingLayout;
    public TextView saveAllLabelText;
    public LinearLayout cartContainer;
    /**
     * When non-empty, confirming a delete or leaving edit mode shows saveAllLabelText and
     * saveAllPriceText. When null or empty, both stay hidden.
     */
    public String promotionCode;
    public RelativeLayout selectAllLayout;
    public TextView totalPriceText;
    public RelativeLayout freeGiftLayout;
    public LinearLayout zeroBuyLayout;
    public RelativeLayout preferentialPriceLayout;
    public TextView preferentialPriceText;
    public TextView zeroBuyNewUserText;
    public ImageView selectAllImage;
    public ImageView zeroBuyNewUserImage;
    public TextView saveAllPriceText;
    public TextView preferentialPriceTipText;
    public TextView editActionText;
    public int pageIndex;

    public LinearLayout selectAllContainer;


    /**
     * List of cart rows. Its swipe menu comes from swipeMenuCreator and its menu taps go to
     * menuItemClickListener; initViews attaches both before the adapter.
     */
    public STY_CollectionRecyclerView cartRecyclerView;
    public STY_CartNeedGroupAdapter needGroupAdapter;
    public STY_CartPreferentialAdapter preferentialAdapter;
    public STY_GoodListAdapter goodListAdapter;
    public boolean launchedFromMain;
    /**
     * Flat list of cart SKUs. goToCheckout, removeSelectedItems and the guest delete path in
     * onCheckoutClick each take the rows whose check_status is 1 from it.
     */
    public List<STY_Cart.SkusDTO> cartSkus = new ArrayList<>();
    /**
     * Rows shown by needGroupAdapter. Swipe-menu positions and the change listener's cartItemIndex
     * both index into this list, and both cast the row they find to STY_Cart.SkusDTO.
     */
    public List<MultiItemEntity> cartItems = new ArrayList<>();
    /**
     * SKUs that can no longer be bought. setupInvalidProducts shows their section only when this
     * list has entries, and deleteInvalidItems removes them from the server or from the guest
     * JSON.
     */
    public List<STY_Cart.SkusDTO> invalidSkus = new ArrayList<>();
    public List<STY_Cart.SkusDTO> extraSkus = new ArrayList<>();
    /**
     * Gift products built by loadFreeGifts. It is cleared before each non-empty reply is mapped
     * in, so it holds only the latest reply's products.
     */
    public List<STY_GoodsDetails> freeGiftProducts = new ArrayList<>();
    /**
     * Recommended goods shown by goodListAdapter. The casts below treat type 1 entries as
     * STY_GoodListDataDTO products and type 2 entries as STY_GoodsListAdvertisingData ads.
     */
    public List<MultiItemEntity> recommendItems = new ArrayList<>();

    public STY_MyNestedScrollView scrollView;

    /**
     * Page requested by loadRecommendedProducts. Page 1 replaces recommendItems; each load-more
     * call increments pageNo before loading, so later pages append.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * True until the first non-null recommendation reply arrives. Only that reply can reveal the
     * empty-cart tip label.
     */
    public Boolean firstLoad = true;

    /**
     * giftProductId and giftSkuId mark the selected gift for loadFreeGifts. They come from the
     * cart reply's gift_sku unless giftChanged has been set by onGiftSkuChanged.
     */
    public String giftProductId = "";
    public String giftSkuId = "";
    public String giftPromoText = "";
    /**
     * Sent as gift_sku in the logged-in cart request when non-empty. Pull-to-refresh and initViews
     * clear it, and onGiftSkuChanged sets it.
     */
    public String giftSkuSelection = "";
    public String refreshCursor = "";

    /**
     * Assumed current select-all state. toggleSelectAll sends the opposite check_status and flips
     * this flag only after the request succeeds.
     */
    public boolean allChecked = true;
    public String removingCartId = "";
    /**
     * Comma-joined cart ids of invalidSkus. deleteInvalidItems rebuilds it from an empty string
     * before each batch delete.
     */
    public String batchCartIds = "";
    /**
     * Comma-joined cart ids of the checked rows. removeSelectedItems resets it, refills it and
     * sends it to the batch delete endpoint.
     */
    public String selectedCartIds = "";
    /**
     * True in checkout mode and false in delete mode. The edit button toggles it, and
     * onCheckoutClick branches on it to decide whether the bottom button checks out or deletes.
     */
    public boolean normalMode = true;
    /**
     * While true, the checkout button only shows a toast. toggleSelectAll inverts it after each
     * successful request.
     */
    public boolean freeProductsBlocked = true;
    public boolean pendingRefresh = false;
    public boolean loadedOnce = false;
    public boolean giftChanged = false;
    /**
     * True between onStart and onStop. Login and buy events reload the cart only while it is set.
     */
    public boolean started = false;
    public String cartSourceTag, giftListUrl, giftRequestTag, recommendSortKey, pendingGiftTag;
    public List<STY_LoginSkuKey> loginSkus = new ArrayList<>();
    public long lastActionTime = 0;
    public String extraInfo = "";
    public Boolean pendingFlag = false;
    /**
     * State used by the scroll listener. scrollState is 0 while the coupon bar is shown and
     * becomes 1 once the collapse animation has ended. animationState is 1 when a collapse may
     * start and 0 once one has begun.
     */
    public int scrollState = 0;
    public int animationState = 1;

    /**
     * The scroll listener reads its size whenever cartItems is non-empty. It must therefore be
     * non-null once the page can scroll back to the top with items in the cart.
     */
    public List<STY_OrderCouponAll.DataDTO> couponList;
    /**
     * A value of "0" makes the scroll listener show preferentialCouponsAllLayout while keeping
     * preferentialCouponsLayout gone.
     */
    public String couponStatus = "";
    public String unusedText = "";
    public String activityId = "";
    public String unusedNote = "";
    /**
     * Kept from the latest ActivityInfo event. When set, onWishStatusChanged forwards wishlist
     * changes to it.
     */
    public STY_ActivityListDialog activityListDialog;
    public STY_CouponListDialog activityCouponListDialog;
    /**
     * Non-cancelable spinner created in initViews. toggleSelectAll shows it before sending its
     * request.
     */
    public STY_MyPrograssbar progressDialog;

    /**
     * onCartRefreshEvent sets these: a refresh event sets both to true, while any other event
     * clears only cartChanged. onResume also sets needsReload.
     */
    public boolean cartChanged = true;
    public boolean needsReload = true;

    /**
     * Picks the showLoading argument that onResume passes to loadCartData. The cart reloads on
     * every resume either way.
     */
    public boolean reloadOnResume = true;
    /**
     * When non-empty, the checkout click shows this text as a toast and goes no further.
     */
    public String cartErrorMessage = "";

    // ── Swipe menu creator ─────────────────────────────────────────────────
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // Each row gets two buttons, each half of 112dp converted to pixels. At a screen density
        // of 3, that is 336px in total, so each button is 168px wide.
        int menuWidth = SizeUtils.dp2px(112.0F);
        // Only rows whose item type is 2 get buttons; other rows get no swipe menu. The click
        // listener depends on this when it casts the tapped row to STY_Cart.SkusDTO.
        if (cartItems.get(position).getItemType() == 2) {
            // With the Arabic language preference, both buttons go into the left menu; otherwise
            // they go into the right one. The wishlist button is added first on either side, so
            // the click listener sees it at menu position 0.
            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                // Left menu: wishlist button
                SwipeMenuItem wishItem = new SwipeMenuItem(context)
                        .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_ffac3a)
                        .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_commonbase_collection_no_icon)
                        .setWidth(menuWidth / 2)
                        .setHeight(-1);
                leftMenu.addMenuItem(wishItem);

                // Left menu: delete button
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete_left)
                        .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                        .setWidth(menuWidth / 2)
                        .setHeight(-1);
                leftMenu.addMenuItem(deleteItem);
            } else {
                SwipeMenuItem wishItem = new SwipeMenuItem(context)
                        .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_ffac3a)
                        .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_commonbase_collection_no_icon)
                        .setWidth(menuWidth / 2)
                        .setHeight(-1);
                rightMenu.addMenuItem(wishItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete)
                        .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                        .setWidth(menuWidth / 2)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    // ── Swipe menu click listener ──────────────────────────────────────────
    public OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed and removingCartId is cleared before any branch runs.
            // A slow dialog or request then cannot act on a stale open row or a previous cart id.
            menuBridge.closeMenu();
            removingCartId = "";
            menuBridge.getDirection();

            // The listener reads the button's position inside the menu, not the side it opened
            // from, because both sides use the same button order.
            int direction = menuBridge.getPosition();

            // The path is chosen by menuBridge.getPosition(), the button that was tapped.
            // Button 0 goes to the wishlist path, and any other value goes to the delete path.
            if (direction == 0) {
                // Wishlist action
                if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                    // position is the adapter position of the swiped row. Only type 2 rows carry a
                    // menu, so this cast applies to those rows.
                    STY_Cart.SkusDTO item = (STY_Cart.SkusDTO) cartItems.get(position);
                    // A product already in the wishlist gets a toast instead of the confirm
                    // dialog.
                    if (!item.in_wish) {
                        STY_NiceDialog.init()
                                .setLayoutId(com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment_remove)
                                .setConvertListener(new STY_ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                                        ((TextView) holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo))
                                                .setText(context.getResources().getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_payment_successful_cancel));
                                        ((TextView) holder.getView(com.dalrizo.cartcomponent.R.id.invalidProductsTv))
                                                .setText(context.getResources().getString(com.dalrizo.cartcomponent.R.string.sty_commonbase_collection_item_wishlist));

                                        holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo).setOnClickListener((View v) -> dialog.dismiss());
                                        holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveYes).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog closes first. The product is then added
                                                // to the wishlist, and the cart row is deleted from
                                                // inside the collection callback.
                                                dialog.dismiss();
                                                List<Integer> idList = new ArrayList<>();
                                                // toggleCollection takes integer ids, so the string
                                                // product_id is converted with piceInt.
                                                idList.add(STY_NumberUtils.piceInt(item.product_id));
                                                new STY_CollectionOperationUtils().toggleCollection(getActivity(), context, true, idList, -1, null, new Function1<Boolean, Unit>() {
                                                    @Override
                                                    public Unit invoke(Boolean aBoolean) {
                                                        // Runs after toggleCollection reports back. The row
                                                        // is deleted on the server by its cart_id, and the
                                                        // cart reloads from the success callback of that
                                                        // delete.
                                                        STY_BaseApi.delete(
                                                                STY_Api.cart + "/" + item.cart_id,
                                                                new STY_StringSuccessDialogCallback(getActivity(), context) {
                                                                    @Override
                                                                    public void successFul(String body) {
                                                                        // Reload cart after moving the item to the wishlist
                                                                        loadCartData(true, 1);
                                                                    }
                                                                },
                                                                null
                                                        );
                                                        return null;
                                                    }
                                                });

                                            }
                                        });
                                    }
                                })
                                .setDimAmount(0.3f)
                                .setGravity(Gravity.CENTER)
                                .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180.0F))
                                .setOutCancel(false)
                                .show(getParentFragmentManager());
                    } else {
                        STY_AppToastUtils.showLong(context.getResources().getString(com.dalrizo.cartcomponent.R.string.sty_commonbase_collection_item_already));
                    }
                } else {
                    // A guest is sent through isLoginAndGo. Its callback does nothing, so this tap
                    // makes no wishlist change.
                    STY_GlobalFunc.INSTANCE.isLoginAndGo(context, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                }
            } else {
                // Delete action
                STY_Cart.SkusDTO item = (STY_Cart.SkusDTO) cartItems.get(position);

                // Add-on rows come from cartAddSaleSkuJson, not from the server cart. They are
                // therefore removed from that JSON whether or not the user is logged in.
                if ("add_sale".equals(item.type_name)) {
                    // Add-on item: remove from local add-sale SKU list
                    String jsonStr = STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson");
                    List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
                    JSONArray updatedArray = new JSONArray();

                    try {
                        // Rebuilds the list without the removed SKU and keeps the four fields that
                        // loadCartData reads back. For example, stored [A, B, C] with B removed is
                        // saved as [A, C].
                        for (int i = 0; i < skuList.size(); i++) {
                            JSONObject skuJson = new JSONObject();
                            if (!item.id.equals(skuList.get(i).sku_id)) {
                                skuJson.put("sku_id", skuList.get(i).sku_id);
                                skuJson.put("quantity", skuList.get(i).quantity);
                                skuJson.put("product_id", skuList.get(i).product_id);
                                skuJson.put("sku", skuList.get(i).sku);
                                updatedArray.put(skuJson);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saved before the reload, so loadCartData builds add_sale_skus from the
                    // shortened list.
                    STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", updatedArray.toString());
                    // Reload cart after adjusting the add-sale skus
                    loadCartData(true, 1);
                } else {
                    if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                        // Logged-in user: delete by cart ID via API
                        removingCartId = item.cart_id;
                        // The tracker gets the cart id before the delete request is sent, so it is
                        // called even if that request later fails.
                        STY_ForterSDK_Track.INSTANCE.removeCart(removingCartId);
                        // Sends a DELETE to the cart endpoint with the cart id as the last path
                        // segment. The success callback requests the reload first and then logs
                        // the removal.
                        STY_BaseApi.delete(
                                STY_Api.cart + "/" + removingCartId,
                                new STY_StringSuccessDialogCallback(getActivity(), context) {
                                    @Override
                                    public void successFul(String body) {
                                        // Reload cart after removing item
                                        loadCartData(true, 1);
                                        // Building the analytics event is wrapped in a catch that
                                        // ignores every exception. A missing product or price
                                        // field therefore cannot break the callback after the
                                        // reload has been requested.
                                        try {
                                            List<ProductItem> productItems = new ArrayList<>();
                                            ProductItem removedItem = new ProductItem();
                                            removedItem.itemId = item.product_id;
                                            removedItem.itemName = item.product.name;
                                            // position holds the tapped menu button here, not the
                                            // list index.
                                            removedItem.index = direction;
                                            removedItem.price = item.price.value;
                                            removedItem.quantity = "" + item.quantity;
                                            productItems.add(removedItem);
                                            new AnalyticsLogger().logEvent("remove_from_cart",
                                                    new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent(item.price.value, productItems)));
                                        } catch (Exception e) {
                                        }

                                    }
                                },
                                null
                        );
                    } else {
                        // Guest user: delete from local SP storage
                        JSONObject skuJson = new JSONObject();
                        // A guest cart lives only in cartLoginSkuJson, so removal rewrites that
                        // JSON without the SKU and sends no request.
                        JSONArray updatedArray = new JSONArray();

                        try {
                            String jsonStr = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
                            List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
                            skuJson.put("from_cart", "0");
                            for (int i = 0; i < skuList.size(); i++) {
                                // Drops the entry whose sku_id equals the row's SKU id. The kept
                                // entries hold sku_id, quantity and check_status, the same fields
                                // loadCartData sends as skus for guests.
                                if (!item.id.equals(skuList.get(i).sku_id)) {
                                    JSONObject entry = new JSONObject();
                                    entry.put("sku_id", skuList.get(i).sku_id);
                                    entry.put("quantity", skuList.get(i).quantity);
                                    entry.put("check_status", skuList.get(i).check_status);
                                    updatedArray.put(entry);
                                }
                            }
                            // Inner catch-all, so an analytics failure still reaches the save and
                            // reload below.
                            try {
                                List<ProductItem> productItems = new ArrayList<>();
                                ProductItem removedItem = new ProductItem();
                                removedItem.itemId = item.product_id;
                                removedItem.itemName = item.product.name;
                                removedItem.index = direction;
                                removedItem.price = item.price.value;
                                removedItem.quantity = "" + item.quantity;
                                removedItem.itemVariant = item.id;
                                productItems.add(removedItem);
                                new AnalyticsLogger().logEvent("remove_from_cart",
                                        new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent(item.price.value, productItems)));
                            } catch (Exception e) {
                            }
                            // Saved before the reload, so the next request carries the shortened
                            // skus list.
                            STY_UserSPUtils.getInstance().put("cartLoginSkuJson", updatedArray.toString());
                            // Reload cart after local removal
                            loadCartData(true, 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /** Delete all invalid items from the cart. */
    public void deleteInvalidItems() {
        // Joins every invalid row's cart id with commas, starting from an empty string. For
        // example, cart ids 11, 12 and 13 give "11,12,13".
        batchCartIds = "";
        for (int i = 0; i < invalidSkus.size(); i++) {
            if (StringUtils.isEmpty(batchCartIds)) {
                batchCartIds = invalidSkus.get(i).cart_id;
            } else {
                batchCartIds = batchCartIds + "," + invalidSkus.get(i).cart_id;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", batchCartIds);
        // A logged-in user deletes by cart id on the server, while a guest edits cartLoginSkuJson.
        // A guest with no stored JSON gets no action at all.
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            // Logged-in user: batch-delete via API
            STY_ForterSDK_Track.INSTANCE.removeCart(batchCartIds);
            // Sends a DELETE to cartBatchDelete with the joined ids as the id parameter. Only a
            // successful reply triggers the reload.
            STY_BaseApi.delete(
                    STY_Api.cartBatchDelete,
                    params,
                    new STY_StringSuccessDialogCallback(getActivity(), context) {
                        @Override
                        public String convertResponse(Response response) throws Throwable {
                            // Read and return the raw response string
                            String responseText = super.convertResponse(response);
                            return responseText;
                        }

                        @Override
                        public void successFul(String body) {
                            loadCartData(true, 1);
                        }
                    },
                    null
            );
        } else if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
            // Guest user: remove invalid items from local SP storage
            String jsonStr = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
            // Guest entries hold sku_id, so they are matched against each invalid row's id rather
            // than its cart_id. The parsed list also replaces the loginSkus field.
            loginSkus = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
            // Entries are removed through the Iterator, so the list can shrink while it is walked
            // without a ConcurrentModificationException.
            Iterator<STY_LoginSkuKey> it = loginSkus.iterator();
            while (it.hasNext()) {
                STY_LoginSkuKey sku = it.next();
                for (STY_Cart.SkusDTO invalid : invalidSkus) {
                    if (sku.sku_id.equals(invalid.id)) {
                        it.remove();
                        // One match is enough to drop an entry, so the inner loop stops there.
                        break;
                    }
                }
            }
            invalidSkus.clear();
            // Unlike the other guest writes, this one serializes whole STY_LoginSkuKey objects
            // with ObjectToJsonStr instead of picking fields one by one.
            STY_UserSPUtils.getInstance().put("cartLoginSkuJson", STY_JsonUtils.ObjectToJsonStr(loginSkus));
            loadCartData(true, 1);
        }
    }

    /** Report a product impression to the analytics SDK. */
    public final void trackProductImpression(STY_GoodListDataDTO product, int rank, String pageSource, String direction) {
        // Both prices come from the first SKU. They stay empty strings when the product has no
        // SKUs.
        String originalPrice = "";
        String discountPrice = "";
        if (!product.skus.isEmpty()) {
            originalPrice = product.skus.get(0).origin_price;
            discountPrice = product.skus.get(0).special_price;
        }
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("product", product.id);
        // The sku value prefers defaultSku.sku, then the first SKU's sku, which becomes an empty
        // string when null. With neither available, the key is left out of the map.
        if (product.defaultSku != null && product.defaultSku.sku != null) {
            trackData.put("sku", product.defaultSku.sku);
        } else if (product.skus != null && !product.skus.isEmpty()) {
            trackData.put("sku", product.skus.get(0).sku != null ? product.skus.get(0).sku : "");
        }
        trackData.put("category", product.product_basic_category);
        trackData.put("brand", "EXAMPLEBRAND");
        trackData.put("original_price", originalPrice);
        trackData.put("price", discountPrice);
        // rank is a zero-based index into recommendItems and is reported one-based, so index 0 is
        // sent as rank 1.
        trackData.put("rank", rank + 1);
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.product.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("page_module", "recommend");
        extInfo.put("event_id", "impression_product");
        // Sent through the exposure logger with the page-source key and the ADD or DELETE
        // direction chosen by the visibility listener in initRecommendList.
        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.product_list_product_impression,
                trackData, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.IMPRESSION, extInfo, pageSource, direction);
    }

    /** Report an advertisement impression to the analytics SDK. */
    public final void trackAdvertiseImpression(STY_GoodsListAdvertisingData ad, int rank, String pageSource, String direction) {
        // An ad type of "10" is reported under the picture module; any other type goes under
        // keyword.
        String moduleName = "10".equals(ad.type) ? "picture" : "keyword";
        Map<String, Object> trackData = new HashMap<>();
        // Null links are replaced with empty strings, so url and image_link are never null in the
        // map.
        String linkUrl = ad.deep_path == null ? "" : ad.deep_path;
        String imageUrl = ad.image_path == null ? "" : ad.image_path;
        trackData.put("adv", ad.id);
        trackData.put("rank", rank + 1);
        trackData.put("url", linkUrl);
        trackData.put("image_link", imageUrl);
        trackData.put("module_rank", "");
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.adv.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("page_module", moduleName);
        extInfo.put("event_id", "impression_advertise");
        STY_ChicvTraceLogExpose.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.product_list_product_impression,
                trackData, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.IMPRESSION, extInfo, pageSource, direction);
    }

    public void notifyAdapterChanged() {
        // Does nothing until initViews has created goodListAdapter.
        if (goodListAdapter != null) {
            goodListAdapter.notifyDataSetChanged();
        }
    }

    /** Show the empty-cart header above the recommended list and load its first page. */
    public final void showEmptyCartHeader() {
        // Reuses the header already on goodListAdapter, or inflates and adds the empty-cart header
        // the first time. Repeated calls therefore keep a single header.
        View headerView = null;
        if (goodListAdapter != null) {
            if (goodListAdapter.getHeaderLayoutCount() > 0) {
                headerView = goodListAdapter.getHeaderLayout();
            } else {
                headerView = View.inflate(context, com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_cart_no_data, null);
                goodListAdapter.removeHeaderView(headerView);
                goodListAdapter.addHeaderView(headerView);
            }
        }
        // goodListAdapter must exist, and initViews creates it. Without it, headerView stays null
        // and these lookups throw.
        TextView shopNowButton = (TextView) headerView.findViewById(com.dalrizo.cartcomponent.R.id.cartNoDataShopNow);
        TextView signInButton = (TextView) headerView.findViewById(com.dalrizo.cartcomponent.R.id.cartNoDataSignInRegister);
        TextView contentLikeLabel = (TextView) headerView.findViewById(com.dalrizo.cartcomponent.R.id.cartNoDataContentLike);
        LogUtils.wTag("adsdssadsad", STY_GlobalFunc.INSTANCE.hasLogin());
        contentLikeLabel.setVisibility(View.VISIBLE);
        // The sign-in button is shown only to users who are not logged in.
        if (STY_GlobalFunc.INSTANCE.hasLogin()) {
            signInButton.setVisibility(View.GONE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
        }
        signInButton.setOnClickListener((View v) -> {
            STY_GlobalFunc.INSTANCE.isLoginAndGo(context, isLogin -> null);
        });

        shopNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the fragment was not launched from the main screen, the main route is
                // opened first. In both cases TabSelectEvent(1) is then posted for whatever
                // handles tab selection.
                if (!launchedFromMain) {
                    STY_ARouterUtil.schemeActivity("/app/Main");
                }
                EventBus.getDefault().post(new TabSelectEvent(1));
            }
        });
        // Scrolls to the top and restarts paging at 1, so the reply replaces recommendItems. The
        // tip label is passed in so the first reply can reveal it.
        recommendRecyclerView.scrollToPosition(0);
        pageNo = 1;
        loadRecommendedProducts("", true, contentLikeLabel);
    }

    /** Handle the checkout / delete button click. */
    public void onCheckoutClick() {
        // The checks run in a fixed order. Blocked free products stop everything, then delete mode
        // switches to the delete dialog, then a non-empty cartErrorMessage stops checkout.
        if (freeProductsBlocked) {
            STY_AppToastUtils.showLong(context.getString(R.string.sty_cartcomponentcart_cart_products_free_products));
        } else if (normalMode) {
            if (!cartErrorMessage.isEmpty()) {
                STY_AppToastUtils.showLong(cartErrorMessage);
            } else {
                HashMap<String, String> eventParams = new HashMap<>();
                Map<String, String> extInfo = new HashMap<>();
                extInfo.put("bussiness", TraceBussiness.cart.getValue());
                extInfo.put("page_id", "page_cart");
                extInfo.put("page_name", "page_cart");
                extInfo.put("event_id", "click_checkout");
                // Log the checkout click for analytics
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.CART_CHECK_OUT,
                        eventParams, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.BEHAVIOR, extInfo);

                // The cached server setting decides: "0" lets guests check out through
                // goToCheckout(false), and any other value requires isLogin to pass. The
                // provider's value is cast and dereferenced directly, so it must already be
                // loaded.
                if (((STY_ResponseSettingsDataNew) ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getCart_need_login().equals("0")) {
                    // A logged-in user must also pass isLogin for the activity before checkout
                    // starts with loggedIn set to true.
                    if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                        // Logged in: proceed to full checkout with account info
                        if (STY_GlobalFunc.INSTANCE.isLogin(getActivity())) {
                            goToCheckout(true);
                        }
                    } else {
                        // Not logged in: allow guest checkout
                        goToCheckout(false);
                    }
                } else {
                    // Login is required by server setting
                    if (STY_GlobalFunc.INSTANCE.isLogin(getActivity())) {
                        goToCheckout(true);
                    }
                }

            }
        } else {
            // Delete-selected mode: ask user to confirm deletion of selected items
            STY_NiceDialog.init()
                    .setLayoutId(com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment_remove)
                    .setConvertListener(new STY_ViewConvertListener() {
                        // Sets the dialog question to deleting the selected products. Yes runs the
                        // delete, and No only dismisses.
                        @Override
                        public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                            ((TextView) holder.getView(com.dalrizo.cartcomponent.R.id.invalidProductsTv))
                                    .setText(context.getResources().getString(com.dalrizo.cartcomponent.R.string.sty_commonbase_delete_products));
                            holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo).setOnClickListener((View v) -> dialog.dismiss());
                            holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveYes).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming first restores checkout mode, with the same view
                                    // changes as leaving edit mode in the edit button listener,
                                    // before the delete starts.
                                    normalMode = true;
                                    editActionText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_edit));
                                    allPriceText.setVisibility(View.VISIBLE);
                                    totalPriceText.setVisibility(View.VISIBLE);
                                    if (!StringUtils.isEmpty(promotionCode)) {
                                        saveAllLabelText.setVisibility(View.VISIBLE);
                                        saveAllPriceText.setVisibility(View.VISIBLE);
                                    } else {
                                        saveAllLabelText.setVisibility(View.GONE);
                                        saveAllPriceText.setVisibility(View.GONE);
                                    }
                                    checkOutText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart_check_out));
                                    checkOutText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_ff8600_4dp);
                                    checkOutText.setTextColor(context.getResources().getColor(com.dalrizo.cartcomponent.R.color.sty_commonbase_FFFFFF));
                                    // A logged-in user's checked rows are deleted on the server
                                    // through removeSelectedItems.
                                    if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                                        // Logged-in: remove selected items from server
                                        removeSelectedItems();
                                        dialog.dismiss();
                                    } else {
                                        // Guest: keep only unchecked items in local SP storage
                                        String jsonStr = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
                                        // Keeps only entries whose check_status is "0" and drops
                                        // the checked ones. For example, stored [A:"1", B:"0"] is
                                        // saved as [B:"0"].
                                        List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
                                        JSONArray updatedArray = new JSONArray();
                                        for (int i = 0; i < skuList.size(); i++) {
                                            if (skuList.get(i).check_status.equals("0")) {
                                                try {
                                                    JSONObject entry = new JSONObject();
                                                    entry.put("sku_id", skuList.get(i).sku_id);
                                                    entry.put("check_status", skuList.get(i).check_status);
                                                    entry.put("quantity", skuList.get(i).quantity);
                                                    updatedArray.put(entry);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        try {
                                            // Walks cartSkus for checked rows, appends each cart
                                            // id to selectedCartIds, and logs an event carrying
                                            // the running total. Checked prices of 10 and 5
                                            // produce events with totals of 10 and then 15.
                                            if (cartSkus!=null&&cartSkus.size() > 0) {
                                                double totalAmount = 0;
                                                List<ProductItem> productItems = new ArrayList<>();
                                                for (int i = 0; i < cartSkus.size(); i++) {
                                                    if (cartSkus.get(i).check_status == 1) {
                                                        ProductItem removedItem = new ProductItem();
                                                        removedItem.itemVariant = cartSkus.get(i).id;
                                                        removedItem.itemName = cartSkus.get(i).product.name;
                                                        removedItem.index = i;
                                                        removedItem.price = cartSkus.get(i).price.value;
                                                        removedItem.quantity = "" + cartSkus.get(i).quantity;
                                                        totalAmount = totalAmount + STY_NumberUtils.piceDouble(cartSkus.get(i).price.value);
                                                        if (StringUtils.isEmpty(selectedCartIds)) {
                                                            selectedCartIds = cartSkus.get(i).cart_id;
                                                        } else {
                                                            selectedCartIds = selectedCartIds + "," + cartSkus.get(i).cart_id;
                                                        }
                                                        productItems.add(removedItem);
                                                        new AnalyticsLogger().logEvent("remove_from_cart",
                                                                new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent("" + totalAmount, productItems)));
                                                    }

                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        LogUtils.wTag("sdsddssdsdsdsds", updatedArray.toString());
                                        // The shortened JSON is saved before the reload, so the
                                        // next request leaves out the deleted SKUs.
                                        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", updatedArray.toString());
                                        // Reload cart after removing selected guest items
                                        loadCartData(true, 1);
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setGravity(Gravity.CENTER)
                    .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180.0F))
                    .setOutCancel(false)
                    .show(getParentFragmentManager());
        }
    }

    // ── Subscribed Event Handlers ──────────────────────────────────────────

    /** Sync the wishlist state of recommended products. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishStatusChanged(CollectionGoodsItem event) {
        // Ignores null events; otherwise updates both the recommended list and any kept activity
        // dialog.
        if (event != null) {
            // Sync wishlist state in the recommend items list
            if (recommendItems != null) {
                for (int i = 0; i < recommendItems.size(); i++) {
                    if (recommendItems.get(i).getItemType() == 1) {
                        STY_GoodListDataDTO product = (STY_GoodListDataDTO) recommendItems.get(i);
                        // Each id in the event's list is compared by its string form with
                        // product.id. Matching products take the event's checked state as in_wish.
                        for (int j = 0; j < event.getCancelCollectionList().size(); j++) {
                            if (product.id.equals(event.getCancelCollectionList().get(j).toString())) {
                                product.in_wish = event.isChecked();
                            }
                        }
                    }
                }
                // Refreshes the whole list, because several products may have changed.
                if (goodListAdapter != null) {
                    goodListAdapter.notifyDataSetChanged();
                }
            }
            // The dialog kept from ActivityInfo events is updated only when one is present.
            if (activityListDialog != null) {
                activityListDialog.updateWishState(event);
            }
        }
    }


    // ── Private Helper Methods ─────────────────────────────────────────────

    public final void loadRecommendedProducts(String sortType, Boolean parseItemType, final TextView emptyTipLabel) {
        LogUtils.wTag("dsaddsdasddsdsdas","sdsddsddsdsadsaddsds");
        // RecommendedGoodsLoader fetches the page numbered by pageNo for the "cart" source and
        // passes the parsed rows to the Function1 below.
        RecommendedGoodsLoader loader = new RecommendedGoodsLoader();
        loader.loadRecommendedGoods(sortType, parseItemType, pageNo, "cart",
                new Function1<List<? extends MultiItemEntity>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends MultiItemEntity> goodsListItems) {
                        // A null reply changes nothing, including the load-more state.
                        if (goodsListItems != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (pageNo == 1) {
                                recommendItems.clear();
                            }
                            // Only the first non-null reply reveals the tip label, and only when a
                            // label was passed. Load-more calls pass null.
                            if (emptyTipLabel!=null&&firstLoad) {
                                emptyTipLabel.setVisibility(View.VISIBLE);
                            }
                            firstLoad = false;
                            recommendItems.addAll(goodsListItems);
                            // The check uses the size of the page just received. For example, a
                            // page of 15 items ends loading, while a page of 20 enables more.
                            if (goodsListItems.size() < 20) {
                                goodListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                goodListAdapter.getLoadMoreModule().loadMoreComplete();
                                goodListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            }
                            // goodListAdapter must already exist, because this callback uses it
                            // without a null check.
                            goodListAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                });
    }


    /** Cart refresh event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartRefreshEvent(CartRefreshEvent event) {
        // A refresh event sets needsReload and cartChanged; any other non-null event clears only
        // cartChanged.
        if (event != null) {
            if(event.isRefresh()){
                needsReload = true;
                cartChanged = true;
            }else{
                cartChanged = false;
            }
        }
    }

    /** Report preferential coupon impression to the analytics SDK. */
    public final void trackCouponImpression() {
        // Sends the coupon-bar impression with no event parameters. The scroll listener calls it
        // each time it shows the all-coupons layout.
        HashMap<String, String> eventParams = new HashMap<>();
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.cart.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("event_id", "impression_coupon");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.NODATA,
                eventParams, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.IMPRESSION, extInfo);
    }

    /** Report free shipping impression to the analytics SDK. */
    public final void trackFreeShippingImpression() {
        // Sends the free-shipping impression with no event parameters, under the cart trace type.
        HashMap<String, String> eventParams = new HashMap<>();
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.cart.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("event_id", "impression_free_shipping_makeup");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.IMPRESSION, TraceEvent.NODATA,
                eventParams, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.IMPRESSION, extInfo);
    }

    /** Configure the recommended list and show the empty-cart header. */
    public void initRecommendList(int listType) {
        // Stores listType in pageIndex. Load-more is set to run automatically, but not when the
        // first page does not fill the screen.
        pageIndex = listType;
        goodListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        goodListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        goodListAdapter.setVisibilityListener(new STY_GoodListAdapter.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean targetVisibile, int rankIndex) {
                // rankIndex counts from 1, so 0 is skipped and rankIndex n maps to
                // recommendItems[n - 1]. For example, rankIndex 3 reads index 2, and the track
                // methods report it as rank 3.
                if (!recommendItems.isEmpty() && rankIndex > 0 &&
                        rankIndex - 1 < recommendItems.size()) {
                    // Convert boolean to expose direction string
                    ExposeType exposeTypeDelete = ExposeType.DELETE;
                    exposeTypeDelete.getValue();
                    // Becoming visible is sent as ExposeType.ADD, and leaving view is sent as
                    // ExposeType.DELETE.
                    String direction = targetVisibile ? ExposeType.ADD.getValue() : exposeTypeDelete.getValue();
                    int itemIdx = rankIndex - 1;

                    if (recommendItems.get(itemIdx).getItemType() == 1) {
                        // Product item: extract and report impression
                        STY_GoodListDataDTO product = (STY_GoodListDataDTO) recommendItems.get(itemIdx);
                        // The page-source key is a fixed prefix plus the product or ad id.
                        String pageSource = "CartNeedGroupFragment_pro_" + product.id;
                        trackProductImpression(product, itemIdx, pageSource, direction);
                    } else if (recommendItems.get(itemIdx).getItemType() == 2) {
                        // Advertisement item: extract and report impression
                        STY_GoodsListAdvertisingData ad = (STY_GoodsListAdvertisingData) recommendItems.get(itemIdx);
                        String pageSource = "CartNeedGroupFragment_ads_" + ad.id;
                        trackAdvertiseImpression(ad, itemIdx, pageSource, direction);
                    }
                }
            }
        });

        // Clears old recommendations before showEmptyCartHeader loads page 1 again.
        if (recommendItems != null) {
            recommendItems.clear();
        }
        showEmptyCartHeader();
    }

    /** Reload the cart after a login state change while the fragment is started. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        if (event != null) {
            // Only a log-in while the fragment is started reloads the cart. Log-outs, and events
            // that arrive while stopped, are ignored.
            LogUtils.wTag("fsdfdfsfdss", event.isLogin());
            if (event.isLogin()) {
                if (started) {
                    loadCartData(true, 1);
                }
            }
        }
    }

    /** Handle a free-gift selection change. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSkuChanged(GiftSelectedEvent event) {
        // Stores the chosen gift and sets giftChanged, so loadFreeGifts next requests the gift
        // list for this product instead of using the cart reply's gift_sku. The cart is then
        // reloaded.
        LogUtils.wTag("aaaaaaaa", event.skuId);
        giftSkuSelection = event.skuId;
        giftChanged = true;
        giftProductId = event.productId;
        giftSkuId = giftSkuSelection;
        giftPromoText = event.sku;
        loadCartData(true, 1);
    }

    /** Set up the invalid products section. */
    public void setupInvalidProducts() {
        // The invalid-products section is visible only when invalidSkus has entries.
        if (invalidSkus.size() > 0) {
            invalidProductsLayout.setVisibility(View.VISIBLE);
        } else {
            invalidProductsLayout.setVisibility(View.GONE);
        }
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        invalidRecyclerView.setLayoutManager(lm);
        // A new STY_CartAdapter over invalidSkus is built and attached on each call, replacing the
        // previous one.
        STY_CartAdapter sty_cartAdapter = new STY_CartAdapter(getActivity(), context,
                com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_cart_item1, invalidSkus, true,
                getParentFragmentManager());
        invalidRecyclerView.setAdapter(sty_cartAdapter);
        sty_cartAdapter.notifyDataSetChanged();
        ImageView showFreeShippingIV = (ImageView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootIv);

        TextView showFreeShippingTV = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootTv);
        LinearLayout distanceFreeShippingLL = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootLL);

        TextView distanceFreeShippingTV = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootTv);
        // Tapping this row opens a confirm dialog. Yes runs deleteInvalidItems and then dismisses
        // the dialog.
        distanceFreeShippingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.wTag("1231232312132332233", "1111111111");
                STY_NiceDialog.init()
                        .setLayoutId(com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment_remove)
                        .setConvertListener(new STY_ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                                holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo).setOnClickListener((View v) -> dialog.dismiss());
                                holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveYes).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteInvalidItems();
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.3f)
                        .setGravity(Gravity.CENTER)
                        .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180.0F))
                        .setOutCancel(false)
                        .show(getParentFragmentManager());
            }
        });
    }

    /** Update a cart item (quantity, SKU, check status) via API. */
    public void updateCartItem(String cartId, String quantity, String skuId, String checkStatus) {
        // Sends a PUT to the cart endpoint for cartId with quantity, sku_id and check_status as
        // strings. The cart reloads when the request succeeds.
        String apiUrl = "";
        JSONObject requestBody = new JSONObject();
        try {
            apiUrl = STY_Api.cart + "/" + cartId;
            requestBody.put("quantity", "" + quantity);
            requestBody.put("sku_id", skuId);
            requestBody.put("check_status", checkStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        STY_BaseApi.putList(apiUrl, requestBody, new STY_StringSuccessDialogCallback(getActivity(), context) {
            @Override
            public void successFul(String body) {
                // Reload cart data after successful update
                loadCartData(true, 1);
            }
        }, null);
    }

    /** Keep the activity list dialog and activity id from the event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityListOnEvent(ActivityInfo activityInfo) {
        // Replaces the kept dialog and activity id with those from each non-null event.
        if (activityInfo != null) {
            activityListDialog = activityInfo.getStyActivity();
            activityId = activityInfo.getActivityId();
        }
    }

    @Override
    public void initViews() {

        // Pans the window for the keyboard and keeps the keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Every view field is bound here from rootView, so methods that use them must run after
        // initViews.
        cartRecyclerView = (STY_CollectionRecyclerView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartRecyclerView);
        refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartSwipeRefreshLayout);
        cartContainer = (LinearLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartLinearLayout);
        selectAllImage = (ImageView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllImageView);
        selectAllText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllTextView);
        selectAllRelativeLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllRelativeLayout);
        selectAllLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllRL);
        editActionText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.commonbase_activity_appbar_title_right);
        allPriceText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllPriceTv);
        checkOutText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllCheckOut);
        totalPriceText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllPrice);
        saveAllPriceText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartSaveAllPrice);
        saveAllLabelText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartSaveAllPriceTv);
        freeShippingText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartProductsFreeShipping);
        freeShippingTipText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartProductsFreeShippingTv);
        freeShippingLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartProductsFreeShippingRl);
        invalidRecyclerView = (RecyclerView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.overdueRecyclerView);
        invalidProductsLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.invalidProductsRl);
        selectAllContainer = this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cattAllLL);
        freeGiftLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.freeGiftItemRl);
        scrollView = (STY_MyNestedScrollView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.nestedScrollView);
        zeroBuyLayout = (LinearLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_rl);
        zeroBuyNewUserText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_new_user_tv);
        zeroBuyNewUserImage = (ImageView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_new_user_iv);
        preferentialCouponsLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsRl);
        preferentialCouponsAllLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsAllRl);
        preferentialPriceLayout = (RelativeLayout) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsPrcicRL);
        preferentialCouponsText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsTv);
        preferentialPriceText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialPriceTv);
        preferentialPriceTipText = (TextView) this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsPrcicTv);
        recommendRecyclerView = this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartListRecommendedRecyclerView);
        preferentialDiscountText = this.rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartPreferentialCouponsPrcicTv1);


        // Not cancelable, so the user cannot dismiss it while a select-all request is running.
        progressDialog = new STY_MyPrograssbar(context);
        progressDialog.setCancelable(false);
        // Registered here and unregistered in onDestroyView. The @Subscribe methods receive events
        // only in between, on the main thread.
        STY_EventBusUtil.register(this);



        // The background is chosen by the stored font size: 0 and 14 use the 45 drawable, 16 uses
        // the plain one, and any other value uses the 40 drawable.
        if (STY_UserSPUtils.getInstance().getFloat("size_font") == 0.0f) {
            preferentialDiscountText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_45_animation);
        } else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16.0f) {
            preferentialDiscountText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_animation);
        }
        else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 14.0f) {
            preferentialDiscountText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_45_animation);
        }  else {
            preferentialDiscountText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_40_animation);
        }

        // Collapses the coupon bar horizontally when the page scrolls away from the top and
        // expands it when the top is reached again. scrollState and animationState keep either
        // animation from starting twice.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.wTag("asddasdssda", scrollY + "------" + oldScrollY);
                ScaleAnimation animation;
                AnimationSet animationSet = new AnimationSet(true);
                // At the top, an expand runs only after a collapse has finished, that is, when
                // scrollState is not 0.
                if (scrollY == 0) {
                    if (scrollState != 0) {
                        preferentialPriceTipText.setVisibility(View.VISIBLE);
                        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                            // Scales X from 0 to full width over 300ms. The Arabic branch differs
                            // only in its X pivot value, 1.0 instead of 0.
                            animation = new ScaleAnimation(0, 1f, 1f, 1f, 1, 1.0f, 1, 0);
                        } else {
                            animation = new ScaleAnimation(0, 1f, 1f, 1f, 1, 0, 1, 0);
                        }

                        animation.setDuration(300);
                        animationSet.addAnimation(animation);
                        // With cart rows, coupons and a status other than "0", the bar animates
                        // in. Status "0" shows only the all-coupons layout, and any other case
                        // hides the whole bar.
                        if ((cartItems.size() != 0) && ((couponList.size() != 0)) && !"0".equals(couponStatus)) {
                            preferentialCouponsLayout.startAnimation(animationSet);
                            trackCouponImpression();
                            preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
                        } else if ("0".equals(couponStatus)) {
                            trackCouponImpression();
                            preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
                            preferentialCouponsLayout.setVisibility(View.GONE);
                        } else {
                            preferentialCouponsAllLayout.setVisibility(View.GONE);
                        }
                        LogUtils.wTag("dsadssad", "asddsdssad2");
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                preferentialCouponsLayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                preferentialPriceTipText.setVisibility(View.GONE);
                                if ((cartItems.size() != 0) && ((couponList.size() != 0)) && !"0".equals(couponStatus)) {
                                    trackCouponImpression();
                                    preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
                                    preferentialCouponsLayout.setVisibility(View.VISIBLE);
                                } else if ("0".equals(couponStatus)) {
                                    trackCouponImpression();
                                    preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
                                    preferentialCouponsLayout.setVisibility(View.GONE);
                                } else {
                                    preferentialCouponsAllLayout.setVisibility(View.GONE);
                                }
                                // Returns to the expanded state, so the next scroll away from the
                                // top may collapse the bar again.
                                scrollState = 0;
                                animationState = 1;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                } else {
                    // A collapse starts only from the expanded state, and only when none has begun
                    // yet.
                    if (scrollState == 0 && animationState == 1) {
                        preferentialPriceTipText.setVisibility(View.VISIBLE);

                        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                            animation = new ScaleAnimation(1f, 0f, 1f, 1f, 1, 1.0f, 1, 0);
                        } else {
                            animation = new ScaleAnimation(1f, 0f, 1f, 1f, 1, 0, 1, 0);
                        }
                        animation.setDuration(300);
                        animationSet.addAnimation(animation);
                        preferentialCouponsLayout.startAnimation(animationSet);
                        // Set when the animation starts, so further scroll events during the 300ms
                        // animation do not start another one.
                        animationState = 0;

                        LogUtils.wTag("dsadssad", "asddsdssad1");
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                preferentialPriceTipText.setVisibility(View.GONE);
                                preferentialCouponsLayout.setVisibility(View.GONE);
                                preferentialPriceTipText.setVisibility(View.GONE);
                                // Marks the collapse as finished. Only from this point can
                                // reaching the top expand the bar.
                                scrollState = 1;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
            }
        });

        new STY_StaggeredGridLayoutUtils().staggeredGridLayout(context, recommendRecyclerView, 1);

        giftSkuSelection = "";

        // The swipe menu creator and click listener are set before the adapter is attached.
        cartRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        cartRecyclerView.setOnItemMenuClickListener(menuItemClickListener);

        LinearLayoutManager cartLm = new LinearLayoutManager(context);
        cartLm.setOrientation(LinearLayoutManager.VERTICAL);

        cartRecyclerView.setLayoutManager(cartLm);
        // Positions that this adapter reports through its change listener are used as indexes into
        // cartItems.
        needGroupAdapter = new STY_CartNeedGroupAdapter(getActivity(), context, cartItems, false,
                getParentFragmentManager());
        cartRecyclerView.setAdapter(needGroupAdapter);
        ScrollViewExposeUtil exposeUtil = new ScrollViewExposeUtil();
        exposeUtil.setRecyclerExposeListener(cartRecyclerView, new OnExposeListener() {
            @Override
            public void onItemViewVisible(@NonNull List<Integer> visibleItems) {
                // Each visible position is matched to its cartItems index. Only title rows whose
                // addon_auto_discount_status is set send the automatic-makeup impression.
                if (!cartItems.isEmpty()) {
                    for (int j = 0; j < visibleItems.size(); j++) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (visibleItems.get(j) == i) {
                                MultiItemEntity item = cartItems.get(i);
                                if (item != null) {
                                    if (item instanceof STY_Cart.SkusTiTleDTO) {
                                        STY_Cart.SkusTiTleDTO skusTiTleDTO = (STY_Cart.SkusTiTleDTO) item;
                                        if (skusTiTleDTO.addon_auto_discount_status) {
                                            HashMap<String, String> eventParams = new HashMap<>();
                                            Map<String, String> extInfo = new HashMap<>();
                                            extInfo.put("bussiness", TraceBussiness.cart.getValue());
                                            extInfo.put("page_id", "page_cart");
                                            extInfo.put("page_name", "page_cart");
                                            extInfo.put("event_id", "impression_automatic_makeup");
                                            STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.IMPRESSION,
                                                    TraceEvent.CART,
                                                    eventParams, TraceDpType.page_cart_makeup, TraceLogType.EVENT, TraceEventType.IMPRESSION, extInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });



        needGroupAdapter.setOnCartChangeListener(new STY_CartNeedGroupAdapter.OnCartChangeListener() {
            @Override
            public void onCartChanged(int cartItemIndex, String actionType, String stockInfo,
                                      String quantity, String skuId, boolean isAddSale) {
                // Action "4" only reloads. Add-on rows edit cartAddSaleSkuJson, and other rows
                // update either the server or the guest JSON.
                if ("4".equals(actionType)) {
                    // Action 4: reload the cart
                    loadCartData(true, 1);
                } else if (isAddSale) {
                    try {
                        String jsonStr = STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson");
                        // With no stored add-on JSON, nothing is rewritten, but the cart is still
                        // reloaded.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            JSONArray updatedArray = new JSONArray();
                            List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
                            for (int i = 0; i < skuList.size(); i++) {
                                JSONObject skuJson = new JSONObject();
                                // For the matching SKU, "2" adds one to the stored quantity, "1"
                                // subtracts one, and any other action keeps it; for example,
                                // stored "3" with "2" becomes "4". Other entries are copied
                                // unchanged.
                                if (skuId.equals(skuList.get(i).sku_id)) {
                                    skuJson.put("sku_id", skuList.get(i).sku_id);
                                    if (actionType.equals("2")) {
                                        skuJson.put("quantity", "" + (STY_NumberUtils.piceInt(skuList.get(i).quantity) + 1));
                                    } else if (actionType.equals("1")) {
                                        skuJson.put("quantity", "" + (STY_NumberUtils.piceInt(skuList.get(i).quantity) - 1));
                                    } else {
                                        skuJson.put("quantity", skuList.get(i).quantity);
                                    }
                                    skuJson.put("product_id", skuList.get(i).product_id);
                                    skuJson.put("sku", skuList.get(i).sku);
                                } else {
                                    skuJson.put("sku_id", skuList.get(i).sku_id);
                                    skuJson.put("quantity", skuList.get(i).quantity);
                                    skuJson.put("product_id", skuList.get(i).product_id);
                                    skuJson.put("sku", skuList.get(i).sku);
                                }
                                updatedArray.put(skuJson);
                            }
                            STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", updatedArray.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadCartData(true, 1);
                } else {
                    STY_Cart.SkusDTO item = (STY_Cart.SkusDTO) cartItems.get(cartItemIndex);
                    // "2" and "1" step the row's quantity, and other actions parse the quantity
                    // argument. With item.quantity 3, "2" gives 4, "1" gives 2, and any other
                    // action with quantity "5" gives 5.
                    int newQuantity = 0;

                    // Determine new quantity based on action type
                    if (actionType.equals("2")) {
                        newQuantity = item.quantity + 1;
                    } else if (actionType.equals("1")) {
                        newQuantity = item.quantity - 1;
                    } else {
                        newQuantity = STY_NumberUtils.piceInt(quantity);
                    }
                    if (cartItemIndex >= 0) {

                        // A logged-in user gets a PUT. Action "5" flips the check status, and
                        // every other action keeps it.
                        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                            // Logged-in user: update via API (keep or toggle check)
                            if (actionType.equals("5")) {
                                updateCartQuantity(cartItemIndex, false, newQuantity, stockInfo);
                            } else {
                                updateCartQuantity(cartItemIndex, true, newQuantity, stockInfo);
                            }
                        } else {
                            // Guest user: update local SP storage
                            JSONArray updatedArray = new JSONArray();
                            String jsonStr = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
                            List<STY_LoginSkuKey> skuList = STY_JsonUtils.JsonStringToList(jsonStr, STY_LoginSkuKey.class);
                            LogUtils.wTag("ddsadsdasaddsa", skuList.size());
                            try {
                                for (int i = 0; i < skuList.size(); i++) {
                                    JSONObject entry = new JSONObject();
                                    entry.put("sku_id", skuList.get(i).sku_id);
                                    // Action "5" flips the matching entry between "0" and "1";
                                    // other entries keep their status.
                                    if (actionType.equals("5")) {
                                        if (item.id.equals(skuList.get(i).sku_id)) {
                                            if ("0".equals(skuList.get(i).check_status)) {
                                                entry.put("check_status", "1");
                                            } else {
                                                entry.put("check_status", "0");
                                            }
                                        } else {
                                            entry.put("check_status", "" + skuList.get(i).check_status);
                                        }
                                    } else {
                                        // Not a check toggle, so keep the original check status
                                        entry.put("check_status", "" + skuList.get(i).check_status);
                                    }
                                    // Only the matching entry takes newQuantity; the rest keep
                                    // their stored quantity.
                                    if (item.id.equals(skuList.get(i).sku_id)) {
                                        entry.put("quantity", newQuantity);
                                    } else {
                                        entry.put("quantity", skuList.get(i).quantity);
                                    }
                                    // Each rewritten guest entry gains need_group set to true, in
                                    // addition to sku_id, check_status and quantity.
                                    entry.put("need_group", true);
                                    updatedArray.put(entry);
                                    // The array built so far is written on each pass, so after the
                                    // loop the stored JSON holds every entry.
                                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", updatedArray.toString());
                                }
                                // The reload runs after the loop, so it reads the final stored
                                // list.
                                loadCartData(true, 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });



        editActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to delete mode hides the totals and savings and turns the checkout
                // button into a hollow gray delete button. Switching back restores them, showing
                // savings only when promotionCode is non-empty.
                if (normalMode) {
                    normalMode = false;
                    editActionText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_done));
                    allPriceText.setVisibility(View.GONE);
                    totalPriceText.setVisibility(View.GONE);
                    saveAllPriceText.setVisibility(View.GONE);
                    allPriceText.setVisibility(View.GONE);
                    checkOutText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_delete));
                    checkOutText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_hollow_595959_4dp);
                    checkOutText.setTextColor(context.getResources().getColor(com.dalrizo.cartcomponent.R.color.sty_commonbase_595959));
                    saveAllLabelText.setVisibility(View.GONE);
                    saveAllPriceText.setVisibility(View.GONE);
                } else {
                    normalMode = true;
                    editActionText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_edit));
                    allPriceText.setVisibility(View.VISIBLE);
                    totalPriceText.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(promotionCode)) {
                        saveAllLabelText.setVisibility(View.VISIBLE);
                        saveAllPriceText.setVisibility(View.VISIBLE);
                    } else {
                        saveAllLabelText.setVisibility(View.GONE);
                        saveAllPriceText.setVisibility(View.GONE);
                    }
                    checkOutText.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart_check_out));
                    checkOutText.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_ff8600_4dp);
                    checkOutText.setTextColor(context.getResources().getColor(com.dalrizo.cartcomponent.R.color.sty_commonbase_FFFFFF));
                }
            }
        });

        //  点击结算
        checkOutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckoutClick();
            }
        });

        // Pull-to-refresh clears the gift selection and cursor, resets recommendation paging, and
        // reloads the cart without the loading dialog.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                giftSkuSelection = "";
                refreshCursor = "";
                pageNo=1;
                loadCartData(false, 1);
            }
        });




        // goodListAdapter is created last in initViews, so initRecommendList and
        // showEmptyCartHeader need initViews to have finished.
        goodListAdapter = new STY_GoodListAdapter(getActivity(), context, recommendItems, getParentFragmentManager(), "4", "13"
                , STY_ActivityPageType.GOODSDETAILS, "", "",true);

        recommendRecyclerView.setAdapter(goodListAdapter);

        goodListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading, so the reply appends to recommendItems instead
                // of replacing it.
                pageNo++;
                pageSize = 20;
                loadRecommendedProducts("", true, null);
            }
        });

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initViews, so no events reach the fragment after its view
        // is gone.
        STY_EventBusUtil.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps "ar", "de", "es" or "fr" and rewrites any other stored language to "en" before
        // applyLanguage runs.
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

    @Override
    public int getLayoutId() {
        return com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment;
    }

    /**
     * Leaves launchedFromMain false, so Shop Now opens the main route before posting the tab
     * event.
     */
    public STY_CartNeedGroupFragment() {
    }

    public STY_CartNeedGroupFragment(boolean fromActivity) {
        launchedFromMain = fromActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads on every resume. reloadOnResume only decides whether the loading dialog
        // shows.
        needsReload = true;
        if (reloadOnResume) {
            loadCartData(true, 1);
        } else {
            loadCartData(false, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Refreshes the recommended list when the fragment starts again while visible.
        if (goodListAdapter != null && isVisible()) {
            goodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /** Reload the cart after a buy event while the fragment is started. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartUpdateEvent(NormalBuyEvent event) {
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss","cfafffa");
            // Successful buy events reload only while the fragment is started. Type 1 reloads
            // without the loading dialog and with point type 2; other types reload with the dialog
            // and point type 1.
            if (event.isSuccess()) {
                if (started) {
                    if (event.getType() == 1) {
                        loadCartData(false, 2);
                    } else {
                        loadCartData(true, 1);
                    }
                }
            }
        }
    }


    /**
     * With keepCheckStatus, the row's current check_status is sent; otherwise it is flipped, so 0
     * is sent as "1" and anything else as "0". The cart reloads after a successful PUT.
     */
    public void updateCartQuantity(int cartItemIndex, boolean keepCheckStatus, int quantity, String extraInfo) {
        String apiUrl = "";
        JSONObject requestBody = new JSONObject();
        try {
            // Extract item at the given index
            STY_Cart.SkusDTO item = (STY_Cart.SkusDTO) cartItems.get(cartItemIndex);
            // Build the API URL
            apiUrl = STY_Api.cart + "/" + item.cart_id;
            requestBody.put("quantity", "" + quantity);
            requestBody.put("sku_id", item.id);
            if (keepCheckStatus) {
                requestBody.put("check_status", "" + item.check_status);
            } else {
                if (item.check_status == 0) {
                    requestBody.put("check_status", "1");
                } else {
                    requestBody.put("check_status", "0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Send PUT request to update the cart item
        STY_BaseApi.putList(apiUrl, requestBody, new STY_StringSuccessDialogCallback(getActivity(), context) {
            @Override
            public void successFul(String body) {
                // Reload cart data after successful update
                loadCartData(true, 1);
            }
        }, null);
    }

    /** Load the list of available free gift products from the API. */
    public void loadFreeGifts(STY_Cart input_cart) {
        // Sets up a horizontal gift list with nested scrolling turned off, and refreshes the
        // invalid section before requesting gifts.
        RecyclerView freeGiftRecycler = (RecyclerView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.freeGiftRecyclerView);
        LinearLayoutManager freeGiftLm = new LinearLayoutManager(context);
        freeGiftLm.setOrientation(LinearLayoutManager.HORIZONTAL);
        freeGiftRecycler.setLayoutManager(freeGiftLm);
        freeGiftRecycler.setNestedScrollingEnabled(false);
        setupInvalidProducts();
        // Until the user picks a gift, the first gift_sku in the cart reply is the selection and
        // the plain gift URL is used. After a pick, the URL adds that product id, for example
        // ?product_id=88.
        if (!giftChanged) {
            List<STY_Cart.GiftSkuDTO> giftSkus = input_cart.gift_sku;
            if (giftSkus != null && giftSkus.size() > 0) {
                giftProductId = input_cart.gift_sku.get(0).product_id;
                giftSkuId = input_cart.gift_sku.get(0).id;
            }
            giftListUrl = STY_Api.cartBuyGift;
        } else {
            giftListUrl = STY_Api.cartBuyGift + "?product_id=" + giftProductId;
        }
        LogUtils.wTag("fdsfdfdsfdsfds", giftListUrl);
        // Request the gift product list from the API
        STY_BaseApi.get(giftListUrl, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String body) {
                // An empty body or "{}" hides the gift section and leaves freeGiftProducts
                // unchanged.
                if (StringUtils.isEmpty(body) || "{}".equals(body)) {
                    freeGiftLayout.setVisibility(View.GONE);
                } else {
                    freeGiftProducts.clear();
                    STY_CartPreferential preferentialData = STY_JsonUtils.StringToObject(body, STY_CartPreferential.class);
                    // Each product in the reply is copied into an STY_GoodsDetails field by field,
                    // with the price, default SKU and images mapped into their own types.
                    for (STY_CartPreferential.ProductsDTO product : preferentialData.products) {
                        STY_GoodsDetails goodsDetail = new STY_GoodsDetails();
                        // Map price data to the goods detail model
                        STY_GoodListPriceDTO priceData = new STY_GoodListPriceDTO();
                        STY_GoodsDetails.DefaultSkuDTO defaultSku = new STY_GoodsDetails.DefaultSkuDTO();
                        List<STY_GoodsDetails.ImagesDTO> imageList = new ArrayList<>();
                        priceData.price = product.price.price;
                        priceData.price_value = product.price.price_value;
                        priceData.value = product.price.value;
                        priceData.code = product.price.code;
                        priceData.rate = product.price.rate;
                        goodsDetail.skus = product.skus;
                        goodsDetail.inventory = product.inventory;
                        goodsDetail.price = priceData;
                        goodsDetail.id = product.id;
                        goodsDetail.image = product.image;
                        defaultSku.id = product.defaultSku.id;
                        defaultSku.product_id = product.defaultSku.product_id;
                        defaultSku.image = product.defaultSku.image;
                        defaultSku.compare_at_price = product.defaultSku.compare_at_price;
                        defaultSku.inventory = product.defaultSku.inventory;
                        goodsDetail.defaultSku = defaultSku;
                        // Map product images
                        for (int j = 0; j < product.images.size(); j++) {
                            STY_GoodsDetails.ImagesDTO imageDto = new STY_GoodsDetails.ImagesDTO();
                            imageDto.image = product.images.get(j).image;
                            imageDto.thumb = product.images.get(j).thumb;
                            imageDto.product_id = product.images.get(j).product_id;
                            imageDto.width = product.images.get(j).width;
                            imageDto.id = product.images.get(j).id;
                            imageDto.sort = product.images.get(j).sort;
                            imageDto.height = product.images.get(j).height;
                            imageList.add(imageDto);
                        }
                        goodsDetail.images = imageList;
                        goodsDetail.handle = product.handle;
                        goodsDetail.name = product.name;
                        goodsDetail.spu = product.spu;
                        goodsDetail.status = product.status;
                        goodsDetail.activity_icon = product.activity_icon;
                        goodsDetail.optionMap = product.optionMap;

                        // The product matching giftProductId is marked selected and shows the
                        // image of the SKU equal to giftSkuId. Other products show their own
                        // product image.
                        if (product.id.equals(giftProductId)) {
                            // Mark as currently selected gift
                            goodsDetail.isSelected = true;
                            for (STY_GoodListSkusDTO sku : product.skus) {
                                if (sku.id.equals(giftSkuId)) {
                                    goodsDetail.selectedUrl = sku.image;
                                }
                            }
                        } else {
                            goodsDetail.selectedUrl = product.image;
                            goodsDetail.isSelected = false;
                        }
                        freeGiftProducts.add(goodsDetail);
                    }

                    // Parse SKU option JSON entries into option lists
                    for (int i = 0; i < freeGiftProducts.size(); i++) {
                        // Each SKU's options map is parsed entry by entry, and each parsed option
                        // is appended to skuOptionsList.
                        for (int j = 0; j < freeGiftProducts.get(i).skus.size(); j++) {
                            for (Map.Entry<String, JsonElement> entry : freeGiftProducts.get(i).skus.get(j).options.entrySet()) {
                                STY_GoodListSkusOptionsDTO optionDto = STY_JsonUtils.StringToObject(entry.getValue().toString(), STY_GoodListSkusOptionsDTO.class);
                                freeGiftProducts.get(i).skus.get(j).skuOptionsList.add(optionDto);
                            }

                        }
                    }
                    // Attach adapter to the RecyclerView
                    if (getActivity() != null) {
                        STY_CartPreferentialAdapter giftAdapter = new STY_CartPreferentialAdapter(context, getActivity().getSupportFragmentManager(), com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_cart_free_gift_item, freeGiftProducts, giftSkuId, giftProductId, giftPromoText);
                        giftAdapter.setSelectedProductId(giftProductId);
                        freeGiftRecycler.setAdapter(giftAdapter);
                        giftAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, null);
    }

    // ── Data Loading & Display ─────────────────────────────────────────────

    /** Select all or deselect all items in the cart. */
    public void toggleSelectAll() {
        // Sends the opposite of allChecked to the batch-check endpoint, so the flag must match the
        // server state. For example, allChecked true sends "0".
        Map<String, String> params = new HashMap<>();
        if (allChecked) {
            // Currently all checked → now, uncheck all
            params.put("check_status", "0");
        } else {
            // Currently not all checked → now, check all
            params.put("check_status", "1");
        }
        // The spinner is shown only if it is not already showing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        STY_BaseApi.put(
                STY_Api.cartBatchCheck,
                params,
                new STY_StringSuccessIsDialogCallback(getActivity(), context, false) {
                    @Override
                    public void successFul(String body) {
                        // Both flags flip only on success. The cart then reloads without the
                        // loading dialog.
                        allChecked = !allChecked;
                        freeProductsBlocked = !freeProductsBlocked;
                        // Reload cart after toggling select-all
                        loadCartData(false, 1);
                    }
                },
                null
        );
    }

    /** Apply a SKU selection change to the cart. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuSelectionEvent(CartUpdateEvent event) {
        // A logged-in user with a real change gets a PUT through updateCartItem. Guests and
        // reload-only events just reload.
        if (STY_GlobalFunc.INSTANCE.getLoginStatus() && !event.reloadOnly) {
            updateCartItem(event.cartId, event.quantity, event.skuId, event.checkStatus);
        } else {
            // Reload cart after local SKU selection change
            loadCartData(true, 1);
        }
    }

    /** Report cart page view to the analytics SDK. */
    public void trackCartPageView(boolean hasItems) {
        String isWptp;
        // has_product is "1" when the cart has items and "0" otherwise. The tracker is also told
        // that the cart page was reached.
        isWptp = hasItems ? "1" : "0";
        Map<String, String> params = new HashMap();
        params.put("has_product", isWptp);

        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.cart.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, params, TraceDpType.CART, TraceLogType.EVENT,
                TraceEventType.PAGE, extInfo);
        STY_ForterSDK_Track.INSTANCE.navigationTypeCart("CartPage");
    }

    /** Navigate to the checkout process with the given gift SKU selection. */
    public void goToCheckout(boolean loggedIn) {
        CartCheckoutHelper checkout = new CartCheckoutHelper();
        // Only rows whose check_status is 1 go to checkout, together with the selected gift SKU
        // and the login flag.
        List<STY_Cart.SkusDTO> selectedSkus = STY_Tools.INSTANCE.filterForJavaList(cartSkus,
                item -> item.check_status == 1);
        checkout.goToCheckout(getActivity(), context, selectedSkus, giftSkuId, loggedIn);
    }

    /** Load cart data from the server and update the UI. */
    public void loadCartData(boolean showLoading, int pointType) {
        // Builds the request body. add_sale_skus is included even when it is an empty array
        // because no add-on JSON is stored.
        JSONObject cartSkuParam = new JSONObject();
        JSONObject requestBody = new JSONObject();
        JSONArray cartSkuArray = new JSONArray();
        JSONArray addSaleSkuArray = new JSONArray();
        try {
            if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                loginSkus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                for (int i = 0; i < loginSkus.size(); i++) {
                    JSONObject entry = new JSONObject();
                    entry.put("sku_id", loginSkus.get(i).sku_id);
                    entry.put("quantity", loginSkus.get(i).quantity);
                    entry.put("sku", loginSkus.get(i).sku);
                    entry.put("product_id", loginSkus.get(i).product_id);
                    addSaleSkuArray.put(entry);
                }
            }
            requestBody.put("add_sale_skus", addSaleSkuArray);
            // Logged-in requests identify the user by email and add gift_sku only when a gift has
            // been chosen. Guest requests send the stored SKUs instead.
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                // Logged-in user
                requestBody.put("from_cart", "1");
                requestBody.put("login_status", "1");
                requestBody.put("email", STY_GlobalFunc.INSTANCE.getAccountEmail());
                requestBody.put("need_group", true);
                if (!StringUtils.isEmpty(giftSkuSelection)) {
                    requestBody.put("gift_sku", giftSkuSelection);
                }
            } else {
                // Not logged in – use local storage SKU data
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                    // A guest with one stored entry sends skus as [{sku_id, quantity,
                    // check_status}], with from_cart and login_status set to "0". loginSkus is
                    // replaced by the parsed list.
                    loginSkus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < loginSkus.size(); i++) {
                        JSONObject entry = new JSONObject();
                        entry.put("sku_id", loginSkus.get(i).sku_id);
                        entry.put("quantity", loginSkus.get(i).quantity);
                        entry.put("check_status", loginSkus.get(i).check_status);
                        cartSkuArray.put(entry);
                    }
                }
                requestBody.put("skus", cartSkuArray);
                requestBody.put("from_cart", "0");
                requestBody.put("login_status", "0");
                requestBody.put("need_group", true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.wTag("sdadsaddsada", requestBody);
        // showLoading is passed to CartLoadCallback twice, together with this fragment and
        // pointType.
        STY_BaseApi.postList(
                STY_Api.cartBuyGiftCheckout,
                requestBody,
                new CartLoadCallback(this, getActivity(), context, showLoading, showLoading, pointType),
                null
        );
    }

    /**
     * Sends the coupon-modal click with no event parameters.
     */
    public final void trackCouponClick() {
        HashMap<String, String> eventParams = new HashMap<>();
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.cart.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("event_id", "click_coupon");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.CART_COUPON_MODAL,
                eventParams, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.BEHAVIOR, extInfo);
    }

    /**
     * Sends the free-shipping makeup click with no event parameters.
     */
    public final void trackFreeShippingClick() {
        HashMap<String, String> eventParams = new HashMap<>();
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("bussiness", TraceBussiness.cart.getValue());
        extInfo.put("page_id", "page_cart");
        extInfo.put("page_name", "page_cart");
        extInfo.put("event_id", "click_free_shipping_makeup");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.NODATA,
                eventParams, TraceDpType.CART, TraceLogType.EVENT, TraceEventType.BEHAVIOR, extInfo);
    }

    public void removeSelectedItems() {
        LogUtils.wTag("00000000000", "111111ooooo1");
        // selectedCartIds is cleared and rebuilt from the checked rows in cartSkus.
        if (cartSkus == null || cartSkus.isEmpty()) {
            // With no cart SKUs, no event or request is sent.
            return;
        } else {
            selectedCartIds = "";
            double price = 0;
            try {
                List<ProductItem> productItems = new ArrayList<>();
                for (int i = 0; i < cartSkus.size(); i++) {
                    if (cartSkus.get(i).check_status == 1) {
                        ProductItem removedItem = new ProductItem();
                        removedItem.itemVariant = cartSkus.get(i).id;
                        removedItem.itemName = cartSkus.get(i).product.name;
                        removedItem.index = i;
                        removedItem.price = cartSkus.get(i).price.value;
                        removedItem.quantity = "" + cartSkus.get(i).quantity;
                        // Sums each checked row's price while joining the cart ids. For example,
                        // checked cart ids 5 and 9 with prices 10 and 5 give "5,9" and a total of
                        // 15.
                        price = price + STY_NumberUtils.piceDouble(cartSkus.get(i).price.value);
                        if (StringUtils.isEmpty(selectedCartIds)) {
                            selectedCartIds = cartSkus.get(i).cart_id;
                        } else {
                            selectedCartIds = selectedCartIds + "," + cartSkus.get(i).cart_id;
                        }
                        productItems.add(removedItem);
                    }
                }
                // A single event covers all checked rows and is sent before the delete request.
                new AnalyticsLogger().logEvent("remove_from_cart",
                        new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent("" + price, productItems)));
            } catch (Exception e) {
            }

            Map<String, String> params = new HashMap<>();
            params.put("id", selectedCartIds);
            // The tracker gets the joined ids before the DELETE is sent. Only a successful reply
            // reloads the cart.
            STY_ForterSDK_Track.INSTANCE.removeCart(selectedCartIds);
            // Call the batch delete API
            STY_BaseApi.delete(STY_Api.cartBatchDelete, params, new STY_StringSuccessDialogCallback(getActivity(), context) {
                @Override
                public void successFul(String body) {
                    // Reload cart after batch removal from selection
                    loadCartData(true, 1);
                }
            }, null);
        }
    }

    @Override
    @NonNull
    public String getPageTag() {
        // Tags this page with the cart trace type that the tracking calls above also use.
        return TraceDpType.CART.getValue();
    }

}
