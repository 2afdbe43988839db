/*
 * Binds the home item fragment layout, a LinearLayout root that holds one
 * STY_PersistentRecyclerView. Either inflate overload inflates the layout without attaching it and
 * passes the root to bind. bind looks up the list, throws if it is absent, and otherwise casts the
 * root and stores both references.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_view.STY_PersistentRecyclerView;

public final class StyHomecomponentHomeItemFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with id homeItemRecyclerView must be a STY_PersistentRecyclerView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final STY_PersistentRecyclerView recyclerView;

  public StyHomecomponentHomeItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull STY_PersistentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is a separate step. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.homeItemRecyclerView;
      STY_PersistentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported first even
      // when the root is not a LinearLayout.
      return new StyHomecomponentHomeItemFragmentBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
