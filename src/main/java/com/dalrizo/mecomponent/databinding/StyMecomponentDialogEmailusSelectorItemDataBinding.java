/*
 * Inflates a row layout with a LinearLayout root and resolves a background container, an image and
 * a text by id. Each inflate overload passes the new root to bind. bind searches for these views
 * in a fixed order and returns a binding holding all three, or throws with the resource name of
 * the first id it could not find.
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

public final class StyMecomponentDialogEmailusSelectorItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found below the root by mecomponent_item_data_bg, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public StyMecomponentDialogEmailusSelectorItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorItemDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorItemDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The check below adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_emailus_selector_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogEmailusSelectorItemDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Assigning id before each lookup is what lets the throw below name the right view. If the
    // image is missing, id is still mecomponent_item_data_image when the block is left.
    missingId: {
      id = R.id.mecomponent_item_data_bg;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.mecomponent_item_data_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mecomponent_item_data_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only after the background, image and text are all found. A root that is not a
      // LinearLayout fails the cast.
      return new StyMecomponentDialogEmailusSelectorItemDataBinding((LinearLayout) rootView,
          background, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
