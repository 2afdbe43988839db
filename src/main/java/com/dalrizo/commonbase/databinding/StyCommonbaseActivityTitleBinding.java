/*
 * Binds a title bar layout: a RelativeLayout root with a left ImageView, a right ImageView, two
 * further right icons, and two TextViews for the title and a right-hand title. bind resolves the
 * six children by ID in order and throws naming the first one absent; when all are found it builds
 * the binding. The container field does not come from a lookup. It is the root itself, so
 * container and rootView refer to the same object.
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

public final class StyCommonbaseActivityTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appbarLeft;

  @NonNull
  public final ImageView appbarRight;

  @NonNull
  public final ImageView appbarRightIcon1;

  @NonNull
  public final ImageView appbarRightIcon2;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final TextView appbarTitleRight;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout container;

  public StyCommonbaseActivityTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appbarLeft, @NonNull ImageView appbarRight,
      @NonNull ImageView appbarRightIcon1, @NonNull ImageView appbarRightIcon2,
      @NonNull TextView appbarTitle, @NonNull TextView appbarTitleRight,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.appbarLeft = appbarLeft;
    this.appbarRight = appbarRight;
    this.appbarRightIcon1 = appbarRightIcon1;
    this.appbarRightIcon2 = appbarRightIcon2;
    this.appbarTitle = appbarTitle;
    this.appbarTitleRight = appbarTitleRight;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added
    // through addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityTitleBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence, each resetting id first. If appbar_right_icon1 and appbar_title
    // are both missing, the block breaks at icon1 and the message names only that one.
    missingId: {
      id = R.id.commonbase_activity_appbar_left;
      ImageView appbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (appbarLeft == null) {
        break missingId;
      }

      id = R.id.commonbase_activity_appbar_right;
      ImageView appbarRight = ViewBindings.findChildViewById(rootView, id);
      if (appbarRight == null) {
        break missingId;
      }

      id = R.id.commonbase_activity_appbar_right_icon1;
      ImageView appbarRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (appbarRightIcon1 == null) {
        break missingId;
      }

      id = R.id.commonbase_activity_appbar_right_icon2;
      ImageView appbarRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appbarRightIcon2 == null) {
        break missingId;
      }

      id = R.id.commonbase_activity_appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.commonbase_activity_appbar_title_right;
      TextView appbarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitleRight == null) {
        break missingId;
      }

      // No ID lookup here: the root view doubles as the container. This step cannot fail with a
      // missing ID, only with ClassCastException when the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new StyCommonbaseActivityTitleBinding((RelativeLayout) rootView, appbarLeft,
          appbarRight, appbarRightIcon1, appbarRightIcon2, appbarTitle, appbarTitleRight, container);
    }
    // Reached only by a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
