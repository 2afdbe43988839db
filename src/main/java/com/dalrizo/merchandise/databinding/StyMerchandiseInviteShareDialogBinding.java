/*
 * Keeps direct references to the views of the sty_merchandise_invite_share_dialog layout. Inflate
 * builds the tree and passes the root to bind, which finds eight required children in a fixed
 * order and passes them with the root to the constructor. Every lookup is null-checked, and the
 * first missing view ends binding with a NullPointerException that names its resource, so a
 * successful binding always has non-null fields.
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

public final class StyMerchandiseInviteShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout inviteBtnList;

  @NonNull
  public final LinearLayout inviteDialogBtnClose;

  @NonNull
  public final TextView inviteDialogTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View inviteDialogView;

  @NonNull
  public final ImageView inviteFacebookBtn;

  @NonNull
  public final LinearLayout inviteFacebookView;

  @NonNull
  public final ImageView inviteImessageBtn;

  @NonNull
  public final LinearLayout inviteImessageView;

  /**
   * Several parameters share a type, such as the two ImageView buttons, so swapping them compiles
   * silently; keep the order of the field list.
   */
  public StyMerchandiseInviteShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inviteBtnList, @NonNull LinearLayout inviteDialogBtnClose,
      @NonNull TextView inviteDialogTitle, @NonNull View inviteDialogView,
      @NonNull ImageView inviteFacebookBtn, @NonNull LinearLayout inviteFacebookView,
      @NonNull ImageView inviteImessageBtn, @NonNull LinearLayout inviteImessageView) {
    this.rootView = rootView;
    this.inviteBtnList = inviteBtnList;
    this.inviteDialogBtnClose = inviteDialogBtnClose;
    this.inviteDialogTitle = inviteDialogTitle;
    this.inviteDialogView = inviteDialogView;
    this.inviteFacebookBtn = inviteFacebookBtn;
    this.inviteFacebookView = inviteFacebookView;
    this.inviteImessageBtn = inviteImessageBtn;
    this.inviteImessageView = inviteImessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached with the parent used only for layout params; when attachToParent is true the
   * view is added afterwards, and a null parent then fails at addView.
   */
  @NonNull
  public static StyMerchandiseInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_invite_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first miss. For example, if
   * invite_dialog_title is absent, id still holds R.id.invite_dialog_title when the block exits,
   * and the later views are never searched.
   */
  @NonNull
  public static StyMerchandiseInviteShareDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The resource ids are underscored, unlike the field names, so search the layout by these
      // names.
      id = R.id.invite_btnList;
      LinearLayout inviteBtnList = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnList == null) {
        break missingId;
      }

      id = R.id.invite_dialog_btn_close;
      LinearLayout inviteDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (inviteDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.invite_dialog_title;
      TextView inviteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteDialogTitle == null) {
        break missingId;
      }

      id = R.id.invite_dialog_view;
      View inviteDialogView = ViewBindings.findChildViewById(rootView, id);
      if (inviteDialogView == null) {
        break missingId;
      }

      id = R.id.invite_facebook_btn;
      ImageView inviteFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteFacebookBtn == null) {
        break missingId;
      }

      id = R.id.invite_facebook_view;
      LinearLayout inviteFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFacebookView == null) {
        break missingId;
      }

      id = R.id.invite_imessage_btn;
      ImageView inviteImessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteImessageBtn == null) {
        break missingId;
      }

      id = R.id.invite_imessage_view;
      LinearLayout inviteImessageView = ViewBindings.findChildViewById(rootView, id);
      if (inviteImessageView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only here, after all lookups succeed.
      return new StyMerchandiseInviteShareDialogBinding((LinearLayout) rootView, inviteBtnList,
          inviteDialogBtnClose, inviteDialogTitle, inviteDialogView, inviteFacebookBtn,
          inviteFacebookView, inviteImessageBtn, inviteImessageView);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
