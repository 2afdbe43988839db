/*
 * Wraps the layout for one entry of the wallet's recommend list, whose root must be a
 * LinearLayout, and exposes four child views as final fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also wrap a view tree that already exists. bind
 * looks up each child in a fixed order and throws on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityWalletRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView walletRecommendLeftIv;

  @NonNull
  public final RelativeLayout walletRecommendLeftRL;

  @NonNull
  public final TextView walletRecommendTv;

  /**
   * Typed as plain View, so only the base View API is available on this field without a cast.
   */
  @NonNull
  public final View walletRecommendView;

  public StyMecomponentActivityWalletRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView walletRecommendLeftIv, @NonNull RelativeLayout walletRecommendLeftRL,
      @NonNull TextView walletRecommendTv, @NonNull View walletRecommendView) {
    this.rootView = rootView;
    this.walletRecommendLeftIv = walletRecommendLeftIv;
    this.walletRecommendLeftRL = walletRecommendLeftRL;
    this.walletRecommendTv = walletRecommendTv;
    this.walletRecommendView = walletRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityWalletRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityWalletRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the inflater size the root from the
    // parent's LayoutParams; attachToParent then decides separately whether addView runs, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_wallet_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityWalletRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below; id keeps the last id tried, so
    // the message names the first missing view in this order.
    missingId: {
      id = R.id.walletRecommendLeftIv;
      ImageView walletRecommendLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendLeftIv == null) {
        break missingId;
      }

      id = R.id.walletRecommendLeftRL;
      RelativeLayout walletRecommendLeftRL = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendLeftRL == null) {
        break missingId;
      }

      id = R.id.walletRecommendTv;
      TextView walletRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendTv == null) {
        break missingId;
      }

      id = R.id.walletRecommendView;
      View walletRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new StyMecomponentActivityWalletRecommendItemBinding((LinearLayout) rootView,
          walletRecommendLeftIv, walletRecommendLeftRL, walletRecommendTv, walletRecommendView);
    }
    // Example: with the image and its RelativeLayout present but walletRecommendTv absent, id is
    // R.id.walletRecommendTv and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
