/*
 * Binds the goods-list header item layout, a root LinearLayout holding a text view and a plain
 * view. inflate builds the tree and passes its root to bind. bind casts the root first, then looks
 * up the two children by ID and throws if either is missing. The root is kept in both rootView and
 * merchandiseIncludeGoodsListAllItemLay.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseIncludeGoodsListHeardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout merchandiseIncludeGoodsListAllItemLay;

  @NonNull
  public final TextView heardItemTv;

  @NonNull
  public final View heardItemView;

  public StyMerchandiseIncludeGoodsListHeardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout merchandiseIncludeGoodsListAllItemLay,
      @NonNull TextView heardItemTv, @NonNull View heardItemView) {
    this.rootView = rootView;
    this.merchandiseIncludeGoodsListAllItemLay = merchandiseIncludeGoodsListAllItemLay;
    this.heardItemTv = heardItemTv;
    this.heardItemView = heardItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_heard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when both children exist.
    LinearLayout merchandiseIncludeGoodsListAllItemLay = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.heardItemTv;
      TextView heardItemTv = ViewBindings.findChildViewById(rootView, id);
      if (heardItemTv == null) {
        break missingId;
      }

      id = R.id.heardItemView;
      View heardItemView = ViewBindings.findChildViewById(rootView, id);
      if (heardItemView == null) {
        break missingId;
      }

      // The same root object is passed for both the rootView and
      // merchandiseIncludeGoodsListAllItemLay parameters.
      return new StyMerchandiseIncludeGoodsListHeardItemBinding(merchandiseIncludeGoodsListAllItemLay,
          merchandiseIncludeGoodsListAllItemLay, heardItemTv, heardItemView);
    }
    // id still holds the ID of whichever lookup failed first, heardItemTv or heardItemView, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
