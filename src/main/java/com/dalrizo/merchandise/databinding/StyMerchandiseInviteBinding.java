/*
 * Keeps direct references to the views of the sty_merchandise_invite layout so callers can reach
 * them without looking them up again. Either inflate overload inflates the layout and passes the
 * new root to bind. Bind finds each required child by id, wraps the included title section in its
 * own binding, and passes every reference to the constructor. All fields are final and set once,
 * so one binding describes one inflated tree; a new tree needs a new bind call. A missing child
 * stops binding with a NullPointerException that names that view's resource.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.merchandise.R;

public final class StyMerchandiseInviteBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout; a root of any other class fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout inviteBottomBtn;

  @NonNull
  public final RelativeLayout inviteBottomView;

  @NonNull
  public final RelativeLayout inviteCartBtn;

  @NonNull
  public final TextView inviteCartBtnNumText;

  @NonNull
  public final RelativeLayout inviteCartBtnNumView;

  @NonNull
  public final LinearLayout inviteLinearLayout;

  @NonNull
  public final RecyclerView inviteRecyclerView;

  @NonNull
  public final RelativeLayout inviteReturRl;

  @NonNull
  public final SwipeRefreshLayout inviteSwipeLayout;

  /**
   * A nested binding rather than a View: it wraps the included title layout, and its own bind
   * method resolves the children of that layout.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding inviteTitleInclude;

  @NonNull
  public final TextView merchandiseCar;

  /**
   * Only stores the references and checks nothing, so building a binding here instead of through
   * bind skips every missing-view check.
   */
  public StyMerchandiseInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout inviteBottomBtn, @NonNull RelativeLayout inviteBottomView,
      @NonNull RelativeLayout inviteCartBtn, @NonNull TextView inviteCartBtnNumText,
      @NonNull RelativeLayout inviteCartBtnNumView, @NonNull LinearLayout inviteLinearLayout,
      @NonNull RecyclerView inviteRecyclerView, @NonNull RelativeLayout inviteReturRl,
      @NonNull SwipeRefreshLayout inviteSwipeLayout,
      @NonNull StyCommonbaseActivityTitleBinding inviteTitleInclude,
      @NonNull TextView merchandiseCar) {
    this.rootView = rootView;
    this.inviteBottomBtn = inviteBottomBtn;
    this.inviteBottomView = inviteBottomView;
    this.inviteCartBtn = inviteCartBtn;
    this.inviteCartBtnNumText = inviteCartBtnNumText;
    this.inviteCartBtnNumView = inviteCartBtnNumView;
    this.inviteLinearLayout = inviteLinearLayout;
    this.inviteRecyclerView = inviteRecyclerView;
    this.inviteReturRl = inviteReturRl;
    this.inviteSwipeLayout = inviteSwipeLayout;
    this.inviteTitleInclude = inviteTitleInclude;
    this.merchandiseCar = merchandiseCar;
  }

  /**
   * Returns the root of the tree, for use as content or for adding to a container; every other
   * field refers to a view below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static StyMerchandiseInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and passes the parent only so the inflater can build fitting layout
   * params. If attachToParent is true, addView attaches the view afterwards, and parent must then
   * be non-null.
   */
  @NonNull
  public static StyMerchandiseInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one that is absent. For example, if
   * inviteCartBtn is missing, id still holds R.id.inviteCartBtn when the block exits, and the
   * message names that resource; later views are never searched.
   */
  @NonNull
  public static StyMerchandiseInviteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Every failed check jumps out of this labeled block to one shared error path, and reaching
    // the return inside it means every required view was found.
    missingId: {
      id = R.id.inviteBottomBtn;
      RelativeLayout inviteBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBottomBtn == null) {
        break missingId;
      }

      id = R.id.inviteBottomView;
      RelativeLayout inviteBottomView = ViewBindings.findChildViewById(rootView, id);
      if (inviteBottomView == null) {
        break missingId;
      }

      id = R.id.inviteCartBtn;
      RelativeLayout inviteCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteCartBtn == null) {
        break missingId;
      }

      id = R.id.inviteCartBtnNumText;
      TextView inviteCartBtnNumText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCartBtnNumText == null) {
        break missingId;
      }

      id = R.id.inviteCartBtnNumView;
      RelativeLayout inviteCartBtnNumView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCartBtnNumView == null) {
        break missingId;
      }

      id = R.id.inviteLinearLayout;
      LinearLayout inviteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinearLayout == null) {
        break missingId;
      }

      id = R.id.inviteRecyclerView;
      RecyclerView inviteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecyclerView == null) {
        break missingId;
      }

      id = R.id.inviteReturRl;
      RelativeLayout inviteReturRl = ViewBindings.findChildViewById(rootView, id);
      if (inviteReturRl == null) {
        break missingId;
      }

      id = R.id.inviteSwipeLayout;
      SwipeRefreshLayout inviteSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteSwipeLayout == null) {
        break missingId;
      }

      id = R.id.inviteTitleInclude;
      // The include is found as a plain View, because its children belong to the nested binding
      // and not to this class.
      View inviteTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleInclude == null) {
        break missingId;
      }
      // Wraps the include's root; the lookups for its children run inside that binding's bind, not
      // in this method.
      StyCommonbaseActivityTitleBinding binding_inviteTitleInclude = StyCommonbaseActivityTitleBinding.bind(inviteTitleInclude);

      id = R.id.merchandiseCar;
      TextView merchandiseCar = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new StyMerchandiseInviteBinding((LinearLayout) rootView, inviteBottomBtn,
          inviteBottomView, inviteCartBtn, inviteCartBtnNumText, inviteCartBtnNumView,
          inviteLinearLayout, inviteRecyclerView, inviteReturRl, inviteSwipeLayout,
          binding_inviteTitleInclude, merchandiseCar);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
