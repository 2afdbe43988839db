/*
 * Collects the views of one inflated layout into final fields: thirteen child views found by id,
 * plus five included sub-layouts exposed as their own binding objects, namely two star-group
 * bindings and three option-button bindings. Both inflate overloads reach bind, which looks up
 * every id in a fixed order and passes the results to the constructor. The first id with no
 * matching view ends the lookup and raises a NullPointerException naming that resource, so an
 * object returned by bind has every field set. Nested bindings are built during the same pass,
 * right after their host view is found.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseViewOptionbtnBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseViewStarGroupBinding;
import com.dalrizo.commonbase.sty_ui.STY_GridManagement;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderreviewsBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityBaseContentBorder;

  @NonNull
  public final EditText mecomponentEditContent;

  @NonNull
  public final STY_GridManagement mecomponentGridManagement;

  @NonNull
  public final ImageView mecomponentImageEditIcon;

  @NonNull
  public final TextView mecomponentLookOverColor;

  @NonNull
  public final TextView mecomponentLookOverDate;

  @NonNull
  public final TextView mecomponentLookOverDesc;

  @NonNull
  public final STY_GridManagement mecomponentLookOverGridManagement;

  @NonNull
  public final TextView mecomponentLookOverSize;

  @NonNull
  public final TextView mecomponentLookOverUserName;

  @NonNull
  public final LinearLayout mecomponentStateImport;

  @NonNull
  public final LinearLayout mecomponentStateLookOver;

  @NonNull
  public final TextView mecomponentTextDesc;

  /**
   * This and the next four fields hold binding objects for included layouts rather than raw views,
   * and callers reach the include's inner views through them.
   */
  @NonNull
  public final StyCommonbaseViewStarGroupBinding styCommonbaseLookOverViewStarGroup;

  @NonNull
  public final StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn1;

  @NonNull
  public final StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn2;

  @NonNull
  public final StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn3;

  @NonNull
  public final StyCommonbaseViewStarGroupBinding styCommonbaseViewStarGroup;

  /**
   * Stores each argument as given, with no lookups or null checks; bind is the path that resolves
   * and checks them.
   */
  public StyMecomponentActivityOrderreviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityBaseContentBorder, @NonNull EditText mecomponentEditContent,
      @NonNull STY_GridManagement mecomponentGridManagement,
      @NonNull ImageView mecomponentImageEditIcon, @NonNull TextView mecomponentLookOverColor,
      @NonNull TextView mecomponentLookOverDate, @NonNull TextView mecomponentLookOverDesc,
      @NonNull STY_GridManagement mecomponentLookOverGridManagement,
      @NonNull TextView mecomponentLookOverSize, @NonNull TextView mecomponentLookOverUserName,
      @NonNull LinearLayout mecomponentStateImport, @NonNull LinearLayout mecomponentStateLookOver,
      @NonNull TextView mecomponentTextDesc,
      @NonNull StyCommonbaseViewStarGroupBinding styCommonbaseLookOverViewStarGroup,
      @NonNull StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn1,
      @NonNull StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn2,
      @NonNull StyCommonbaseViewOptionbtnBinding styCommonbaseViewOptionbtn3,
      @NonNull StyCommonbaseViewStarGroupBinding styCommonbaseViewStarGroup) {
    this.rootView = rootView;
    this.activityBaseContentBorder = activityBaseContentBorder;
    this.mecomponentEditContent = mecomponentEditContent;
    this.mecomponentGridManagement = mecomponentGridManagement;
    this.mecomponentImageEditIcon = mecomponentImageEditIcon;
    this.mecomponentLookOverColor = mecomponentLookOverColor;
    this.mecomponentLookOverDate = mecomponentLookOverDate;
    this.mecomponentLookOverDesc = mecomponentLookOverDesc;
    this.mecomponentLookOverGridManagement = mecomponentLookOverGridManagement;
    this.mecomponentLookOverSize = mecomponentLookOverSize;
    this.mecomponentLookOverUserName = mecomponentLookOverUserName;
    this.mecomponentStateImport = mecomponentStateImport;
    this.mecomponentStateLookOver = mecomponentStateLookOver;
    this.mecomponentTextDesc = mecomponentTextDesc;
    this.styCommonbaseLookOverViewStarGroup = styCommonbaseLookOverViewStarGroup;
    this.styCommonbaseViewOptionbtn1 = styCommonbaseViewOptionbtn1;
    this.styCommonbaseViewOptionbtn2 = styCommonbaseViewOptionbtn2;
    this.styCommonbaseViewOptionbtn3 = styCommonbaseViewOptionbtn3;
    this.styCommonbaseViewStarGroup = styCommonbaseViewStarGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, meeting ViewBinding.getRoot with a
    // narrower return type.
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the first eight lookups succeed and mecomponent_lookOver_size is absent, the break lands
    // on the throw with id still equal to R.id.mecomponent_lookOver_size, and no later id is
    // looked up.
    missingId: {
      id = R.id.activityBase_ContentBorder;
      // findChildViewById is generic, so its result is cast on assignment; a view of a different
      // class under this id throws ClassCastException instead of breaking out.
      LinearLayout activityBaseContentBorder = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseContentBorder == null) {
        break missingId;
      }

      id = R.id.mecomponent_edit_content;
      EditText mecomponentEditContent = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentEditContent == null) {
        break missingId;
      }

      // Resolved as STY_GridManagement from the commonbase module, so the view under this id must
      // be of that class.
      id = R.id.mecomponent_GridManagement;
      STY_GridManagement mecomponentGridManagement = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentGridManagement == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_editIcon;
      ImageView mecomponentImageEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageEditIcon == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_color;
      TextView mecomponentLookOverColor = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverColor == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_date;
      TextView mecomponentLookOverDate = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverDate == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_desc;
      TextView mecomponentLookOverDesc = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverDesc == null) {
        break missingId;
      }

      // A second view of the same class under its own id; because both share a type, swapping the
      // two ids in the layout would swap the fields without any error.
      id = R.id.mecomponent_lookOver_GridManagement;
      STY_GridManagement mecomponentLookOverGridManagement = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverGridManagement == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_size;
      TextView mecomponentLookOverSize = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverSize == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_userName;
      TextView mecomponentLookOverUserName = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLookOverUserName == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_import;
      LinearLayout mecomponentStateImport = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentStateImport == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_lookOver;
      LinearLayout mecomponentStateLookOver = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentStateLookOver == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_desc;
      TextView mecomponentTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextDesc == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, so the null test can break out before
      // their nested bind is called with a missing root.
      id = R.id.sty_commonbase_lookOver_view_star_group;
      View styCommonbaseLookOverViewStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseLookOverViewStarGroup == null) {
        break missingId;
      }
      // The nested bind runs at once; if it throws, the exception leaves this method before the
      // ids after this one are looked up.
      StyCommonbaseViewStarGroupBinding binding_styCommonbaseLookOverViewStarGroup = StyCommonbaseViewStarGroupBinding.bind(styCommonbaseLookOverViewStarGroup);

      id = R.id.sty_commonbase_view_optionbtn_1;
      View styCommonbaseViewOptionbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseViewOptionbtn1 == null) {
        break missingId;
      }
      // The three option buttons share one binding class, so each id yields a separate binding
      // built over a different included view.
      StyCommonbaseViewOptionbtnBinding binding_styCommonbaseViewOptionbtn1 = StyCommonbaseViewOptionbtnBinding.bind(styCommonbaseViewOptionbtn1);

      id = R.id.sty_commonbase_view_optionbtn_2;
      View styCommonbaseViewOptionbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseViewOptionbtn2 == null) {
        break missingId;
      }
      StyCommonbaseViewOptionbtnBinding binding_styCommonbaseViewOptionbtn2 = StyCommonbaseViewOptionbtnBinding.bind(styCommonbaseViewOptionbtn2);

      id = R.id.sty_commonbase_view_optionbtn_3;
      View styCommonbaseViewOptionbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseViewOptionbtn3 == null) {
        break missingId;
      }
      StyCommonbaseViewOptionbtnBinding binding_styCommonbaseViewOptionbtn3 = StyCommonbaseViewOptionbtnBinding.bind(styCommonbaseViewOptionbtn3);

      // A second star group, bound with the same class as the one at
      // sty_commonbase_lookOver_view_star_group but from its own included view.
      id = R.id.sty_commonbase_view_star_group;
      View styCommonbaseViewStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseViewStarGroup == null) {
        break missingId;
      }
      StyCommonbaseViewStarGroupBinding binding_styCommonbaseViewStarGroup = StyCommonbaseViewStarGroupBinding.bind(styCommonbaseViewStarGroup);

      // Arguments must follow the constructor's parameter order; runs of same-typed parameters,
      // such as the TextViews and the three option-button bindings, would still compile if
      // swapped.
      return new StyMecomponentActivityOrderreviewsBinding((RelativeLayout) rootView,
          activityBaseContentBorder, mecomponentEditContent, mecomponentGridManagement,
          mecomponentImageEditIcon, mecomponentLookOverColor, mecomponentLookOverDate,
          mecomponentLookOverDesc, mecomponentLookOverGridManagement, mecomponentLookOverSize,
          mecomponentLookOverUserName, mecomponentStateImport, mecomponentStateLookOver,
          mecomponentTextDesc, binding_styCommonbaseLookOverViewStarGroup,
          binding_styCommonbaseViewOptionbtn1, binding_styCommonbaseViewOptionbtn2,
          binding_styCommonbaseViewOptionbtn3, binding_styCommonbaseViewStarGroup);
    }
    // Reached only through a break; getResourceName maps the int id to a package:id/entry string,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so a
    // caller adding the view later must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than parent, which bind requires,
    // while parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreviews, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
