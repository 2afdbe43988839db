/*
 * Binds the older font size layout: three TextViews for the size choices and six preview
 * TextViews, all resolved once. inflate either stands alone or inflates against a parent, and both
 * paths hand the root to bind. bind resolves the nine children in declaration order and returns
 * only when all are found. A binding object therefore never carries a null view, and a layout that
 * lacks one fails at inflate time rather than at the first use of that view.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The font size screen (older form): three size choices and six preview lines. */
public final class StyMecomponentActivitySelectFontSizeSettingBinding implements ViewBinding {
  /**
   * Same object getRoot returns; its concrete type is fixed by the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView smallSizeView;

  @NonNull
  public final TextView mediumSizeView;

  @NonNull
  public final TextView largeSizeView;

  @NonNull
  public final TextView previewFirstTv;

  @NonNull
  public final TextView previewSecondTv;

  @NonNull
  public final TextView previewThirdTv;

  @NonNull
  public final TextView previewFourthTv;

  @NonNull
  public final TextView previewFifthTv;

  @NonNull
  public final TextView previewSixthTv;

  private StyMecomponentActivitySelectFontSizeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView smallSizeView, @NonNull TextView mediumSizeView, @NonNull TextView largeSizeView, @NonNull TextView previewFirstTv, @NonNull TextView previewSecondTv, @NonNull TextView previewThirdTv, @NonNull TextView previewFourthTv, @NonNull TextView previewFifthTv, @NonNull TextView previewSixthTv) {
    this.rootView = rootView;
    this.smallSizeView = smallSizeView;
    this.mediumSizeView = mediumSizeView;
    this.largeSizeView = largeSizeView;
    this.previewFirstTv = previewFirstTv;
    this.previewSecondTv = previewSecondTv;
    this.previewThirdTv = previewThirdTv;
    this.previewFourthTv = previewFourthTv;
    this.previewFifthTv = previewFifthTv;
    this.previewSixthTv = previewSixthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivitySelectFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with the parent used only for layout params, so the inflater
   * returns the layout root itself. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static StyMecomponentActivitySelectFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_select_font_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivitySelectFontSizeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a forward-only jump: any null result breaks out with id set to the
    // view just searched. If previewFourthTv were missing, the three size views and the first
    // three previews would resolve. The break would then skip previewFifthTv and previewSixthTv
    // and report previewFourthTv.
    missingId: {
      id = R.id.smallSizeView;
      TextView smallSizeView = ViewBindings.findChildViewById(rootView, id);
      if (smallSizeView == null) {
        break missingId;
      }

      id = R.id.mediumSizeView;
      TextView mediumSizeView = ViewBindings.findChildViewById(rootView, id);
      if (mediumSizeView == null) {
        break missingId;
      }

      id = R.id.largeSizeView;
      TextView largeSizeView = ViewBindings.findChildViewById(rootView, id);
      if (largeSizeView == null) {
        break missingId;
      }

      id = R.id.previewFirstTv;
      TextView previewFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFirstTv == null) {
        break missingId;
      }

      id = R.id.previewSecondTv;
      TextView previewSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (previewSecondTv == null) {
        break missingId;
      }

      id = R.id.previewThirdTv;
      TextView previewThirdTv = ViewBindings.findChildViewById(rootView, id);
      if (previewThirdTv == null) {
        break missingId;
      }

      id = R.id.previewFourthTv;
      TextView previewFourthTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFourthTv == null) {
        break missingId;
      }

      id = R.id.previewFifthTv;
      TextView previewFifthTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFifthTv == null) {
        break missingId;
      }

      id = R.id.previewSixthTv;
      TextView previewSixthTv = ViewBindings.findChildViewById(rootView, id);
      if (previewSixthTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new StyMecomponentActivitySelectFontSizeSettingBinding((LinearLayout) rootView, smallSizeView, mediumSizeView, largeSizeView, previewFirstTv, previewSecondTv, previewThirdTv, previewFourthTv, previewFifthTv, previewSixthTv);
    }
    // getResourceName yields the package-qualified name, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
