/*
 * Binds the sty_merchandise_n_activity_rules layout. inflate builds the tree under a LinearLayout
 * root, and bind looks up an image, a text view and a WebView by id. It returns a binding only
 * when all three exist, and otherwise throws a NullPointerException naming the first id it failed
 * to find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseNActivityRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activityRulesIv;

  @NonNull
  public final AppCompatTextView activityRulesTv;

  @NonNull
  public final WebView activityRulesWebView;

  public StyMerchandiseNActivityRulesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView activityRulesIv, @NonNull AppCompatTextView activityRulesTv,
      @NonNull WebView activityRulesWebView) {
    this.rootView = rootView;
    this.activityRulesIv = activityRulesIv;
    this.activityRulesTv = activityRulesTv;
    this.activityRulesWebView = activityRulesWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseNActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseNActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.sty_merchandise_n_activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseNActivityRulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked in the order image, text, WebView. If the image is missing, the other two are
      // never looked up.
      id = R.id.activityRulesIv;
      AppCompatImageView activityRulesIv = ViewBindings.findChildViewById(rootView, id);
      if (activityRulesIv == null) {
        break missingId;
      }

      id = R.id.activityRulesTv;
      AppCompatTextView activityRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (activityRulesTv == null) {
        break missingId;
      }

      id = R.id.activityRulesWebView;
      WebView activityRulesWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityRulesWebView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new StyMerchandiseNActivityRulesBinding((LinearLayout) rootView, activityRulesIv,
          activityRulesTv, activityRulesWebView);
    }
    // id holds whichever lookup broke out. For a missing WebView, the message ends with
    // id/activityRulesWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
