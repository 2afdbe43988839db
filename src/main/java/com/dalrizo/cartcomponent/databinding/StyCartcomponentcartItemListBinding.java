/*
 * Holds references to a RelativeLayout root and four views inside it for the
 * sty_cartcomponentcart_item_list layout: a STY_RoundAllImageView, two text views and an image
 * view. inflate builds the tree and hands it to bind. bind resolves each child by ID in field
 * order and throws with the first missing ID.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;

public final class StyCartcomponentcartItemListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the custom STY_RoundAllImageView, so the view with this ID must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final STY_RoundAllImageView listRoundAllImageView;

  @NonNull
  public final TextView listSelectedTv;

  @NonNull
  public final TextView orderIconAddSale;

  @NonNull
  public final ImageView orderIconGiftIv;

  public StyCartcomponentcartItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull STY_RoundAllImageView listRoundAllImageView, @NonNull TextView listSelectedTv,
      @NonNull TextView orderIconAddSale, @NonNull ImageView orderIconGiftIv) {
    this.rootView = rootView;
    this.listRoundAllImageView = listRoundAllImageView;
    this.listSelectedTv = listSelectedTv;
    this.orderIconAddSale = orderIconAddSale;
    this.orderIconGiftIv = orderIconGiftIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params. Attachment is left to addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartItemListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.listRoundAllImageView;
      STY_RoundAllImageView listRoundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (listRoundAllImageView == null) {
        break missingId;
      }

      id = R.id.listSelectedTv;
      TextView listSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (listSelectedTv == null) {
        break missingId;
      }

      // This resource ID uses underscores while the field is camelCase. Both refer to the same
      // view, and a missing one is reported under the underscore name that getResourceName
      // returns.
      id = R.id.order_icon_add_sale;
      TextView orderIconAddSale = ViewBindings.findChildViewById(rootView, id);
      if (orderIconAddSale == null) {
        break missingId;
      }

      id = R.id.order_icon_gift_iv;
      ImageView orderIconGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (orderIconGiftIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here after
      // every lookup has passed.
      return new StyCartcomponentcartItemListBinding((RelativeLayout) rootView,
          listRoundAllImageView, listSelectedTv, orderIconAddSale, orderIconGiftIv);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
