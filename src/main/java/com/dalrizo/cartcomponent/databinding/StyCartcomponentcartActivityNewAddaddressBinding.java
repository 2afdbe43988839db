/*
 * Gives typed access to the views of the sty_cartcomponentcart_activity_new_addaddress layout.
 * Five of its ids mark included sub-layouts, and these are held as their own binding objects
 * rather than as views. inflate inflates the layout and passes its root to bind, which looks up
 * fourteen ids in a fixed order. For each include id, bind hands the found view to that include
 * type's own bind and keeps the binding it returns. If every step succeeds, bind calls the
 * constructor; otherwise it throws, naming the first id of this layout that it could not find.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTextinputBaseBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;

/**
 * A ViewBinding whose fields mix plain views and nested bindings. The constructor takes them all
 * already resolved and performs no lookups.
 */
public final class StyCartcomponentcartActivityNewAddaddressBinding implements ViewBinding {
  /**
   * The layout's root. bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding for an included layout rather than a view. Its own root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final StyCartcomponentcartIncldueAddaddressBinding AddaddressGoodsTopInclude;

  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitleInclude;

  @NonNull
  public final TextView addressLogin;

  @NonNull
  public final TextView askAccount;

  @NonNull
  public final TextView circle1;

  @NonNull
  public final TextView circle2;

  @NonNull
  public final TextView circle3;

  /**
   * This field and the next two share the StyCommonbaseActivityTextinputBaseBinding type. Each is
   * bound from a different include id, so each wraps a separate copy of that layout.
   */
  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeFirstName;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeLastName;

  @NonNull
  public final MyCheckBox mecomponentCheckbox;

  @NonNull
  public final TextView orderTotalPayNow;

  /**
   * Only the view reference is stored here. Nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView shippingAddressRecyclerView;

  @NonNull
  public final LinearLayout styCartcomponentcartLoginView;

  public StyCartcomponentcartActivityNewAddaddressBinding(@NonNull LinearLayout rootView,
      @NonNull StyCartcomponentcartIncldueAddaddressBinding AddaddressGoodsTopInclude,
      @NonNull StyCommonbaseActivityTitleBinding activityTitleInclude,
      @NonNull TextView addressLogin, @NonNull TextView askAccount, @NonNull TextView circle1,
      @NonNull TextView circle2, @NonNull TextView circle3,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeFirstName,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeLastName,
      @NonNull MyCheckBox mecomponentCheckbox, @NonNull TextView orderTotalPayNow,
      @NonNull RecyclerView shippingAddressRecyclerView,
      @NonNull LinearLayout styCartcomponentcartLoginView) {
    this.rootView = rootView;
    this.AddaddressGoodsTopInclude = AddaddressGoodsTopInclude;
    this.activityTitleInclude = activityTitleInclude;
    this.addressLogin = addressLogin;
    this.askAccount = askAccount;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.includeActivityTextinputAddress = includeActivityTextinputAddress;
    this.includeFirstName = includeFirstName;
    this.includeLastName = includeLastName;
    this.mecomponentCheckbox = mecomponentCheckbox;
    this.orderTotalPayNow = orderTotalPayNow;
    this.shippingAddressRecyclerView = shippingAddressRecyclerView;
    this.styCartcomponentcartLoginView = styCartcomponentcartLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root.
   */
  @NonNull
  public static StyCartcomponentcartActivityNewAddaddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static StyCartcomponentcartActivityNewAddaddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because attaching would make LayoutInflater return the parent
    // instead of the root that bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_activity_new_addaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id below rootView. ViewBindings.findChildViewById yields null for an id with no
   * matching descendant.
   */
  @NonNull
  public static StyCartcomponentcartActivityNewAddaddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every failed lookup breaks out of this block past the return, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.AddaddressGoodsTopInclude;
      // Looked up as a plain View, because this class only needs to hand the include's root on,
      // not use its concrete type.
      View AddaddressGoodsTopInclude = ViewBindings.findChildViewById(rootView, id);
      if (AddaddressGoodsTopInclude == null) {
        break missingId;
      }
      // The include is bound straight away. Any exception from the nested bind therefore leaves
      // this method before the remaining ids here are checked, and it does not pass through the
      // message built below.
      StyCartcomponentcartIncldueAddaddressBinding binding_AddaddressGoodsTopInclude = StyCartcomponentcartIncldueAddaddressBinding.bind(AddaddressGoodsTopInclude);

      id = R.id.activityTitleInclude;
      View activityTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleBinding binding_activityTitleInclude = StyCommonbaseActivityTitleBinding.bind(activityTitleInclude);

      id = R.id.address_login;
      TextView addressLogin = ViewBindings.findChildViewById(rootView, id);
      if (addressLogin == null) {
        break missingId;
      }

      id = R.id.ask_account;
      TextView askAccount = ViewBindings.findChildViewById(rootView, id);
      if (askAccount == null) {
        break missingId;
      }

      id = R.id.circle1;
      TextView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      TextView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      TextView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.includeActivityTextinputAddress;
      View includeActivityTextinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityTextinputAddress == null) {
        break missingId;
      }
      // This call and the two below use the same binding type. Each gets a different include root,
      // so the three resulting bindings are distinct objects.
      StyCommonbaseActivityTextinputBaseBinding binding_includeActivityTextinputAddress = StyCommonbaseActivityTextinputBaseBinding.bind(includeActivityTextinputAddress);

      id = R.id.includeFirstName;
      View includeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstName == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_includeFirstName = StyCommonbaseActivityTextinputBaseBinding.bind(includeFirstName);

      id = R.id.includeLastName;
      View includeLastName = ViewBindings.findChildViewById(rootView, id);
      if (includeLastName == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_includeLastName = StyCommonbaseActivityTextinputBaseBinding.bind(includeLastName);

      id = R.id.mecomponent_checkbox;
      MyCheckBox mecomponentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCheckbox == null) {
        break missingId;
      }

      id = R.id.orderTotalPayNow;
      TextView orderTotalPayNow = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPayNow == null) {
        break missingId;
      }

      id = R.id.shippingAddressRecyclerView;
      RecyclerView shippingAddressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRecyclerView == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_login_view;
      LinearLayout styCartcomponentcartLoginView = ViewBindings.findChildViewById(rootView, id);
      if (styCartcomponentcartLoginView == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, to the constructor. The cast requires a
      // LinearLayout root.
      return new StyCartcomponentcartActivityNewAddaddressBinding((LinearLayout) rootView,
          binding_AddaddressGoodsTopInclude, binding_activityTitleInclude, addressLogin, askAccount,
          circle1, circle2, circle3, binding_includeActivityTextinputAddress,
          binding_includeFirstName, binding_includeLastName, mecomponentCheckbox, orderTotalPayNow,
          shippingAddressRecyclerView, styCartcomponentcartLoginView);
    }
    // Example: if only R.id.orderTotalPayNow is missing, the first eleven ids resolve, id stays at
    // that value, and the message ends with id/orderTotalPayNow. Any later missing ids go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
