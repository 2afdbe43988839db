/*
 * Wraps an inflated layout exposing only its RelativeLayout root; bind checks for null and casts,
 * and each inflate overload routes through it.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderreturnrefundstateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public StyMecomponentActivityOrderreturnrefundstateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundstateBinding bind(@NonNull View rootView) {
    // Rejects null up front; casting null to RelativeLayout would not throw, so the binding would
    // otherwise be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StyMecomponentActivityOrderreturnrefundstateBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundstateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied, so the caller must supply
    // layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundstateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreturnrefundstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
