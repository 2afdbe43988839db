/*
 * Wraps the tracking-order screen layout, whose root must be a LinearLayout, and exposes its views
 * as final fields. Callers either inflate the layout through the inflate overloads or call bind on
 * a view tree they already have; both paths end in bind. bind looks up every required child by id
 * and fails fast on the first one it cannot find. The two edit-text sections and the title are
 * includes, so they are exposed as nested bindings of shared layouts rather than as plain views.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityEdittextBaseBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityTrackingorderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView TrackingOrderTip1;

  @NonNull
  public final TextView TrackingOrderTip2;

  /**
   * includeEmail and includeOrder are two separate bindings of the same shared edit-text layout,
   * each bound to its own include container, so their inner views are different objects even
   * though the field names inside them match.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeEmail;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeOrder;

  @NonNull
  public final StyCommonbaseActivityTitleBinding mecomponentActivityTitle;

  @NonNull
  public final AppCompatTextView mecomponentBtnSubmit;

  @NonNull
  public final LinearLayout mecomponentPanel1;

  @NonNull
  public final LinearLayout mecomponentPanel2;

  /**
   * Stores the references without any checks; only bind verifies that each view exists, so code
   * that calls this constructor directly must pass real views.
   */
  public StyMecomponentActivityTrackingorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TrackingOrderTip1, @NonNull TextView TrackingOrderTip2,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeEmail,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeOrder,
      @NonNull StyCommonbaseActivityTitleBinding mecomponentActivityTitle,
      @NonNull AppCompatTextView mecomponentBtnSubmit, @NonNull LinearLayout mecomponentPanel1,
      @NonNull LinearLayout mecomponentPanel2) {
    this.rootView = rootView;
    this.TrackingOrderTip1 = TrackingOrderTip1;
    this.TrackingOrderTip2 = TrackingOrderTip2;
    this.includeEmail = includeEmail;
    this.includeOrder = includeOrder;
    this.mecomponentActivityTitle = mecomponentActivityTitle;
    this.mecomponentBtnSubmit = mecomponentBtnSubmit;
    this.mecomponentPanel1 = mecomponentPanel1;
    this.mecomponentPanel2 = mecomponentPanel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityTrackingorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // detached; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityTrackingorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_trackingorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityTrackingorderBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a failed lookup the code after the block can
    // name exactly which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below; the checks run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.Tracking_Order_Tip1;
      TextView TrackingOrderTip1 = ViewBindings.findChildViewById(rootView, id);
      if (TrackingOrderTip1 == null) {
        break missingId;
      }

      id = R.id.Tracking_Order_Tip2;
      TextView TrackingOrderTip2 = ViewBindings.findChildViewById(rootView, id);
      if (TrackingOrderTip2 == null) {
        break missingId;
      }

      id = R.id.includeEmail;
      View includeEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeEmail == null) {
        break missingId;
      }
      // The nested bind runs right away, so if the included layout lacks one of its own required
      // views, that inner bind throws before includeOrder and the later ids are checked.
      StyCommonbaseActivityEdittextBaseBinding binding_includeEmail = StyCommonbaseActivityEdittextBaseBinding.bind(includeEmail);

      id = R.id.includeOrder;
      View includeOrder = ViewBindings.findChildViewById(rootView, id);
      if (includeOrder == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_includeOrder = StyCommonbaseActivityEdittextBaseBinding.bind(includeOrder);

      id = R.id.mecomponent_activity_title;
      View mecomponentActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentActivityTitle == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleBinding binding_mecomponentActivityTitle = StyCommonbaseActivityTitleBinding.bind(mecomponentActivityTitle);

      id = R.id.mecomponent_btn_submit;
      AppCompatTextView mecomponentBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentBtnSubmit == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_1;
      LinearLayout mecomponentPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanel1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_2;
      LinearLayout mecomponentPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanel2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new StyMecomponentActivityTrackingorderBinding((LinearLayout) rootView,
          TrackingOrderTip1, TrackingOrderTip2, binding_includeEmail, binding_includeOrder,
          binding_mecomponentActivityTitle, mecomponentBtnSubmit, mecomponentPanel1,
          mecomponentPanel2);
    }
    // Example: if both tip views are found but the includeEmail container is absent, id still
    // equals R.id.includeEmail and the message ends with that resource's full name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
