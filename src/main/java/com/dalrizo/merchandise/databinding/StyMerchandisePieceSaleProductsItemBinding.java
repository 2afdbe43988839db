/*
 * Binds one list item of the sty_merchandise_piece_sale_products_item layout: a rounded image and
 * two price texts under a LinearLayout root. inflate creates the item and hands it to bind. bind
 * fills the three fields by id, or throws naming the first view that is missing.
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

import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.merchandise.R;

public final class StyMerchandisePieceSaleProductsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A commonbase rounded image type, so the layout's view with this id must be that class.
   */
  @NonNull
  public final STY_RoundImageView pieceSaleProductsIv;

  /**
   * Kept apart from pieceSaleProductsPrice, so two price texts are bound independently.
   */
  @NonNull
  public final TextView pieceSaleProductsOldPrice;

  @NonNull
  public final TextView pieceSaleProductsPrice;

  public StyMerchandisePieceSaleProductsItemBinding(@NonNull LinearLayout rootView,
      @NonNull STY_RoundImageView pieceSaleProductsIv,
      @NonNull TextView pieceSaleProductsOldPrice, @NonNull TextView pieceSaleProductsPrice) {
    this.rootView = rootView;
    this.pieceSaleProductsIv = pieceSaleProductsIv;
    this.pieceSaleProductsOldPrice = pieceSaleProductsOldPrice;
    this.pieceSaleProductsPrice = pieceSaleProductsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens only through the
    // addView below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_piece_sale_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run image, old price, then price. The first null ends the block, so later prices
      // are not checked.
      id = R.id.pieceSaleProductsIv;
      STY_RoundImageView pieceSaleProductsIv = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsIv == null) {
        break missingId;
      }

      id = R.id.pieceSaleProductsOldPrice;
      TextView pieceSaleProductsOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsOldPrice == null) {
        break missingId;
      }

      id = R.id.pieceSaleProductsPrice;
      TextView pieceSaleProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsPrice == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new StyMerchandisePieceSaleProductsItemBinding((LinearLayout) rootView,
          pieceSaleProductsIv, pieceSaleProductsOldPrice, pieceSaleProductsPrice);
    }
    // If only the current price is absent, both earlier lookups pass, and the message ends with
    // id/pieceSaleProductsPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
