/*
 * Wraps an ad layout whose LinearLayout root holds a nested LinearLayout and a TextView, and
 * exposes them as final fields. adLayout is not looked up: it is the root cast to LinearLayout, so
 * it and rootView always refer to the same object. inflate delegates to bind. bind checks the two
 * child ids in order and throws with the name of the first one that is absent.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseIncludeGoodsListAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsListAdLl;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView goodsListAdTv;

  /**
   * Stores the references unchecked; bind passes the root both as rootView and as adLayout.
   */
  public StyMerchandiseIncludeGoodsListAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsListAdLl, @NonNull LinearLayout adLayout,
      @NonNull TextView goodsListAdTv) {
    this.rootView = rootView;
    this.goodsListAdLl = goodsListAdLl;
    this.adLayout = adLayout;
    this.goodsListAdTv = goodsListAdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goodsListAdLl;
      LinearLayout goodsListAdLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdLl == null) {
        break missingId;
      }

      // Has no lookup and therefore no break. A root that is not a LinearLayout throws
      // ClassCastException here, before goodsListAdTv is checked.
      LinearLayout adLayout = (LinearLayout) rootView;

      // If goodsListAdLl was found but goodsListAdTv is missing, id holds this value at the break,
      // so the message names goodsListAdTv.
      id = R.id.goodsListAdTv;
      TextView goodsListAdTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdTv == null) {
        break missingId;
      }

      return new StyMerchandiseIncludeGoodsListAdBinding((LinearLayout) rootView, goodsListAdLl,
          adLayout, goodsListAdTv);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
