/*
 * Exposes the six required views of the sty_cartcomponentcart_dialog_new_addressbook layout, plus
 * its LinearLayout root, as final fields. inflate creates the layout and defers to bind, which
 * looks up each view by id in a fixed order and fails with a NullPointerException naming the first
 * one absent. Several field names do not follow their ids; addAddressButton, for example, is found
 * at sty_cartcomponentcart_btn_addAddress. Renaming an id therefore means changing the R.id
 * reference in bind, not the field.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartDialogNewAddressbookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addAddressButton;

  @NonNull
  public final RelativeLayout contentListLayout;

  @NonNull
  public final LinearLayout contentTipsLayout;

  @NonNull
  public final TextView dialogActivityName;

  @NonNull
  public final ImageView dialogAddressListBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order and follows bind's lookup order instead.
   * dialogActivityName and addAddressButton are both TextViews, and rootView and contentTipsLayout
   * are both LinearLayouts, so swapping either pair compiles and silently crosses the fields.
   */
  public StyCartcomponentcartDialogNewAddressbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogActivityName, @NonNull ImageView dialogAddressListBack,
      @NonNull TextView addAddressButton, @NonNull RelativeLayout contentListLayout,
      @NonNull LinearLayout contentTipsLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.contentListLayout = contentListLayout;
    this.contentTipsLayout = contentTipsLayout;
    this.dialogActivityName = dialogActivityName;
    this.dialogAddressListBack = dialogAddressListBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved; whoever adds the view
   * supplies its LayoutParams.
   */
  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_dialog_new_addressbook, parent, false);
    // Attaching after inflation keeps the inflated layout root, not the parent, as the view given
    // to bind. A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartDialogNewAddressbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialogActivityName;
      TextView dialogActivityName = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityName == null) {
        break missingId;
      }

      // The id is dialog_addresslist_back while the field is dialogAddressListBack.
      id = R.id.dialog_addresslist_back;
      ImageView dialogAddressListBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressListBack == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_btn_addAddress;
      TextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_contentList;
      RelativeLayout contentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentListLayout == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_contentTips;
      LinearLayout contentTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTipsLayout == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException only when no child is missing.
      return new StyCartcomponentcartDialogNewAddressbookBinding((LinearLayout) rootView,
          dialogActivityName, dialogAddressListBack, addAddressButton, contentListLayout,
          contentTipsLayout, recyclerView);
    }
    // id still holds the lookup that failed. A tree lacking only the recycler, for example, gives
    // a message ending in id/sty_cartcomponentcart_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
