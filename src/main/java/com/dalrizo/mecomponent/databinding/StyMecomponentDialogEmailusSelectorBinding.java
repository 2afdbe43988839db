/*
 * Inflates a selector dialog layout with a RelativeLayout root and resolves a close image and a
 * LinearLayout list container. Each inflate overload passes the new root to bind. bind checks the
 * two ids in order and either returns a complete binding or throws naming the missing id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentDialogEmailusSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * bind checks only that this container exists. A container with no children at bind time still
   * binds.
   */
  @NonNull
  public final LinearLayout list;

  public StyMecomponentDialogEmailusSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request; parent is used here
    // just to build layout params.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_emailus_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With two lookups there are two possible messages. A missing close button is reported first
    // even when the list is missing too.
    missingId: {
      id = R.id.mecomponent_dialog_btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException once both
      // children are found.
      return new StyMecomponentDialogEmailusSelectorBinding((RelativeLayout) rootView, closeButton,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
