/*
 * Binds the three TextViews of the sty_commonbase_activity_camera_photo layout (cancel, photo,
 * pictures) under a LinearLayout root. inflate inflates without attaching, optionally adds the
 * root to the parent, and delegates to bind. bind resolves each view by id and throws
 * NullPointerException naming the first one not found.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityCameraPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final TextView picturesText;

  public StyCommonbaseActivityCameraPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView photoText, @NonNull TextView picturesText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.photoText = photoText;
    this.picturesText = picturesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without adding it; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_camera_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityCameraPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, photo, pictures, so if several views are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.commonbaseCameraPhotoCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.commonbaseCameraPhotoPhoto;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.commonbaseCameraPhotoPictures;
      TextView picturesText = ViewBindings.findChildViewById(rootView, id);
      if (picturesText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new StyCommonbaseActivityCameraPhotoBinding((LinearLayout) rootView, cancelText,
          photoText, picturesText);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
