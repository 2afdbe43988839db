/*
 * Gives typed access to the views of the order confirmation layout, so callers avoid repeated ID
 * lookups. Either inflate method builds the view tree from the layout resource, can attach it to a
 * parent, and then hands it to bind. bind resolves each child by ID, wraps the included contact-us
 * section in its own binding, and passes everything to the constructor. The root must be a
 * LinearLayout because bind casts it, and every field is final and set once.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseCodContactUsBinding;

/**
 * Each field is final and non-null once built, so code holding a binding can reach any of these
 * views without null checks.
 */
public final class StyCartcomponentcartOrderConfirmationBinding implements ViewBinding {
  /**
   * Same object as orderConfirmationLl, because bind passes the cast root view for both arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView couponsCountryTv;

  /**
   * A nested binding rather than a View, so the included section's own views are reached through
   * it.
   */
  @NonNull
  public final StyCommonbaseCodContactUsBinding includeCodContactUs;

  @NonNull
  public final AppCompatTextView listNumTv;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView orderAddressDetailed;

  @NonNull
  public final AppCompatTextView orderAddressFirstName;

  @NonNull
  public final LinearLayout orderAddressLl;

  @NonNull
  public final AppCompatTextView orderAddressPhoneNumber;

  @NonNull
  public final LinearLayout orderAddressRightBack;

  /**
   * Filled from the ID orderAddressRightBack_icon_right, so this field name and its ID differ and
   * must be kept in step by hand.
   */
  @NonNull
  public final AppCompatImageView orderAddressRightBackIcon;

  @NonNull
  public final RelativeLayout orderAddressRl;

  @NonNull
  public final TextView orderAddressTv;

  /**
   * Always the root view itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout orderConfirmationLl;

  @NonNull
  public final AppCompatImageView orderCouponIv;

  @NonNull
  public final TextView orderCouponPrice;

  @NonNull
  public final AppCompatImageView orderCouponRightBack;

  @NonNull
  public final RelativeLayout orderCouponRl;

  @NonNull
  public final ImageView orderIconAdd;

  @NonNull
  public final RelativeLayout orderNewAddressRl;

  @NonNull
  public final RelativeLayout orderNewAddressRlImage;

  @NonNull
  public final RecyclerView orderProductRecyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orderProductView;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalPayNow;

  @NonNull
  public final RelativeLayout orderTotalRl;

  @NonNull
  public final TextView orderTotalTv;

  @NonNull
  public final LinearLayout shippingMethodLL;

  @NonNull
  public final RecyclerView shippingMethodRecyclerView;

  @NonNull
  public final TextView shippingMethodTv;

  public StyCartcomponentcartOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponsCountryTv, @NonNull StyCommonbaseCodContactUsBinding includeCodContactUs,
      @NonNull AppCompatTextView listNumTv, @NonNull RecyclerView listRecyclerView,
      @NonNull AppCompatTextView orderAddressDetailed,
      @NonNull AppCompatTextView orderAddressFirstName, @NonNull LinearLayout orderAddressLl,
      @NonNull AppCompatTextView orderAddressPhoneNumber,
      @NonNull LinearLayout orderAddressRightBack,
      @NonNull AppCompatImageView orderAddressRightBackIcon, @NonNull RelativeLayout orderAddressRl,
      @NonNull TextView orderAddressTv, @NonNull LinearLayout orderConfirmationLl,
      @NonNull AppCompatImageView orderCouponIv, @NonNull TextView orderCouponPrice,
      @NonNull AppCompatImageView orderCouponRightBack, @NonNull RelativeLayout orderCouponRl,
      @NonNull ImageView orderIconAdd, @NonNull RelativeLayout orderNewAddressRl,
      @NonNull RelativeLayout orderNewAddressRlImage,
      @NonNull RecyclerView orderProductRecyclerView, @NonNull View orderProductView,
      @NonNull TextView orderTotal, @NonNull TextView orderTotalPayNow,
      @NonNull RelativeLayout orderTotalRl, @NonNull TextView orderTotalTv,
      @NonNull LinearLayout shippingMethodLL, @NonNull RecyclerView shippingMethodRecyclerView,
      @NonNull TextView shippingMethodTv) {
    this.rootView = rootView;
    this.couponsCountryTv = couponsCountryTv;
    this.includeCodContactUs = includeCodContactUs;
    this.listNumTv = listNumTv;
    this.listRecyclerView = listRecyclerView;
    this.orderAddressDetailed = orderAddressDetailed;
    this.orderAddressFirstName = orderAddressFirstName;
    this.orderAddressLl = orderAddressLl;
    this.orderAddressPhoneNumber = orderAddressPhoneNumber;
    this.orderAddressRightBack = orderAddressRightBack;
    this.orderAddressRightBackIcon = orderAddressRightBackIcon;
    this.orderAddressRl = orderAddressRl;
    this.orderAddressTv = orderAddressTv;
    this.orderConfirmationLl = orderConfirmationLl;
    this.orderCouponIv = orderCouponIv;
    this.orderCouponPrice = orderCouponPrice;
    this.orderCouponRightBack = orderCouponRightBack;
    this.orderCouponRl = orderCouponRl;
    this.orderIconAdd = orderIconAdd;
    this.orderNewAddressRl = orderNewAddressRl;
    this.orderNewAddressRlImage = orderNewAddressRlImage;
    this.orderProductRecyclerView = orderProductRecyclerView;
    this.orderProductView = orderProductView;
    this.orderTotal = orderTotal;
    this.orderTotalPayNow = orderTotalPayNow;
    this.orderTotalRl = orderTotalRl;
    this.orderTotalTv = orderTotalTv;
    this.shippingMethodLL = shippingMethodLL;
    this.shippingMethodRecyclerView = shippingMethodRecyclerView;
    this.shippingMethodTv = shippingMethodTv;
  }

  /**
   * Returns the outermost view of the tree, which is what gets added to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's own root
    // rather than the parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_confirmation, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root in both cases, so the lookups cover only the new tree and
    // not the rest of the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every ID below; a different root type
   * throws ClassCastException at the casts, and an absent ID ends in the exception at the bottom.
   */
  @NonNull
  public static StyCartcomponentcartOrderConfirmationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and its ID is reported.
    int id;
    // A break skips the return and leaves id holding the ID that failed. For example, if listNumTv
    // is absent, id is R.id.listNumTv when control reaches the error code.
    missingId: {
      id = R.id.couponsCountryTv;
      TextView couponsCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsCountryTv == null) {
        break missingId;
      }

      // Found as a generic View because the included layout's root type is handled by its own
      // binding.
      id = R.id.includeCodContactUs;
      View includeCodContactUs = ViewBindings.findChildViewById(rootView, id);
      if (includeCodContactUs == null) {
        break missingId;
      }
      // The nested bind checks the included section's children and throws its own exception before
      // any later lookups here run.
      StyCommonbaseCodContactUsBinding binding_includeCodContactUs = StyCommonbaseCodContactUsBinding.bind(includeCodContactUs);

      id = R.id.listNumTv;
      AppCompatTextView listNumTv = ViewBindings.findChildViewById(rootView, id);
      if (listNumTv == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderAddressDetailed;
      AppCompatTextView orderAddressDetailed = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressDetailed == null) {
        break missingId;
      }

      id = R.id.orderAddressFirstName;
      AppCompatTextView orderAddressFirstName = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressFirstName == null) {
        break missingId;
      }

      id = R.id.orderAddressLl;
      LinearLayout orderAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLl == null) {
        break missingId;
      }

      id = R.id.orderAddressPhoneNumber;
      AppCompatTextView orderAddressPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressPhoneNumber == null) {
        break missingId;
      }

      id = R.id.orderAddressRightBack;
      LinearLayout orderAddressRightBack = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressRightBack == null) {
        break missingId;
      }

      // The lookup ID differs from the field name orderAddressRightBackIcon that receives it.
      id = R.id.orderAddressRightBack_icon_right;
      AppCompatImageView orderAddressRightBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressRightBackIcon == null) {
        break missingId;
      }

      id = R.id.orderAddressRl;
      RelativeLayout orderAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressRl == null) {
        break missingId;
      }

      id = R.id.orderAddressTv;
      TextView orderAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTv == null) {
        break missingId;
      }

      // The root layout itself is the orderConfirmationLl view.
      LinearLayout orderConfirmationLl = (LinearLayout) rootView;

      id = R.id.orderCouponIv;
      AppCompatImageView orderCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponIv == null) {
        break missingId;
      }

      id = R.id.orderCouponPrice;
      TextView orderCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponPrice == null) {
        break missingId;
      }

      id = R.id.orderCouponRightBack;
      AppCompatImageView orderCouponRightBack = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponRightBack == null) {
        break missingId;
      }

      id = R.id.orderCouponRl;
      RelativeLayout orderCouponRl = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponRl == null) {
        break missingId;
      }

      id = R.id.orderIconAdd;
      ImageView orderIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (orderIconAdd == null) {
        break missingId;
      }

      id = R.id.orderNewAddressRl;
      RelativeLayout orderNewAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (orderNewAddressRl == null) {
        break missingId;
      }

      id = R.id.orderNewAddressRlImage;
      RelativeLayout orderNewAddressRlImage = ViewBindings.findChildViewById(rootView, id);
      if (orderNewAddressRlImage == null) {
        break missingId;
      }

      id = R.id.orderProductRecyclerView;
      RecyclerView orderProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderProductView;
      View orderProductView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductView == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.orderTotalPayNow;
      TextView orderTotalPayNow = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPayNow == null) {
        break missingId;
      }

      id = R.id.orderTotalRl;
      RelativeLayout orderTotalRl = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalRl == null) {
        break missingId;
      }

      id = R.id.orderTotalTv;
      TextView orderTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTv == null) {
        break missingId;
      }

      id = R.id.shippingMethodLL;
      LinearLayout shippingMethodLL = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLL == null) {
        break missingId;
      }

      id = R.id.shippingMethodRecyclerView;
      RecyclerView shippingMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.shippingMethodTv;
      TextView shippingMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter list exactly, since many neighbouring parameters share a type.
      return new StyCartcomponentcartOrderConfirmationBinding((LinearLayout) rootView,
          couponsCountryTv, binding_includeCodContactUs, listNumTv, listRecyclerView,
          orderAddressDetailed, orderAddressFirstName, orderAddressLl, orderAddressPhoneNumber,
          orderAddressRightBack, orderAddressRightBackIcon, orderAddressRl, orderAddressTv,
          orderConfirmationLl, orderCouponIv, orderCouponPrice, orderCouponRightBack, orderCouponRl,
          orderIconAdd, orderNewAddressRl, orderNewAddressRlImage, orderProductRecyclerView,
          orderProductView, orderTotal, orderTotalPayNow, orderTotalRl, orderTotalTv, shippingMethodLL,
          shippingMethodRecyclerView, shippingMethodTv);
    }
    // Turns the failing numeric ID into its full resource name in package:type/entry form, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
