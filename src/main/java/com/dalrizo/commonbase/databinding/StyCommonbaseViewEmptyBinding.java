/*
 * Binds the sty_commonbase_view_empty layout, whose LinearLayout root is the only view it exposes.
 * bind looks up no children: it checks the root for null and wraps it, so the only failures are a
 * null root or a root that is not a LinearLayout.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseViewEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; both fields point to the root.
   */
  @NonNull
  public final LinearLayout container;

  public StyCommonbaseViewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_commonbase_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewEmptyBinding bind(@NonNull View rootView) {
    // There are no child ids here to report, so a null root is named directly in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout; both constructor
    // arguments come from the same view.
    LinearLayout container = (LinearLayout) rootView;

    return new StyCommonbaseViewEmptyBinding((LinearLayout) rootView, container);
  }
}
