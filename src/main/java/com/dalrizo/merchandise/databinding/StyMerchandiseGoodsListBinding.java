/*
 * Holds typed references to the views of the sty_merchandise_goods_list layout, whose root is an
 * STY_MyDrawerLayout. Both inflate overloads create that layout and pass its root to bind. bind
 * looks up each required view by id in a fixed order, wraps included sub-layouts in their own
 * binding classes, and hands everything to the constructor. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming the missing resource. The fields are final, so a
 * binding never changes after it is built, and getRoot returns the drawer layout it was built
 * from.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_commonView.STY_MyDrawerLayout;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.merchandise.R;

/**
 * Every field is marked non-null and assigned once in the constructor. Four fields hold nested
 * bindings for included layouts rather than plain views: activityTitleInclude,
 * goodsListHeardTopInclude, emptyView and searchListHeard.
 */
public final class StyMerchandiseGoodsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from bind, this is the same object as rootLayout.
   */
  @NonNull
  public final STY_MyDrawerLayout rootDrawerLayout;

  @NonNull
  public final TextView listCommonBaseNum;

  @NonNull
  public final RelativeLayout listCommonbaseNumBg;

  /**
   * Nested binding built by StyCommonbaseActivityTitleBinding.bind on the included view, so its
   * own child views are reached through this object rather than through fields here.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitleInclude;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final RelativeLayout goodListLayout;

  @NonNull
  public final StyMerchandiseIncludeGoodsListHeardTopBinding goodsListHeardTopInclude;

  @NonNull
  public final RecyclerView goodsListRecyclerView;

  @NonNull
  public final RelativeLayout goodsListReturnLayout;

  @NonNull
  public final STY_SwipeRefreshLayout goodsListSwipeLayout;

  @NonNull
  public final FrameLayout homeSliderFrame;

  @NonNull
  public final TextView inventoryProducts;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final ImageView listMerchandiseCustomerImage;

  @NonNull
  public final LinearLayout listMerchandiseCustomerLayout;

  @NonNull
  public final RelativeLayout listMerchandiseCustomerContainer;

  /**
   * When built by bind, this holds the same cast rootView as rootDrawerLayout, so the two fields
   * are interchangeable.
   */
  @NonNull
  public final STY_MyDrawerLayout rootLayout;

  @NonNull
  public final RecyclerView merchandiseRecyclerView;

  /**
   * Nested binding for the included layout found under id new_emptyView, not a bare View.
   */
  @NonNull
  public final StyMerchandiseEmptyBinding emptyView;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final StyMerchandiseSearchListHeardBinding searchListHeard;

  @NonNull
  public final View topView;

  public StyMerchandiseGoodsListBinding(@NonNull STY_MyDrawerLayout rootDrawerLayout,
      @NonNull TextView listCommonBaseNum, @NonNull RelativeLayout listCommonbaseNumBg,
      @NonNull StyCommonbaseActivityTitleBinding activityTitleInclude,
      @NonNull TextView doneText, @NonNull RelativeLayout goodListLayout,
      @NonNull StyMerchandiseIncludeGoodsListHeardTopBinding goodsListHeardTopInclude,
      @NonNull RecyclerView goodsListRecyclerView, @NonNull RelativeLayout goodsListReturnLayout,
      @NonNull STY_SwipeRefreshLayout goodsListSwipeLayout, @NonNull FrameLayout homeSliderFrame,
      @NonNull TextView inventoryProducts, @NonNull TextView inventoryText,
      @NonNull ImageView listMerchandiseCustomerImage,
      @NonNull LinearLayout listMerchandiseCustomerLayout,
      @NonNull RelativeLayout listMerchandiseCustomerContainer,
      @NonNull STY_MyDrawerLayout rootLayout, @NonNull RecyclerView merchandiseRecyclerView,
      @NonNull StyMerchandiseEmptyBinding emptyView, @NonNull TextView resetText,
      @NonNull StyMerchandiseSearchListHeardBinding searchListHeard, @NonNull View topView) {
    this.rootDrawerLayout = rootDrawerLayout;
    this.listCommonBaseNum = listCommonBaseNum;
    this.listCommonbaseNumBg = listCommonbaseNumBg;
    this.activityTitleInclude = activityTitleInclude;
    this.doneText = doneText;
    this.goodListLayout = goodListLayout;
    this.goodsListHeardTopInclude = goodsListHeardTopInclude;
    this.goodsListRecyclerView = goodsListRecyclerView;
    this.goodsListReturnLayout = goodsListReturnLayout;
    this.goodsListSwipeLayout = goodsListSwipeLayout;
    this.homeSliderFrame = homeSliderFrame;
    this.inventoryProducts = inventoryProducts;
    this.inventoryText = inventoryText;
    this.listMerchandiseCustomerImage = listMerchandiseCustomerImage;
    this.listMerchandiseCustomerLayout = listMerchandiseCustomerLayout;
    this.listMerchandiseCustomerContainer = listMerchandiseCustomerContainer;
    this.rootLayout = rootLayout;
    this.merchandiseRecyclerView = merchandiseRecyclerView;
    this.emptyView = emptyView;
    this.resetText = resetText;
    this.searchListHeard = searchListHeard;
    this.topView = topView;
  }

  @Override
  @NonNull
  public STY_MyDrawerLayout getRoot() {
    return rootDrawerLayout;
  }

  @NonNull
  public static StyMerchandiseGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent view until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params for the root;
    // attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsListBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so after a break it still
    // holds the id that failed. The message at the end of the method reads it from here.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so
    // control falls through to the exception below.
    missingId: {
      id = R.id.ListCommonBaseNum;
      TextView listCommonBaseNum = ViewBindings.findChildViewById(rootView, id);
      if (listCommonBaseNum == null) {
        break missingId;
      }

      id = R.id.Liststy_commonbase_num_bg;
      RelativeLayout listCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (listCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.activityTitleInclude;
      View activityTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleInclude == null) {
        break missingId;
      }
      // The included view is bound by its own class, which can throw its own missing-view
      // exception before the lookups below run.
      StyCommonbaseActivityTitleBinding binding_activityTitleInclude = StyCommonbaseActivityTitleBinding.bind(activityTitleInclude);

      id = R.id.done;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.goodListRl;
      RelativeLayout goodListLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodListLayout == null) {
        break missingId;
      }

      id = R.id.goodsListHeardTopInclude;
      View goodsListHeardTopInclude = ViewBindings.findChildViewById(rootView, id);
      if (goodsListHeardTopInclude == null) {
        break missingId;
      }
      StyMerchandiseIncludeGoodsListHeardTopBinding binding_goodsListHeardTopInclude = StyMerchandiseIncludeGoodsListHeardTopBinding.bind(goodsListHeardTopInclude);

      id = R.id.goodsListRecyclerView;
      RecyclerView goodsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListReturRl;
      RelativeLayout goodsListReturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListReturnLayout == null) {
        break missingId;
      }

      id = R.id.goodsListSwipeLayout;
      STY_SwipeRefreshLayout goodsListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListSwipeLayout == null) {
        break missingId;
      }

      id = R.id.home_slider_fl;
      FrameLayout homeSliderFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderFrame == null) {
        break missingId;
      }

      id = R.id.inventoryProducts;
      TextView inventoryProducts = ViewBindings.findChildViewById(rootView, id);
      if (inventoryProducts == null) {
        break missingId;
      }

      id = R.id.inventoryTv;
      TextView inventoryText = ViewBindings.findChildViewById(rootView, id);
      if (inventoryText == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomer;
      ImageView listMerchandiseCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerImage == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerLl;
      LinearLayout listMerchandiseCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerLayout == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerRl;
      RelativeLayout listMerchandiseCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerContainer == null) {
        break missingId;
      }

      // The cast runs after the earlier lookups. If, for example, R.id.done is absent and the root
      // is also not an STY_MyDrawerLayout, the missing-view exception wins; if every earlier view
      // is present, a wrong root type throws ClassCastException here instead.
      STY_MyDrawerLayout rootLayout = (STY_MyDrawerLayout) rootView;

      id = R.id.merchandiseRecyclerView;
      RecyclerView merchandiseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      StyMerchandiseEmptyBinding binding_emptyView = StyMerchandiseEmptyBinding.bind(emptyView);

      id = R.id.reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.searchListInclude;
      View searchListHeard = ViewBindings.findChildViewById(rootView, id);
      if (searchListHeard == null) {
        break missingId;
      }
      StyMerchandiseSearchListHeardBinding binding_searchListHeard = StyMerchandiseSearchListHeardBinding.bind(searchListHeard);

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast and passed a second time, so rootDrawerLayout and rootLayout end up
      // referring to one object.
      return new StyMerchandiseGoodsListBinding((STY_MyDrawerLayout) rootView, listCommonBaseNum,
          listCommonbaseNumBg, binding_activityTitleInclude, doneText, goodListLayout,
          binding_goodsListHeardTopInclude, goodsListRecyclerView, goodsListReturnLayout,
          goodsListSwipeLayout, homeSliderFrame, inventoryProducts, inventoryText,
          listMerchandiseCustomerImage, listMerchandiseCustomerLayout,
          listMerchandiseCustomerContainer, rootLayout, merchandiseRecyclerView, binding_emptyView,
          resetText, binding_searchListHeard, topView);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, a
    // missing R.id.reset yields a message ending in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
