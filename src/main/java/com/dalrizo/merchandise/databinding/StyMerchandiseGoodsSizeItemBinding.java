/*
 * Wraps the sty_merchandise_goods_size_item layout and exposes its RelativeLayout root and one
 * RecyclerView. inflate calls bind, which finds that RecyclerView by R.id.goodsSizeRecyclerView
 * and either returns the binding or throws NullPointerException naming the ID.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsSizeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Named recyclerView although bind finds it by R.id.goodsSizeRecyclerView; search the layout for
   * that ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public StyMerchandiseGoodsSizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added before bind runs, so a failed lookup still
   * leaves it inside parent, and parent must then be non-null.
   */
  @NonNull
  public static StyMerchandiseGoodsSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_goods_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsSizeItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.goodsSizeRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new StyMerchandiseGoodsSizeItemBinding((RelativeLayout) rootView, recyclerView);
    }
    // Only one lookup can break out of the block, so the message here always names
    // goodsSizeRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
