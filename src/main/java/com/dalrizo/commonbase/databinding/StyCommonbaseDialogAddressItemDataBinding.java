/*
 * Binds the address list item layout: a LinearLayout root holding a background LinearLayout, an
 * image and a text view. inflate creates the layout, optionally attaches it, and calls bind. bind
 * resolves the three children by ID and throws on the first one that is absent.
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

public final class StyCommonbaseDialogAddressItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataBackground;

  @NonNull
  public final ImageView dataImage;

  @NonNull
  public final TextView dataText;

  public StyCommonbaseDialogAddressItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataBackground, @NonNull ImageView dataImage,
      @NonNull TextView dataText) {
    this.rootView = rootView;
    this.dataBackground = dataBackground;
    this.dataImage = dataImage;
    this.dataText = dataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseDialogAddressItemDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseDialogAddressItemDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, so the returned view
    // is the item root that bind expects.
    View root = inflater.inflate(R.layout.sty_commonbase_dialog_address_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseDialogAddressItemDataBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order background, image, then text; a break leaves id holding the failing
    // ID.
    missingId: {
      id = R.id.mecomponent_address_item_data_bg;
      LinearLayout dataBackground = ViewBindings.findChildViewById(rootView, id);
      if (dataBackground == null) {
        break missingId;
      }

      id = R.id.mecomponent_address_item_data_image;
      ImageView dataImage = ViewBindings.findChildViewById(rootView, id);
      if (dataImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_address_item_data_text;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      // Requires the item root to be a LinearLayout, the type getRoot returns.
      return new StyCommonbaseDialogAddressItemDataBinding((LinearLayout) rootView, dataBackground,
          dataImage, dataText);
    }
    // The resource name of the absent ID, such as mecomponent_address_item_data_text, becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
