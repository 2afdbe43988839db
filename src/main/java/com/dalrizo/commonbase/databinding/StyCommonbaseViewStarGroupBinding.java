/*
 * Binds the star-group layout, a LinearLayout root with five STY_StarMark children under IDs
 * sty_commonbase_index_1 to sty_commonbase_index_5. The inflate overloads load
 * R.layout.sty_commonbase_view_star_group and pass the root to bind. bind resolves the five IDs in
 * ascending order and builds the binding only if every one is found. The five fields map
 * one-to-one to those IDs, so index N in a field name always matches index N in the layout ID.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_ui.STY_StarMark;

public final class StyCommonbaseViewStarGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the five fields holds the view found under the matching sty_commonbase_index_ ID,
   * never re-resolved after construction.
   */
  @NonNull
  public final STY_StarMark styCommonbaseIndex1;

  @NonNull
  public final STY_StarMark styCommonbaseIndex2;

  @NonNull
  public final STY_StarMark styCommonbaseIndex3;

  @NonNull
  public final STY_StarMark styCommonbaseIndex4;

  @NonNull
  public final STY_StarMark styCommonbaseIndex5;

  public StyCommonbaseViewStarGroupBinding(@NonNull LinearLayout rootView,
      @NonNull STY_StarMark styCommonbaseIndex1, @NonNull STY_StarMark styCommonbaseIndex2,
      @NonNull STY_StarMark styCommonbaseIndex3, @NonNull STY_StarMark styCommonbaseIndex4,
      @NonNull STY_StarMark styCommonbaseIndex5) {
    this.rootView = rootView;
    this.styCommonbaseIndex1 = styCommonbaseIndex1;
    this.styCommonbaseIndex2 = styCommonbaseIndex2;
    this.styCommonbaseIndex3 = styCommonbaseIndex3;
    this.styCommonbaseIndex4 = styCommonbaseIndex4;
    this.styCommonbaseIndex5 = styCommonbaseIndex5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewStarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewStarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; attachment, when requested, happens below,
    // and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sty_commonbase_view_star_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewStarGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // Lookups run from index 1 to index 5, so the lowest missing index is the one reported.
      id = R.id.sty_commonbase_index_1;
      STY_StarMark styCommonbaseIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseIndex1 == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_index_2;
      STY_StarMark styCommonbaseIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseIndex2 == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_index_3;
      STY_StarMark styCommonbaseIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseIndex3 == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_index_4;
      STY_StarMark styCommonbaseIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseIndex4 == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_index_5;
      STY_StarMark styCommonbaseIndex5 = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseIndex5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new StyCommonbaseViewStarGroupBinding((LinearLayout) rootView, styCommonbaseIndex1,
          styCommonbaseIndex2, styCommonbaseIndex3, styCommonbaseIndex4,
          styCommonbaseIndex5);
    }
    // Example: with indexes 1 and 2 present and 3 missing, id holds R.id.sty_commonbase_index_3.
    // The message ends in a package:id/sty_commonbase_index_3 name, and indexes 4 and 5 are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
