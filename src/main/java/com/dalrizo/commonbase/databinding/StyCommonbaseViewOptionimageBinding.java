/*
 * Wraps the option-image layout: a RelativeLayout root with add and close LinearLayouts, an
 * STY_RadiusImageView and a RelativeLayout behind it. The inflate overloads load
 * R.layout.sty_commonbase_view_optionimage and pass the new root to bind. bind resolves the four
 * children in order, add, close, icon, then icon background, and stops at the first ID it cannot
 * find. The constructor only stores references, so it does no checking of its own when called
 * directly.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;

public final class StyCommonbaseViewOptionimageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout styCommonbaseBtnAdd;

  @NonNull
  public final LinearLayout styCommonbaseBtnClose;

  /**
   * Typed as the module's own STY_RadiusImageView, so the view found under
   * sty_commonbase_image_icon must be of that class.
   */
  @NonNull
  public final STY_RadiusImageView styCommonbaseImageIcon;

  @NonNull
  public final RelativeLayout styCommonbaseImageIconBg;

  public StyCommonbaseViewOptionimageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout styCommonbaseBtnAdd, @NonNull LinearLayout styCommonbaseBtnClose,
      @NonNull STY_RadiusImageView styCommonbaseImageIcon,
      @NonNull RelativeLayout styCommonbaseImageIconBg) {
    this.rootView = rootView;
    this.styCommonbaseBtnAdd = styCommonbaseBtnAdd;
    this.styCommonbaseBtnClose = styCommonbaseBtnClose;
    this.styCommonbaseImageIcon = styCommonbaseImageIcon;
    this.styCommonbaseImageIconBg = styCommonbaseImageIconBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewOptionimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewOptionimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params, then attaches manually if asked, so bind
    // always gets the layout's root and not parent.
    View root = inflater.inflate(R.layout.sty_commonbase_view_optionimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewOptionimageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.sty_commonbase_btn_add;
      LinearLayout styCommonbaseBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseBtnAdd == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_btn_close;
      LinearLayout styCommonbaseBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseBtnClose == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_image_icon;
      // The lookup result is assigned straight to STY_RadiusImageView. A different view type under
      // this ID fails with ClassCastException rather than taking the missing-view path.
      STY_RadiusImageView styCommonbaseImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseImageIcon == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_image_iconBg;
      RelativeLayout styCommonbaseImageIconBg = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseImageIconBg == null) {
        break missingId;
      }

      // Only reached with all four children found. The root cast needs a RelativeLayout.
      return new StyCommonbaseViewOptionimageBinding((RelativeLayout) rootView,
          styCommonbaseBtnAdd, styCommonbaseBtnClose, styCommonbaseImageIcon,
          styCommonbaseImageIconBg);
    }
    // Example: with sty_commonbase_btn_add present but sty_commonbase_btn_close absent, id is the
    // close button's ID and the exception text ends with its package:id/sty_commonbase_btn_close
    // name. The icon views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
