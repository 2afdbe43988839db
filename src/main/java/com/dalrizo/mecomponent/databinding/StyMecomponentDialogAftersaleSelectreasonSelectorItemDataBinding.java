/*
 * Inflates a row layout whose root is a LinearLayout and resolves three children by id: a
 * background container, an image and a text. Each inflate overload passes the new root to bind.
 * bind returns an instance holding all three references, or throws naming the first absent id.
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

public final class StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding implements ViewBinding {
  /**
   * This is a different view from background. ViewBindings.findChildViewById searches only below
   * the root, so the root is never matched even if it carries the background id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout background, @NonNull ImageView image,
      @NonNull TextView text) {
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
  public static StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves here only for layout params. Attaching happens in the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_aftersale_selectreason_selector_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If the root is not a ViewGroup, every lookup returns null, so the reported id is the first
    // one, mecomponent_item_data_bg.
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three children were found.
      return new StyMecomponentDialogAftersaleSelectreasonSelectorItemDataBinding(
          (LinearLayout) rootView, background, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
