/*
 * Resolves the 26 child views of sty_mecomponent_activity_orderdetails into final fields around
 * its LinearLayout root. inflate builds the tree detached and can add it to a parent. bind looks
 * each child up in declaration order and calls the private constructor only when every lookup
 * succeeded. Because every field is @NonNull and set once, callers need no null checks. A layout
 * missing any one of these ids cannot be bound at all.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

/** The order details screen: address, order panel, transactions, products, totals, pay and contact buttons, cart badge and back-to-top. */
public final class StyMecomponentActivityOrderdetailsBinding implements ViewBinding {
  /**
   * Not looked up in bind: it is the view passed in, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * bind resolves this by the id mecomponentImageviewAd, the same id the orders and wallet
   * bindings use for their ad image.
   */
  @NonNull
  public final STY_RadiusImageView mecomponentImageviewAd;

  @NonNull
  public final LinearLayout mecomponentPanelShippingAddress;

  @NonNull
  public final TextView textConsignee;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final LinearLayout mecomponentPanelOrderDetails;

  @NonNull
  public final TextView textOrderNo;

  /**
   * A TextView despite the btn prefix, so it offers only TextView's API. btnPay and btnContactUs
   * below are TextViews as well.
   */
  @NonNull
  public final TextView btnCopyOrderNo;

  @NonNull
  public final TextView textCreatedAt;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final LinearLayout layoutTransactions;

  /**
   * Comes without an adapter or layout manager, so the screen must set both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final LinearLayout layoutTotals;

  @NonNull
  public final TextView mecomponentTextOrderTotalTitle;

  @NonNull
  public final TextView textOrderTotal;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvContactUs;

  /**
   * tvContactUs and btnContactUs are separate TextViews with their own ids, and bind requires
   * both.
   */
  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final RelativeLayout mecomponentAllRl;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final ImageView btnShoppingCart;

  @NonNull
  public final LinearLayout ListstyCommonbaseNumBg;

  /**
   * Looked up separately from ListstyCommonbaseNumBg just above, so each can be reached on its
   * own.
   */
  @NonNull
  public final TextView textCartNum;

  /**
   * bind resolves this ImageView last, so its absence is reported only when all 25 earlier views
   * exist.
   */
  @NonNull
  public final ImageView btnBackToTop;

  /**
   * Private, so instances come only from bind, after all 26 lookups returned non-null. The
   * arguments follow the field order.
   */
  private StyMecomponentActivityOrderdetailsBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull STY_RadiusImageView mecomponentImageviewAd, @NonNull LinearLayout mecomponentPanelShippingAddress, @NonNull TextView textConsignee, @NonNull TextView textPhone, @NonNull TextView textAddress, @NonNull LinearLayout mecomponentPanelOrderDetails, @NonNull TextView textOrderNo, @NonNull TextView btnCopyOrderNo, @NonNull TextView textCreatedAt, @NonNull TextView textPaymentMethod, @NonNull LinearLayout layoutTransactions, @NonNull RecyclerView recyclerTransactions, @NonNull LinearLayout layoutProducts, @NonNull LinearLayout layoutTotals, @NonNull TextView mecomponentTextOrderTotalTitle, @NonNull TextView textOrderTotal, @NonNull TextView btnPay, @NonNull TextView tvContactUs, @NonNull TextView btnContactUs, @NonNull RelativeLayout mecomponentAllRl, @NonNull LinearLayout layoutCart, @NonNull ImageView btnShoppingCart, @NonNull LinearLayout ListstyCommonbaseNumBg, @NonNull TextView textCartNum, @NonNull ImageView btnBackToTop) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.mecomponentImageviewAd = mecomponentImageviewAd;
    this.mecomponentPanelShippingAddress = mecomponentPanelShippingAddress;
    this.textConsignee = textConsignee;
    this.textPhone = textPhone;
    this.textAddress = textAddress;
    this.mecomponentPanelOrderDetails = mecomponentPanelOrderDetails;
    this.textOrderNo = textOrderNo;
    this.btnCopyOrderNo = btnCopyOrderNo;
    this.textCreatedAt = textCreatedAt;
    this.textPaymentMethod = textPaymentMethod;
    this.layoutTransactions = layoutTransactions;
    this.recyclerTransactions = recyclerTransactions;
    this.layoutProducts = layoutProducts;
    this.layoutTotals = layoutTotals;
    this.mecomponentTextOrderTotalTitle = mecomponentTextOrderTotalTitle;
    this.textOrderTotal = textOrderTotal;
    this.btnPay = btnPay;
    this.tvContactUs = tvContactUs;
    this.btnContactUs = btnContactUs;
    this.mecomponentAllRl = mecomponentAllRl;
    this.layoutCart = layoutCart;
    this.btnShoppingCart = btnShoppingCart;
    this.ListstyCommonbaseNumBg = ListstyCommonbaseNumBg;
    this.textCartNum = textCartNum;
    this.btnBackToTop = btnBackToTop;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are dropped. The
    // three-argument form keeps them by passing a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Given a parent, it still builds matching
    // LayoutParams for the root, and the add below then attaches exactly once.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderdetails, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as rootView is a LinearLayout containing all
   * 26 ids.
   */
  @NonNull
  public static StyMecomponentActivityOrderdetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and left at the failing one on break, and the message after
    // the block reports it.
    int id;
    // Labeled block: any break jumps past the return to the error path, so no partly filled
    // binding can escape.
    missingId: {
      id = R.id.scrollView;
      // findChildViewById checks only views below rootView, so the root's own id never matches. It
      // returns null when the id is absent.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mecomponentImageviewAd;
      STY_RadiusImageView mecomponentImageviewAd = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageviewAd == null) {
        break missingId;
      }

      id = R.id.mecomponentPanelShippingAddress;
      LinearLayout mecomponentPanelShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanelShippingAddress == null) {
        break missingId;
      }

      id = R.id.textConsignee;
      TextView textConsignee = ViewBindings.findChildViewById(rootView, id);
      if (textConsignee == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.mecomponentPanelOrderDetails;
      LinearLayout mecomponentPanelOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanelOrderDetails == null) {
        break missingId;
      }

      id = R.id.textOrderNo;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.btnCopyOrderNo;
      // The result is cast to the declared type. A view with this id that is not a TextView throws
      // ClassCastException rather than taking the missing-view path.
      TextView btnCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.textCreatedAt;
      TextView textCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedAt == null) {
        break missingId;
      }

      id = R.id.textPaymentMethod;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutTransactions;
      LinearLayout layoutTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactions == null) {
        break missingId;
      }

      id = R.id.recyclerTransactions;
      // Lookups stay in field order. If both layoutTransactions and recyclerTransactions were
      // absent, the error names layoutTransactions, because it is reached first.
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = R.id.layoutProducts;
      LinearLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layoutTotals;
      LinearLayout layoutTotals = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotals == null) {
        break missingId;
      }

      id = R.id.mecomponentTextOrderTotalTitle;
      TextView mecomponentTextOrderTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextOrderTotalTitle == null) {
        break missingId;
      }

      id = R.id.textOrderTotal;
      TextView textOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTotal == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.mecomponentAllRl;
      RelativeLayout mecomponentAllRl = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAllRl == null) {
        break missingId;
      }

      id = R.id.layoutCart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.btnShoppingCart;
      ImageView btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      id = R.id.ListstyCommonbaseNumBg;
      LinearLayout ListstyCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ListstyCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.textCartNum;
      TextView textCartNum = ViewBindings.findChildViewById(rootView, id);
      if (textCartNum == null) {
        break missingId;
      }

      id = R.id.btnBackToTop;
      // This is the last lookup; getting past it means every required view exists.
      ImageView btnBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToTop == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Another root class would
      // throw ClassCastException here.
      return new StyMecomponentActivityOrderdetailsBinding((LinearLayout) rootView, scrollView, mecomponentImageviewAd, mecomponentPanelShippingAddress, textConsignee, textPhone, textAddress, mecomponentPanelOrderDetails, textOrderNo, btnCopyOrderNo, textCreatedAt, textPaymentMethod, layoutTransactions, recyclerTransactions, layoutProducts, layoutTotals, mecomponentTextOrderTotalTitle, textOrderTotal, btnPay, tvContactUs, btnContactUs, mecomponentAllRl, layoutCart, btnShoppingCart, ListstyCommonbaseNumBg, textCartNum, btnBackToTop);
    }
    // Example: without btnPay, the lookup at R.id.btnPay returns null and id still holds that
    // value. The message then reads "Missing required view with ID: " followed by the name ending
    // id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
