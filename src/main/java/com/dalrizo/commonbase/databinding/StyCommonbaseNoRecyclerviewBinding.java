/*
 * Binds sty_commonbase_no_recyclerview, a LinearLayout root whose only required child is a
 * RecyclerView. Both inflate overloads end in bind. bind finds the RecyclerView by ID and either
 * throws, naming that ID, or returns a holder with both views in final fields.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseNoRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The single child view this binding requires. bind sets it only after its lookup returns
   * non-null.
   */
  @NonNull
  public final RecyclerView cartListRecommendedRecyclerView;

  public StyCommonbaseNoRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cartListRecommendedRecyclerView) {
    this.rootView = rootView;
    this.cartListRecommendedRecyclerView = cartListRecommendedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseNoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseNoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.sty_commonbase_no_recyclerview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseNoRecyclerviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Only one child is required, so if bind throws the missing-view exception, that exception
      // can name only cartListRecommendedRecyclerView.
      id = R.id.cartListRecommendedRecyclerView;
      RecyclerView cartListRecommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartListRecommendedRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after the
      // RecyclerView has been found.
      return new StyCommonbaseNoRecyclerviewBinding((LinearLayout) rootView,
          cartListRecommendedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
