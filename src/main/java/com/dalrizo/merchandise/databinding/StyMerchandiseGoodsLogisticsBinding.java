/*
 * Gives typed access to the close image, the text view and the WebView of the
 * sty_merchandise_goods_logistics layout. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the three children in order and either builds the binding around the
 * RelativeLayout root or throws NullPointerException naming the first ID it could not find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsLogisticsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logisticsClose;

  @NonNull
  public final TextView logisticsContext;

  /**
   * Held only as a reference; no WebView settings or content are applied in this class.
   */
  @NonNull
  public final WebView logisticsWebView;

  /**
   * Called by bind once all three lookups succeed; a direct caller must pass views from this
   * layout for the fields to mean anything.
   */
  public StyMerchandiseGoodsLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logisticsClose, @NonNull TextView logisticsContext,
      @NonNull WebView logisticsWebView) {
    this.rootView = rootView;
    this.logisticsClose = logisticsClose;
    this.logisticsContext = logisticsContext;
    this.logisticsWebView = logisticsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the root's layout parameters and
    // leaves the add to the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.logisticsClose;
      ImageView logisticsClose = ViewBindings.findChildViewById(rootView, id);
      if (logisticsClose == null) {
        break missingId;
      }

      id = R.id.logisticsContext;
      TextView logisticsContext = ViewBindings.findChildViewById(rootView, id);
      if (logisticsContext == null) {
        break missingId;
      }

      id = R.id.logisticsWebView;
      WebView logisticsWebView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsWebView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a non-RelativeLayout root that does
      // contain the children fails here with ClassCastException.
      return new StyMerchandiseGoodsLogisticsBinding((RelativeLayout) rootView, logisticsClose,
          logisticsContext, logisticsWebView);
    }
    // id still holds the ID that failed; for example, when only the WebView is absent it is
    // R.id.logisticsWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
