/*
 * Holds typed references to the views of the sty_mecomponent_activity_changepassword layout: a
 * root LinearLayout, an included title layout wrapped in its own binding, a submit text view, two
 * LinearLayout panels and a TextView. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it cannot find. The fields are final and set once, so
 * callers read views from them directly instead of searching the tree again.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StyCommonbaseActivityTitleBinding titleBinding;

  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * Called only from bind once every lookup has succeeded, so every field it receives is non-null.
   */
  public StyMecomponentActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseActivityTitleBinding titleBinding,
      @NonNull AppCompatTextView submitButton, @NonNull LinearLayout panel1,
      @NonNull LinearLayout panel2, @NonNull TextView forgotPasswordText) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.submitButton = submitButton;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the layout's root layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the layout's own view and not parent. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityChangepasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.mecomponent_activity_title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The included title is wrapped by its own binding class, which does its own lookups and may
      // throw for views missing inside the include.
      StyCommonbaseActivityTitleBinding binding_titleBinding = StyCommonbaseActivityTitleBinding.bind(titleBinding);

      id = R.id.mecomponent_btn_submit;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_1;
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_2;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_forgotpassword;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new StyMecomponentActivityChangepasswordBinding((LinearLayout) rootView,
          binding_titleBinding, submitButton, panel1, panel2, forgotPasswordText);
    }
    // Reached only by a break. It turns the int id into its resource name, for example one ending
    // in id/mecomponent_btn_submit when only the submit view is absent, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
