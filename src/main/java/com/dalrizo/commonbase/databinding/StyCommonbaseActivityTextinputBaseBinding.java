/*
 * Gives typed access to a text-input layout under a RelativeLayout root: an error TextView, a
 * dropdown ImageView, a Material TextInputEditText inside a TextInputLayout, and a RelativeLayout
 * holding the input. inflate creates the view tree and defers to bind. bind resolves each child by
 * ID and either returns a fully populated binding or throws, so callers never receive a binding
 * with a null field.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityTextinputBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RelativeLayout inputLayoutContainer;

  public StyCommonbaseActivityTextinputBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorText, @NonNull ImageView dropDown,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull RelativeLayout inputLayoutContainer) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.dropDown = dropDown;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.inputLayoutContainer = inputLayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityTextinputBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityTextinputBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the addView below does
    // the attaching. Parent is only read for layout params during inflation, and it must be
    // non-null whenever attachToParent is set.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_textinput_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityTextinputBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the five children in the order errorText, dropDown, editText,
    // inputLayout, inputLayoutContainer. The first null breaks out with id naming that child.
    missingId: {
      id = R.id.baseTextErrorTv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.baseTextInputDropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.baseTextInputEditText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.baseTextInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.baseTextInputLayoutRl;
      RelativeLayout inputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutContainer == null) {
        break missingId;
      }

      return new StyCommonbaseActivityTextinputBaseBinding((RelativeLayout) rootView, errorText,
          dropDown, editText, inputLayout, inputLayoutContainer);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    // This line is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
