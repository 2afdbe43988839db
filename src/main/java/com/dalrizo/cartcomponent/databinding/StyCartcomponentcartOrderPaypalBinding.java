/*
 * Holds typed references to the views of one layout whose root is a LinearLayout: a close image, a
 * close text, a title RelativeLayout and a WebView. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order. It then either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderPaypalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView orderPayPalCloseIv;

  @NonNull
  public final TextView orderPayPalCloseTv;

  @NonNull
  public final RelativeLayout orderPayPalTitleRl;

  @NonNull
  public final WebView orderPayPalWebView;

  public StyCartcomponentcartOrderPaypalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderPayPalCloseIv, @NonNull TextView orderPayPalCloseTv,
      @NonNull RelativeLayout orderPayPalTitleRl, @NonNull WebView orderPayPalWebView) {
    this.rootView = rootView;
    this.orderPayPalCloseIv = orderPayPalCloseIv;
    this.orderPayPalCloseTv = orderPayPalCloseTv;
    this.orderPayPalTitleRl = orderPayPalTitleRl;
    this.orderPayPalWebView = orderPayPalWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it without attaching, so
    // bind gets an unattached root whichever way the call came in.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_paypal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaypalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is reported below.
    int id;
    // The lookups run top to bottom, and the first null leaves the block with id still holding
    // that view's ID. For example, if both the title layout and the WebView are absent, the
    // message names orderPayPalTitleRl.
    missingId: {
      id = R.id.orderPayPalCloseIv;
      ImageView orderPayPalCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPalCloseIv == null) {
        break missingId;
      }

      id = R.id.orderPayPalCloseTv;
      TextView orderPayPalCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPalCloseTv == null) {
        break missingId;
      }

      id = R.id.orderPayPalTitleRl;
      RelativeLayout orderPayPalTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPalTitleRl == null) {
        break missingId;
      }

      id = R.id.orderPayPalWebView;
      WebView orderPayPalWebView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPalWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all four
      // children were found.
      return new StyCartcomponentcartOrderPaypalBinding((LinearLayout) rootView, orderPayPalCloseIv,
          orderPayPalCloseTv, orderPayPalTitleRl, orderPayPalWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
