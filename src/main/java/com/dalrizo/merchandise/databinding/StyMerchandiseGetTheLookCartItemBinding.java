/*
 * Gives typed access to the cart item layout: the root plus 28 required child views, among them a
 * RecyclerView, a CountdownView and a rounded image view. The inflate overloads inflate the layout
 * and pass its root to bind, which looks each child up in a fixed order and either builds the
 * binding or throws on the first absent one; bind can also be called on a view inflated elsewhere.
 * The 30 fields are final and assigned once in the constructor, so an instance always refers to
 * one view tree, whose root getRoot returns.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

/**
    * Get the look 购物车Item
    * */
public final class StyMerchandiseGetTheLookCartItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot; rootLayout below holds the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomAddRl;

  @NonNull
  public final LinearLayout addLessLayout;

  /**
   * Typed as the imported CountdownView; bind requires it to be present like every other child,
   * and the view under its id must be of that class or a subclass.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RelativeLayout countdownViewRl;

  @NonNull
  public final TextView describeTv;

  /**
   * Typed as TextView, so bind accepts any TextView subclass found under this id, EditText
   * included.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView iconLess;

  /**
   * This field, listView and itemView are typed as plain View, so bind accepts whatever view class
   * carries their ids.
   */
  @NonNull
  public final View listBottomView;

  @NonNull
  public final View listView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewAllRl;

  @NonNull
  public final RelativeLayout recyclerViewRl;

  @NonNull
  public final View itemView;

  @NonNull
  public final TextView lineDividerTv;

  @NonNull
  public final TextView outPriceTv;

  @NonNull
  public final TextView preferentialTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout pullUpLayout;

  @NonNull
  public final RelativeLayout roundAllImageRl;

  @NonNull
  public final STY_RoundAllImageView roundAllImageView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final LinearLayout selectedIvBg;

  @NonNull
  public final ImageView skuIv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final RelativeLayout groupingDescribeRl;

  @NonNull
  public final TextView groupingDescribeTv;

  @NonNull
  public final RelativeLayout overdueListRl;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments are positional and many share a type, so a swapped pair of TextViews or
   * RelativeLayouts would still compile; bind passes them in the order the fields are declared.
   */
  public StyMerchandiseGetTheLookCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomAddRl, @NonNull LinearLayout addLessLayout,
      @NonNull CountdownView countdownView, @NonNull RelativeLayout countdownViewRl,
      @NonNull TextView describeTv, @NonNull TextView editText, @NonNull ImageView iconAdd,
      @NonNull ImageView iconLess, @NonNull View listBottomView, @NonNull View listView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout recyclerViewAllRl,
      @NonNull RelativeLayout recyclerViewRl, @NonNull View itemView,
      @NonNull TextView lineDividerTv, @NonNull TextView outPriceTv,
      @NonNull TextView preferentialTv, @NonNull TextView priceTv,
      @NonNull LinearLayout pullUpLayout, @NonNull RelativeLayout roundAllImageRl,
      @NonNull STY_RoundAllImageView roundAllImageView, @NonNull ImageView selectedIv,
      @NonNull LinearLayout selectedIvBg, @NonNull ImageView skuIv, @NonNull TextView skuTv,
      @NonNull RelativeLayout groupingDescribeRl, @NonNull TextView groupingDescribeTv,
      @NonNull RelativeLayout overdueListRl, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.bottomAddRl = bottomAddRl;
    this.addLessLayout = addLessLayout;
    this.countdownView = countdownView;
    this.countdownViewRl = countdownViewRl;
    this.describeTv = describeTv;
    this.editText = editText;
    this.iconAdd = iconAdd;
    this.iconLess = iconLess;
    this.listBottomView = listBottomView;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.recyclerViewAllRl = recyclerViewAllRl;
    this.recyclerViewRl = recyclerViewRl;
    this.itemView = itemView;
    this.lineDividerTv = lineDividerTv;
    this.outPriceTv = outPriceTv;
    this.preferentialTv = preferentialTv;
    this.priceTv = priceTv;
    this.pullUpLayout = pullUpLayout;
    this.roundAllImageRl = roundAllImageRl;
    this.roundAllImageView = roundAllImageView;
    this.selectedIv = selectedIv;
    this.selectedIvBg = selectedIvBg;
    this.skuIv = skuIv;
    this.skuTv = skuTv;
    this.groupingDescribeRl = groupingDescribeRl;
    this.groupingDescribeTv = groupingDescribeTv;
    this.overdueListRl = overdueListRl;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive layout params from it
    // without attaching; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.sty_merchandise_get_the_look_cart_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out past the return to the throw, where id still holds
    // the resource id that was being searched for.
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each, so if both this view and
      // getTheLookCartSkuTv were absent, the message would name this one.
      id = R.id.getTheLookBottomAddRl;
      // findChildViewById searches below rootView and its result is generic, so a view found under
      // the right id but of another class fails with a ClassCastException at the assignment, not
      // with the missing-id error.
      RelativeLayout bottomAddRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddRl == null) {
        break missingId;
      }

      id = R.id.getTheLookCartAddLessLL;
      LinearLayout addLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLessLayout == null) {
        break missingId;
      }

      id = R.id.getTheLookCartCountdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartCountdownViewRl;
      RelativeLayout countdownViewRl = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewRl == null) {
        break missingId;
      }

      id = R.id.getTheLookCartDescribeTv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartEditText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.getTheLookCart_icon_add;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.getTheLookCart_icon_less;
      ImageView iconLess = ViewBindings.findChildViewById(rootView, id);
      if (iconLess == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemListBottomView;
      View listBottomView = ViewBindings.findChildViewById(rootView, id);
      if (listBottomView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemListView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemRecyclerViewAllRl;
      RelativeLayout recyclerViewAllRl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllRl == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemRecyclerViewRl;
      RelativeLayout recyclerViewRl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRl == null) {
        break missingId;
      }

      id = R.id.getTheLookCartItemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartLineDividerTv;
      TextView lineDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerTv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartOutPriceTv;
      TextView outPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (outPriceTv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartPreferentialTv;
      TextView preferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartPriceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartPullUpRl;
      LinearLayout pullUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullUpLayout == null) {
        break missingId;
      }

      id = R.id.getTheLookCartRoundAllImageRl;
      RelativeLayout roundAllImageRl = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageRl == null) {
        break missingId;
      }

      id = R.id.getTheLookCartRoundAllImageView;
      STY_RoundAllImageView roundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageView == null) {
        break missingId;
      }

      id = R.id.getTheLookCartSelectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartSelectedIv_bg;
      LinearLayout selectedIvBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedIvBg == null) {
        break missingId;
      }

      id = R.id.getTheLookCartSkuIv;
      ImageView skuIv = ViewBindings.findChildViewById(rootView, id);
      if (skuIv == null) {
        break missingId;
      }

      id = R.id.getTheLookCartSkuTv;
      TextView skuTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTv == null) {
        break missingId;
      }

      id = R.id.getTheLookGroupingDescribeRl;
      RelativeLayout groupingDescribeRl = ViewBindings.findChildViewById(rootView, id);
      if (groupingDescribeRl == null) {
        break missingId;
      }

      id = R.id.getTheLookGroupingDescribeTv;
      TextView groupingDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupingDescribeTv == null) {
        break missingId;
      }

      id = R.id.getTheLookOverdueListRl;
      RelativeLayout overdueListRl = ViewBindings.findChildViewById(rootView, id);
      if (overdueListRl == null) {
        break missingId;
      }

      // Cast only after all 28 lookups succeed, so a root that is not a LinearLayout surfaces as a
      // ClassCastException here rather than as a missing view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast a second time for the first argument; it and rootLayout end up as the
      // same instance.
      return new StyMerchandiseGetTheLookCartItemBinding((LinearLayout) rootView, bottomAddRl,
          addLessLayout, countdownView, countdownViewRl, describeTv, editText, iconAdd, iconLess,
          listBottomView, listView, recyclerView, recyclerViewAllRl, recyclerViewRl, itemView,
          lineDividerTv, outPriceTv, preferentialTv, priceTv, pullUpLayout, roundAllImageRl,
          roundAllImageView, selectedIv, selectedIvBg, skuIv, skuTv, groupingDescribeRl,
          groupingDescribeTv, overdueListRl, rootLayout);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so bind declares no checked
    // exception for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
