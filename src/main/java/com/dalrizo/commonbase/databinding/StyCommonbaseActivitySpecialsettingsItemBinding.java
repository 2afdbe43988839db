/*
 * Binds a list-item layout whose root LinearLayout holds a description TextView, a left ImageView
 * and a title TextView. inflate loads the layout and hands the root to bind. bind resolves the
 * three children by ID in a fixed order and throws at the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.dalrizo.commonbase.databinding;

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

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivitySpecialsettingsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView title;

  public StyCommonbaseActivitySpecialsettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView iconLeft, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iconLeft = iconLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivitySpecialsettingsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivitySpecialsettingsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. The root is added to parent separately,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_specialsettings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivitySpecialsettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking, so breaking out leaves id at the failed lookup.
    // With description and title both absent, the message names mecomponent_desc because it is
    // checked first.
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

      id = R.id.mecomponent_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException rather than the missing-ID error.
      return new StyCommonbaseActivitySpecialsettingsItemBinding((LinearLayout) rootView,
          description, iconLeft, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
