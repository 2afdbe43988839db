/*
 * Binds the settings screen layout's views to typed fields, so callers reach each row without
 * doing their own lookups. Either inflate method parses the layout and passes the root to bind.
 * bind looks up every required child by id in a fixed order, wraps the included title bar and rows
 * in their own bindings, and builds the instance only once all of them are found. The fields are
 * final and set only in the constructor, so each instance reflects one inflated tree. A missing
 * child stops bind with an exception that names that id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.mecomponent.R;

/**
 * Desc     : 设置页面的ViewBinding
 */
public final class StyMecomponentActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the tree this binding was built from. bind casts the view it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Wraps the title bar found under mecomponent_activity_title. Its own bind resolves the bar's
   * inner views.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitle;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerFontSizeSetting;

  /**
   * Uses the same row binding as the six numbered items, so each of the seven exposes the same
   * title, description, icon and red point fields.
   */
  @NonNull
  public final StyMecomponentActivitySettingsItemBinding fontSizeSetting;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem1;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem2;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem3;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem4;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem5;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding settingsItem6;

  /**
   * Found through a generic lookup and assigned as LinearLayout, so a view of another type under
   * this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final LinearLayout specialLinear;

  /**
   * Only stores references and checks nothing; bind is the path that ensures each argument was
   * actually found in the tree.
   */
  public StyMecomponentActivitySettingsBinding(@NonNull LinearLayout rootLayout,
      @NonNull StyCommonbaseActivityTitleBinding activityTitle, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View dividerFontSizeSetting,
      @NonNull StyMecomponentActivitySettingsItemBinding fontSizeSetting,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem1,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem2,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem3,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem4,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem5,
      @NonNull StyMecomponentActivitySettingsItemBinding settingsItem6,
      @NonNull LinearLayout signOut, @NonNull LinearLayout specialLinear) {
    this.rootLayout = rootLayout;
    this.activityTitle = activityTitle;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerFontSizeSetting = dividerFontSizeSetting;
    this.fontSizeSetting = fontSizeSetting;
    this.settingsItem1 = settingsItem1;
    this.settingsItem2 = settingsItem2;
    this.settingsItem3 = settingsItem3;
    this.settingsItem4 = settingsItem4;
    this.settingsItem5 = settingsItem5;
    this.settingsItem6 = settingsItem6;
    this.signOut = signOut;
    this.specialLinear = specialLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static StyMecomponentActivitySettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Attaching is done separately by addView, and only when attachToParent is true, in which case
   * parent must not be null.
   */
  @NonNull
  public static StyMecomponentActivitySettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView with findChildViewById, so it also works on a tree inflated
   * elsewhere from the same layout.
   */
  @NonNull
  public static StyMecomponentActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Success returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.mecomponent_activity_title;
      View activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include is found, so a missing title is reported under
      // its own id here rather than failing inside the title binding.
      StyCommonbaseActivityTitleBinding binding_activityTitle = StyCommonbaseActivityTitleBinding.bind(activityTitle);

      id = R.id.mecomponent_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.mecomponent_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.mecomponentDividerFontSizeSetting;
      View dividerFontSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (dividerFontSizeSetting == null) {
        break missingId;
      }

      id = R.id.mecomponentSettingsFontSizeSetting;
      View fontSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSetting == null) {
        break missingId;
      }
      // Row bindings are built as each row is found. If a later view is missing, the ones already
      // built are simply discarded.
      StyMecomponentActivitySettingsItemBinding binding_fontSizeSetting = StyMecomponentActivitySettingsItemBinding.bind(fontSizeSetting);

      id = R.id.mecomponent_settings_item_1;
      View settingsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem1 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem1 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem1);

      id = R.id.mecomponent_settings_item_2;
      View settingsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem2 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem2 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem2);

      id = R.id.mecomponent_settings_item_3;
      View settingsItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem3 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem3 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem3);

      id = R.id.mecomponent_settings_item_4;
      View settingsItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem4 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem4 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem4);

      id = R.id.mecomponent_settings_item_5;
      View settingsItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem5 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem5 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem5);

      id = R.id.mecomponent_settings_item_6;
      View settingsItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem6 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_settingsItem6 = StyMecomponentActivitySettingsItemBinding.bind(settingsItem6);

      id = R.id.mecomponent_settings_signout;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.mecomponent_specialLinear;
      LinearLayout specialLinear = ViewBindings.findChildViewById(rootView, id);
      if (specialLinear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new StyMecomponentActivitySettingsBinding((LinearLayout) rootView, binding_activityTitle,
          divider2, divider3, divider4, dividerFontSizeSetting, binding_fontSizeSetting,
          binding_settingsItem1, binding_settingsItem2, binding_settingsItem3, binding_settingsItem4,
          binding_settingsItem5, binding_settingsItem6, signOut, specialLinear);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if both divider3 and settingsItem5 are absent, the earlier break fires, so only
    // mecomponent_divider3 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
