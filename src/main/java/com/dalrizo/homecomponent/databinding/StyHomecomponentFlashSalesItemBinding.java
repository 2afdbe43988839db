/*
 * Binds the flash-sales item layout, keeping typed references to twelve children plus the root.
 * Either inflate overload inflates the layout without attaching it and hands the root to bind.
 * bind looks up the twelve ids in the same order as the fields and stops at the first one missing.
 * Only after every lookup succeeds does it cast the root and call the constructor, which just
 * stores the references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.homecomponent.R;

public final class StyHomecomponentFlashSalesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flashSaleLL;

  @NonNull
  public final TextView preferentialTv;

  @NonNull
  public final AppCompatTextView addToCartTv;

  @NonNull
  public final AppCompatTextView describeTv;

  @NonNull
  public final TextView outPriceTv;

  @NonNull
  public final LinearLayout pictureLL;

  @NonNull
  public final ImageView pictureLetIv;

  @NonNull
  public final RelativeLayout pictureRl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final STY_RoundAllImageView roundAllImageView;

  @NonNull
  public final LinearLayout homeFlashLl;

  @NonNull
  public final RelativeLayout homeRoundAllImageRl;

  public StyHomecomponentFlashSalesItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flashSaleLL, @NonNull TextView preferentialTv,
      @NonNull AppCompatTextView addToCartTv, @NonNull AppCompatTextView describeTv,
      @NonNull TextView outPriceTv, @NonNull LinearLayout pictureLL, @NonNull ImageView pictureLetIv,
      @NonNull RelativeLayout pictureRl, @NonNull TextView priceTv,
      @NonNull STY_RoundAllImageView roundAllImageView, @NonNull LinearLayout homeFlashLl,
      @NonNull RelativeLayout homeRoundAllImageRl) {
    this.rootView = rootView;
    this.flashSaleLL = flashSaleLL;
    this.preferentialTv = preferentialTv;
    this.addToCartTv = addToCartTv;
    this.describeTv = describeTv;
    this.outPriceTv = outPriceTv;
    this.pictureLL = pictureLL;
    this.pictureLetIv = pictureLetIv;
    this.pictureRl = pictureRl;
    this.priceTv = priceTv;
    this.roundAllImageView = roundAllImageView;
    this.homeFlashLl = homeFlashLl;
    this.homeRoundAllImageRl = homeRoundAllImageRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentFlashSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentFlashSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // and adding it is a separate step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_flash_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentFlashSalesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is reported. For example, if
      // flashSalesOutPriceTv and homeFlashLl are both absent, id holds R.id.flashSalesOutPriceTv
      // at the break, so only that one is named.
      id = R.id.flashSaleLL;
      LinearLayout flashSaleLL = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleLL == null) {
        break missingId;
      }

      id = R.id.flashSalePreferentialTv;
      TextView preferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTv == null) {
        break missingId;
      }

      id = R.id.flashSalesAddToCart;
      AppCompatTextView addToCartTv = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTv == null) {
        break missingId;
      }

      id = R.id.flashSalesDescribeTv;
      AppCompatTextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.flashSalesOutPriceTv;
      TextView outPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (outPriceTv == null) {
        break missingId;
      }

      id = R.id.flashSalesPictureLL;
      LinearLayout pictureLL = ViewBindings.findChildViewById(rootView, id);
      if (pictureLL == null) {
        break missingId;
      }

      id = R.id.flashSalesPictureLetLL;
      // The id flashSalesPictureLetLL must belong to an ImageView, or the assignment to
      // pictureLetIv throws ClassCastException rather than reaching the missing-view path.
      ImageView pictureLetIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureLetIv == null) {
        break missingId;
      }

      id = R.id.flashSalesPictureRl;
      RelativeLayout pictureRl = ViewBindings.findChildViewById(rootView, id);
      if (pictureRl == null) {
        break missingId;
      }

      id = R.id.flashSalesPriceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.flashSalesRoundAllImageView;
      STY_RoundAllImageView roundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageView == null) {
        break missingId;
      }

      id = R.id.homeFlashLl;
      LinearLayout homeFlashLl = ViewBindings.findChildViewById(rootView, id);
      if (homeFlashLl == null) {
        break missingId;
      }

      id = R.id.homeRoundAllImageRl;
      RelativeLayout homeRoundAllImageRl = ViewBindings.findChildViewById(rootView, id);
      if (homeRoundAllImageRl == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException only when every child is present.
      return new StyHomecomponentFlashSalesItemBinding((LinearLayout) rootView, flashSaleLL,
          preferentialTv, addToCartTv, describeTv, outPriceTv, pictureLL, pictureLetIv, pictureRl,
          priceTv, roundAllImageView, homeFlashLl, homeRoundAllImageRl);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
