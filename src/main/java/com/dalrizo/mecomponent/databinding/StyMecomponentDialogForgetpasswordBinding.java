/*
 * Inflates a forgot-password layout whose root is the custom STY_ForgetPasswordDialog view. It
 * resolves the layout's parts, including an included sub-layout that is wrapped in its own binding
 * class. The root is exposed twice, as rootView and as dialog, and bind fills both from the same
 * object. bind mixes id lookups with one cast of the root: a missing id throws naming that id,
 * while a root of the wrong class fails with ClassCastException at the dialog step, after the
 * first three lookups.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityEdittextBaseBinding;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_ui.STY_ForgetPasswordDialog;

public final class StyMecomponentDialogForgetpasswordBinding implements ViewBinding {
  @NonNull
  public final STY_ForgetPasswordDialog rootView;

  /**
   * Holds a nested binding, not a view. The children of the included layout are resolved by
   * StyCommonbaseActivityEdittextBaseBinding.bind.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding emailInclude;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView submitButton;

  /**
   * Refers to the same instance as rootView. It is not found by id but taken from the root.
   */
  @NonNull
  public final STY_ForgetPasswordDialog dialog;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout scrollViewList;

  @NonNull
  public final LinearLayout forgetPasswordLayout;

  public StyMecomponentDialogForgetpasswordBinding(@NonNull STY_ForgetPasswordDialog rootView,
      @NonNull StyCommonbaseActivityEdittextBaseBinding emailInclude,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView submitButton,
      @NonNull STY_ForgetPasswordDialog dialog, @NonNull ImageView closeButton,
      @NonNull LinearLayout scrollViewList, @NonNull LinearLayout forgetPasswordLayout) {
    this.rootView = rootView;
    this.emailInclude = emailInclude;
    this.bottomSheet = bottomSheet;
    this.submitButton = submitButton;
    this.dialog = dialog;
    this.closeButton = closeButton;
    this.scrollViewList = scrollViewList;
    this.forgetPasswordLayout = forgetPasswordLayout;
  }

  @Override
  @NonNull
  public STY_ForgetPasswordDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogForgetpasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogForgetpasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root, which is then bound. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogForgetpasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The included layout's root is found by the id includeEmail, then handed to the nested
      // binding's bind.
      id = R.id.includeEmail;
      View emailInclude = ViewBindings.findChildViewById(rootView, id);
      if (emailInclude == null) {
        break missingId;
      }
      // Runs only after the include root is found. An exception from the nested bind is not a
      // break, so it passes out of this method and the missing-id message below is skipped.
      StyCommonbaseActivityEdittextBaseBinding binding_emailInclude = StyCommonbaseActivityEdittextBaseBinding.bind(emailInclude);

      id = R.id.ll_bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_submit;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // No id is assigned for this step. If the cast fails, the ClassCastException leaves the
      // method directly and the stale id, mecomponent_btn_submit, is never reported.
      STY_ForgetPasswordDialog dialog = (STY_ForgetPasswordDialog) rootView;

      id = R.id.mecomponent_dialog_btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview_list;
      LinearLayout scrollViewList = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewList == null) {
        break missingId;
      }

      // The last lookup. If it fails, the reported name is
      // sty_commonbase_activity_forget_password.
      id = R.id.sty_commonbase_activity_forget_password;
      LinearLayout forgetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLayout == null) {
        break missingId;
      }

      return new StyMecomponentDialogForgetpasswordBinding((STY_ForgetPasswordDialog) rootView,
          binding_emailInclude, bottomSheet, submitButton, dialog, closeButton, scrollViewList,
          forgetPasswordLayout);
    }
    // Reached only through a break, so id names a child that was not found, never the include's
    // inner views or the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
