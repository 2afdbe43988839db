/*
 * Gives typed access to the views of the notify-me layout. inflate inflates
 * R.layout.sty_commonbase_activity_notify_me and passes the root to bind. bind looks up each
 * required id, wraps the included email field in its own binding, and builds the object. If an id
 * is missing, bind throws with that id's resource name, so a returned binding always has every
 * field set.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;

public final class StyCommonbaseActivityNotifyMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Bound from R.id.activityNofifyMeDownIV, which is spelled this way in the resources. Renaming
   * the id in the layout means changing it here as well.
   */
  @NonNull
  public final STY_TextImageView notifyMeDownImage;

  @NonNull
  public final LinearLayout notifyMeLayout;

  @NonNull
  public final RelativeLayout arrivalNotice;

  @NonNull
  public final TextView arrivalNoticeText;

  @NonNull
  public final RelativeLayout arrivalNoticeTip;

  @NonNull
  public final TextView arrivalNoticeTipText;

  /**
   * Binding of the layout included under id includeEmail. Its inner views are reached through this
   * object rather than directly from the root.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeEmail;

  @NonNull
  public final TextView notifyMeSubmit;

  public StyCommonbaseActivityNotifyMeBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull STY_TextImageView notifyMeDownImage, @NonNull LinearLayout notifyMeLayout,
      @NonNull RelativeLayout arrivalNotice, @NonNull TextView arrivalNoticeText,
      @NonNull RelativeLayout arrivalNoticeTip, @NonNull TextView arrivalNoticeTipText,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeEmail,
      @NonNull TextView notifyMeSubmit) {
    // Only assigns; the guarantee that each view was found comes from bind.
    this.rootScrollView = rootScrollView;
    this.notifyMeDownImage = notifyMeDownImage;
    this.notifyMeLayout = notifyMeLayout;
    this.arrivalNotice = arrivalNotice;
    this.arrivalNoticeText = arrivalNoticeText;
    this.arrivalNoticeTip = arrivalNoticeTip;
    this.arrivalNoticeTipText = arrivalNoticeTipText;
    this.includeEmail = includeEmail;
    this.notifyMeSubmit = notifyMeSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static StyCommonbaseActivityNotifyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityNotifyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned. parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_notify_me, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityNotifyMeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any break it holds the id that was not found.
    // Lookups stop at the first miss, in the order written here.
    missingId: {
      id = R.id.activityNofifyMeDownIV;
      STY_TextImageView notifyMeDownImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeDownImage == null) {
        break missingId;
      }

      id = R.id.activityNotifyMeLL;
      LinearLayout notifyMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeLayout == null) {
        break missingId;
      }

      id = R.id.arrivalNotice;
      RelativeLayout arrivalNotice = ViewBindings.findChildViewById(rootView, id);
      if (arrivalNotice == null) {
        break missingId;
      }

      id = R.id.arrivalNoticeText;
      TextView arrivalNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalNoticeText == null) {
        break missingId;
      }

      id = R.id.arrivalNoticeTip;
      RelativeLayout arrivalNoticeTip = ViewBindings.findChildViewById(rootView, id);
      if (arrivalNoticeTip == null) {
        break missingId;
      }

      id = R.id.arrivalNoticeTipText;
      TextView arrivalNoticeTipText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalNoticeTipText == null) {
        break missingId;
      }

      id = R.id.includeEmail;
      View includeEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeEmail == null) {
        break missingId;
      }
      // The found view goes to the included binding's bind before notifyMeSubmit is checked, so
      // that binding's own lookups run first.
      StyCommonbaseActivityEdittextBaseBinding binding_includeEmail = StyCommonbaseActivityEdittextBaseBinding.bind(includeEmail);

      id = R.id.notifyMeSubmit;
      TextView notifyMeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeSubmit == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups have succeeded, so a wrongly
      // typed root fails here with ClassCastException.
      return new StyCommonbaseActivityNotifyMeBinding((NestedScrollView) rootView,
          notifyMeDownImage, notifyMeLayout, arrivalNotice, arrivalNoticeText, arrivalNoticeTip,
          arrivalNoticeTipText, binding_includeEmail, notifyMeSubmit);
    }
    // Reached only through a break, because success returns inside the block. The id's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
