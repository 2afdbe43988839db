/*
 * Binds the second red-point layout, whose RelativeLayout root holds one LinearLayout background.
 * Both inflate overloads load R.layout.sty_commonbase_view_redpoint2 and call bind. bind either
 * builds the binding from that single child or throws naming sty_commonbase_num_bg.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseViewRedpoint2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout styCommonbaseNumBg;

  public StyCommonbaseViewRedpoint2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout styCommonbaseNumBg) {
    this.rootView = rootView;
    this.styCommonbaseNumBg = styCommonbaseNumBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewRedpoint2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewRedpoint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_commonbase_view_redpoint2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewRedpoint2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // With one lookup, the break can only ever report sty_commonbase_num_bg.
      id = R.id.sty_commonbase_num_bg;
      LinearLayout styCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNumBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Passing a view from another layout that happens to
      // contain sty_commonbase_num_bg fails here with ClassCastException if its root differs.
      return new StyCommonbaseViewRedpoint2Binding((RelativeLayout) rootView, styCommonbaseNumBg);
    }
    // getResourceName yields a package:type/entry string, here ending in id/sty_commonbase_num_bg,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
