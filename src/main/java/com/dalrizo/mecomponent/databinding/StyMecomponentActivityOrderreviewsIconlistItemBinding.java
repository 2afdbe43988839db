/*
 * Binds a LinearLayout root whose single child of interest is an included layout, exposed as a
 * StyCommonbaseViewOptionimageBinding rather than a raw view. Both inflate overloads call bind,
 * which finds that include by id, binds it and wraps the pair.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseViewOptionimageBinding;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderreviewsIconlistItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StyCommonbaseViewOptionimageBinding mecomponentViewOptionimage;

  public StyMecomponentActivityOrderreviewsIconlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseViewOptionimageBinding mecomponentViewOptionimage) {
    this.rootView = rootView;
    this.mecomponentViewOptionimage = mecomponentViewOptionimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsIconlistItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // This is the only break target: when the include is absent, id is
    // R.id.mecomponent_view_optionimage and the throw below names that resource.
    missingId: {
      id = R.id.mecomponent_view_optionimage;
      // Fetched as a plain View because only the nested binding is stored, not the view itself.
      View mecomponentViewOptionimage = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentViewOptionimage == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method as it is, rather than being reported
      // here as a missing id.
      StyCommonbaseViewOptionimageBinding binding_mecomponentViewOptionimage = StyCommonbaseViewOptionimageBinding.bind(mecomponentViewOptionimage);

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new StyMecomponentActivityOrderreviewsIconlistItemBinding((LinearLayout) rootView,
          binding_mecomponentViewOptionimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsIconlistItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsIconlistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this root rather than parent, and a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreviews_iconlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
