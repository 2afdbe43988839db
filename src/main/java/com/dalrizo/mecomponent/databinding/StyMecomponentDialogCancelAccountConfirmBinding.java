/*
 * Inflates a confirmation layout with a LinearLayout root and resolves a text view used as a
 * confirm button, a plain View divider and a tips text. Each inflate overload passes the new root
 * to bind. bind looks up the three ids in order and returns the binding only when all are present,
 * otherwise it throws with the resource name of the first missing one.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentDialogCancelAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * Declared as View, so any view class carrying mecomponent_divider2 satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tipsText;

  public StyMecomponentDialogCancelAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull View divider, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment happens only in the check below, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_cancel_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // TextView raises ClassCastException here rather than the missing-view error.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only after all three ids resolve. A root that is not a LinearLayout fails this
      // cast.
      return new StyMecomponentDialogCancelAccountConfirmBinding((LinearLayout) rootView,
          confirmButton, divider, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
