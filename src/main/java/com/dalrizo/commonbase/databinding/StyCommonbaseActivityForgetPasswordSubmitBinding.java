/*
 * Holds typed references to the views of the sty_commonbase_activity_forget_password_submit layout
 * so callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind, which finds each child by id and passes them all to the constructor;
 * bind can also be called directly on a tree that is already inflated. Every field is final and
 * set once, and a required child that cannot be found makes bind throw instead of returning a
 * partial binding.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityForgetPasswordSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind passes its LinearLayout cast of the root for both
   * parameters, so no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView exitBackIcon;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final View exitView;

  @NonNull
  public final View exitDividerView;

  @NonNull
  public final TextView passwordResetText;

  @NonNull
  public final TextView submitText;

  public StyCommonbaseActivityForgetPasswordSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView exitBackIcon,
      @NonNull ImageView exitIcon, @NonNull TextView exitText, @NonNull View exitView,
      @NonNull View exitDividerView, @NonNull TextView passwordResetText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exitBackIcon = exitBackIcon;
    this.exitIcon = exitIcon;
    this.exitText = exitText;
    this.exitView = exitView;
    this.exitDividerView = exitDividerView;
    this.passwordResetText = passwordResetText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; attaching, when asked,
    // happens through the addView below, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_forget_password_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id being tried,
    // so the code after the block can name it. For example, if forgetPasswordSubmitExitIv is
    // absent, the later ids are never tried and the message names that one.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all the children exist.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.forgetPasswordSubmitExitBack;
      ImageView exitBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitBackIcon == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitExitIv;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitExitTv;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitExitView;
      View exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitExitView1;
      View exitDividerView = ViewBindings.findChildViewById(rootView, id);
      if (exitDividerView == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitPasswordReset;
      TextView passwordResetText = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetText == null) {
        break missingId;
      }

      id = R.id.forgetPasswordSubmitTv;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new StyCommonbaseActivityForgetPasswordSubmitBinding((LinearLayout) rootView, root,
          exitBackIcon, exitIcon, exitText, exitView, exitDividerView, passwordResetText,
          submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
