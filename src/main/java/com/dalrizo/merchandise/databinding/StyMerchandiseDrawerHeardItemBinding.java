/*
 * Binds the drawer header item layout: a LinearLayout root with one TextView. inflate inflates the
 * layout and hands the root to bind. bind finds the text view by id or throws a
 * NullPointerException naming that id.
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

/**
 * 抽屉头部项
 */
public final class StyMerchandiseDrawerHeardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView drawerHeardTv;

  public StyMerchandiseDrawerHeardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerHeardTv) {
    this.rootView = rootView;
    this.drawerHeardTv = drawerHeardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseDrawerHeardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout parameters, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseDrawerHeardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.sty_merchandise_drawer_heard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseDrawerHeardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawerHeardTv;
      TextView drawerHeardTv = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeardTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so only its single child is required.
      return new StyMerchandiseDrawerHeardItemBinding((LinearLayout) rootView, drawerHeardTv);
    }
    // Reached only after the break above, when drawerHeardTv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
