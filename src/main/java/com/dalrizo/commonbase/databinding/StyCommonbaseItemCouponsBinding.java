/*
 * Binds the sty_commonbase_item_coupons layout: a LinearLayout root plus 24 required child views,
 * made up of TextViews, LinearLayouts and RelativeLayouts. Both inflate overloads create the view
 * tree and end in bind, which can also be called directly on a view that is already inflated. bind
 * looks up the children one by one in a fixed order, recording each ID before it searches. It
 * stops at the first child that is absent and throws with that ID's resource name. When all
 * children are present, the root is cast and every view is passed to the constructor, whose final
 * fields then give direct, unchanging access to the views.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

/**
 * Every field is final and set once by the constructor. A different view tree therefore needs a
 * fresh instance from bind rather than changes to this one.
 */
public final class StyCommonbaseItemCouponsBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts it to LinearLayout only after all child lookups have
   * passed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of 24 child fields. Each is set by bind only after its lookup has returned non-null, so an
   * instance obtained from bind holds no null views.
   */
  @NonNull
  public final RelativeLayout combinationOfCouponRedemptionAllTwoRL;

  @NonNull
  public final TextView couponRedemptionStampsContent;

  @NonNull
  public final TextView couponRedemptionStampsContentTimeContent;

  @NonNull
  public final TextView couponRedemptionStampsContentTimeFreeShipping;

  @NonNull
  public final TextView couponRedemptionStampsContentTimeLeftPrice;

  @NonNull
  public final TextView couponRedemptionStampsContentTimePrice;

  @NonNull
  public final TextView couponRedemptionStampsFreeShipping;

  @NonNull
  public final TextView couponRedemptionStampsLevelOneGet;

  @NonNull
  public final TextView couponTwoContentTimeContent;

  @NonNull
  public final TextView couponTwoContentTimeContent1;

  @NonNull
  public final TextView couponTwoContentTimeContent2;

  /**
   * Declared as LinearLayout, unlike the TextViews around it. bind assigns it as that type, so the
   * view with this ID must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout couponTwoContentTimeLL;

  @NonNull
  public final TextView couponTwoContentTimePrice;

  @NonNull
  public final TextView couponTwoContentTimePrice1;

  @NonNull
  public final TextView couponTwoContentTimePrice2;

  @NonNull
  public final RelativeLayout couponTwoLastOneOneRL;

  @NonNull
  public final RelativeLayout couponTwoLastOneThreeRL;

  @NonNull
  public final RelativeLayout couponTwoLastOneTwoRL;

  /**
   * Declared as RelativeLayout. The view that carries this ID in the layout must be one, or the
   * implicit cast of the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout separateCouponRedemptionLessOneLL;

  /**
   * Declared as LinearLayout, while its neighbours on either side are RelativeLayouts. Each field
   * type is checked separately in bind.
   */
  @NonNull
  public final LinearLayout separateCouponRedemptionLessOneLessOneLL;

  @NonNull
  public final RelativeLayout separateCouponRedemptionLessOneLessOneRL;

  @NonNull
  public final TextView separateCouponRedemptionMultipleOneContentOneGet;

  @NonNull
  public final LinearLayout separateCouponRedemptionMultipleOneContentOneLL;

  @NonNull
  public final RelativeLayout separateCouponRedemptionMultipleOneRL;

  /**
   * Parameters follow the field order. Many neighbours share a type, such as runs of TextViews or
   * RelativeLayouts, so a positional mix-up in a direct call compiles but binds the wrong views.
   * bind passes them in matching order.
   */
  public StyCommonbaseItemCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout combinationOfCouponRedemptionAllTwoRL,
      @NonNull TextView couponRedemptionStampsContent,
      @NonNull TextView couponRedemptionStampsContentTimeContent,
      @NonNull TextView couponRedemptionStampsContentTimeFreeShipping,
      @NonNull TextView couponRedemptionStampsContentTimeLeftPrice,
      @NonNull TextView couponRedemptionStampsContentTimePrice,
      @NonNull TextView couponRedemptionStampsFreeShipping,
      @NonNull TextView couponRedemptionStampsLevelOneGet,
      @NonNull TextView couponTwoContentTimeContent,
      @NonNull TextView couponTwoContentTimeContent1, @NonNull TextView couponTwoContentTimeContent2,
      @NonNull LinearLayout couponTwoContentTimeLL, @NonNull TextView couponTwoContentTimePrice,
      @NonNull TextView couponTwoContentTimePrice1,
      @NonNull TextView couponTwoContentTimePrice2, @NonNull RelativeLayout couponTwoLastOneOneRL,
      @NonNull RelativeLayout couponTwoLastOneThreeRL,
      @NonNull RelativeLayout couponTwoLastOneTwoRL,
      @NonNull RelativeLayout separateCouponRedemptionLessOneLL,
      @NonNull LinearLayout separateCouponRedemptionLessOneLessOneLL,
      @NonNull RelativeLayout separateCouponRedemptionLessOneLessOneRL,
      @NonNull TextView separateCouponRedemptionMultipleOneContentOneGet,
      @NonNull LinearLayout separateCouponRedemptionMultipleOneContentOneLL,
      @NonNull RelativeLayout separateCouponRedemptionMultipleOneRL) {
    this.rootView = rootView;
    this.combinationOfCouponRedemptionAllTwoRL = combinationOfCouponRedemptionAllTwoRL;
    this.couponRedemptionStampsContent = couponRedemptionStampsContent;
    this.couponRedemptionStampsContentTimeContent = couponRedemptionStampsContentTimeContent;
    this.couponRedemptionStampsContentTimeFreeShipping = couponRedemptionStampsContentTimeFreeShipping;
    this.couponRedemptionStampsContentTimeLeftPrice = couponRedemptionStampsContentTimeLeftPrice;
    this.couponRedemptionStampsContentTimePrice = couponRedemptionStampsContentTimePrice;
    this.couponRedemptionStampsFreeShipping = couponRedemptionStampsFreeShipping;
    this.couponRedemptionStampsLevelOneGet = couponRedemptionStampsLevelOneGet;
    this.couponTwoContentTimeContent = couponTwoContentTimeContent;
    this.couponTwoContentTimeContent1 = couponTwoContentTimeContent1;
    this.couponTwoContentTimeContent2 = couponTwoContentTimeContent2;
    this.couponTwoContentTimeLL = couponTwoContentTimeLL;
    this.couponTwoContentTimePrice = couponTwoContentTimePrice;
    this.couponTwoContentTimePrice1 = couponTwoContentTimePrice1;
    this.couponTwoContentTimePrice2 = couponTwoContentTimePrice2;
    this.couponTwoLastOneOneRL = couponTwoLastOneOneRL;
    this.couponTwoLastOneThreeRL = couponTwoLastOneThreeRL;
    this.couponTwoLastOneTwoRL = couponTwoLastOneTwoRL;
    this.separateCouponRedemptionLessOneLL = separateCouponRedemptionLessOneLL;
    this.separateCouponRedemptionLessOneLessOneLL = separateCouponRedemptionLessOneLessOneLL;
    this.separateCouponRedemptionLessOneLessOneRL = separateCouponRedemptionLessOneLessOneRL;
    this.separateCouponRedemptionMultipleOneContentOneGet = separateCouponRedemptionMultipleOneContentOneGet;
    this.separateCouponRedemptionMultipleOneContentOneLL = separateCouponRedemptionMultipleOneContentOneLL;
    this.separateCouponRedemptionMultipleOneRL = separateCouponRedemptionMultipleOneRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.sty_commonbase_item_coupons, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseItemCouponsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the failing ID and later
      // lookups never run. Example: if the first seven views are found and
      // couponRedemptionStampsLevelOneGet is missing, the exception names that eighth ID. The
      // seven views already found are discarded.
      id = R.id.combinationOfCouponRedemptionAllTwoRL;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view of another type under this ID throws ClassCastException instead of the missing-view
      // exception.
      RelativeLayout combinationOfCouponRedemptionAllTwoRL = ViewBindings.findChildViewById(rootView, id);
      if (combinationOfCouponRedemptionAllTwoRL == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsContent;
      TextView couponRedemptionStampsContent = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsContent == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsContentTimeContent;
      TextView couponRedemptionStampsContentTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsContentTimeContent == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsContentTimeFreeShipping;
      TextView couponRedemptionStampsContentTimeFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsContentTimeFreeShipping == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsContentTimeLeftPrice;
      TextView couponRedemptionStampsContentTimeLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsContentTimeLeftPrice == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsContentTimePrice;
      TextView couponRedemptionStampsContentTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsContentTimePrice == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsFreeShipping;
      TextView couponRedemptionStampsFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsFreeShipping == null) {
        break missingId;
      }

      id = R.id.couponRedemptionStampsLevelOneGet;
      TextView couponRedemptionStampsLevelOneGet = ViewBindings.findChildViewById(rootView, id);
      if (couponRedemptionStampsLevelOneGet == null) {
        break missingId;
      }

      // The ten couponTwo lookups run in alphabetical order, as the other groups do. That order
      // decides which ID is reported when several views are missing at once.
      id = R.id.couponTwoContentTimeContent;
      TextView couponTwoContentTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimeContent == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimeContent1;
      TextView couponTwoContentTimeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimeContent1 == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimeContent2;
      TextView couponTwoContentTimeContent2 = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimeContent2 == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimeLL;
      LinearLayout couponTwoContentTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimeLL == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimePrice;
      TextView couponTwoContentTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimePrice == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimePrice1;
      TextView couponTwoContentTimePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimePrice1 == null) {
        break missingId;
      }

      id = R.id.couponTwoContentTimePrice2;
      TextView couponTwoContentTimePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoContentTimePrice2 == null) {
        break missingId;
      }

      id = R.id.couponTwoLastOneOneRL;
      RelativeLayout couponTwoLastOneOneRL = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoLastOneOneRL == null) {
        break missingId;
      }

      id = R.id.couponTwoLastOneThreeRL;
      RelativeLayout couponTwoLastOneThreeRL = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoLastOneThreeRL == null) {
        break missingId;
      }

      id = R.id.couponTwoLastOneTwoRL;
      RelativeLayout couponTwoLastOneTwoRL = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoLastOneTwoRL == null) {
        break missingId;
      }

      // This assignment expects a RelativeLayout and the next expects a LinearLayout. Swapping
      // those two view kinds in the layout makes bind throw ClassCastException at whichever
      // assignment comes first.
      id = R.id.separateCouponRedemptionLessOneLL;
      RelativeLayout separateCouponRedemptionLessOneLL = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionLessOneLL == null) {
        break missingId;
      }

      id = R.id.separateCouponRedemptionLessOneLessOneLL;
      LinearLayout separateCouponRedemptionLessOneLessOneLL = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionLessOneLessOneLL == null) {
        break missingId;
      }

      id = R.id.separateCouponRedemptionLessOneLessOneRL;
      RelativeLayout separateCouponRedemptionLessOneLessOneRL = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionLessOneLessOneRL == null) {
        break missingId;
      }

      id = R.id.separateCouponRedemptionMultipleOneContentOneGet;
      TextView separateCouponRedemptionMultipleOneContentOneGet = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionMultipleOneContentOneGet == null) {
        break missingId;
      }

      id = R.id.separateCouponRedemptionMultipleOneContentOneLL;
      LinearLayout separateCouponRedemptionMultipleOneContentOneLL = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionMultipleOneContentOneLL == null) {
        break missingId;
      }

      id = R.id.separateCouponRedemptionMultipleOneRL;
      RelativeLayout separateCouponRedemptionMultipleOneRL = ViewBindings.findChildViewById(rootView, id);
      if (separateCouponRedemptionMultipleOneRL == null) {
        break missingId;
      }

      // The root cast runs only after all 24 lookups pass. A layout that has both a
      // non-LinearLayout root and a missing child therefore reports the missing child first.
      return new StyCommonbaseItemCouponsBinding((LinearLayout) rootView,
          combinationOfCouponRedemptionAllTwoRL, couponRedemptionStampsContent,
          couponRedemptionStampsContentTimeContent, couponRedemptionStampsContentTimeFreeShipping,
          couponRedemptionStampsContentTimeLeftPrice, couponRedemptionStampsContentTimePrice,
          couponRedemptionStampsFreeShipping, couponRedemptionStampsLevelOneGet,
          couponTwoContentTimeContent, couponTwoContentTimeContent1, couponTwoContentTimeContent2,
          couponTwoContentTimeLL, couponTwoContentTimePrice, couponTwoContentTimePrice1,
          couponTwoContentTimePrice2, couponTwoLastOneOneRL, couponTwoLastOneThreeRL,
          couponTwoLastOneTwoRL, separateCouponRedemptionLessOneLL,
          separateCouponRedemptionLessOneLessOneLL, separateCouponRedemptionLessOneLessOneRL,
          separateCouponRedemptionMultipleOneContentOneGet,
          separateCouponRedemptionMultipleOneContentOneLL, separateCouponRedemptionMultipleOneRL);
    }
    // Reached only through a break. getResourceName converts the integer ID into package:type/name
    // form, so the message identifies the view without a hard-coded name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
