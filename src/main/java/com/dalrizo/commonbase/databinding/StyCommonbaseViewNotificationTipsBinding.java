/*
 * Holds typed references to the notification-tips layout's root LinearLayout, its TextView and its
 * two button views, so callers skip repeated lookups. Both inflate overloads load
 * R.layout.sty_commonbase_view_notification_tips and pass the root to bind. You can also call bind
 * directly on a view already inflated from that layout. bind resolves each child by ID and either
 * returns a fully populated instance or throws, so no instance ever holds a null field.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseViewNotificationTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationTip;

  @NonNull
  public final LinearLayout styCommonbaseBtnClose;

  @NonNull
  public final AppCompatButton styCommonbaseBtnOpen;

  public StyCommonbaseViewNotificationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationTip, @NonNull LinearLayout styCommonbaseBtnClose,
      @NonNull AppCompatButton styCommonbaseBtnOpen) {
    this.rootView = rootView;
    this.notificationTip = notificationTip;
    this.styCommonbaseBtnClose = styCommonbaseBtnClose;
    this.styCommonbaseBtnOpen = styCommonbaseBtnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewNotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewNotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params can be resolved, with attach forced to false.
    // Attaching by hand below keeps bind receiving the layout's own root, because inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.sty_commonbase_view_notification_tips, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewNotificationTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.notificationTip;
      TextView notificationTip = ViewBindings.findChildViewById(rootView, id);
      if (notificationTip == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_btn_close;
      LinearLayout styCommonbaseBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseBtnClose == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_btn_open;
      AppCompatButton styCommonbaseBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseBtnOpen == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout. A root of another type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new StyCommonbaseViewNotificationTipsBinding((LinearLayout) rootView, notificationTip,
          styCommonbaseBtnClose, styCommonbaseBtnOpen);
    }
    // Example: if sty_commonbase_btn_close is absent, notificationTip was found and id holds
    // R.id.sty_commonbase_btn_close. The message then ends in a name like
    // package:id/sty_commonbase_btn_close, and the open button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
