/*
 * Turns the cart load response into the state and views of STY_CartRecommendedFragment. successFul
 * parses the body into STY_Cart, rebuilds goodsItems, skuList and outOfStockList, derives counts,
 * check flags, coupon and total values, and then sets visibility on the fragment's layouts. The
 * fragment is the shared state: this callback writes its flags (isRequesting, pendingSync,
 * isAllChecked, isCheckStatusToggled, isEmptyCart) and lists. A blank body stops after releasing
 * the request; a "{}" body or a cart with no skus shows the empty state; anything else goes
 * through grouping, counting, coupon, totals, shipping and analytics, in that order. The click
 * listeners installed here capture this load's cart, so later taps act on that response.
 */
package com.dalrizo.cartcomponent;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback;
import com.dalrizo.commonbase.sty_utils.STY_ARouterTable;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import app.activity.ActivityInfo;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;
import com.dalrizo.merchandise.sty_utils.STY_CouponListDialog;
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils;
import com.dalrizo.merchandise.sty_utils.ProductItem;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.CartCountEvent;
import com.lzy.okgo.model.Response;

/**
 * Handles the cart load response and fills the cart page.
 */
public class  RecommendedCartLoadCallback extends STY_StringSuccessIsDialogCallback {
    /**
     * Every list, flag and view touched by this class belongs to this fragment. The callback
     * itself keeps only the two constructor flags.
     */
    private final STY_CartRecommendedFragment cartFragment;
    private final boolean refresh;
    private final int loadType;

    /**
     * Runs when the checkout row is tapped, using the body and cart from the load that set the
     * listener. It does nothing for a "{}" body or a cart without skus. When logged in it only
     * toggles check-all. When logged out it rewrites the stored "cartLoginSkuJson" entries with a
     * check_status opposite to the current all-checked state ("0" when everything is checked, "1"
     * otherwise), then reloads the cart. A JSONException skips both the write and the reload.
     */
    private void syncLocalCart( String body,STY_Cart cart, View v) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonNumArray = new JSONArray();
        if ("{}".equals(body)) {
        } else {
            if (cart.skus != null && cart.skus.size() > 0) {
                if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                    // Logged in, checking all goes through the fragment and the stored preference
                    // is left alone.
                    cartFragment.toggleCheckAll();
                } else {
                    try {
                        List<STY_LoginSkuKey> settingsBeans = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                        jsonObject.put("from_cart", "0");
                        // Every stored entry gets the same check_status, taken from isAllChecked
                        // at tap time and not from the entry's previous value. With three stored
                        // skus and isAllChecked false, all three are written with "1".
                        for (int i = 0; i < settingsBeans.size(); i++) {
                            JSONObject jsonObject0 = new JSONObject();
                            // sku_id and quantity are copied as stored; only check_status is
                            // recomputed.
                            jsonObject0.put("sku_id", settingsBeans.get(i).sku_id);
                            jsonObject0.put("quantity", settingsBeans.get(i).quantity);
                            // This inverts the current state: when all items are checked, every
                            // stored entry is written as "0".
                            if (cartFragment.isAllChecked) {
                                jsonObject0.put("check_status", "0");
                            } else {
                                jsonObject0.put("check_status", "1");
                            }
                            jsonNumArray.put(jsonObject0);
                        }

                        jsonObject.put("skus", jsonNumArray);
                        jsonObject.put("login_status", "0");
                        // The stored preference is replaced by the rebuilt sku array, so the next
                        // logged-out load reads the new check_status values.
                        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", jsonNumArray.toString());
                        LogUtils.wTag("dsadssdadssadsa",jsonNumArray);
                        cartFragment.loadCartData(true, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * refresh false lets the success path stop the swipe refresh. loadType 2 lets it update an
     * open activity dialog header.
     */
    public RecommendedCartLoadCallback(STY_CartRecommendedFragment  cartFragment,Activity activity, Context contextf, boolean isShowLoading, boolean refresh, int loadType) {
        super(activity, contextf, isShowLoading);
        this.cartFragment = cartFragment;
        this.refresh = refresh;
        this.loadType = loadType;
    }

    /**
     * On failure, the spinner is dismissed only while the activity exists. A pending page-view
     * trace is sent as an empty view and then cleared, and isRequesting is released so a new load
     * can start.
     */
    @Override
    public void onError(Response<String> response) {
        // The base callback's error handling runs before the fragment cleanup below.
        super.onError(response);
        if (cartFragment.progressBar != null && cartFragment.progressBar.isShowing() && getActivity() != null) {
            cartFragment.progressBar.dismiss();
        }
        if (cartFragment.pendingSync && cartFragment.needSync) {
            cartFragment.sendPageViewTrace(false);
        }
            // Cleared on every error, whether or not the trace was sent.
            cartFragment.pendingSync = false;

        cartFragment. isRequesting = false;
    }


    @Override
    public void successFul(String body) {

        // Cleared before the empty-body return, so an empty response still allows the next
        // request. That return also leaves the previous lists and views untouched.
        cartFragment.isRequesting=false;
        if (cartFragment.progressBar != null && cartFragment.progressBar.isShowing() && getActivity() != null) {
            cartFragment.progressBar.dismiss();
        }

        // A null body and "" both stop here, after the request flag and spinner have already been
        // handled.
        if (StringUtils.isEmpty(body)) {
            return;
        }
        // Lists are cleared and allChecked is reset only after a non-empty body arrives. The loop
        // below rebuilds them.
        cartFragment.goodsItems.clear();
        cartFragment.skuList.clear();
        cartFragment.outOfStockList.clear();
        cartFragment.extraList.clear();
        cartFragment.isAllChecked = true;

        // The loading animation follows the stored font size, compared as exact floats: 0 and 14
        // use the 45 variant, 12 uses the 40 variant, and any other size uses the default.
        if (STY_UserSPUtils.getInstance().getFloat("size_font") == 0f) {
            cartFragment.loadingView.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_45_animation);
        }else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12f){
            cartFragment.loadingView.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_40_animation);
        }else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 14f){
            cartFragment.loadingView.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_45_animation);
        }else {
            cartFragment.loadingView.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_animation);
        }
        // A body that does not parse gives a null cart. zeroBuyMessage then keeps its old value,
        // the swipe spinner still stops when refresh is false, and processing ends at the cart ==
        // null check.
        STY_Cart cart = STY_JsonUtils.StringToObject(body, STY_Cart.class);
        if(cart!=null){
            if (cart.zero_buy_qualified_message!=null){
                if (cart.zero_buy_qualified_message.message!=null) {
                    // Only a non-null message replaces the stored one; a response without it
                    // leaves the last value in place.
                    cartFragment.zeroBuyMessage = cart.zero_buy_qualified_message.message;
                }
            }

        }


        // Only loads created with refresh false stop the swipe-refresh spinner here.
        if(!refresh) cartFragment.swipeRefreshLayout.setRefreshing(false);//停止刷新
        if (cart == null) {
            return;
        }

        // Add-on sale skus are tagged before any rendering, so their type_name is set wherever
        // they are shown.
        if (null != cart.add_sale_skus && !cart.add_sale_skus.isEmpty()) {
            for (STY_Cart.SkusDTO item : cart.add_sale_skus) {
                item.type_name = "add_sale";
            }

        }

        // A literal "{}" body means an empty cart. The empty layout is shown, the badge and stored
        // "cartNum" drop to 0, and processing ends here.
        if ("{}".equals(body)) {
            // isEmptyCart is set here and never cleared in this class. The title button and the
            // save-total check of later filled loads read it.
            cartFragment.isEmptyCart = true;
            cartFragment.freeGiftLayout.setVisibility(View.GONE);
            cartFragment.collectionRecyclerView.setVisibility(View.GONE);
            cartFragment.saveTotalTextView.setVisibility(View.GONE);
            cartFragment.saveLayout.setVisibility(View.GONE);
            cartFragment.giftLayout.setVisibility(View.GONE);
            cartFragment.couponLayout.setVisibility(View.GONE);
            cartFragment.freeShippingTipLayout.setVisibility(View.GONE);
            cartFragment.payTextView.setVisibility(View.GONE);
            // The checkout text, background and colour are reset while hidden, so the button has
            // its default checkout look when a later filled load shows it.
            cartFragment.payTextView.setText(cartFragment.context.getText(R.string.sty_cartcomponentcart_cart_check_out));
            cartFragment.payTextView.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
            cartFragment.payTextView.setTextColor(cartFragment.context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
            // Empty carts count as having nothing checked, the same state a filled cart reaches
            // when no sku row has check_status 1.
            cartFragment.isCheckStatusToggled = true;

            cartFragment. nestedScrollView.setVisibility(View.GONE);
            cartFragment.shippingLayout.setVisibility(View.GONE);
            LogUtils.wTag("dddsdsdsdasdas", cartFragment.pageNum);

            // The posted count and the stored "cartNum" both become 0, in the same string form a
            // filled load writes after counting.
            STY_EventBusUtil.post(new CartCountEvent(0));

            STY_UserSPUtils.getInstance().put("cartNum","0");


            if(cart.zero_buy_tips!=null) {

                // When zero_buy_tips is present but H() is false, the zero-buy layout keeps its
                // previous visibility.
                if (cart.zero_buy_tips.isJsonObject()) {
                    STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                    // An empty activity name hides the layout but leaves in place the name text,
                    // arrow scale and listener from an earlier load.
                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                        cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                            cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                        } else {
                            cartFragment.zeroBuyLayout.setVisibility(View.VISIBLE);
                        }
                        cartFragment.zeroBuyNameText.setText(zeroBuy.zero_buy_activity_name);
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            // The scale is only ever set to -1 here and nothing sets it back, so
                            // once mirrored the arrow stays mirrored.
                            cartFragment.zeroBuyArrowView.setScaleX(-1);
                        }
                        // The empty-cart layouts use the link listener. The filled cart uses the
                        // detail listener, which also encodes spaces.
                        cartFragment.zeroBuyLayout.setOnClickListener(new ZeroBuyLinkClickListener(zeroBuy));
                    }


                }
            }else{
                cartFragment.zeroBuyLayout.setVisibility(View.GONE);
            }
            // An empty cart passes no right-hand button text for the title bar.
            cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), null, cartFragment.isFromHome, getActivity());
            // The page-view trace is sent at most once per pending sync: false for an empty cart,
            // true for a filled one. The flag is cleared either way.
            if(cartFragment.pendingSync && cartFragment.needSync){
                cartFragment.sendPageViewTrace(false);
            }
            cartFragment.pendingSync = false;
            return;
        }
        // A parsed cart with null or empty skus gets the same empty state as the "{}" body.
        if (cart.skus == null||cart.skus.size()<=0) {
            cartFragment.isEmptyCart = true;
            cartFragment.freeGiftLayout.setVisibility(View.GONE);
            cartFragment.collectionRecyclerView.setVisibility(View.GONE);
            cartFragment.saveTotalTextView.setVisibility(View.GONE);
            cartFragment.saveLayout.setVisibility(View.GONE);
            cartFragment.giftLayout.setVisibility(View.GONE);
            cartFragment.couponLayout.setVisibility(View.GONE);
            cartFragment.freeShippingTipLayout.setVisibility(View.GONE);
            cartFragment.payTextView.setVisibility(View.GONE);
            cartFragment.payTextView.setText(cartFragment.context.getText(R.string.sty_cartcomponentcart_cart_check_out));
            cartFragment.payTextView.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
            cartFragment.payTextView.setTextColor(cartFragment.context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
            cartFragment.isCheckStatusToggled = true;

            cartFragment. nestedScrollView.setVisibility(View.GONE);
            cartFragment.shippingLayout.setVisibility(View.GONE);
            LogUtils.wTag("dddsdsdsdasdas", cartFragment.pageNum);

            STY_EventBusUtil.post(new CartCountEvent(0));

            STY_UserSPUtils.getInstance().put("cartNum","0");


            // Same zero-buy handling as the "{}" branch, including the link listener and hiding
            // the layout when zero_buy_tips is null.
            if(cart.zero_buy_tips!=null) {

                if (cart.zero_buy_tips.isJsonObject()) {
                    STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                        cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                            cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                        } else {
                            cartFragment.zeroBuyLayout.setVisibility(View.VISIBLE);
                        }
                        cartFragment.zeroBuyNameText.setText(zeroBuy.zero_buy_activity_name);
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            cartFragment.zeroBuyArrowView.setScaleX(-1);
                        }
                        cartFragment.zeroBuyLayout.setOnClickListener(new ZeroBuyLinkClickListener(zeroBuy));
                    }


                }
            }else{
                cartFragment.zeroBuyLayout.setVisibility(View.GONE);
            }
            cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), null, cartFragment.isFromHome, getActivity());
            if(cartFragment.pendingSync && cartFragment.needSync){
                cartFragment.sendPageViewTrace(false);
            }
            cartFragment.pendingSync = false;
            return;
        }
        // A filled cart shows the list, scroll area, checkout text and emptyCartLayout. The
        // coupon, shipping, save, gift and zero-buy rows are decided further down.
        cartFragment.freeGiftLayout.setVisibility(View.VISIBLE);
        cartFragment.collectionRecyclerView.setVisibility(View.VISIBLE);
        cartFragment.nestedScrollView.setVisibility(View.VISIBLE);
        cartFragment.payTextView.setVisibility(View.VISIBLE);
        cartFragment.emptyCartLayout.setVisibility(View.VISIBLE);
        // A filled cart reports the page view with true, unlike the empty paths.
        if(cartFragment.pendingSync && cartFragment.needSync){
            cartFragment.sendPageViewTrace(true);
        }
        cartFragment.pendingSync = false;
        if (cart.cart_add_item_free != null) {
            // Without cart_add_item_free, freeShippingDiff keeps the previous load's value.
            cartFragment. freeShippingDiff = cart.cart_add_item_free.diff;
        }
        // From here on shop_use_coupons is read without a null check, so a filled-cart response
        // must carry the list, even if it is empty.
        cartFragment.couponList = cart.shop_use_coupons;
        cartFragment.saveTotal = cart.save_total;
        if(cart.zero_buy_tips!=null) {

            if (cart.zero_buy_tips.isJsonObject()) {
                // Unlike the empty-cart branches, a null zero_buy_tips here leaves the zero-buy
                // layout with whatever visibility it already had.
                STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                    cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                } else {
                    cartFragment.zeroBuyLayout.setVisibility(View.VISIBLE);
                    cartFragment.zeroBuyNameText.setText(zeroBuy.zero_buy_activity_name);
                    if (STY_Tools.INSTANCE.isNeedFlip()) {
                        cartFragment.zeroBuyArrowView.setScaleX(-1);
                    }
                    cartFragment.zeroBuyLayout.setOnClickListener(new ZeroBuyDetailClickListener(zeroBuy));
                }


            }
        }


        //购物车中可用优惠券
        cartFragment.couponLayout.setOnClickListener(new CouponClickListener(cart));
        // Picks the coupon with the largest min discount, compared as numbers by piceDouble. The
        // first coupon seeds the value and only a strictly larger one replaces it, so ties keep
        // the earlier coupon. For "5", "10", "10" the second coupon wins. The symbol and format
        // price always come from the same coupon as the value. With no coupons, all three fields
        // keep the values from the previous load.
        for (int i = 0; i < cart.shop_use_coupons.size(); i++) {
            if (i == 0) {
                cartFragment.maxDiscountValue = cart.shop_use_coupons.get(i).getMin_discount_value();
                cartFragment.currencySymbol = cart.shop_use_coupons.get(i).getCurrency_symbol();
                cartFragment.formatPrice = cart.shop_use_coupons.get(i).getFormat_price();
            }else if( STY_NumberUtils.piceDouble(cartFragment.maxDiscountValue)< STY_NumberUtils.piceDouble(  cart.shop_use_coupons.get(i).getMin_discount_value())){
                cartFragment.maxDiscountValue = cart.shop_use_coupons.get(i).getMin_discount_value();
                cartFragment.currencySymbol = cart.shop_use_coupons.get(i).getCurrency_symbol();
                cartFragment.formatPrice = cart.shop_use_coupons.get(i).getFormat_price();
            }
        }
        cartFragment.discountTextView.setText(cartFragment.formatPrice);

        if (cart.skus == null){
            return;
        }

        // Reset on every load so a flag from the previous response cannot carry over. Within the
        // loop it is set only in the first-sku activity branch.
        cartFragment.addonAutoEnough = false;
        int sum = 0;
        // A sku is valid only when its status is "1", its product status is "1" and its inventory
        // covers its quantity. Every other sku goes to outOfStockList and is not counted. Only
        // valid skus add header and item rows to allItems. Each header is added just before its
        // sku.
        for (int j = 0; j < cart.skus.size(); j++) {
            //购物车中的有效商品

            if ("1".equals(cart.skus.get(j).status) && "1".equals(cart.skus.get(j).product.status) && cart.skus.get(j).inventory >= cart.skus.get(j).quantity) {
                // The badge count is the sum of quantities, not of rows. Valid skus with quantity
                // 2 and 3 plus an out-of-stock sku with quantity 5 give 5.
                sum = sum + cart.skus.get(j).quantity;

                // With no gap discount tips, every sku gets its own plain header (type 3, topType
                // 0) and is marked as the last of its group.
                if (cart.gap_discount_tirps == null || cart.gap_discount_tirps.size() == 0) {
                    cart.skus.get(j).showSingleDescription = 0;
                    cart.skus.get(j).groupingLastOne = true;
                    STY_Cart.SkusTiTleDTO skusTiTleDTO1 = new STY_Cart.SkusTiTleDTO();
                    skusTiTleDTO1.multiItemType = 3;
                    skusTiTleDTO1.topType = 0;
                    cartFragment.goodsItems.add(skusTiTleDTO1);
                    // multiItemType 2 is what the later skuList scan selects, so every valid sku
                    // reaches skuList. Each sku row follows its header, so two valid skus with no
                    // tips give goodsItems types [3, 2, 3, 2].
                    cart.skus.get(j).multiItemType = 2;
                    cartFragment.goodsItems.add(cart.skus.get(j));
                } else {
                    // The first sku opens a group. Activity id "0" gets a plain header. Any other
                    // id gets an activity header (type 1) filled from the matching gap discount
                    // tip.
                    if (j == 0) {
                        if ("0".equals(cart.skus.get(j).activity_id)) {
                            cart.skus.get(j).showSingleDescription = 0;
                            // The first sku is marked as last here only when it is the only sku.
                            // Otherwise a later iteration sets or clears its flag through the j -
                            // 1 checks.
                            if (j == cart.skus.size()-1) {
                                cart.skus.get(j).groupingLastOne = true;

                            }
                            STY_Cart.SkusTiTleDTO skusTiTleDTOn = new STY_Cart.SkusTiTleDTO();
                            skusTiTleDTOn.multiItemType = 3;
                            skusTiTleDTOn.topType = 0;
                            cartFragment.goodsItems.add(skusTiTleDTOn);
                            cart.skus.get(j).multiItemType = 2;
                            cartFragment.goodsItems.add(cart.skus.get(j));
                        } else {
                            STY_Cart.SkusTiTleDTO skusTiTleDTO = new STY_Cart.SkusTiTleDTO();
                            // The header always carries the sku's activity_id. Its tip, type and
                            // deeplink fields are filled only from a matching tip whose auto
                            // discount is on.
                            skusTiTleDTO.activity_id = cart.skus.get(j).activity_id;
                            skusTiTleDTO.multiItemType = 1;
                            // The loop does not stop at the first match, so when two tips share an
                            // activity id, the later one wins.
                            for (int y = 0; y < cart.gap_discount_tirps.size(); y++) {
                                if (cart.gap_discount_tirps.get(y).activity_id.equals(cart.skus.get(j).activity_id)) {
                                    // A matching tip with auto discount off sets
                                    // showSingleDescription 0 and leaves the header's tip,
                                    // activity type and deeplink unset.
                                    if (cart.gap_discount_tirps.get(y).addon_auto_discount_status) {
                                        cart.skus.get(j).showSingleDescription = 1;
                                        skusTiTleDTO.addon_auto_discount_tip = cart.gap_discount_tirps.get(y).addon_auto_discount_tip;
                                        skusTiTleDTO.addon_auto_is_enough = cart.gap_discount_tirps.get(y).addon_auto_is_enough;

                                        if (cart.gap_discount_tirps.get(y).addon_auto_discount_path != null) {
                                            // Here a non-null path always supplies the activity
                                            // type, even when it is empty. The new-group branch
                                            // below also requires it to be non-empty.
                                            skusTiTleDTO.activity_type = cart.gap_discount_tirps.get(y).addon_auto_discount_path.activity_type;
                                        } else {
                                            skusTiTleDTO.activity_type = cart.gap_discount_tirps.get(y).activity_type;
                                        }


                                        // An empty deeplink leaves the header's deeplink
                                        // unassigned instead of copying "".
                                        if (!StringUtils.isEmpty(cart.gap_discount_tirps.get(y).deeplink)) {
                                            skusTiTleDTO.deeplink = cart.gap_discount_tirps.get(y).deeplink;
                                        }
                                        skusTiTleDTO.addon_auto_discount_status = cart.gap_discount_tirps.get(y).addon_auto_discount_status;

                                        // Only the tip of the activity currently selected in the
                                        // fragment is copied. The activity dialog header reads it
                                        // on a loadType 2 refresh.
                                        if (cartFragment.activityId.equals(cart.skus.get(j).activity_id)) {
                                            cartFragment.addonAutoDiscountTip = cart.gap_discount_tirps.get(y).addon_auto_discount_tip;
                                            cartFragment.addonAutoEnough = cart.gap_discount_tirps.get(y).addon_auto_is_enough;
                                            LogUtils.wTag("adssddsadsadsa",cartFragment.addonAutoEnough);
                                        }
                                    }else {
                                        cart.skus.get(j).showSingleDescription = 0;
                                    }
                                }
                            }
                            // The activity header is added even when no tip matched, with only
                            // activity_id and multiItemType 1 set.
                            cartFragment.goodsItems.add(skusTiTleDTO);
                            if (j == cart.skus.size()-1) {
                                cart.skus.get(j).groupingLastOne = true;
                            }
                            cart.skus.get(j).multiItemType = 2;
                            cartFragment.goodsItems.add(cart.skus.get(j));
                        }

                    } else {
                        // A sku without an activity ends the previous group and forms its own
                        // group. Both it and the sku before it are marked as last.
                        if ("0".equals(cart.skus.get(j).activity_id)) {
                            cart.skus.get(j).showSingleDescription = 0;
                            if (j == cart.skus.size()-1) {
                                cart.skus.get(j).groupingLastOne = true;
                            } else {
                                // Both branches mark this sku as last. Only the non-final case
                                // also closes the previous sku's group.
                                cart.skus.get(j).groupingLastOne = true;
                                cart.skus.get(j - 1).groupingLastOne = true;
                            }
                            STY_Cart.SkusTiTleDTO skusTiTleDTOn = new STY_Cart.SkusTiTleDTO();
                            skusTiTleDTOn.multiItemType = 3;
                            skusTiTleDTOn.topType = 0;
                            cartFragment.goodsItems.add(skusTiTleDTOn);

                            cart.skus.get(j).multiItemType = 2;
                            cartFragment.goodsItems.add(cart.skus.get(j));
                        } else {
                            //此时判断跟前一组的是否为同一组数据
                            if (cart.skus.get(j).activity_id.equals(cart.skus.get(j - 1).activity_id)) {
                                // A same-activity sku continues the group. For activities A, A, A,
                                // iteration 1 sets sku 0 to not last and iteration 2, being final,
                                // marks sku 2 as last, so only the final sku closes the group.
                                if (j == cart.skus.size() - 1) {
                                    cart.skus.get(j).groupingLastOne = true;
                                } else {
                                    cart.skus.get(j - 1).groupingLastOne = false;
                                }
                                // Continuation rows still get a type 3 header: topType 2 when the
                                // activity's auto discount is on, otherwise 0. With no matching
                                // tip, neither topType nor showSingleDescription is assigned here.
                                STY_Cart.SkusTiTleDTO skusTiTleDTOnot = new STY_Cart.SkusTiTleDTO();
                                skusTiTleDTOnot.multiItemType = 3;
                                for (int y = 0; y < cart.gap_discount_tirps.size(); y++) {
                                    if (cart.skus.get(j).activity_id.equals(cart.gap_discount_tirps.get(y).activity_id)) {
                                        if (cart.gap_discount_tirps.get(y).addon_auto_discount_status) {
                                            skusTiTleDTOnot.topType = 2;
                                            cart.skus.get(j).showSingleDescription = 2;
                                        } else {
                                            skusTiTleDTOnot.topType = 0;
                                            cart.skus.get(j).showSingleDescription = 1;
                                        }
                                    }
                                }



                                cartFragment.goodsItems.add(skusTiTleDTOnot);

                                cart.skus.get(j).multiItemType = 2;
                                cartFragment.goodsItems.add(cart.skus.get(j));

                            } else {
                                // A different activity starts a new group. The sku before it
                                // becomes the last of its group, and this sku is last only when it
                                // is the final sku.
                                if (j == cart.skus.size() - 1) {
                                    cart.skus.get(j).groupingLastOne = true;
                                } else {
                                    cart.skus.get(j).groupingLastOne = false;
                                    cart.skus.get(j - 1).groupingLastOne = true;
                                }
                                STY_Cart.SkusTiTleDTO skusTiTleDTO2 = new STY_Cart.SkusTiTleDTO();
                                skusTiTleDTO2.multiItemType = 1;
                                skusTiTleDTO2.activity_id = cart.skus.get(j).activity_id;
                                for (int y = 0; y < cart.gap_discount_tirps.size(); y++) {
                                    if (cart.gap_discount_tirps.get(y).activity_id.equals(cart.skus.get(j).activity_id)) {
                                        if (cart.gap_discount_tirps.get(y).addon_auto_discount_status) {
                                            cart.skus.get(j).showSingleDescription = 1;
                                            skusTiTleDTO2.addon_auto_discount_tip = cart.gap_discount_tirps.get(y).addon_auto_discount_tip;
                                            skusTiTleDTO2.addon_auto_is_enough = cart.gap_discount_tirps.get(y).addon_auto_is_enough;
                                            if (cart.gap_discount_tirps.get(y).addon_auto_discount_path != null && !StringUtils.isEmpty(cart.gap_discount_tirps.get(y).addon_auto_discount_path.activity_type)) {
                                                skusTiTleDTO2.activity_type = cart.gap_discount_tirps.get(y).addon_auto_discount_path.activity_type;
                                            } else {
                                                skusTiTleDTO2.activity_type = cart.gap_discount_tirps.get(y).activity_type;
                                            }
                                            skusTiTleDTO2.addon_auto_discount_status = cart.gap_discount_tirps.get(y).addon_auto_discount_status;
                                            if (!StringUtils.isEmpty(cart.gap_discount_tirps.get(y).deeplink)) {
                                                skusTiTleDTO2.deeplink = cart.gap_discount_tirps.get(y).deeplink;
                                            }
                                            // Unlike the first-sku branch, only the tip is copied
                                            // here. addonAutoEnough keeps the false set before the
                                            // loop unless the first sku's branch set it.
                                            if (cartFragment.activityId.equals(cart.skus.get(j).activity_id)) {
                                                cartFragment.addonAutoDiscountTip = cart.gap_discount_tirps.get(y).addon_auto_discount_tip;
                                            }
                                        }else {
                                            cart.skus.get(j).showSingleDescription = 0;
                                        }

                                    }

                                }





                                cartFragment.goodsItems.add(skusTiTleDTO2);

                                cart.skus.get(j).multiItemType = 2;
                                cartFragment.goodsItems.add(cart.skus.get(j));
                            }
                        }
                    }

                }

            }else{
                // These skus stay in cart.skus, so the next sku's j - 1 checks still compare
                // against their activity_id and may change their groupingLastOne.
                cartFragment.outOfStockList.add(cart.skus.get(j));
            }

        }
        // The badge count is stored as a string and posted, so other screens see the same count.
        STY_UserSPUtils.getInstance().put("cartNum",sum+"");
        // Posted once per filled load after counting, even when sum is 0 because every sku was out
        // of stock.
        STY_EventBusUtil.post(new CartCountEvent(sum));


        // These are exact string checks against "0", so "0.00" counts as non-zero. Coupons are
        // shown when valid items exist, coupons exist and the best value is not "0". With a best
        // value of "0" they are still shown, but without the hint. Otherwise the coupon row is
        // hidden.
        if (cartFragment.goodsItems.size() != 0 && cart.shop_use_coupons.size() != 0 && !"0".equals(cartFragment.maxDiscountValue)) {
            // The coupon impression trace is sent on every load that shows the coupon row.
            cartFragment.sendCouponImpressionTrace();
            cartFragment.couponLayout.setVisibility(View.VISIBLE);
        } else if( "0".equals(cartFragment.maxDiscountValue)&& cart.shop_use_coupons.size() > 0){
            cartFragment.sendCouponImpressionTrace();
            cartFragment.couponLayout.setVisibility(View.VISIBLE);
            // couponHintLayout is only hidden in this class; nothing here makes it visible again.
            cartFragment.couponHintLayout.setVisibility(View.GONE);
        } else {
            cartFragment.couponLayout.setVisibility(View.GONE);
        }



        LogUtils.wTag("sdadssdsdads", cartFragment.goodsItems.size());
        // goodsItems is empty when every sku is out of stock. The title then gets no right-hand
        // button and the shipping row is hidden.
        if(cartFragment.goodsItems.size() > 0) {
            // The initial value is always overwritten: edit text when isEmptyCart is set, done
            // text otherwise.
            String rightBt = cartFragment.context.getString(R.string.sty_cartcomponentcart_edit);
            if (cartFragment.isEmptyCart) {
                rightBt = cartFragment.context.getString(R.string.sty_cartcomponentcart_edit);
            } else {
                rightBt = cartFragment.context.getString(R.string.sty_cartcomponentcart_done);
            }


            cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), rightBt, cartFragment.isFromHome, getActivity());
            cartFragment.shippingLayout.setVisibility(View.VISIBLE);
        }else{
            cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), null, cartFragment.isFromHome, getActivity());
            cartFragment.shippingLayout.setVisibility(View.GONE);
        }



        // Type 2 rows are the sku rows; the cast depends on only SkusDTO entries being added with
        // multiItemType 2.
        for (int i =0;i<cartFragment.goodsItems.size();i++){
            if (cartFragment.goodsItems.get(i).getItemType()==2){
                cartFragment.skuList.add((STY_Cart.SkusDTO) cartFragment.goodsItems.get(i));
            }
        }

        // allChecked was reset to true before parsing. Any row with check_status 0 clears it.
        for (STY_Cart.SkusDTO item:cartFragment.skuList){
            if ( item.check_status == 0) {
                cartFragment.isAllChecked = false;
                break;
            }
        }

        // With no sku rows the cart counts as having nothing checked.
        if (cartFragment.skuList.isEmpty()) {
            cartFragment.isCheckStatusToggled = true;
        }

        // isCheckStatusToggled ends up true only when no sku row has check_status 1. One checked
        // row makes it false.
        for (STY_Cart.SkusDTO item:cartFragment.skuList){

            if ( item.check_status == 1) {
                cartFragment.isCheckStatusToggled = false;
                break;
            }  else{
                cartFragment.isCheckStatusToggled = true;
            }
        }

        if (cartFragment.isAllChecked) {
            // The icon follows isAllChecked, which syncLocalCart also reads to decide the
            // check_status it writes.
            cartFragment.checkAllView.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
        } else {
            cartFragment.checkAllView.setBackgroundResource(R.mipmap.sty_cartcomponentcart_icon_gou_nor);
        }

        // Builds each sku's option label by joining the value names with "/". Options "Red" and
        // "M" give "Red/M". The fragment field is reused as scratch and ends holding the last
        // sku's label.
        for (STY_Cart.SkusDTO item:cartFragment.skuList){
            cartFragment.skuTypeText = "";
            // options is iterated without a null check, so each valid sku must carry an options
            // list. An empty list gives an empty label.
            for (STY_Cart.SkusDTO.OptionsDTO quan : item.options) {

                if (StringUtils.isEmpty(cartFragment.skuTypeText)) {
                    cartFragment.skuTypeText += quan.value_name;
                } else {
                    cartFragment.skuTypeText += "/" + quan.value_name;
                }
            }
            item.skuTypeNum = cartFragment.skuTypeText;
        }

        // The gift row is hidden after loading free gifts. It reappears only when the totals
        // contain a "buy_gift_discount" entry.
        cartFragment. loadFreeGifts(cart);
        cartFragment. giftLayout.setVisibility(View.GONE);

        // Only the entry with code "total" sets the total price. Without one, the fields keep the
        // previous load's values.
        for (String key : cart.totals.keySet()) {
            // Each totals entry is re-serialized and parsed as SubTotalDTO. The map keys are not
            // used, only each entry's code.
            STY_Cart.TotalsDTO.SubTotalDTO subTotalDTOS = STY_JsonUtils.StringToObject(cart.totals.get(key).toString(), STY_Cart.TotalsDTO.SubTotalDTO.class);
            // When more than one entry has code "total", the one the key set yields last wins.
            if ("total".equals(subTotalDTOS.code)) {
                cartFragment.totalPrice = subTotalDTOS.value.price;
                cartFragment.totalPriceValue = subTotalDTOS.value.price_value;
            }
            if ("buy_gift_discount".equals(subTotalDTOS.code)) {
                cartFragment.giftLayout.setVisibility(View.VISIBLE);
            }
        }
        // The saved amount is shown only when save_total is non-empty and isEmptyCart is set.
        // isEmptyCart is only ever set to true in this class.
        if (!StringUtils.isEmpty(cart.save_total) && cartFragment.isEmptyCart) {
            cartFragment.saveTotalTextView.setVisibility(View.VISIBLE);

            cartFragment.saveLayout.setVisibility(View.VISIBLE);
        } else {
            cartFragment.saveTotalTextView.setVisibility(View.GONE);
            cartFragment.saveLayout.setVisibility(View.GONE);
        }

        // The text and colour are applied even when the row is hidden.
        cartFragment.saveTotalTextView.setText( cart.save_total);
        cartFragment.saveTotalTextView.setTextColor(cartFragment.context.getResources().getColor(R.color.sty_commonbase_F5222D));
        cartFragment.totalTextView.setText(cartFragment.totalPrice);

        // The tip row is shown and its trace sent here. The cart_add_item_free check further down
        // may hide the row again, or send the trace a second time when it keeps the row.
        cartFragment.sendFreeShippingImpressionTrace();
        cartFragment.freeShippingTipLayout.setVisibility(View.VISIBLE);


        // With nothing checked, the free-shipping back row is hidden. Otherwise free_status "0"
        // shows the back row with its icons (mirrored when isNeedFlip holds), and any other status
        // hides it with a different background.
        if (cartFragment.isCheckStatusToggled) {

            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.GONE);
            // Nothing checked uses the same background resource as the free_status "0" case.
            cartFragment.freeShippingTipLayout.setBackgroundResource(R.color.sty_commonbase_FDF5F5);

        }else {
            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.VISIBLE);
            // When cart_add_item_free or its free_status is null, the back row stays visible and
            // the tip background keeps its earlier resource.
            if (cart.cart_add_item_free != null) {
                if (cart.cart_add_item_free.free_status != null) {
                    if ("0".equals(cart.cart_add_item_free.free_status)) {
                        cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.VISIBLE);
                        cartFragment.freeShippingTipLayout.setBackgroundResource(R.color.sty_commonbase_FDF5F5);
                        if (STY_Tools.INSTANCE.isNeedFlip()) {

                            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingIv).setScaleX(-1);
                        }
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackIV).setScaleX(-1);
                        }
                    } else {
                        cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.GONE);
                        // Any free_status other than "0" hides the back row, overriding the
                        // VISIBLE set just above.
                        cartFragment.freeShippingTipLayout.setBackgroundResource(R.color.sty_commonbase_EBF7EF);
                    }


                }
            }

        }


        //满足件头部提示
        if (cart.cart_add_item_free != null) {
            if (cart.cart_add_item_free.free_shipping_tip_html != null) {
                // The tip is rendered as HTML into the header text view.
                cartFragment.headerTextView.setText(Html.fromHtml(cart.cart_add_item_free.free_shipping_tip_html));
                cartFragment.sendFreeShippingImpressionTrace();
                cartFragment.freeShippingTipLayout.setVisibility(View.VISIBLE);
            } else {
                // A present cart_add_item_free without HTML hides the tip row shown earlier in
                // this load.
                cartFragment.freeShippingTipLayout.setVisibility(View.GONE);
            }

        } else {
            cartFragment.freeShippingTipLayout.setVisibility(View.GONE);
        }



        // The adapter is notified only after allItems and skuList are fully rebuilt.
        cartFragment.needGroupAdapter.notifyDataSetChanged();

        // The listener keeps this load's cart, so the dialog shows the tips from the latest
        // response.
        cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setOnClickListener(new FreeShippingDialogListener(cart));


        // activityListDialog is never assigned in this class. A dialog already stored on the
        // fragment is refreshed without checking that it is still showing.
        if (cartFragment.activityListDialog != null) {
            LogUtils.wTag("dasddsadssdad", "DSadsdaads");
            // Only a loadType 2 load refreshes an open activity dialog. With no selected activity,
            // the header shows the shipping tips. Otherwise it shows the selected activity's tip,
            // with enough mapped inversely: addonAutoEnough false gives "1", true gives "0".
            if (loadType == 2) {
                if ("".equals(cartFragment.activityId)) {
                    // This path reads cart_add_item_free's tips and status directly, so that
                    // object must be present.
                    cartFragment.activityListDialog.updateActivityHeader(cart.cart_add_item_free.free_shipping_tips, cart.cart_add_item_free.free_status);
                } else {
                    String enough = "";
                    if (!cartFragment.addonAutoEnough) {
                        enough = "1";
                    } else {
                        enough = "0";
                    }
                    cartFragment.activityListDialog.updateActivityHeader(  cartFragment.addonAutoDiscountTip, enough);
                }
            }
        }


        // The checkout tap works on the body and cart of this load, not on later fragment state.
        cartFragment.checkoutLayout.setOnClickListener(v -> syncLocalCart(body,cart, v));


        // Analytics errors are swallowed so they cannot interrupt a cart that has already
        // rendered.
        try {
            // Runs after all views are updated. skuList holds only valid sku rows, so out-of-stock
            // skus are neither logged nor added to cartIds.
            List<STY_Cart.SkusDTO> skuList = cartFragment.skuList;
            List<ProductItem> items = new ArrayList<>();
            if (skuList != null &&skuList.size()>0){
                for (int i = 0; i < cartFragment.skuList.size(); i++) {
                    ProductItem item = new ProductItem();

                    item.itemId = (cartFragment.skuList.get(i).id);// 商品id
                    item.itemName = cartFragment.skuList.get(i).product.name;//商品名称
                    // index is the position in skuList, starting at 0.
                    item.index = i;
                    item.price = (cartFragment.skuList.get(i).price.value);// 商品原价
                    // The quantity is passed as text, e.g. 3 becomes "3".
                    item.quantity = cartFragment.skuList.get(i).quantity +"";

                    // Cart ids are joined with commas, e.g. "11,12". The field is only appended to
                    // in this class.
                    if(StringUtils.isEmpty(cartFragment.cartIds)) {
                        // Nothing in this class clears cartIds, so each load appends its ids after
                        // those already held; two loads of a cart with ids 11 and 12 leave
                        // "11,12,11,12".
                        cartFragment.cartIds =cartFragment.skuList.get(i).cart_id ;
                    }else{
                        cartFragment.cartIds +=","+ cartFragment.skuList.get(i).cart_id;
                    }
                    items.add(item);
                }
                LogUtils.wTag("jhjjnvtfghbjnm",cartFragment.totalPriceValue);
                // The event carries totalPriceValue from the "total" entry together with the item
                // list built above.
                new AnalyticsLogger().logEvent(
                        "view_cart",
                        new FireBaseDataSerializer().toJson(
                                new FireBaseDataUtils().buildPurchaseEvent(cartFragment.totalPriceValue, items))
                );
            }

        }catch (Exception e){

        }





    }

    /**
     * Check Shipping Fee Data
     */
    public class FreeShippingDialogListener implements View.OnClickListener {
        /**
         * Opens the free-shipping add-on list; a reload of type 2 refreshes its header.
         */
        STY_Cart cart;

        public FreeShippingDialogListener(STY_Cart cart) {

            this.cart = cart;
        }

        @Override
        public void onClick(View v) {
            STY_Cart.CartAddItemFreeDTO free = cart.cart_add_item_free;
            // A missing link_path gives an empty handle and activity type rather than null.
            String handle = free.link_path == null ? "" : free.link_path.handle;
            String activityType = free.link_path == null ? "" : free.link_path.activity_type;
            STY_ActivityListDialog activityDialog = new STY_ActivityListDialog();
            // Only handle, activityType and the free-shipping tips come from the response; every
            // other argument is fixed for this dialog.
            activityDialog.showListDialog(cartFragment.getActivity(), cartFragment.context, handle, activityType,
                    cartFragment.getParentFragmentManager(), free.free_shipping_tips, "", STY_ActivityPageType.ISLAYOUTTYPE,
                    false, "free_shipping", "0", true, false);
            // The new dialog is posted in an ActivityInfo with an empty activity id, so event-bus
            // subscribers receive this dialog instance.
            STY_EventBusUtil.post(new ActivityInfo(true, "", activityDialog));
        }
    }

    /** Opens the zero-buy activity through its deep link. */
    void openZeroBuy(STY_Cart.ZeroBuy zeroBuy) {
        String link = zeroBuy.zero_buy_deep_link;
        // A null or empty deep link makes the tap do nothing.
        if (StringUtils.isEmpty(link)) {
            return;
        }
        // The same link also supplies the URI parameters passed alongside it.
        STY_DeepPathLinkUtil.deepPathHome(getActivity(), link, null, zeroBuy.zero_buy_activity_id, STY_UriParams.getUriParams(link), "");
    }

    /**
     * Check Out Zero Buy Link Data
     */

    public class ZeroBuyLinkClickListener implements View.OnClickListener {
        /**
         * Opens the zero-buy page from the empty-cart layouts.
         */
        STY_Cart.ZeroBuy zeroBuy;

        public ZeroBuyLinkClickListener(STY_Cart.ZeroBuy zeroBuy) {

            this.zeroBuy = zeroBuy;
        }

        @Override
        public void onClick(View v) {

            // Both zero-buy listeners call openZeroBuy, so a tap acts the same from the empty and
            // the filled layouts.
            openZeroBuy(zeroBuy);
        }
    }


    /**
     * Check Out Zero Buy Detail Data
     */

    public class ZeroBuyDetailClickListener implements View.OnClickListener {
        /**
         * Opens the zero-buy page from the filled-cart layout.
         */
        STY_Cart.ZeroBuy zeroBuy;

        public ZeroBuyDetailClickListener(STY_Cart.ZeroBuy zeroBuy) {

            this.zeroBuy = zeroBuy;
        }

        @Override
        public void onClick(View v) {

            openZeroBuy(zeroBuy);

        }
    }


    /**
     * Check Out Activity Coupon List Data
     */

    public class CouponClickListener implements View.OnClickListener {
        /**
         * Opens the coupon list for this cart's usable coupons.
         */
        STY_Cart cart;

        public CouponClickListener(STY_Cart cart) {

            this.cart = cart;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while the coupon dialog is showing, so only one dialog is open at a
            // time.
            if (cartFragment. activityCouponListDialog != null && cartFragment. activityCouponListDialog.isShowing()) {
                return;
            }

            if (!STY_GlobalFunc.INSTANCE.getLoginStatus()) {

                // Logged-out users are sent to login with request code 110 and jump index 105
                // instead, and no dialog is built.
                int requestcode = 110;
                ARouter.getInstance()
                        .build(STY_ARouterTable.thirdLogin)
                        .withInt("jump_index",105)
                        .navigation(cartFragment. getActivity(), requestcode);

                return;
            }
            // Each tap that gets this far builds a new dialog from the captured cart's coupons and
            // stores it on the fragment, replacing any earlier one.
            cartFragment. activityCouponListDialog = new STY_CouponListDialog(cartFragment. getActivity(),cartFragment.context, R.layout.dialog_coupon_activity_list_layout, Gravity.CENTER,cart.shop_use_coupons);
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                cartFragment. activityCouponListDialog.setTitleValue(cartFragment.getString(R.string.str_coupon_avaliable));

            } else {
                cartFragment. activityCouponListDialog.setTitleValue(cartFragment.getString(R.string.str_coupon));

            }
            cartFragment. activityCouponListDialog.show();
            Window dialogWindow = cartFragment. activityCouponListDialog.getWindow();
            WindowManager m = cartFragment. getActivity().getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            // The dialog spans the full display width and is moved to the bottom after it is
            // shown.
            p.width = (int) (d.getWidth() * 1);
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.BOTTOM);
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                cartFragment. activityCouponListDialog.setCancelable(true);
            } else {
                cartFragment. activityCouponListDialog.setCancelable(false);
            }
        }
    }
}
