/*
 * Binds one settings row: its title and description text, its left icon and its red-point
 * container. The settings screen binding calls bind on each included row view, while the inflate
 * methods build a standalone row from the row layout. bind fails on the first of the four children
 * it cannot find.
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

public final class StyMecomponentActivitySettingsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconLeft;

  /**
   * Held as a LinearLayout, so the view under mecomponent_redPoint must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout redPoint;

  @NonNull
  public final TextView title;

  public StyMecomponentActivitySettingsItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView description, @NonNull ImageView iconLeft, @NonNull LinearLayout redPoint,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.iconLeft = iconLeft;
    this.redPoint = redPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StyMecomponentActivitySettingsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. It is also used for the root's layout
   * params even when not attaching.
   */
  @NonNull
  public static StyMecomponentActivitySettingsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivitySettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, icon, red point, title. id always holds the one being
    // looked up, for the error message.
    missingId: {
      id = R.id.mecomponent_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mecomponent_icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.mecomponent_redPoint;
      LinearLayout redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.mecomponent_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, so binding a view that is not a LinearLayout, such as the wrong view
      // from a list, throws ClassCastException.
      return new StyMecomponentActivitySettingsItemBinding((LinearLayout) rootView, description,
          iconLeft, redPoint, title);
    }
    // The message carries the full resource name of the first missing child, e.g. the title id
    // when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
