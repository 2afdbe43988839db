/*
 * Wraps a layout whose LinearLayout root contains a TextView and a nested LinearLayout, and
 * exposes them as final fields. collectionLayout is not looked up at all: it is the root view
 * itself, so it and rootView always refer to the same object. inflate delegates to bind, and bind
 * checks the two real child ids in order. It throws with the name of the first one that is absent.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseHeardItemCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView collectionSignIn;

  /**
   * Refers to the root, not to a child, so any change made through this field is a change to
   * rootView.
   */
  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final LinearLayout noLoginSignAllRL;

  /**
   * Stores the references without checking them; bind passes the root twice, once as rootView and
   * once as collectionLayout.
   */
  public StyMerchandiseHeardItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionSignIn, @NonNull LinearLayout collectionLayout,
      @NonNull LinearLayout noLoginSignAllRL) {
    this.rootView = rootView;
    this.collectionSignIn = collectionSignIn;
    this.collectionLayout = collectionLayout;
    this.noLoginSignAllRL = noLoginSignAllRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseHeardItemCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseHeardItemCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sty_merchandise_heard_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseHeardItemCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.collectionSignIn;
      TextView collectionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (collectionSignIn == null) {
        break missingId;
      }

      // This step cannot fail, so it has no break. If the root is not a LinearLayout, the cast
      // throws ClassCastException before noLoginSignAllRL is ever checked.
      LinearLayout collectionLayout = (LinearLayout) rootView;

      // If collectionSignIn is present but noLoginSignAllRL is not, id holds this value when the
      // block exits, and the message names noLoginSignAllRL.
      id = R.id.noLoginSignAllRL;
      LinearLayout noLoginSignAllRL = ViewBindings.findChildViewById(rootView, id);
      if (noLoginSignAllRL == null) {
        break missingId;
      }

      return new StyMerchandiseHeardItemCollectionBinding((LinearLayout) rootView, collectionSignIn,
          collectionLayout, noLoginSignAllRL);
    }
    // Only reachable through a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
