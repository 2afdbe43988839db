/*
 * Binds the sty_commonbase_view_foot_loadmore layout: a LinearLayout root with an ImageView, a
 * nested LinearLayout and a TextView. Both inflate overloads end in bind, which finds the three
 * children by id in a fixed order and either returns a binding of all four views or throws naming
 * the first id that is absent.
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

public final class StyCommonbaseViewFootLoadmoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView downIcon;

  /**
   * A LinearLayout found by id inside the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * From R.id.sty_commonbase_text_title, the same id StyCommonbaseViewInputTipsBinding looks up
   * within its own layout.
   */
  @NonNull
  public final TextView titleText;

  public StyCommonbaseViewFootLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.downIcon = downIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewFootLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewFootLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.sty_commonbase_view_foot_loadmore, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewFootLoadmoreBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Checks downIcon, then the content layout, then the title; with the content layout and title
    // both missing, the message names sty_commonbase_linearLayout_content.
    missingId: {
      id = R.id.sty_commonbase_image_downIcon;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_linearLayout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StyCommonbaseViewFootLoadmoreBinding((LinearLayout) rootView, downIcon,
          contentLayout, titleText);
    }
    // Only reached through a break; the int id held at that moment is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
