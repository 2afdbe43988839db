/*
 * Wraps a small ad item layout whose LinearLayout root holds a single TextView, exposed as
 * heardItemTv. Both inflate overloads go through bind, which resolves the one child id and throws
 * a NullPointerException naming it if it is absent.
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

public final class StyMerchandiseIncludeGoodsListAdItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView heardItemTv;

  /**
   * Stores both references unchecked; bind passes only a TextView it has found.
   */
  public StyMerchandiseIncludeGoodsListAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heardItemTv) {
    this.rootView = rootView;
    this.heardItemTv = heardItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdItemBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to order, so a plain if takes the place of the
    // labeled block used in the bindings that check several ids.
    int id = R.id.heardItemTv;
    TextView heardItemTv = ViewBindings.findChildViewById(rootView, id);
    if (heardItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new StyMerchandiseIncludeGoodsListAdItemBinding((LinearLayout) rootView, heardItemTv);
  }
}
