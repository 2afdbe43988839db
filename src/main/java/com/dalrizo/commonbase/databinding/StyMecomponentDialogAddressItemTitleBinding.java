/*
 * Gives typed access to the sty_mecomponent_dialog_address_item_title layout, which has a
 * LinearLayout root holding one required TextView. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, and then go through bind. bind looks up the
 * child by ID and either builds the binding or throws if the child is absent.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that adding happens explicitly below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_address_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAddressItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, which puts
    // the resource name of the missing ID into a NullPointerException.
    missingId: {
      id = R.id.mecomponent_address_item_title_text;
      TextView mecomponentAddressItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAddressItemTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StyMecomponentDialogAddressItemTitleBinding((LinearLayout) rootView,
          mecomponentAddressItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
