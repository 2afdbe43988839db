/*
 * Gives typed access to the RelativeLayout root of the
 * sty_commonbase_activity_customer_level_headercell layout and its single TextView. The inflate
 * overloads create the tree and hand it to bind, which finds the label by id and builds the
 * binding.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityCustomerLevelHeadercellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView customerLevelLabel;

  public StyCommonbaseActivityCustomerLevelHeadercellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerLevelLabel) {
    this.rootView = rootView;
    this.customerLevelLabel = customerLevelLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelHeadercellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelHeadercellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added by hand only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_customer_level_headercell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelHeadercellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still held in `id`.
    int id;
    // customer_level_label is the only required child, so any failure here names that id in the
    // exception.
    missingId: {
      id = R.id.customer_level_label;
      TextView customerLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLevelLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new StyCommonbaseActivityCustomerLevelHeadercellBinding((RelativeLayout) rootView,
          customerLevelLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
