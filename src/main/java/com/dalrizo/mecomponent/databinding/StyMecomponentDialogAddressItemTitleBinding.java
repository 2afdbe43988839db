/*
 * Wraps the layout for one title entry of the address dialog's list, whose root must be a
 * LinearLayout, and exposes its single text view. Both inflate overloads end in bind, which can
 * also wrap an existing view tree.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentDialogAddressItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mecomponentAddressItemTitleText;

  public StyMecomponentDialogAddressItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mecomponentAddressItemTitleText) {
    this.rootView = rootView;
    this.mecomponentAddressItemTitleText = mecomponentAddressItemTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogAddressItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView attaches on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_address_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemTitleBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block: a failed lookup throws right away, naming
    // that one id.
    int id = R.id.mecomponent_address_item_title_text;
    TextView mecomponentAddressItemTitleText = ViewBindings.findChildViewById(rootView, id);
    if (mecomponentAddressItemTitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Requires a LinearLayout root and throws ClassCastException for any other root type.
    return new StyMecomponentDialogAddressItemTitleBinding((LinearLayout) rootView,
        mecomponentAddressItemTitleText);
  }
}
