/*
 * Binds the red-point layout: a RelativeLayout root with a LinearLayout background and a TextView
 * inside it. inflate loads R.layout.sty_commonbase_view_redpoint and forwards the root to bind.
 * bind requires both children and reports the first absent one.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseViewRedpointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView styCommonbaseNum;

  @NonNull
  public final LinearLayout styCommonbaseNumBg;

  public StyCommonbaseViewRedpointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView styCommonbaseNum, @NonNull LinearLayout styCommonbaseNumBg) {
    this.rootView = rootView;
    this.styCommonbaseNum = styCommonbaseNum;
    this.styCommonbaseNumBg = styCommonbaseNumBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewRedpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewRedpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_commonbase_view_redpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewRedpointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // The TextView is looked up first. If both views are missing, the error names
      // sty_commonbase_num, not the background.
      id = R.id.sty_commonbase_num;
      TextView styCommonbaseNum = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNum == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num_bg;
      LinearLayout styCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNumBg == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; rootView must be a RelativeLayout for this cast.
      return new StyCommonbaseViewRedpointBinding((RelativeLayout) rootView, styCommonbaseNum,
          styCommonbaseNumBg);
    }
    // Example: a root holding sty_commonbase_num but no sty_commonbase_num_bg leaves with id equal
    // to the background's ID. The message then reads Missing required view with ID: followed by
    // its package:id/sty_commonbase_num_bg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
