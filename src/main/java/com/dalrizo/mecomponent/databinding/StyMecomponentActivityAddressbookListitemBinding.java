/*
 * Binds one row layout, R.layout.sty_mecomponent_activity_addressbook_listitem, to typed fields
 * for its ten children: text views, a MyCheckBox, a divider, an image and three LinearLayout
 * panels. inflate with a parent is the form suited to rows, because the parent supplies layout
 * params without the row being attached. Either inflate method passes the root to bind. bind
 * resolves every child by id in a fixed order and constructs the binding only when all ten are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dalrizo.mecomponent.databinding;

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

import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityAddressbookListitemBinding implements ViewBinding {
  /**
   * The row's root view as passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mecomponentAddress;

  @NonNull
  public final MyCheckBox mecomponentCheckbox;

  @NonNull
  public final TextView mecomponentCheckboxText;

  @NonNull
  public final TextView mecomponentCode;

  @NonNull
  public final View mecomponentDivider;

  @NonNull
  public final ImageView mecomponentImageviewLine;

  /**
   * A child panel found by id under the root, held separately from rootView.
   */
  @NonNull
  public final LinearLayout mecomponentListItem;

  @NonNull
  public final LinearLayout mecomponentTextDeletePanel;

  @NonNull
  public final LinearLayout mecomponentTextEditPanel;

  @NonNull
  public final TextView mecomponentTitle;

  /**
   * Takes eleven arguments in the same order as the field declarations. bind passes the views in
   * this order.
   */
  public StyMecomponentActivityAddressbookListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mecomponentAddress, @NonNull MyCheckBox mecomponentCheckbox,
      @NonNull TextView mecomponentCheckboxText, @NonNull TextView mecomponentCode,
      @NonNull View mecomponentDivider, @NonNull ImageView mecomponentImageviewLine,
      @NonNull LinearLayout mecomponentListItem,
      @NonNull LinearLayout mecomponentTextDeletePanel,
      @NonNull LinearLayout mecomponentTextEditPanel, @NonNull TextView mecomponentTitle) {
    this.rootView = rootView;
    this.mecomponentAddress = mecomponentAddress;
    this.mecomponentCheckbox = mecomponentCheckbox;
    this.mecomponentCheckboxText = mecomponentCheckboxText;
    this.mecomponentCode = mecomponentCode;
    this.mecomponentDivider = mecomponentDivider;
    this.mecomponentImageviewLine = mecomponentImageviewLine;
    this.mecomponentListItem = mecomponentListItem;
    this.mecomponentTextDeletePanel = mecomponentTextDeletePanel;
    this.mecomponentTextEditPanel = mecomponentTextEditPanel;
    this.mecomponentTitle = mecomponentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityAddressbookListitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent false is the usual choice for list rows, since the row's container adds
   * the view itself. Passing true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static StyMecomponentActivityAddressbookListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the row root
    // that bind expects.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_addressbook_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: address, checkbox, checkbox text, code, divider, line image, list
   * item, delete panel, edit panel, title. id always holds the id being checked. For example, a
   * row missing only mecomponent_text_edit_panel passes eight lookups, then fails on the ninth,
   * and that id's name appears in the message.
   */
  @NonNull
  public static StyMecomponentActivityAddressbookListitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.mecomponent_address;
      TextView mecomponentAddress = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAddress == null) {
        break missingId;
      }

      id = R.id.mecomponent_checkbox;
      // The view under this id must be a MyCheckBox or a subclass of it; a view of any other class
      // throws ClassCastException at this assignment.
      MyCheckBox mecomponentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCheckbox == null) {
        break missingId;
      }

      id = R.id.mecomponent_checkboxText;
      TextView mecomponentCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCheckboxText == null) {
        break missingId;
      }

      id = R.id.mecomponent_code;
      TextView mecomponentCode = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCode == null) {
        break missingId;
      }

      id = R.id.mecomponent_divider;
      // Typed as plain View, so any view class under mecomponent_divider is accepted.
      View mecomponentDivider = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDivider == null) {
        break missingId;
      }

      id = R.id.mecomponent_imageview_line;
      ImageView mecomponentImageviewLine = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageviewLine == null) {
        break missingId;
      }

      id = R.id.mecomponent_listItem;
      LinearLayout mecomponentListItem = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentListItem == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_delete_panel;
      LinearLayout mecomponentTextDeletePanel = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextDeletePanel == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_edit_panel;
      LinearLayout mecomponentTextEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextEditPanel == null) {
        break missingId;
      }

      id = R.id.mecomponent_title;
      TextView mecomponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new StyMecomponentActivityAddressbookListitemBinding((LinearLayout) rootView,
          mecomponentAddress, mecomponentCheckbox, mecomponentCheckboxText, mecomponentCode,
          mecomponentDivider, mecomponentImageviewLine, mecomponentListItem,
          mecomponentTextDeletePanel, mecomponentTextEditPanel, mecomponentTitle);
    }
    // getResourceName gives the package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
