/*
 * Holds typed references to the views of the sty_mecomponent_activity_goods_listitem_detail
 * layout: a LinearLayout root with coupon rows and labels, a left/more/right button group with
 * texts, an icon image with its slot, and the goods text fields. inflate builds the view tree from
 * that layout and hands it to bind. bind looks up 24 child ids in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. Every field is final and set once
 * by the constructor; callers read the fields directly and use getRoot to place the tree.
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

import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityGoodsListitemDetailBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received and getRoot returns; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id mecomponent_btnGourp, spelled as the layout spells it. Field names here do not
   * always match their ids, so check bind for each mapping before renaming either side.
   */
  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final LinearLayout btnGroupLeft;

  @NonNull
  public final TextView btnGroupLeftText;

  @NonNull
  public final LinearLayout btnGroupMore;

  @NonNull
  public final TextView btnGroupMoreText;

  @NonNull
  public final LinearLayout btnGroupRight;

  @NonNull
  public final TextView btnGroupRightText;

  /**
   * couponLayout and the couponLl, couponRl and couponTv fields come from the
   * goodsOrderDetailGetCoupon ids, not from ids named after the fields.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final LinearLayout couponLl1;

  @NonNull
  public final LinearLayout couponLl2;

  @NonNull
  public final RelativeLayout couponRl;

  @NonNull
  public final RelativeLayout couponRl1;

  @NonNull
  public final RelativeLayout couponRl2;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView couponTv2;

  @NonNull
  public final LinearLayout detailBg;

  @NonNull
  public final STY_RadiusImageView imageIcon;

  @NonNull
  public final LinearLayout imageIconSlot;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView goodsAttribute;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsStatus;

  @NonNull
  public final TextView subOrder;

  /**
   * The parameter order differs from the field order: coupon views come first, then the button
   * group. bind passes its locals in exactly this order. Many neighbouring parameters share a
   * type, so a swapped pair would still compile and silently cross two fields; edit both places
   * together.
   */
  public StyMecomponentActivityGoodsListitemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull LinearLayout couponLl1,
      @NonNull LinearLayout couponLl2, @NonNull RelativeLayout couponRl,
      @NonNull RelativeLayout couponRl1, @NonNull RelativeLayout couponRl2,
      @NonNull TextView couponTv, @NonNull TextView couponTv2, @NonNull LinearLayout btnGroup,
      @NonNull LinearLayout btnGroupLeft, @NonNull TextView btnGroupLeftText,
      @NonNull LinearLayout btnGroupMore, @NonNull TextView btnGroupMoreText,
      @NonNull LinearLayout btnGroupRight, @NonNull TextView btnGroupRightText,
      @NonNull STY_RadiusImageView imageIcon, @NonNull LinearLayout imageIconSlot,
      @NonNull LinearLayout detailBg, @NonNull TextView textDesc,
      @NonNull TextView goodsAttribute, @NonNull TextView goodsNum, @NonNull TextView goodsPrice,
      @NonNull TextView goodsStatus, @NonNull TextView subOrder) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponLl1 = couponLl1;
    this.couponLl2 = couponLl2;
    this.couponRl = couponRl;
    this.couponRl1 = couponRl1;
    this.couponRl2 = couponRl2;
    this.couponTv = couponTv;
    this.couponTv2 = couponTv2;
    this.btnGroup = btnGroup;
    this.btnGroupLeft = btnGroupLeft;
    this.btnGroupLeftText = btnGroupLeftText;
    this.btnGroupMore = btnGroupMore;
    this.btnGroupMoreText = btnGroupMoreText;
    this.btnGroupRight = btnGroupRight;
    this.btnGroupRightText = btnGroupRightText;
    this.imageIcon = imageIcon;
    this.imageIconSlot = imageIconSlot;
    this.detailBg = detailBg;
    this.textDesc = textDesc;
    this.goodsAttribute = goodsAttribute;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.goodsStatus = goodsStatus;
    this.subOrder = subOrder;
  }

  /**
   * Returns the root stored at construction without searching again, so repeated calls cost
   * nothing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static StyMecomponentActivityGoodsListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityGoodsListitemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without attaching the tree. Attaching happens below only when asked, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_goods_listitem_detail, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException, and all 24 ids must be present beneath it. Nothing is optional: one
   * missing view fails the whole bind.
   */
  @NonNull
  public static StyMecomponentActivityGoodsListitemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the one that
    // failed. For example, if couponTv2 and subOrder are both absent, the search stops at
    // goodsOrderDetailGetCouponTv2 and only that name is reported. The return inside the block is
    // reached only after all 24 lookups succeed.
    missingId: {
      id = R.id.goodsOrderDetailGetCoupon;
      // findChildViewById searches the children of rootView and their descendants and gives null
      // when no view has the id; the null check turns that into a break.
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponLL1;
      LinearLayout couponLl1 = ViewBindings.findChildViewById(rootView, id);
      if (couponLl1 == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponLL2;
      LinearLayout couponLl2 = ViewBindings.findChildViewById(rootView, id);
      if (couponLl2 == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponRL;
      RelativeLayout couponRl = ViewBindings.findChildViewById(rootView, id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponRL1;
      RelativeLayout couponRl1 = ViewBindings.findChildViewById(rootView, id);
      if (couponRl1 == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponRL2;
      RelativeLayout couponRl2 = ViewBindings.findChildViewById(rootView, id);
      if (couponRl2 == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.goodsOrderDetailGetCouponTv2;
      TextView couponTv2 = ViewBindings.findChildViewById(rootView, id);
      if (couponTv2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGourp;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_left;
      LinearLayout btnGroupLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupLeft == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_left_text;
      TextView btnGroupLeftText = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupLeftText == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_more;
      LinearLayout btnGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupMore == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_more_text;
      TextView btnGroupMoreText = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupMoreText == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_right;
      LinearLayout btnGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupRight == null) {
        break missingId;
      }

      id = R.id.mecomponent_btnGroup_right_text;
      TextView btnGroupRightText = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupRightText == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_icon;
      STY_RadiusImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_icon_slot;
      LinearLayout imageIconSlot = ViewBindings.findChildViewById(rootView, id);
      if (imageIconSlot == null) {
        break missingId;
      }

      id = R.id.mecomponent_linearlayout_detailBg;
      LinearLayout detailBg = ViewBindings.findChildViewById(rootView, id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsAttribute;
      TextView goodsAttribute = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttribute == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsNum;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsStatus;
      TextView goodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatus == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_subOrder;
      TextView subOrder = ViewBindings.findChildViewById(rootView, id);
      if (subOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and the argument order must track
      // the constructor's parameter order, not the field order.
      return new StyMecomponentActivityGoodsListitemDetailBinding((LinearLayout) rootView,
          couponLayout, couponLl1, couponLl2, couponRl, couponRl1, couponRl2, couponTv,
          couponTv2, btnGroup, btnGroupLeft, btnGroupLeftText, btnGroupMore, btnGroupMoreText,
          btnGroupRight, btnGroupRightText, imageIcon, imageIconSlot, detailBg, textDesc,
          goodsAttribute, goodsNum, goodsPrice, goodsStatus, subOrder);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It runs only after a failed lookup, where id holds a real id from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a holder with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
