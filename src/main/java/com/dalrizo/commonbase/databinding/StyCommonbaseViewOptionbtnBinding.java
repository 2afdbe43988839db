/*
 * Binds the option-button layout, a LinearLayout root with a bordered LinearLayout and a title
 * TextView. inflate loads R.layout.sty_commonbase_view_optionbtn and delegates to bind. bind finds
 * both children by ID, or reports the first one it cannot find by resource name in a
 * NullPointerException.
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

public final class StyCommonbaseViewOptionbtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView textTitle;

  public StyCommonbaseViewOptionbtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBorder, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutBorder = layoutBorder;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewOptionbtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the result is not in any hierarchy until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewOptionbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; adding to
    // parent is handled separately below.
    View root = inflater.inflate(R.layout.sty_commonbase_view_optionbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewOptionbtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.sty_commonbase_layout_border;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The border is checked before the title. If both are missing, only
      // sty_commonbase_layout_border appears in the exception. The cast requires a LinearLayout
      // root.
      return new StyCommonbaseViewOptionbtnBinding((LinearLayout) rootView, layoutBorder,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
