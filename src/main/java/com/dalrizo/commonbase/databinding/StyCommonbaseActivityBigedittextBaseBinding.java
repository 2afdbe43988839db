/*
 * Binds the four child views of the sty_commonbase_activity_bigedittext_base layout to final
 * fields, with a LinearLayout root. inflate builds the layout and passes it to bind. bind looks up
 * each required child by id and fails with the resource name of the first one missing.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityBigedittextBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentBorder;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextDescription;

  public StyCommonbaseActivityBigedittextBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentBorder, @NonNull TextView contentDescription,
      @NonNull EditText editText, @NonNull TextView editTextDescription) {
    this.rootView = rootView;
    this.contentBorder = contentBorder;
    this.contentDescription = contentDescription;
    this.editText = editText;
    this.editTextDescription = editTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityBigedittextBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityBigedittextBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params because attach is false here. The root
    // is added manually below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_bigedittext_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityBigedittextBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break id names the view that was missing.
    // Checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.activityBase_ContentBorder;
      LinearLayout contentBorder = ViewBindings.findChildViewById(rootView, id);
      if (contentBorder == null) {
        break missingId;
      }

      id = R.id.activityBase_ContentDescription;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.activityBaseEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.activityBaseEditTextDescription;
      TextView editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new StyCommonbaseActivityBigedittextBaseBinding((LinearLayout) rootView, contentBorder,
          contentDescription, editText, editTextDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if activityBaseEditText is absent, id still holds that id after the break, and
    // the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
