/*
 * Holds typed references to the six views of the detail3 goods list item under a LinearLayout
 * root: an STY_RadiusImageView, a MyCheckBox and four TextViews. inflate builds the tree from that
 * layout and hands the root to bind, which finds each child by id in field order and returns a
 * holder only when all six exist. Compared with the detail2 binding it adds the checkbox, which is
 * checked second.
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

import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityGoodsListitemDetail3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final STY_RadiusImageView imageIcon;

  @NonNull
  public final MyCheckBox checkBox;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView goodsAttributeText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  public StyMecomponentActivityGoodsListitemDetail3Binding(@NonNull LinearLayout rootView,
      @NonNull STY_RadiusImageView imageIcon, @NonNull MyCheckBox checkBox,
      @NonNull TextView descText, @NonNull TextView goodsAttributeText,
      @NonNull TextView goodsNumText, @NonNull TextView goodsPriceText) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.checkBox = checkBox;
    this.descText = descText;
    this.goodsAttributeText = goodsAttributeText;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityGoodsListitemDetail3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityGoodsListitemDetail3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToRoot stays false so the layout root is
    // returned, and attaching, when asked for, happens through addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_goods_listitem_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityGoodsListitemDetail3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below; the return at its end is the
    // only normal exit.
    missingId: {
      id = R.id.mecomponent_image_icon;
      STY_RadiusImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mecomponent_mycheckbox;
      // The assignment casts the found view to MyCheckBox; a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view error.
      MyCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsAttribute;
      TextView goodsAttributeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributeText == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsNum;
      TextView goodsNumText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumText == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_goodsPrice;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; another root type throws ClassCastException here.
      return new StyMecomponentActivityGoodsListitemDetail3Binding((LinearLayout) rootView,
          imageIcon, checkBox, descText, goodsAttributeText, goodsNumText, goodsPriceText);
    }
    // Example: if mecomponent_text_goodsPrice, the last lookup, is absent, all five earlier views
    // were found and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
