/*
 * Wraps the layout for one data entry of the address dialog's list, whose root must be a
 * LinearLayout, and exposes its background layout, image and text as final fields. Both inflate
 * overloads end in bind, which may also wrap an existing view tree. bind looks up the three
 * children in a fixed order and throws, naming the id, on the first one missing.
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

public final class StyMecomponentDialogAddressItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mecomponentAddressItemDataBg;

  @NonNull
  public final ImageView mecomponentAddressItemDataImage;

  @NonNull
  public final TextView mecomponentAddressItemDataText;

  /**
   * Stores references without checks; only bind guarantees they are non-null.
   */
  public StyMecomponentDialogAddressItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mecomponentAddressItemDataBg,
      @NonNull ImageView mecomponentAddressItemDataImage,
      @NonNull TextView mecomponentAddressItemDataText) {
    this.rootView = rootView;
    this.mecomponentAddressItemDataBg = mecomponentAddressItemDataBg;
    this.mecomponentAddressItemDataImage = mecomponentAddressItemDataImage;
    this.mecomponentAddressItemDataText = mecomponentAddressItemDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogAddressItemDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is not attached and receives no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent supplies LayoutParams only; when attachToParent is true,
    // addView attaches the view and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_address_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemDataBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out to the throw, with id left at the id that failed, so only the first
    // missing view is named.
    missingId: {
      id = R.id.mecomponent_address_item_data_bg;
      LinearLayout mecomponentAddressItemDataBg = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAddressItemDataBg == null) {
        break missingId;
      }

      id = R.id.mecomponent_address_item_data_image;
      ImageView mecomponentAddressItemDataImage = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAddressItemDataImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_address_item_data_text;
      TextView mecomponentAddressItemDataText = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAddressItemDataText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new StyMecomponentDialogAddressItemDataBinding((LinearLayout) rootView,
          mecomponentAddressItemDataBg, mecomponentAddressItemDataImage,
          mecomponentAddressItemDataText);
    }
    // Example: if the background layout is found but the image is not, id is
    // R.id.mecomponent_address_item_data_image and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
