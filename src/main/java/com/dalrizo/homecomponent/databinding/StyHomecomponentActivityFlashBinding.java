/*
 * Holds typed references to every required view of the flash-sales activity layout, so callers
 * don't need repeated findViewById calls. inflate builds the tree from
 * R.layout.sty_homecomponent_activity_flash and passes its root to bind. bind finds each child by
 * id, wraps the two included layouts in their own binding classes, and only then runs the
 * constructor. If any id is absent it throws NullPointerException naming that resource, so no
 * partly filled binding is ever returned. The root must be a RelativeLayout, since bind casts it.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.commonbase.databinding.StyCommonbaseTimeHandlerBinding;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayoutViewPager2;
import com.dalrizo.homecomponent.R;
import com.dalrizo.merchandise.databinding.StyMerchandiseEmptyBinding;

/**
 * All fields are final and set once in the constructor, so an instance keeps pointing at the same
 * views for its whole life.
 */
public final class StyHomecomponentActivityFlashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a nested binding, not a View. StyMerchandiseEmptyBinding.bind built it from the child
   * with id activityFlashSalesEmptyView, and its inner views are reached through it.
   */
  @NonNull
  public final StyMerchandiseEmptyBinding activityFlashSalesEmptyView;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final AppBarLayout flashSalesAppbarLayout;

  @NonNull
  public final ImageView flashSalesBlackBtn2;

  @NonNull
  public final ImageView flashSalesContentIv;

  @NonNull
  public final CoordinatorLayout flashSalesCoordinatorLayout;

  @NonNull
  public final ImageView flashSalesDetailsLeft;

  @NonNull
  public final STY_SwipeRefreshLayoutViewPager2 flashSalesRefreshLayout;

  /**
   * bind fills this with the cast root, not with a separate child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout flashSalesRl;

  @NonNull
  public final TabLayout flashSalesTabLayout;

  @NonNull
  public final RelativeLayout flashSalesTabLayoutRl;

  @NonNull
  public final ViewPager2 flashSalesViewPager;

  @NonNull
  public final RelativeLayout goodsDetailsReturRl;

  /**
   * This is a nested binding over the included layout with id includeTime. bind finds it as a
   * plain View first and then wraps it.
   */
  @NonNull
  public final StyCommonbaseTimeHandlerBinding includeTime;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final LinearLayout listMerchandiseCustomerFlashLl;

  @NonNull
  public final ImageView merchandiseCustomer;

  @NonNull
  public final RelativeLayout merchandiseCustomerRl;

  @NonNull
  public final LinearLayout noneEmptyLL;

  @NonNull
  public final ImageView noneivLeftBtn;

  /**
   * bind fills this from the view with id nonerl_title, through the local noneivTitle, not from an
   * id spelled like the field.
   */
  @NonNull
  public final RelativeLayout noneiv_Title;

  @NonNull
  public final TextView nonetitleTv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView styCommonbaseNum;

  @NonNull
  public final RelativeLayout styCommonbaseNumBg;

  @NonNull
  public final RelativeLayout timeHandlerRelativeLayout;

  @NonNull
  public final TextView timeHandlerTextView;

  @NonNull
  public final RelativeLayout titleFlashSalesLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topFlashSalesTitle;

  public StyHomecomponentActivityFlashBinding(@NonNull RelativeLayout rootView,
      @NonNull StyMerchandiseEmptyBinding activityFlashSalesEmptyView,
      @NonNull View bottomPlaceholder, @NonNull AppBarLayout flashSalesAppbarLayout,
      @NonNull ImageView flashSalesBlackBtn2, @NonNull ImageView flashSalesContentIv,
      @NonNull CoordinatorLayout flashSalesCoordinatorLayout,
      @NonNull ImageView flashSalesDetailsLeft,
      @NonNull STY_SwipeRefreshLayoutViewPager2 flashSalesRefreshLayout,
      @NonNull RelativeLayout flashSalesRl, @NonNull TabLayout flashSalesTabLayout,
      @NonNull RelativeLayout flashSalesTabLayoutRl, @NonNull ViewPager2 flashSalesViewPager,
      @NonNull RelativeLayout goodsDetailsReturRl, @NonNull StyCommonbaseTimeHandlerBinding includeTime,
      @NonNull ImageView ivLeftBtn, @NonNull ImageView ivRightBtn,
      @NonNull LinearLayout listMerchandiseCustomerFlashLl,
      @NonNull ImageView merchandiseCustomer, @NonNull RelativeLayout merchandiseCustomerRl,
      @NonNull LinearLayout noneEmptyLL, @NonNull ImageView noneivLeftBtn,
      @NonNull RelativeLayout noneiv_Title, @NonNull TextView nonetitleTv,
      @NonNull RelativeLayout rlTitle, @NonNull View statusBarView,
      @NonNull TextView styCommonbaseNum, @NonNull RelativeLayout styCommonbaseNumBg,
      @NonNull RelativeLayout timeHandlerRelativeLayout, @NonNull TextView timeHandlerTextView,
      @NonNull RelativeLayout titleFlashSalesLayout, @NonNull TextView titleTv,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topFlashSalesTitle) {
    this.rootView = rootView;
    this.activityFlashSalesEmptyView = activityFlashSalesEmptyView;
    this.bottomPlaceholder = bottomPlaceholder;
    this.flashSalesAppbarLayout = flashSalesAppbarLayout;
    this.flashSalesBlackBtn2 = flashSalesBlackBtn2;
    this.flashSalesContentIv = flashSalesContentIv;
    this.flashSalesCoordinatorLayout = flashSalesCoordinatorLayout;
    this.flashSalesDetailsLeft = flashSalesDetailsLeft;
    this.flashSalesRefreshLayout = flashSalesRefreshLayout;
    this.flashSalesRl = flashSalesRl;
    this.flashSalesTabLayout = flashSalesTabLayout;
    this.flashSalesTabLayoutRl = flashSalesTabLayoutRl;
    this.flashSalesViewPager = flashSalesViewPager;
    this.goodsDetailsReturRl = goodsDetailsReturRl;
    this.includeTime = includeTime;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.listMerchandiseCustomerFlashLl = listMerchandiseCustomerFlashLl;
    this.merchandiseCustomer = merchandiseCustomer;
    this.merchandiseCustomerRl = merchandiseCustomerRl;
    this.noneEmptyLL = noneEmptyLL;
    this.noneivLeftBtn = noneivLeftBtn;
    this.noneiv_Title = noneiv_Title;
    this.nonetitleTv = nonetitleTv;
    this.rlTitle = rlTitle;
    this.statusBarView = statusBarView;
    this.styCommonbaseNum = styCommonbaseNum;
    this.styCommonbaseNumBg = styCommonbaseNumBg;
    this.timeHandlerRelativeLayout = timeHandlerRelativeLayout;
    this.timeHandlerTextView = timeHandlerTextView;
    this.titleFlashSalesLayout = titleFlashSalesLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.topFlashSalesTitle = topFlashSalesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root given to the constructor, the same object held in flashSalesRl.
    return rootView;
  }

  @NonNull
  public static StyHomecomponentActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is created detached and the inflater has no parent to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so when a parent is given it is used only for layout
    // params. Attaching is done by addView, which makes the inflater return the layout's own root
    // rather than the parent. If attachToParent is true but parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sty_homecomponent_activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the inflated view is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentActivityFlashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing
    // lookup, and the code after the block turns it into the error. Reaching the return inside the
    // block means every lookup succeeded.
    missingId: {
      id = R.id.activityFlashSalesEmptyView;
      // findChildViewById searches the root's descendants through its children, so the root itself
      // is never matched here.
      View activityFlashSalesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityFlashSalesEmptyView == null) {
        break missingId;
      }
      // Binding the included root can throw its own missing-view exception, before any check in
      // this method reports an id.
      StyMerchandiseEmptyBinding binding_activityFlashSalesEmptyView = StyMerchandiseEmptyBinding.bind(activityFlashSalesEmptyView);

      id = R.id.bottomPlaceholder;
      View bottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.flashSalesAppbarLayout;
      // The generic return takes its type from the variable. A view with this id but a different
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      AppBarLayout flashSalesAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesAppbarLayout == null) {
        break missingId;
      }

      id = R.id.flash_sales_black_btn2;
      ImageView flashSalesBlackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesBlackBtn2 == null) {
        break missingId;
      }

      id = R.id.flashSalesContentIv;
      ImageView flashSalesContentIv = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesContentIv == null) {
        break missingId;
      }

      id = R.id.flashSalesCoordinatorLayout;
      CoordinatorLayout flashSalesCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.flashSalesDetailsLeft;
      ImageView flashSalesDetailsLeft = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesDetailsLeft == null) {
        break missingId;
      }

      id = R.id.flashSalesRefreshLayout;
      STY_SwipeRefreshLayoutViewPager2 flashSalesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesRefreshLayout == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. A root that is not a RelativeLayout
      // throws ClassCastException at this point, after the earlier lookups have passed.
      RelativeLayout flashSalesRl = (RelativeLayout) rootView;

      id = R.id.flashSalesTabLayout;
      TabLayout flashSalesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesTabLayout == null) {
        break missingId;
      }

      id = R.id.flashSalesTabLayoutRl;
      RelativeLayout flashSalesTabLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesTabLayoutRl == null) {
        break missingId;
      }

      id = R.id.flashSalesViewPager;
      ViewPager2 flashSalesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesViewPager == null) {
        break missingId;
      }

      id = R.id.goodsDetailsReturRl;
      RelativeLayout goodsDetailsReturRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsReturRl == null) {
        break missingId;
      }

      id = R.id.includeTime;
      // Only the included view's presence is checked here; its inner views are checked by
      // StyCommonbaseTimeHandlerBinding.bind on the next step.
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      StyCommonbaseTimeHandlerBinding binding_includeTime = StyCommonbaseTimeHandlerBinding.bind(includeTime);

      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerFlashLl;
      LinearLayout listMerchandiseCustomerFlashLl = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerFlashLl == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomer;
      ImageView merchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomerRl;
      RelativeLayout merchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomerRl == null) {
        break missingId;
      }

      id = R.id.noneEmptyLL;
      LinearLayout noneEmptyLL = ViewBindings.findChildViewById(rootView, id);
      if (noneEmptyLL == null) {
        break missingId;
      }

      id = R.id.noneiv_left_btn;
      ImageView noneivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneivLeftBtn == null) {
        break missingId;
      }

      id = R.id.nonerl_title;
      // The local drops the underscore; it is passed into the constructor's noneiv_Title slot.
      RelativeLayout noneivTitle = ViewBindings.findChildViewById(rootView, id);
      if (noneivTitle == null) {
        break missingId;
      }

      id = R.id.nonetitleTv;
      TextView nonetitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nonetitleTv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num;
      TextView styCommonbaseNum = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNum == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num_bg;
      RelativeLayout styCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.timeHandlerRelativeLayout;
      RelativeLayout timeHandlerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHandlerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.timeHandlerTextView;
      TextView timeHandlerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeHandlerTextView == null) {
        break missingId;
      }

      id = R.id.titleFlashSalesLayout;
      RelativeLayout titleFlashSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleFlashSalesLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent. For example, if
      // both iv_left_btn and toolbar are missing, the message names iv_left_btn because it is
      // checked first.
      id = R.id.top_flash_sales_title;
      RelativeLayout topFlashSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (topFlashSalesTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as RelativeLayout and ImageView, so swapping two of them would still compile but
      // would bind the wrong view.
      return new StyHomecomponentActivityFlashBinding((RelativeLayout) rootView,
          binding_activityFlashSalesEmptyView, bottomPlaceholder, flashSalesAppbarLayout,
          flashSalesBlackBtn2, flashSalesContentIv, flashSalesCoordinatorLayout,
          flashSalesDetailsLeft, flashSalesRefreshLayout, flashSalesRl, flashSalesTabLayout,
          flashSalesTabLayoutRl, flashSalesViewPager, goodsDetailsReturRl, binding_includeTime,
          ivLeftBtn, ivRightBtn, listMerchandiseCustomerFlashLl, merchandiseCustomer,
          merchandiseCustomerRl, noneEmptyLL, noneivLeftBtn, noneivTitle, nonetitleTv, rlTitle,
          statusBarView, styCommonbaseNum, styCommonbaseNumBg, timeHandlerRelativeLayout,
          timeHandlerTextView, titleFlashSalesLayout, titleTv, toolbar, topFlashSalesTitle);
    }
    // getResourceName expands the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails loudly instead of returning null, which keeps its @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
