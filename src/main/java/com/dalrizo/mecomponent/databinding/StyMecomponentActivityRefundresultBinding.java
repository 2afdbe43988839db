/*
 * Binds the after-sale status layout, exposing its LinearLayout root and one RelativeLayout child.
 * Both inflate overloads end in bind, which checks that this child exists and throws otherwise.
 * The returned binding therefore always holds two non-null views.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The after-sale status screen: the container its state part is shown in. */
public final class StyMecomponentActivityRefundresultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mecomponentDisplayChildView;

  private StyMecomponentActivityRefundresultBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mecomponentDisplayChildView) {
    this.rootView = rootView;
    this.mecomponentDisplayChildView = mecomponentDisplayChildView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityRefundresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the detached root; attachment is done separately,
   * and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static StyMecomponentActivityRefundresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_refundresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityRefundresultBinding bind(@NonNull View rootView) {
    int id;
    // If mecomponentDisplayChildView is absent from the inflated tree, control jumps past the
    // return with id still holding its id, and the exception names it by resource name.
    missingId: {
      id = R.id.mecomponentDisplayChildView;
      RelativeLayout mecomponentDisplayChildView = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentDisplayChildView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new StyMecomponentActivityRefundresultBinding((LinearLayout) rootView, mecomponentDisplayChildView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
