/*
 * Wraps a picture item layout whose RelativeLayout root contains an ImageView, a nested
 * RelativeLayout and a TextView, each exposed as a final field. Its code follows the same path as
 * the item2 and flash picture bindings, but it inflates its own layout resource. Both inflate
 * overloads go through bind. bind resolves the three ids in order and returns a binding only if
 * each is found. Otherwise it throws with the resource name of the first id that failed.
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

public final class StyMerchandiseIncludeGoodsLisPictureItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView pictureImv;

  /**
   * Located by its own id inside the root rather than being the root itself.
   */
  @NonNull
  public final RelativeLayout pictureRl;

  @NonNull
  public final TextView pictureTxv;

  /**
   * Does no validation of its own; the non-null guarantee comes from bind, which passes only found
   * views.
   */
  public StyMerchandiseIncludeGoodsLisPictureItemBinding(@NonNull RelativeLayout rootView,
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
  public static StyMerchandiseIncludeGoodsLisPictureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here; addView below does that, so a null parent
    // together with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_lis_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsLisPictureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing id: if pictureImv is absent, pictureRl and pictureTxv are
    // not checked, and the message names pictureImv.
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

      // The cast happens after every lookup has succeeded; a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new StyMerchandiseIncludeGoodsLisPictureItemBinding((RelativeLayout) rootView,
          pictureImv, pictureRl, pictureTxv);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
