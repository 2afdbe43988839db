/*
 * Turns the response of a cart load request into the state and views of STY_CartNeedGroupFragment.
 * On success it parses the JSON into STY_Cart and rebuilds the fragment's grouped row list,
 * selection flags, totals, coupon, free-shipping and zero-buy views. An empty cart, and the error
 * path, instead reset the fragment's reload flags and show the recommendation list. The callback
 * writes straight into the fragment's public lists, flags and views, stores derived values in
 * STY_UserSPUtils and posts a CartCountEvent. Nested listeners keep this callback and the parsed
 * cart, so later clicks act on the data of this one response.
 */
package com.dalrizo.cartcomponent;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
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
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog;
import com.dalrizo.merchandise.sty_utils.STY_CouponListDialog;
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils;
import com.dalrizo.merchandise.sty_utils.ProductItem;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.activity.ActivityInfo;
import events.CartCountEvent;

/**
 * One instance serves one request. The refresh and load-type choices are fixed when it is built
 * and read while the response is handled.
 */
public class CartLoadCallback extends STY_StringSuccessIsDialogCallback {

    /**
     * Fragment whose public lists, flags and views both callbacks change. The click listeners
     * created below also hold it through this field.
     */
    public final STY_CartNeedGroupFragment cartFragment;
    /**
     * When false, successFul stops the refresh layout's spinner. When true, it leaves the spinner
     * as it is.
     */
    public final boolean isRefresh;
    /**
     * Passed to initRecommendList for an empty cart. The value 2 also makes a successful load
     * update the header of the fragment's open activity list dialog.
     */
    public final int loadType;

    /**
     * isShowDialog goes to the superclass unchanged. The fragment, refresh flag and load type are
     * stored for use after the response arrives.
     */
    public CartLoadCallback(STY_CartNeedGroupFragment cartFragment, Activity activity, Context context, boolean isShowDialog, boolean refresh, int type) {
        super(activity, context, isShowDialog);
        this.cartFragment = cartFragment;
        this.isRefresh = refresh;
        this.loadType = type;
    }

    @Override
    public void onError(Response<String> response) {
        // The superclass error handling runs first. This class then cleans up the fragment's own
        // progress dialog and flags.
        super.onError(response);
        // Dismisses only when the dialog exists, is showing and the callback still has an
        // activity. The same guard is repeated at the start of successFul.
        if (cartFragment.progressDialog != null && cartFragment.progressDialog.isShowing() && getActivity() != null) {
            cartFragment.progressDialog.dismiss();
        }
        // The page view is tracked with false only when both needsReload and cartChanged are set.
        // Both reload flags are then cleared, so a later load does not track again or reload on
        // resume.
        if (cartFragment.needsReload && cartFragment.cartChanged) {
            cartFragment.trackCartPageView(false);
        }
        cartFragment.needsReload = false;
        cartFragment.reloadOnResume = false;
    }

    @Override
    public void successFul(String responseData) {
        // Cleared before any other check, so even an empty or unparsable body stops a reload on
        // resume.
        cartFragment.reloadOnResume = false;
        if (cartFragment.progressDialog != null && cartFragment.progressDialog.isShowing() && getActivity() != null) {
            cartFragment.progressDialog.dismiss();
        }
        // An empty body returns before the lists are cleared, so the rows from the previous load
        // stay on screen.
        if (StringUtils.isEmpty(responseData)) return;

        // All four lists are rebuilt from scratch on every parsed response. allChecked starts true
        // and is lowered below only by an unchecked sku that is not tagged add_sale.
        cartFragment.cartItems.clear();
        cartFragment.cartSkus.clear();
        cartFragment.invalidSkus.clear();
        cartFragment.extraSkus.clear();
        cartFragment.allChecked = true;

        // The background is picked by exact float comparison of the stored "size_font". A value of
        // 0 or 14 gives the 45 variant, 12 gives the 40 variant, and anything else, for example
        // 13.5, gives the default animation.
        if (STY_UserSPUtils.getInstance().getFloat("size_font") == 0f) {
            cartFragment.preferentialDiscountText.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_45_animation);
        } else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12f) {
            cartFragment.preferentialDiscountText.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_40_animation);
        } else if (STY_UserSPUtils.getInstance().getFloat("size_font") == 14f) {
            cartFragment.preferentialDiscountText.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_45_animation);
        } else {
            cartFragment.preferentialDiscountText.setBackgroundResource(R.drawable.sty_cartcomponentcart_cart_animation);
        }

        // A null parse result returns with the four lists already cleared and no views or adapter
        // updated.
        STY_Cart mSTY_Cart = STY_JsonUtils.StringToObject(responseData, STY_Cart.class);
        if (mSTY_Cart == null) {
            return;
        }

        // condition_tips is written when present, otherwise an empty string. This keeps the stored
        // value from outliving the response that set it.
        if (mSTY_Cart.add_sale_info != null && mSTY_Cart.add_sale_info.condition_tips != null) {

            STY_UserSPUtils.getInstance().put("add_sale_info", mSTY_Cart.add_sale_info.condition_tips);

        } else {
            STY_UserSPUtils.getInstance().put("add_sale_info", "");
        }

        if (mSTY_Cart.add_sale_info != null) {
            // ok is unboxed from a Boolean. A missing add_sale_info stores false.
            STY_UserSPUtils.getInstance().put("add_sale_info_ok", mSTY_Cart.add_sale_info.ok.booleanValue());
        } else {
            STY_UserSPUtils.getInstance().put("add_sale_info_ok", false);
        }

        // cartErrorMessage is overwritten only when the response carries a message. Otherwise the
        // value from an earlier load stays.
        if (mSTY_Cart.zero_buy_qualified_message != null) {
            if (mSTY_Cart.zero_buy_qualified_message.message != null) {
                cartFragment.cartErrorMessage = mSTY_Cart.zero_buy_qualified_message.message;
            }
        }


        // Only loads that are not refreshes stop the spinner here.
        if (!isRefresh) {
            cartFragment.refreshLayout.setRefreshing(false);
        }

        // Tags every entry of add_sale_skus with type_name "add_sale". The select-all scan below
        // ignores skus with this tag when it decides allChecked.
        if (mSTY_Cart.add_sale_skus != null && !mSTY_Cart.add_sale_skus.isEmpty()) {
            for (STY_Cart.SkusDTO source : mSTY_Cart.add_sale_skus) {
                source.type_name = "add_sale";
            }
        }

        // Filled-cart branch: the body is not literally "{}" and there is at least one sku. Every
        // other parsed response falls through to the empty-cart code after this block.
        if (!"{}".equals(responseData) && mSTY_Cart.skus != null && mSTY_Cart.skus.size() > 0) {
            cartFragment.invalidProductsLayout.setVisibility(View.VISIBLE);
            cartFragment.cartRecyclerView.setVisibility(View.VISIBLE);
            cartFragment.scrollView.setVisibility(View.VISIBLE);
            cartFragment.checkOutText.setVisibility(View.VISIBLE);
            cartFragment.selectAllContainer.setVisibility(View.VISIBLE);
            cartFragment.recommendRecyclerView.setVisibility(View.GONE);
            // Same tracking rule as onError, except that a filled cart reports true.
            if (cartFragment.needsReload && cartFragment.cartChanged) {
                cartFragment.trackCartPageView(true);
            }
            cartFragment.needsReload = false;
            // giftRequestTag changes only when cart_add_item_free is present.
            if (mSTY_Cart.cart_add_item_free != null) {
                cartFragment.giftRequestTag = mSTY_Cart.cart_add_item_free.diff;
            }
            cartFragment.couponList = mSTY_Cart.shop_use_coupons;
            cartFragment.promotionCode = mSTY_Cart.save_total;
            // zero_buy_tips is used only when it is a JSON object. It is serialized back to text
            // and parsed into ZeroBuy, and an empty activity name hides the zero-buy layout.
            if (mSTY_Cart.zero_buy_tips != null) {
                if (mSTY_Cart.zero_buy_tips.isJsonObject()) {
                    STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(mSTY_Cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                        cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                    } else {
                        cartFragment.zeroBuyLayout.setVisibility(View.VISIBLE);
                        cartFragment.zeroBuyNewUserText.setText(zeroBuy.zero_buy_activity_name);
                        // The image is mirrored horizontally when isNeedFlip reports true.
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            cartFragment.zeroBuyNewUserImage.setScaleX(-1);
                        }
                        cartFragment.zeroBuyLayout.setOnClickListener(new ZeroBuyDetailClickListener(this, zeroBuy));
                    }
                }
            }
            // The listener keeps this parsed cart, so a later click lists the coupons of this
            // response.
            cartFragment.preferentialCouponsAllLayout.setOnClickListener(new CouponClickListener(this, mSTY_Cart));
            // Keep the coupon with the highest minimum discount value
            for (int i = 0; i < mSTY_Cart.shop_use_coupons.size(); i++) {
                // The first coupon seeds the three fields. A later coupon replaces them only when
                // its piceDouble value is strictly larger, so for values "5","10","10" the second
                // coupon wins and ties keep the earlier one. With no coupons, the fields keep
                // their previous values.
                if (i == 0) {
                    cartFragment.couponStatus = mSTY_Cart.shop_use_coupons.get(i).getMin_discount_value();
                    cartFragment.unusedText = mSTY_Cart.shop_use_coupons.get(i).getCurrency_symbol();
                    cartFragment.unusedNote = mSTY_Cart.shop_use_coupons.get(i).getFormat_price();
                } else if (STY_NumberUtils.piceDouble(cartFragment.couponStatus) < STY_NumberUtils.piceDouble(mSTY_Cart.shop_use_coupons.get(i).getMin_discount_value())) {
                    cartFragment.couponStatus = mSTY_Cart.shop_use_coupons.get(i).getMin_discount_value();
                    cartFragment.unusedText = mSTY_Cart.shop_use_coupons.get(i).getCurrency_symbol();
                    cartFragment.unusedNote = mSTY_Cart.shop_use_coupons.get(i).getFormat_price();
                }
            }
            // Shows the format price of the chosen coupon, or the previous unusedNote when the
            // list was empty.
            cartFragment.preferentialPriceText.setText(cartFragment.unusedNote);
            if (mSTY_Cart.skus == null) {
                return;
            }
            // Reset before grouping. Only a matching gap tip whose activity equals the fragment's
            // activityId can set it again, and only in the first-sku branch.
            cartFragment.pendingFlag = false;
            // Add-sale rows are gathered apart from cartItems so they can be inserted in front of
            // all other rows after the loop.
            List<MultiItemEntity> addSaleItems = new ArrayList<>();
            // Sums the quantities of valid skus only. Entries of add_sale_skus are added after the
            // loop.
            int cartCount = 0;
            // Build the grouped list: each group starts with a title/divider row followed by its skus
            for (int i = 0; i < mSTY_Cart.skus.size(); i++) {
                // A sku is valid only when its own status and its product status are both "1" and
                // its inventory covers its quantity. With inventory 2 and quantity 3 the sku goes
                // to invalidSkus and is not counted.
                if ("1".equals(mSTY_Cart.skus.get(i).status) && "1".equals(mSTY_Cart.skus.get(i).product.status) && mSTY_Cart.skus.get(i).inventory >= mSTY_Cart.skus.get(i).quantity) {
                    cartCount += mSTY_Cart.skus.get(i).quantity;
                    // && binds tighter than ||, so grouping runs when gap tips are non-empty or
                    // when the sku is add-sale. Otherwise each sku gets its own divider row and is
                    // marked the last of its group.
                    if (mSTY_Cart.gap_discount_tirps != null && mSTY_Cart.gap_discount_tirps.size() != 0 || mSTY_Cart.skus.get(i).add_sale) {
                        // The first sku has no earlier row to join, so it always opens a group.
                        if (i == 0) {
                            // Activity id "0" with a sku that is not add-sale, or an unchecked
                            // add-sale sku, forms a plain group: a type-3 divider with topType 0,
                            // then the sku.
                            if ("0".equals(mSTY_Cart.skus.get(i).activity_id) && (!mSTY_Cart.skus.get(i).add_sale || mSTY_Cart.skus.get(i).add_sale && mSTY_Cart.skus.get(i).check_status == 0)) {
                                mSTY_Cart.skus.get(i).showSingleDescription = 0;
                                if (i == mSTY_Cart.skus.size() - 1) {
                                    mSTY_Cart.skus.get(i).groupingLastOne = true;
                                }
                                STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                                titleHeadBean.multiItemType = 3;
                                titleHeadBean.topType = 0;
                                cartFragment.cartItems.add(titleHeadBean);
                                mSTY_Cart.skus.get(i).multiItemType = 2;
                                cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                            } else if (mSTY_Cart.skus.get(i).add_sale) {
                                STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                                titleHeadBean.activity_id = mSTY_Cart.skus.get(i).add_sale_activity_id + "";
                                titleHeadBean.multiItemType = 1;
                                titleHeadBean.add_sale_info = mSTY_Cart.add_sale_info;
                                titleHeadBean.activity_type = "add_sale";
                                titleHeadBean.addon_auto_discount_status = true;
                                addSaleItems.add(titleHeadBean);
                                mSTY_Cart.skus.get(i).multiItemType = 2;
                                mSTY_Cart.skus.get(i).showSingleDescription = 1;
                                addSaleItems.add(mSTY_Cart.skus.get(i));
                            } else {
                                // Any other first sku opens an activity group whose type-1 header
                                // is filled from the gap tip with the same activity_id.
                                STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                                titleHeadBean.activity_id = mSTY_Cart.skus.get(i).activity_id;
                                titleHeadBean.multiItemType = 1;
                                // Every matching tip is applied in order, so when several tips
                                // share the activity id, the last one decides the header and
                                // showSingleDescription.
                                for (int j = 0; j < mSTY_Cart.gap_discount_tirps.size(); j++) {
                                    if (mSTY_Cart.gap_discount_tirps.get(j).activity_id.equals(mSTY_Cart.skus.get(i).activity_id)) {
                                        // An enabled tip copies its text, enough flag and deeplink
                                        // to the header; the deeplink is copied only when
                                        // non-empty. The activity type comes from
                                        // addon_auto_discount_path when that object is present.
                                        if (mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_status) {
                                            mSTY_Cart.skus.get(i).showSingleDescription = 1;
                                            titleHeadBean.addon_auto_discount_tip = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_tip;
                                            titleHeadBean.addon_auto_is_enough = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_is_enough;
                                            if (mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_path != null) {
                                                titleHeadBean.activity_type = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_path.activity_type;
                                            } else {
                                                titleHeadBean.activity_type = mSTY_Cart.gap_discount_tirps.get(j).activity_type;
                                            }

                                            if (!StringUtils.isEmpty(mSTY_Cart.gap_discount_tirps.get(j).deeplink)) {
                                                titleHeadBean.deeplink = mSTY_Cart.gap_discount_tirps.get(j).deeplink;
                                            }
                                            titleHeadBean.addon_auto_discount_status = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_status;
                                            // For the activity the fragment is focused on, the tip
                                            // text and enough flag are kept for the activity list
                                            // dialog header updated later when loadType is 2.
                                            if (cartFragment.activityId.equals(mSTY_Cart.skus.get(i).activity_id)) {
                                                cartFragment.extraInfo = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_tip;
                                                cartFragment.pendingFlag = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_is_enough;
                                                LogUtils.wTag("adssddsadsadsa", cartFragment.pendingFlag);
                                            }
                                        } else {
                                            mSTY_Cart.skus.get(i).showSingleDescription = 0;
                                        }
                                    }
                                }
                                cartFragment.cartItems.add(titleHeadBean);
                                if (i == mSTY_Cart.skus.size() - 1) {
                                    mSTY_Cart.skus.get(i).groupingLastOne = true;
                                }
                                mSTY_Cart.skus.get(i).multiItemType = 2;
                                cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                            }
                        } else if ("0".equals(mSTY_Cart.skus.get(i).activity_id) && (!mSTY_Cart.skus.get(i).add_sale || mSTY_Cart.skus.get(i).add_sale && mSTY_Cart.skus.get(i).check_status == 0)) {
                            mSTY_Cart.skus.get(i).showSingleDescription = 0;
                            if (i == mSTY_Cart.skus.size() - 1) {
                                mSTY_Cart.skus.get(i).groupingLastOne = true;
                            } else {
                                mSTY_Cart.skus.get(i).groupingLastOne = true;
                                mSTY_Cart.skus.get(i - 1).groupingLastOne = true;
                            }
                            STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                            titleHeadBean.multiItemType = 3;
                            titleHeadBean.topType = 0;
                            cartFragment.cartItems.add(titleHeadBean);
                            mSTY_Cart.skus.get(i).multiItemType = 2;
                            cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                        } else if (mSTY_Cart.skus.get(i).add_sale) {
                            STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                            titleHeadBean.activity_id = mSTY_Cart.skus.get(i).add_sale_activity_id + "";
                            if (addSaleItems.isEmpty()) {
                                titleHeadBean.multiItemType = 1;
                                titleHeadBean.add_sale_info = mSTY_Cart.add_sale_info;
                                titleHeadBean.activity_type = "add_sale";
                                titleHeadBean.addon_auto_discount_status = true;
                            } else {
                                titleHeadBean.multiItemType = 3;
                                titleHeadBean.topType = 2;
                            }
                            addSaleItems.add(titleHeadBean);
                            mSTY_Cart.skus.get(i).multiItemType = 2;
                            mSTY_Cart.skus.get(i).showSingleDescription = 2;
                            addSaleItems.add(mSTY_Cart.skus.get(i));
                        } else {
                            // cartItems always ends with a sku row, because every branch that adds
                            // to it appends a header and then a sku. When the list is non-empty
                            // its size is at least 2, so lastIndex > 0 means there is an earlier
                            // sku.
                            int lastIndex = -1;
                            if (cartFragment.cartItems.size() > 0) {
                                lastIndex = cartFragment.cartItems.size() - 1;
                            }
                            // Same activity as the previous sku: continue its group
                            if (lastIndex > 0 && mSTY_Cart.skus.get(i).activity_id.equals(((STY_Cart.SkusDTO) cartFragment.cartItems.get(lastIndex)).activity_id) && (!((STY_Cart.SkusDTO) cartFragment.cartItems.get(lastIndex)).add_sale || ((STY_Cart.SkusDTO) cartFragment.cartItems.get(lastIndex)).check_status == 0)) {
                                // The group goes on, so the earlier sku loses its last-of-group
                                // mark, unless this sku is the final one, which is marked last.
                                if (i == mSTY_Cart.skus.size() - 1) {
                                    mSTY_Cart.skus.get(i).groupingLastOne = true;
                                } else {
                                    mSTY_Cart.skus.get(i - 1).groupingLastOne = false;
                                }
                                // A continuation gets a type-3 divider. An enabled matching tip
                                // gives topType 2 and description mode 2; a disabled one gives
                                // topType 0 and mode 1.
                                STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                                titleHeadBean.multiItemType = 3;
                                for (int j = 0; j < mSTY_Cart.gap_discount_tirps.size(); j++) {
                                    if (mSTY_Cart.skus.get(i).activity_id.equals(mSTY_Cart.gap_discount_tirps.get(j).activity_id)) {
                                        if (mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_status) {
                                            titleHeadBean.topType = 2;
                                            mSTY_Cart.skus.get(i).showSingleDescription = 2;
                                        } else {
                                            titleHeadBean.topType = 0;
                                            mSTY_Cart.skus.get(i).showSingleDescription = 1;
                                        }
                                    }
                                }
                                cartFragment.cartItems.add(titleHeadBean);
                                mSTY_Cart.skus.get(i).multiItemType = 2;
                                cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                            } else {
                                // A different activity opens a new group. The previous sku closes
                                // its group, and this one is last only when it ends the list.
                                if (i == mSTY_Cart.skus.size() - 1) {
                                    mSTY_Cart.skus.get(i).groupingLastOne = true;
                                } else {
                                    mSTY_Cart.skus.get(i).groupingLastOne = false;
                                    mSTY_Cart.skus.get(i - 1).groupingLastOne = true;
                                }
                                STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                                titleHeadBean.multiItemType = 1;
                                titleHeadBean.activity_id = mSTY_Cart.skus.get(i).activity_id;
                                // Same tip handling as the first-sku branch, with two differences:
                                // the path's activity type is used only when it is non-empty, and
                                // pendingFlag is not touched here.
                                for (int j = 0; j < mSTY_Cart.gap_discount_tirps.size(); j++) {
                                    if (mSTY_Cart.gap_discount_tirps.get(j).activity_id.equals(mSTY_Cart.skus.get(i).activity_id)) {
                                        if (mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_status) {
                                            mSTY_Cart.skus.get(i).showSingleDescription = 1;
                                            titleHeadBean.addon_auto_discount_tip = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_tip;
                                            titleHeadBean.addon_auto_is_enough = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_is_enough;
                                            if (mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_path != null && !StringUtils.isEmpty(mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_path.activity_type)) {
                                                titleHeadBean.activity_type = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_path.activity_type;
                                            } else {
                                                titleHeadBean.activity_type = mSTY_Cart.gap_discount_tirps.get(j).activity_type;
                                            }
                                            titleHeadBean.addon_auto_discount_status = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_status;
                                            if (!StringUtils.isEmpty(mSTY_Cart.gap_discount_tirps.get(j).deeplink)) {
                                                titleHeadBean.deeplink = mSTY_Cart.gap_discount_tirps.get(j).deeplink;
                                            }
                                            if (cartFragment.activityId.equals(mSTY_Cart.skus.get(i).activity_id)) {
                                                cartFragment.extraInfo = mSTY_Cart.gap_discount_tirps.get(j).addon_auto_discount_tip;
                                            }
                                        } else {
                                            mSTY_Cart.skus.get(i).showSingleDescription = 0;
                                        }
                                    }
                                }
                                cartFragment.cartItems.add(titleHeadBean);
                                mSTY_Cart.skus.get(i).multiItemType = 2;
                                cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                            }
                        }
                    } else {
                        // Without gap tips and without add-sale, each valid sku stands alone under
                        // a type-3 divider with topType 0.
                        mSTY_Cart.skus.get(i).showSingleDescription = 0;
                        mSTY_Cart.skus.get(i).groupingLastOne = true;
                        STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                        titleHeadBean.multiItemType = 3;
                        titleHeadBean.topType = 0;
                        cartFragment.cartItems.add(titleHeadBean);
                        mSTY_Cart.skus.get(i).multiItemType = 2;
                        cartFragment.cartItems.add(mSTY_Cart.skus.get(i));
                    }
                } else {
                    // Invalid skus get no row in cartItems and do not add to cartCount.
                    cartFragment.invalidSkus.add(mSTY_Cart.skus.get(i));
                }
            }
            // Add-on sale items are shown as one group at the top of the cart
            if (!addSaleItems.isEmpty()) {
                // With an add-sale group and add_sale_info.ok true, each entry of add_sale_skus is
                // appended under its own type-3 divider with topType 2. Its quantity is also added
                // to cartCount.
                if (mSTY_Cart.add_sale_info.ok && mSTY_Cart.add_sale_skus != null && !mSTY_Cart.add_sale_skus.isEmpty()) {
                    for (STY_Cart.SkusDTO source : mSTY_Cart.add_sale_skus) {
                        STY_Cart.SkusTiTleDTO titleHeadBean = new STY_Cart.SkusTiTleDTO();
                        titleHeadBean.multiItemType = 3;
                        titleHeadBean.topType = 2;
                        addSaleItems.add(titleHeadBean);
                        source.multiItemType = 2;
                        source.showSingleDescription = 2;
                        source.type_name = "add_sale";
                        cartCount += source.quantity;
                        addSaleItems.add(source);
                    }
                }
                ((STY_Cart.SkusDTO) addSaleItems.get(addSaleItems.size() - 1)).groupingLastOne = true;
                // Inserted at index 0, so the whole add-sale group comes before every other row.
                cartFragment.cartItems.addAll(0, addSaleItems);
            }
            // The same count is stored as text and posted. Valid skus of quantity 1 and 3 plus one
            // add_sale_skus entry of quantity 1 give "5".
            STY_UserSPUtils.getInstance().put("cartNum", cartCount + "");
            STY_EventBusUtil.post(new CartCountEvent(cartCount));
            // With rows, coupons and couponStatus other than "0", the coupon bar is shown and
            // tracked. With couponStatus "0" and coupons present, the outer bar shows but its
            // inner coupons layout is hidden. All other cases hide the bar.
            if (cartFragment.cartItems.size() == 0 || mSTY_Cart.shop_use_coupons.size() == 0 || "0".equals(cartFragment.couponStatus)) {
                if (!"0".equals(cartFragment.couponStatus) || mSTY_Cart.shop_use_coupons.size() <= 0) {
                    cartFragment.preferentialCouponsAllLayout.setVisibility(View.GONE);
                } else {
                    cartFragment.trackCouponImpression();
                    cartFragment.preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
                    cartFragment.preferentialCouponsLayout.setVisibility(View.GONE);
                }
            } else {
                cartFragment.trackCouponImpression();
                cartFragment.preferentialCouponsAllLayout.setVisibility(View.VISIBLE);
            }
            LogUtils.wTag("sdadssdsdads", cartFragment.cartItems.size());
            // With rows, the title bar shows an edit or done action depending on normalMode.
            // Without rows it has no action and select-all is hidden.
            if (cartFragment.cartItems.size() > 0) {
                cartFragment.context.getString(R.string.sty_cartcomponentcart_edit);
                String editContent = cartFragment.normalMode ? cartFragment.context.getString(R.string.sty_cartcomponentcart_edit) : cartFragment.context.getString(R.string.sty_cartcomponentcart_done);
                cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), editContent, cartFragment.launchedFromMain, getActivity());
                cartFragment.selectAllLayout.setVisibility(View.VISIBLE);
            } else {
                cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), null, cartFragment.launchedFromMain, getActivity());
                cartFragment.selectAllLayout.setVisibility(View.GONE);
            }
            // Rows whose item type is 2 are cast to SkusDTO and collected in display order,
            // add-sale rows first.
            for (int i = 0; i < cartFragment.cartItems.size(); i++) {
                if (cartFragment.cartItems.get(i).getItemType() == 2) {
                    cartFragment.cartSkus.add((STY_Cart.SkusDTO) cartFragment.cartItems.get(i));
                }
            }
            // allChecked becomes false at the first unchecked sku not tagged add_sale and the scan
            // stops there.
            Iterator<STY_Cart.SkusDTO> skuIterator = cartFragment.cartSkus.iterator();
            while (true) {
                if (!skuIterator.hasNext()) {
                    break;
                }
                STY_Cart.SkusDTO sku = skuIterator.next();
                if (sku.check_status == 0 && !"add_sale".equals(sku.type_name)) {
                    cartFragment.allChecked = false;
                    break;
                }
            }
            // After this check and the loop below, freeProductsBlocked is false if any sku has
            // check_status 1, and true otherwise, including for an empty list. For statuses
            // [0,0,1] it goes true, true, then false and stops.
            if (cartFragment.cartSkus.isEmpty()) {
                cartFragment.freeProductsBlocked = true;
            }
            Iterator<STY_Cart.SkusDTO> checkIterator = cartFragment.cartSkus.iterator();
            while (true) {
                if (!checkIterator.hasNext()) {
                    break;
                }
                STY_Cart.SkusDTO checkedSku = checkIterator.next();
                if (checkedSku.check_status == 1) {
                    cartFragment.freeProductsBlocked = false;
                    break;
                }

                cartFragment.freeProductsBlocked = true;
            }
            // The select-all icon shows the selected or unselected state according to allChecked.
            if (cartFragment.allChecked) {
                cartFragment.selectAllImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel);
            } else {
                cartFragment.selectAllImage.setBackgroundResource(R.mipmap.sty_cartcomponentcart_icon_gou_nor);

            }

            // Join option value names into "a/b/c"
            for (STY_Cart.SkusDTO dto : cartFragment.cartSkus) {
                // refreshCursor serves as a per-sku buffer, reset for each sku. Options named
                // "Red" and "XL" give skuTypeNum "Red/XL". After the loop the field keeps the last
                // sku's text.
                cartFragment.refreshCursor = "";
                for (int i = 0; i < dto.options.size(); i++) {
                    if (StringUtils.isEmpty(cartFragment.refreshCursor)) {
                        cartFragment.refreshCursor += dto.options.get(i).value_name;
                    } else {
                        cartFragment.refreshCursor += "/" + dto.options.get(i).value_name;
                    }

                }
                dto.skuTypeNum = cartFragment.refreshCursor;

            }
            // The gift layout is hidden after loadFreeGifts. A totals entry with code
            // buy_gift_discount below is the only thing that shows it again.
            cartFragment.loadFreeGifts(mSTY_Cart);
            cartFragment.freeGiftLayout.setVisibility(View.GONE);
            // Each totals entry is serialized and parsed into SubTotalDTO. The "total" entry
            // supplies the displayed price text and the numeric price value that the view_cart
            // event reports.
            for (String key : mSTY_Cart.totals.keySet()) {
                STY_Cart.TotalsDTO.SubTotalDTO subTotalDTO = STY_JsonUtils.StringToObject(mSTY_Cart.totals.get(key).toString(), STY_Cart.TotalsDTO.SubTotalDTO.class);
                if ("total".equals(subTotalDTO.code)) {
                    cartFragment.pendingGiftTag = subTotalDTO.value.price;
                    cartFragment.recommendSortKey = subTotalDTO.value.price_value;
                }
                if ("buy_gift_discount".equals(subTotalDTO.code)) {
                    cartFragment.freeGiftLayout.setVisibility(View.VISIBLE);
                }
            }
            // The savings label and price are hidden when save_total is empty or the cart is in
            // edit mode, meaning normalMode is false.
            if (StringUtils.isEmpty(mSTY_Cart.save_total) || !cartFragment.normalMode) {
                cartFragment.saveAllLabelText.setVisibility(View.GONE);
                cartFragment.saveAllPriceText.setVisibility(View.GONE);
            } else {
                cartFragment.saveAllLabelText.setVisibility(View.VISIBLE);
                cartFragment.saveAllPriceText.setVisibility(View.VISIBLE);
            }
            cartFragment.saveAllLabelText.setText(mSTY_Cart.save_total);
            cartFragment.saveAllLabelText.setTextColor(cartFragment.context.getResources().getColor(R.color.sty_commonbase_F5222D));
            cartFragment.totalPriceText.setText(cartFragment.pendingGiftTag);
            // Shown and tracked here, but the check on free_shipping_tip_html below can hide it
            // again.
            cartFragment.trackFreeShippingImpression();
            cartFragment.freeShippingLayout.setVisibility(View.VISIBLE);
            // With no checked sku, the back container is hidden on the FDF5F5 background.
            // free_status "0" keeps it visible and mirrors its icons when flipping is needed. Any
            // other non-null status hides it on EBF7EF. A null free_status leaves it visible and
            // the background unchanged.
            if (cartFragment.freeProductsBlocked) {
                cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.GONE);
                cartFragment.freeShippingLayout.setBackgroundResource(R.color.sty_commonbase_FDF5F5);
            } else {
                cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.VISIBLE);
                if (mSTY_Cart.cart_add_item_free != null && mSTY_Cart.cart_add_item_free.free_status != null) {
                    if ("0".equals(mSTY_Cart.cart_add_item_free.free_status)) {
                        cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.VISIBLE);
                        cartFragment.freeShippingLayout.setBackgroundResource(R.color.sty_commonbase_FDF5F5);
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingIv).setScaleX(-1);
                        }
                        if (STY_Tools.INSTANCE.isNeedFlip()) {
                            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackIV).setScaleX(-1);
                        }
                    } else {
                        cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setVisibility(View.GONE);
                        cartFragment.freeShippingLayout.setBackgroundResource(R.color.sty_commonbase_EBF7EF);
                    }
                }
            }
            // Without an HTML tip the free-shipping bar is hidden. Otherwise the tip is rendered
            // through Html.fromHtml and the impression is tracked a second time.
            if (mSTY_Cart.cart_add_item_free == null || mSTY_Cart.cart_add_item_free.free_shipping_tip_html == null) {
                cartFragment.freeShippingLayout.setVisibility(View.GONE);
            } else {
                cartFragment.freeShippingText.setText(Html.fromHtml(mSTY_Cart.cart_add_item_free.free_shipping_tip_html));
                cartFragment.trackFreeShippingImpression();
                cartFragment.freeShippingLayout.setVisibility(View.VISIBLE);
            }
            // Runs once, after every row and sku field has been set, so the adapter binds the
            // final state.
            cartFragment.needGroupAdapter.notifyDataSetChanged();
            // The listener keeps this cart, so the dialog opens with the tips and link path of
            // this response.
            cartFragment.rootView.findViewById(R.id.cartProductsFreeShippingBackll).setOnClickListener(new FreeShippingDialogListener(this, mSTY_Cart));

            if (cartFragment.activityListDialog != null) {
                LogUtils.wTag("dasddsadssdad", "DSadsdaads");

                // Only loads of type 2 refresh an open activity dialog. An empty activityId shows
                // the free-shipping tips and status. Otherwise the header shows extraInfo with
                // status "1" when pendingFlag is false and "0" when it is true.
                if (loadType == 2) {
                    if ("".equals(cartFragment.activityId)) {
                        cartFragment.activityListDialog.updateActivityHeader(mSTY_Cart.cart_add_item_free.free_shipping_tips, mSTY_Cart.cart_add_item_free.free_status);
                    } else {
                        String enoughStatus = !cartFragment.pendingFlag ? "1" : "0";
                        cartFragment.activityListDialog.updateActivityHeader(cartFragment.extraInfo, enoughStatus);

                    }
                }
            }
            // The lambda keeps this response text and cart for syncLocalCart.
            cartFragment.selectAllRelativeLayout.setOnClickListener(v -> syncLocalCart(responseData, mSTY_Cart, v));


            // The whole analytics step sits in a catch-all, so any exception while building or
            // logging the event leaves the views already updated.
            try {
                // Each sku becomes a ProductItem indexed by its position in cartSkus. Its cart_id
                // is also appended to selectedCartIds with commas, starting a new text only when
                // selectedCartIds is empty.
                if (cartFragment.cartSkus != null && cartFragment.cartSkus.size() > 0) {

                    List<ProductItem> mProductItemList = new ArrayList<>();

                    for (int j = 0; j < cartFragment.cartSkus.size(); j++) {

                        ProductItem mProductItem = new ProductItem();
                        mProductItem.itemId = cartFragment.cartSkus.get(j).id;
                        mProductItem.itemName = cartFragment.cartSkus.get(j).product.name;
                        mProductItem.index = j;
                        mProductItem.price = cartFragment.cartSkus.get(j).price.value;
                        mProductItem.quantity = cartFragment.cartSkus.get(j).quantity + "";

                        if (StringUtils.isEmpty(cartFragment.selectedCartIds)) {
                            cartFragment.selectedCartIds = cartFragment.cartSkus.get(j).cart_id;
                        } else {
                            cartFragment.selectedCartIds += "," + cartFragment.cartSkus.get(j).cart_id;
                        }


                        mProductItemList.add(mProductItem);

                    }


                    LogUtils.wTag("jhjjnvtfghbjnm", cartFragment.recommendSortKey);
                    // Logs view_cart with recommendSortKey as the value and the product list.
                    new AnalyticsLogger().logEvent("view_cart", new FireBaseDataSerializer().toJson(new FireBaseDataUtils().buildPurchaseEvent(cartFragment.recommendSortKey, mProductItemList)));
                }
            } catch (Exception ignored) {
            }
            // Returning here keeps the filled-cart views from being reset by the empty-cart code
            // below.
            return;
        }
        // Empty cart: reached for a "{}" body or for no skus. Edit mode is left, cart views are
        // hidden, the checkout button's text, background and color are restored, and
        // recommendations are shown.
        cartFragment.normalMode = true;
        cartFragment.invalidProductsLayout.setVisibility(View.GONE);
        cartFragment.cartRecyclerView.setVisibility(View.GONE);
        cartFragment.saveAllLabelText.setVisibility(View.GONE);
        cartFragment.saveAllPriceText.setVisibility(View.GONE);
        cartFragment.freeGiftLayout.setVisibility(View.GONE);
        cartFragment.preferentialCouponsAllLayout.setVisibility(View.GONE);
        cartFragment.freeShippingLayout.setVisibility(View.GONE);
        cartFragment.checkOutText.setVisibility(View.GONE);
        cartFragment.checkOutText.setText(cartFragment.context.getText(R.string.sty_cartcomponentcart_cart_check_out));
        cartFragment.checkOutText.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp);
        cartFragment.checkOutText.setTextColor(cartFragment.context.getResources().getColor(R.color.sty_commonbase_FFFFFF));

        // Marked blocked because an empty cart has no checked sku.
        cartFragment.freeProductsBlocked = true;
        cartFragment.scrollView.setVisibility(View.GONE);
        cartFragment.selectAllLayout.setVisibility(View.GONE);
        LogUtils.wTag("dddsdsdsdasdas", cartFragment.pageNo);
        cartFragment.recommendRecyclerView.setVisibility(View.VISIBLE);
        cartFragment.initRecommendList(loadType);
        // The count is posted and stored as zero, so listeners show an empty cart.
        STY_EventBusUtil.post(new CartCountEvent(0));
        STY_UserSPUtils.getInstance().put("cartNum", "0");

        // Same zero-buy handling as the filled cart, except that a missing zero_buy_tips also
        // hides the layout and clicks go through ZeroBuyLinkClickListener.
        if (mSTY_Cart.zero_buy_tips != null) {
            if (mSTY_Cart.zero_buy_tips.isJsonObject()) {
                STY_Cart.ZeroBuy zeroBuy = STY_JsonUtils.StringToObject(mSTY_Cart.zero_buy_tips.toString(), STY_Cart.ZeroBuy.class);
                if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                    cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isEmpty(zeroBuy.zero_buy_activity_name)) {
                        cartFragment.zeroBuyLayout.setVisibility(View.GONE);
                    } else {
                        cartFragment.zeroBuyLayout.setVisibility(View.VISIBLE);
                    }
                    cartFragment.zeroBuyNewUserText.setText(zeroBuy.zero_buy_activity_name);
                    if (STY_Tools.INSTANCE.isNeedFlip()) {
                        cartFragment.zeroBuyNewUserImage.setScaleX(-1);
                    }
                    cartFragment.zeroBuyLayout.setOnClickListener(new ZeroBuyLinkClickListener(this, zeroBuy));
                }
            }
        } else {
            cartFragment.zeroBuyLayout.setVisibility(View.GONE);
        }
        // The title bar gets no edit action because there are no rows.
        cartFragment.setTitleBarFull(cartFragment.context.getString(R.string.sty_cartcomponentcart_cart), null, cartFragment.launchedFromMain, getActivity());
        // Tracking rule as in onError, reporting false because the cart is empty.
        if (cartFragment.needsReload && cartFragment.cartChanged) {
            cartFragment.trackCartPageView(false);
        }
        cartFragment.needsReload = false;


    }


    /**
     * Runs on a select-all click and does nothing unless the captured response had at least one
     * sku. Logged-in users toggle through the fragment. For guests the stored sku list is
     * rewritten with a single check status and the cart is reloaded.
     */
    private void syncLocalCart(String responseData, STY_Cart mSTY_Cart, View v) {

        JSONObject dgood = new JSONObject();
        JSONArray skuarray = new JSONArray();
        if (!"{}".equals(responseData)
                && mSTY_Cart.skus != null && mSTY_Cart.skus.size() > 0) {
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                cartFragment.toggleSelectAll();
            } else {


                try {

                    // Guest cart: flip the check status of every locally stored sku and reload
                    List<STY_LoginSkuKey> mSkuJson = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);

                    dgood.put("from_cart", "0");
                    for (int i = 0; i < mSkuJson.size(); i++) {
                        JSONObject alon = new JSONObject();
                        alon.put("sku_id", mSkuJson.get(i).sku_id);
                        alon.put("quantity", mSkuJson.get(i).quantity);
                        // Every sku gets the opposite of the current select-all state: "0" when
                        // all were checked, "1" otherwise.
                        if (cartFragment.allChecked) {
                            alon.put("check_status", "0");
                        } else {
                            alon.put("check_status", "1");

                        }
                        skuarray.put(alon);
                    }
                    dgood.put("skus", skuarray);
                    dgood.put("login_status", "0");

                    // Replaces the stored guest cart, keeping only sku_id, quantity and
                    // check_status for each entry.
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skuarray.toString());

                    LogUtils.wTag("dsadssdadssadsa", skuarray);
                    // Reloads the cart so the new check states come back from the server and are
                    // redrawn by successFul.
                    cartFragment.loadCartData(true, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /** Opens the zero-buy page (its deep link) from the filled-cart layout. */
    static class ZeroBuyDetailClickListener implements View.OnClickListener {
        /**
         * Callback whose activity the deep link is opened from.
         */
        final CartLoadCallback callback;
        /**
         * Zero-buy data parsed from the response that created this listener.
         */
        final STY_Cart.ZeroBuy zeroBuy;

        ZeroBuyDetailClickListener(CartLoadCallback callback, STY_Cart.ZeroBuy zeroBuy) {
            this.callback = callback;
            this.zeroBuy = zeroBuy;
        }

        @Override
        public void onClick(View v) {
            // All work is done by openZeroBuy, which the empty-cart subclass also uses.
            openZeroBuy(callback, zeroBuy);
        }
    }

    /** Opens the zero-buy page (its deep link) from the empty-cart layout. */
    static class ZeroBuyLinkClickListener extends ZeroBuyDetailClickListener {
        /**
         * Behaves exactly like its parent. Only the type tells the empty-cart listener apart.
         */
        ZeroBuyLinkClickListener(CartLoadCallback callback, STY_Cart.ZeroBuy zeroBuy) {
            super(callback, zeroBuy);
        }
    }

    /**
     * Does nothing when the zero-buy deep link is empty. Otherwise it opens the link from the
     * callback's activity with the activity id and the parameters parsed from the link itself.
     */
    static void openZeroBuy(CartLoadCallback callback, STY_Cart.ZeroBuy zeroBuy) {
        String link = zeroBuy.zero_buy_deep_link;
        if (StringUtils.isEmpty(link)) {
            return;
        }
        STY_DeepPathLinkUtil.deepPathHome(callback.getActivity(), link, null, zeroBuy.zero_buy_activity_id, STY_UriParams.getUriParams(link), "");
    }

    /** Opens the free-shipping add-on list; the cart's reload (type 2) refreshes its header. */
    static class FreeShippingDialogListener implements View.OnClickListener {
        final CartLoadCallback callback;
        final STY_Cart cart;

        FreeShippingDialogListener(CartLoadCallback callback, STY_Cart cart) {
            this.callback = callback;
            this.cart = cart;
        }

        @Override
        public void onClick(View v) {
            STY_CartNeedGroupFragment cartFragment = callback.cartFragment;
            STY_Cart.CartAddItemFreeDTO free = cart.cart_add_item_free;
            // A missing link_path gives an empty handle and activity type instead of failing.
            String handle = free.link_path == null ? "" : free.link_path.handle;
            String activityType = free.link_path == null ? "" : free.link_path.activity_type;
            // A new dialog is built on every click, using the fragment's activity, context and
            // parent fragment manager.
            STY_ActivityListDialog activityDialog = new STY_ActivityListDialog();
            activityDialog.showListDialog(cartFragment.getActivity(), cartFragment.getContext(), handle, activityType,
                    cartFragment.getParentFragmentManager(), free.free_shipping_tips, "", STY_ActivityPageType.ISLAYOUTTYPE,
                    false, "free_shipping", "0", true, false);
            // Posts an ActivityInfo event that carries the new dialog, so subscribers can reach
            // it.
            STY_EventBusUtil.post(new ActivityInfo(true, "", activityDialog));
        }
    }

    /** Opens the list of this cart's usable coupons; guests are sent to login first. */
    static class CouponClickListener implements View.OnClickListener {
        final CartLoadCallback callback;
        final STY_Cart cart;

        CouponClickListener(CartLoadCallback callback, STY_Cart cart) {
            this.callback = callback;
            this.cart = cart;
        }

        @Override
        public void onClick(View v) {
            STY_CartNeedGroupFragment cartFragment = callback.cartFragment;
            // A coupon dialog that is already showing blocks a second one.
            if (cartFragment.activityCouponListDialog != null && cartFragment.activityCouponListDialog.isShowing()) {
                return;
            }
            // Guests are routed to the login screen with jump_index 105 and request code 110, and
            // no dialog opens.
            if (!STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                ARouter.getInstance()
                        .build(STY_ARouterTable.thirdLogin)
                        .withInt("jump_index", 105)
                        .navigation(cartFragment.getActivity(), 110);
                return;
            }
            // The dialog lists the coupons of the response that set this listener and is kept on
            // the fragment for the guard above.
            cartFragment.activityCouponListDialog = new STY_CouponListDialog(cartFragment.getActivity(), cartFragment.getContext(), R.layout.dialog_coupon_activity_list_layout, Gravity.CENTER, cart.shop_use_coupons);
            cartFragment.activityCouponListDialog.setTitleValue(cartFragment.getString(R.string.str_coupon_avaliable));
            cartFragment.activityCouponListDialog.show();
            // After show, the window width is set to the default display width and the window is
            // moved to the bottom of the screen.
            Window dialogWindow = cartFragment.activityCouponListDialog.getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = cartFragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.BOTTOM);
            cartFragment.activityCouponListDialog.setCancelable(true);
        }
    }
}

