/*
 * Holds typed references to every required view in the order payment item layout, so callers reach
 * them as fields instead of repeating ID lookups. A binding comes either from inflate, which
 * inflates the layout and then delegates to bind, or from bind on a root that is already inflated.
 * bind resolves twenty-four child IDs under the root and turns the included describe section into
 * its own nested binding. It passes everything to the constructor, and any absent view stops the
 * call with an exception naming its resource. All fields are final and set once, so a binding
 * reflects one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderPaymentItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView combinedPaymentIv;

  @NonNull
  public final LinearLayout combinedPaymentLl;

  @NonNull
  public final RelativeLayout combinedPaymentRl;

  @NonNull
  public final TextView combinedPaymentTv;

  @NonNull
  public final RelativeLayout itemAllRl;

  /**
   * A nested binding for the included describe section, not a raw View. Its own children, and the
   * four card input items inside it, are reached through this object.
   */
  @NonNull
  public final StyCartcomponentcartOrderPaymentItemDescribeBinding itemDescribeInclude;

  @NonNull
  public final RelativeLayout itemDescribeRl;

  @NonNull
  public final TextView itemDescribeTv;

  @NonNull
  public final TextView itemDescribeTv1;

  @NonNull
  public final TextView itemDescribeTv2;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemLineTextView;

  @NonNull
  public final TextView itemOpen;

  @NonNull
  public final TextView itemPriceTv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView itemWalletTreatmentTextView;

  @NonNull
  public final TextView walletDescriptionTv;

  @NonNull
  public final ImageView walletIv;

  @NonNull
  public final LinearLayout walletLl;

  @NonNull
  public final TextView walletRightTv;

  @NonNull
  public final TextView walletTv;

  /**
   * Typed only as View, so anything beyond base View behaviour needs a cast by the caller.
   */
  @NonNull
  public final View walletView;

  /**
   * Stores each reference as given and checks nothing itself. bind is the path that ensures every
   * argument is non-null before calling this.
   */
  public StyCartcomponentcartOrderPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView combinedPaymentIv, @NonNull LinearLayout combinedPaymentLl,
      @NonNull RelativeLayout combinedPaymentRl, @NonNull TextView combinedPaymentTv,
      @NonNull RelativeLayout itemAllRl,
      @NonNull StyCartcomponentcartOrderPaymentItemDescribeBinding itemDescribeInclude,
      @NonNull RelativeLayout itemDescribeRl, @NonNull TextView itemDescribeTv,
      @NonNull TextView itemDescribeTv1, @NonNull TextView itemDescribeTv2,
      @NonNull ImageView itemIv, @NonNull TextView itemLineTextView, @NonNull TextView itemOpen,
      @NonNull TextView itemPriceTv, @NonNull RelativeLayout itemRl,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView itemTv,
      @NonNull TextView itemWalletTreatmentTextView, @NonNull TextView walletDescriptionTv,
      @NonNull ImageView walletIv, @NonNull LinearLayout walletLl, @NonNull TextView walletRightTv,
      @NonNull TextView walletTv, @NonNull View walletView) {
    this.rootView = rootView;
    this.combinedPaymentIv = combinedPaymentIv;
    this.combinedPaymentLl = combinedPaymentLl;
    this.combinedPaymentRl = combinedPaymentRl;
    this.combinedPaymentTv = combinedPaymentTv;
    this.itemAllRl = itemAllRl;
    this.itemDescribeInclude = itemDescribeInclude;
    this.itemDescribeRl = itemDescribeRl;
    this.itemDescribeTv = itemDescribeTv;
    this.itemDescribeTv1 = itemDescribeTv1;
    this.itemDescribeTv2 = itemDescribeTv2;
    this.itemIv = itemIv;
    this.itemLineTextView = itemLineTextView;
    this.itemOpen = itemOpen;
    this.itemPriceTv = itemPriceTv;
    this.itemRl = itemRl;
    this.itemRecyclerView = itemRecyclerView;
    this.itemTv = itemTv;
    this.itemWalletTreatmentTextView = itemWalletTreatmentTextView;
    this.walletDescriptionTv = walletDescriptionTv;
    this.walletIv = walletIv;
    this.walletLl = walletLl;
    this.walletRightTv = walletRightTv;
    this.walletTv = walletTv;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to build its layout parameters
    // from, and it is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout parameters, and
    // attaching is done separately below so that bind always receives this layout's own root
    // rather than the parent that inflate would return otherwise.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_payment_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the parent must then be non-null, since a
      // null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. This lets the single error path below name the exact missing view.
    missingId: {
      id = R.id.orderPaymentCombinedPaymentIv;
      ImageView combinedPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (combinedPaymentIv == null) {
        break missingId;
      }

      id = R.id.orderPaymentCombinedPaymentLL;
      LinearLayout combinedPaymentLl = ViewBindings.findChildViewById(rootView, id);
      if (combinedPaymentLl == null) {
        break missingId;
      }

      id = R.id.orderPaymentCombinedPaymentRL;
      RelativeLayout combinedPaymentRl = ViewBindings.findChildViewById(rootView, id);
      if (combinedPaymentRl == null) {
        break missingId;
      }

      id = R.id.orderPaymentCombinedPaymentTv;
      TextView combinedPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (combinedPaymentTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemAllRL;
      RelativeLayout itemAllRl = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRl == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemDescribeInclude;
      // Looked up as a plain View because it is the root of an included layout. It becomes usable
      // only after the nested binding class binds it on the next step.
      View itemDescribeInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribeInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining views of this layout are checked. If a view is
      // missing inside the include, it throws with that inner ID, and later views here are never
      // examined.
      StyCartcomponentcartOrderPaymentItemDescribeBinding binditemDescribeInclude = StyCartcomponentcartOrderPaymentItemDescribeBinding.bind(itemDescribeInclude);

      id = R.id.orderPaymentItemDescribeRL;
      RelativeLayout itemDescribeRl = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribeRl == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemDescribeTv;
      TextView itemDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribeTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemDescribeTv1;
      TextView itemDescribeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribeTv1 == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemDescribeTv2;
      TextView itemDescribeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribeTv2 == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemIv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemLineTextView;
      TextView itemLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLineTextView == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemOpen;
      TextView itemOpen = ViewBindings.findChildViewById(rootView, id);
      if (itemOpen == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemPriceTv;
      TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemRL;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentItemWalletTreatmentTextView;
      TextView itemWalletTreatmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletTreatmentTextView == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletDescriptionTv;
      TextView walletDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (walletDescriptionTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletIv;
      ImageView walletIv = ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletLL;
      LinearLayout walletLl = ViewBindings.findChildViewById(rootView, id);
      if (walletLl == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletRightTv;
      TextView walletRightTv = ViewBindings.findChildViewById(rootView, id);
      if (walletRightTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletTv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      id = R.id.orderPaymentWalletView;
      // This is the last lookup, so getting past it means all twenty-four children were found
      // under this root.
      View walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which succeeds only when the layout's top element
      // is a LinearLayout or a subclass of it.
      return new StyCartcomponentcartOrderPaymentItemBinding((LinearLayout) rootView,
          combinedPaymentIv, combinedPaymentLl, combinedPaymentRl, combinedPaymentTv, itemAllRl,
          binditemDescribeInclude, itemDescribeRl, itemDescribeTv, itemDescribeTv1, itemDescribeTv2,
          itemIv, itemLineTextView, itemOpen, itemPriceTv, itemRl, itemRecyclerView, itemTv,
          itemWalletTreatmentTextView, walletDescriptionTv, walletIv, walletLl, walletRightTv,
          walletTv, walletView);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so the message shows a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a dedicated exception type, so code
    // catching failures from bind or inflate must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
