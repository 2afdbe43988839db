/*
 * Binds the sty_merchandise_activity_photo layout, whose root is a RelativeLayout, to three typed
 * children: a LinearLayout under btn_back, a RecyclerView under ll_photo_save_image and a
 * ViewPager under view_pager. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the first ID it cannot find, checking the back button, then the
 * image list, then the pager.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseActivityPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RecyclerView saveImageList;

  @NonNull
  public final ViewPager viewPager;

  public StyMerchandiseActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backButton, @NonNull RecyclerView saveImageList,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveImageList = saveImageList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the binding's root has no parent
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind to cast, rather than the
    // parent.
    View root = inflater.inflate(R.layout.sty_merchandise_activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseActivityPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so on failure it names the exact view not found; all three
    // checks must pass to reach the constructor.
    missingId: {
      id = R.id.btn_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_photo_save_image;
      RecyclerView saveImageList = ViewBindings.findChildViewById(rootView, id);
      if (saveImageList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new StyMerchandiseActivityPhotoBinding((RelativeLayout) rootView, backButton,
          saveImageList, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
