/*
 * Gives typed access to one inflated layout, a RelativeLayout root with two TextViews found by id.
 * Both inflate overloads end in bind, which looks up the two children in order and then either
 * builds the object or throws naming the first id it could not find.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderdetailsTotalsListitemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mecomponentTextName;

  @NonNull
  public final TextView mecomponentTextValue;

  public StyMecomponentActivityOrderdetailsTotalsListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mecomponentTextName, @NonNull TextView mecomponentTextValue) {
    this.rootView = rootView;
    this.mecomponentTextName = mecomponentTextName;
    this.mecomponentTextValue = mecomponentTextValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderdetailsTotalsListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the failed
    // lookup; if the name view exists but the value view does not, id is
    // R.id.mecomponent_text_value.
    missingId: {
      id = R.id.mecomponent_text_name;
      TextView mecomponentTextName = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextName == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_value;
      TextView mecomponentTextValue = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new StyMecomponentActivityOrderdetailsTotalsListitemBinding((RelativeLayout) rootView,
          mecomponentTextName, mecomponentTextValue);
    }
    // getResourceName maps the int id back to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StyMecomponentActivityOrderdetailsTotalsListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderdetailsTotalsListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it, while false keeps
    // inflate returning the new root, which bind needs.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderdetails_totals_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
