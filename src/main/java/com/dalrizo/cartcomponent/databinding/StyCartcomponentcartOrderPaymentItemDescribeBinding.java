/*
 * Binds the describe section layout, whose four children are each an instance of the same item
 * layout, into one object holding four item bindings. bind finds each include by its own ID under
 * this root and at once binds it with the item binding class. Because of this, each item resolves
 * its identical inner IDs only within its own subtree, and the four copies never collide. A
 * missing include, or a missing view inside one, ends the call with an exception.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderPaymentItemDescribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * cardNumber, cvc, data and name share one binding type. Which input each one holds is decided
   * only by the ID it was found under in bind.
   */
  @NonNull
  public final StyCartcomponentcartOrderPaymentItemDescribeItemBinding cardNumber;

  @NonNull
  public final StyCartcomponentcartOrderPaymentItemDescribeItemBinding cvc;

  @NonNull
  public final StyCartcomponentcartOrderPaymentItemDescribeItemBinding data;

  @NonNull
  public final StyCartcomponentcartOrderPaymentItemDescribeItemBinding name;

  public StyCartcomponentcartOrderPaymentItemDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull StyCartcomponentcartOrderPaymentItemDescribeItemBinding cardNumber,
      @NonNull StyCartcomponentcartOrderPaymentItemDescribeItemBinding cvc,
      @NonNull StyCartcomponentcartOrderPaymentItemDescribeItemBinding data,
      @NonNull StyCartcomponentcartOrderPaymentItemDescribeItemBinding name) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cvc = cvc;
    this.data = data;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs.
    // Attaching happens below when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_payment_item_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.order_payment_item_describe_item_card_number;
      View cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      // Bound before the next include is searched, so the items are checked in the order card
      // number, cvc, data, name, and the first failure stops the rest.
      StyCartcomponentcartOrderPaymentItemDescribeItemBinding bindcardNumber = StyCartcomponentcartOrderPaymentItemDescribeItemBinding.bind(cardNumber);

      id = R.id.order_payment_item_describe_item_cvc;
      View cvc = ViewBindings.findChildViewById(rootView, id);
      if (cvc == null) {
        break missingId;
      }
      StyCartcomponentcartOrderPaymentItemDescribeItemBinding bindcvc = StyCartcomponentcartOrderPaymentItemDescribeItemBinding.bind(cvc);

      id = R.id.order_payment_item_describe_item_data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }
      StyCartcomponentcartOrderPaymentItemDescribeItemBinding binddata = StyCartcomponentcartOrderPaymentItemDescribeItemBinding.bind(data);

      id = R.id.order_payment_item_describe_item_name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      StyCartcomponentcartOrderPaymentItemDescribeItemBinding bindname = StyCartcomponentcartOrderPaymentItemDescribeItemBinding.bind(name);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StyCartcomponentcartOrderPaymentItemDescribeBinding((LinearLayout) rootView,
          bindcardNumber, bindcvc, binddata, bindname);
    }
    // Reached only after a break, when id still holds the include that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
