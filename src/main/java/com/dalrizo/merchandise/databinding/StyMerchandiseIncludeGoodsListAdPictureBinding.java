/*
 * Binds the list advertisement-picture layout to typed view references, so callers can reach its
 * titles, images and containers without repeated lookups. The inflate overloads build the view
 * tree from the layout resource and hand its root to bind. bind looks up each required child by
 * resource ID and builds the holder through the constructor. The root must be a LinearLayout, and
 * it is stored twice, as rootView and as merchandiseIncludeGoodsListAdPicture. Every field is
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.dalrizo.merchandise.databinding;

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

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.merchandise.R;

/**
 * 列表-图片广告
 * */
public final class StyMerchandiseIncludeGoodsListAdPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final STY_RoundImageView goodsListAdPictureItemIv;

  /**
   * A second image view, of type STY_RoundAllImageView and separate from goodsListAdPictureItemIv;
   * bind requires both to be present.
   */
  @NonNull
  public final STY_RoundAllImageView goodsListAdPictureItemRoundAllImageView;

  @NonNull
  public final LinearLayout goodsListAdPictureLl;

  @NonNull
  public final ImageView goodsListAdPictureNextIv;

  @NonNull
  public final TextView goodsListAdSubTitle;

  @NonNull
  public final TextView goodsListAdTitle;

  /**
   * Same object as rootView: bind casts the root into this field as well, because the child search
   * only looks below the root.
   */
  @NonNull
  public final LinearLayout merchandiseIncludeGoodsListAdPicture;

  /**
   * Stores the given views as they are, with no null checks or lookups; bind is the path that
   * verifies every view was found before calling this.
   */
  public StyMerchandiseIncludeGoodsListAdPictureBinding(@NonNull LinearLayout rootView,
      @NonNull STY_RoundImageView goodsListAdPictureItemIv,
      @NonNull STY_RoundAllImageView goodsListAdPictureItemRoundAllImageView,
      @NonNull LinearLayout goodsListAdPictureLl, @NonNull ImageView goodsListAdPictureNextIv,
      @NonNull TextView goodsListAdSubTitle, @NonNull TextView goodsListAdTitle,
      @NonNull LinearLayout merchandiseIncludeGoodsListAdPicture) {
    this.rootView = rootView;
    this.goodsListAdPictureItemIv = goodsListAdPictureItemIv;
    this.goodsListAdPictureItemRoundAllImageView = goodsListAdPictureItemRoundAllImageView;
    this.goodsListAdPictureLl = goodsListAdPictureLl;
    this.goodsListAdPictureNextIv = goodsListAdPictureNextIv;
    this.goodsListAdSubTitle = goodsListAdSubTitle;
    this.goodsListAdTitle = goodsListAdTitle;
    this.merchandiseIncludeGoodsListAdPicture = merchandiseIncludeGoodsListAdPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the addView below attaches it only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_ad_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListAdPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A null result breaks out of this
    // block so the code after it can name the failed ID, and the first missing view in this order
    // is the one reported.
    missingId: {
      id = R.id.goodsListAdPictureItemIv;
      STY_RoundImageView goodsListAdPictureItemIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdPictureItemIv == null) {
        break missingId;
      }

      id = R.id.goodsListAdPictureItemRoundAllImageView;
      STY_RoundAllImageView goodsListAdPictureItemRoundAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdPictureItemRoundAllImageView == null) {
        break missingId;
      }

      id = R.id.goodsListAdPictureLl;
      LinearLayout goodsListAdPictureLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdPictureLl == null) {
        break missingId;
      }

      id = R.id.goodsListAdPictureNextIv;
      ImageView goodsListAdPictureNextIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdPictureNextIv == null) {
        break missingId;
      }

      id = R.id.goodsListAdSubTitle;
      TextView goodsListAdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdSubTitle == null) {
        break missingId;
      }

      id = R.id.goodsListAdTitle;
      TextView goodsListAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAdTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches the root's
      // descendants, not the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout merchandiseIncludeGoodsListAdPicture = (LinearLayout) rootView;

      return new StyMerchandiseIncludeGoodsListAdPictureBinding((LinearLayout) rootView,
          goodsListAdPictureItemIv, goodsListAdPictureItemRoundAllImageView, goodsListAdPictureLl,
          goodsListAdPictureNextIv, goodsListAdSubTitle, goodsListAdTitle,
          merchandiseIncludeGoodsListAdPicture);
    }
    // Reached only through a break. getResourceName turns the last tried id into its
    // package:type/name form; a missing subtitle, for example, is reported by its ID name
    // goodsListAdSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
