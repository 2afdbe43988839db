/*
 * Gives typed access to the views of the coupon panel layout used during order confirmation.
 * inflate builds the tree from the layout resource, can attach it to a parent, and hands it to
 * bind, which looks up every child by ID and passes them to the constructor. The root must be a
 * LinearLayout. Here orderConfirmationLl is found by ID below the root rather than taken from the
 * root itself.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

/**
 * All fields are final and non-null after construction, so views can be used without null checks.
 */
public final class StyCartcomponentcartOrderConfirmationCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponsAvailableLl;

  /**
   * Typed as a plain View, like orderConfirmationCloseView, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View orderConfirmationBottomView;

  @NonNull
  public final ImageView orderConfirmationCloseIv;

  @NonNull
  public final ImageView orderConfirmationCloseIv1;

  @NonNull
  public final View orderConfirmationCloseView;

  @NonNull
  public final TextView orderConfirmationCode;

  @NonNull
  public final TextView orderConfirmationDescribeTextTv;

  @NonNull
  public final TextView orderConfirmationDescribeTv;

  @NonNull
  public final EditText orderConfirmationEditText;

  @NonNull
  public final LinearLayout orderConfirmationLl;

  /**
   * Field name and lookup ID are both orderConfirmationRecyclerVie; renaming one without the other
   * breaks the bind.
   */
  @NonNull
  public final RecyclerView orderConfirmationRecyclerVie;

  @NonNull
  public final TextView orderConfirmationUse;

  @NonNull
  public final TextView orderConfirmationViewMore;

  /**
   * Stores arguments unchecked; bind is the normal way to build one.
   */
  public StyCartcomponentcartOrderConfirmationCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponsAvailableLl, @NonNull View orderConfirmationBottomView,
      @NonNull ImageView orderConfirmationCloseIv, @NonNull ImageView orderConfirmationCloseIv1,
      @NonNull View orderConfirmationCloseView, @NonNull TextView orderConfirmationCode,
      @NonNull TextView orderConfirmationDescribeTextTv, @NonNull TextView orderConfirmationDescribeTv,
      @NonNull EditText orderConfirmationEditText, @NonNull LinearLayout orderConfirmationLl,
      @NonNull RecyclerView orderConfirmationRecyclerVie, @NonNull TextView orderConfirmationUse,
      @NonNull TextView orderConfirmationViewMore) {
    this.rootView = rootView;
    this.couponsAvailableLl = couponsAvailableLl;
    this.orderConfirmationBottomView = orderConfirmationBottomView;
    this.orderConfirmationCloseIv = orderConfirmationCloseIv;
    this.orderConfirmationCloseIv1 = orderConfirmationCloseIv1;
    this.orderConfirmationCloseView = orderConfirmationCloseView;
    this.orderConfirmationCode = orderConfirmationCode;
    this.orderConfirmationDescribeTextTv = orderConfirmationDescribeTextTv;
    this.orderConfirmationDescribeTv = orderConfirmationDescribeTv;
    this.orderConfirmationEditText = orderConfirmationEditText;
    this.orderConfirmationLl = orderConfirmationLl;
    this.orderConfirmationRecyclerVie = orderConfirmationRecyclerVie;
    this.orderConfirmationUse = orderConfirmationUse;
    this.orderConfirmationViewMore = orderConfirmationViewMore;
  }

  /**
   * Returns the outermost LinearLayout to place in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderConfirmationCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderConfirmationCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_confirmation_coupon, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout containing every ID below; another root type throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static StyCartcomponentcartOrderConfirmationCouponBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and its ID is reported.
    int id;
    // On a failed lookup the break keeps id at the failing ID. For example, a layout without
    // orderConfirmationUse leaves id equal to R.id.orderConfirmationUse.
    missingId: {
      id = R.id.couponsAvailableLl;
      LinearLayout couponsAvailableLl = ViewBindings.findChildViewById(rootView, id);
      if (couponsAvailableLl == null) {
        break missingId;
      }

      id = R.id.orderConfirmationBottomView;
      View orderConfirmationBottomView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationBottomView == null) {
        break missingId;
      }

      id = R.id.orderConfirmationCloseIv;
      ImageView orderConfirmationCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCloseIv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationCloseIv1;
      ImageView orderConfirmationCloseIv1 = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCloseIv1 == null) {
        break missingId;
      }

      id = R.id.orderConfirmationCloseView;
      View orderConfirmationCloseView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCloseView == null) {
        break missingId;
      }

      id = R.id.orderConfirmationCode;
      TextView orderConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCode == null) {
        break missingId;
      }

      id = R.id.orderConfirmationDescribeTextTv;
      TextView orderConfirmationDescribeTextTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationDescribeTextTv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationDescribeTv;
      TextView orderConfirmationDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationDescribeTv == null) {
        break missingId;
      }

      id = R.id.orderConfirmationEditText;
      EditText orderConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationEditText == null) {
        break missingId;
      }

      // Unlike the order confirmation binding, this view is a child found by ID, not the root.
      id = R.id.orderConfirmationLl;
      LinearLayout orderConfirmationLl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationLl == null) {
        break missingId;
      }

      id = R.id.orderConfirmationRecyclerVie;
      RecyclerView orderConfirmationRecyclerVie = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationRecyclerVie == null) {
        break missingId;
      }

      id = R.id.orderConfirmationUse;
      TextView orderConfirmationUse = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationUse == null) {
        break missingId;
      }

      id = R.id.orderConfirmationViewMore;
      TextView orderConfirmationViewMore = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationViewMore == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeed; arguments must follow the constructor's
      // order, since many share a type.
      return new StyCartcomponentcartOrderConfirmationCouponBinding((LinearLayout) rootView,
          couponsAvailableLl, orderConfirmationBottomView, orderConfirmationCloseIv,
          orderConfirmationCloseIv1, orderConfirmationCloseView, orderConfirmationCode,
          orderConfirmationDescribeTextTv, orderConfirmationDescribeTv, orderConfirmationEditText,
          orderConfirmationLl, orderConfirmationRecyclerVie, orderConfirmationUse,
          orderConfirmationViewMore);
    }
    // Converts the failing ID to its resource name, so the thrown message names the missing view
    // and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
