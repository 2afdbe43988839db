/*
 * Holds typed references to one item of the sty_mecomponent_activity_mycoupon_listitem_detail
 * layout: background images, a top area, a use button, the condition, content, detail, date and
 * type texts, a selected marker, a checkbox and an inner list-item container. inflate creates the
 * tree from the layout and hands it to bind. bind finds 14 child ids in a fixed order and builds
 * the holder, or throws naming the first id that is absent. Fields are final, so a holder refers
 * to exactly one inflated item for its whole life.
 */
package com.dalrizo.mecomponent.databinding;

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

import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityMycouponListitemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by mecomponent_bg, while normalBackground comes from mecomponent_bg_nor and
   * topBackground from mecomponent_bg_top; the field names differ from the ids.
   */
  @NonNull
  public final ImageView background;

  /**
   * A MyCheckBox, found by mecomponent_mycheckbox; the layout must declare that exact view type at
   * that id for the assignment to fit.
   */
  @NonNull
  public final MyCheckBox checkBox;

  @NonNull
  public final TextView condition;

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
  public final ImageView normalBackground;

  /**
   * Found by mecomponent_myCoupon_listItem. It is a separate LinearLayout below the root, not
   * rootView itself.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final LinearLayout selectedImage;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final LinearLayout useButton;

  /**
   * The parameter order differs from the field order: normalBackground, topBackground and
   * useButton come right after background. bind passes its locals in this order, and several
   * neighbours share a type, so a swap would compile yet cross two fields.
   */
  public StyMecomponentActivityMycouponListitemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView background, @NonNull ImageView normalBackground,
      @NonNull RelativeLayout topBackground, @NonNull LinearLayout useButton,
      @NonNull TextView condition, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView contentDetail, @NonNull LinearLayout contentDetailBg,
      @NonNull TextView date, @NonNull LinearLayout selectedImage, @NonNull LinearLayout listItem,
      @NonNull MyCheckBox checkBox, @NonNull TextView type) {
    this.rootView = rootView;
    this.background = background;
    this.normalBackground = normalBackground;
    this.topBackground = topBackground;
    this.useButton = useButton;
    this.condition = condition;
    this.content1 = content1;
    this.content2 = content2;
    this.contentDetail = contentDetail;
    this.contentDetailBg = contentDetailBg;
    this.date = date;
    this.selectedImage = selectedImage;
    this.listItem = listItem;
    this.checkBox = checkBox;
    this.type = type;
  }

  /**
   * Returns the stored root, the outermost LinearLayout, which is the view to add to a parent or
   * list.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityMycouponListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityMycouponListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params suited to that parent without attaching; the
    // addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_mycoupon_listitem_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityMycouponListitemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records its id before the search, so a break leaves id naming the failing view.
    // For example, with mecomponent_date missing, the ten earlier lookups succeed and the error
    // names mecomponent_date, never reaching the checkbox or type views.
    missingId: {
      id = R.id.mecomponent_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.mecomponent_bg_nor;
      ImageView normalBackground = ViewBindings.findChildViewById(rootView, id);
      if (normalBackground == null) {
        break missingId;
      }

      id = R.id.mecomponent_bg_top;
      RelativeLayout topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_use;
      LinearLayout useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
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
      LinearLayout selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_myCoupon_listItem;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.mecomponent_mycheckbox;
      MyCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mecomponent_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. The cast needs a LinearLayout root, and the
      // arguments follow the constructor's order.
      return new StyMecomponentActivityMycouponListitemDetailBinding((LinearLayout) rootView,
          background, normalBackground, topBackground, useButton, condition, content1, content2,
          contentDetail, contentDetailBg, date, selectedImage, listItem, checkBox, type);
    }
    // getResourceName converts the failing id into a readable name for the message, and the
    // exception keeps bind from ever returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
