/*
 * Wraps a size row layout with a RelativeLayout root containing a LinearLayout, a TextView and
 * three plain Views, and exposes each as a final field. Inflation goes through inflate, which
 * delegates to bind, or bind can be applied to a view that is already inflated. bind resolves the
 * five child ids one after another and returns a binding only when every one is present. Otherwise
 * it throws a NullPointerException naming the first id that was missing.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsSizeScrollViewItemBinding implements ViewBinding {
  /**
   * Same instance as the view handed to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goodsSizeItemLL;

  @NonNull
  public final TextView goodsSizeItemTv1;

  @NonNull
  public final View goodsSizeItemView;

  @NonNull
  public final View goodsSizeItemView2;

  @NonNull
  public final View goodsSizeItemViewRight;

  /**
   * Assigns the references as given, with no checks; bind is the only caller here and supplies
   * only views it has already found.
   */
  public StyMerchandiseGoodsSizeScrollViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout goodsSizeItemLL, @NonNull TextView goodsSizeItemTv1,
      @NonNull View goodsSizeItemView, @NonNull View goodsSizeItemView2,
      @NonNull View goodsSizeItemViewRight) {
    this.rootView = rootView;
    this.goodsSizeItemLL = goodsSizeItemLL;
    this.goodsSizeItemTv1 = goodsSizeItemTv1;
    this.goodsSizeItemView = goodsSizeItemView;
    this.goodsSizeItemView2 = goodsSizeItemView2;
    this.goodsSizeItemViewRight = goodsSizeItemViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, because the flag is false; the explicit addView
    // below does that, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_size_scroll_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsSizeScrollViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order sets which id is reported: with goodsSizeItemLL and goodsSizeItemViewRight
    // both absent, the message names goodsSizeItemLL, since the block stops at the first break.
    missingId: {
      id = R.id.goodsSizeItemLL;
      LinearLayout goodsSizeItemLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemLL == null) {
        break missingId;
      }

      id = R.id.goodsSizeItemTv1;
      TextView goodsSizeItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemTv1 == null) {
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

      id = R.id.goodsSizeItemViewRight;
      View goodsSizeItemViewRight = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeItemViewRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all five lookups have
      // succeeded; a root of another type fails with ClassCastException, not with the missing-view
      // message.
      return new StyMerchandiseGoodsSizeScrollViewItemBinding((RelativeLayout) rootView,
          goodsSizeItemLL, goodsSizeItemTv1, goodsSizeItemView, goodsSizeItemView2,
          goodsSizeItemViewRight);
    }
    // id keeps the value it had at the failed lookup, and getResourceName converts it to a
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
