/*
 * Binds sty_commonbase_foot_load_more, a LinearLayout root that is also exposed as flLoadMore,
 * together with a ProgressBar and a TextView found beneath it. Both inflate overloads produce the
 * root and pass it to bind. bind checks the two children and builds a holder whose fields stay
 * fixed afterwards.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseFootLoadMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns it from the root itself rather than by
   * looking up an ID.
   */
  @NonNull
  public final LinearLayout flLoadMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadText;

  public StyCommonbaseFootLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLoadMore, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadText) {
    this.rootView = rootView;
    this.flLoadMore = flLoadMore;
    this.progressBar = progressBar;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseFootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseFootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.sty_commonbase_foot_load_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseFootLoadMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either child lookup and before any missing-ID message can be built.
      LinearLayout flLoadMore = (LinearLayout) rootView;

      // If progressBar is absent, id still holds R.id.progressBar at the break, and the exception
      // names that ID. tvLoadText is then never looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already stored in flLoadMore.
      return new StyCommonbaseFootLoadMoreBinding((LinearLayout) rootView, flLoadMore, progressBar,
          tvLoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
