/*
 * Gives typed access to the views of the sty_cartcomponentcart_activity_mycoupon_listitem_detail
 * layout, so callers do not have to look each one up. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout and passes its root to bind. bind can
 * also be called directly on a root that was inflated elsewhere. It looks up nineteen child ids in
 * a fixed order, then either builds the binding through the constructor or throws, naming the
 * first id it could not find. Every field is final, so each is set only once, in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. Instances come from
 * inflate or bind. The public constructor takes every view already resolved and does no lookups of
 * its own.
 */
public final class StyCartcomponentcartActivityMycouponListitemDetailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgNormal;

  @NonNull
  public final LinearLayout btnUse;

  @NonNull
  public final LinearLayout btnUseLl;

  @NonNull
  public final TextView btnUseTv;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView conditionCode;

  @NonNull
  public final TextView conditionSaving;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView contentDetail;

  @NonNull
  public final LinearLayout contentDetailBg;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout imageSelected;

  @NonNull
  public final LinearLayout mecomponentMyCouponListItem;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mecomponentMyCouponListItemView;

  @NonNull
  public final MyCheckBox mecomponentMycheckbox;

  @NonNull
  public final RelativeLayout mecomponentRl;

  @NonNull
  public final TextView type;

  public StyCartcomponentcartActivityMycouponListitemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView bgNormal, @NonNull LinearLayout btnUse,
      @NonNull LinearLayout btnUseLl, @NonNull TextView btnUseTv, @NonNull TextView condition,
      @NonNull TextView conditionCode, @NonNull TextView conditionSaving,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView contentDetail,
      @NonNull LinearLayout contentDetailBg, @NonNull TextView date,
      @NonNull LinearLayout imageSelected, @NonNull LinearLayout mecomponentMyCouponListItem,
      @NonNull View mecomponentMyCouponListItemView, @NonNull MyCheckBox mecomponentMycheckbox,
      @NonNull RelativeLayout mecomponentRl, @NonNull TextView type) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgNormal = bgNormal;
    this.btnUse = btnUse;
    this.btnUseLl = btnUseLl;
    this.btnUseTv = btnUseTv;
    this.condition = condition;
    this.conditionCode = conditionCode;
    this.conditionSaving = conditionSaving;
    this.content1 = content1;
    this.content2 = content2;
    this.contentDetail = contentDetail;
    this.contentDetailBg = contentDetailBg;
    this.date = date;
    this.imageSelected = imageSelected;
    this.mecomponentMyCouponListItem = mecomponentMyCouponListItem;
    this.mecomponentMyCouponListItemView = mecomponentMyCouponListItemView;
    this.mecomponentMycheckbox = mecomponentMycheckbox;
    this.mecomponentRl = mecomponentRl;
    this.type = type;
  }

  /**
   * Returns the stored root, the view that was inflated, even when it was also added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static StyCartcomponentcartActivityMycouponListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static StyCartcomponentcartActivityMycouponListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When LayoutInflater attaches, it returns the parent
    // rather than the layout's root, and bind needs the root. Passing parent still lets the
    // inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_activity_mycoupon_listitem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent before bind runs, so it stays
    // attached even if bind throws.
    return bind(root);
  }

  /**
   * Resolves each child below rootView by id. ViewBindings.findChildViewById returns null when no
   * descendant carries that id.
   */
  @NonNull
  public static StyCartcomponentcartActivityMycouponListitemDetailBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Inside this labeled block, the return at the end is the only normal exit. Every failed
    // lookup breaks out past it to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.mecomponent_bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.mecomponent_bg_nor;
      ImageView bgNormal = ViewBindings.findChildViewById(rootView, id);
      if (bgNormal == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_use;
      LinearLayout btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_use_ll;
      LinearLayout btnUseLl = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLl == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_use_tv;
      TextView btnUseTv = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTv == null) {
        break missingId;
      }

      id = R.id.mecomponent_condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.mecomponent_condition_code;
      TextView conditionCode = ViewBindings.findChildViewById(rootView, id);
      if (conditionCode == null) {
        break missingId;
      }

      id = R.id.mecomponent_condition_saving;
      TextView conditionSaving = ViewBindings.findChildViewById(rootView, id);
      if (conditionSaving == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_detail;
      TextView contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_detail_bg;
      LinearLayout contentDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailBg == null) {
        break missingId;
      }

      id = R.id.mecomponent_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_selected;
      LinearLayout imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.mecomponent_myCoupon_listItem;
      LinearLayout mecomponentMyCouponListItem = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentMyCouponListItem == null) {
        break missingId;
      }

      id = R.id.mecomponent_myCoupon_listItem_view;
      View mecomponentMyCouponListItemView = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentMyCouponListItemView == null) {
        break missingId;
      }

      id = R.id.mecomponent_mycheckbox;
      MyCheckBox mecomponentMycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentMycheckbox == null) {
        break missingId;
      }

      id = R.id.mecomponentRl;
      RelativeLayout mecomponentRl = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentRl == null) {
        break missingId;
      }

      id = R.id.mecomponent_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast requires rootView to be a
      // LinearLayout.
      return new StyCartcomponentcartActivityMycouponListitemDetailBinding((LinearLayout) rootView,
          bg, bgNormal, btnUse, btnUseLl, btnUseTv, condition, conditionCode, conditionSaving,
          content1, content2, contentDetail, contentDetailBg, date, imageSelected,
          mecomponentMyCouponListItem, mecomponentMyCouponListItemView, mecomponentMycheckbox,
          mecomponentRl, type);
    }
    // Turns the numeric id into its resource name, in package:id/entry form. Example: if
    // R.id.mecomponent_date is absent, the first twelve lookups succeed, id stays at
    // R.id.mecomponent_date, and the message ends with id/mecomponent_date. Later ids are never
    // checked, so only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
