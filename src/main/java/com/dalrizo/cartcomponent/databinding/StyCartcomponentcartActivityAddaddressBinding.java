/*
 * Wraps the add-address screen layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. A caller either calls inflate, which inflates
 * R.layout.sty_cartcomponentcart_activity_addaddress, optionally adds it to a parent and then
 * hands the root to bind, or calls bind on a view tree it already holds. bind looks up each
 * required child by ID, wraps the included sections in their own binding objects, and passes
 * everything to the constructor in one call, so a bind result has every field filled. getRoot
 * hands back the outer LinearLayout for placing the screen in a hierarchy.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;

public final class StyCartcomponentcartActivityAddaddressBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts its argument to this type, so the view passed to
   * bind must be a LinearLayout at the root of this tree.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view with ID activityTitleInclude; the field name differs from the ID,
   * so search the layout by the ID when tracing this field.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitle;

  @NonNull
  public final TextView addressLogin;

  @NonNull
  public final LinearLayout addresscomponentLayout;

  @NonNull
  public final TextView askAccount;

  @NonNull
  public final TextView circle1;

  @NonNull
  public final TextView circle2;

  @NonNull
  public final TextView circle3;

  @NonNull
  public final ImageButton ivArrow;

  /**
   * The linearTextinput* fields are the LinearLayout containers, while the textinput* fields
   * further down are bindings over views with their own IDs; the two sets are looked up separately
   * and neither is derived from the other.
   */
  @NonNull
  public final LinearLayout linearTextinputAddressAlternativePhonenum;

  @NonNull
  public final LinearLayout linearTextinputAddressBuilding;

  @NonNull
  public final LinearLayout linearTextinputAddressCity;

  @NonNull
  public final LinearLayout linearTextinputAddressCountry;

  @NonNull
  public final LinearLayout linearTextinputAddressLandmarkNearby;

  @NonNull
  public final LinearLayout linearTextinputAddressPhonenum;

  @NonNull
  public final LinearLayout linearTextinputAddressProvince;

  @NonNull
  public final LinearLayout linearTextinputAddressStreet;

  @NonNull
  public final LinearLayout linearTextinputEmail;

  @NonNull
  public final LinearLayout linearTextinputFirstname;

  @NonNull
  public final LinearLayout linearTextinputLastname;

  @NonNull
  public final MyCheckBox mecomponentCheckbox;

  @NonNull
  public final TextView savePrice;

  /**
   * Bound to ID sty_cartcomponentcart_icon_shopcar, not to an ID matching the field name, so
   * renaming either side must be done with that pairing in mind.
   */
  @NonNull
  public final ImageView shopcarIcon;

  /**
   * Bound to ID sty_cartcomponentcart_login_view; as with shopcarIcon, the field name and the ID
   * differ.
   */
  @NonNull
  public final LinearLayout streComponentLoginView;

  @NonNull
  public final TextView textView1;

  /**
   * Each textinput* field wraps a separate view through its own
   * StyCartcomponentcartViewBaseInputBinding.bind call, so these are independent objects that only
   * share a binding type.
   */
  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressAlternativePhonenum;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressBuilding;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressCity;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressCountry;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressLandmarkNearby;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressPhonenum;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressProvince;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputAddressStreet;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputEmail;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputFirstname;

  @NonNull
  public final StyCartcomponentcartViewBaseInputBinding textinputLastname;

  /**
   * Bound to ID totalprice, all lowercase, which is also the last lookup bind performs.
   */
  @NonNull
  public final TextView totalPrice;

  public StyCartcomponentcartActivityAddaddressBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseActivityTitleBinding activityTitle, @NonNull TextView addressLogin,
      @NonNull LinearLayout addresscomponentLayout, @NonNull TextView askAccount,
      @NonNull TextView circle1, @NonNull TextView circle2, @NonNull TextView circle3,
      @NonNull ImageButton ivArrow, @NonNull LinearLayout linearTextinputAddressAlternativePhonenum,
      @NonNull LinearLayout linearTextinputAddressBuilding,
      @NonNull LinearLayout linearTextinputAddressCity,
      @NonNull LinearLayout linearTextinputAddressCountry,
      @NonNull LinearLayout linearTextinputAddressLandmarkNearby,
      @NonNull LinearLayout linearTextinputAddressPhonenum,
      @NonNull LinearLayout linearTextinputAddressProvince,
      @NonNull LinearLayout linearTextinputAddressStreet,
      @NonNull LinearLayout linearTextinputEmail, @NonNull LinearLayout linearTextinputFirstname,
      @NonNull LinearLayout linearTextinputLastname, @NonNull MyCheckBox mecomponentCheckbox,
      @NonNull TextView savePrice, @NonNull ImageView shopcarIcon,
      @NonNull LinearLayout streComponentLoginView, @NonNull TextView textView1,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressAlternativePhonenum,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressBuilding,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressCity,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressCountry,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressLandmarkNearby,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressPhonenum,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressProvince,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputAddressStreet,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputEmail,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputFirstname,
      @NonNull StyCartcomponentcartViewBaseInputBinding textinputLastname,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.addressLogin = addressLogin;
    this.addresscomponentLayout = addresscomponentLayout;
    this.askAccount = askAccount;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.ivArrow = ivArrow;
    this.linearTextinputAddressAlternativePhonenum = linearTextinputAddressAlternativePhonenum;
    this.linearTextinputAddressBuilding = linearTextinputAddressBuilding;
    this.linearTextinputAddressCity = linearTextinputAddressCity;
    this.linearTextinputAddressCountry = linearTextinputAddressCountry;
    this.linearTextinputAddressLandmarkNearby = linearTextinputAddressLandmarkNearby;
    this.linearTextinputAddressPhonenum = linearTextinputAddressPhonenum;
    this.linearTextinputAddressProvince = linearTextinputAddressProvince;
    this.linearTextinputAddressStreet = linearTextinputAddressStreet;
    this.linearTextinputEmail = linearTextinputEmail;
    this.linearTextinputFirstname = linearTextinputFirstname;
    this.linearTextinputLastname = linearTextinputLastname;
    this.mecomponentCheckbox = mecomponentCheckbox;
    this.savePrice = savePrice;
    this.shopcarIcon = shopcarIcon;
    this.streComponentLoginView = streComponentLoginView;
    this.textView1 = textView1;
    this.textinputAddressAlternativePhonenum = textinputAddressAlternativePhonenum;
    this.textinputAddressBuilding = textinputAddressBuilding;
    this.textinputAddressCity = textinputAddressCity;
    this.textinputAddressCountry = textinputAddressCountry;
    this.textinputAddressLandmarkNearby = textinputAddressLandmarkNearby;
    this.textinputAddressPhonenum = textinputAddressPhonenum;
    this.textinputAddressProvince = textinputAddressProvince;
    this.textinputAddressStreet = textinputAddressStreet;
    this.textinputEmail = textinputEmail;
    this.textinputFirstname = textinputFirstname;
    this.textinputLastname = textinputLastname;
    this.totalPrice = totalPrice;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static StyCartcomponentcartActivityAddaddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false lets LayoutInflater build the root's layout
   * params from parent while leaving attachment to the explicit addView below.
   */
  @NonNull
  public static StyCartcomponentcartActivityAddaddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_activity_addaddress, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // root is added before bind runs, and the lookups are the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves children from root itself rather than from parent, so other views under parent
    // that share these IDs are never picked up.
    return bind(root);
  }

  /**
   * Works on any view tree that matches the layout, including one inflated elsewhere, as long as
   * its root is a LinearLayout holding every required ID below it.
   */
  @NonNull
  public static StyCartcomponentcartActivityAddaddressBinding bind(@NonNull View rootView) {
    // Stops at the first view that cannot be found and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block
    // with id still set to the ID that failed; the only normal exit is the return at the end of
    // the block.
    missingId: {
      id = R.id.activityTitleInclude;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // carries it, so absence shows up as null here instead of an exception.
      View activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }
      // The included title view is wrapped as soon as it is found, and the constructor receives
      // this wrapper rather than the raw view.
      StyCommonbaseActivityTitleBinding binding_activityTitle = StyCommonbaseActivityTitleBinding.bind(activityTitle);

      // Lookups run in a fixed order, so when several views are absent only the first is reported:
      // if address_login and totalprice were both missing, the exception names address_login and
      // the later IDs are never checked.
      id = R.id.address_login;
      TextView addressLogin = ViewBindings.findChildViewById(rootView, id);
      if (addressLogin == null) {
        break missingId;
      }

      id = R.id.addresscomponent_layout;
      LinearLayout addresscomponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addresscomponentLayout == null) {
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

      id = R.id.iv_arrow;
      // The assignment casts the found view to ImageButton, so a view of another class under
      // iv_arrow fails with ClassCastException here rather than reaching the missing-ID path.
      ImageButton ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_alternative_phonenum;
      LinearLayout linearTextinputAddressAlternativePhonenum = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressAlternativePhonenum == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_building;
      LinearLayout linearTextinputAddressBuilding = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressBuilding == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_city;
      LinearLayout linearTextinputAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressCity == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_country;
      LinearLayout linearTextinputAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressCountry == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_landmark_nearby;
      LinearLayout linearTextinputAddressLandmarkNearby = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressLandmarkNearby == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_phonenum;
      LinearLayout linearTextinputAddressPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressPhonenum == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_province;
      LinearLayout linearTextinputAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressProvince == null) {
        break missingId;
      }

      id = R.id.linear_textinput_address_street;
      LinearLayout linearTextinputAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputAddressStreet == null) {
        break missingId;
      }

      id = R.id.linear_textinput_email;
      LinearLayout linearTextinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputEmail == null) {
        break missingId;
      }

      id = R.id.linear_textinput_firstname;
      LinearLayout linearTextinputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputFirstname == null) {
        break missingId;
      }

      id = R.id.linear_textinput_lastname;
      LinearLayout linearTextinputLastname = ViewBindings.findChildViewById(rootView, id);
      if (linearTextinputLastname == null) {
        break missingId;
      }

      id = R.id.mecomponent_checkbox;
      // Same cast rule for MyCheckBox: the view under mecomponent_checkbox must be that class or a
      // subclass, or binding throws ClassCastException at this line.
      MyCheckBox mecomponentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCheckbox == null) {
        break missingId;
      }

      id = R.id.save_price;
      TextView savePrice = ViewBindings.findChildViewById(rootView, id);
      if (savePrice == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_icon_shopcar;
      ImageView shopcarIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopcarIcon == null) {
        break missingId;
      }

      id = R.id.sty_cartcomponentcart_login_view;
      LinearLayout streComponentLoginView = ViewBindings.findChildViewById(rootView, id);
      if (streComponentLoginView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textinput_address_alternative_phonenum;
      // Looked up as a plain View, because it is only handed to
      // StyCartcomponentcartViewBaseInputBinding.bind below and never stored itself.
      View textinputAddressAlternativePhonenum = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressAlternativePhonenum == null) {
        break missingId;
      }
      // Each input section gets its own binding instance, built right after its view is found and
      // before the next ID is tried.
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressAlternativePhonenum = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressAlternativePhonenum);

      id = R.id.textinput_address_building;
      View textinputAddressBuilding = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressBuilding == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressBuilding = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressBuilding);

      id = R.id.textinput_address_city;
      View textinputAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressCity == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressCity = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressCity);

      id = R.id.textinput_address_country;
      View textinputAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressCountry == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressCountry = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressCountry);

      id = R.id.textinput_address_landmark_nearby;
      View textinputAddressLandmarkNearby = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressLandmarkNearby == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressLandmarkNearby = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressLandmarkNearby);

      id = R.id.textinput_address_phonenum;
      View textinputAddressPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressPhonenum == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressPhonenum = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressPhonenum);

      id = R.id.textinput_address_province;
      View textinputAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressProvince == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressProvince = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressProvince);

      id = R.id.textinput_address_street;
      View textinputAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddressStreet == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputAddressStreet = StyCartcomponentcartViewBaseInputBinding.bind(textinputAddressStreet);

      id = R.id.textinput_email;
      View textinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmail == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputEmail = StyCartcomponentcartViewBaseInputBinding.bind(textinputEmail);

      id = R.id.textinput_firstname;
      View textinputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textinputFirstname == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputFirstname = StyCartcomponentcartViewBaseInputBinding.bind(textinputFirstname);

      id = R.id.textinput_lastname;
      View textinputLastname = ViewBindings.findChildViewById(rootView, id);
      if (textinputLastname == null) {
        break missingId;
      }
      StyCartcomponentcartViewBaseInputBinding binding_textinputLastname = StyCartcomponentcartViewBaseInputBinding.bind(textinputLastname);

      // Last check; getting past it means every lookup in the block succeeded.
      id = R.id.totalprice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root is only cast here, after all lookups: a root that is not a LinearLayout passes
      // every check above yet fails with ClassCastException at this point.
      return new StyCartcomponentcartActivityAddaddressBinding((LinearLayout) rootView,
          binding_activityTitle, addressLogin, addresscomponentLayout, askAccount, circle1,
          circle2, circle3, ivArrow, linearTextinputAddressAlternativePhonenum,
          linearTextinputAddressBuilding, linearTextinputAddressCity, linearTextinputAddressCountry,
          linearTextinputAddressLandmarkNearby, linearTextinputAddressPhonenum,
          linearTextinputAddressProvince, linearTextinputAddressStreet, linearTextinputEmail,
          linearTextinputFirstname, linearTextinputLastname, mecomponentCheckbox, savePrice,
          shopcarIcon, streComponentLoginView, textView1, binding_textinputAddressAlternativePhonenum,
          binding_textinputAddressBuilding, binding_textinputAddressCity,
          binding_textinputAddressCountry, binding_textinputAddressLandmarkNearby,
          binding_textinputAddressPhonenum, binding_textinputAddressProvince,
          binding_textinputAddressStreet, binding_textinputEmail, binding_textinputFirstname,
          binding_textinputLastname, totalPrice);
    }
    // Reached only through a break; id still holds the failing ID, and getResourceName turns it
    // into the package:type/entry name, for example one ending in id/totalprice, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these IDs therefore fails on the first bind of
    // this screen instead of leaving a null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
