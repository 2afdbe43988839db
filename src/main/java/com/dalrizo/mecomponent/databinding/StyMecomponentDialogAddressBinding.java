/*
 * Wraps the address-selection dialog layout, whose root is an STY_AddressSelectDialog, and exposes
 * its bottom sheet, close button, scroll list, tabs and letter scroll view as final fields. The
 * inflate overloads inflate the layout and pass its root to bind, which can also be called on an
 * existing tree. bind resolves the child ids in a fixed order and throws on the first one it
 * cannot find. The root appears twice, as rootView and as dialog, both pointing to the same
 * object.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.commonbase.sty_ui.LetterScrollView;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog;

public final class StyMecomponentDialogAddressBinding implements ViewBinding {
  @NonNull
  public final STY_AddressSelectDialog rootView;

  /**
   * Bound from the id ll_bottom_sheet even though the field is named bottomSheet, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Refers to the same object as rootView; calls through either field act on one view.
   */
  @NonNull
  public final STY_AddressSelectDialog dialog;

  @NonNull
  public final ImageView mecomponentDialogBtnClose;

  @NonNull
  public final ScrollView mecomponentDialogScrollview;

  @NonNull
  public final LinearLayout mecomponentDialogScrollviewList;

  /**
   * The three tab items are looked up as child views by id, so each must still be present in the
   * view tree under its id when bind runs.
   */
  @NonNull
  public final TabItem mecomponentDialogTabItem1;

  @NonNull
  public final TabItem mecomponentDialogTabItem2;

  @NonNull
  public final TabItem mecomponentDialogTabItem3;

  @NonNull
  public final TabLayout mecomponentDialogTablayout;

  @NonNull
  public final LetterScrollView styCommonbaseLetterscrollview;

  /**
   * Takes rootView and dialog as separate parameters but bind passes the same object for both; the
   * constructor itself does not check this.
   */
  public StyMecomponentDialogAddressBinding(@NonNull STY_AddressSelectDialog rootView,
      @NonNull LinearLayout bottomSheet, @NonNull STY_AddressSelectDialog dialog,
      @NonNull ImageView mecomponentDialogBtnClose, @NonNull ScrollView mecomponentDialogScrollview,
      @NonNull LinearLayout mecomponentDialogScrollviewList,
      @NonNull TabItem mecomponentDialogTabItem1, @NonNull TabItem mecomponentDialogTabItem2,
      @NonNull TabItem mecomponentDialogTabItem3, @NonNull TabLayout mecomponentDialogTablayout,
      @NonNull LetterScrollView styCommonbaseLetterscrollview) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialog = dialog;
    this.mecomponentDialogBtnClose = mecomponentDialogBtnClose;
    this.mecomponentDialogScrollview = mecomponentDialogScrollview;
    this.mecomponentDialogScrollviewList = mecomponentDialogScrollviewList;
    this.mecomponentDialogTabItem1 = mecomponentDialogTabItem1;
    this.mecomponentDialogTabItem2 = mecomponentDialogTabItem2;
    this.mecomponentDialogTabItem3 = mecomponentDialogTabItem3;
    this.mecomponentDialogTablayout = mecomponentDialogTablayout;
    this.styCommonbaseLetterscrollview = styCommonbaseLetterscrollview;
  }

  @Override
  @NonNull
  public STY_AddressSelectDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the dialog root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only, since attachToRoot is false; addView below attaches it
    // when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and reaches the throw, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.ll_bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The cast needs no lookup and sets no id, so if the root is not an STY_AddressSelectDialog,
      // bind fails here with ClassCastException rather than the missing-view message.
      STY_AddressSelectDialog dialog = (STY_AddressSelectDialog) rootView;

      id = R.id.mecomponent_dialog_btn_close;
      ImageView mecomponentDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview;
      ScrollView mecomponentDialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogScrollview == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview_list;
      LinearLayout mecomponentDialogScrollviewList = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogScrollviewList == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem1;
      TabItem mecomponentDialogTabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogTabItem1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem2;
      TabItem mecomponentDialogTabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogTabItem2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem3;
      TabItem mecomponentDialogTabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogTabItem3 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tablayout;
      TabLayout mecomponentDialogTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDialogTablayout == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_letterscrollview;
      LetterScrollView styCommonbaseLetterscrollview = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseLetterscrollview == null) {
        break missingId;
      }

      // dialog is passed as both rootView and dialog, which is why both fields refer to the same
      // object.
      return new StyMecomponentDialogAddressBinding(dialog, bottomSheet,
          dialog, mecomponentDialogBtnClose, mecomponentDialogScrollview,
          mecomponentDialogScrollviewList, mecomponentDialogTabItem1, mecomponentDialogTabItem2,
          mecomponentDialogTabItem3, mecomponentDialogTablayout, styCommonbaseLetterscrollview);
    }
    // Example: if the bottom sheet, close button and both scroll views are found but
    // mecomponent_dialog_tabItem1 is not, id is still that tab item's id and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
