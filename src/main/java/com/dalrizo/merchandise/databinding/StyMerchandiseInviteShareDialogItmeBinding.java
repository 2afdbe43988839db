/*
 * Keeps direct references to the root and the two required children of the
 * sty_merchandise_invite_share_dialog_itme layout. Inflate builds the tree and passes the root to
 * bind, which finds the children by id and fails with a NullPointerException naming the first one
 * missing.
 */
package com.dalrizo.merchandise.databinding;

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

import com.dalrizo.merchandise.R;

public final class StyMerchandiseInviteShareDialogItmeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView inviteItemBtn;

  @NonNull
  public final TextView inviteItemText;

  /**
   * Stores references without checks; bind is the path that guarantees they are non-null.
   */
  public StyMerchandiseInviteShareDialogItmeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviteItemBtn, @NonNull TextView inviteItemText) {
    this.rootView = rootView;
    this.inviteItemBtn = inviteItemBtn;
    this.inviteItemText = inviteItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseInviteShareDialogItmeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when asked, which then requires a non-null
   * parent.
   */
  @NonNull
  public static StyMerchandiseInviteShareDialogItmeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_invite_share_dialog_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups: if invite_item_btn is missing, the block exits at once and invite_item_text
   * is never searched, so only the first is reported.
   */
  @NonNull
  public static StyMerchandiseInviteShareDialogItmeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.invite_item_btn;
      ImageView inviteItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteItemBtn == null) {
        break missingId;
      }

      id = R.id.invite_item_text;
      TextView inviteItemText = ViewBindings.findChildViewById(rootView, id);
      if (inviteItemText == null) {
        break missingId;
      }

      return new StyMerchandiseInviteShareDialogItmeBinding((LinearLayout) rootView, inviteItemBtn,
          inviteItemText);
    }
    // Id still holds the resource that failed, and getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
