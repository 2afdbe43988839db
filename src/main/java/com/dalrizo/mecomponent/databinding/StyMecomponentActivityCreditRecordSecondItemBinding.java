/*
 * Gives typed access to the sty_mecomponent_activity_credit_record_second_item layout: a root
 * LinearLayout holding five TextViews and one plain View. The inflate overloads create the root
 * without attaching it during inflation and then call bind. bind looks up all six ids in a fixed
 * order and throws NullPointerException naming the first id it cannot find. The constructor runs
 * only after all six lookups succeed, so a returned binding has every field set.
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

public final class StyMecomponentActivityCreditRecordSecondItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceValidityTv;

  /**
   * Typed as View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View balanceValidityView;

  @NonNull
  public final TextView orderNoContentTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView statusContentTv;

  @NonNull
  public final TextView statusTv;

  public StyMecomponentActivityCreditRecordSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceValidityTv, @NonNull View balanceValidityView,
      @NonNull TextView orderNoContentTv, @NonNull TextView orderNoTv,
      @NonNull TextView statusContentTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.balanceValidityTv = balanceValidityTv;
    this.balanceValidityView = balanceValidityView;
    this.orderNoContentTv = orderNoContentTv;
    this.orderNoTv = orderNoTv;
    this.statusContentTv = statusContentTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordSecondItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordSecondItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_credit_record_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordSecondItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The six lookups run in this order. For example, if statusTv alone is missing, the first
      // five pass and the error names creditRecordSecondStatusTv.
      id = R.id.creditRecordSecondBalanceValidityTv;
      TextView balanceValidityTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceValidityTv == null) {
        break missingId;
      }

      id = R.id.creditRecordSecondBalanceValidityView;
      View balanceValidityView = ViewBindings.findChildViewById(rootView, id);
      if (balanceValidityView == null) {
        break missingId;
      }

      id = R.id.creditRecordSecondOrderNoContentTv;
      TextView orderNoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoContentTv == null) {
        break missingId;
      }

      id = R.id.creditRecordSecondOrderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.creditRecordSecondStatusContentTv;
      TextView statusContentTv = ViewBindings.findChildViewById(rootView, id);
      if (statusContentTv == null) {
        break missingId;
      }

      id = R.id.creditRecordSecondStatusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new StyMecomponentActivityCreditRecordSecondItemBinding((LinearLayout) rootView,
          balanceValidityTv, balanceValidityView, orderNoContentTv, orderNoTv, statusContentTv,
          statusTv);
    }
    // Reached only by a break, with id holding the lookup that failed; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
