/*
 * Binds the second order-review layout, sty_mecomponent_activity_orderreviews_part2, to four text
 * views, a STY_GridManagement, a LinearLayout and a nested star-group binding. Inflation takes the
 * same path as in the part-one binding: inflate builds the tree detached and adds it to a parent
 * only when asked, and then bind resolves seven ids in order. bind throws on the first id that is
 * absent.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseViewStarGroupBinding;
import com.dalrizo.commonbase.sty_ui.STY_GridManagement;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderreviewsPart2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView attributeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final STY_GridManagement gridManagement;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final LinearLayout lookOverState;

  /**
   * This field comes from sty_commonbase_lookOver_view_star_group, not from the
   * sty_commonbase_view_star_group id used in part one, yet both are wrapped in the same
   * StyCommonbaseViewStarGroupBinding type.
   */
  @NonNull
  public final StyCommonbaseViewStarGroupBinding starGroup;

  public StyMecomponentActivityOrderreviewsPart2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView attributeText, @NonNull TextView dateText, @NonNull TextView descText,
      @NonNull STY_GridManagement gridManagement, @NonNull TextView userNameText,
      @NonNull LinearLayout lookOverState, @NonNull StyCommonbaseViewStarGroupBinding starGroup) {
    this.rootView = rootView;
    this.attributeText = attributeText;
    this.dateText = dateText;
    this.descText = descText;
    this.gridManagement = gridManagement;
    this.userNameText = userNameText;
    this.lookOverState = lookOverState;
    this.starGroup = starGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only contributes layout
    // params. Attaching happens below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreviews_part2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that came back null. For
    // instance, the lookup for mecomponent_state_lookOver runs only after the five views above it
    // have all been found.
    missingId: {
      id = R.id.mecomponent_lookOver_attribute;
      TextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_GridManagement;
      STY_GridManagement gridManagement = ViewBindings.findChildViewById(rootView, id);
      if (gridManagement == null) {
        break missingId;
      }

      id = R.id.mecomponent_lookOver_userName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_lookOver;
      LinearLayout lookOverState = ViewBindings.findChildViewById(rootView, id);
      if (lookOverState == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_lookOver_view_star_group;
      View starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }
      // The star-group view is wrapped by StyCommonbaseViewStarGroupBinding.bind, and the binding
      // it returns is stored in place of the raw view.
      StyCommonbaseViewStarGroupBinding binding_starGroup = StyCommonbaseViewStarGroupBinding.bind(starGroup);

      // The root must be a RelativeLayout for this cast to succeed, otherwise ClassCastException
      // is thrown even when every child was found.
      return new StyMecomponentActivityOrderreviewsPart2Binding((RelativeLayout) rootView,
          attributeText, dateText, descText, gridManagement, userNameText, lookOverState,
          binding_starGroup);
    }
    // This line runs only after a break, and it reports the full resource name of the id that was
    // not found inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
