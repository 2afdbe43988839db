/*
 * Binds a screen layout that combines a WebView, a ProgressBar, a title bar and an empty-state
 * view. It also holds several RelativeLayout and LinearLayout containers, an ImageView and a
 * counter TextView. bind resolves each child by ID in a fixed order. The title bar and the empty
 * view are located as plain Views and handed to StyCommonbaseActivityTitleBinding.bind and
 * StyCommonbaseEmptyBinding.bind respectively. A missing outer view ends in a NullPointerException
 * naming its ID, so a returned binding has every field set.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout merchandiseCustomerRl;

  @NonNull
  public final WebView activityBaseWebView;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout listMerchandiseCustomerFlashLl;

  @NonNull
  public final ImageView merchandiseCustomer;

  @NonNull
  public final ProgressBar activityWebViewProgressbar;

  @NonNull
  public final RelativeLayout numBackground;

  /**
   * Holds the nested binding for the included title bar, not a raw View; its own fields reach the
   * bar's icons and titles.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityWebViewTitleInclude;

  /**
   * Nested binding built by StyCommonbaseEmptyBinding.bind from the view found under
   * commonBaseEmptyView.
   */
  @NonNull
  public final StyCommonbaseEmptyBinding commonBaseEmptyView;

  @NonNull
  public final RelativeLayout goodsDetailsReturWebViewRl;

  /**
   * Parameter order differs from field declaration order. Callers constructing this directly must
   * follow the parameter list, where rootView comes first and numBackground last.
   */
  public StyCommonbaseActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView activityBaseWebView, @NonNull ProgressBar activityWebViewProgressbar,
      @NonNull StyCommonbaseActivityTitleBinding activityWebViewTitleInclude,
      @NonNull StyCommonbaseEmptyBinding commonBaseEmptyView,
      @NonNull RelativeLayout goodsDetailsReturWebViewRl,
      @NonNull LinearLayout listMerchandiseCustomerFlashLl,
      @NonNull ImageView merchandiseCustomer, @NonNull RelativeLayout merchandiseCustomerRl,
      @NonNull TextView num, @NonNull RelativeLayout numBackground) {
    this.rootView = rootView;
    this.merchandiseCustomerRl = merchandiseCustomerRl;
    this.activityBaseWebView = activityBaseWebView;
    this.num = num;
    this.listMerchandiseCustomerFlashLl = listMerchandiseCustomerFlashLl;
    this.merchandiseCustomer = merchandiseCustomer;
    this.activityWebViewProgressbar = activityWebViewProgressbar;
    this.numBackground = numBackground;
    this.activityWebViewTitleInclude = activityWebViewTitleInclude;
    this.commonBaseEmptyView = commonBaseEmptyView;
    this.goodsDetailsReturWebViewRl = goodsDetailsReturWebViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent supplies only layout params. Attaching happens
    // through addView below, which requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityBaseWebView;
      WebView activityBaseWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseWebView == null) {
        break missingId;
      }

      id = R.id.activityWebViewProgressbar;
      ProgressBar activityWebViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewProgressbar == null) {
        break missingId;
      }

      id = R.id.activityWebViewTitleInclude;
      // Looked up as a plain View because the included layout is bound separately on the next
      // line.
      View activityWebViewTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewTitleInclude == null) {
        break missingId;
      }
      // If the included title layout lacks one of its own six children, this call throws with that
      // inner ID, and the remaining outer lookups never run.
      StyCommonbaseActivityTitleBinding binding_activityWebViewTitleInclude = StyCommonbaseActivityTitleBinding.bind(activityWebViewTitleInclude);

      id = R.id.commonBaseEmptyView;
      View commonBaseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseEmptyView == null) {
        break missingId;
      }
      // Same two-step pattern as the title include; anything this bind throws surfaces before
      // goodsDetailsReturWebViewRl is checked.
      StyCommonbaseEmptyBinding binding_commonBaseEmptyView = StyCommonbaseEmptyBinding.bind(commonBaseEmptyView);

      id = R.id.goodsDetailsReturWebViewRl;
      RelativeLayout goodsDetailsReturWebViewRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsReturWebViewRl == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerFlashLl;
      LinearLayout listMerchandiseCustomerFlashLl = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerFlashLl == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomer;
      ImageView merchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomerRl;
      RelativeLayout merchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomerRl == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num_bg;
      RelativeLayout numBackground = ViewBindings.findChildViewById(rootView, id);
      if (numBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups and both nested binds succeeded.
      return new StyCommonbaseActivityWebViewBinding((RelativeLayout) rootView,
          activityBaseWebView, activityWebViewProgressbar, binding_activityWebViewTitleInclude,
          binding_commonBaseEmptyView, goodsDetailsReturWebViewRl, listMerchandiseCustomerFlashLl,
          merchandiseCustomer, merchandiseCustomerRl, num, numBackground);
    }
    // id still holds the outer ID whose lookup returned null. Exceptions from the nested binds
    // propagate from those methods and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
