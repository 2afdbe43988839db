/*
 * Binds the order icon item layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by resource id and stops
 * with an exception at the first one that is absent. The result holds the root, cast to the custom
 * item layout type, and six child views: the icon, count text, add-on label, count background, and
 * the expired and sold-out state panels. Callers then use these views without repeated lookups.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon;

/**
 * Every field is final and set once by the constructor; the binding holds no other state.
 */
public final class StyMecomponentViewOrdersCommoniconBinding implements ViewBinding {
  @NonNull
  public final STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout rootView;

  @NonNull
  public final TextView addOnTv;

  @NonNull
  public final LinearLayout bottomNumBg;

  @NonNull
  public final STY_RadiusImageView icon;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout stateExpired;

  @NonNull
  public final LinearLayout stateSoldout;

  public StyMecomponentViewOrdersCommoniconBinding(@NonNull STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout rootView,
      @NonNull TextView addOnTv, @NonNull LinearLayout bottomNumBg,
      @NonNull STY_RadiusImageView icon, @NonNull TextView num, @NonNull LinearLayout stateExpired,
      @NonNull LinearLayout stateSoldout) {
    this.rootView = rootView;
    this.addOnTv = addOnTv;
    this.bottomNumBg = bottomNumBg;
    this.icon = icon;
    this.num = num;
    this.stateExpired = stateExpired;
    this.stateSoldout = stateSoldout;
  }

  @Override
  @NonNull
  public STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentViewOrdersCommoniconBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree; with a null parent, the inflated root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentViewOrdersCommoniconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and addView attaches afterwards instead. So parent
    // must be non-null whenever attachToParent is true, and may be null otherwise.
    View root = inflater.inflate(R.layout.sty_mecomponent_view_orders_commonicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentViewOrdersCommoniconBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.addOnTv;
      TextView addOnTv = ViewBindings.findChildViewById(rootView, id);
      if (addOnTv == null) {
        break missingId;
      }

      id = R.id.mecomponent_bottomNum_bg;
      LinearLayout bottomNumBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumBg == null) {
        break missingId;
      }

      id = R.id.mecomponent_icon;
      STY_RadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mecomponent_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_expired;
      LinearLayout stateExpired = ViewBindings.findChildViewById(rootView, id);
      if (stateExpired == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_soldout;
      LinearLayout stateSoldout = ViewBindings.findChildViewById(rootView, id);
      if (stateSoldout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // view is not the item layout type.
      return new StyMecomponentViewOrdersCommoniconBinding((STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout) rootView, addOnTv,
          bottomNumBg, icon, num, stateExpired, stateSoldout);
    }
    // Turns the failing id into its resource name, so a missing count text, for example, yields a
    // message ending in id/mecomponent_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
