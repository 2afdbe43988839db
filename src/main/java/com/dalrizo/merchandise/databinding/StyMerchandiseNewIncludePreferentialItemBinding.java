/*
 * Binds the sty_merchandise_new_include_preferential_item layout, which has a LinearLayout root.
 * inflate creates the tree and defers to bind, which fills the fields. One field,
 * goodsListItemActivityLL, is the root itself. The other six fields are found by id beneath the
 * root, in declaration order. bind stops at the first id it cannot find and throws an exception
 * naming it, so a binding is only returned when every view is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseNewIncludePreferentialItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root by cast instead of
   * by lookup.
   */
  @NonNull
  public final LinearLayout goodsListItemActivityLL;

  @NonNull
  public final RelativeLayout goodsListItemActivityRL;

  @NonNull
  public final TextView goodsListItemActivityTv;

  @NonNull
  public final ImageView goodsListItemBackIv;

  @NonNull
  public final ImageView goodsListItemGoodsIv;

  @NonNull
  public final ImageView goodsListItemLlIv;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies bind, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View goodsListItemView;

  public StyMerchandiseNewIncludePreferentialItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsListItemActivityLL,
      @NonNull RelativeLayout goodsListItemActivityRL, @NonNull TextView goodsListItemActivityTv,
      @NonNull ImageView goodsListItemBackIv, @NonNull ImageView goodsListItemGoodsIv,
      @NonNull ImageView goodsListItemLlIv, @NonNull View goodsListItemView) {
    this.rootView = rootView;
    this.goodsListItemActivityLL = goodsListItemActivityLL;
    this.goodsListItemActivityRL = goodsListItemActivityRL;
    this.goodsListItemActivityTv = goodsListItemActivityTv;
    this.goodsListItemBackIv = goodsListItemBackIv;
    this.goodsListItemGoodsIv = goodsListItemGoodsIv;
    this.goodsListItemLlIv = goodsListItemLlIv;
    this.goodsListItemView = goodsListItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseNewIncludePreferentialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseNewIncludePreferentialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below. The inflater
    // never attaches on its own, because false is passed here.
    View root = inflater.inflate(R.layout.sty_merchandise_new_include_preferential_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseNewIncludePreferentialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type fails with
      // ClassCastException here. It can never take the missing-id path.
      LinearLayout goodsListItemActivityLL = (LinearLayout) rootView;

      id = R.id.goodsListItemActivityRL;
      // Lookup searches below the root only, which is why the root's own view is taken by cast
      // above rather than found here.
      RelativeLayout goodsListItemActivityRL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemActivityRL == null) {
        break missingId;
      }

      id = R.id.goodsListItemActivityTv;
      TextView goodsListItemActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemActivityTv == null) {
        break missingId;
      }

      id = R.id.goodsListItemBackIv;
      ImageView goodsListItemBackIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemBackIv == null) {
        break missingId;
      }

      id = R.id.goodsListItemGoodsIv;
      ImageView goodsListItemGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemGoodsIv == null) {
        break missingId;
      }

      id = R.id.goodsListItemLlIv;
      ImageView goodsListItemLlIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemLlIv == null) {
        break missingId;
      }

      id = R.id.goodsListItemView;
      // Any view class passes this lookup, since the result is only used as a View.
      View goodsListItemView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemView == null) {
        break missingId;
      }

      return new StyMerchandiseNewIncludePreferentialItemBinding((LinearLayout) rootView,
          goodsListItemActivityLL, goodsListItemActivityRL, goodsListItemActivityTv,
          goodsListItemBackIv, goodsListItemGoodsIv, goodsListItemLlIv, goodsListItemView);
    }
    // id names the first lookup that returned null. If goodsListItemLlIv is absent, the message
    // ends with id/goodsListItemLlIv, and goodsListItemView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
