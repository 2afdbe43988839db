/*
 * Binds the live-chat dialog layout: a LinearLayout root holding an icon, a RelativeLayout and a
 * start-chat text view. Views come either from inflate, which creates the layout and hands it to
 * bind, or from calling bind on an existing hierarchy. bind searches for the three IDs in order
 * and throws on the first one that is absent.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseDaliogLivechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView livechatIcon;

  @NonNull
  public final RelativeLayout livechatLayout;

  @NonNull
  public final TextView startChatText;

  public StyCommonbaseDaliogLivechatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView livechatIcon, @NonNull RelativeLayout livechatLayout,
      @NonNull TextView startChatText) {
    this.rootView = rootView;
    this.livechatIcon = livechatIcon;
    this.livechatLayout = livechatLayout;
    this.startChatText = startChatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseDaliogLivechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseDaliogLivechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so bind receives the inflated root rather than parent; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.sty_commonbase_daliog_livechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseDaliogLivechatBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor, and id keeps the last ID tried, which is
    // the absent one.
    missingId: {
      id = R.id.daliogLivechatIV;
      ImageView livechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (livechatIcon == null) {
        break missingId;
      }

      id = R.id.daliogLivechatRL;
      RelativeLayout livechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (livechatLayout == null) {
        break missingId;
      }

      id = R.id.daliogStartChat;
      TextView startChatText = ViewBindings.findChildViewById(rootView, id);
      if (startChatText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind also requires that root type.
      return new StyCommonbaseDaliogLivechatBinding((LinearLayout) rootView, livechatIcon,
          livechatLayout, startChatText);
    }
    // The resource name, for example the daliogStartChat entry, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
