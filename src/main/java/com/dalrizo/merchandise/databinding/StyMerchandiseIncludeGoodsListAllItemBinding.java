/*
 * Wraps the goods-list all-item layout, whose root LinearLayout is its only bound view, so bind
 * needs no child lookups; inflate builds the tree from the layout resource and passes its root to
 * bind, which only checks for null and casts.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseIncludeGoodsListAllItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StyMerchandiseIncludeGoodsListAllItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAllItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAllItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAllItemBinding bind(@NonNull View rootView) {
    // A null root fails fast with a message naming the parameter, before the cast runs; a root
    // that is not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StyMerchandiseIncludeGoodsListAllItemBinding((LinearLayout) rootView);
  }
}
