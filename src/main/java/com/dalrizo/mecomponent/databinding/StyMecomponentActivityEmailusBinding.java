/*
 * Binds the views of the emailus layout to typed fields so callers do not look them up by hand.
 * inflate turns the layout resource into a view tree and hands its root to bind, which finds each
 * required child by id and builds one holder whose fields are all final. Four single-line inputs
 * and the content box are kept as nested bindings, so their inner views are reached through those
 * objects, while the submit button and the five panels are plain LinearLayouts. The first id that
 * cannot be found stops bind with a NullPointerException, so a caller gets either every field
 * non-null or no object at all.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityBigedittextBaseBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityEdittextBaseBinding;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityEmailusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field and the next three each hold a nested binding built from the view under an
   * include-prefixed id; the inner input views are reached through that binding, not through
   * fields of this class.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding customerName;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding emailAddress;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding orderNo;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding type;

  /**
   * Typed as a LinearLayout, not a button widget; bind casts the view under mecomponent_btn_submit
   * to this type.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final StyCommonbaseActivityBigedittextBaseBinding contentDesc;

  /**
   * panel1 to panel5 are looked up last, in numeric order, so a layout missing several panels
   * reports only the lowest-numbered one.
   */
  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final LinearLayout panel4;

  @NonNull
  public final LinearLayout panel5;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found.
   */
  public StyMecomponentActivityEmailusBinding(@NonNull RelativeLayout rootView,
      @NonNull StyCommonbaseActivityEdittextBaseBinding customerName,
      @NonNull StyCommonbaseActivityEdittextBaseBinding emailAddress,
      @NonNull StyCommonbaseActivityEdittextBaseBinding orderNo,
      @NonNull StyCommonbaseActivityEdittextBaseBinding type, @NonNull LinearLayout submitButton,
      @NonNull StyCommonbaseActivityBigedittextBaseBinding contentDesc,
      @NonNull LinearLayout panel1, @NonNull LinearLayout panel2, @NonNull LinearLayout panel3,
      @NonNull LinearLayout panel4, @NonNull LinearLayout panel5) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.emailAddress = emailAddress;
    this.orderNo = orderNo;
    this.type = type;
    this.submitButton = submitButton;
    this.contentDesc = contentDesc;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityEmailusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent-built layout params that is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityEmailusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout root itself, and attaching is left to addView
    // below. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_emailus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityEmailusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only the return at
    // its end leaves it normally.
    missingId: {
      id = R.id.includeCustomerName;
      View customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }
      // The nested bind runs at once, so if the found view lacks one of its own children, that
      // call throws before any later id here is checked.
      StyCommonbaseActivityEdittextBaseBinding binding_customerName = StyCommonbaseActivityEdittextBaseBinding.bind(customerName);

      id = R.id.includeEmailAddress;
      View emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_emailAddress = StyCommonbaseActivityEdittextBaseBinding.bind(emailAddress);

      id = R.id.includeOrderNo;
      View orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_orderNo = StyCommonbaseActivityEdittextBaseBinding.bind(orderNo);

      id = R.id.includeType;
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_type = StyCommonbaseActivityEdittextBaseBinding.bind(type);

      id = R.id.mecomponent_btn_submit;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_desc;
      View contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }
      StyCommonbaseActivityBigedittextBaseBinding binding_contentDesc = StyCommonbaseActivityBigedittextBaseBinding.bind(contentDesc);

      id = R.id.mecomponent_panel_1;
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_2;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_3;
      LinearLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_4;
      LinearLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_5;
      LinearLayout panel5 = ViewBindings.findChildViewById(rootView, id);
      if (panel5 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new StyMecomponentActivityEmailusBinding((RelativeLayout) rootView, binding_customerName,
          binding_emailAddress, binding_orderNo, binding_type, submitButton, binding_contentDesc,
          panel1, panel2, panel3, panel4, panel5);
    }
    // Example: if includeOrderNo is absent, id still holds that value, getResourceName yields its
    // full package:type/entry name, and the message is the prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
