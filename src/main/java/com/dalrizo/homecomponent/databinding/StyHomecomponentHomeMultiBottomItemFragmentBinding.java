/*
 * Wraps the inflated sty_homecomponent_home_multi_bottom_item_fragment layout in an object holding
 * its ConstraintLayout root plus a TabLayout and a ViewPager2 found below it. Both inflate
 * overloads lead into bind, which looks the two children up by id and either builds the binding or
 * throws, naming the first id it could not find. Callers place the tree with getRoot and reach the
 * children through the public final fields, which are set once in the constructor.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeMultiBottomItemFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  public StyHomecomponentHomeMultiBottomItemFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TabLayout homeTabLayout,
      @NonNull ViewPager2 tabViewPager) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeMultiBottomItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeMultiBottomItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and the add is left to the
    // check below; attachToParent set to true needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_multi_bottom_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeMultiBottomItemFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in order and stop at the first miss, so if both children are absent only
    // homeTabLayout is reported; with the tab layout found and the pager absent, id still holds
    // R.id.tabViewPager and the message names that entry.
    missingId: {
      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top view is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      return new StyHomecomponentHomeMultiBottomItemFragmentBinding((ConstraintLayout) rootView,
          homeTabLayout, tabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
