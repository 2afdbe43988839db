/*
 * Binds the country/site list layout, exposing only its LinearLayout root; no child is looked up,
 * so bind cannot fail for a missing id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The country/site list screen (its rows are found by id). */
public final class StyMecomponentActivitySelectcountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private StyMecomponentActivitySelectcountryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inflation stays detached, so the layout root,
   * not the parent, reaches bind.
   */
  @NonNull
  public static StyMecomponentActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_selectcountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivitySelectcountryBinding bind(@NonNull View rootView) {
    // The only check is the cast: a root that is not a LinearLayout throws ClassCastException
    // here.
    return new StyMecomponentActivitySelectcountryBinding((LinearLayout) rootView);
  }
}
