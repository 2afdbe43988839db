/*
 * Binds the sty_commonbase_emtry_view layout, whose LinearLayout root is exposed twice, as
 * rootView and as noneLayout. inflate builds the tree and hands its root to bind. bind resolves
 * none_image, none_text and none_view under that root and stops at the first one that is absent.
 * When all three are found, it wraps the views in a holder whose fields cannot be reassigned.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseEmtryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView noneImage;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final TextView noneText;

  /**
   * Typed as plain View, so a widget of any class that carries the none_view ID satisfies the
   * lookup.
   */
  @NonNull
  public final View noneView;

  /**
   * Takes the views as given with no checks. Here noneLayout is expected to be the same object as
   * rootView, as bind supplies it.
   */
  public StyCommonbaseEmtryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noneImage, @NonNull LinearLayout noneLayout, @NonNull TextView noneText,
      @NonNull View noneView) {
    this.rootView = rootView;
    this.noneImage = noneImage;
    this.noneLayout = noneLayout;
    this.noneText = noneText;
    this.noneView = noneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseEmtryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseEmtryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // Attaching happens below, under the caller's control.
    View root = inflater.inflate(R.layout.sty_commonbase_emtry_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException, so
      // callers must pass a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseEmtryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order none_image, none_text, none_view, and id tracks the current one.
      // The exception therefore reports the earliest absent view in that order.
      id = R.id.none_image;
      ImageView noneImage = ViewBindings.findChildViewById(rootView, id);
      if (noneImage == null) {
        break missingId;
      }

      // noneLayout is not looked up; it is the root itself, cast to LinearLayout. Because this
      // cast runs before the none_text and none_view checks, a root of another type fails with
      // ClassCastException even if those children are also missing.
      LinearLayout noneLayout = (LinearLayout) rootView;

      id = R.id.none_text;
      TextView noneText = ViewBindings.findChildViewById(rootView, id);
      if (noneText == null) {
        break missingId;
      }

      id = R.id.none_view;
      View noneView = ViewBindings.findChildViewById(rootView, id);
      if (noneView == null) {
        break missingId;
      }

      // rootView and noneLayout end up referencing the same object.
      return new StyCommonbaseEmtryViewBinding((LinearLayout) rootView, noneImage, noneLayout,
          noneText, noneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
