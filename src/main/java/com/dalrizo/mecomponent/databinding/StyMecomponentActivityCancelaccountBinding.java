/*
 * Binds R.layout.sty_mecomponent_activity_cancelaccount to typed fields. The layout includes two
 * edit-text layouts, both wrapped in StyCommonbaseActivityEdittextBaseBinding, plus a title
 * wrapped in StyCommonbaseActivityTitleBinding, an AppCompatTextView submit control and two
 * LinearLayout panels. inflate creates the layout and hands its root to bind. bind resolves the
 * three included views first, wrapping each as it is found, then the plain children. It either
 * constructs the binding or throws a NullPointerException that names the first missing id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityEdittextBaseBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityCancelaccountBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView mecomponentBtnSubmit;

  @NonNull
  public final LinearLayout mecomponentPanel1;

  @NonNull
  public final LinearLayout mecomponentPanel2;

  /**
   * includeEmail and includePassword have the same binding type and differ only by the ids
   * includeEmail and includePassword. Neither of those ids carries the mecomponent_ prefix.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeEmail;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includePassword;

  @NonNull
  public final StyCommonbaseActivityTitleBinding mecomponentActivityTitle;

  /**
   * The three nested bindings come first, followed by the button and the panels, while the fields
   * declare the button first. bind follows this parameter order.
   */
  public StyMecomponentActivityCancelaccountBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeEmail,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includePassword,
      @NonNull StyCommonbaseActivityTitleBinding mecomponentActivityTitle,
      @NonNull AppCompatTextView mecomponentBtnSubmit, @NonNull LinearLayout mecomponentPanel1,
      @NonNull LinearLayout mecomponentPanel2) {
    this.rootView = rootView;
    this.mecomponentBtnSubmit = mecomponentBtnSubmit;
    this.mecomponentPanel1 = mecomponentPanel1;
    this.mecomponentPanel2 = mecomponentPanel2;
    this.includeEmail = includeEmail;
    this.includePassword = includePassword;
    this.mecomponentActivityTitle = mecomponentActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityCancelaccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityCancelaccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the parent, if one is given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_cancelaccount, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: email include, password include, title, submit, panel 1, panel 2.
   * Each include is wrapped right after its null check. For example, if the password include is
   * missing, the email binding has already been built, and the message names includePassword.
   */
  @NonNull
  public static StyMecomponentActivityCancelaccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.includeEmail;
      View includeEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeEmail == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_includeEmail = StyCommonbaseActivityEdittextBaseBinding.bind(includeEmail);

      id = R.id.includePassword;
      View includePassword = ViewBindings.findChildViewById(rootView, id);
      if (includePassword == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_includePassword = StyCommonbaseActivityEdittextBaseBinding.bind(includePassword);

      id = R.id.mecomponent_activity_title;
      View mecomponentActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentActivityTitle == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleBinding binding_mecomponentActivityTitle = StyCommonbaseActivityTitleBinding.bind(mecomponentActivityTitle);

      id = R.id.mecomponent_btn_submit;
      // The same id, mecomponent_btn_submit, is bound as AppCompatButton in the
      // application-submission binding. Each binding checks only its own tree, so here the view
      // must be an AppCompatTextView, or the assignment throws ClassCastException.
      AppCompatTextView mecomponentBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentBtnSubmit == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_1;
      LinearLayout mecomponentPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanel1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_2;
      LinearLayout mecomponentPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanel2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new StyMecomponentActivityCancelaccountBinding((LinearLayout) rootView,
          binding_includeEmail, binding_includePassword, binding_mecomponentActivityTitle,
          mecomponentBtnSubmit, mecomponentPanel1, mecomponentPanel2);
    }
    // getResourceName turns the failing id into package:type/entry text, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
