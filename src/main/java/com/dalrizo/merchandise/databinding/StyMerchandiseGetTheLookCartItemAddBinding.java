/*
 * Gives typed access to the quantity-entry layout: a LinearLayout root and six required child
 * views, among them an EditText, two TextViews and two ImageViews. The inflate overloads inflate
 * that layout and pass its root to bind, which looks the children up in a fixed order and either
 * builds the binding or throws naming the first absent id. All seven fields are final and set once
 * by the constructor, so an instance stays tied to one view tree.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

/**
    * 添加数量
    * */
public final class StyMerchandiseGetTheLookCartItemAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cartItemAddCancelTv;

  @NonNull
  public final TextView cartItemAddConfirmTv;

  @NonNull
  public final LinearLayout cartItemAddLessLayout;

  @NonNull
  public final EditText cartItemEditText;

  @NonNull
  public final ImageView cartItemIconAdd;

  @NonNull
  public final ImageView cartItemIconLess;

  public StyMerchandiseGetTheLookCartItemAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartItemAddCancelTv, @NonNull TextView cartItemAddConfirmTv,
      @NonNull LinearLayout cartItemAddLessLayout, @NonNull EditText cartItemEditText,
      @NonNull ImageView cartItemIconAdd, @NonNull ImageView cartItemIconLess) {
    this.rootView = rootView;
    this.cartItemAddCancelTv = cartItemAddCancelTv;
    this.cartItemAddConfirmTv = cartItemAddConfirmTv;
    this.cartItemAddLessLayout = cartItemAddLessLayout;
    this.cartItemEditText = cartItemEditText;
    this.cartItemIconAdd = cartItemIconAdd;
    this.cartItemIconLess = cartItemIconLess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater take layout params from it; the
    // root is added only below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sty_merchandise_get_the_look_cart_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartItemAddBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return to the throw, with id still
    // holding the resource id that was searched for.
    missingId: {
      // Lookups run in this order, so if this view and cart_item_icon_less were both absent, the
      // message would name this one.
      id = R.id.cartItemAddCancel;
      TextView cartItemAddCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cartItemAddCancelTv == null) {
        break missingId;
      }

      id = R.id.cartItemAddConfirm;
      TextView cartItemAddConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cartItemAddConfirmTv == null) {
        break missingId;
      }

      id = R.id.cartItemAddLessLL;
      LinearLayout cartItemAddLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemAddLessLayout == null) {
        break missingId;
      }

      id = R.id.cartItemEditText;
      // Typed as EditText, so the view under this id must be an EditText or subclass, or the
      // generic result fails with a ClassCastException at assignment.
      EditText cartItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemEditText == null) {
        break missingId;
      }

      id = R.id.cart_item_icon_add;
      ImageView cartItemIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (cartItemIconAdd == null) {
        break missingId;
      }

      id = R.id.cart_item_icon_less;
      ImageView cartItemIconLess = ViewBindings.findChildViewById(rootView, id);
      if (cartItemIconLess == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-id error.
      return new StyMerchandiseGetTheLookCartItemAddBinding((LinearLayout) rootView,
          cartItemAddCancelTv, cartItemAddConfirmTv, cartItemAddLessLayout, cartItemEditText,
          cartItemIconAdd, cartItemIconLess);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
