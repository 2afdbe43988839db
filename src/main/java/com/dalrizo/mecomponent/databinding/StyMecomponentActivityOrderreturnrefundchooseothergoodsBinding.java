/*
 * Wraps a layout whose only bound view is its RelativeLayout root, so bind needs no child lookups
 * and both inflate overloads reduce to inflating the resource and casting its root.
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

public final class StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding bind(
      @NonNull View rootView) {
    // Without this check a null would pass the cast below unchanged and yield a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreturnrefundchooseothergoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreturnrefundchooseothergoods, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
