/*
 * Binds the order-detail payment screen layout to typed references so callers can reach its views
 * without their own id lookups. The inflate overloads create the view tree and hand it to bind.
 * bind looks up each required view in a fixed order and throws on the first one that is missing.
 * Two of the fields are not views but child bindings for included layouts, built by passing the
 * included view's root to that layout's own bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;

/**
 * Instances are meant to come from inflate or bind, which check that every view exists before
 * calling the constructor, so each field holds a non-null reference into one view tree.
 */
public final class StyCartcomponentcartOrderDetailPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the passed view to this
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for an included layout rather than a plain view; its own fields give the payment
   * method and price text views inside that include.
   */
  @NonNull
  public final StyCartcomponentcartOrderDetailPaymentItemBinding detailPaymentItemInclude;

  @NonNull
  public final ImageView orderConfirmationCombinedPaymentIv;

  @NonNull
  public final ImageView orderConfirmationWalletIv;

  @NonNull
  public final LinearLayout orderConfirmationWalletLL;

  @NonNull
  public final TextView orderConfirmationWalletRightTv;

  @NonNull
  public final TextView orderConfirmationWalletTv;

  @NonNull
  public final RecyclerView orderDetailPayRecyclerView;

  /**
   * Binding for the title layout included from the common base module; its views are reached
   * through this object.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding orderDetailPaymentInclude;

  @NonNull
  public final TextView orderDetailPaymentPayNow;

  @NonNull
  public final NestedScrollView orderDetailPaymentPayNowNS;

  @NonNull
  public final TextView orderPaymentWalletDescriptionTv;

  public StyCartcomponentcartOrderDetailPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull StyCartcomponentcartOrderDetailPaymentItemBinding detailPaymentItemInclude,
      @NonNull ImageView orderConfirmationCombinedPaymentIv,
      @NonNull ImageView orderConfirmationWalletIv, @NonNull LinearLayout orderConfirmationWalletLL,
      @NonNull TextView orderConfirmationWalletRightTv, @NonNull TextView orderConfirmationWalletTv,
      @NonNull RecyclerView orderDetailPayRecyclerView,
      @NonNull StyCommonbaseActivityTitleBinding orderDetailPaymentInclude,
      @NonNull TextView orderDetailPaymentPayNow,
      @NonNull NestedScrollView orderDetailPaymentPayNowNS,
      @NonNull TextView orderPaymentWalletDescriptionTv) {
    this.rootView = rootView;
    this.detailPaymentItemInclude = detailPaymentItemInclude;
    this.orderConfirmationCombinedPaymentIv = orderConfirmationCombinedPaymentIv;
    this.orderConfirmationWalletIv = orderConfirmationWalletIv;
    this.orderConfirmationWalletLL = orderConfirmationWalletLL;
    this.orderConfirmationWalletRightTv = orderConfirmationWalletRightTv;
    this.orderConfirmationWalletTv = orderConfirmationWalletTv;
    this.orderDetailPayRecyclerView = orderDetailPayRecyclerView;
    this.orderDetailPaymentInclude = orderDetailPaymentInclude;
    this.orderDetailPaymentPayNow = orderDetailPaymentPayNow;
    this.orderDetailPaymentPayNowNS = orderDetailPaymentPayNowNS;
    this.orderPaymentWalletDescriptionTv = orderPaymentWalletDescriptionTv;
  }

  /**
   * Returns the root by its concrete RelativeLayout type so callers can use its layout-specific
   * API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_detail_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids below rootView, whether it came from
   * inflate or was built elsewhere.
   */
  @NonNull
  public static StyCartcomponentcartOrderDetailPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a failed check leaves the name of that view for
      // the error message.
      id = R.id.detail_payment_item_include;
      View detailPaymentItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (detailPaymentItemInclude == null) {
        break missingId;
      }
      // The child binding runs its own checks, so a missing view inside the include throws from
      // that call with its own id, not from this method.
      StyCartcomponentcartOrderDetailPaymentItemBinding binding_detailPaymentItemInclude = StyCartcomponentcartOrderDetailPaymentItemBinding.bind(detailPaymentItemInclude);

      id = R.id.orderConfirmationCombinedPaymentIv;
      ImageView orderConfirmationCombinedPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCombinedPaymentIv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationWalletIv;
      ImageView orderConfirmationWalletIv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWalletIv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationWalletLL;
      LinearLayout orderConfirmationWalletLL = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWalletLL == null) {
        break missingId;
      }

      id = R.id.orderConfirmationWalletRightTv;
      TextView orderConfirmationWalletRightTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWalletRightTv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationWalletTv;
      TextView orderConfirmationWalletTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWalletTv == null) {
        break missingId;
      }

      id = R.id.orderDetailPayRecyclerView;
      RecyclerView orderDetailPayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentInclude;
      View orderDetailPaymentInclude = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentInclude == null) {
        break missingId;
      }
      // As with the first include, a missing title view throws from the common base binding's bind
      // rather than here.
      StyCommonbaseActivityTitleBinding binding_orderDetailPaymentInclude = StyCommonbaseActivityTitleBinding.bind(orderDetailPaymentInclude);

      id = R.id.orderDetailPaymentPayNow;
      TextView orderDetailPaymentPayNow = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayNow == null) {
        break missingId;
      }

      id = R.id.orderDetailPaymentPayNowNS;
      NestedScrollView orderDetailPaymentPayNowNS = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentPayNowNS == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletDescriptionTv;
      TextView orderPaymentWalletDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentWalletDescriptionTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new StyCartcomponentcartOrderDetailPaymentBinding((RelativeLayout) rootView,
          binding_detailPaymentItemInclude, orderConfirmationCombinedPaymentIv,
          orderConfirmationWalletIv, orderConfirmationWalletLL, orderConfirmationWalletRightTv,
          orderConfirmationWalletTv, orderDetailPayRecyclerView, binding_orderDetailPaymentInclude,
          orderDetailPaymentPayNow, orderDetailPaymentPayNowNS, orderPaymentWalletDescriptionTv);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
