/*
 * Binds the sty_commonbase_search_heard2 layout: a RelativeLayout root with one EditText and three
 * ImageViews. The inflate overloads build the tree and pass its root to bind, which resolves the
 * four children by id in a fixed order and either wraps them with the root or throws naming the
 * first absent id. Three of its ids are the same ones StyCommonbaseSearchHeardBinding looks up;
 * the third lookup here uses sty_commonbase_search_heard_text instead of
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

public final class StyCommonbaseSearchHeard2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchEditText;

  /**
   * Found under R.id.sty_commonbase_search_heard_text yet typed ImageView; a view of another type
   * under that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameters are positional; clearIcon, textIcon and searchIcon are all ImageView, so swapping
   * them still compiles.
   */
  public StyCommonbaseSearchHeard2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull EditText searchEditText, @NonNull ImageView textIcon,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.searchEditText = searchEditText;
    this.textIcon = textIcon;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseSearchHeard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseSearchHeard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is this layout's root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.sty_commonbase_search_heard2, parent, false);
    // Attaching after inflation needs a non-null parent; true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseSearchHeard2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Order is clear, et, text, then search_icon; for example, with et and search_icon both
    // missing, id still holds sty_commonbase_search_heard_et at the break.
    missingId: {
      id = R.id.sty_commonbase_search_heard_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_heard_et;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_heard_text;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new StyCommonbaseSearchHeard2Binding((RelativeLayout) rootView, clearIcon,
          searchEditText, textIcon, searchIcon);
    }
    // Only a break from the block above leads here; the resource name of the first missing id goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
