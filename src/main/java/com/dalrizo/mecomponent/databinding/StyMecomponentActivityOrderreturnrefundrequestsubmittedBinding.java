/*
 * Binds a layout that exposes only its RelativeLayout root; no child ids are looked up, so binding
 * succeeds for any RelativeLayout and fails only on null or on another root type.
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

public final class StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding bind(
      @NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null is rejected here by name
    // instead of being stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundrequestsubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than parent, while parent still
    // supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreturnrefundrequestsubmitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
