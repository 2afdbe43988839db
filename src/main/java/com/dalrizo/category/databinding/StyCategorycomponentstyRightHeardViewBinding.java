/*
 * Wraps the inflated sty_categorycomponentsty_right_heard_view layout, whose root must be a
 * RelativeLayout, and exposes its RecyclerView child as rightHeardRv. Both inflate overloads
 * inflate without attaching, add the root to the parent only on request, and then hand it to bind,
 * which does the child lookup.
 */
package com.dalrizo.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.category.R;

public final class StyCategorycomponentstyRightHeardViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rightHeardRv;

  public StyCategorycomponentstyRightHeardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rightHeardRv) {
    this.rootView = rootView;
    this.rightHeardRv = rightHeardRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_categorycomponentsty_right_heard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the shared error path, which turns the
    // id into its resource name for the NullPointerException message.
    missingId: {
      id = R.id.rightHeardRv;
      RecyclerView rightHeardRv = ViewBindings.findChildViewById(rootView, id);
      if (rightHeardRv == null) {
        break missingId;
      }

      return new StyCategorycomponentstyRightHeardViewBinding((RelativeLayout) rootView,
          rightHeardRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
