/*
 * Inflates or wraps the zero-buy header layout, whose root is a LinearLayout; the binding holds
 * none of its child views. Both inflate overloads end in bind, which only checks the root and
 * casts it.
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
 * View binding of sty_merchandise_include_zero_buy_header (the zero-buy list header).
 */
public final class StyMerchandiseIncludeZeroBuyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StyMerchandiseIncludeZeroBuyHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeZeroBuyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeZeroBuyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while the addView below
    // does the attaching. So the root joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_include_zero_buy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeZeroBuyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with ClassCastException.
    return new StyMerchandiseIncludeZeroBuyHeaderBinding((LinearLayout) rootView);
  }
}
