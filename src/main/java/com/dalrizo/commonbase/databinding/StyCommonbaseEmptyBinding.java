/*
 * Binds the sty_commonbase_empty layout, whose LinearLayout root holds two TextViews and one
 * ImageView that are found by ID. Both inflate overloads build the view tree and pass its root to
 * bind. Callers that already hold an inflated view can call bind directly. bind resolves each
 * required child in a fixed order and throws on the first one that is absent. Otherwise it builds
 * an instance whose final fields keep those views for direct access.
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

public final class StyCommonbaseEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commonbaseEmptyContextTv;

  @NonNull
  public final ImageView commonbaseEmptyIv;

  @NonNull
  public final TextView commonbaseEmptyTv;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that confirms each view
   * exists before calling this. The NonNull annotations are not enforced at run time, so a direct
   * caller can still pass null.
   */
  public StyCommonbaseEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonbaseEmptyContextTv, @NonNull ImageView commonbaseEmptyIv,
      @NonNull TextView commonbaseEmptyTv) {
    this.rootView = rootView;
    this.commonbaseEmptyContextTv = commonbaseEmptyContextTv;
    this.commonbaseEmptyIv = commonbaseEmptyIv;
    this.commonbaseEmptyTv = commonbaseEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent here only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.sty_commonbase_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if commonbaseEmptyContextTv is found but commonbaseEmptyIv is not, the
      // message names commonbaseEmptyIv and commonbaseEmptyTv is never searched.
      id = R.id.commonbaseEmptyContextTv;
      TextView commonbaseEmptyContextTv = ViewBindings.findChildViewById(rootView, id);
      if (commonbaseEmptyContextTv == null) {
        break missingId;
      }

      id = R.id.commonbaseEmptyIv;
      ImageView commonbaseEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (commonbaseEmptyIv == null) {
        break missingId;
      }

      id = R.id.commonbaseEmptyTv;
      TextView commonbaseEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (commonbaseEmptyTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new StyCommonbaseEmptyBinding((LinearLayout) rootView, commonbaseEmptyContextTv,
          commonbaseEmptyIv, commonbaseEmptyTv);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
