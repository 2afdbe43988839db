/*
 * Binds the sty_commonbase_search_heard layout: a RelativeLayout root with an EditText and three
 * ImageViews. Both inflate overloads hand the inflated root to bind, which looks the children up
 * by id one after another and either returns a binding of all five views or throws naming the
 * first id it did not find. It looks up the same clear, et and search_icon ids as
 * StyCommonbaseSearchHeard2Binding, but takes its third ImageView from
 * sty_commonbase_search_heard_icon.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseSearchHeardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * From R.id.sty_commonbase_search_heard_clear, the same id StyCommonbaseSearchHeard2Binding
   * stores as clearIcon.
   */
  @NonNull
  public final ImageView heardClearIcon;

  @NonNull
  public final EditText heardEditText;

  /**
   * From R.id.sty_commonbase_search_heard_icon; this is the one lookup that differs from
   * StyCommonbaseSearchHeard2Binding.
   */
  @NonNull
  public final ImageView heardIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameters are positional; heardClearIcon, heardIcon and searchIcon share the ImageView type,
   * so a swapped argument still compiles.
   */
  public StyCommonbaseSearchHeardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView heardClearIcon, @NonNull EditText heardEditText,
      @NonNull ImageView heardIcon, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.heardClearIcon = heardClearIcon;
    this.heardEditText = heardEditText;
    this.heardIcon = heardIcon;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseSearchHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseSearchHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.sty_commonbase_search_heard, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseSearchHeardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Checks clear, et, heard_icon, then search_icon; for example, if only heard_icon and
    // search_icon are missing, the message names sty_commonbase_search_heard_icon.
    missingId: {
      id = R.id.sty_commonbase_search_heard_clear;
      ImageView heardClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (heardClearIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_heard_et;
      EditText heardEditText = ViewBindings.findChildViewById(rootView, id);
      if (heardEditText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_heard_icon;
      ImageView heardIcon = ViewBindings.findChildViewById(rootView, id);
      if (heardIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all four children
      // were found.
      return new StyCommonbaseSearchHeardBinding((RelativeLayout) rootView, heardClearIcon,
          heardEditText, heardIcon, searchIcon);
    }
    // Only reached by a break; getResourceName converts the int id held at that moment into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
