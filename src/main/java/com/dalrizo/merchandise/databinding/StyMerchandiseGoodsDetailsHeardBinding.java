/*
 * Gives typed access to the views of the sty_merchandise_goods_details_heard layout, so callers
 * avoid repeated ID lookups. inflate builds that layout's view tree and hands its root to bind.
 * bind resolves each required child by ID, wraps the included time-handler layout in its own
 * binding class, and only then builds the instance. The first ID it cannot find stops the search
 * and becomes a NullPointerException naming that ID, so a binding returned by bind has every field
 * filled. Fields are final and set once, so the binding reflects the tree as it stood when bind
 * ran.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrizo.commonbase.databinding.StyCommonbaseTimeHandlerBinding;
import com.dalrizo.merchandise.R;

/**
 * Every field is public final and assigned only in the constructor. Views later added or replaced
 * under the same IDs are not picked up by an existing binding; a fresh bind is needed for that.
 */
public final class StyMerchandiseGoodsDetailsHeardBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. When built through bind it is the same object
   * as goodsDetailsHeardRoot, because bind passes the one cast root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. The included
   * layout's views are reached through that object's own fields and getRoot.
   */
  @NonNull
  public final StyCommonbaseTimeHandlerBinding activityIncludeTime;

  @NonNull
  public final RelativeLayout activityRL;

  @NonNull
  public final TextView goodsDetailsClearance;

  @NonNull
  public final LinearLayout goodsDetailsCommentsAllLl;

  @NonNull
  public final TextView goodsDetailsCommentsDataViewMode;

  @NonNull
  public final TextView goodsDetailsCommentsNum;

  /**
   * This and goodsDetailsCommentsTopRecyclerView are two distinct RecyclerViews found under
   * separate IDs. Nothing here shares an adapter or layout manager between them, so each must be
   * configured on its own.
   */
  @NonNull
  public final RecyclerView goodsDetailsCommentsRecyclerView;

  @NonNull
  public final RecyclerView goodsDetailsCommentsTopRecyclerView;

  @NonNull
  public final TextView goodsDetailsContext;

  @NonNull
  public final ImageView goodsDetailsGetTheLookBackIv;

  @NonNull
  public final RelativeLayout goodsDetailsGetTheLookBottomRl;

  /**
   * Typed as RecyclerView although the name ends in Iv, so adapter and layout-manager calls apply
   * here, not image calls.
   */
  @NonNull
  public final RecyclerView goodsDetailsGetTheLookGoodsIv;

  @NonNull
  public final LinearLayout goodsDetailsGetTheLookLl;

  @NonNull
  public final TextView goodsDetailsGetTheLookSelect;

  @NonNull
  public final RelativeLayout goodsDetailsGetTheLookTitleRl;

  /**
   * Both this and goodsDetailsGetTheLookTotalRl are TextViews, despite the Ll and Rl endings the
   * other fields use for layouts.
   */
  @NonNull
  public final TextView goodsDetailsGetTheLookTotalLl;

  @NonNull
  public final TextView goodsDetailsGetTheLookTotalRl;

  @NonNull
  public final TextView goodsDetailsOldPrice;

  @NonNull
  public final ImageView goodsDetailsPreferentialIv;

  /**
   * When built by bind this is the same instance as rootLayout, so changing a property through
   * either field changes the one root view.
   */
  @NonNull
  public final RelativeLayout goodsDetailsHeardRoot;

  @NonNull
  public final TextView goodsDetailsPrice;

  @NonNull
  public final ImageView goodsDetailsProductDetailsBackIv;

  @NonNull
  public final LinearLayout goodsDetailsProductDetailsLl;

  @NonNull
  public final RelativeLayout goodsDetailsProductDetailsRl;

  @NonNull
  public final RecyclerView goodsDetailsSellingPointRecyclerView;

  @NonNull
  public final WebView goodsDetailsWebView;

  @NonNull
  public final ProgressBar goodsDetailsZeroBuyAnimateProgressBar;

  @NonNull
  public final ImageView goodsDetailsZeroBuyIm;

  @NonNull
  public final TextView goodsDetailsZeroBuyNumTv;

  @NonNull
  public final RelativeLayout goodsDetailsZeroBuyRl;

  @NonNull
  public final TextView goodsDetailsZeroBuyTitle;

  @NonNull
  public final LinearLayout goodsListPurchasedCashLl;

  @NonNull
  public final LinearLayout goodsListPurchasedDeliveryLl;

  @NonNull
  public final LinearLayout goodsListPurchasedOfferDescriptionLL;

  @NonNull
  public final TextView goodsListPurchasedProportionTv;

  @NonNull
  public final TextView goodsListPurchasedProportionZryoBuyTv;

  @NonNull
  public final RecyclerView goodsListPurchasedRecyclerView;

  @NonNull
  public final LinearLayout goodsListPurchasedShippingLl;

  /**
   * The pager and goodsViewPagerIndexLayout are separate views. The binding does not link them, so
   * keeping an index display in step with the current page is left to callers.
   */
  @NonNull
  public final ViewPager2 goodsViewPager;

  @NonNull
  public final TextView goodsViewPagerFlashSale;

  @NonNull
  public final RecyclerView goodsViewPagerIndexLayout;

  /**
   * This EditText sits beside merchandiseIconAdd, merchandiseIconLess and merchandiseQty. The
   * binding only exposes them and attaches no listeners, so any quantity stepping or text
   * validation must be wired by the caller.
   */
  @NonNull
  public final EditText merchandiseEditText;

  /**
   * Field names are camel case, but the resource IDs for this view and merchandiseIconLess are
   * merchandise_icon_add and merchandise_icon_less, as bind shows. Searching layouts for the
   * camel-case form will not find them.
   */
  @NonNull
  public final ImageView merchandiseIconAdd;

  @NonNull
  public final ImageView merchandiseIconLess;

  @NonNull
  public final RelativeLayout merchandiseQty;

  @NonNull
  public final LinearLayout preferentialAllLl;

  @NonNull
  public final LinearLayout preferentialDiscountsAllLl;

  @NonNull
  public final LinearLayout preferentialDiscountsLl;

  @NonNull
  public final TextView preferentialDiscountsShopTv;

  @NonNull
  public final LinearLayout preferentialLl;

  @NonNull
  public final RelativeLayout relativeParentLayout;

  /**
   * This and timeHandlerTextView are found by searching every descendant of the root. The search
   * is not limited to the view held by activityIncludeTime.
   */
  @NonNull
  public final RelativeLayout timeHandlerRelativeLayout;

  @NonNull
  public final TextView timeHandlerTextView;

  public StyMerchandiseGoodsDetailsHeardBinding(@NonNull RelativeLayout rootLayout,
      @NonNull StyCommonbaseTimeHandlerBinding activityIncludeTime,
      @NonNull RelativeLayout activityRL, @NonNull TextView goodsDetailsClearance,
      @NonNull LinearLayout goodsDetailsCommentsAllLl,
      @NonNull TextView goodsDetailsCommentsDataViewMode,
      @NonNull TextView goodsDetailsCommentsNum,
      @NonNull RecyclerView goodsDetailsCommentsRecyclerView,
      @NonNull RecyclerView goodsDetailsCommentsTopRecyclerView,
      @NonNull TextView goodsDetailsContext, @NonNull ImageView goodsDetailsGetTheLookBackIv,
      @NonNull RelativeLayout goodsDetailsGetTheLookBottomRl,
      @NonNull RecyclerView goodsDetailsGetTheLookGoodsIv,
      @NonNull LinearLayout goodsDetailsGetTheLookLl,
      @NonNull TextView goodsDetailsGetTheLookSelect,
      @NonNull RelativeLayout goodsDetailsGetTheLookTitleRl,
      @NonNull TextView goodsDetailsGetTheLookTotalLl,
      @NonNull TextView goodsDetailsGetTheLookTotalRl, @NonNull TextView goodsDetailsOldPrice,
      @NonNull ImageView goodsDetailsPreferentialIv,
      @NonNull RelativeLayout goodsDetailsHeardRoot, @NonNull TextView goodsDetailsPrice,
      @NonNull ImageView goodsDetailsProductDetailsBackIv,
      @NonNull LinearLayout goodsDetailsProductDetailsLl,
      @NonNull RelativeLayout goodsDetailsProductDetailsRl,
      @NonNull RecyclerView goodsDetailsSellingPointRecyclerView,
      @NonNull WebView goodsDetailsWebView,
      @NonNull ProgressBar goodsDetailsZeroBuyAnimateProgressBar,
      @NonNull ImageView goodsDetailsZeroBuyIm, @NonNull TextView goodsDetailsZeroBuyNumTv,
      @NonNull RelativeLayout goodsDetailsZeroBuyRl,
      @NonNull TextView goodsDetailsZeroBuyTitle,
      @NonNull LinearLayout goodsListPurchasedCashLl,
      @NonNull LinearLayout goodsListPurchasedDeliveryLl,
      @NonNull LinearLayout goodsListPurchasedOfferDescriptionLL,
      @NonNull TextView goodsListPurchasedProportionTv,
      @NonNull TextView goodsListPurchasedProportionZryoBuyTv,
      @NonNull RecyclerView goodsListPurchasedRecyclerView,
      @NonNull LinearLayout goodsListPurchasedShippingLl, @NonNull ViewPager2 goodsViewPager,
      @NonNull TextView goodsViewPagerFlashSale,
      @NonNull RecyclerView goodsViewPagerIndexLayout, @NonNull EditText merchandiseEditText,
      @NonNull ImageView merchandiseIconAdd, @NonNull ImageView merchandiseIconLess,
      @NonNull RelativeLayout merchandiseQty, @NonNull LinearLayout preferentialAllLl,
      @NonNull LinearLayout preferentialDiscountsAllLl,
      @NonNull LinearLayout preferentialDiscountsLl,
      @NonNull TextView preferentialDiscountsShopTv, @NonNull LinearLayout preferentialLl,
      @NonNull RelativeLayout relativeParentLayout,
      @NonNull RelativeLayout timeHandlerRelativeLayout,
      @NonNull TextView timeHandlerTextView) {
    this.rootLayout = rootLayout;
    this.activityIncludeTime = activityIncludeTime;
    this.activityRL = activityRL;
    this.goodsDetailsClearance = goodsDetailsClearance;
    this.goodsDetailsCommentsAllLl = goodsDetailsCommentsAllLl;
    this.goodsDetailsCommentsDataViewMode = goodsDetailsCommentsDataViewMode;
    this.goodsDetailsCommentsNum = goodsDetailsCommentsNum;
    this.goodsDetailsCommentsRecyclerView = goodsDetailsCommentsRecyclerView;
    this.goodsDetailsCommentsTopRecyclerView = goodsDetailsCommentsTopRecyclerView;
    this.goodsDetailsContext = goodsDetailsContext;
    this.goodsDetailsGetTheLookBackIv = goodsDetailsGetTheLookBackIv;
    this.goodsDetailsGetTheLookBottomRl = goodsDetailsGetTheLookBottomRl;
    this.goodsDetailsGetTheLookGoodsIv = goodsDetailsGetTheLookGoodsIv;
    this.goodsDetailsGetTheLookLl = goodsDetailsGetTheLookLl;
    this.goodsDetailsGetTheLookSelect = goodsDetailsGetTheLookSelect;
    this.goodsDetailsGetTheLookTitleRl = goodsDetailsGetTheLookTitleRl;
    this.goodsDetailsGetTheLookTotalLl = goodsDetailsGetTheLookTotalLl;
    this.goodsDetailsGetTheLookTotalRl = goodsDetailsGetTheLookTotalRl;
    this.goodsDetailsOldPrice = goodsDetailsOldPrice;
    this.goodsDetailsPreferentialIv = goodsDetailsPreferentialIv;
    // Receives the same object as rootLayout when called from bind. The two fields alias one view
    // rather than naming two.
    this.goodsDetailsHeardRoot = goodsDetailsHeardRoot;
    this.goodsDetailsPrice = goodsDetailsPrice;
    this.goodsDetailsProductDetailsBackIv = goodsDetailsProductDetailsBackIv;
    this.goodsDetailsProductDetailsLl = goodsDetailsProductDetailsLl;
    this.goodsDetailsProductDetailsRl = goodsDetailsProductDetailsRl;
    this.goodsDetailsSellingPointRecyclerView = goodsDetailsSellingPointRecyclerView;
    this.goodsDetailsWebView = goodsDetailsWebView;
    this.goodsDetailsZeroBuyAnimateProgressBar = goodsDetailsZeroBuyAnimateProgressBar;
    this.goodsDetailsZeroBuyIm = goodsDetailsZeroBuyIm;
    this.goodsDetailsZeroBuyNumTv = goodsDetailsZeroBuyNumTv;
    this.goodsDetailsZeroBuyRl = goodsDetailsZeroBuyRl;
    this.goodsDetailsZeroBuyTitle = goodsDetailsZeroBuyTitle;
    this.goodsListPurchasedCashLl = goodsListPurchasedCashLl;
    this.goodsListPurchasedDeliveryLl = goodsListPurchasedDeliveryLl;
    this.goodsListPurchasedOfferDescriptionLL = goodsListPurchasedOfferDescriptionLL;
    this.goodsListPurchasedProportionTv = goodsListPurchasedProportionTv;
    this.goodsListPurchasedProportionZryoBuyTv = goodsListPurchasedProportionZryoBuyTv;
    this.goodsListPurchasedRecyclerView = goodsListPurchasedRecyclerView;
    this.goodsListPurchasedShippingLl = goodsListPurchasedShippingLl;
    this.goodsViewPager = goodsViewPager;
    this.goodsViewPagerFlashSale = goodsViewPagerFlashSale;
    this.goodsViewPagerIndexLayout = goodsViewPagerIndexLayout;
    this.merchandiseEditText = merchandiseEditText;
    this.merchandiseIconAdd = merchandiseIconAdd;
    this.merchandiseIconLess = merchandiseIconLess;
    this.merchandiseQty = merchandiseQty;
    this.preferentialAllLl = preferentialAllLl;
    this.preferentialDiscountsAllLl = preferentialDiscountsAllLl;
    this.preferentialDiscountsLl = preferentialDiscountsLl;
    this.preferentialDiscountsShopTv = preferentialDiscountsShopTv;
    this.preferentialLl = preferentialLl;
    this.relativeParentLayout = relativeParentLayout;
    this.timeHandlerRelativeLayout = timeHandlerRelativeLayout;
    this.timeHandlerTextView = timeHandlerTextView;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost view of the layout, the one to place
   * into a window or container. It is exactly the view bind was given, not a copy or wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Equivalent to inflating with no parent and no attachment. With a null parent, LayoutInflater
   * does not turn the root's layout_ attributes into LayoutParams. Once added to a container, the
   * root has whatever LayoutParams that container supplies or defaults to.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With attachToParent false, parent may be null; when present it only lets the
   * inflater build LayoutParams matching that container type.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below makes the inflater return the layout's own root
    // rather than parent. bind needs that root, because it casts the view it receives to
    // RelativeLayout and stores it as the binding's root; with true it would get the parent
    // instead.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_details_heard, parent, false);
    // Attachment happens after inflation and before bind. The binding is therefore built from a
    // view already in the parent's hierarchy, which does not change the lookups, since they search
    // only below root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order inside the labeled block, moving to the next lookup
   * after each success. The return inside the block is reached only when all succeed; any null
   * breaks out to the reporting code after the block.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsHeardBinding bind(@NonNull View rootView) {
    // Declared outside the block and overwritten before each lookup, so after a break it holds
    // exactly the ID that failed. Only the first missing view is reported, even if several are
    // absent.
    int id;
    // The labeled block stands in for a chain of early returns. break missingId jumps straight
    // past the success path to the error reporting that follows the block.
    missingId: {
      // The included layout is checked first and fails differently. A null here skips the whole
      // if-body and falls through to the error with id still set to activityIncludeTime; no break
      // is used.
      id = R.id.activityIncludeTime;
      View activityIncludeTime = ViewBindings.findChildViewById(rootView, id);
      if (activityIncludeTime != null) {
        // The nested binding is built before any other lookup in this method. Nothing here catches
        // exceptions, so anything StyCommonbaseTimeHandlerBinding.bind throws propagates out of
        // this method unchanged.
        StyCommonbaseTimeHandlerBinding binding_activityIncludeTime = StyCommonbaseTimeHandlerBinding.bind(activityIncludeTime);
        id = R.id.activityRL;
        // findChildViewById returns its result typed by the assignment target. If the view under
        // this ID is not a RelativeLayout, the implied cast throws ClassCastException rather than
        // the missing-view error; the same holds for every typed lookup below.
        RelativeLayout activityRL = ViewBindings.findChildViewById(rootView, id);
        if (activityRL == null) {
          break missingId;
        }

        id = R.id.goodsDetailsClearance;
        TextView goodsDetailsClearance = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsClearance == null) {
          break missingId;
        }

        id = R.id.goodsDetailsCommentsAllLl;
        LinearLayout goodsDetailsCommentsAllLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsCommentsAllLl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsCommentsDataViewMode;
        TextView goodsDetailsCommentsDataViewMode = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsCommentsDataViewMode == null) {
          break missingId;
        }

        id = R.id.goodsDetailsCommentsNum;
        TextView goodsDetailsCommentsNum = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsCommentsNum == null) {
          break missingId;
        }

        id = R.id.goodsDetailsCommentsRecyclerView;
        RecyclerView goodsDetailsCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsCommentsRecyclerView == null) {
          break missingId;
        }

        id = R.id.goodsDetailsCommentsTopRecyclerView;
        RecyclerView goodsDetailsCommentsTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsCommentsTopRecyclerView == null) {
          break missingId;
        }

        id = R.id.goodsDetailsContext;
        TextView goodsDetailsContext = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsContext == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookBackIv;
        ImageView goodsDetailsGetTheLookBackIv = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookBackIv == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookBottomRl;
        RelativeLayout goodsDetailsGetTheLookBottomRl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookBottomRl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookGoodsIv;
        RecyclerView goodsDetailsGetTheLookGoodsIv = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookGoodsIv == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookLl;
        LinearLayout goodsDetailsGetTheLookLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookLl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookSelect;
        TextView goodsDetailsGetTheLookSelect = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookSelect == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookTitleRl;
        RelativeLayout goodsDetailsGetTheLookTitleRl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookTitleRl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookTotalLl;
        TextView goodsDetailsGetTheLookTotalLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookTotalLl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsGetTheLookTotalRl;
        TextView goodsDetailsGetTheLookTotalRl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsGetTheLookTotalRl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsOldPrice;
        TextView goodsDetailsOldPrice = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsOldPrice == null) {
          break missingId;
        }

        id = R.id.goodsDetailsPreferentialIv;
        ImageView goodsDetailsPreferentialIv = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsPreferentialIv == null) {
          break missingId;
        }

        // The root needs no lookup and is cast directly. This cast runs only after every lookup
        // above has succeeded, so a root that is not a RelativeLayout but has those children fails
        // here with ClassCastException, not with the missing-ID message.
        RelativeLayout goodsDetailsHeardRoot = (RelativeLayout) rootView;

        id = R.id.goodsDetailsPrice;
        TextView goodsDetailsPrice = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsPrice == null) {
          break missingId;
        }

        id = R.id.goodsDetailsProductDetailsBackIv;
        ImageView goodsDetailsProductDetailsBackIv = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsProductDetailsBackIv == null) {
          break missingId;
        }

        id = R.id.goodsDetailsProductDetailsLl;
        LinearLayout goodsDetailsProductDetailsLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsProductDetailsLl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsProductDetailsRl;
        RelativeLayout goodsDetailsProductDetailsRl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsProductDetailsRl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsSellingPointRecyclerView;
        RecyclerView goodsDetailsSellingPointRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsSellingPointRecyclerView == null) {
          break missingId;
        }

        id = R.id.goodsDetailsWebView;
        WebView goodsDetailsWebView = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsWebView == null) {
          break missingId;
        }

        id = R.id.goodsDetailsZeroBuyAnimateProgressBar;
        ProgressBar goodsDetailsZeroBuyAnimateProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsZeroBuyAnimateProgressBar == null) {
          break missingId;
        }

        id = R.id.goodsDetailsZeroBuyIm;
        ImageView goodsDetailsZeroBuyIm = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsZeroBuyIm == null) {
          break missingId;
        }

        id = R.id.goodsDetailsZeroBuyNumTv;
        TextView goodsDetailsZeroBuyNumTv = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsZeroBuyNumTv == null) {
          break missingId;
        }

        id = R.id.goodsDetailsZeroBuyRl;
        RelativeLayout goodsDetailsZeroBuyRl = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsZeroBuyRl == null) {
          break missingId;
        }

        id = R.id.goodsDetailsZeroBuyTitle;
        TextView goodsDetailsZeroBuyTitle = ViewBindings.findChildViewById(rootView, id);
        if (goodsDetailsZeroBuyTitle == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedCashLl;
        LinearLayout goodsListPurchasedCashLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedCashLl == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedDeliveryLl;
        LinearLayout goodsListPurchasedDeliveryLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedDeliveryLl == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedOfferDescriptionLL;
        LinearLayout goodsListPurchasedOfferDescriptionLL = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedOfferDescriptionLL == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedProportionTv;
        TextView goodsListPurchasedProportionTv = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedProportionTv == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedProportionZryoBuyTv;
        TextView goodsListPurchasedProportionZryoBuyTv = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedProportionZryoBuyTv == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedRecyclerView;
        RecyclerView goodsListPurchasedRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedRecyclerView == null) {
          break missingId;
        }

        id = R.id.goodsListPurchasedShippingLl;
        LinearLayout goodsListPurchasedShippingLl = ViewBindings.findChildViewById(rootView, id);
        if (goodsListPurchasedShippingLl == null) {
          break missingId;
        }

        id = R.id.goodsViewPager;
        ViewPager2 goodsViewPager = ViewBindings.findChildViewById(rootView, id);
        if (goodsViewPager == null) {
          break missingId;
        }

        id = R.id.goodsViewPagerFlashSale;
        TextView goodsViewPagerFlashSale = ViewBindings.findChildViewById(rootView, id);
        if (goodsViewPagerFlashSale == null) {
          break missingId;
        }

        id = R.id.goodsViewPagerIndexLayout;
        RecyclerView goodsViewPagerIndexLayout = ViewBindings.findChildViewById(rootView, id);
        if (goodsViewPagerIndexLayout == null) {
          break missingId;
        }

        id = R.id.merchandiseEditText;
        EditText merchandiseEditText = ViewBindings.findChildViewById(rootView, id);
        if (merchandiseEditText == null) {
          break missingId;
        }

        // One of only two IDs written in snake case. A view with the ID merchandiseIconAdd in the
        // XML would not satisfy this lookup.
        id = R.id.merchandise_icon_add;
        ImageView merchandiseIconAdd = ViewBindings.findChildViewById(rootView, id);
        if (merchandiseIconAdd == null) {
          break missingId;
        }

        id = R.id.merchandise_icon_less;
        ImageView merchandiseIconLess = ViewBindings.findChildViewById(rootView, id);
        if (merchandiseIconLess == null) {
          break missingId;
        }

        id = R.id.merchandiseQty;
        RelativeLayout merchandiseQty = ViewBindings.findChildViewById(rootView, id);
        if (merchandiseQty == null) {
          break missingId;
        }

        id = R.id.preferentialAllLl;
        LinearLayout preferentialAllLl = ViewBindings.findChildViewById(rootView, id);
        if (preferentialAllLl == null) {
          break missingId;
        }

        id = R.id.preferentialDiscountsAllLl;
        LinearLayout preferentialDiscountsAllLl = ViewBindings.findChildViewById(rootView, id);
        if (preferentialDiscountsAllLl == null) {
          break missingId;
        }

        id = R.id.preferentialDiscountsLl;
        LinearLayout preferentialDiscountsLl = ViewBindings.findChildViewById(rootView, id);
        if (preferentialDiscountsLl == null) {
          break missingId;
        }

        id = R.id.preferentialDiscountsShopTv;
        TextView preferentialDiscountsShopTv = ViewBindings.findChildViewById(rootView, id);
        if (preferentialDiscountsShopTv == null) {
          break missingId;
        }

        id = R.id.preferentialLl;
        LinearLayout preferentialLl = ViewBindings.findChildViewById(rootView, id);
        if (preferentialLl == null) {
          break missingId;
        }

        id = R.id.relativeParentLayout;
        RelativeLayout relativeParentLayout = ViewBindings.findChildViewById(rootView, id);
        if (relativeParentLayout == null) {
          break missingId;
        }

        id = R.id.timeHandlerRelativeLayout;
        RelativeLayout timeHandlerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
        if (timeHandlerRelativeLayout == null) {
          break missingId;
        }

        // Last required lookup. Reaching the return below means every view, including the included
        // layout, was found.
        id = R.id.timeHandlerTextView;
        TextView timeHandlerTextView = ViewBindings.findChildViewById(rootView, id);
        if (timeHandlerTextView == null) {
          break missingId;
        }

        // The root is passed twice: first as rootLayout and again as goodsDetailsHeardRoot. Each
        // local is tied to its field only by position, so this list must follow the constructor's
        // parameter order.
        return new StyMerchandiseGoodsDetailsHeardBinding((RelativeLayout) rootView,
            binding_activityIncludeTime, activityRL, goodsDetailsClearance,
            goodsDetailsCommentsAllLl, goodsDetailsCommentsDataViewMode, goodsDetailsCommentsNum,
            goodsDetailsCommentsRecyclerView, goodsDetailsCommentsTopRecyclerView,
            goodsDetailsContext, goodsDetailsGetTheLookBackIv, goodsDetailsGetTheLookBottomRl,
            goodsDetailsGetTheLookGoodsIv, goodsDetailsGetTheLookLl, goodsDetailsGetTheLookSelect,
            goodsDetailsGetTheLookTitleRl, goodsDetailsGetTheLookTotalLl,
            goodsDetailsGetTheLookTotalRl, goodsDetailsOldPrice, goodsDetailsPreferentialIv,
            goodsDetailsHeardRoot, goodsDetailsPrice, goodsDetailsProductDetailsBackIv,
            goodsDetailsProductDetailsLl, goodsDetailsProductDetailsRl,
            goodsDetailsSellingPointRecyclerView, goodsDetailsWebView,
            goodsDetailsZeroBuyAnimateProgressBar, goodsDetailsZeroBuyIm,
            goodsDetailsZeroBuyNumTv, goodsDetailsZeroBuyRl, goodsDetailsZeroBuyTitle,
            goodsListPurchasedCashLl, goodsListPurchasedDeliveryLl,
            goodsListPurchasedOfferDescriptionLL, goodsListPurchasedProportionTv,
            goodsListPurchasedProportionZryoBuyTv, goodsListPurchasedRecyclerView,
            goodsListPurchasedShippingLl, goodsViewPager, goodsViewPagerFlashSale,
            goodsViewPagerIndexLayout, merchandiseEditText, merchandiseIconAdd, merchandiseIconLess,
            merchandiseQty, preferentialAllLl, preferentialDiscountsAllLl,
            preferentialDiscountsLl, preferentialDiscountsShopTv, preferentialLl,
            relativeParentLayout, timeHandlerRelativeLayout, timeHandlerTextView);
      }
    }
    // Reached after a break, or when the included view is missing. getResourceName turns the
    // numeric ID into its package:type/entry form; for example, a missing goodsDetailsPrice yields
    // a name ending in id/goodsDetailsPrice, so the message names the XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception alone. Callers never receive a partly filled binding,
    // because the constructor is called only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
