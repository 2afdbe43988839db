/*
 * Binds the sty_commonbase_time_handler layout: a LinearLayout root holding seven TextViews for
 * days, hours, minutes and milliseconds. Days, hours and minutes each have two views, one from an
 * id ending in TextTv and one from an id ending in TextView; milliseconds has only the TextView
 * kind. Both inflate overloads pass the inflated root to bind, which looks up all seven by id in a
 * fixed order and either returns the binding or throws naming the first missing id.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseTimeHandlerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.dayTextTv; the similarly named R.id.dayTextView fills dayTextView, so the two
   * fields are different views.
   */
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayTextView;

  /**
   * Comes from R.id.hourTextTv, while hourTextView comes from R.id.hourTextView.
   */
  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView hourTextView;

  /**
   * The only milliseconds view; there is no matching TextTv field for it.
   */
  @NonNull
  public final TextView milliSecondTextView;

  /**
   * Found under R.id.minuteTextTv; minuteTextView uses R.id.minuteTextView.
   */
  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView minuteTextView;

  /**
   * All seven children are TextView, so the arguments are matched by position only; swapping
   * dayText and dayTextView would compile and quietly bind the wrong views. The order here is the
   * same as the lookup order in bind.
   */
  public StyCommonbaseTimeHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayText, @NonNull TextView dayTextView, @NonNull TextView hourText,
      @NonNull TextView hourTextView, @NonNull TextView milliSecondTextView,
      @NonNull TextView minuteText, @NonNull TextView minuteTextView) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.dayTextView = dayTextView;
    this.hourText = hourText;
    this.hourTextView = hourTextView;
    this.milliSecondTextView = milliSecondTextView;
    this.minuteText = minuteText;
    this.minuteTextView = minuteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseTimeHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseTimeHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the View returned is the layout root that bind expects;
    // attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.sty_commonbase_time_handler, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseTimeHandlerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Seven lookups in the order day, hour, milliseconds, minute, with the TextTv id before the
    // TextView id for each; for example, if milliSecondTextView and minuteTextTv are both missing,
    // the break happens with id at milliSecondTextView.
    missingId: {
      id = R.id.dayTextTv;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.hourTextTv;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hourTextView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.milliSecondTextView;
      TextView milliSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (milliSecondTextView == null) {
        break missingId;
      }

      id = R.id.minuteTextTv;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minuteTextView;
      TextView minuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new StyCommonbaseTimeHandlerBinding((LinearLayout) rootView, dayText, dayTextView,
          hourText, hourTextView, milliSecondTextView, minuteText, minuteTextView);
    }
    // Only a failed lookup leads here; the message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
