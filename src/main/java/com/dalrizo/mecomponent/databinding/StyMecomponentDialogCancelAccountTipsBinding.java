/*
 * Inflates a tips dialog layout with a LinearLayout root and resolves seven children: a divider,
 * cancel and confirm texts, a title and three tip texts. Each inflate overload passes the new root
 * to bind. bind looks up the ids in a fixed order and builds the binding only after all seven are
 * found, otherwise it throws naming the first missing id.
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

public final class StyMecomponentDialogCancelAccountTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The id mecomponent_divider2 is also looked up by the confirm dialog binding. Each lookup runs
   * only under the root it is given, so using the same id in both layouts does not mix them up.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipsOneText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tipsTwoText;

  public StyMecomponentDialogCancelAccountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView tipsOneText, @NonNull TextView tipsText, @NonNull TextView tipsTitle,
      @NonNull TextView tipsTwoText) {
    this.rootView = rootView;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tipsOneText = tipsOneText;
    this.tipsText = tipsText;
    this.tipsTitle = tipsTitle;
    this.tipsTwoText = tipsTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater take layout params from parent while still
    // returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_cancel_account_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogCancelAccountTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order matters for the message. If only tipsTitle is absent, six lookups run before it, id
    // ends as R.id.tipsTitle, and tipsTwoText is never searched.
    missingId: {
      id = R.id.mecomponent_divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tips_cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tips_confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tipsOneText;
      TextView tipsOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipsOneText == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tipsTwoText;
      TextView tipsTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTwoText == null) {
        break missingId;
      }

      // The constructor's argument order differs from the lookup order. The divider comes right
      // after the root, then the two buttons and the texts.
      return new StyMecomponentDialogCancelAccountTipsBinding((LinearLayout) rootView, divider,
          cancelButton, confirmButton, tipsOneText, tipsText, tipsTitle, tipsTwoText);
    }
    // Both kinds of failure, an absent view and a root that is not a ViewGroup, end here as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
