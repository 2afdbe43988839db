/*
 * Binds a list item with a LinearLayout root carrying description, left icon, redPoint and title
 * views. inflate loads the layout and passes its root to bind. bind must find all four children by
 * ID, or else it throws, naming the first missing one.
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

public final class StyCommonbaseActivityTitleDescItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconLeft;

  /**
   * Required like the other children; a layout lacking mecomponent_redPoint makes bind throw.
   */
  @NonNull
  public final LinearLayout redPoint;

  @NonNull
  public final TextView title;

  public StyCommonbaseActivityTitleDescItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView iconLeft,
      @NonNull LinearLayout redPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iconLeft = iconLeft;
    this.redPoint = redPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityTitleDescItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityTitleDescItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only supplies layout params. The optional
    // addView below performs attachment and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_title_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityTitleDescItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run description, iconLeft, redPoint, title, and id holds the last ID tried. The
    // message therefore names the first absent child in that order.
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

      // Only reached when all four lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new StyCommonbaseActivityTitleDescItemBinding((LinearLayout) rootView, description,
          iconLeft, redPoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
