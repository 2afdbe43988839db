/*
 * Binds a small layout with a payment method label and a price label. inflate creates the view
 * tree and bind checks that both text views exist before building the binding. The order-detail
 * payment screen binding also builds this class from its included layout through bind.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderDetailPaymentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderDetailPayPaymentMethod;

  @NonNull
  public final TextView orderDetailPayPrice;

  /**
   * Holds the root and both text views, which bind has already checked to exist.
   */
  public StyCartcomponentcartOrderDetailPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDetailPayPaymentMethod, @NonNull TextView orderDetailPayPrice) {
    this.rootView = rootView;
    this.orderDetailPayPaymentMethod = orderDetailPayPaymentMethod;
    this.orderDetailPayPrice = orderDetailPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from the parent but leaves attaching to the next step; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_detail_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both text views must exist below rootView; if the first is missing, the second is never looked
   * up.
   */
  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderDetailPayPaymentMethod;
      TextView orderDetailPayPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayPaymentMethod == null) {
        break missingId;
      }

      id = R.id.orderDetailPayPrice;
      TextView orderDetailPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayPrice == null) {
        break missingId;
      }

      // Runs only after both lookups succeeded; the cast fails if the included root is not a
      // LinearLayout.
      return new StyCartcomponentcartOrderDetailPaymentItemBinding((LinearLayout) rootView,
          orderDetailPayPaymentMethod, orderDetailPayPrice);
    }
    // Reports whichever of the two ids was stored last before the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
