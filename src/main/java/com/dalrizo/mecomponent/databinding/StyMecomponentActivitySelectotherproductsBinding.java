/*
 * Resolves three children of the product-picking layout once, typed as MyCheckBox, LinearLayout
 * and TextView, and returns them with the LinearLayout root. Both inflate overloads end in bind,
 * which searches in that order and throws if any child is absent. The fields are therefore never
 * null once a binding exists.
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
import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.mecomponent.R;

/** Pick more products of the order for the same return: select-all, product rows, confirm. */
public final class StyMecomponentActivitySelectotherproductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layout must declare this view as MyCheckBox or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyCheckBox selectAllCheckBox;

  @NonNull
  public final LinearLayout productListLayout;

  @NonNull
  public final TextView confirmButton;

  private StyMecomponentActivitySelectotherproductsBinding(@NonNull LinearLayout rootView, @NonNull MyCheckBox selectAllCheckBox, @NonNull LinearLayout productListLayout, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.productListLayout = productListLayout;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivitySelectotherproductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes the root's layout params; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static StyMecomponentActivitySelectotherproductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_selectotherproducts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivitySelectotherproductsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing child. With no productListLayout in the tree, the
    // check box resolves, id is the productListLayout id, and confirmButton is never searched.
    missingId: {
      id = R.id.selectAllCheckBox;
      MyCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.productListLayout;
      LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new StyMecomponentActivitySelectotherproductsBinding((LinearLayout) rootView, selectAllCheckBox, productListLayout, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
