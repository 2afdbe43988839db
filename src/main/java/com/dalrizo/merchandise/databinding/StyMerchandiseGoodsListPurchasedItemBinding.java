/*
 * Holds typed references to the color and size rows of the
 * sty_merchandise_goods_list_purchased_item layout, so callers do not repeat ID lookups. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes an already inflated root to bind directly. bind resolves all twelve child views by ID.
 * Only when every one is found does it build the binding around the root, cast to RelativeLayout;
 * otherwise it throws NullPointerException naming the missing ID. An instance holds nothing beyond
 * these final references and does no work after construction.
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

/**
 * Implementing ViewBinding lets code that accepts any binding reach this layout's root through
 * getRoot.
 */
public final class StyMerchandiseGoodsListPurchasedItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a root of
   * another type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Paired with R.id.goodsListPurchasedColoValue in bind; renaming that ID in the layout removes
   * the constant and stops bind from compiling until the lookup is updated too.
   */
  @NonNull
  public final TextView goodsListPurchasedColoValue;

  @NonNull
  public final TextView goodsListPurchasedColor;

  @NonNull
  public final LinearLayout goodsListPurchasedColorAllLL;

  @NonNull
  public final LinearLayout goodsListPurchasedColorLL;

  @NonNull
  public final RelativeLayout goodsListPurchasedColorRl;

  @NonNull
  public final TextView goodsListPurchasedSize;

  @NonNull
  public final LinearLayout goodsListPurchasedSizeAllLL;

  @NonNull
  public final LinearLayout goodsListPurchasedSizeLL;

  @NonNull
  public final RelativeLayout goodsListPurchasedSizeRl;

  @NonNull
  public final TextView goodsListPurchasedSizeValue;

  @NonNull
  public final RelativeLayout goodsListPurchasedSizeValueRl;

  @NonNull
  public final TextView goodsListPurchasedSizeValueTv;

  public StyMerchandiseGoodsListPurchasedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsListPurchasedColoValue, @NonNull TextView goodsListPurchasedColor,
      @NonNull LinearLayout goodsListPurchasedColorAllLL,
      @NonNull LinearLayout goodsListPurchasedColorLL,
      @NonNull RelativeLayout goodsListPurchasedColorRl,
      @NonNull TextView goodsListPurchasedSize,
      @NonNull LinearLayout goodsListPurchasedSizeAllLL,
      @NonNull LinearLayout goodsListPurchasedSizeLL,
      @NonNull RelativeLayout goodsListPurchasedSizeRl,
      @NonNull TextView goodsListPurchasedSizeValue,
      @NonNull RelativeLayout goodsListPurchasedSizeValueRl,
      @NonNull TextView goodsListPurchasedSizeValueTv) {
    this.rootView = rootView;
    this.goodsListPurchasedColoValue = goodsListPurchasedColoValue;
    this.goodsListPurchasedColor = goodsListPurchasedColor;
    this.goodsListPurchasedColorAllLL = goodsListPurchasedColorAllLL;
    this.goodsListPurchasedColorLL = goodsListPurchasedColorLL;
    this.goodsListPurchasedColorRl = goodsListPurchasedColorRl;
    this.goodsListPurchasedSize = goodsListPurchasedSize;
    this.goodsListPurchasedSizeAllLL = goodsListPurchasedSizeAllLL;
    this.goodsListPurchasedSizeLL = goodsListPurchasedSizeLL;
    this.goodsListPurchasedSizeRl = goodsListPurchasedSizeRl;
    this.goodsListPurchasedSizeValue = goodsListPurchasedSizeValue;
    this.goodsListPurchasedSizeValueRl = goodsListPurchasedSizeValueRl;
    this.goodsListPurchasedSizeValueTv = goodsListPurchasedSizeValueTv;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static StyMerchandiseGoodsListPurchasedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets parent supply the root's layout
   * parameters, while the add is left to the next step. When attachToParent is true, parent must
   * be non-null; bind runs after the add, so a failed lookup still leaves the root inside parent.
   */
  @NonNull
  public static StyMerchandiseGoodsListPurchasedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_goods_list_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the RelativeLayout root of this layout. Lookups search the views below rootView in
   * field order, so if both goodsListPurchasedSize and goodsListPurchasedSizeValue are absent, the
   * error names goodsListPurchasedSize only.
   */
  @NonNull
  public static StyMerchandiseGoodsListPurchasedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.goodsListPurchasedColoValue;
      TextView goodsListPurchasedColoValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedColoValue == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedColor;
      TextView goodsListPurchasedColor = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedColor == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedColorAllLL;
      LinearLayout goodsListPurchasedColorAllLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedColorAllLL == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedColorLL;
      LinearLayout goodsListPurchasedColorLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedColorLL == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedColorRl;
      RelativeLayout goodsListPurchasedColorRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedColorRl == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSize;
      TextView goodsListPurchasedSize = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSize == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeAllLL;
      LinearLayout goodsListPurchasedSizeAllLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeAllLL == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeLL;
      LinearLayout goodsListPurchasedSizeLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeLL == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeRl;
      RelativeLayout goodsListPurchasedSizeRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeRl == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeValue;
      TextView goodsListPurchasedSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeValue == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeValueRl;
      RelativeLayout goodsListPurchasedSizeValueRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeValueRl == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSizeValueTv;
      TextView goodsListPurchasedSizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSizeValueTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the layout root to
      // be a RelativeLayout.
      return new StyMerchandiseGoodsListPurchasedItemBinding((RelativeLayout) rootView,
          goodsListPurchasedColoValue, goodsListPurchasedColor, goodsListPurchasedColorAllLL,
          goodsListPurchasedColorLL, goodsListPurchasedColorRl, goodsListPurchasedSize,
          goodsListPurchasedSizeAllLL, goodsListPurchasedSizeLL, goodsListPurchasedSizeRl,
          goodsListPurchasedSizeValue, goodsListPurchasedSizeValueRl, goodsListPurchasedSizeValueTv);
    }
    // Reached only through a break, so id holds the first ID that failed. getResourceName turns it
    // into package:type/entry form, for example <package>:id/goodsListPurchasedColor, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
