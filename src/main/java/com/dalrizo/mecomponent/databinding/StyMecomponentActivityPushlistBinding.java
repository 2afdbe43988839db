/*
 * Wraps the inflated notification-inbox layout so callers reach its nine views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads funnel into bind, which
 * resolves every child by id once. It either returns a fully populated binding or throws, so a
 * caller never holds a binding with a null field. The fields are set only in the private
 * constructor and never reassigned, so the same view instances stay valid for the life of the
 * binding. getRoot hands back the LinearLayout that holds all of them.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The notification inbox: two tabs with their underlines, list and empty tips. */
public final class StyMecomponentActivityPushlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mecomponentTabNews;

  @NonNull
  public final View pushActTabFirstView;

  @NonNull
  public final TextView mecomponentTabWelfare;

  @NonNull
  public final View pushActTabSecondView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyTipsLayout;

  @NonNull
  public final TextView emptyTipsText;

  private StyMecomponentActivityPushlistBinding(@NonNull LinearLayout rootView, @NonNull TextView mecomponentTabNews, @NonNull View pushActTabFirstView, @NonNull TextView mecomponentTabWelfare, @NonNull View pushActTabSecondView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyTipsLayout, @NonNull TextView emptyTipsText) {
    this.rootView = rootView;
    this.mecomponentTabNews = mecomponentTabNews;
    this.pushActTabFirstView = pushActTabFirstView;
    this.mecomponentTabWelfare = mecomponentTabWelfare;
    this.pushActTabSecondView = pushActTabSecondView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyTipsLayout = emptyTipsLayout;
    this.emptyTipsText = emptyTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityPushlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent lets the root take layout params from it. Passing false for
   * attachToRoot makes the inflater return the layout's own root rather than the parent, and
   * attachment is then done by hand. attachToParent true requires a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static StyMecomponentActivityPushlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_pushlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityPushlistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found, and later lookups are skipped. For example, if the layout lacks swipeRefresh,
    // the four earlier views resolve and id holds the swipeRefresh id. recyclerView,
    // emptyTipsLayout and emptyTipsText are then never searched.
    missingId: {
      id = R.id.mecomponentTabNews;
      TextView mecomponentTabNews = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTabNews == null) {
        break missingId;
      }

      id = R.id.pushActTabFirstView;
      View pushActTabFirstView = ViewBindings.findChildViewById(rootView, id);
      if (pushActTabFirstView == null) {
        break missingId;
      }

      id = R.id.mecomponentTabWelfare;
      TextView mecomponentTabWelfare = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentTabWelfare == null) {
        break missingId;
      }

      id = R.id.pushActTabSecondView;
      View pushActTabSecondView = ViewBindings.findChildViewById(rootView, id);
      if (pushActTabSecondView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyTipsLayout;
      LinearLayout emptyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsLayout == null) {
        break missingId;
      }

      id = R.id.emptyTipsText;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException before a binding exists.
      return new StyMecomponentActivityPushlistBinding((LinearLayout) rootView, mecomponentTabNews, pushActTabFirstView, mecomponentTabWelfare, pushActTabSecondView, swipeRefresh, recyclerView, emptyTipsLayout, emptyTipsText);
    }
    // Turns the int id back into its resource name, so the NullPointerException message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
