/*
 * Wraps the flash variant of the picture item: a RelativeLayout root containing an ImageView, a
 * nested RelativeLayout and a TextView, exposed as final fields. Its fields and lookup order are
 * the same as in the other picture item bindings, and it differs only in the layout resource it
 * inflates. inflate delegates to bind, which checks the three ids in turn. It builds the binding
 * when all are found and otherwise throws with the first missing id's name.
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

public final class StyMerchandiseIncludeGoodsLisPictureItemFlashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView pictureImv;

  /**
   * Resolved by id like the other two children, so it is a view inside the root and not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout pictureRl;

  @NonNull
  public final TextView pictureTxv;

  /**
   * Only assigns fields; the views it receives have already been found by bind.
   */
  public StyMerchandiseIncludeGoodsLisPictureItemFlashBinding(@NonNull RelativeLayout rootView,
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
  public static StyMerchandiseIncludeGoodsLisPictureItemFlashBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItemFlashBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, and attaching is done by the explicit addView
    // below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItemFlashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error: with pictureRl and pictureTxv both absent, the block exits at
    // pictureRl and the message names it.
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

      // The RelativeLayout cast runs only once all three lookups have passed; a root of another
      // type fails here with ClassCastException.
      return new StyMerchandiseIncludeGoodsLisPictureItemFlashBinding((RelativeLayout) rootView,
          pictureImv, pictureRl, pictureTxv);
    }
    // Only a break reaches this point, and id identifies the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
