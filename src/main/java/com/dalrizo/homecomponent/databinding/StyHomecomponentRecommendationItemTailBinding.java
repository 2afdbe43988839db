/*
 * Wraps the recommendation-tail row layout in typed view references. inflate builds the view tree
 * and passes it to bind, which finds the text view and the plain view children by ID and stores
 * them, with the root, in final fields. The root LinearLayout is exposed twice, as rootView and as
 * homeRecommendationBotRl, because bind casts the same root for both. A missing child makes bind
 * throw a NullPointerException that names the absent ID.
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

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentRecommendationItemTailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeRecommendationBotRl;

  @NonNull
  public final TextView homeRecommendationTailTv;

  @NonNull
  public final View homeRecommendationTailView;

  public StyHomecomponentRecommendationItemTailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeRecommendationBotRl, @NonNull TextView homeRecommendationTailTv,
      @NonNull View homeRecommendationTailView) {
    this.rootView = rootView;
    this.homeRecommendationBotRl = homeRecommendationBotRl;
    this.homeRecommendationTailTv = homeRecommendationTailTv;
    this.homeRecommendationTailView = homeRecommendationTailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentRecommendationItemTailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentRecommendationItemTailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done afterwards with addView, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_recommendation_item_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentRecommendationItemTailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // that ID is what the error message reports.
    int id;
    missingId: {
      // The root itself serves as homeRecommendationBotRl; a root that is not a LinearLayout fails
      // here with a ClassCastException before any child lookup runs.
      LinearLayout homeRecommendationBotRl = (LinearLayout) rootView;

      id = R.id.homeRecommendationTailTv;
      TextView homeRecommendationTailTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationTailTv == null) {
        break missingId;
      }

      id = R.id.homeRecommendationTailView;
      View homeRecommendationTailView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationTailView == null) {
        break missingId;
      }

      return new StyHomecomponentRecommendationItemTailBinding((LinearLayout) rootView,
          homeRecommendationBotRl, homeRecommendationTailTv, homeRecommendationTailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
