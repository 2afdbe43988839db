/*
 * Gives typed, final references to the children of
 * R.layout.sty_mecomponent_activity_account_setting, so callers avoid repeated findViewById
 * lookups. Either inflate method creates the layout and passes its root to bind. bind finds each
 * required child by id, wraps the two settings items and the title in their own binding types, and
 * builds the instance. If any child is absent, bind throws a NullPointerException naming that
 * child's resource. Every field is set once in the constructor, so an instance keeps pointing at
 * the view tree it was bound to.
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

public final class StyMecomponentActivityAccountSettingBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the child found under mecomponent_account_setting_item_1, not the root, in its own
   * binding type.
   */
  @NonNull
  public final StyMecomponentActivitySettingsItemBinding mecomponentAccountSettingItem1;

  @NonNull
  public final StyMecomponentActivitySettingsItemBinding mecomponentAccountSettingItem2;

  @NonNull
  public final View mecomponentDivider2;

  @NonNull
  public final StyCommonbaseActivityTitleBinding mecomponentActivityTitle;

  /**
   * Parameters put the title before the divider, which is the reverse of the field order. bind
   * passes its arguments in this parameter order, so a reorder on one side must be matched on the
   * other.
   */
  public StyMecomponentActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull StyMecomponentActivitySettingsItemBinding mecomponentAccountSettingItem1,
      @NonNull StyMecomponentActivitySettingsItemBinding mecomponentAccountSettingItem2,
      @NonNull StyCommonbaseActivityTitleBinding mecomponentActivityTitle,
      @NonNull View mecomponentDivider2) {
    this.rootView = rootView;
    this.mecomponentAccountSettingItem1 = mecomponentAccountSettingItem1;
    this.mecomponentAccountSettingItem2 = mecomponentAccountSettingItem2;
    this.mecomponentDivider2 = mecomponentDivider2;
    this.mecomponentActivityTitle = mecomponentActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityAccountSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityAccountSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the parent supply layout params for the root,
    // while the returned view stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_account_setting, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order: item 1, item 2, title, divider. id holds the id
   * currently being checked, so the error names the first absent view. For example, if item 1 is
   * found and item 2 is not, the message ends with the resource name of
   * mecomponent_account_setting_item_2.
   */
  @NonNull
  public static StyMecomponentActivityAccountSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.mecomponent_account_setting_item_1;
      View mecomponentAccountSettingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAccountSettingItem1 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_mecomponentAccountSettingItem1 = StyMecomponentActivitySettingsItemBinding.bind(mecomponentAccountSettingItem1);

      id = R.id.mecomponent_account_setting_item_2;
      View mecomponentAccountSettingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentAccountSettingItem2 == null) {
        break missingId;
      }
      StyMecomponentActivitySettingsItemBinding binding_mecomponentAccountSettingItem2 = StyMecomponentActivitySettingsItemBinding.bind(mecomponentAccountSettingItem2);

      id = R.id.mecomponent_activity_title;
      View mecomponentActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentActivityTitle == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleBinding binding_mecomponentActivityTitle = StyCommonbaseActivityTitleBinding.bind(mecomponentActivityTitle);

      id = R.id.mecomponent_divider2;
      View mecomponentDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDivider2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all four children
      // were found.
      return new StyMecomponentActivityAccountSettingBinding((LinearLayout) rootView,
          binding_mecomponentAccountSettingItem1, binding_mecomponentAccountSettingItem2,
          binding_mecomponentActivityTitle, mecomponentDivider2);
    }
    // getResourceName turns the int id into package:type/entry text for the message, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
