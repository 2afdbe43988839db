/*
 * Binds the flash-sales content layout, which is inflated straight into a container the caller
 * supplies instead of into a root of its own. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that container, not a new view. bind needs only the one
 * ImageView.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentFlashSalesContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView contentIv;

  public StyHomecomponentFlashSalesContentBinding(@NonNull View rootView,
      @NonNull ImageView contentIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentFlashSalesContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because inflating into a container is
    // the only way this binding gets a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which makes parent the view
    // that bind searches.
    inflater.inflate(R.layout.sty_homecomponent_flash_sales_content, parent);
    return bind(parent);
  }

  @NonNull
  public static StyHomecomponentFlashSalesContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.flashSalesContentIv1;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      // rootView is stored without a cast, so a container of any View type can serve as the root.
      return new StyHomecomponentFlashSalesContentBinding(rootView, contentIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
