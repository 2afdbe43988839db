/*
 * Wraps one card input row as references to an STY_ClickableEditText, three images, two labels and
 * two RelativeLayouts. The describe binding builds four of these through bind on four separate
 * included views, so each instance's references belong to its own subtree. As in the other
 * bindings here, inflate inflates and then delegates to bind. bind looks up the eight required
 * children in order, and the first missing one throws with its resource name.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.sty_commonView.STY_ClickableEditText;

public final class StyCartcomponentcartOrderPaymentItemDescribeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editTextRl;

  /**
   * Declared with the project type STY_ClickableEditText, so the layout must use that class at
   * this ID. A view of another class there makes the assignment from findChildViewById throw
   * ClassCastException.
   */
  @NonNull
  public final STY_ClickableEditText editText;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final TextView cardholderNumberTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView stripeTipsIv;

  public StyCartcomponentcartOrderPaymentItemDescribeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editTextRl, @NonNull STY_ClickableEditText editText,
      @NonNull ImageView closeIv, @NonNull RelativeLayout closeRl, @NonNull ImageView payIv,
      @NonNull TextView cardholderNumberTv, @NonNull TextView errorTv,
      @NonNull ImageView stripeTipsIv) {
    this.rootView = rootView;
    this.editTextRl = editTextRl;
    this.editText = editText;
    this.closeIv = closeIv;
    this.closeRl = closeRl;
    this.payIv = payIv;
    this.cardholderNumberTv = cardholderNumberTv;
    this.errorTv = errorTv;
    this.stripeTipsIv = stripeTipsIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's own root. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_payment_item_describe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemDescribeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // These IDs are repeated in all four copies of this layout inside the describe section. The
      // lookup stays unambiguous only because rootView here is the root of one copy.
      id = R.id.activityBaseEditTextBaRL;
      RelativeLayout editTextRl = ViewBindings.findChildViewById(rootView, id);
      if (editTextRl == null) {
        break missingId;
      }

      id = R.id.activityBaseEditTextx;
      STY_ClickableEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iconCloseIm;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iconCloseImRL;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.iconPayIm;
      ImageView payIv = ViewBindings.findChildViewById(rootView, id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.payment_cardholder_number_tv;
      TextView cardholderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNumberTv == null) {
        break missingId;
      }

      id = R.id.payment_error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.payment_stripe_tips_iv;
      ImageView stripeTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (stripeTipsIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new StyCartcomponentcartOrderPaymentItemDescribeItemBinding((LinearLayout) rootView,
          editTextRl, editText, closeIv, closeRl, payIv, cardholderNumberTv, errorTv, stripeTipsIv);
    }
    // id holds the first ID that was not found, because each assignment happens just before its
    // own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
