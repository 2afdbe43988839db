/*
 * Exposes one row of the sty_cartcomponentcart_dialog_new_addressbook_listitem layout: eight
 * required descendants plus the LinearLayout root. Calling inflate with a parent and
 * attachToParent false resolves the row's layout_* attributes against that parent while leaving
 * the container to add the row itself. bind then resolves each id in a fixed order, stopping with
 * a NullPointerException that names the first one missing. The row is cast to LinearLayout only
 * after every child is found.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;

public final class StyCartcomponentcartDialogNewAddressbookListitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressDetailLayout;

  /**
   * Uses the commonbase MyCheckBox class; the element at sty_cartcomponentcart_checkbox must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyCheckBox checkbox;

  @NonNull
  public final TextView code;

  /**
   * Typed as plain View, so any view class at sty_cartcomponentcart_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout listItemLayout;

  @NonNull
  public final LinearLayout textEditPanel;

  @NonNull
  public final TextView title;

  /**
   * address, code and title are all TextViews, and listItemLayout, textEditPanel and rootView are
   * all LinearLayouts, so a misordered call compiles. The call at the end of bind is the one place
   * that must match this order.
   */
  public StyCartcomponentcartDialogNewAddressbookListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull RelativeLayout addressDetailLayout,
      @NonNull MyCheckBox checkbox, @NonNull TextView code, @NonNull View divider,
      @NonNull LinearLayout listItemLayout, @NonNull LinearLayout textEditPanel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetailLayout = addressDetailLayout;
    this.checkbox = checkbox;
    this.code = code;
    this.divider = divider;
    this.listItemLayout = listItemLayout;
    this.textEditPanel = textEditPanel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_dialog_new_addressbook_listitem, parent, false);
    // Attaching here rather than through inflate's flag keeps the row root as the view passed to
    // bind. A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookListitemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every id here carries the sty_cartcomponentcart_ prefix, while the fields drop it.
      // sty_cartcomponentcart_address_detail becomes addressDetailLayout.
      id = R.id.sty_cartcomponentcart_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_address_detail;
      RelativeLayout addressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailLayout == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_checkbox;
      MyCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_listItem;
      LinearLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      // The id is sty_cartcomponentcart_text_edit_panel while the field is textEditPanel.
      id = R.id.sty_cartcomponentcart_text_edit_panel;
      LinearLayout textEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (textEditPanel == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the row root comes last, so it can fail only when all eight children were
      // found.
      return new StyCartcomponentcartDialogNewAddressbookListitemBinding((LinearLayout) rootView,
          address, addressDetailLayout, checkbox, code, divider, listItemLayout, textEditPanel,
          title);
    }
    // A row missing only its divider yields a message ending in id/sty_cartcomponentcart_divider,
    // because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
