/*
 * Binds the sty_categorycomponentsty_right_heard_view_page layout, whose root must be a
 * RelativeLayout, and exposes its STY_Banner child as heardViewPager. Every inflate goes through
 * bind, so a layout without that child fails at once with a NullPointerException naming the
 * missing id, and the field is never left null.
 */
package com.dalrizo.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.category.R;
import com.dalrizo.commonbase.sty_commonView.pager2banner.STY_Banner;

public final class StyCategorycomponentstyRightHeardViewPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final STY_Banner heardViewPager;

  public StyCategorycomponentstyRightHeardViewPageBinding(@NonNull RelativeLayout rootView,
      @NonNull STY_Banner heardViewPager) {
    this.rootView = rootView;
    this.heardViewPager = heardViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.sty_categorycomponentsty_right_heard_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCategorycomponentstyRightHeardViewPageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error path below, where id
    // still holds the id that was not found.
    missingId: {
      id = R.id.heardViewPager;
      STY_Banner heardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (heardViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a RelativeLayout.
      return new StyCategorycomponentstyRightHeardViewPageBinding((RelativeLayout) rootView,
          heardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
