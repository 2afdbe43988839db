/*
 * Binds R.layout.sty_mecomponent_activity_applicationsubmission, whose root is a RelativeLayout,
 * to fourteen typed children. The children are a submit button, scroll and list containers,
 * selector rows with their arrow images, tip and reason texts, an STY_GridManagement view and an
 * included layout wrapped in StyCommonbaseActivityBigedittextBaseBinding. inflate creates the
 * layout and passes its root to bind. bind checks each id in a fixed order, wraps the included
 * view once it is found, and either constructs the binding or throws a NullPointerException naming
 * the first absent id. Several field names drop the mecomponent_ prefix of their ids, so ids and
 * fields do not match one to one by name.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityBigedittextBaseBinding;
import com.dalrizo.commonbase.sty_ui.STY_GridManagement;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityApplicationsubmissionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout rather than LinearLayout, because this
   * layout's root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included view under id mecomponent_content_desc; the field name omits the
   * prefix.
   */
  @NonNull
  public final StyCommonbaseActivityBigedittextBaseBinding contentDesc;

  @NonNull
  public final RelativeLayout displayChildView;

  @NonNull
  public final LinearLayout goodsList;

  @NonNull
  public final AppCompatButton mecomponentBtnSubmit;

  @NonNull
  public final ImageView mecomponentImageChooseReasonRight;

  @NonNull
  public final ImageView mecomponentImageSelectSameProductsRight;

  @NonNull
  public final LinearLayout mecomponentLayoutSelectReturnReason;

  @NonNull
  public final LinearLayout mecomponentLayoutSelectSameProducts;

  @NonNull
  public final LinearLayout mecomponentPanel5;

  @NonNull
  public final NestedScrollView scrollContentList;

  /**
   * Comes from id mecomponent_GridManagement; the capitalized id maps to this lower-camel field.
   */
  @NonNull
  public final STY_GridManagement gridManagement;

  @NonNull
  public final TextView textChooseReason;

  @NonNull
  public final TextView textTipsReturnReason;

  @NonNull
  public final TextView textTipsUploadPictures;

  /**
   * The submit button comes first and gridManagement fifth, which differs from the field
   * declaration order. bind passes its arguments in this parameter order, so any change to the
   * signature must be mirrored there.
   */
  public StyMecomponentActivityApplicationsubmissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton mecomponentBtnSubmit,
      @NonNull StyCommonbaseActivityBigedittextBaseBinding contentDesc,
      @NonNull RelativeLayout displayChildView, @NonNull LinearLayout goodsList,
      @NonNull STY_GridManagement gridManagement,
      @NonNull ImageView mecomponentImageChooseReasonRight,
      @NonNull ImageView mecomponentImageSelectSameProductsRight,
      @NonNull LinearLayout mecomponentLayoutSelectReturnReason,
      @NonNull LinearLayout mecomponentLayoutSelectSameProducts,
      @NonNull LinearLayout mecomponentPanel5, @NonNull NestedScrollView scrollContentList,
      @NonNull TextView textChooseReason,
      @NonNull TextView textTipsReturnReason, @NonNull TextView textTipsUploadPictures) {
    this.rootView = rootView;
    this.contentDesc = contentDesc;
    this.displayChildView = displayChildView;
    this.goodsList = goodsList;
    this.mecomponentBtnSubmit = mecomponentBtnSubmit;
    this.mecomponentImageChooseReasonRight = mecomponentImageChooseReasonRight;
    this.mecomponentImageSelectSameProductsRight = mecomponentImageSelectSameProductsRight;
    this.mecomponentLayoutSelectReturnReason = mecomponentLayoutSelectReturnReason;
    this.mecomponentLayoutSelectSameProducts = mecomponentLayoutSelectSameProducts;
    this.mecomponentPanel5 = mecomponentPanel5;
    this.scrollContentList = scrollContentList;
    this.gridManagement = gridManagement;
    this.textChooseReason = textChooseReason;
    this.textTipsReturnReason = textTipsReturnReason;
    this.textTipsUploadPictures = textTipsUploadPictures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityApplicationsubmissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityApplicationsubmissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; attachToRoot false keeps the returned
    // view the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_applicationsubmission, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are fourteen lookups in a fixed order, beginning with the submit button and ending with
   * the upload-pictures tip. id always carries the id being checked, so only the first missing
   * view is reported. For example, if only mecomponent_text_tips_uploadPictures is absent,
   * thirteen lookups succeed and the message names that last id.
   */
  @NonNull
  public static StyMecomponentActivityApplicationsubmissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.mecomponent_btn_submit;
      AppCompatButton mecomponentBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentBtnSubmit == null) {
        break missingId;
      }

      id = R.id.mecomponent_content_desc;
      // The include is found as a plain View and null-checked before it is wrapped, so an absent
      // include is reported by its own id.
      View contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }
      // The wrapper binding is created before the remaining lookups, so it is built even when a
      // later child turns out to be missing.
      StyCommonbaseActivityBigedittextBaseBinding binding_contentDesc = StyCommonbaseActivityBigedittextBaseBinding.bind(contentDesc);

      id = R.id.mecomponent_displayChildView;
      RelativeLayout displayChildView = ViewBindings.findChildViewById(rootView, id);
      if (displayChildView == null) {
        break missingId;
      }

      id = R.id.mecomponent_goodsList;
      LinearLayout goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.mecomponent_GridManagement;
      // The view under this id must be an STY_GridManagement or a subclass, or this assignment
      // throws ClassCastException.
      STY_GridManagement gridManagement = ViewBindings.findChildViewById(rootView, id);
      if (gridManagement == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_chooseReason_right;
      ImageView mecomponentImageChooseReasonRight = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageChooseReasonRight == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_selectSameProducts_right;
      ImageView mecomponentImageSelectSameProductsRight = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageSelectSameProductsRight == null) {
        break missingId;
      }

      id = R.id.mecomponent_layout_selectReturnReason;
      LinearLayout mecomponentLayoutSelectReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLayoutSelectReturnReason == null) {
        break missingId;
      }

      id = R.id.mecomponent_layout_selectSameProducts;
      LinearLayout mecomponentLayoutSelectSameProducts = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentLayoutSelectSameProducts == null) {
        break missingId;
      }

      id = R.id.mecomponent_panel_5;
      LinearLayout mecomponentPanel5 = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentPanel5 == null) {
        break missingId;
      }

      id = R.id.mecomponent_scroll_contentList;
      // Typed as NestedScrollView, so the view under mecomponent_scroll_contentList must be one,
      // or the assignment throws ClassCastException.
      NestedScrollView scrollContentList = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentList == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_chooseReason;
      TextView textChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (textChooseReason == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_tips_returnReason;
      TextView textTipsReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (textTipsReturnReason == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_tips_uploadPictures;
      TextView textTipsUploadPictures = ViewBindings.findChildViewById(rootView, id);
      if (textTipsUploadPictures == null) {
        break missingId;
      }

      // This RelativeLayout cast must match the layout's root type, or ClassCastException is
      // thrown after every lookup has passed.
      return new StyMecomponentActivityApplicationsubmissionBinding((RelativeLayout) rootView,
          mecomponentBtnSubmit, binding_contentDesc, displayChildView, goodsList, gridManagement,
          mecomponentImageChooseReasonRight, mecomponentImageSelectSameProductsRight,
          mecomponentLayoutSelectReturnReason, mecomponentLayoutSelectSameProducts,
          mecomponentPanel5, scrollContentList, textChooseReason,
          textTipsReturnReason, textTipsUploadPictures);
    }
    // getResourceName gives the package:type/entry form of the failing id, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
