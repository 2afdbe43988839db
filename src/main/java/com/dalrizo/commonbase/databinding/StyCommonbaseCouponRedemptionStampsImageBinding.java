/*
 * Wraps the stamps-image layout, a LinearLayout root holding one ImageView. inflate builds the
 * layout and calls bind, which finds the image by ID and throws if it is absent.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseCouponRedemptionStampsImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stampsImage;

  public StyCommonbaseCouponRedemptionStampsImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stampsImage) {
    this.rootView = rootView;
    this.stampsImage = stampsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseCouponRedemptionStampsImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseCouponRedemptionStampsImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own view. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sty_commonbase_coupon_redemption_stamps_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseCouponRedemptionStampsImageBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the single lookup is checked, and the
    // exception thrown, inline.
    int id = R.id.coupon_redemption_stamps_image_view;
    ImageView stampsImage = ViewBindings.findChildViewById(rootView, id);
    if (stampsImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the passed view to be a LinearLayout, or the cast throws ClassCastException.
    return new StyCommonbaseCouponRedemptionStampsImageBinding((LinearLayout) rootView, stampsImage);
  }
}
