/*
 * Binds the activity rules layout: an image, a text view and a WebView inside a LinearLayout root.
 * inflate creates the layout detached, adds it to the parent only when attachToParent is set, and
 * passes the root to bind. bind checks the three ids in field order. It builds the binding only
 * when all three are found, and otherwise throws NullPointerException naming the missing resource.
 */
package com.dalrizo.homecomponent.databinding;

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

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentFlashActivityRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activityRulesIv;

  @NonNull
  public final AppCompatTextView activityRulesTv;

  /**
   * The WebView is only referenced here; loading content into it is left to the code that holds
   * this binding.
   */
  @NonNull
  public final WebView activityRulesWebView;

  public StyHomecomponentFlashActivityRulesBinding(@NonNull LinearLayout rootView,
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
  public static StyHomecomponentFlashActivityRulesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentFlashActivityRulesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout itself, never the parent. The
    // parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.sty_homecomponent_flash_activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentFlashActivityRulesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Checks run in the order Iv, Tv, WebView. If the text view and the WebView are both absent,
    // only the text view's id reaches the error.
    missingId: {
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

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new StyHomecomponentFlashActivityRulesBinding((LinearLayout) rootView, activityRulesIv,
          activityRulesTv, activityRulesWebView);
    }
    // The full resource name identifies exactly which view the layout lacks; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
