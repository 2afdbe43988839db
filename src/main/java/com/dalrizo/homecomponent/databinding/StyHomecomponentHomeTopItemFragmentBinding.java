/*
 * Binds the sty_homecomponent_home_top_item_fragment layout, a RelativeLayout root with one
 * TextView child reached through the textView field; both inflate paths end in bind, which throws
 * naming the id if that child is absent.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeTopItemFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  public StyHomecomponentHomeTopItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent true calls addView on it, so
    // it must be non-null then.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopItemFragmentBinding bind(@NonNull View rootView) {
    // The single lookup: a miss throws NullPointerException whose message holds the
    // package:type/entry name of R.id.textView.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast only after the child is found, so a non-RelativeLayout root fails here with
    // ClassCastException.
    return new StyHomecomponentHomeTopItemFragmentBinding((RelativeLayout) rootView, textView);
  }
}
