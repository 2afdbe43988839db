/*
 * Holds the views of the sty_mecomponent_activity_credit_record layout: a root LinearLayout, an
 * included empty view wrapped in StyMerchandiseEmptyBinding, a RecyclerView and a
 * STY_SwipeRefreshLayout. The inflate overloads inflate detached, optionally add the root to a
 * parent, then pass it to bind. bind finds the three children by id in order and either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.mecomponent.R;
import com.dalrizo.merchandise.databinding.StyMerchandiseEmptyBinding;

public final class StyMecomponentActivityCreditRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StyMerchandiseEmptyBinding emptyViewBinding;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final STY_SwipeRefreshLayout recordSwipeLayout;

  public StyMecomponentActivityCreditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull StyMerchandiseEmptyBinding emptyViewBinding,
      @NonNull RecyclerView recordRecyclerView,
      @NonNull STY_SwipeRefreshLayout recordSwipeLayout) {
    this.rootView = rootView;
    this.emptyViewBinding = emptyViewBinding;
    this.recordRecyclerView = recordRecyclerView;
    this.recordSwipeLayout = recordSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_credit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.creditRecordEmptyView;
      View emptyViewBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBinding == null) {
        break missingId;
      }
      // Wraps the empty-view include in its own binding; that bind may throw for views missing
      // inside the include.
      StyMerchandiseEmptyBinding binding_emptyViewBinding = StyMerchandiseEmptyBinding.bind(emptyViewBinding);

      id = R.id.creditRecordRecyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.creditRecordSwipeLayout;
      STY_SwipeRefreshLayout recordSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordSwipeLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new StyMecomponentActivityCreditRecordBinding((LinearLayout) rootView,
          binding_emptyViewBinding, recordRecyclerView, recordSwipeLayout);
    }
    // Reached only by a break, with id holding the id of the view that was not found. For example,
    // if only the swipe layout is absent, the message names creditRecordSwipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
