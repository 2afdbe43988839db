/*
 * Binds the contact-us layout, whose LinearLayout root holds a payment-method container, a text
 * view and a close icon. inflate creates the layout and passes it to bind. bind looks up the three
 * children by ID in that order and throws if any is absent, so a binding it returns carries all
 * three views.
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

public final class StyCommonbaseCodContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout codPaymentMethodLayout;

  @NonNull
  public final TextView orderContactUsText;

  @NonNull
  public final ImageView orderContactUsCloseIcon;

  public StyCommonbaseCodContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codPaymentMethodLayout, @NonNull TextView orderContactUsText,
      @NonNull ImageView orderContactUsCloseIcon) {
    this.rootView = rootView;
    this.codPaymentMethodLayout = codPaymentMethodLayout;
    this.orderContactUsText = orderContactUsText;
    this.orderContactUsCloseIcon = orderContactUsCloseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseCodContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseCodContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sty_commonbase_cod_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseCodContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child, and id still holds that child's ID when the block is
    // left.
    missingId: {
      id = R.id.codPaymentMethodLL;
      LinearLayout codPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (codPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.orderContactUs;
      TextView orderContactUsText = ViewBindings.findChildViewById(rootView, id);
      if (orderContactUsText == null) {
        break missingId;
      }

      id = R.id.orderContactUsClose;
      ImageView orderContactUsCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderContactUsCloseIcon == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the type getRoot returns, or this cast throws.
      return new StyCommonbaseCodContactUsBinding((LinearLayout) rootView, codPaymentMethodLayout,
          orderContactUsText, orderContactUsCloseIcon);
    }
    // Builds the error message from the ID's resource name. For example, when orderContactUsClose
    // alone is absent, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
