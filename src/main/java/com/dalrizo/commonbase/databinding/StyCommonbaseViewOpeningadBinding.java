/*
 * Gives typed access to the opening-ad layout: a RelativeLayout root holding three LinearLayouts,
 * an ImageView and a TextView. The inflate overloads load R.layout.sty_commonbase_view_openingad
 * and hand the root to bind. bind looks up all five children by ID in a fixed order and returns a
 * populated instance or throws. Every view reference is final and set once in the constructor, so
 * an instance stays tied to the tree it was bound from.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseViewOpeningadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSkip;

  @NonNull
  public final LinearLayout btnSkipBg;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final LinearLayout panelOther;

  @NonNull
  public final TextView textCount;

  public StyCommonbaseViewOpeningadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSkip, @NonNull LinearLayout btnSkipBg, @NonNull ImageView imageAd,
      @NonNull LinearLayout panelOther, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSkipBg = btnSkipBg;
    this.imageAd = imageAd;
    this.panelOther = panelOther;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewOpeningadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no layout params. It gets
    // params only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewOpeningadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_commonbase_view_openingad, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewOpeningadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.sty_commonbase_btn_skip;
      // findChildViewById searches inside rootView and returns null when no view carries that ID,
      // which is what triggers each break.
      LinearLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_btn_skip_bg;
      LinearLayout btnSkipBg = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBg == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_image_ad;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_panel_other;
      LinearLayout panelOther = ViewBindings.findChildViewById(rootView, id);
      if (panelOther == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires rootView to be a
      // RelativeLayout, else ClassCastException.
      return new StyCommonbaseViewOpeningadBinding((RelativeLayout) rootView, btnSkip, btnSkipBg,
          imageAd, panelOther, textCount);
    }
    // Example: a tree lacking sty_commonbase_image_ad gets past btnSkip and btnSkipBg, then leaves
    // the block with id set to the image's ID. getResourceName turns it into a
    // package:id/sty_commonbase_image_ad style name, and panelOther and textCount are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
