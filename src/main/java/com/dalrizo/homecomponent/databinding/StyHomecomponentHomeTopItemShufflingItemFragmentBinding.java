/*
 * Binds the sty_homecomponent_home_top_item_shuffling_item_fragment layout, a RelativeLayout root
 * wrapping one ImageView. The inflate overloads create the tree and pass it to bind, which
 * requires the image child and then casts the root.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeTopItemShufflingItemFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeShufflingViewPagerItemIv;

  public StyHomecomponentHomeTopItemShufflingItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeShufflingViewPagerItemIv) {
    this.rootView = rootView;
    this.homeShufflingViewPagerItemIv = homeShufflingViewPagerItemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopItemShufflingItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopItemShufflingItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params; the manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_item_shuffling_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopItemShufflingItemFragmentBinding bind(
      @NonNull View rootView) {
    // A missing homeShufflingViewPagerItemIv stops bind here with its resource name in the
    // message, before the root is ever cast.
    ImageView homeShufflingViewPagerItemIv = ViewBindings.findChildViewById(rootView, R.id.homeShufflingViewPagerItemIv);
    if (homeShufflingViewPagerItemIv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.homeShufflingViewPagerItemIv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a RelativeLayout surfaces as ClassCastException
    // only once the image was found.
    return new StyHomecomponentHomeTopItemShufflingItemFragmentBinding((RelativeLayout) rootView,
        homeShufflingViewPagerItemIv);
  }
}
