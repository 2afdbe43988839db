/*
 * Binds the login layout's LinearLayout root and six views by id. bind looks up the five required
 * views in order and throws, naming the first one that is missing. The password field is looked up
 * last and may be null, so code that uses it must check for null. The inflate overloads create the
 * view and pass it to bind.
 */
package com.dalrizo.userinitialization.databinding;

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

import com.dalrizo.userinitialization.R;

/**
 * View binding for userinitialization_login (LoginActivitySty), in the shape of the generated
 * bindings beside it; password is optional, as its caller reads it.
 */
public final class UserinitializationLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loginTab;

  @NonNull
  public final TextView registerTab;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText account;

  @Nullable
  public final EditText password;

  public UserinitializationLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView loginTab,
      @NonNull TextView registerTab, @NonNull TextView loginButton,
      @NonNull TextView forgotPassword, @NonNull EditText account, @Nullable EditText password) {
    this.rootView = rootView;
    this.loginTab = loginTab;
    this.registerTab = registerTab;
    this.loginButton = loginButton;
    this.forgotPassword = forgotPassword;
    this.account = account;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinitializationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinitializationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.userinitialization_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinitializationLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out of this block with id still holding that view's id,
    // which the code below turns into the exception message.
    missingId: {
      id = R.id.loginTab;
      // findChildViewById searches below rootView and returns null when no view has the id.
      TextView loginTab = ViewBindings.findChildViewById(rootView, id);
      if (loginTab == null) {
        break missingId;
      }
      id = R.id.registerTab;
      TextView registerTab = ViewBindings.findChildViewById(rootView, id);
      if (registerTab == null) {
        break missingId;
      }
      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }
      // Unlike the views above, a missing password neither breaks nor throws; the binding is built
      // with null.
      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new UserinitializationLoginBinding((LinearLayout) rootView, loginTab, registerTab,
          loginButton, forgotPassword, account, password);
    }
    // getResourceName turns the id into its resource name, so a layout lacking, say, the account
    // field fails with that field's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
