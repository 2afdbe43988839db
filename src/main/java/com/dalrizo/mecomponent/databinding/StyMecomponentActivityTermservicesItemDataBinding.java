/*
 * Binds one item of the terms of service list: a background LinearLayout, a text content view, an
 * image and a text line view. inflate builds a standalone item from the item layout, optionally
 * attaching it to a parent. bind checks the four children in a fixed order and throws on the first
 * one it cannot find.
 */
package com.dalrizo.mecomponent.databinding;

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

import com.dalrizo.mecomponent.R;

/**
 * Desc     :  服务条款适配样式的item
 */
public final class StyMecomponentActivityTermservicesItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  /**
   * Held as a TextView and looked up under sty_commonbase_text_line, the one id here without the
   * mecomponent prefix.
   */
  @NonNull
  public final TextView line;

  public StyMecomponentActivityTermservicesItemDataBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout background, @NonNull TextView content, @NonNull ImageView image,
      @NonNull TextView line) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.content = content;
    this.image = image;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StyMecomponentActivityTermservicesItemDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The parent also shapes the root's layout
   * params even when not attaching.
   */
  @NonNull
  public static StyMecomponentActivityTermservicesItemDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_termservices_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityTermservicesItemDataBinding bind(@NonNull View rootView) {
    int id;
    // Background, content, image and line are checked in this order; a break leaves id set to the
    // missing one.
    missingId: {
      id = R.id.mecomponent_linearlayout_bg;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new StyMecomponentActivityTermservicesItemDataBinding((LinearLayout) rootView, background,
          content, image, line);
    }
    // The message names the first absent child, e.g. mecomponent_text_imageView when only the
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
