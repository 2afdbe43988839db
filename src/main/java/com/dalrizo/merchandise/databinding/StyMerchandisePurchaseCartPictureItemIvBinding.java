/*
 * Binds the sty_merchandise_purchase_cart_picture_item_iv layout, a LinearLayout holding a
 * commonbase rounded image and one more view. inflate creates the item and passes its root to
 * bind. bind fills both fields by id, or throws naming the first id it cannot find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

public final class StyMerchandisePurchaseCartPictureItemIvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A commonbase rounded image class; the view with this id in the layout must be of that type.
   */
  @NonNull
  public final STY_RoundAllImageView purchaseCartPictureItemIv;

  /**
   * Declared as a plain View, so any widget with this id is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View purchaseCartPictureItemView;

  public StyMerchandisePurchaseCartPictureItemIvBinding(@NonNull LinearLayout rootView,
      @NonNull STY_RoundAllImageView purchaseCartPictureItemIv,
      @NonNull View purchaseCartPictureItemView) {
    this.rootView = rootView;
    this.purchaseCartPictureItemIv = purchaseCartPictureItemIv;
    this.purchaseCartPictureItemView = purchaseCartPictureItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandisePurchaseCartPictureItemIvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandisePurchaseCartPictureItemIvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.sty_merchandise_purchase_cart_picture_item_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandisePurchaseCartPictureItemIvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.purchaseCartPictureItemIv;
      // Checked before the plain view. If the image is missing, the other lookup never runs and
      // only the image's id is reported.
      STY_RoundAllImageView purchaseCartPictureItemIv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartPictureItemIv == null) {
        break missingId;
      }

      id = R.id.purchaseCartPictureItemView;
      // Any view class matches here, since the result is kept as a View.
      View purchaseCartPictureItemView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartPictureItemView == null) {
        break missingId;
      }

      return new StyMerchandisePurchaseCartPictureItemIvBinding((LinearLayout) rootView,
          purchaseCartPictureItemIv, purchaseCartPictureItemView);
    }
    // id holds the failed lookup. A missing plain view gives a message ending with
    // id/purchaseCartPictureItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
