/*
 * Binds the personal-center layout, sty_mecomponent_activity_personalcenter, whose root is the
 * custom STY_PersonalCenterView, to nine final child fields. These are push and setting buttons
 * with their images, a red-point image, a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a
 * top view. Callers get an instance from inflate, which builds the tree and can add it to a
 * parent, or from bind on an existing root. bind finds each id in turn and throws on the first
 * absent one, so no field of a binding it returns is null.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_ui.STY_PersonalCenterView;

public final class StyMecomponentActivityPersonalcenterBinding implements ViewBinding {
  /**
   * The root is typed as STY_PersonalCenterView, so getRoot returns the custom class and callers
   * need no cast to reach its methods.
   */
  @NonNull
  public final STY_PersonalCenterView rootView;

  @NonNull
  public final RelativeLayout pushButton;

  @NonNull
  public final RelativeLayout settingButton;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView pushRedPoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This field is bound as a plain View from id topViewA, so anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View topView;

  public StyMecomponentActivityPersonalcenterBinding(@NonNull STY_PersonalCenterView rootView,
      @NonNull RelativeLayout pushButton, @NonNull RelativeLayout settingButton,
      @NonNull ImageView pushImage, @NonNull ImageView settingImage,
      @NonNull LinearLayout linearLayout, @NonNull ImageView pushRedPoint,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.pushButton = pushButton;
    this.settingButton = settingButton;
    this.pushImage = pushImage;
    this.settingImage = settingImage;
    this.linearLayout = linearLayout;
    this.pushRedPoint = pushRedPoint;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public STY_PersonalCenterView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityPersonalcenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityPersonalcenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a supplied parent only provides layout params for the root.
    // Adding the root to the parent is done below, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_personalcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityPersonalcenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if mecomponent_recyclerView_all is missing, the six earlier lookups succeed, id keeps that
    // value, and mecomponent_swipeLayout_all and topViewA are never looked up.
    missingId: {
      id = R.id.mecomponent_personalcenter_btn_push;
      RelativeLayout pushButton = ViewBindings.findChildViewById(rootView, id);
      if (pushButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_personalcenter_btn_setting;
      RelativeLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_personalcenter_img_push;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_personalcenter_img_setting;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.mecomponent_personalcenter_linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mecomponent_push_listitem_redpoint;
      ImageView pushRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (pushRedPoint == null) {
        break missingId;
      }

      id = R.id.mecomponent_recyclerView_all;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mecomponent_swipeLayout_all;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.topViewA;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView must be an STY_PersonalCenterView, or this cast throws ClassCastException even
      // when all nine children were found.
      return new StyMecomponentActivityPersonalcenterBinding((STY_PersonalCenterView) rootView,
          pushButton, settingButton, pushImage, settingImage, linearLayout, pushRedPoint,
          recyclerView, swipeLayout, topView);
    }
    // This line is reached only through a break. The resource name of the id left in id becomes
    // part of the NullPointerException message, so the failure names the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
