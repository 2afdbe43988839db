/*
 * Wraps the sty_homecomponent_home_multi_item_fragment layout, whose root view is itself the
 * STY_ChildRecyclerViewSty, so the binding holds a single field and bind does no child lookups.
 * Both inflate overloads end in bind, and getRoot hands back that same recycler view.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView.STY_ChildRecyclerViewSty;

public final class StyHomecomponentHomeMultiItemFragmentBinding implements ViewBinding {
  @NonNull
  public final STY_ChildRecyclerViewSty rootView;

  public StyHomecomponentHomeMultiItemFragmentBinding(
      @NonNull STY_ChildRecyclerViewSty rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public STY_ChildRecyclerViewSty getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeMultiItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeMultiItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_multi_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeMultiItemFragmentBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message
    // "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new StyHomecomponentHomeMultiItemFragmentBinding((STY_ChildRecyclerViewSty) rootView);
  }
}
