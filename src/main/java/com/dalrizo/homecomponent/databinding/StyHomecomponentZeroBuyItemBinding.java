/*
 * Gives typed access to a zero-buy item row. inflate builds the row and passes it to bind, which
 * looks up the old price text, the current price text and the rounded image by ID and stores them,
 * with the root, in final fields. homeZeroBuyItemRl is the root LinearLayout itself, not a child.
 * Lookups run in a fixed order, and the first one that finds nothing ends binding with a
 * NullPointerException carrying that ID's resource name.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.homecomponent.R;

public final class StyHomecomponentZeroBuyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeZeroBuyOldPrice;

  @NonNull
  public final TextView homeZeroBuyPrice;

  @NonNull
  public final LinearLayout homeZeroBuyItemRl;

  @NonNull
  public final STY_RoundAllImageView homeZeroBuyRoundAllImageView;

  public StyHomecomponentZeroBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeZeroBuyOldPrice, @NonNull TextView homeZeroBuyPrice,
      @NonNull LinearLayout homeZeroBuyItemRl,
      @NonNull STY_RoundAllImageView homeZeroBuyRoundAllImageView) {
    this.rootView = rootView;
    this.homeZeroBuyOldPrice = homeZeroBuyOldPrice;
    this.homeZeroBuyPrice = homeZeroBuyPrice;
    this.homeZeroBuyItemRl = homeZeroBuyItemRl;
    this.homeZeroBuyRoundAllImageView = homeZeroBuyRoundAllImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentZeroBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentZeroBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done with addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sty_homecomponent_zero_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentZeroBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, leaving id set
    // to the failing view's ID.
    missingId: {
      id = R.id.homeZeroBuyOldPrice;
      TextView homeZeroBuyOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (homeZeroBuyOldPrice == null) {
        break missingId;
      }

      id = R.id.homeZeroBuyPrice;
      TextView homeZeroBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (homeZeroBuyPrice == null) {
        break missingId;
      }

      // The root is cast between two lookups, so a root that is not a LinearLayout throws a
      // ClassCastException here even when the earlier children were found.
      LinearLayout homeZeroBuyItemRl = (LinearLayout) rootView;

      id = R.id.homeZeroBuyRoundAllImageView;
      STY_RoundAllImageView homeZeroBuyRoundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeZeroBuyRoundAllImageView == null) {
        break missingId;
      }

      return new StyHomecomponentZeroBuyItemBinding((LinearLayout) rootView, homeZeroBuyOldPrice,
          homeZeroBuyPrice, homeZeroBuyItemRl, homeZeroBuyRoundAllImageView);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
