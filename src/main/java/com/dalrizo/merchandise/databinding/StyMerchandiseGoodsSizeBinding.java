/*
 * Gives typed access to the twenty-four child views of the sty_merchandise_goods_size layout: text
 * views, the containers around them, two RecyclerViews, three images and three plain View
 * elements. Both inflate overloads inflate the layout and call bind. bind resolves every child by
 * ID in field order and builds the binding around the RelativeLayout root only if none is missing;
 * otherwise it throws NullPointerException with the name of the first missing ID. Several fields
 * are named differently from their IDs, so search the layout for the ID used in bind, not for the
 * field name.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsSizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView detailsCm;

  @NonNull
  public final TextView detailsCountries;

  /**
   * Bound from R.id.detailsCountriesRl.
   */
  @NonNull
  public final RelativeLayout detailsCountriesLayout;

  @NonNull
  public final TextView detailsInch;

  @NonNull
  public final TextView detailsMeasure;

  /**
   * Bound from R.id.detailsMeasureLL.
   */
  @NonNull
  public final LinearLayout detailsMeasureLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View detailsMeasureView;

  @NonNull
  public final TextView detailsSize;

  /**
   * Bound from R.id.goodsSizeAllRL.
   */
  @NonNull
  public final RelativeLayout goodsSizeAllLayout;

  /**
   * Bound from R.id.goodsSizeMeasuringProductTv.
   */
  @NonNull
  public final TextView goodsSizeMeasuringProductText;

  /**
   * Uses R.id.goodsSizeRecyclerView, the same ID that StyMerchandiseGoodsSizeItemBinding looks up.
   * Each bind searches only below its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView goodsSizeRecyclerView;

  /**
   * Bound from R.id.howToMeasureIv.
   */
  @NonNull
  public final ImageView howToMeasureImage;

  /**
   * Bound from R.id.inchCmLl and held as a RelativeLayout, so the element with that ID in the
   * layout must be one.
   */
  @NonNull
  public final RelativeLayout inchCmLayout;

  /**
   * Bound from R.id.selectTheSizeContactLL.
   */
  @NonNull
  public final LinearLayout selectTheSizeContactLayout;

  @NonNull
  public final TextView selectTheSizeContactUs;

  /**
   * Bound from R.id.selectTheSizeContactUsIv.
   */
  @NonNull
  public final ImageView selectTheSizeContactUsImage;

  @NonNull
  public final RecyclerView selectTheSizeRecyclerView;

  /**
   * This field and the next two come from the underscored IDs size_body_measurements,
   * size_body_measurements_rl and size_body_measurements_view.
   */
  @NonNull
  public final TextView sizeBodyMeasurements;

  @NonNull
  public final RelativeLayout sizeBodyMeasurementsLayout;

  @NonNull
  public final View sizeBodyMeasurementsView;

  @NonNull
  public final ImageView sizeClose;

  /**
   * This field and the next two come from size_product_measurements, size_product_measurements_rl
   * and size_product_measurements_view.
   */
  @NonNull
  public final TextView sizeProductMeasurements;

  @NonNull
  public final RelativeLayout sizeProductMeasurementsLayout;

  @NonNull
  public final View sizeProductMeasurementsView;

  /**
   * Parameters follow the order in which bind finds the views. Many share a type (nine TextViews,
   * five RelativeLayouts after the root), so swapping two arguments of the same type still
   * compiles but wires the fields to the wrong views.
   */
  public StyMerchandiseGoodsSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsCm, @NonNull TextView detailsCountries,
      @NonNull RelativeLayout detailsCountriesLayout, @NonNull TextView detailsInch,
      @NonNull TextView detailsMeasure, @NonNull LinearLayout detailsMeasureLayout,
      @NonNull View detailsMeasureView, @NonNull TextView detailsSize,
      @NonNull RelativeLayout goodsSizeAllLayout,
      @NonNull TextView goodsSizeMeasuringProductText,
      @NonNull RecyclerView goodsSizeRecyclerView, @NonNull ImageView howToMeasureImage,
      @NonNull RelativeLayout inchCmLayout, @NonNull LinearLayout selectTheSizeContactLayout,
      @NonNull TextView selectTheSizeContactUs, @NonNull ImageView selectTheSizeContactUsImage,
      @NonNull RecyclerView selectTheSizeRecyclerView, @NonNull TextView sizeBodyMeasurements,
      @NonNull RelativeLayout sizeBodyMeasurementsLayout,
      @NonNull View sizeBodyMeasurementsView, @NonNull ImageView sizeClose,
      @NonNull TextView sizeProductMeasurements,
      @NonNull RelativeLayout sizeProductMeasurementsLayout,
      @NonNull View sizeProductMeasurementsView) {
    this.rootView = rootView;
    this.detailsCm = detailsCm;
    this.detailsCountries = detailsCountries;
    this.detailsCountriesLayout = detailsCountriesLayout;
    this.detailsInch = detailsInch;
    this.detailsMeasure = detailsMeasure;
    this.detailsMeasureLayout = detailsMeasureLayout;
    this.detailsMeasureView = detailsMeasureView;
    this.detailsSize = detailsSize;
    this.goodsSizeAllLayout = goodsSizeAllLayout;
    this.goodsSizeMeasuringProductText = goodsSizeMeasuringProductText;
    this.goodsSizeRecyclerView = goodsSizeRecyclerView;
    this.howToMeasureImage = howToMeasureImage;
    this.inchCmLayout = inchCmLayout;
    this.selectTheSizeContactLayout = selectTheSizeContactLayout;
    this.selectTheSizeContactUs = selectTheSizeContactUs;
    this.selectTheSizeContactUsImage = selectTheSizeContactUsImage;
    this.selectTheSizeRecyclerView = selectTheSizeRecyclerView;
    this.sizeBodyMeasurements = sizeBodyMeasurements;
    this.sizeBodyMeasurementsLayout = sizeBodyMeasurementsLayout;
    this.sizeBodyMeasurementsView = sizeBodyMeasurementsView;
    this.sizeClose = sizeClose;
    this.sizeProductMeasurements = sizeProductMeasurements;
    this.sizeProductMeasurementsLayout = sizeProductMeasurementsLayout;
    this.sizeProductMeasurementsView = sizeProductMeasurementsView;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, so callers can add it to a container or
   * a dialog without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the root to parent only when asked, then binds. A missing
   * child therefore throws before the caller gets a binding, yet after the root may already sit
   * inside parent.
   */
  @NonNull
  public static StyMerchandiseGoodsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sty_merchandise_goods_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs up to twenty-four lookups; a failure at any step skips the rest, so a layout missing both
   * detailsCm and sizeClose reports only detailsCm.
   */
  @NonNull
  public static StyMerchandiseGoodsSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.detailsCm;
      TextView detailsCm = ViewBindings.findChildViewById(rootView, id);
      if (detailsCm == null) {
        break missingId;
      }

      id = R.id.detailsCountries;
      TextView detailsCountries = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountries == null) {
        break missingId;
      }

      id = R.id.detailsCountriesRl;
      RelativeLayout detailsCountriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountriesLayout == null) {
        break missingId;
      }

      id = R.id.detailsInch;
      TextView detailsInch = ViewBindings.findChildViewById(rootView, id);
      if (detailsInch == null) {
        break missingId;
      }

      id = R.id.detailsMeasure;
      TextView detailsMeasure = ViewBindings.findChildViewById(rootView, id);
      if (detailsMeasure == null) {
        break missingId;
      }

      id = R.id.detailsMeasureLL;
      LinearLayout detailsMeasureLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsMeasureLayout == null) {
        break missingId;
      }

      id = R.id.detailsMeasureView;
      View detailsMeasureView = ViewBindings.findChildViewById(rootView, id);
      if (detailsMeasureView == null) {
        break missingId;
      }

      id = R.id.detailsSize;
      TextView detailsSize = ViewBindings.findChildViewById(rootView, id);
      if (detailsSize == null) {
        break missingId;
      }

      id = R.id.goodsSizeAllRL;
      RelativeLayout goodsSizeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeAllLayout == null) {
        break missingId;
      }

      id = R.id.goodsSizeMeasuringProductTv;
      TextView goodsSizeMeasuringProductText = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeMeasuringProductText == null) {
        break missingId;
      }

      id = R.id.goodsSizeRecyclerView;
      RecyclerView goodsSizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsSizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.howToMeasureIv;
      ImageView howToMeasureImage = ViewBindings.findChildViewById(rootView, id);
      if (howToMeasureImage == null) {
        break missingId;
      }

      id = R.id.inchCmLl;
      RelativeLayout inchCmLayout = ViewBindings.findChildViewById(rootView, id);
      if (inchCmLayout == null) {
        break missingId;
      }

      id = R.id.selectTheSizeContactLL;
      LinearLayout selectTheSizeContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTheSizeContactLayout == null) {
        break missingId;
      }

      id = R.id.selectTheSizeContactUs;
      TextView selectTheSizeContactUs = ViewBindings.findChildViewById(rootView, id);
      if (selectTheSizeContactUs == null) {
        break missingId;
      }

      id = R.id.selectTheSizeContactUsIv;
      ImageView selectTheSizeContactUsImage = ViewBindings.findChildViewById(rootView, id);
      if (selectTheSizeContactUsImage == null) {
        break missingId;
      }

      id = R.id.selectTheSizeRecyclerView;
      RecyclerView selectTheSizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectTheSizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.size_body_measurements;
      TextView sizeBodyMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (sizeBodyMeasurements == null) {
        break missingId;
      }

      id = R.id.size_body_measurements_rl;
      RelativeLayout sizeBodyMeasurementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeBodyMeasurementsLayout == null) {
        break missingId;
      }

      id = R.id.size_body_measurements_view;
      View sizeBodyMeasurementsView = ViewBindings.findChildViewById(rootView, id);
      if (sizeBodyMeasurementsView == null) {
        break missingId;
      }

      id = R.id.sizeClose;
      ImageView sizeClose = ViewBindings.findChildViewById(rootView, id);
      if (sizeClose == null) {
        break missingId;
      }

      id = R.id.size_product_measurements;
      TextView sizeProductMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (sizeProductMeasurements == null) {
        break missingId;
      }

      id = R.id.size_product_measurements_rl;
      RelativeLayout sizeProductMeasurementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeProductMeasurementsLayout == null) {
        break missingId;
      }

      id = R.id.size_product_measurements_view;
      View sizeProductMeasurementsView = ViewBindings.findChildViewById(rootView, id);
      if (sizeProductMeasurementsView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views; the root cast requires the
      // layout's top element to be a RelativeLayout.
      return new StyMerchandiseGoodsSizeBinding((RelativeLayout) rootView, detailsCm,
          detailsCountries, detailsCountriesLayout, detailsInch, detailsMeasure,
          detailsMeasureLayout, detailsMeasureView, detailsSize, goodsSizeAllLayout,
          goodsSizeMeasuringProductText, goodsSizeRecyclerView, howToMeasureImage, inchCmLayout,
          selectTheSizeContactLayout, selectTheSizeContactUs, selectTheSizeContactUsImage,
          selectTheSizeRecyclerView, sizeBodyMeasurements, sizeBodyMeasurementsLayout,
          sizeBodyMeasurementsView, sizeClose, sizeProductMeasurements,
          sizeProductMeasurementsLayout, sizeProductMeasurementsView);
    }
    // Example: if only selectTheSizeRecyclerView is absent, every earlier lookup succeeds, the
    // break leaves id at R.id.selectTheSizeRecyclerView, and the message ends with its
    // id/selectTheSizeRecyclerView entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
