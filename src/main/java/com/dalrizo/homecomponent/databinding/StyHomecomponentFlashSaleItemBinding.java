/*
 * Binds the views of the flash-sale item layout to typed fields, so callers can reach each child
 * without looking it up again. Either inflate overload inflates the layout without attaching it
 * and passes the new root to bind. bind finds the six named children under that root in a fixed
 * order and throws on the first one that is absent. The constructor only stores what bind found,
 * and the binding keeps no state beyond these final references into one view tree.
 */
package com.dalrizo.homecomponent.databinding;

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

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.homecomponent.R;

public final class StyHomecomponentFlashSaleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flashSaleLL;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView preferentialTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout roundAllImageRl;

  @NonNull
  public final STY_RoundAllImageView roundAllImageView;

  public StyHomecomponentFlashSaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flashSaleLL, @NonNull TextView oldPriceTv,
      @NonNull TextView preferentialTv, @NonNull TextView priceTv, @NonNull LinearLayout root,
      @NonNull RelativeLayout roundAllImageRl, @NonNull STY_RoundAllImageView roundAllImageView) {
    this.rootView = rootView;
    this.flashSaleLL = flashSaleLL;
    this.oldPriceTv = oldPriceTv;
    this.preferentialTv = preferentialTv;
    this.priceTv = priceTv;
    this.root = root;
    this.roundAllImageRl = roundAllImageRl;
    this.roundAllImageView = roundAllImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, so the returned root is always the inflated view. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_flash_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentFlashSaleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.homeFlashSaleLL;
      LinearLayout flashSaleLL = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleLL == null) {
        break missingId;
      }

      id = R.id.homeFlashSaleOldPrice;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.homeFlashSalePreferentialTv;
      TextView preferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTv == null) {
        break missingId;
      }

      id = R.id.homeFlashSalePrice;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root needs no lookup, but a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.homeFlashSaleRoundAllImageRl;
      RelativeLayout roundAllImageRl = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageRl == null) {
        break missingId;
      }

      id = R.id.homeFlashSaleRoundAllImageView;
      STY_RoundAllImageView roundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundAllImageView == null) {
        break missingId;
      }

      return new StyHomecomponentFlashSaleItemBinding((LinearLayout) rootView, flashSaleLL,
          oldPriceTv, preferentialTv, priceTv, root, roundAllImageRl, roundAllImageView);
    }
    // If homeFlashSalePrice is absent, the first three lookups succeed and id still holds
    // R.id.homeFlashSalePrice when the break fires. The message then names it in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
