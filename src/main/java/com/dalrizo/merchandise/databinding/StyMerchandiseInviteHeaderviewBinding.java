/*
 * Keeps direct references to the views of the sty_merchandise_invite_headerview layout, built
 * through inflate and then bind, or through bind alone on an existing tree. Bind searches below
 * the root for each required child in a fixed order and fails on the first one missing. One field,
 * inviteListHeaderview, is the root itself rather than a child, so it and rootView refer to the
 * same view. The fields are final and are set once by the constructor from the views bind found.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseInviteHeaderviewBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout twice, once for inviteListHeaderview and once
   * for this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final TextView inviteActivityprocessSecondText;

  @NonNull
  public final LinearLayout inviteEmpty;

  @NonNull
  public final ImageView inviteEmptyIv;

  @NonNull
  public final TextView inviteEmptyText;

  @NonNull
  public final LinearLayout inviteHeaderInvalid;

  @NonNull
  public final LinearLayout inviteHeaderValid;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so
   * changing one changes the other.
   */
  @NonNull
  public final LinearLayout inviteListHeaderview;

  @NonNull
  public final RelativeLayout inviteNow;

  @NonNull
  public final TextView inviteTextSARAndNum;

  @NonNull
  public final TextView mecomponentPersonalcenterTextAll;

  @NonNull
  public final TextView mecomponentTextTitleMyOrders;

  @NonNull
  public final TextView myInviteText;

  /**
   * Parameters are positional and several share a type. Swapping two TextView arguments still
   * compiles but points fields at the wrong views, so the order must match the field list.
   */
  public StyMerchandiseInviteHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circle1, @NonNull ImageView circle2, @NonNull ImageView circle3,
      @NonNull TextView inviteActivityprocessSecondText, @NonNull LinearLayout inviteEmpty,
      @NonNull ImageView inviteEmptyIv, @NonNull TextView inviteEmptyText,
      @NonNull LinearLayout inviteHeaderInvalid, @NonNull LinearLayout inviteHeaderValid,
      @NonNull LinearLayout inviteListHeaderview, @NonNull RelativeLayout inviteNow,
      @NonNull TextView inviteTextSARAndNum, @NonNull TextView mecomponentPersonalcenterTextAll,
      @NonNull TextView mecomponentTextTitleMyOrders, @NonNull TextView myInviteText) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.inviteActivityprocessSecondText = inviteActivityprocessSecondText;
    this.inviteEmpty = inviteEmpty;
    this.inviteEmptyIv = inviteEmptyIv;
    this.inviteEmptyText = inviteEmptyText;
    this.inviteHeaderInvalid = inviteHeaderInvalid;
    this.inviteHeaderValid = inviteHeaderValid;
    this.inviteListHeaderview = inviteListHeaderview;
    this.inviteNow = inviteNow;
    this.inviteTextSARAndNum = inviteTextSARAndNum;
    this.mecomponentPersonalcenterTextAll = mecomponentPersonalcenterTextAll;
    this.mecomponentTextTitleMyOrders = mecomponentTextTitleMyOrders;
    this.myInviteText = myInviteText;
  }

  /**
   * Returns the root, which here is also the view held in inviteListHeaderview.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static StyMerchandiseInviteHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static StyMerchandiseInviteHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_invite_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in lookup order. For example, if both circle1 and inviteNow
   * are missing, only circle1 is reported, because the block exits at the first check.
   */
  @NonNull
  public static StyMerchandiseInviteHeaderviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.circle1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.inviteActivityprocessSecondText;
      TextView inviteActivityprocessSecondText = ViewBindings.findChildViewById(rootView, id);
      if (inviteActivityprocessSecondText == null) {
        break missingId;
      }

      id = R.id.inviteEmpty;
      LinearLayout inviteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmpty == null) {
        break missingId;
      }

      id = R.id.inviteEmptyIv;
      ImageView inviteEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmptyIv == null) {
        break missingId;
      }

      id = R.id.inviteEmptyText;
      TextView inviteEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmptyText == null) {
        break missingId;
      }

      id = R.id.inviteHeaderInvalid;
      LinearLayout inviteHeaderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (inviteHeaderInvalid == null) {
        break missingId;
      }

      id = R.id.inviteHeaderValid;
      LinearLayout inviteHeaderValid = ViewBindings.findChildViewById(rootView, id);
      if (inviteHeaderValid == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout fails here with a ClassCastException before inviteNow and the later views are
      // searched.
      LinearLayout inviteListHeaderview = (LinearLayout) rootView;

      id = R.id.inviteNow;
      RelativeLayout inviteNow = ViewBindings.findChildViewById(rootView, id);
      if (inviteNow == null) {
        break missingId;
      }

      id = R.id.inviteTextSARAndNum;
      TextView inviteTextSARAndNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextSARAndNum == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camelCase, so a search for the field
      // name in the layout finds nothing; the error message shows the underscored name.
      id = R.id.mecomponent_personalcenter_text_all;
      TextView mecomponentPersonalcenterTextAll = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPersonalcenterTextAll == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_title_myOrders;
      TextView mecomponentTextTitleMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTextTitleMyOrders == null) {
        break missingId;
      }

      id = R.id.myInviteText;
      TextView myInviteText = ViewBindings.findChildViewById(rootView, id);
      if (myInviteText == null) {
        break missingId;
      }

      // The first argument and inviteListHeaderview are the same cast root.
      return new StyMerchandiseInviteHeaderviewBinding((LinearLayout) rootView, circle1, circle2,
          circle3, inviteActivityprocessSecondText, inviteEmpty, inviteEmptyIv, inviteEmptyText,
          inviteHeaderInvalid, inviteHeaderValid, inviteListHeaderview, inviteNow,
          inviteTextSARAndNum, mecomponentPersonalcenterTextAll, mecomponentTextTitleMyOrders,
          myInviteText);
    }
    // Id holds the last resource tried, which is the one that was missing, because each id is
    // assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
