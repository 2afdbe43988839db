/*
 * Inflates or wraps the search list header layout, a LinearLayout root whose child views the
 * binding does not keep. Both inflate overloads pass the new view to bind, which only checks it
 * for null and casts it.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.merchandise.R;

/**
 * View binding of sty_merchandise_search_list_heard (the search header included in the goods list).
 */
public final class StyMerchandiseSearchListHeardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StyMerchandiseSearchListHeardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseSearchListHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseSearchListHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the view is attached by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_search_list_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseSearchListHeardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new StyMerchandiseSearchListHeardBinding((LinearLayout) rootView);
  }
}
