/*
 * Binds the two required views of the popup ad dialog layout, an image and a close button, under a
 * RelativeLayout root. inflate creates the layout and passes it to bind. bind checks for the close
 * button, then the image, and throws NullPointerException naming the first id it can't find.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentDialogPopwinadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homecomponentBtnClose;

  @NonNull
  public final ImageView homecomponentImageAd;

  public StyHomecomponentDialogPopwinadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homecomponentBtnClose, @NonNull ImageView homecomponentImageAd) {
    this.rootView = rootView;
    this.homecomponentBtnClose = homecomponentBtnClose;
    this.homecomponentImageAd = homecomponentImageAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentDialogPopwinadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentDialogPopwinadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only supplies layout params, and
    // addView attaches afterwards. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sty_homecomponent_dialog_popwinad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentDialogPopwinadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id holding the failing lookup. With both views absent, the close button's id
    // is the one reported, since it is checked first.
    missingId: {
      id = R.id.homecomponent_btn_close;
      LinearLayout homecomponentBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (homecomponentBtnClose == null) {
        break missingId;
      }

      id = R.id.homecomponent_image_ad;
      ImageView homecomponentImageAd = ViewBindings.findChildViewById(rootView, id);
      if (homecomponentImageAd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new StyHomecomponentDialogPopwinadBinding((RelativeLayout) rootView,
          homecomponentBtnClose, homecomponentImageAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
