/*
 * View binding for the thirdpartyplatform_activity_thirdlogin layout, exposing its root
 * LinearLayout and the child with ID thirdPartyPlatform_bg. Both inflate overloads lead into bind,
 * which finds that child and builds the binding, or throws if the child is absent.
 */
package com.dalrizo.thirdPartyPlatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.thirdPartyPlatform.R;

public final class ThirdpartyplatformActivityThirdloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  public ThirdpartyplatformActivityThirdloginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdpartyplatformActivityThirdloginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdpartyplatformActivityThirdloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.thirdpartyplatform_activity_thirdlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdpartyplatformActivityThirdloginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child break out to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.thirdPartyPlatform_bg;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ThirdpartyplatformActivityThirdloginBinding((LinearLayout) rootView,
          backgroundLayout);
    }
    // The resource name, not the numeric ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
