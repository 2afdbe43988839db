/*
 * Keeps direct references to the views of the sty_merchandise_invite_record_item layout. Inflate
 * creates the tree and hands the root to bind, which finds six required children below it in a
 * fixed order and passes them with the root to the constructor. The first child that is missing
 * ends binding with a NullPointerException that names its resource.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseInviteRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class with this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View inviteItemBottomView;

  @NonNull
  public final View inviteItemLine;

  @NonNull
  public final LinearLayout inviteItemView;

  @NonNull
  public final TextView inviteRecordCouponText;

  @NonNull
  public final TextView inviteRecordEmailText;

  @NonNull
  public final TextView inviteRecordTimeText;

  /**
   * Stores references without checks; bind is the path that guarantees they are non-null.
   */
  public StyMerchandiseInviteRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull View inviteItemBottomView, @NonNull View inviteItemLine,
      @NonNull LinearLayout inviteItemView, @NonNull TextView inviteRecordCouponText,
      @NonNull TextView inviteRecordEmailText, @NonNull TextView inviteRecordTimeText) {
    this.rootView = rootView;
    this.inviteItemBottomView = inviteItemBottomView;
    this.inviteItemLine = inviteItemLine;
    this.inviteItemView = inviteItemView;
    this.inviteRecordCouponText = inviteRecordCouponText;
    this.inviteRecordEmailText = inviteRecordEmailText;
    this.inviteRecordTimeText = inviteRecordTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseInviteRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params; attaching happens through addView, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static StyMerchandiseInviteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_invite_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order and reports only the first missing id. For example, if inviteItemView
   * is absent, inviteItemBottomView and inviteItemLine are already found, and the message names
   * inviteItemView.
   */
  @NonNull
  public static StyMerchandiseInviteRecordItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.inviteItemBottomView;
      View inviteItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (inviteItemBottomView == null) {
        break missingId;
      }

      id = R.id.inviteItemLine;
      View inviteItemLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteItemLine == null) {
        break missingId;
      }

      id = R.id.inviteItemView;
      LinearLayout inviteItemView = ViewBindings.findChildViewById(rootView, id);
      if (inviteItemView == null) {
        break missingId;
      }

      // Underscored resource ids map to camelCase fields, so the error message uses the
      // underscored form.
      id = R.id.invite_record_coupon_text;
      TextView inviteRecordCouponText = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordCouponText == null) {
        break missingId;
      }

      id = R.id.invite_record_email_text;
      TextView inviteRecordEmailText = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordEmailText == null) {
        break missingId;
      }

      id = R.id.invite_record_time_text;
      TextView inviteRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordTimeText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed.
      return new StyMerchandiseInviteRecordItemBinding((LinearLayout) rootView,
          inviteItemBottomView, inviteItemLine, inviteItemView, inviteRecordCouponText,
          inviteRecordEmailText, inviteRecordTimeText);
    }
    // Converts the failing numeric id to its resource name; an id with no name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
