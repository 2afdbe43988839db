/*
 * Binds the small sty_merchandise_photo_camera layout, an image above or beside a text under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind returns a binding
 * holding both children, or throws naming the first one absent.
 */
package com.dalrizo.merchandise.databinding;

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

import com.dalrizo.merchandise.R;

public final class StyMerchandisePhotoCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView photoCameraIv;

  @NonNull
  public final TextView photoCameraTv;

  public StyMerchandisePhotoCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoCameraIv, @NonNull TextView photoCameraTv) {
    this.rootView = rootView;
    this.photoCameraIv = photoCameraIv;
    this.photoCameraTv = photoCameraTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandisePhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandisePhotoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.sty_merchandise_photo_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandisePhotoCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The image is checked first. If it is missing, the text view is never looked up, so only the
    // image's id is reported.
    missingId: {
      id = R.id.photoCameraIv;
      ImageView photoCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (photoCameraIv == null) {
        break missingId;
      }

      id = R.id.photoCameraTv;
      TextView photoCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCameraTv == null) {
        break missingId;
      }

      // The root is cast unchecked; a non-LinearLayout root fails with ClassCastException rather
      // than the missing-view message.
      return new StyMerchandisePhotoCameraBinding((LinearLayout) rootView, photoCameraIv,
          photoCameraTv);
    }
    // For a missing text view, the message ends with id/photoCameraTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
