/*
 * Binds the sty_merchandise_activity_dialog_list layout to typed fields. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then passes the root to
 * bind. bind looks up thirteen required child views by ID, wraps the empty-state child in its own
 * StyMerchandiseEmptyBinding, and returns a binding that keeps all the references. If a lookup
 * fails, bind throws with the resource name of the first missing ID, so the layout and this class
 * must agree on IDs and view types. The root must be a LinearLayout because bind casts it.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.merchandise.R;

public final class StyMerchandiseActivityDialogListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clean;

  @NonNull
  public final RelativeLayout conditionLayout;

  @NonNull
  public final TextView conditionName;

  @NonNull
  public final RecyclerView heardList;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final STY_SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView codChargeText;

  @NonNull
  public final TextView freeShippingText;

  @NonNull
  public final ImageView freeShippingImage;

  @NonNull
  public final RelativeLayout freeShippingLayout;

  /**
   * Nested binding built by passing the child found under R.id.listActivityEmptyView to
   * StyMerchandiseEmptyBinding.bind.
   */
  @NonNull
  public final StyMerchandiseEmptyBinding emptyBinding;

  /**
   * Only stores references and runs no lookups; bind is the path that checks that each view
   * exists.
   */
  public StyMerchandiseActivityDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clean, @NonNull RelativeLayout conditionLayout,
      @NonNull TextView conditionName, @NonNull RecyclerView heardList,
      @NonNull ImageView activityImage, @NonNull RecyclerView activityList,
      @NonNull STY_SwipeRefreshLayout listRefreshLayout, @NonNull TextView activityName,
      @NonNull TextView codChargeText, @NonNull TextView freeShippingText,
      @NonNull ImageView freeShippingImage, @NonNull RelativeLayout freeShippingLayout,
      @NonNull StyMerchandiseEmptyBinding emptyBinding) {
    this.rootView = rootView;
    this.clean = clean;
    this.conditionLayout = conditionLayout;
    this.conditionName = conditionName;
    this.heardList = heardList;
    this.activityImage = activityImage;
    this.activityList = activityList;
    this.listRefreshLayout = listRefreshLayout;
    this.activityName = activityName;
    this.codChargeText = codChargeText;
    this.freeShippingText = freeShippingText;
    this.freeShippingImage = freeShippingImage;
    this.freeShippingLayout = freeShippingLayout;
    this.emptyBinding = emptyBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseActivityDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with no parent and no attachment, so the returned
    // root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseActivityDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // root, which bind can cast. The parent still supplies layout params, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.sty_merchandise_activity_dialog_list, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseActivityDialogListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single failure exit: each failed lookup breaks out with id still
    // holding the ID that was not found, and only a full pass reaches the return.
    missingId: {
      id = R.id.dialogActivityClean;
      // The generic result is cast to the declared type at assignment. A view of a different class
      // under that ID therefore throws ClassCastException instead of taking the missing-ID path.
      LinearLayout clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.dialogActivityConditonLayout;
      RelativeLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.dialogActivityConditonName;
      TextView conditionName = ViewBindings.findChildViewById(rootView, id);
      if (conditionName == null) {
        break missingId;
      }

      id = R.id.dialogActivityHeard;
      RecyclerView heardList = ViewBindings.findChildViewById(rootView, id);
      if (heardList == null) {
        break missingId;
      }

      id = R.id.dialogActivityImage;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.dialogActivityList;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.dialogActivityListRefreshLayout;
      STY_SwipeRefreshLayout listRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dialogActivityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.dialogCodChargeRl;
      TextView codChargeText = ViewBindings.findChildViewById(rootView, id);
      if (codChargeText == null) {
        break missingId;
      }

      id = R.id.dialogProductsFreeShipping;
      TextView freeShippingText = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingText == null) {
        break missingId;
      }

      id = R.id.dialogProductsFreeShippingIv;
      ImageView freeShippingImage = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingImage == null) {
        break missingId;
      }

      id = R.id.dialogProductsFreeShippingRl;
      RelativeLayout freeShippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingLayout == null) {
        break missingId;
      }

      id = R.id.listActivityEmptyView;
      // The empty-state child is fetched as a plain View because StyMerchandiseEmptyBinding.bind
      // gives its contents their own typed fields.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      StyMerchandiseEmptyBinding emptyBinding = StyMerchandiseEmptyBinding.bind(emptyView);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StyMerchandiseActivityDialogListBinding((LinearLayout) rootView, clean,
          conditionLayout, conditionName, heardList, activityImage, activityList, listRefreshLayout,
          activityName, codChargeText, freeShippingText, freeShippingImage, freeShippingLayout,
          emptyBinding);
    }
    // Example: if dialogActivityImage is absent, the first four lookups succeed, id holds
    // R.id.dialogActivityImage, and the message ends with that ID's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning a partial binding, because every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
