/*
 * Gives typed access to two LinearLayouts, a title TextView and a WebView in the
 * sty_merchandise_goods_logistics_dialog layout. The field names differ from the layout IDs:
 * closeButton, closeLayout, contextTitle and webView come from logisticsCloseBtn,
 * logisticsCloseUI, logisticsContextTitle and logisticsWebViewUI. inflate hands the root to bind,
 * which resolves the four children in that order and throws NullPointerException naming the first
 * missing ID.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsLogisticsDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by R.id.logisticsCloseBtn, so search the layout for that ID rather than for the
   * field name.
   */
  @NonNull
  public final LinearLayout closeButton;

  /**
   * Looked up by R.id.logisticsCloseUI.
   */
  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView contextTitle;

  /**
   * Looked up by R.id.logisticsWebViewUI, not by R.id.logisticsWebView, which is the ID the
   * sty_merchandise_goods_logistics binding uses.
   */
  @NonNull
  public final WebView webView;

  public StyMerchandiseGoodsLogisticsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull LinearLayout closeLayout,
      @NonNull TextView contextTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeLayout = closeLayout;
    this.contextTitle = contextTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent but is added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_logistics_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsLogisticsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.logisticsCloseBtn;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logisticsCloseUI;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.logisticsContextTitle;
      TextView contextTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextTitle == null) {
        break missingId;
      }

      id = R.id.logisticsWebViewUI;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new StyMerchandiseGoodsLogisticsDialogBinding((RelativeLayout) rootView, closeButton,
          closeLayout, contextTitle, webView);
    }
    // Example: a layout that has both close views but lacks logisticsContextTitle fails here with
    // id set to R.id.logisticsContextTitle, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
