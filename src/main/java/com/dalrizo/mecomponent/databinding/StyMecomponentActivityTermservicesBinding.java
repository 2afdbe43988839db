/*
 * Binds the terms of service screen: a title bar, a LinearLayout content list and a WebView.
 * inflate parses the layout and hands the root to bind. bind finds the three children in order and
 * binds the title bar through the common title binding. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.mecomponent.R;

/**
 * Desc     :  服务条款适配样式
 */
public final class StyMecomponentActivityTermservicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Looked up under mecomponent_activity_title, the same id the settings screen binding uses for
   * its title.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding titleBar;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Only a reference; the binding loads nothing into the WebView itself.
   */
  @NonNull
  public final WebView webView;

  public StyMecomponentActivityTermservicesBinding(@NonNull LinearLayout rootLayout,
      @NonNull StyCommonbaseActivityTitleBinding titleBar, @NonNull LinearLayout scrollContent,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.scrollContent = scrollContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StyMecomponentActivityTermservicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static StyMecomponentActivityTermservicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_termservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityTermservicesBinding bind(@NonNull View rootView) {
    int id;
    // Title bar, content list and WebView are checked in this order, and id tracks the current one
    // so the error names it.
    missingId: {
      id = R.id.mecomponent_activity_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error for views inside the title bar.
      StyCommonbaseActivityTitleBinding binding_titleBar = StyCommonbaseActivityTitleBinding.bind(titleBar);

      id = R.id.mecomponent_scroll_contentList;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.mecomponent_webView_content;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here.
      return new StyMecomponentActivityTermservicesBinding((LinearLayout) rootView, binding_titleBar,
          scrollContent, webView);
    }
    // The message carries the first missing id, e.g. mecomponent_webView_content when only the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
