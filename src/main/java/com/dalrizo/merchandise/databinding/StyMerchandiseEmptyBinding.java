/*
 * Binds the default empty-state layout: a LinearLayout holding an ImageView and two TextViews. It
 * can be inflated on its own, and the add-sale goods list binding also passes the root of its
 * included empty view to this bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

/**
 * 默认空页面
 */
public final class StyMerchandiseEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyContextTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  public StyMerchandiseEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyContextTv, @NonNull ImageView emptyIv, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.emptyContextTv = emptyContextTv;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends only layout parameters. Attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyContextTv, emptyIv, emptyTv. That order decides which id is
    // reported when several views are absent.
    missingId: {
      id = R.id.emptyContextTv;
      TextView emptyContextTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyContextTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // When reached through an include, rootView is the included view, so the cast requires that
      // view to be a LinearLayout.
      return new StyMerchandiseEmptyBinding((LinearLayout) rootView, emptyContextTv, emptyIv,
          emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
