/*
 * Ties final fields to the views of sty_mecomponent_activity_myorders. inflate builds the layout
 * detached, optionally adds it to a parent, then hands it to bind, which looks up each required
 * child by id. Every field is non-null and set once, so a binding exists only if every view was
 * found.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

/** The order list screen: tab bar, list, ad and WhatsApp entry. */
public final class StyMecomponentActivityMyordersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView whatsappView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final STY_RadiusImageView mecomponentImageviewAd;

  @NonNull
  public final HorizontalScrollView menuScrollView;

  private StyMecomponentActivityMyordersBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView whatsappView, @NonNull RecyclerView recyclerView, @NonNull STY_RadiusImageView mecomponentImageviewAd, @NonNull HorizontalScrollView menuScrollView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.whatsappView = whatsappView;
    this.recyclerView = recyclerView;
    this.mecomponentImageviewAd = mecomponentImageviewAd;
    this.menuScrollView = menuScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityMyordersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes. A parent passed to the
    // three-argument form supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityMyordersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested. Given a parent,
    // it still builds matching LayoutParams for the root, and the addView below does the single
    // attach.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_myorders, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on this call, so the two must be given
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityMyordersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view break out with id still holding the failing id, so
    // one error path serves all five lookups.
    missingId: {
      id = R.id.swipeRefreshLayout;
      // findChildViewById searches the views under rootView, skipping rootView itself, and returns
      // null when the id is absent.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.whatsappView;
      ImageView whatsappView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mecomponentImageviewAd;
      STY_RadiusImageView mecomponentImageviewAd = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageviewAd == null) {
        break missingId;
      }

      id = R.id.menuScrollView;
      HorizontalScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new StyMecomponentActivityMyordersBinding((LinearLayout) rootView, swipeRefreshLayout, whatsappView, recyclerView, mecomponentImageviewAd, menuScrollView);
    }
    // Example: a layout without menuScrollView ends here, and the message names that id by its
    // full resource name, ending in id/menuScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
