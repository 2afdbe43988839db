/*
 * Gives typed access to the coupon-receive layout: a LinearLayout root with a back icon, a success
 * icon and six text views. Both inflate overloads end in bind, which resolves the eight children
 * in a fixed order. bind either builds the binding or throws, naming the first ID it could not
 * find. The constructor does no checks of its own, so bind is the path that ensures every view was
 * found.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseCouponReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView checkoutText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView congratulationsText;

  @NonNull
  public final TextView successfullyText;

  @NonNull
  public final TextView successfullyCouponsText;

  @NonNull
  public final ImageView successfullyIcon;

  @NonNull
  public final TextView successfullyUseText;

  /**
   * The fields are final and public, so a binding's views cannot be swapped after construction;
   * only bind checks that each one exists.
   */
  public StyCommonbaseCouponReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView checkoutText, @NonNull TextView codeText,
      @NonNull TextView congratulationsText, @NonNull TextView successfullyText,
      @NonNull TextView successfullyCouponsText, @NonNull ImageView successfullyIcon,
      @NonNull TextView successfullyUseText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.checkoutText = checkoutText;
    this.codeText = codeText;
    this.congratulationsText = congratulationsText;
    this.successfullyText = successfullyText;
    this.successfullyCouponsText = successfullyCouponsText;
    this.successfullyIcon = successfullyIcon;
    this.successfullyUseText = successfullyUseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is built detached and with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attachment, if requested, is done by addView,
    // so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.sty_commonbase_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseCouponReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it identifies the absent view. If the
    // back icon and the code text are both absent, couponReceiveBackIv is reported because it is
    // checked first.
    missingId: {
      id = R.id.couponReceiveBackIv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.couponReceiveCheckout;
      TextView checkoutText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutText == null) {
        break missingId;
      }

      id = R.id.couponReceiveCode;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.couponReceiveCongratulations;
      TextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.couponReceiveSuccessfully;
      TextView successfullyText = ViewBindings.findChildViewById(rootView, id);
      if (successfullyText == null) {
        break missingId;
      }

      id = R.id.couponReceiveSuccessfullyCoupons;
      TextView successfullyCouponsText = ViewBindings.findChildViewById(rootView, id);
      if (successfullyCouponsText == null) {
        break missingId;
      }

      id = R.id.couponReceiveSuccessfullyIv;
      ImageView successfullyIcon = ViewBindings.findChildViewById(rootView, id);
      if (successfullyIcon == null) {
        break missingId;
      }

      id = R.id.couponReceiveSuccessfullyUse;
      TextView successfullyUseText = ViewBindings.findChildViewById(rootView, id);
      if (successfullyUseText == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new StyCommonbaseCouponReceiveBinding((LinearLayout) rootView, backIcon, checkoutText,
          codeText, congratulationsText, successfullyText, successfullyCouponsText, successfullyIcon,
          successfullyUseText);
    }
    // Converts the numeric ID to its resource name, so the exception message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
