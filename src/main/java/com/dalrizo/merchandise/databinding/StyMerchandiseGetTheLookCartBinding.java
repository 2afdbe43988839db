/*
 * Binds the goods details Get The Look cart layout: a RelativeLayout root with several TextViews,
 * a RecyclerView, a STY_TextImageView and nested layouts. Callers create an instance through
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on an
 * existing tree. bind resolves ten views by id in a fixed order and throws as soon as one is
 * absent, reporting that id. The root itself fills both rootView and rootDuplicate.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;
import com.dalrizo.merchandise.R;

/**
 * 商品详情 Get The Look 购物车
 */
public final class StyMerchandiseGetTheLookCartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Required like every other child: bind fails if the layout lacks this id, whether or not screen
   * code uses the view.
   */
  @NonNull
  public final LinearLayout activityNotifyMeLL;

  @NonNull
  public final TextView getTheLookAddToCart;

  /**
   * The view under this id must be a STY_TextImageView, otherwise the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final STY_TextImageView getTheLookCartDownIV;

  @NonNull
  public final TextView getTheLookCartText;

  @NonNull
  public final RelativeLayout getTheLookCartTitle;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootDuplicate;

  @NonNull
  public final RelativeLayout goodsDetailsGetTheLookBottomRl;

  /**
   * Holds a RecyclerView, so the view under this id must be one.
   */
  @NonNull
  public final RecyclerView goodsDetailsGetTheLookCartIv;

  /**
   * The three goodsDetailsGetTheLookTotal fields are all TextViews, each required under its own
   * id.
   */
  @NonNull
  public final TextView goodsDetailsGetTheLookTotalLl;

  @NonNull
  public final TextView goodsDetailsGetTheLookTotalLll;

  @NonNull
  public final TextView goodsDetailsGetTheLookTotalRl;

  /**
   * Assigns the twelve references in parameter order without checks. Only bind guarantees they are
   * non-null and that rootDuplicate equals rootView.
   */
  public StyMerchandiseGetTheLookCartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityNotifyMeLL, @NonNull TextView getTheLookAddToCart,
      @NonNull STY_TextImageView getTheLookCartDownIV, @NonNull TextView getTheLookCartText,
      @NonNull RelativeLayout getTheLookCartTitle, @NonNull RelativeLayout rootDuplicate,
      @NonNull RelativeLayout goodsDetailsGetTheLookBottomRl,
      @NonNull RecyclerView goodsDetailsGetTheLookCartIv,
      @NonNull TextView goodsDetailsGetTheLookTotalLl,
      @NonNull TextView goodsDetailsGetTheLookTotalLll,
      @NonNull TextView goodsDetailsGetTheLookTotalRl) {
    this.rootView = rootView;
    this.activityNotifyMeLL = activityNotifyMeLL;
    this.getTheLookAddToCart = getTheLookAddToCart;
    this.getTheLookCartDownIV = getTheLookCartDownIV;
    this.getTheLookCartText = getTheLookCartText;
    this.getTheLookCartTitle = getTheLookCartTitle;
    this.rootDuplicate = rootDuplicate;
    this.goodsDetailsGetTheLookBottomRl = goodsDetailsGetTheLookBottomRl;
    this.goodsDetailsGetTheLookCartIv = goodsDetailsGetTheLookCartIv;
    this.goodsDetailsGetTheLookTotalLl = goodsDetailsGetTheLookTotalLl;
    this.goodsDetailsGetTheLookTotalLll = goodsDetailsGetTheLookTotalLll;
    this.goodsDetailsGetTheLookTotalRl = goodsDetailsGetTheLookTotalRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so a given parent only
    // supplies layout parameters. The root is attached by addView below.
    View root = inflater.inflate(R.layout.sty_merchandise_get_the_look_cart, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGetTheLookCartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still naming the absent view, and a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.activityNotifyMeLL;
      LinearLayout activityNotifyMeLL = ViewBindings.findChildViewById(rootView, id);
      if (activityNotifyMeLL == null) {
        break missingId;
      }

      id = R.id.getTheLookAddToCart;
      TextView getTheLookAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (getTheLookAddToCart == null) {
        break missingId;
      }

      id = R.id.getTheLookCartDownIV;
      STY_TextImageView getTheLookCartDownIV = ViewBindings.findChildViewById(rootView, id);
      if (getTheLookCartDownIV == null) {
        break missingId;
      }

      id = R.id.getTheLookCartText;
      TextView getTheLookCartText = ViewBindings.findChildViewById(rootView, id);
      if (getTheLookCartText == null) {
        break missingId;
      }

      id = R.id.getTheLookCartTitle;
      RelativeLayout getTheLookCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (getTheLookCartTitle == null) {
        break missingId;
      }

      // Taken between two lookups. A root that is not a RelativeLayout throws ClassCastException
      // here, after the five checks above have passed.
      RelativeLayout rootDuplicate = (RelativeLayout) rootView;

      id = R.id.goodsDetailsGetTheLookBottomRl;
      RelativeLayout goodsDetailsGetTheLookBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsGetTheLookBottomRl == null) {
        break missingId;
      }

      id = R.id.goodsDetailsGetTheLookCartIv;
      RecyclerView goodsDetailsGetTheLookCartIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsGetTheLookCartIv == null) {
        break missingId;
      }

      id = R.id.goodsDetailsGetTheLookTotalLl;
      TextView goodsDetailsGetTheLookTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsGetTheLookTotalLl == null) {
        break missingId;
      }

      id = R.id.goodsDetailsGetTheLookTotalLll;
      TextView goodsDetailsGetTheLookTotalLll = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsGetTheLookTotalLll == null) {
        break missingId;
      }

      id = R.id.goodsDetailsGetTheLookTotalRl;
      TextView goodsDetailsGetTheLookTotalRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsGetTheLookTotalRl == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, because adjacent parameters share
      // types and a swap would still compile. For example, getTheLookCartTitle, rootDuplicate and
      // goodsDetailsGetTheLookBottomRl are all RelativeLayouts, and the three total fields are all
      // TextViews.
      return new StyMerchandiseGetTheLookCartBinding((RelativeLayout) rootView,
          activityNotifyMeLL, getTheLookAddToCart, getTheLookCartDownIV, getTheLookCartText,
          getTheLookCartTitle, rootDuplicate, goodsDetailsGetTheLookBottomRl,
          goodsDetailsGetTheLookCartIv, goodsDetailsGetTheLookTotalLl,
          goodsDetailsGetTheLookTotalLll, goodsDetailsGetTheLookTotalRl);
    }
    // Runs only after a break. For example, a layout lacking goodsDetailsGetTheLookCartIv but
    // containing all earlier ids fails here, with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
