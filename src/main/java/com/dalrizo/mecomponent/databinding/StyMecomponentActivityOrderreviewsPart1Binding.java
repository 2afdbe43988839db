/*
 * Binds the views of the first order-review layout, sty_mecomponent_activity_orderreviews_part1,
 * to typed final fields. Callers get an instance either from one of the two inflate overloads,
 * which both end in bind, or by calling bind on a root that is already inflated. bind looks up
 * fourteen child ids in a fixed order and wraps the star-group child in its own
 * StyCommonbaseViewStarGroupBinding. The first id that is not found stops the binding with an
 * exception, so an instance returned by bind has every field filled.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseViewStarGroupBinding;
import com.dalrizo.commonbase.sty_ui.STY_GridManagement;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityOrderreviewsPart1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentBorder;

  @NonNull
  public final TextView editTextDescription;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText editContent;

  /**
   * gridManagement and gridManagementOption have the same STY_GridManagement type but come from
   * different ids (mecomponent_GridManagement and mecomponent_GridManagement_btnOption), so
   * swapping them still compiles but binds the wrong widget.
   */
  @NonNull
  public final STY_GridManagement gridManagement;

  @NonNull
  public final STY_GridManagement gridManagementOption;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stateImport;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView tipsUploadPictures;

  @NonNull
  public final LinearLayout getCouponsLayout;

  @NonNull
  public final TextView getCouponsText;

  /**
   * This field holds a nested binding rather than a view, and it wraps the included star-group
   * subtree.
   */
  @NonNull
  public final StyCommonbaseViewStarGroupBinding starGroup;

  public StyMecomponentActivityOrderreviewsPart1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentBorder, @NonNull TextView editTextDescription,
      @NonNull AppCompatButton submitButton, @NonNull EditText editContent,
      @NonNull STY_GridManagement gridManagement,
      @NonNull STY_GridManagement gridManagementOption, @NonNull ImageView editIcon,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout stateImport,
      @NonNull TextView textDesc, @NonNull TextView tipsUploadPictures,
      @NonNull LinearLayout getCouponsLayout, @NonNull TextView getCouponsText,
      @NonNull StyCommonbaseViewStarGroupBinding starGroup) {
    this.rootView = rootView;
    this.contentBorder = contentBorder;
    this.editTextDescription = editTextDescription;
    this.submitButton = submitButton;
    this.editContent = editContent;
    this.gridManagement = gridManagement;
    this.gridManagementOption = gridManagementOption;
    this.editIcon = editIcon;
    this.recyclerView = recyclerView;
    this.stateImport = stateImport;
    this.textDesc = textDesc;
    this.tipsUploadPictures = tipsUploadPictures;
    this.getCouponsLayout = getCouponsLayout;
    this.getCouponsText = getCouponsText;
    this.starGroup = starGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root; attaching happens explicitly in the next step.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_orderreviews_part1, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityOrderreviewsPart1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. Only the first missing id is reported. For example, if
    // mecomponent_edit_content is absent, the first three views are found, the fourth lookup
    // fails, and no later id is checked.
    missingId: {
      id = R.id.activityBase_ContentBorder;
      LinearLayout contentBorder = ViewBindings.findChildViewById(rootView, id);
      if (contentBorder == null) {
        break missingId;
      }

      id = R.id.activityBaseEditTextDescription;
      TextView editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.mecomponent_btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.mecomponent_GridManagement;
      STY_GridManagement gridManagement = ViewBindings.findChildViewById(rootView, id);
      if (gridManagement == null) {
        break missingId;
      }

      id = R.id.mecomponent_GridManagement_btnOption;
      STY_GridManagement gridManagementOption = ViewBindings.findChildViewById(rootView, id);
      if (gridManagementOption == null) {
        break missingId;
      }

      id = R.id.mecomponent_image_editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.mecomponent_recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mecomponent_state_import;
      LinearLayout stateImport = ViewBindings.findChildViewById(rootView, id);
      if (stateImport == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.mecomponent_text_tips_uploadPictures;
      TextView tipsUploadPictures = ViewBindings.findChildViewById(rootView, id);
      if (tipsUploadPictures == null) {
        break missingId;
      }

      id = R.id.reviewsGetCouponsLl;
      LinearLayout getCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCouponsLayout == null) {
        break missingId;
      }

      id = R.id.reviewsGetCouponsTv;
      TextView getCouponsText = ViewBindings.findChildViewById(rootView, id);
      if (getCouponsText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_view_star_group;
      View starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }
      // The star-group view is found as a plain View and passed to
      // StyCommonbaseViewStarGroupBinding.bind; the binding that call returns is stored instead of
      // the raw view.
      StyCommonbaseViewStarGroupBinding binding_starGroup = StyCommonbaseViewStarGroupBinding.bind(starGroup);

      // This line runs only when all fourteen lookups succeed, and the cast requires the root to
      // be a RelativeLayout, otherwise it throws ClassCastException.
      return new StyMecomponentActivityOrderreviewsPart1Binding((RelativeLayout) rootView, contentBorder,
          editTextDescription, submitButton, editContent, gridManagement, gridManagementOption,
          editIcon, recyclerView, stateImport, textDesc, tipsUploadPictures, getCouponsLayout,
          getCouponsText, binding_starGroup);
    }
    // This line is reached only through a break, and it puts the full resource name of the failing
    // id into the exception message, so a mismatch between layout and binding fails here rather
    // than later on a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
