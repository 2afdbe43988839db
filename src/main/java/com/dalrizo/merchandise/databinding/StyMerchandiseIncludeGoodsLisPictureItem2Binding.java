/*
 * Wraps a picture item layout with a RelativeLayout root that contains an ImageView, a nested
 * RelativeLayout and a TextView, and exposes them as final fields. The field set and the lookup
 * order match the other picture item bindings; only the inflated layout resource differs. inflate
 * delegates to bind, which finds the three children in order. It returns a binding only when all
 * three are present, and otherwise throws naming the first missing id.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseIncludeGoodsLisPictureItem2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView pictureImv;

  /**
   * Found by its own id like the other children, unlike bindings in this package whose field is
   * the root cast to a layout type.
   */
  @NonNull
  public final RelativeLayout pictureRl;

  @NonNull
  public final TextView pictureTxv;

  /**
   * Keeps the references as given, with no checks; bind supplies only views it has found.
   */
  public StyMerchandiseIncludeGoodsLisPictureItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pictureImv, @NonNull RelativeLayout pictureRl,
      @NonNull TextView pictureTxv) {
    this.rootView = rootView;
    this.pictureImv = pictureImv;
    this.pictureRl = pictureRl;
    this.pictureTxv = pictureTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItem2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItem2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is fixed at false, and attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first lookup to fail decides the message: with pictureImv present and both pictureRl and
    // pictureTxv absent, the error names pictureRl.
    missingId: {
      id = R.id.pictureImv;
      ImageView pictureImv = ViewBindings.findChildViewById(rootView, id);
      if (pictureImv == null) {
        break missingId;
      }

      id = R.id.pictureRl;
      RelativeLayout pictureRl = ViewBindings.findChildViewById(rootView, id);
      if (pictureRl == null) {
        break missingId;
      }

      id = R.id.pictureTxv;
      TextView pictureTxv = ViewBindings.findChildViewById(rootView, id);
      if (pictureTxv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a wrong
      // root type surfaces as ClassCastException here.
      return new StyMerchandiseIncludeGoodsLisPictureItem2Binding((RelativeLayout) rootView,
          pictureImv, pictureRl, pictureTxv);
    }
    // Reached only after a break, with id set to the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
