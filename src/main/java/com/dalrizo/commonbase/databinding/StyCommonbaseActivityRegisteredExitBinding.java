/*
 * Binds the registered-exit layout, whose root is a LinearLayout, to typed fields. inflate
 * inflates R.layout.sty_commonbase_activity_registered_exit and calls bind. bind casts the root,
 * looks up the required ids in order and builds the object, or throws naming the first id it could
 * not find.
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

public final class StyCommonbaseActivityRegisteredExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Refers to the same LinearLayout as rootLayout, because bind passes the one root view for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootLayoutDup;

  @NonNull
  public final TextView registeredExitCancel;

  /**
   * Bound from R.id.registeredExitIv; registeredExitText below comes from R.id.registeredExitTv.
   */
  @NonNull
  public final ImageView registeredExitImage;

  @NonNull
  public final TextView registeredExitRegister;

  @NonNull
  public final TextView registeredExitText;

  @NonNull
  public final View registeredExitView;

  @NonNull
  public final View registeredExitView1;

  /**
   * Receives the root twice, as rootLayout and rootLayoutDup. bind supplies the same view for
   * both.
   */
  public StyCommonbaseActivityRegisteredExitBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootLayoutDup, @NonNull TextView registeredExitCancel,
      @NonNull ImageView registeredExitImage, @NonNull TextView registeredExitRegister,
      @NonNull TextView registeredExitText, @NonNull View registeredExitView,
      @NonNull View registeredExitView1) {
    this.rootLayout = rootLayout;
    this.rootLayoutDup = rootLayoutDup;
    this.registeredExitCancel = registeredExitCancel;
    this.registeredExitImage = registeredExitImage;
    this.registeredExitRegister = registeredExitRegister;
    this.registeredExitText = registeredExitText;
    this.registeredExitView = registeredExitView;
    this.registeredExitView1 = registeredExitView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StyCommonbaseActivityRegisteredExitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityRegisteredExitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. Attachment is handled just
    // below.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_registered_exit, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityRegisteredExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any missing id can be reported.
      LinearLayout rootLayout_ = (LinearLayout) rootView;

      // From here, each id is recorded before its lookup so that a break leaves the failing id in
      // place.
      id = R.id.registeredExitCancel;
      TextView registeredExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitCancel == null) {
        break missingId;
      }

      id = R.id.registeredExitIv;
      ImageView registeredExitImage = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitImage == null) {
        break missingId;
      }

      id = R.id.registeredExitRegister;
      TextView registeredExitRegister = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitRegister == null) {
        break missingId;
      }

      id = R.id.registeredExitTv;
      TextView registeredExitText = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitText == null) {
        break missingId;
      }

      id = R.id.registeredExitView;
      View registeredExitView = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitView == null) {
        break missingId;
      }

      id = R.id.registeredExitView1;
      View registeredExitView1 = ViewBindings.findChildViewById(rootView, id);
      if (registeredExitView1 == null) {
        break missingId;
      }

      // rootView and rootLayout_ are the same object, so the rootLayout and rootLayoutDup fields
      // end up referring to one view.
      return new StyCommonbaseActivityRegisteredExitBinding((LinearLayout) rootView, rootLayout_,
          registeredExitCancel, registeredExitImage, registeredExitRegister, registeredExitText,
          registeredExitView, registeredExitView1);
    }
    // Reached only after a break. id still holds the lookup that returned null, and its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
