/*
 * Runs a shopping-cart screen built around loadCart. It builds a request body from the login
 * state, posts it, splits the reply into valid rows (checkedSkus) and invalid rows (invalidSkus),
 * recomputes allChecked and onlyFreeProducts, and redraws the views. Every edit takes one of two
 * paths: a server call when logged in, or a rewrite of the cartLoginSkuJson string in user
 * preferences for guests. Both paths end on success by calling loadCart(true). initViews must run
 * before any load, since it binds every view and creates cartAdapter. EventBus is registered in
 * initViews and unregistered in onDestroyView.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartPreferentialAdapter;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CartPreferential;
import com.dalrizo.cartcomponent.sty_utils.STY_CollectionRecyclerView;
import com.dalrizo.cartcomponent.sty_utils.CartCheckoutHelper;
import com.dalrizo.commonbase.sty_base.STY_BaseFragment;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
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
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_MyNestedScrollView;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_PriceTogetherUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;

import events.CartUpdateEvent;
import app.settings.cache.ResponseSettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.StringUtils;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import events.GiftSelectedEvent;
import events.LoginStateEvent;
import events.TabSelectEvent;

public class STY_CartFragment extends STY_BaseFragment {

    /**
     * Built in initViews over the checkedSkus list object itself. loadCart clears and refills that
     * same list and then calls notifyDataSetChanged, so assigning a new list to checkedSkus would
     * leave the adapter showing the old one.
     */
    public STY_CartAdapter cartAdapter;
    /**
     * allChecked is reset to true at the start of each successful load and turns false if any
     * valid row has check_status 0. editMode starts true, meaning the bottom button checks out;
     * the edit toggle sets it false, and the button then deletes the checked rows.
     * onlyFreeProducts blocks checkout and deletion while true and is cleared once any valid row
     * is checked.
     */
    public boolean allChecked = true, editMode = true, onlyFreeProducts = true, pendingRefresh = false;
    public ImageView checkAllImageView, zeroBuyImageView;
    public RelativeLayout checkAllLayout, checkAllClickLayout, freeGiftLayout, invalidProductsLayout;
    public LinearLayout contentLayout, zeroBuyLayout, noDataLayout, cartAllLayout;
    public TextView freeShippingTextView, checkAllTextView, editTextView, totalPriceLabel, totalPriceTextView, checkOutTextView, zeroBuyNameTextView;
    public RecyclerView overdueRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public STY_MyNestedScrollView nestedScrollView;
    public STY_CartPreferentialAdapter preferentialAdapter;
    public STY_CollectionRecyclerView cartRecyclerView;
    /**
     * selectedCartId is the single id for swipe delete. checkedCartIds and invalidCartIds are
     * comma-joined id lists built for the batch delete. giftProductId and giftSkuId pick the gift
     * to highlight and pass to checkout. giftSkuParam is sent as gift_sku on logged-in loads; it
     * is set by the gift event and cleared on pull-to-refresh and in initViews.
     */
    public String selectedCartId = "", invalidCartIds = "", checkedCartIds = "", giftProductId = "", giftSkuId = "", giftSkuParam = "";
    /**
     * checkedSkus holds every valid row, checked or not; check_status tells which rows are
     * selected. invalidSkus holds rows that failed the status or inventory test in loadCart. Both
     * are rebuilt from scratch on each successful load.
     */
    public List<STY_Cart.SkusDTO> checkedSkus = new ArrayList<>(), invalidSkus = new ArrayList<>(), pendingSkus = new ArrayList<>();
    /**
     * Rebuilt by showFreeGifts from each gift reply, with the matching product marked isSelected.
     */
    public List<STY_CartPreferential.ProductsDTO> preferentialProducts = new ArrayList<>();
    /**
     * Controls whether status-bar padding is applied, whether the title bar shows, and whether
     * Shop Now opens the main screen first.
     */
    public boolean showTopBar;

    /**
     * The only constructor, so the fragment cannot be created without choosing the top-bar mode.
     */
    public STY_CartFragment(boolean showTopBar) {
        this.showTopBar = showTopBar;
    }

    /**
     * skuOptionsText is scratch space reused by loadCart to join option names for one row at a
     * time; pull-to-refresh also clears it.
     */
    public String skuOptionsText = "", lastSkuId;
    public String giftUrl;
    public boolean isGiftLoaded = false;
    /**
     * Set only by onAddGiftEvent and not cleared anywhere in this class. After a gift event, every
     * later showFreeGifts call queries by giftProductId instead of taking the first gift_sku from
     * the cart reply.
     */
    public boolean giftSelectedFromEvent = false;
    /**
     * Parse buffer shared by loadCart and deleteInvalidItems. In loadCart the add-sale block
     * overwrites whatever the first block parsed into it.
     */
    public List<STY_LoginSkuKey> loginSkuList = new ArrayList<>();
    /**
     * Rebuilt on each guest delete-checked confirmation. It holds the stored entries that survive,
     * namely those whose check_status is "0".
     */
    public JSONArray removedSkuArray = new JSONArray();

    /**
     * Delegates to createSwipeMenu, which the swipe list calls for each row it needs a menu for.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> createSwipeMenu(leftMenu, rightMenu, viewType);

    public long lastClickTime = 0;

    /**
     * Adds one delete item, 56 dp wide and 152 dp tall. When the stored language is "ar" the item
     * goes in the left menu with a left-side background; otherwise it goes in the right menu, so
     * the delete action sits on the trailing side for the layout direction.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = SizeUtils.dp2px(56);
        int height = SizeUtils.dp2px(152);
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
            SwipeMenuItem leftItem = new SwipeMenuItem(context)
                    .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete_left)
                    .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                    .setWidth(width)
                    .setHeight(height);
            leftMenu.addMenuItem(leftItem);
        } else {
            SwipeMenuItem rightItem = new SwipeMenuItem(context)
                    .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete)
                    .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(rightItem);
        }
    }

    /**
     * Swipe delete. Logged in, it deletes the cart row at adapterPosition in checkedSkus. As a
     * guest, it drops the stored entries whose sku_id matches the id of that row.
     */
    public OnItemMenuClickListener swipeMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the request so the row slides back while the list reloads.
            menuBridge.closeMenu();
            // Cleared first so an id from an earlier swipe cannot be reused when adapterPosition
            // falls outside checkedSkus.
            selectedCartId = "";
            menuBridge.getDirection();
            menuBridge.getPosition();

            // 处理删除动作
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                // Acts as a bounds-checked lookup: only the index equal to adapterPosition
                // assigns, so an out-of-range position leaves selectedCartId empty.
                for (int i = 0; i < checkedSkus.size(); i++) {
                    if (i == adapterPosition) {
                        selectedCartId = checkedSkus.get(i).cart_id;
                    }
                }
                // Deletes a single row by cart_id with DELETE on cart/{cart_id}; the success
                // callback reloads with the dialog flag set.
                String url = STY_Api.cart + "/" + selectedCartId;
                STY_BaseApi.delete(
                        url,
                        new STY_StringSuccessDialogCallback(getActivity(), context) {
                            @Override
                            public void successFul(String response) {
                                loadCart(true);
                            }
                        },
                        null);
            } else {

                //  查询缓存中的本地skus
                JSONArray skuJsonArray = new JSONArray();
                JSONObject jobj = new JSONObject();

                try {
                    List<STY_LoginSkuKey> skus;
                    // The guest cart is a JSON array string of STY_LoginSkuKey entries in user
                    // preferences, and this branch rewrites it in full.
                    skus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    jobj.put("from_cart", "0");
                    // Every stored entry except the one matching the row at adapterPosition is
                    // copied with its sku_id, quantity and check_status. Overwriting the stored
                    // string below is what removes the item.
                    for (int i = 0; i < skus.size(); i++) {
                        // The bounds check comes before checkedSkus.get, so a position outside the
                        // list matches nothing and every stored entry is kept.
                        if (adapterPosition >= 0 && adapterPosition < checkedSkus.size() && skus.get(i).sku_id.equals(checkedSkus.get(adapterPosition).id)) {
                        } else {
                            JSONObject skuObj = new JSONObject();
                            skuObj.put("sku_id", skus.get(i).sku_id);
                            skuObj.put("quantity", skus.get(i).quantity);
                            skuObj.put("check_status", skus.get(i).check_status);
                            skuJsonArray.put(skuObj);
                        }
                    }
                    // Saves only the three fields copied above. Any other field an entry had in
                    // storage is dropped by this rewrite.
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skuJsonArray.toString());
                    loadCart(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };


    /**
     * Sends a logged-in PUT to cart/{cart_id} for row i of checkedSkus, with quantity and
     * check_status as strings. With routeCacheCheck true, the row's current check_status is kept,
     * which is how quantity changes are sent. With false, it is flipped: a row at 0 sends "1" and
     * a row at 1 sends "0". The success callback reloads the cart.
     */
    public void updateCartItem(int i, boolean routeCacheCheck, int quantity) {

        String url = "";
        JSONObject jobj = new JSONObject();
        try {
            url = STY_Api.cart + "/" + checkedSkus.get(i).cart_id;
            jobj.put("quantity", quantity + "");
            jobj.put("sku_id", checkedSkus.get(i).id);
            if (routeCacheCheck) {
                jobj.put("check_status", checkedSkus.get(i).check_status + "");
            } else {
                if (checkedSkus.get(i).check_status == 0) {
                    jobj.put("check_status", 1 + "");
                } else {
                    jobj.put("check_status", 0 + "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        STY_BaseApi.putList(
                url,
                jobj,
                new STY_StringSuccessDialogCallback(getActivity(), context) {
                    @Override
                    public void successFul(String response) {
                        loadCart(true);
                    }
                },
                null);
    }

    /**
     * Sets a horizontal layout on the gift list, refreshes the invalid section, then fetches
     * gifts. Without a gift event, the first entry of the cart reply's gift_sku becomes the
     * selected gift and the URL carries no product_id. After a gift event, the request is filtered
     * by giftProductId. The reply rebuilds preferentialProducts, with the selected product marked
     * and given its chosen sku image.
     */
    public void showFreeGifts(STY_Cart data) {
        RecyclerView freeGiftRecyclerView = (RecyclerView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.freeGiftRecyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        freeGiftRecyclerView.setLayoutManager(layoutManager1);
        freeGiftRecyclerView.setNestedScrollingEnabled(false);
        // Called here so the invalid section is redrawn after loadCart has refilled invalidSkus,
        // since loadCart calls this method only after its split loop.
        setupInvalidList();
        if (!giftSelectedFromEvent) {
            // An empty or missing gift_sku keeps the previous giftProductId and giftSkuId.
            if (data.gift_sku != null && data.gift_sku.size() > 0) {
                giftProductId = data.gift_sku.get(0).product_id;
                giftSkuId = data.gift_sku.get(0).id;
            }
            giftUrl = STY_Api.cartBuyGift;

        } else {
            giftUrl = STY_Api.cartBuyGift + "?product_id=" + giftProductId;
        }

        LogUtils.wTag("fdsfdfdsfdsfds", giftUrl);

        STY_BaseApi.get(
                giftUrl,
                new STY_StringSuccessCallback() {
                    @Override
                    public void successFul(String data) {

                        // An empty reply or an empty JSON object hides the gift section and leaves
                        // preferentialProducts as it was.
                        if (StringUtils.isEmpty(data) || data.equals("{}")) {
                            freeGiftLayout.setVisibility(View.GONE);
                        } else {

                            // Cleared before the loop so repeated loads do not append duplicate
                            // products.
                            preferentialProducts.clear();

                            STY_CartPreferential producData = STY_JsonUtils.StringToObject(data, STY_CartPreferential.class);
                            // Example: with giftProductId "p1" and giftSkuId "s2", product p1 gets
                            // isSelected true and selectedUrl set to the image of its sku s2.
                            // Every other product shows its own image. If no sku of p1 matches,
                            // selectedUrl keeps whatever deserialization gave it.
                            for (STY_CartPreferential.ProductsDTO product : producData.products) {
                                if (product.id.equals(giftProductId)) {
                                    product.isSelected = true;

                                    for (STY_GoodListSkusDTO sku : product.skus) {
                                        if (sku.id.equals(giftSkuId)) {
                                            product.selectedUrl = sku.image;
                                        }
                                    }

                                } else {
                                    product.selectedUrl = product.image;
                                    product.isSelected = false;
                                }
                                preferentialProducts.add(product);

                            }

                            // Each sku's options field is a Gson map of JsonElement values. Each
                            // value is turned back into a JSON string and parsed into a typed
                            // option, which is appended to that sku's skuOptionsList.
                            for (int i = 0; i < preferentialProducts.size(); i++) {
                                for (int j = 0; j < preferentialProducts.get(i).skus.size(); j++) {
                                    for (Map.Entry<String, com.google.gson.JsonElement> entry : preferentialProducts.get(i).skus.get(j).options.entrySet()) {
                                        STY_GoodListSkusOptionsDTO skuDto = STY_JsonUtils.StringToObject(entry.getValue().toString(), STY_GoodListSkusOptionsDTO.class);
                                        preferentialProducts.get(i).skus.get(j).skuOptionsList.add(skuDto);
                                    }

                                }
                            }

                        }

                    }
                },
                null);
    }

    /**
     * Logged-in select-all. It sends the opposite of allChecked to the batch-check endpoint, so a
     * fully checked cart sends "0" and unchecks everything. On success both flags are flipped
     * locally, and the reload that follows recomputes them from the server reply.
     */
    public void toggleCheckAll() {
        Map<String, String> map = new HashMap<>();

        if (allChecked) {
            map.put("check_status", "0");
        } else {
            map.put("check_status", "1");
        }
        STY_BaseApi.put(
                STY_Api.cartBatchCheck,
                map,
                new STY_StringSuccessIsDialogCallback(
                        getActivity(), context, false) {
                    @Override
                    public void successFul(String s) {
                        allChecked = !allChecked;
                        onlyFreeProducts = !onlyFreeProducts;

                        loadCart(true);

                    }
                },
                null);
    }

    /**
     * Passes only the rows with check_status 1, together with giftSkuId and the login flag, to
     * CartCheckoutHelper.
     */
    public void goToCheckout(boolean isLogin) {

        CartCheckoutHelper checkoutHelper = new CartCheckoutHelper();
        List<STY_Cart.SkusDTO> skusDTOList = STY_Tools.INSTANCE.filterForJavaList(checkedSkus, s2 -> isChecked(s2));

        checkoutHelper.goToCheckout(getActivity(), context, skusDTOList, giftSkuId, isLogin);
    }

    /**
     * Returns a boxed Boolean so it can serve as the predicate for filterForJavaList in
     * goToCheckout.
     */
    public static Boolean isChecked(STY_Cart.SkusDTO sku) {
        return sku.check_status == 1;
    }

    /**
     * Posts the cart query and rebuilds all cart state from the reply. isInit goes to the
     * callback's dialog flag; when it is false, the swipe-refresh spinner is also stopped on
     * success. Pull-to-refresh and the login event pass false, and every edit passes true.
     */
    public void loadCart(boolean isInit) {
        JSONObject skuObject = new JSONObject();
        JSONObject jobj = new JSONObject();
        JSONArray skuJsonArray = new JSONArray();
        JSONArray addSkuJsonArray = new JSONArray();

        try {
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                // Logged-in body: the server holds the cart, so only the account email, the
                // grouping flag and an optional chosen gift sku are sent.
                jobj.put("from_cart", "1");
                jobj.put("login_status", "1");
                jobj.put("email", STY_GlobalFunc.INSTANCE.getAccountEmail());
                jobj.put("need_group", true);
                if (!StringUtils.isEmpty(giftSkuParam)) {
                    jobj.put("gift_sku", giftSkuParam);
                }

            } else {
                //  查询缓存中的本地skus
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                    loginSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);

                    for (int i = 0; i < loginSkuList.size(); i++) {
                        JSONObject skuObj = new JSONObject();
                        skuObj.put("sku_id", loginSkuList.get(i).sku_id);
                        skuObj.put("quantity", loginSkuList.get(i).quantity);
                        skuObj.put("check_status", loginSkuList.get(i).check_status);
                        skuJsonArray.put(skuObj);
                    }

                }

                // Add-sale entries carry sku and product_id but no check_status, unlike the
                // regular stored entries above.
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                    loginSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);

                    for (int i = 0; i < loginSkuList.size(); i++) {
                        JSONObject skuObj = new JSONObject();
                        skuObj.put("sku_id", loginSkuList.get(i).sku_id);
                        skuObj.put("quantity", loginSkuList.get(i).quantity);
                        skuObj.put("sku", loginSkuList.get(i).sku);
                        skuObj.put("product_id", loginSkuList.get(i).product_id);

                        addSkuJsonArray.put(skuObj);
                    }

                }

                // Both arrays are sent even when empty, so a guest with nothing stored still posts
                // a valid body.
                jobj.put("skus", skuJsonArray);
                jobj.put("add_sale_skus", addSkuJsonArray);
                jobj.put("from_cart", "0");
                jobj.put("login_status", "0");
                jobj.put("need_group", true);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.wTag("sdadsaddsada", jobj);
        STY_BaseApi.postList(
                STY_Api.cartBuyGiftCheckout,
                jobj,
                new STY_StringSuccessIsDialogCallback(getActivity(), context, isInit) {
                    @Override
                    public void successFul(String data) {

                        // An empty reply returns before anything is cleared, so the lists and
                        // views keep their previous state and the refresh spinner is not stopped.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        } else {
                            checkedSkus.clear();
                            invalidSkus.clear();
                            pendingSkus.clear();
                            // Reset to true here; the loop further down only ever lowers it.
                            allChecked = true;
                            STY_Cart cart = STY_JsonUtils.StringToObject(data, STY_Cart.class);

                            if (!isInit) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // Covers an empty-object reply, a missing skus array, or an empty one.
                            // The no-data layout is shown, the lists and gift section are hidden,
                            // and checkAllClickLayout gets no new listener in this branch.
                            if ("{}".equals(data) || cart.skus == null || cart.skus.size() <= 0) {
                                invalidProductsLayout.setVisibility(View.GONE);
                                cartRecyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                freeGiftLayout.setVisibility(View.GONE);
                                // Refreshes the shared cart count with the same arguments used
                                // after a non-empty load.
                                STY_CartNumGetUtils.cartNumGet(2, true);

                                // zero_buy_tips is a raw JSON element and is used only when it is
                                // an object. If it is null or of another kind, zeroBuyLayout keeps
                                // the visibility it had before.
                                if (cart.zero_buy_tips != null && cart.zero_buy_tips.isJsonObject()) {

                                    STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                                        zeroBuyLayout.setVisibility(View.GONE);
                                    } else {
                                        zeroBuyLayout.setVisibility(View.VISIBLE);
                                        zeroBuyNameTextView.setText(zeroBuy.zero_buy_activity_name);
                                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                                            // A scale of -1 mirrors the arrow horizontally when
                                            // the layout needs flipping.
                                            zeroBuyImageView.setScaleX(-1);
                                        }

                                        // The listener is set again on every load and captures
                                        // this load's zeroBuy, so a click always opens the newest
                                        // deep link.
                                        zeroBuyLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                STY_DeepPathLinkUtil.deepPathHome(getActivity(), zeroBuy.zero_buy_deep_link, "", "", STY_UriParams.getUriParams(zeroBuy.zero_buy_deep_link), "");
                                            }
                                        });

                                    }
                                }

                                // Builds the total from empty price parts, with sizes 12 and 16
                                // and the green color resource.
                                totalPriceTextView.setText(STY_PriceTogetherUtils.priceTogether(context, "", "", 12, 16, R.color.sty_commonbase_34B19B));
                                // The right action is null here because there is nothing to edit.
                                setTitleBarFull(context.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart),
                                        null,
                                        showTopBar,
                                        getActivity()
                                );
                                contentLayout.setVisibility(View.VISIBLE);

                            } else {

                                invalidProductsLayout.setVisibility(View.VISIBLE);
                                cartRecyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);

                                // Same zero-buy handling as the empty branch.
                                if (cart.zero_buy_tips != null && cart.zero_buy_tips.isJsonObject()) {

                                    STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                                        zeroBuyLayout.setVisibility(View.GONE);
                                    } else {
                                        zeroBuyLayout.setVisibility(View.VISIBLE);
                                        zeroBuyNameTextView.setText(zeroBuy.zero_buy_activity_name);
                                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                                            zeroBuyImageView.setScaleX(-1);
                                        }

                                        zeroBuyLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                STY_DeepPathLinkUtil.deepPathHome(getActivity(), zeroBuy.zero_buy_deep_link, "", "", STY_UriParams.getUriParams(zeroBuy.zero_buy_deep_link), "");
                                            }
                                        });

                                    }
                                }
                                if (cart.skus == null) {
                                    return;
                                }
                                //  有效商品
                                for (int i = 0; i < cart.skus.size(); i++) {
                                    // A row is valid only when the sku status and the product
                                    // status are both "1" and stock covers the quantity. For
                                    // example, inventory 2 with quantity 3 goes to invalidSkus.
                                    if ("1".equals(cart.skus.get(i).status) && "1".equals(cart.skus.get(i).product.status) && cart.skus.get(i).inventory >= cart.skus.get(i).quantity) {

                                        // showSingleDescription is 0 for activity_id "0", 1 for
                                        // the first row of a run of equal activity ids, and 2 for
                                        // each later row in the run. Example: ids A, A, 0, B give
                                        // 1, 2, 0, 1. The comparison uses the previous index of
                                        // cart.skus, so an invalid row between two A rows still
                                        // counts as the neighbor.
                                        if (i == 0) {
                                            if ("0".equals(cart.skus.get(i).activity_id)) {
                                                cart.skus.get(i).showSingleDescription = 0;
                                            } else {
                                                cart.skus.get(i).showSingleDescription = 1;
                                            }
                                        } else {
                                            if ("0".equals(cart.skus.get(i).activity_id)) {
                                                cart.skus.get(i).showSingleDescription = 0;
                                            } else {
                                                if (cart.skus.get(i).activity_id.equals(cart.skus.get(i - 1).activity_id)) {
                                                    cart.skus.get(i).showSingleDescription = 2;
                                                } else {
                                                    cart.skus.get(i).showSingleDescription = 1;
                                                }
                                            }
                                        }
                                        checkedSkus.add(cart.skus.get(i));
                                    } else {
                                        //  无效商品
                                        invalidSkus.add(cart.skus.get(i));
                                    }

                                }

                                // The title shows the edit action, and the select-all bar is
                                // visible, only while at least one valid row exists.
                                if (checkedSkus.size() > 0) {
                                    setTitleBarFull(context.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart),
                                            context.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_edit),
                                            showTopBar,
                                            getActivity()
                                    );
                                    checkAllLayout.setVisibility(View.VISIBLE);
                                } else {
                                    setTitleBarFull(context.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart),
                                            null,
                                            showTopBar,
                                            getActivity()
                                    );
                                    checkAllLayout.setVisibility(View.GONE);
                                }

                                // One unchecked valid row is enough to clear allChecked. With no
                                // valid rows the loop does not run and allChecked stays true.
                                for (STY_Cart.SkusDTO skusDTO : checkedSkus) {
                                    if (skusDTO.check_status == 0) {
                                        allChecked = false;
                                        break;
                                    }
                                }

                                // Leaves the flag false if any row is checked and true if all rows
                                // are unchecked. Example: statuses 0, 1 set true and then false,
                                // then break. With no valid rows the loop does not run and the
                                // flag keeps its previous value.
                                for (STY_Cart.SkusDTO skusDTO : checkedSkus) {
                                    if (skusDTO.check_status == 1) {
                                        onlyFreeProducts = false;
                                        break;
                                    } else {
                                        onlyFreeProducts = true;
                                    }
                                }

                                if (allChecked) {
                                    checkAllImageView.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_commonbase_icon_gou_sel);
                                } else {
                                    checkAllImageView.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponentcart_icon_gou_nor);
                                }

                                // Joins each row's option value names with "/" into skuTypeNum,
                                // for example "Red" and "M" give "Red/M". The buffer is reset per
                                // row.
                                for (STY_Cart.SkusDTO sku : checkedSkus) {
                                    skuOptionsText = "";
                                    for (STY_Cart.SkusDTO.OptionsDTO option : sku.options) {
                                        if (StringUtils.isEmpty(skuOptionsText)) {
                                            skuOptionsText = skuOptionsText + option.value_name;
                                        } else {
                                            skuOptionsText = skuOptionsText + "/" + option.value_name;
                                        }

                                    }
                                    sku.skuTypeNum = skuOptionsText;
                                }

                                //  赠品
                                showFreeGifts(cart);
                                //     运费

                                if (StringUtils.isEmpty(cart.free_shipping.status)) {
                                    freeShippingTextView.setVisibility(View.GONE);
                                } else {

                                    if ("0".equals(cart.free_shipping.status)) {
                                        freeShippingTextView.setVisibility(View.GONE);
                                    } else {
                                        freeShippingTextView.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Called only after checkedSkus has been fully refilled, because
                                // the adapter reads that list directly.
                                cartAdapter.notifyDataSetChanged();
                                STY_CartNumGetUtils.cartNumGet(2, true);

                                // Rebound on each non-empty load. The allChecked value is read at
                                // click time, so the guest path flips every stored entry to the
                                // opposite of the current state. Stored entries keep only sku_id,
                                // quantity and the new check_status.
                                checkAllClickLayout.setOnClickListener(view -> {
                                    JSONObject jsonObjectData = new JSONObject();
                                    JSONArray skuJsonArray = new JSONArray();
                                    if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                                        toggleCheckAll();
                                    } else {

                                        //  查询缓存中的本地skus
                                        List<STY_LoginSkuKey> skus;
                                        try {
                                            skus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                                            jsonObjectData.put("from_cart", "0");
                                            for (int i = 0; i < skus.size(); i++) {
                                                JSONObject skuObj = new JSONObject();

                                                skuObj.put("sku_id", skus.get(i).sku_id);
                                                skuObj.put("quantity", skus.get(i).quantity);
                                                if (allChecked) {
                                                    skuObj.put("check_status", 0 + "");
                                                } else {
                                                    skuObj.put("check_status", 1 + "");
                                                }
                                                skuJsonArray.put(skuObj);
                                            }
                                            jsonObjectData.put("skus", skuJsonArray);
                                            jsonObjectData.put("login_status", "0");

                                            STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skuJsonArray.toString());
                                            LogUtils.wTag("dsadssdadssadsa", skuJsonArray);
                                            loadCart(true);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }
                    }
                },
                null);
    }

    /**
     * Logged-in bulk delete of checked valid rows. Example: rows c1 (checked), c2 (unchecked) and
     * c3 (checked) give the id "c1,c3". When nothing is checked, the method returns without a
     * request.
     */
    public void deleteCheckedItems() {

        LogUtils.wTag("00000000000", "111111ooooo1");
        checkedCartIds = "";
        for (int i = 0; i < checkedSkus.size(); i++) {
            if (checkedSkus.get(i).check_status == 1) {
                if (StringUtils.isEmpty(checkedCartIds)) {
                    checkedCartIds = checkedSkus.get(i).cart_id;
                } else {
                    checkedCartIds = checkedCartIds + "," + checkedSkus.get(i).cart_id;
                }
            }
        }

        LogUtils.wTag("dsadssddsdsdsdsadas", checkedCartIds);
        if (StringUtils.isEmpty(checkedCartIds)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", checkedCartIds);

        STY_BaseApi.delete(
                STY_Api.cartBatchDelete,
                map,
                new STY_StringSuccessDialogCallback(getActivity(), context) {
                    @Override
                    public void successFul(String s) {
                        loadCart(true);
                    }
                },
                null);
    }

    /**
     * Deletes every invalid row whatever its check_status. Logged in, the comma-joined cart ids go
     * to the batch-delete endpoint. As a guest, stored entries whose sku_id matches any invalid
     * row's id are removed, and the list is saved and reloaded; nothing happens when the store is
     * empty.
     */
    public void deleteInvalidItems() {
        invalidCartIds = "";
        for (int i = 0; i < invalidSkus.size(); i++) {
            if (StringUtils.isEmpty(invalidCartIds)) {
                invalidCartIds = invalidSkus.get(i).cart_id;
            } else {
                invalidCartIds = invalidCartIds + "," + invalidSkus.get(i).cart_id;
            }
        }
        Map<String, String> deleteMap = new HashMap<>();
        deleteMap.put("id", invalidCartIds);
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            STY_BaseApi.delete(

                    STY_Api.cartBatchDelete,
                    deleteMap,
                    new STY_StringSuccessDialogCallback(getActivity(), context) {
                        @Override
                        public String convertResponse(Response response) throws Throwable {
                            return super.convertResponse(response);
                        }

                        @Override
                        public void successFul(String s) {
                            loadCart(true);
                        }
                    },
                    null);
        } else {

            //  查询缓存中的本地skus
            if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                loginSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);

                Iterator<STY_LoginSkuKey> iterator = loginSkuList.iterator();
                while (iterator.hasNext()) {
                    STY_LoginSkuKey item = iterator.next();
                    for (STY_Cart.SkusDTO sku : invalidSkus) {
                        if (item.sku_id.equals(sku.id)) {
                            // A second remove for the same next() would throw
                            // IllegalStateException, so the break that follows is required and not
                            // just a shortcut.
                            iterator.remove();
                            break; // 找到匹配项后就不需要继续循环了
                        }
                    }
                }

                // Cleared before the reload so the invalid section cannot show removed rows even
                // if the reload reply is empty.
                invalidSkus.clear();
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", STY_JsonUtils.ObjectToJsonStr(loginSkuList));
                loadCart(true);
            }
        }

    }

    /**
     * Handles the bottom button. A click trace is sent first on every tap, even one that is then
     * blocked. While nothing is checked, onlyFreeProducts shows a toast and stops, in both
     * checkout and delete modes. In checkout mode, guests may proceed without logging in only when
     * the cart_need_login setting is "0"; otherwise, and for logged-in users, checkout runs only
     * when isLogin returns true. In delete mode, a confirm dialog is shown.
     */
    public void onCheckoutClick() {

        HashMap<String, Object> hashMapResult = new HashMap<String, Object>();
        Map<String, String> pageEventSpecialParams = new HashMap<String, String>();
        pageEventSpecialParams.put("bussiness", TraceBussiness.cart.getValue());
        pageEventSpecialParams.put("page_id", "page_cart");
        pageEventSpecialParams.put("page_name", "page_cart");
        pageEventSpecialParams.put("event_id", "click_checkout");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.CART_CHECK_OUT, hashMapResult,
                TraceDpType.CART, TraceLogType.EVENT, TraceEventType.BEHAVIOR, pageEventSpecialParams);

        if (onlyFreeProducts) {
            STY_AppToastUtils.showLong(context.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart_products_free_products));
            return;
        }

        if (editMode) {

            // Reads the current response settings; a value other than "0" makes login a condition
            // for every checkout.
            if ((ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue()).getCart_need_login().equals("0")) {
                if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                    if (STY_GlobalFunc.INSTANCE.isLogin(getActivity())) {
                        goToCheckout(true);
                    }
                } else {
                    goToCheckout(false);
                }
            } else {
                if (STY_GlobalFunc.INSTANCE.isLogin(getActivity())) {
                    goToCheckout(true);
                }
            }

        } else {
            STY_NiceDialog.init()
                    .setLayoutId(com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment_remove)
                    .setConvertListener(new STY_ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {

                            holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo).setOnClickListener(
                                    view ->
                                            dialog.dismiss());

                            holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveYes)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Logged in, the server deletes the checked rows by
                                            // cart id. As a guest, the stored list is rewritten
                                            // with only its unchecked entries, which removes every
                                            // checked one.
                                            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                                                deleteCheckedItems();
                                                dialog.dismiss();
                                            } else {

                                                // keep only the unchecked items of this deletion
                                                removedSkuArray = new JSONArray();
                                                List<STY_LoginSkuKey> skus;
                                                skus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                                                for (int i = 0; i < skus.size(); i++) {
                                                    if (skus.get(i).check_status.equals("0")) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("sku_id", skus.get(i).sku_id);
                                                            jsonObject.put("check_status", skus.get(i).check_status);
                                                            jsonObject.put("quantity", skus.get(i).quantity);

                                                            removedSkuArray.put(jsonObject);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                LogUtils.wTag("sdsddssdsdsdsds", removedSkuArray.toString());
                                                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", removedSkuArray.toString());
                                                loadCart(true);
                                                dialog.dismiss();
                                            }

                                        }
                                    });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setGravity(Gravity.CENTER)
                    .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180))
                    .setOutCancel(false)
                    .show(getParentFragmentManager());
        }
    }

    /**
     * Reloads only when the event reports a login, passing false so the spinner is stopped; a
     * logout event is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateEvent event) {
        if (event != null && event.isLogin()) {
            loadCart(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddGiftEvent(GiftSelectedEvent event) {
        LogUtils.wTag("aaaaaaaa", event.skuId);
        giftSkuParam = event.skuId;
        giftSelectedFromEvent = true;
        giftProductId = event.productId;
        giftSkuId = event.skuId;
        loadCart(true);
    }

    /**
     * Shows the invalid section only when invalidSkus is non-empty, and gives its list a new
     * adapter over invalidSkus with true as the fifth constructor argument, where the main list
     * passes false. The clear-invalid footer gets a fresh click listener on each call; it opens
     * the shared confirm layout, and confirming runs deleteInvalidItems.
     */
    public void setupInvalidList() {
        if (invalidSkus.size() > 0) {
            invalidProductsLayout.setVisibility(View.VISIBLE);
        } else {
            invalidProductsLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        overdueRecyclerView.setLayoutManager(layoutManager1);

        STY_CartAdapter invalidAdapter = new STY_CartAdapter(getActivity(),
                context, com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_cart_item1, invalidSkus, true, this.getParentFragmentManager());
        overdueRecyclerView.setAdapter(invalidAdapter);
        invalidAdapter.notifyDataSetChanged();

        ImageView imageView = (ImageView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootIv);
        TextView freeTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootTv);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootLL);
        TextView textView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartFreeFootTv);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                STY_NiceDialog.init()
                        .setLayoutId(com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_fragment_remove)
                        .setConvertListener(new STY_ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {

                                holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveNo).setOnClickListener(
                                        view ->
                                                dialog.dismiss());
                                holder.getView(com.dalrizo.cartcomponent.R.id.cartRemoveYes)
                                        .setOnClickListener(new View.OnClickListener() {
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
                        .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - SizeUtils.px2dp(180))
                        .setOutCancel(false)
                        .show(getParentFragmentManager());
            }
        });
    }

    /**
     * Logged-in PUT driven by CartUpdateEvent. The values are sent as received, and the cart is
     * reloaded on success.
     */
    public void updateCartSku(String cartId, String quantity, String skuId, String checkStatus) {

        String url = "";
        JSONObject jobj = new JSONObject();
        try {
            // The values arrive as strings from the event and are sent without conversion or
            // checks.
            url = STY_Api.cart + "/" + cartId;
            jobj.put("quantity", quantity + "");
            jobj.put("sku_id", skuId);
            jobj.put("check_status", checkStatus);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        STY_BaseApi.putList(
                url,
                jobj,
                new STY_StringSuccessDialogCallback(getActivity(), context) {
                    @Override
                    public void successFul(String response) {
                        loadCart(true);
                    }
                },
                null);
    }

    @Override
    public void initViews() {
        HashMap<String, Object> hashMapResult = new HashMap<String, Object>();
        Map<String, String> pageEventSpecialParams = new HashMap<String, String>();
        pageEventSpecialParams.put("bussiness", TraceBussiness.cart.getValue());
        pageEventSpecialParams.put("page_id", "page_cart");
        pageEventSpecialParams.put("page_name", "page_cart");

        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, hashMapResult,
                TraceDpType.CART, TraceLogType.EVENT, TraceEventType.PAGE, pageEventSpecialParams);

        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (showTopBar) {
            adjustStatusBarPadding(rootView.findViewById(R.id.topView));
        }
        cartRecyclerView = (STY_CollectionRecyclerView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartRecyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartSwipeRefreshLayout);
        contentLayout = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartLinearLayout);
        checkAllImageView = (ImageView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllImageView);
        checkAllTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllTextView);
        checkAllClickLayout = (RelativeLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllRelativeLayout);
        checkAllLayout = (RelativeLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllRL);
        editTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.commonbase_activity_appbar_title_right);
        totalPriceLabel = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllPriceTv);
        checkOutTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllCheckOut);
        totalPriceTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartAllPrice);
        freeShippingTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartProductsFreeShipping);
        overdueRecyclerView = (RecyclerView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.overdueRecyclerView);
        invalidProductsLayout = (RelativeLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.invalidProductsRl);
        noDataLayout = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartNoDataLL);
        cartAllLayout = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cattAllLL);
        freeGiftLayout = (RelativeLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.freeGiftItemRl);
        nestedScrollView = (STY_MyNestedScrollView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.nestedScrollView);
        zeroBuyLayout = (LinearLayout) rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_rl);
        zeroBuyNameTextView = (TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_new_user_tv);
        zeroBuyImageView = (ImageView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.zero_buy_new_user_iv);

        //  跳转首页
        ((TextView) rootView.findViewById(com.dalrizo.cartcomponent.R.id.cartNoDataShopNow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the top bar, the main screen is opened first. TabSelectEvent(1) is
                // posted in both cases.
                if (!showTopBar) {
                    STY_ARouterUtil.schemeActivity("/app/Main");
                }

                EventBus.getDefault().post(new TabSelectEvent(1));
            }
        });

        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        STY_EventBusUtil.register(this);
        // Cleared so a fresh view does not resend a gift chosen in an earlier view.
        giftSkuParam = "";
        cartRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        cartRecyclerView.setOnItemMenuClickListener(swipeMenuClickListener);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        cartRecyclerView.setLayoutManager(layoutManager1);

        cartAdapter = new STY_CartAdapter(getActivity(), context,
                com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_cart_item1, checkedSkus, false, this.getParentFragmentManager());
        cartRecyclerView.setAdapter(cartAdapter);
        cartAdapter.setActionListener(new STY_CartAdapter.OnActionListener() {
            @Override
            public void onAction(int position, String type, String skuId, String input) {
                if ("4".equals(type)) {
                    loadCart(true);
                } else {
                    int quantity;
                    if (type.equals("2")) {
                        quantity = checkedSkus.get(position).quantity + 1;
                    } else if (type.equals("1")) {
                        quantity = checkedSkus.get(position).quantity - 1;
                    } else {
                        quantity = STY_NumberUtils.piceInt(input);
                    }
                    if (position >= 0) {
                        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                            if (type.equals("3")) {
                                updateCartItem(position, false, quantity);
                            } else {
                                updateCartItem(position, true, quantity);
                            }
                        } else {
                            // Guest path. The whole stored list is rebuilt, with the entry
                            // matching the row at position getting the new quantity and, for
                            // "3", the flipped check_status. Each entry also gets need_group.
                            JSONArray skuJsonArray = new JSONArray();
                            String targetSkuId = checkedSkus.get(position).id;
                            List<STY_LoginSkuKey> skus;
                            skus = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);

                            try {
                                for (int i = 0; i < skus.size(); i++) {
                                    JSONObject skuObj = new JSONObject();
                                    skuObj.put("sku_id", skus.get(i).sku_id);
                                    // Matching is by sku_id, so every stored entry with the target
                                    // id gets the new quantity and, for "3", the flipped status.
                                    boolean isTarget = skus.get(i).sku_id.equals(targetSkuId);

                                    if (type.equals("3")) {
                                        if (isTarget) {
                                            if ("0".equals(skus.get(i).check_status)) {
                                                skuObj.put("check_status", "1");

                                            } else {
                                                skuObj.put("check_status", "0");
                                            }
                                        } else {
                                            skuObj.put("check_status", skus.get(i).check_status + "");
                                        }
                                    } else {
                                        skuObj.put("check_status", skus.get(i).check_status + "");
                                    }


                                    if (isTarget) {
                                        skuObj.put("quantity", quantity);
                                    } else {
                                        skuObj.put("quantity", skus.get(i).quantity);
                                    }
                                    skuObj.put("need_group", true);
                                    skuJsonArray.put(skuObj);
                                    // The store is written on each pass, and the value left after
                                    // the last pass is the full rebuilt array.
                                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skuJsonArray.toString());
                                }
                                loadCart(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        });

        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    editMode = false;
                    editTextView.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_done));
                    totalPriceLabel.setVisibility(View.GONE);
                    totalPriceTextView.setVisibility(View.GONE);
                    checkOutTextView.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_delete));
                    checkOutTextView.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_hollow_595959_4dp);
                    checkOutTextView.setTextColor(context.getResources().getColor(com.dalrizo.cartcomponent.R.color.sty_commonbase_595959));
                } else {
                    editMode = true;
                    editTextView.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_edit));
                    totalPriceLabel.setVisibility(View.VISIBLE);
                    totalPriceTextView.setVisibility(View.VISIBLE);
                    checkOutTextView.setText(context.getText(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_cart_check_out));
                    checkOutTextView.setBackgroundResource(com.dalrizo.cartcomponent.R.drawable.sty_commonbase_ff8600_4dp);
                    checkOutTextView.setTextColor(context.getResources().getColor(R.color.sty_commonbase_FFFFFF));

                }
            }
        });
        checkOutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckoutClick();
            }
        });

        // The first load runs with the dialog flag set, once every view and listener above is
        // ready.
        loadCart(true);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // A pull-to-refresh drops any pending gift sku and reloads with false so
                        // the spinner is stopped in the success callback.
                        giftSkuParam = "";

                        skuOptionsText = "";
                        loadCart(false);

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews, so no event reaches this fragment after its
        // views are gone.
        STY_EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartSkuChanged(CartUpdateEvent event) {
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            updateCartSku(event.cartId, event.quantity, event.skuId, event.checkStatus);
        } else {
            loadCart(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public String getPageTag() {
        // Tags this page for tracing with the CART value, the same type used in the cart trace
        // events.
        return TraceDpType.CART.getValue();
    }

    @Override
    public int getLayoutId() {
        // The layout inflated into rootView, which initViews searches for every view it binds.
        return R.layout.sty_cartcomponentcart_fragment;
    }
}
