/*
 * Resolves the wishlist header's two RecyclerViews and its title row, and returns them with the
 * LinearLayout root. Both inflate overloads end in bind, which looks the three children up in
 * order and throws on the first one missing. Every field is therefore non-null for the binding's
 * lifetime.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The wishlist header: recommended goods list, title row and collected goods list. */
public final class StyMecomponentHeardItemCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsListCollectionFootRecyclerView;

  @NonNull
  public final LinearLayout goodsDetailsTitleLl;

  @NonNull
  public final RecyclerView itemCollectionRecyclerView;

  private StyMecomponentHeardItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goodsListCollectionFootRecyclerView, @NonNull LinearLayout goodsDetailsTitleLl, @NonNull RecyclerView itemCollectionRecyclerView) {
    this.rootView = rootView;
    this.goodsListCollectionFootRecyclerView = goodsListCollectionFootRecyclerView;
    this.goodsDetailsTitleLl = goodsDetailsTitleLl;
    this.itemCollectionRecyclerView = itemCollectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentHeardItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params and stays detached; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static StyMecomponentHeardItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_heard_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentHeardItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out reports exactly the view that was not
    // found. If goodsListCollectionFootRecyclerView itself is absent, the break happens at once
    // and the other two are never searched.
    missingId: {
      id = R.id.goodsListCollectionFootRecyclerView;
      RecyclerView goodsListCollectionFootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListCollectionFootRecyclerView == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so a failure message shows
      // goods_details_title_ll, not goodsDetailsTitleLl; that is the spelling to look for in the
      // layout.
      id = R.id.goods_details_title_ll;
      LinearLayout goodsDetailsTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsTitleLl == null) {
        break missingId;
      }

      id = R.id.itemCollectionRecyclerView;
      RecyclerView itemCollectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new StyMecomponentHeardItemCollectionBinding((LinearLayout) rootView, goodsListCollectionFootRecyclerView, goodsDetailsTitleLl, itemCollectionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
