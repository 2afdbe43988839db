/*
 * Wraps the user-info screen layout, whose root is a ConstraintLayout, and gives no access to any
 * child view. inflate and bind both end in bind, which only checks for null and casts the root.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityUserinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StyMecomponentActivityUserinfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityUserinfoBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one does no child lookups, so a null root is the only
    // failure it reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ConstraintLayout, the cast throws ClassCastException.
    return new StyMecomponentActivityUserinfoBinding((ConstraintLayout) rootView);
  }
}
