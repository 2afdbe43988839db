/*
 * Gives typed access to the RelativeLayout root of the
 * sty_commonbase_activity_customer_level_secondcell layout, its two ImageView children and its
 * TextView. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere.
 * bind resolves each child by id in a fixed order and stores the results in final fields.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityCustomerLevelSecondcellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView customerLevelIcon;

  @NonNull
  public final ImageView customerLevelIcon1;

  @NonNull
  public final TextView customerLevelLabel;

  public StyCommonbaseActivityCustomerLevelSecondcellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customerLevelIcon, @NonNull ImageView customerLevelIcon1,
      @NonNull TextView customerLevelLabel) {
    this.rootView = rootView;
    this.customerLevelIcon = customerLevelIcon;
    this.customerLevelIcon1 = customerLevelIcon1;
    this.customerLevelLabel = customerLevelLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelSecondcellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelSecondcellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the root.
    // The manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_customer_level_secondcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelSecondcellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still held in `id`.
    int id;
    // The first missing id stops the search. For example, if only customer_level_icon is present,
    // the message names customer_level_icon1 and not the label.
    missingId: {
      id = R.id.customer_level_icon;
      ImageView customerLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelIcon == null) {
        break missingId;
      }

      id = R.id.customer_level_icon1;
      ImageView customerLevelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelIcon1 == null) {
        break missingId;
      }

      id = R.id.customer_level_label;
      TextView customerLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new StyCommonbaseActivityCustomerLevelSecondcellBinding((RelativeLayout) rootView,
          customerLevelIcon, customerLevelIcon1, customerLevelLabel);
    }
    // The resource name turns the bare integer into a readable name ending in the id entry, for
    // example id/customer_level_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
