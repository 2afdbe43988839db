/*
 * Binds the drawer content item layout: a RelativeLayout root containing a TextView and a further
 * RelativeLayout found by id. Unlike the comment item bindings, no field repeats the root. Both
 * child views come from id lookups in bind, which throws and names the first id it cannot find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

/**
 * 抽屉内容项
 */
public final class StyMerchandiseDrawerContextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView drawerContextTv;

  /**
   * Found by id under the root, so it is a descendant view and not the root itself.
   */
  @NonNull
  public final RelativeLayout merchandiseContextRl;

  public StyMerchandiseDrawerContextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drawerContextTv, @NonNull RelativeLayout merchandiseContextRl) {
    this.rootView = rootView;
    this.drawerContextTv = drawerContextTv;
    this.merchandiseContextRl = merchandiseContextRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseDrawerContextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseDrawerContextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters.
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_drawer_context_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseDrawerContextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawerContextTv;
      TextView drawerContextTv = ViewBindings.findChildViewById(rootView, id);
      if (drawerContextTv == null) {
        break missingId;
      }

      // Checked after drawerContextTv, so if both views are absent, the error names
      // drawerContextTv.
      id = R.id.merchandiseContextRl;
      RelativeLayout merchandiseContextRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseContextRl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new StyMerchandiseDrawerContextItemBinding((RelativeLayout) rootView, drawerContextTv,
          merchandiseContextRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
