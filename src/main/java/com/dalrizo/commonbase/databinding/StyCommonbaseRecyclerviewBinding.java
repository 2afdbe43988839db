/*
 * Binds the sty_commonbase_recyclerview layout: a LinearLayout root with a RecyclerView and a
 * TextView. The inflate overloads build the view tree and hand its root to bind, which finds both
 * children by id and wraps them with the root, or throws naming the first id that is missing.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  /**
   * Found under R.id.couponTwoLastGetAll; the field name adds a View suffix that the id does not
   * have.
   */
  @NonNull
  public final TextView couponTwoLastGetAllView;

  public StyCommonbaseRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseRecyclerView, @NonNull TextView couponTwoLastGetAllView) {
    this.rootView = rootView;
    this.baseRecyclerView = baseRecyclerView;
    this.couponTwoLastGetAllView = couponTwoLastGetAllView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request, so bind always receives the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_commonbase_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // baseRecyclerView is checked before couponTwoLastGetAll; with both missing, the error reports
    // baseRecyclerView.
    missingId: {
      id = R.id.baseRecyclerView;
      RecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponTwoLastGetAll;
      TextView couponTwoLastGetAllView = ViewBindings.findChildViewById(rootView, id);
      if (couponTwoLastGetAllView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups succeed.
      return new StyCommonbaseRecyclerviewBinding((LinearLayout) rootView, baseRecyclerView,
          couponTwoLastGetAllView);
    }
    // Only a failed lookup gets here; the int id becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
