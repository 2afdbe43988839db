/*
 * Binds the sty_commonbase_activity_livechat_item layout, the row that the livechat screen binding
 * wraps five times through its includes. A LinearLayout root holds a STY_ClickableEditText inside
 * a container, three TextViews, a close ImageView and an icon container, and bind resolves all
 * seven by id before calling the constructor. The inflate overloads create a standalone row and
 * delegate to bind, while the screen binding calls bind directly on each included subtree. Lookups
 * search only beneath the view passed in, so several rows in one screen can share these inner ids.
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
import com.dalrizo.commonbase.sty_commonView.STY_ClickableEditText;

public final class StyCommonbaseActivityLivechatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editTextContainer;

  /**
   * bind assigns the found view to STY_ClickableEditText, so the layout must declare that class
   * for the id livechatBaseEditTextx; a view of another class there fails with a
   * ClassCastException.
   */
  @NonNull
  public final STY_ClickableEditText editText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout iconLayout;

  public StyCommonbaseActivityLivechatItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editTextContainer, @NonNull STY_ClickableEditText editText,
      @NonNull TextView numberText, @NonNull TextView baseText, @NonNull TextView errorText,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout iconLayout) {
    this.rootView = rootView;
    this.editTextContainer = editTextContainer;
    this.editText = editText;
    this.numberText = numberText;
    this.baseText = baseText;
    this.errorText = errorText;
    this.closeIcon = closeIcon;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityLivechatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_commonbase_activity_livechat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Ids are checked in field order, and the first null lookup leaves its id in id. The code
    // after the block turns that id into a resource name for the message, so a row that lacks
    // livechat_baset_error_tv throws with that name even if later ids are missing too.
    missingId: {
      id = R.id.livechatBaseEditTextBaRL;
      RelativeLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.livechatBaseEditTextx;
      STY_ClickableEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.livechat_base_number_tv;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.livechat_base_tv;
      TextView baseText = ViewBindings.findChildViewById(rootView, id);
      if (baseText == null) {
        break missingId;
      }

      // The error text is looked up by livechat_baset_error_tv, spelled with "baset", so a rename
      // in the layout must be matched here.
      id = R.id.livechat_baset_error_tv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.livechatIconCloseIm;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.livechatIconImRL;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      return new StyCommonbaseActivityLivechatItemBinding((LinearLayout) rootView,
          editTextContainer, editText, numberText, baseText, errorText, closeIcon, iconLayout);
    }
    // The id left by the failed lookup becomes its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
