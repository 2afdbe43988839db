/*
 * Wraps a row layout whose RelativeLayout root holds one TextView and four plain Views, and
 * exposes each of them as a final field. Both inflate overloads end in bind, and a caller can also
 * call bind directly on a view it already holds. bind looks up each child id in a fixed order and
 * builds the object only when all five are found. If any is absent, it throws with the resource
 * name of the first id it could not find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsSizeScrollViewItem1Binding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView goodsSizeItemTv;

  @NonNull
  public final View goodsSizeItemView;

  @NonNull
  public final View goodsSizeItemView2;

  @NonNull
  public final View goodsSizeItemView3;

  @NonNull
  public final View goodsSizeItemView4;

  public StyMerchandiseGoodsSizeScrollViewItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsSizeItemTv, @NonNull View goodsSizeItemView,
      @NonNull View goodsSizeItemView2, @NonNull View goodsSizeItemView3,
      @NonNull View goodsSizeItemView4) {
    this.rootView = rootView;
    this.goodsSizeItemTv = goodsSizeItemTv;
    this.goodsSizeItemView = goodsSizeItemView;
    this.goodsSizeItemView2 = goodsSizeItemView2;
    this.goodsSizeItemView3 = goodsSizeItemView3;
    this.goodsSizeItemView4 = goodsSizeItemView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the attach flag is fixed at false; attaching
    // is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_size_scroll_view_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order: if goodsSizeItemView2 and goodsSizeItemView4 are both
    // absent, the error names goodsSizeItemView2.
    missingId: {
      id = R.id.goodsSizeItemTv;
      TextView goodsSizeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemTv == null) {
        break missingId;
      }

      id = R.id.goodsSizeItemView;
      View goodsSizeItemView = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemView == null) {
        break missingId;
      }

      id = R.id.goodsSizeItemView2;
      View goodsSizeItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemView2 == null) {
        break missingId;
      }

      id = R.id.goodsSizeItemView3;
      View goodsSizeItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemView3 == null) {
        break missingId;
      }

      id = R.id.goodsSizeItemView4;
      View goodsSizeItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemView4 == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // RelativeLayout raises ClassCastException here instead of the missing-view error.
      return new StyMerchandiseGoodsSizeScrollViewItem1Binding((RelativeLayout) rootView,
          goodsSizeItemTv, goodsSizeItemView, goodsSizeItemView2, goodsSizeItemView3,
          goodsSizeItemView4);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
