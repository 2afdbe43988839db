/*
 * Gives typed access to the LinearLayout root of the sty_commonbase_activity_edittext_base2 layout
 * and to six children: an EditText, two TextViews, two ImageViews and an inner LinearLayout. The
 * inflate overloads create the tree and call bind. bind requires all six children to exist, finds
 * them by id in a fixed order, and puts them in final fields. Nothing is stored besides these view
 * references.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityEdittextBase2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText activityBaseEditText;

  @NonNull
  public final TextView activityBaseEditTextDescription;

  @NonNull
  public final TextView activityBaseEditTextView;

  @NonNull
  public final ImageView iconCloseIm;

  @NonNull
  public final ImageView iconEyesSel;

  @NonNull
  public final LinearLayout iconEyesSelRl;

  public StyCommonbaseActivityEdittextBase2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText activityBaseEditText, @NonNull TextView activityBaseEditTextDescription,
      @NonNull TextView activityBaseEditTextView, @NonNull ImageView iconCloseIm,
      @NonNull ImageView iconEyesSel, @NonNull LinearLayout iconEyesSelRl) {
    this.rootView = rootView;
    this.activityBaseEditText = activityBaseEditText;
    this.activityBaseEditTextDescription = activityBaseEditTextDescription;
    this.activityBaseEditTextView = activityBaseEditTextView;
    this.iconCloseIm = iconCloseIm;
    this.iconEyesSel = iconEyesSel;
    this.iconEyesSelRl = iconEyesSelRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityEdittextBase2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityEdittextBase2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the root is added by hand
    // afterwards. That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_edittext_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityEdittextBase2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still held in `id`.
    int id;
    // Six lookups run in field order, and the first absent id ends the block. For example, if
    // activityBaseEditTextView is missing, neither iconCloseIm nor the later ids are ever looked
    // up, and the exception names activityBaseEditTextView.
    missingId: {
      id = R.id.activityBaseEditText;
      EditText activityBaseEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseEditText == null) {
        break missingId;
      }

      id = R.id.activityBaseEditTextDescription;
      TextView activityBaseEditTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseEditTextDescription == null) {
        break missingId;
      }

      id = R.id.activityBaseEditTextView;
      TextView activityBaseEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseEditTextView == null) {
        break missingId;
      }

      id = R.id.iconCloseIm;
      ImageView iconCloseIm = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseIm == null) {
        break missingId;
      }

      id = R.id.iconEyesSel;
      ImageView iconEyesSel = ViewBindings.findChildViewById(rootView, id);
      if (iconEyesSel == null) {
        break missingId;
      }

      id = R.id.iconEyesSelRl;
      // The found view is cast to LinearLayout on assignment. A view with this id but of another
      // type throws ClassCastException rather than being reported as missing.
      LinearLayout iconEyesSelRl = ViewBindings.findChildViewById(rootView, id);
      if (iconEyesSelRl == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new StyCommonbaseActivityEdittextBase2Binding((LinearLayout) rootView,
          activityBaseEditText, activityBaseEditTextDescription, activityBaseEditTextView,
          iconCloseIm, iconEyesSel, iconEyesSelRl);
    }
    // The id still holds the value from the failed lookup, so the resource name reports exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
