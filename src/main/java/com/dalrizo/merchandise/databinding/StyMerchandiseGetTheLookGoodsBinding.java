/*
 * Gives typed access to the goods item layout: a LinearLayout root and ten required child views,
 * including two rounded image views and an STY_ExpandedImageButtonView. The inflate overloads
 * inflate that layout and hand the root to bind, which casts it, looks the children up in a fixed
 * order and either builds the binding or throws naming the first absent id. All 12 fields are
 * final and set once by the constructor, so each instance is tied to one view tree.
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

import com.dalrizo.commonbase.sty_pictures.STY_ExpandedImageButtonView;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

/**
    * Get the look 商品Item
    * */
public final class StyMerchandiseGetTheLookGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, produced by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout activityCellView;

  @NonNull
  public final RelativeLayout activityImageTl;

  @NonNull
  public final STY_RoundAllImageView activityImageView;

  @NonNull
  public final LinearLayout cellView;

  @NonNull
  public final TextView origPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout recyclerViewRl;

  @NonNull
  public final RelativeLayout roundAllImageTl;

  @NonNull
  public final STY_RoundAllImageView roundAllImageView;

  @NonNull
  public final STY_ExpandedImageButtonView selectedIv;

  /**
   * Arguments are positional and several share LinearLayout, RelativeLayout or
   * STY_RoundAllImageView types, so swapping two of them would still compile; bind supplies them
   * in field order.
   */
  public StyMerchandiseGetTheLookGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout activityCellView,
      @NonNull RelativeLayout activityImageTl, @NonNull STY_RoundAllImageView activityImageView,
      @NonNull LinearLayout cellView, @NonNull TextView origPriceTv, @NonNull TextView priceTv,
      @NonNull RelativeLayout recyclerViewRl, @NonNull RelativeLayout roundAllImageTl,
      @NonNull STY_RoundAllImageView roundAllImageView,
      @NonNull STY_ExpandedImageButtonView selectedIv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.activityCellView = activityCellView;
    this.activityImageTl = activityImageTl;
    this.activityImageView = activityImageView;
    this.cellView = cellView;
    this.origPriceTv = origPriceTv;
    this.priceTv = priceTv;
    this.recyclerViewRl = recyclerViewRl;
    this.roundAllImageTl = roundAllImageTl;
    this.roundAllImageView = roundAllImageView;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGetTheLookGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGetTheLookGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off and adds the root itself when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_get_the_look_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGetTheLookGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // id is reassigned before each lookup so that on a break it names the view just searched
      // for; with both this view and getTheLookGoodsSelectedIv absent, the message names this one.
      id = R.id.getTheLookGoodsActivityCellView;
      LinearLayout activityCellView = ViewBindings.findChildViewById(rootView, id);
      if (activityCellView == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsActivityImageTl;
      RelativeLayout activityImageTl = ViewBindings.findChildViewById(rootView, id);
      if (activityImageTl == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsActivityImageView;
      // The found view must be an STY_RoundAllImageView or subclass; a different class under this
      // id fails the generic cast at assignment with a ClassCastException.
      STY_RoundAllImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsCellView;
      LinearLayout cellView = ViewBindings.findChildViewById(rootView, id);
      if (cellView == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsOrignPriceTv;
      TextView origPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (origPriceTv == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsPriceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsRecyclerViewRl;
      RelativeLayout recyclerViewRl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRl == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsRoundAllImageTl;
      RelativeLayout roundAllImageTl = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageTl == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsRoundAllImageView;
      STY_RoundAllImageView roundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageView == null) {
        break missingId;
      }

      id = R.id.getTheLookGoodsSelectedIv;
      STY_ExpandedImageButtonView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first two fields hold the same
      // instance.
      return new StyMerchandiseGetTheLookGoodsBinding((LinearLayout) rootView, rootContainer,
          activityCellView, activityImageTl, activityImageView, cellView, origPriceTv, priceTv,
          recyclerViewRl, roundAllImageTl, roundAllImageView, selectedIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
