/*
 * Binds the views of the sty_mecomponent_activity_credit_record_first_item layout: a root
 * LinearLayout with three TextViews, an ImageView and a plain View. bind checks the five ids in a
 * fixed order and stops at the first one not found, so when several are absent the error names the
 * earliest in that order. The inflate overloads only produce the root view and delegate to bind.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityCreditRecordFirstItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View walletRecommendView;

  public StyMecomponentActivityCreditRecordFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeTv, @NonNull ImageView imageView, @NonNull TextView nameTv,
      @NonNull TextView timeTv, @NonNull View walletRecommendView) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.walletRecommendView = walletRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordFirstItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordFirstItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_credit_record_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityCreditRecordFirstItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.creditRecordFirstCodeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.creditRecordFirstIV;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Lookup order decides the error: if both creditRecordFirstNameTv and walletRecommendView
      // are absent, the break happens here and the message names creditRecordFirstNameTv.
      id = R.id.creditRecordFirstNameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.creditRecordFirstTimeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.walletRecommendView;
      View walletRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new StyMecomponentActivityCreditRecordFirstItemBinding((LinearLayout) rootView,
          codeTv, imageView, nameTv, timeTv, walletRecommendView);
    }
    // Reached only by a break; converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
