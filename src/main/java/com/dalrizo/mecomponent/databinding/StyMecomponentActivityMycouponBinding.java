/*
 * Holds typed references to the sty_mecomponent_activity_mycoupon layout: a LinearLayout root with
 * two tab TextViews, a RecyclerView, a SwipeRefreshLayout, an image view and two containers.
 * inflate creates the tree and passes it to bind. bind resolves the seven children by id in a
 * fixed order, then builds the holder or throws with the resource name of the first missing id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityMycouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by mecomponentAdRl, while adImage comes from mecomponent_imageview_ad; check bind for
   * the mapping before renaming a field or an id.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout emptyTips;

  @NonNull
  public final STY_RadiusImageView adImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView unusedTab;

  @NonNull
  public final TextView usedTab;

  /**
   * Here the parameter order matches the field order; bind passes its locals in this same order.
   */
  public StyMecomponentActivityMycouponBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LinearLayout emptyTips,
      @NonNull STY_RadiusImageView adImage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView unusedTab,
      @NonNull TextView usedTab) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.emptyTips = emptyTips;
    this.adImage = adImage;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.unusedTab = unusedTab;
    this.usedTab = usedTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityMycouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityMycouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params; attaching is left to the check
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_mycoupon, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityMycouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the lookup in progress, so a break reports that view. For example, if
    // recyclerView is found but mecomponent_swipeLayout is not, the search stops there and never
    // looks up the two tabs.
    missingId: {
      id = R.id.mecomponentAdRl;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.mecomponent_empty_tips;
      LinearLayout emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.mecomponent_imageview_ad;
      STY_RadiusImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mecomponent_swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.mecomponent_tab_Unused;
      TextView unusedTab = ViewBindings.findChildViewById(rootView, id);
      if (unusedTab == null) {
        break missingId;
      }

      id = R.id.mecomponent_tab_Used;
      TextView usedTab = ViewBindings.findChildViewById(rootView, id);
      if (usedTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StyMecomponentActivityMycouponBinding((LinearLayout) rootView, adLayout,
          emptyTips, adImage, recyclerView, swipeLayout, unusedTab, usedTab);
    }
    // The id is turned into its resource name only on failure, so the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
