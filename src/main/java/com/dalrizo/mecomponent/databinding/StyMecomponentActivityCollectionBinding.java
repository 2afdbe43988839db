/*
 * Declares the data-binding class for the sty_mecomponent_activity_collection layout: public final
 * fields hold the layout's views, including the root RelativeLayout mboundView0 and an included
 * header bound through StyMecomponentHeardItemCollectionBinding. The class is abstract;
 * StyMecomponentActivityCollectionBindingImpl supplies the concrete constructor that fills these
 * fields from its mapped view array. Every static entry point goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.cartcomponent.sty_utils.STY_CollectionRecyclerView;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.mecomponent.R;

public abstract class StyMecomponentActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView ListCommonBaseNum;

  @NonNull
  public final RelativeLayout Liststy_commonbase_num_bg;

  @NonNull
  public final TextView collectionEditorBottomDelete;

  @NonNull
  public final RelativeLayout collectionEditorBottomRl;

  @NonNull
  public final TextView collectionEditorBottomUndo;

  @NonNull
  public final TextView collectionSignIn;

  @NonNull
  public final STY_SwipeRefreshLayout collectionSwipeRefreshLayout;

  /**
   * Filled from a view slot of the Impl's mapped array, wrapped by the header's own bind rather
   * than looked up here.
   */
  @NonNull
  public final StyMecomponentHeardItemCollectionBinding includeHeardItem;

  @NonNull
  public final STY_CollectionRecyclerView goodsListCollectionRecyclerView;

  @NonNull
  public final RelativeLayout goodsListReturRl;

  @NonNull
  public final ImageView listMerchandiseCustomer;

  @NonNull
  public final LinearLayout listMerchandiseCustomerLl;

  @NonNull
  public final RelativeLayout listMerchandiseCustomerRl;

  @NonNull
  public final LinearLayout noLoginSignAllRL;

  /**
   * Root of the layout; it is the third constructor argument even though it is declared last among
   * the fields.
   */
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Argument order is fixed by the Impl's super call, which passes mapped slot 0 as mboundView0 in
   * third place. Reordering parameters of the same type here without changing that call would
   * silently put views in the wrong fields.
   */
  public StyMecomponentActivityCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ListCommonBaseNum, RelativeLayout Liststy_commonbase_num_bg,
      RelativeLayout mboundView0, TextView collectionEditorBottomDelete,
      RelativeLayout collectionEditorBottomRl, TextView collectionEditorBottomUndo,
      TextView collectionSignIn, STY_SwipeRefreshLayout collectionSwipeRefreshLayout,
      STY_CollectionRecyclerView goodsListCollectionRecyclerView,
      RelativeLayout goodsListReturRl, StyMecomponentHeardItemCollectionBinding includeHeardItem,
      ImageView listMerchandiseCustomer, LinearLayout listMerchandiseCustomerLl,
      RelativeLayout listMerchandiseCustomerRl, LinearLayout noLoginSignAllRL) {
    // _localFieldCount is the number of observable local fields this binding watches; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ListCommonBaseNum = ListCommonBaseNum;
    this.Liststy_commonbase_num_bg = Liststy_commonbase_num_bg;
    this.collectionEditorBottomDelete = collectionEditorBottomDelete;
    this.collectionEditorBottomRl = collectionEditorBottomRl;
    this.collectionEditorBottomUndo = collectionEditorBottomUndo;
    this.collectionSignIn = collectionSignIn;
    this.collectionSwipeRefreshLayout = collectionSwipeRefreshLayout;
    this.goodsListCollectionRecyclerView = goodsListCollectionRecyclerView;
    this.goodsListReturRl = goodsListReturRl;
    this.includeHeardItem = includeHeardItem;
    this.listMerchandiseCustomer = listMerchandiseCustomer;
    this.listMerchandiseCustomerLl = listMerchandiseCustomerLl;
    this.listMerchandiseCustomerRl = listMerchandiseCustomerRl;
    this.noLoginSignAllRL = noLoginSignAllRL;
    this.mboundView0 = mboundView0;
  }

  @NonNull
  public static StyMecomponentActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyMecomponentActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StyMecomponentActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the data-binding library maps
    // to it, cast to this type.
    return ViewDataBinding.<StyMecomponentActivityCollectionBinding>inflateInternal(inflater, R.layout.sty_mecomponent_activity_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StyMecomponentActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StyMecomponentActivityCollectionBinding>inflateInternal(inflater, R.layout.sty_mecomponent_activity_collection, null, false, component);
  }

  public static StyMecomponentActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StyMecomponentActivityCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the returned ViewDataBinding is cast
    // to this type.
    return (StyMecomponentActivityCollectionBinding) ViewDataBinding.bind(component, view, R.layout.sty_mecomponent_activity_collection);
  }
}
