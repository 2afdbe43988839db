/*
 * Exposes the views of the sty_cartcomponentcart_dialog_edit_or_new_address layout as typed, final
 * fields, so callers need no id lookups of their own. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds each required descendant by id, wraps each included
 * text-input block in its own StyCommonbaseActivityTextinputBaseBinding, and hands everything to
 * the constructor. A binding stays tied to the tree it was built from, and each inflate call
 * returns a new instance. A missing view ends bind with a NullPointerException that names the
 * first absent id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTextinputBaseBinding;
import com.dalrizo.commonbase.sty_commonView.STY_MaxHeightRecyclerView;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;

/**
 * Implements ViewBinding so any code that takes that interface can reach the dialog's top view
 * through getRoot; every other view is a public final field.
 */
public final class StyCartcomponentcartDialogEditOrNewAddressBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout. bind gets it by casting the view it receives, so a layout
   * whose root is another class cannot be bound.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding, not the raw included view. The same type backs every ...Include field
   * as well as usCity and usStateProvince, so the inner views of each block are reached through
   * that binding.
   */
  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding HouseNumberInclude;

  @NonNull
  public final NestedScrollView addAddressNestedScrollView;

  @NonNull
  public final TextView addAddressShipping;

  @NonNull
  public final TextView addressLogin;

  /**
   * Declared as the commonbase STY_MaxHeightRecyclerView class. The layout must use that class, or
   * a subclass, at this id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final STY_MaxHeightRecyclerView addressSearchRecyclerView;

  @NonNull
  public final TextView askAccount;

  @NonNull
  public final LinearLayout cartcomponentViewLl;

  @NonNull
  public final ImageView dialogActivityBack;

  @NonNull
  public final TextView dialogActivityName;

  // Same view as rootView.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding eightInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding fiveInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding fourInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress;

  @NonNull
  public final LinearLayout includeAllLL;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeFirstName;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding includeLastName;

  @NonNull
  public final RelativeLayout loginAddressLayout;

  @NonNull
  public final MyCheckBox mecomponentCheckbox;

  /**
   * Typed as AppCompat SwitchCompat, so the element at mecomponent_switch must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat mecomponentSwitch;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding nineInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding oneInclude;

  @NonNull
  public final TextView orderTotalPayNow;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding postCodeInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding sevenInclude;

  @NonNull
  public final RecyclerView shippingAddressRecyclerView;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding sixInclude;

  @NonNull
  public final LinearLayout stycartcomponentcartLoginView;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding threeInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding twoInclude;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding usCity;

  @NonNull
  public final StyCommonbaseActivityTextinputBaseBinding usStateProvince;

  /**
   * Parameters are positional, and many neighbours share a type (sixteen nested bindings, several
   * TextViews and LinearLayouts), so a misordered call still compiles. Adding or removing a view
   * means editing the field, this signature, its assignment and the call at the end of bind
   * together, with the argument order kept the same.
   */
  public StyCartcomponentcartDialogEditOrNewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseActivityTextinputBaseBinding HouseNumberInclude,
      @NonNull NestedScrollView addAddressNestedScrollView,
      @NonNull TextView addAddressShipping, @NonNull TextView addressLogin,
      @NonNull STY_MaxHeightRecyclerView addressSearchRecyclerView, @NonNull TextView askAccount,
      @NonNull LinearLayout cartcomponentViewLl, @NonNull ImageView dialogActivityBack,
      @NonNull TextView dialogActivityName, @NonNull LinearLayout rootLayout,
      @NonNull StyCommonbaseActivityTextinputBaseBinding eightInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding fiveInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding fourInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress,
      @NonNull LinearLayout includeAllLL,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeFirstName,
      @NonNull StyCommonbaseActivityTextinputBaseBinding includeLastName,
      @NonNull RelativeLayout loginAddressLayout, @NonNull MyCheckBox mecomponentCheckbox,
      @NonNull SwitchCompat mecomponentSwitch,
      @NonNull StyCommonbaseActivityTextinputBaseBinding nineInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding oneInclude,
      @NonNull TextView orderTotalPayNow, @NonNull TextView placeholderView,
      @NonNull StyCommonbaseActivityTextinputBaseBinding postCodeInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding sevenInclude,
      @NonNull RecyclerView shippingAddressRecyclerView,
      @NonNull StyCommonbaseActivityTextinputBaseBinding sixInclude,
      @NonNull LinearLayout stycartcomponentcartLoginView,
      @NonNull StyCommonbaseActivityTextinputBaseBinding threeInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding twoInclude,
      @NonNull StyCommonbaseActivityTextinputBaseBinding usCity,
      @NonNull StyCommonbaseActivityTextinputBaseBinding usStateProvince) {
    // Arguments are stored as given, with no null check here. The @NonNull guarantee rests on bind
    // leaving early for any missing view before it calls this constructor.
    this.rootView = rootView;
    this.HouseNumberInclude = HouseNumberInclude;
    this.addAddressNestedScrollView = addAddressNestedScrollView;
    this.addAddressShipping = addAddressShipping;
    this.addressLogin = addressLogin;
    this.addressSearchRecyclerView = addressSearchRecyclerView;
    this.askAccount = askAccount;
    this.cartcomponentViewLl = cartcomponentViewLl;
    this.dialogActivityBack = dialogActivityBack;
    this.dialogActivityName = dialogActivityName;
    // Receives the same object as rootView, because bind passes its cast root in both positions.
    this.rootLayout = rootLayout;
    this.eightInclude = eightInclude;
    this.fiveInclude = fiveInclude;
    this.fourInclude = fourInclude;
    this.includeActivityTextinputAddress = includeActivityTextinputAddress;
    this.includeAllLL = includeAllLL;
    this.includeFirstName = includeFirstName;
    this.includeLastName = includeLastName;
    this.loginAddressLayout = loginAddressLayout;
    this.mecomponentCheckbox = mecomponentCheckbox;
    this.mecomponentSwitch = mecomponentSwitch;
    this.nineInclude = nineInclude;
    this.oneInclude = oneInclude;
    this.orderTotalPayNow = orderTotalPayNow;
    this.placeholderView = placeholderView;
    this.postCodeInclude = postCodeInclude;
    this.sevenInclude = sevenInclude;
    this.shippingAddressRecyclerView = shippingAddressRecyclerView;
    this.sixInclude = sixInclude;
    this.stycartcomponentcartLoginView = stycartcomponentcartLoginView;
    this.threeInclude = threeInclude;
    this.twoInclude = twoInclude;
    this.usCity = usCity;
    this.usStateProvince = usStateProvince;
  }

  /**
   * Returns the view to place on screen; it is the same object held in rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against. Whoever adds the root elsewhere must supply its LayoutParams.
   */
  @NonNull
  public static StyCartcomponentcartDialogEditOrNewAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root's layout_* attributes be resolved against that container even
   * though attaching is deferred. If attachToParent is true, parent must be non-null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static StyCartcomponentcartDialogEditOrNewAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_dialog_edit_or_new_address, parent, false);
    // The view is attached here rather than through inflate's own attach flag. That flag would
    // make inflate return the parent instead of the layout root, and bind must receive the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view already inflated from this layout. Lookups run in a fixed order, so a tree
   * missing several views is reported by the earliest one in that order.
   */
  @NonNull
  public static StyCartcomponentcartDialogEditOrNewAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when the block is left by break it holds exactly the id
      // that was not found.
      id = R.id.HouseNumberInclude;
      View HouseNumberInclude = ViewBindings.findChildViewById(rootView, id);
      if (HouseNumberInclude == null) {
        break missingId;
      }
      // Only the found include root is handed to the nested bind, which limits that binding to
      // this include's subtree rather than the whole dialog.
      StyCommonbaseActivityTextinputBaseBinding binding_HouseNumberInclude = StyCommonbaseActivityTextinputBaseBinding.bind(HouseNumberInclude);

      id = R.id.addAddressNestedScrollView;
      NestedScrollView addAddressNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addAddressNestedScrollView == null) {
        break missingId;
      }

      id = R.id.addAddressShipping;
      TextView addAddressShipping = ViewBindings.findChildViewById(rootView, id);
      if (addAddressShipping == null) {
        break missingId;
      }

      id = R.id.address_login;
      TextView addressLogin = ViewBindings.findChildViewById(rootView, id);
      if (addressLogin == null) {
        break missingId;
      }

      id = R.id.addressSearchRecyclerView;
      // The declared variable type sets the expected class. If the layout puts a different view
      // class at this id, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      STY_MaxHeightRecyclerView addressSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.ask_account;
      TextView askAccount = ViewBindings.findChildViewById(rootView, id);
      if (askAccount == null) {
        break missingId;
      }

      id = R.id.cartcomponentViewLl;
      LinearLayout cartcomponentViewLl = ViewBindings.findChildViewById(rootView, id);
      if (cartcomponentViewLl == null) {
        break missingId;
      }

      id = R.id.dialogActivityBack;
      ImageView dialogActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityBack == null) {
        break missingId;
      }

      id = R.id.dialogActivityName;
      TextView dialogActivityName = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityName == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id. The cast sits in the middle of the
      // sequence, so a root that is not a LinearLayout but has every view up to dialogActivityName
      // fails here with ClassCastException, before eightInclude is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.eightInclude;
      View eightInclude = ViewBindings.findChildViewById(rootView, id);
      if (eightInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_eightInclude = StyCommonbaseActivityTextinputBaseBinding.bind(eightInclude);

      id = R.id.fiveInclude;
      View fiveInclude = ViewBindings.findChildViewById(rootView, id);
      if (fiveInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_fiveInclude = StyCommonbaseActivityTextinputBaseBinding.bind(fiveInclude);

      id = R.id.fourInclude;
      View fourInclude = ViewBindings.findChildViewById(rootView, id);
      if (fourInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_fourInclude = StyCommonbaseActivityTextinputBaseBinding.bind(fourInclude);

      id = R.id.includeActivityTextinputAddress;
      View includeActivityTextinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityTextinputAddress == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_includeActivityTextinputAddress = StyCommonbaseActivityTextinputBaseBinding.bind(includeActivityTextinputAddress);

      id = R.id.includeAllLL;
      LinearLayout includeAllLL = ViewBindings.findChildViewById(rootView, id);
      if (includeAllLL == null) {
        break missingId;
      }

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

      // The id is login_address_layout while the field is loginAddressLayout. Renaming the id in
      // the layout means changing this R.id reference, not the field.
      id = R.id.login_address_layout;
      RelativeLayout loginAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAddressLayout == null) {
        break missingId;
      }

      id = R.id.mecomponent_checkbox;
      MyCheckBox mecomponentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCheckbox == null) {
        break missingId;
      }

      id = R.id.mecomponent_switch;
      SwitchCompat mecomponentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentSwitch == null) {
        break missingId;
      }

      id = R.id.nineInclude;
      View nineInclude = ViewBindings.findChildViewById(rootView, id);
      if (nineInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_nineInclude = StyCommonbaseActivityTextinputBaseBinding.bind(nineInclude);

      id = R.id.oneInclude;
      View oneInclude = ViewBindings.findChildViewById(rootView, id);
      if (oneInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_oneInclude = StyCommonbaseActivityTextinputBaseBinding.bind(oneInclude);

      id = R.id.orderTotalPayNow;
      TextView orderTotalPayNow = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPayNow == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      TextView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.postCodeInclude;
      View postCodeInclude = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_postCodeInclude = StyCommonbaseActivityTextinputBaseBinding.bind(postCodeInclude);

      id = R.id.sevenInclude;
      View sevenInclude = ViewBindings.findChildViewById(rootView, id);
      if (sevenInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_sevenInclude = StyCommonbaseActivityTextinputBaseBinding.bind(sevenInclude);

      id = R.id.shippingAddressRecyclerView;
      RecyclerView shippingAddressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRecyclerView == null) {
        break missingId;
      }

      id = R.id.sixInclude;
      View sixInclude = ViewBindings.findChildViewById(rootView, id);
      if (sixInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_sixInclude = StyCommonbaseActivityTextinputBaseBinding.bind(sixInclude);

      // The id sty_cartcomponentcart_login_view is looked up for the field
      // stycartcomponentcartLoginView; the names only loosely match.
      id = R.id.sty_cartcomponentcart_login_view;
      LinearLayout stycartcomponentcartLoginView = ViewBindings.findChildViewById(rootView, id);
      if (stycartcomponentcartLoginView == null) {
        break missingId;
      }

      id = R.id.threeInclude;
      View threeInclude = ViewBindings.findChildViewById(rootView, id);
      if (threeInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_threeInclude = StyCommonbaseActivityTextinputBaseBinding.bind(threeInclude);

      id = R.id.twoInclude;
      View twoInclude = ViewBindings.findChildViewById(rootView, id);
      if (twoInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_twoInclude = StyCommonbaseActivityTextinputBaseBinding.bind(twoInclude);

      id = R.id.usCity;
      View usCity = ViewBindings.findChildViewById(rootView, id);
      if (usCity == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_usCity = StyCommonbaseActivityTextinputBaseBinding.bind(usCity);

      id = R.id.usStateProvince;
      View usStateProvince = ViewBindings.findChildViewById(rootView, id);
      if (usStateProvince == null) {
        break missingId;
      }
      StyCommonbaseActivityTextinputBaseBinding binding_usStateProvince = StyCommonbaseActivityTextinputBaseBinding.bind(usStateProvince);

      // The nested bindings, not the raw include views, go into the constructor. rootLayout fills
      // both the first argument and the later rootLayout slot, in the constructor's exact
      // positional order.
      return new StyCartcomponentcartDialogEditOrNewAddressBinding(rootLayout,
          binding_HouseNumberInclude, addAddressNestedScrollView, addAddressShipping, addressLogin,
          addressSearchRecyclerView, askAccount, cartcomponentViewLl, dialogActivityBack,
          dialogActivityName, rootLayout, binding_eightInclude, binding_fiveInclude,
          binding_fourInclude, binding_includeActivityTextinputAddress, includeAllLL,
          binding_includeFirstName, binding_includeLastName, loginAddressLayout,
          mecomponentCheckbox, mecomponentSwitch, binding_nineInclude, binding_oneInclude,
          orderTotalPayNow, placeholderView, binding_postCodeInclude, binding_sevenInclude,
          shippingAddressRecyclerView, binding_sixInclude, stycartcomponentcartLoginView,
          binding_threeInclude, binding_twoInclude, binding_usCity, binding_usStateProvince);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, so a tree lacking only ask_account yields a message ending in id/ask_account.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before the constructor runs, so no binding is ever returned for an
    // incomplete tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
