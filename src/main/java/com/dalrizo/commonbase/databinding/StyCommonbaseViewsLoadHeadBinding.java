/*
 * Binds the load-head layout: a LinearLayout root with one TextView and two ImageViews. Both
 * inflate overloads load R.layout.sty_commonbase_views_load_head and pass the root to bind. bind
 * resolves the text view first, then imageView_log, then loading_icon. It throws on the first that
 * is absent, so a returned instance always has all three references set.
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

public final class StyCommonbaseViewsLoadHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the ID cube_views_load_more_default_footer_text_view, which is named differently from
   * the layout file.
   */
  @NonNull
  public final TextView cubeViewsLoadMoreDefaultFooterTextView;

  @NonNull
  public final ImageView imageViewLog;

  @NonNull
  public final ImageView loadingIcon;

  public StyCommonbaseViewsLoadHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cubeViewsLoadMoreDefaultFooterTextView, @NonNull ImageView imageViewLog,
      @NonNull ImageView loadingIcon) {
    this.rootView = rootView;
    this.cubeViewsLoadMoreDefaultFooterTextView = cubeViewsLoadMoreDefaultFooterTextView;
    this.imageViewLog = imageViewLog;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewsLoadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewsLoadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.sty_commonbase_views_load_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewsLoadHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // findChildViewById searches inside rootView and returns null when the ID is not present,
      // sending control to the throw below.
      id = R.id.cube_views_load_more_default_footer_text_view;
      TextView cubeViewsLoadMoreDefaultFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (cubeViewsLoadMoreDefaultFooterTextView == null) {
        break missingId;
      }

      id = R.id.imageView_log;
      ImageView imageViewLog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLog == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast needs a LinearLayout root.
      return new StyCommonbaseViewsLoadHeadBinding((LinearLayout) rootView,
          cubeViewsLoadMoreDefaultFooterTextView, imageViewLog, loadingIcon);
    }
    // Example: with the text view and imageView_log found but loading_icon absent, id is
    // R.id.loading_icon. The thrown message ends in its package:id/loading_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
