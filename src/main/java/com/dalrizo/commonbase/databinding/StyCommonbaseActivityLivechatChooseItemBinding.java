/*
 * Binds the sty_commonbase_activity_livechat_choose_item layout, a RelativeLayout root that holds
 * an icon and a text. The inflate overloads build the tree and pass its root to bind, which finds
 * the two children by id and throws a NullPointerException naming the first missing one.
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

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityLivechatChooseItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseIcon;

  /**
   * This is the same object as rootView: bind passes its cast of the root for both parameters
   * rather than looking up a separate view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView chooseText;

  public StyCommonbaseActivityLivechatChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseIcon, @NonNull RelativeLayout contentLayout,
      @NonNull TextView chooseText) {
    this.rootView = rootView;
    this.chooseIcon = chooseIcon;
    this.contentLayout = contentLayout;
    this.chooseText = chooseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityLivechatChooseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatChooseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the addView below is what attaches the root when that
    // is requested.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_livechat_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.livechat_item_choose_iv;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing chooseIcon is reported before the root
      // type is checked, while a missing chooseText is reported only after the cast has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.livechat_item_choose_tv;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      return new StyCommonbaseActivityLivechatChooseItemBinding((RelativeLayout) rootView,
          chooseIcon, root, chooseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
