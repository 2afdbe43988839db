/*
 * Binds sty_commonbase_layout_load_more, a LinearLayout root that contains a LinearLayout
 * container, a ProgressBar and a TextView. inflate creates the tree and hands the root to bind.
 * bind resolves the three children by ID in order and throws on the first one that is missing.
 * Otherwise it stores the views in final fields for callers to use directly.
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

public final class StyCommonbaseLayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the mFooterView ID rather than an ID that matches this field's name. Renaming
   * either side requires updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final ProgressBar mProgressBarBottom;

  @NonNull
  public final TextView mTvBottomHint;

  /**
   * Stores the arguments as given. Only bind verifies that they came from the layout and are
   * non-null.
   */
  public StyCommonbaseLayoutLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooterView, @NonNull ProgressBar mProgressBarBottom,
      @NonNull TextView mTvBottomHint) {
    this.rootView = rootView;
    this.llFooterView = llFooterView;
    this.mProgressBarBottom = mProgressBarBottom;
    this.mTvBottomHint = mTvBottomHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the parent,
    // if any, supplies only layout params.
    View root = inflater.inflate(R.layout.sty_commonbase_layout_load_more, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseLayoutLoadMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The ID searched is mFooterView, and the result is stored as llFooterView. If this lookup
      // fails, the exception names mFooterView.
      id = R.id.mFooterView;
      LinearLayout llFooterView = ViewBindings.findChildViewById(rootView, id);
      if (llFooterView == null) {
        break missingId;
      }

      // Reached only if the footer container was found. A missing progress bar leaves id at
      // R.id.mProgressBarBottom for the message.
      id = R.id.mProgressBarBottom;
      ProgressBar mProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.mTvBottomHint;
      TextView mTvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomHint == null) {
        break missingId;
      }

      // Casts the root only after all three children are found, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-ID error.
      return new StyCommonbaseLayoutLoadMoreBinding((LinearLayout) rootView, llFooterView,
          mProgressBarBottom, mTvBottomHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
