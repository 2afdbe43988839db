/*
 * Binds the views of the sty_merchandise_goods_details_comments_item layout, keeping one final
 * reference per required child plus the root. Either inflate overload produces the view tree and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * the children by id one after another and constructs the binding only when none is missing.
 * Otherwise it throws with the name of the first absent id.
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

/**
 * All fields are final and assigned once, so the binding reflects the tree given to bind and does
 * not change if views in that tree are later replaced.
 */
public final class StyMerchandiseGoodsDetailsCommentsItemBinding implements ViewBinding {
  /**
   * The root of the item layout, returned by getRoot; unlike the children it is never looked up by
   * id but taken directly from the argument to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goodsDetailsCommentInfo;

  @NonNull
  public final TextView goodsDetailsCommentsData;

  @NonNull
  public final TextView goodsDetailsCommentsDataContext;

  @NonNull
  public final TextView goodsDetailsCommentsDataViewMode;

  @NonNull
  public final TextView goodsDetailsCommentsNam;

  @NonNull
  public final TextView goodsDetailsCommentsNum;

  @NonNull
  public final RecyclerView goodsDetailsCommentsRecyclerView;

  /**
   * Each of the five star images is a distinct required child with its own id, and bind fails if
   * any one of them is absent.
   */
  @NonNull
  public final ImageView goodsDetailsCommentsStarIm1;

  @NonNull
  public final ImageView goodsDetailsCommentsStarIm2;

  @NonNull
  public final ImageView goodsDetailsCommentsStarIm3;

  @NonNull
  public final ImageView goodsDetailsCommentsStarIm4;

  @NonNull
  public final ImageView goodsDetailsCommentsStarIm5;

  @NonNull
  public final LinearLayout goodsDetailsCommentsStarLl;

  @NonNull
  public final RecyclerView goodsDetailsPictureRecyclerView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, whereas the other
   * fields need their declared class or the assignment throws ClassCastException.
   */
  @NonNull
  public final View goodsDetailsPictureView;

  /**
   * Assigns without validation; only bind guarantees that every argument is a found, non-null
   * view.
   */
  public StyMerchandiseGoodsDetailsCommentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout goodsDetailsCommentInfo, @NonNull TextView goodsDetailsCommentsData,
      @NonNull TextView goodsDetailsCommentsDataContext,
      @NonNull TextView goodsDetailsCommentsDataViewMode,
      @NonNull TextView goodsDetailsCommentsNam, @NonNull TextView goodsDetailsCommentsNum,
      @NonNull RecyclerView goodsDetailsCommentsRecyclerView,
      @NonNull ImageView goodsDetailsCommentsStarIm1,
      @NonNull ImageView goodsDetailsCommentsStarIm2,
      @NonNull ImageView goodsDetailsCommentsStarIm3,
      @NonNull ImageView goodsDetailsCommentsStarIm4,
      @NonNull ImageView goodsDetailsCommentsStarIm5,
      @NonNull LinearLayout goodsDetailsCommentsStarLl,
      @NonNull RecyclerView goodsDetailsPictureRecyclerView, @NonNull View goodsDetailsPictureView) {
    this.rootView = rootView;
    this.goodsDetailsCommentInfo = goodsDetailsCommentInfo;
    this.goodsDetailsCommentsData = goodsDetailsCommentsData;
    this.goodsDetailsCommentsDataContext = goodsDetailsCommentsDataContext;
    this.goodsDetailsCommentsDataViewMode = goodsDetailsCommentsDataViewMode;
    this.goodsDetailsCommentsNam = goodsDetailsCommentsNam;
    this.goodsDetailsCommentsNum = goodsDetailsCommentsNum;
    this.goodsDetailsCommentsRecyclerView = goodsDetailsCommentsRecyclerView;
    this.goodsDetailsCommentsStarIm1 = goodsDetailsCommentsStarIm1;
    this.goodsDetailsCommentsStarIm2 = goodsDetailsCommentsStarIm2;
    this.goodsDetailsCommentsStarIm3 = goodsDetailsCommentsStarIm3;
    this.goodsDetailsCommentsStarIm4 = goodsDetailsCommentsStarIm4;
    this.goodsDetailsCommentsStarIm5 = goodsDetailsCommentsStarIm5;
    this.goodsDetailsCommentsStarLl = goodsDetailsCommentsStarLl;
    this.goodsDetailsPictureRecyclerView = goodsDetailsPictureRecyclerView;
    this.goodsDetailsPictureView = goodsDetailsPictureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsDetailsCommentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the new root through addView
   * after inflation.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsCommentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item's own root, which bind
    // needs; a given parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_details_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in a fixed order. The first lookup that returns
   * null stops the search and leads to the exception.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsCommentsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.goodsDetailsCommentInfo;
      LinearLayout goodsDetailsCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentInfo == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsData;
      TextView goodsDetailsCommentsData = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsData == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsDataContext;
      TextView goodsDetailsCommentsDataContext = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsDataContext == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsDataViewMode;
      TextView goodsDetailsCommentsDataViewMode = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsDataViewMode == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsNam;
      TextView goodsDetailsCommentsNam = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsNam == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsNum;
      TextView goodsDetailsCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsNum == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsRecyclerView;
      RecyclerView goodsDetailsCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsStarIm1;
      ImageView goodsDetailsCommentsStarIm1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarIm1 == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsStarIm2;
      ImageView goodsDetailsCommentsStarIm2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarIm2 == null) {
        break missingId;
      }

      // Example: if goodsDetailsCommentsStarIm3 is absent, the seven earlier lookups and the first
      // two stars succeed, id ends as R.id.goodsDetailsCommentsStarIm3, and the stars after it are
      // never searched.
      id = R.id.goodsDetailsCommentsStarIm3;
      ImageView goodsDetailsCommentsStarIm3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarIm3 == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsStarIm4;
      ImageView goodsDetailsCommentsStarIm4 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarIm4 == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsStarIm5;
      ImageView goodsDetailsCommentsStarIm5 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarIm5 == null) {
        break missingId;
      }

      id = R.id.goodsDetailsCommentsStarLl;
      LinearLayout goodsDetailsCommentsStarLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCommentsStarLl == null) {
        break missingId;
      }

      id = R.id.goodsDetailsPictureRecyclerView;
      RecyclerView goodsDetailsPictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsPictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsDetailsPictureView;
      // A null result is the only way this lookup fails, since the View declaration matches any
      // class found under the id.
      View goodsDetailsPictureView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsPictureView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException only once every child was found.
      return new StyMerchandiseGoodsDetailsCommentsItemBinding((RelativeLayout) rootView,
          goodsDetailsCommentInfo, goodsDetailsCommentsData, goodsDetailsCommentsDataContext,
          goodsDetailsCommentsDataViewMode, goodsDetailsCommentsNam, goodsDetailsCommentsNum,
          goodsDetailsCommentsRecyclerView, goodsDetailsCommentsStarIm1, goodsDetailsCommentsStarIm2,
          goodsDetailsCommentsStarIm3, goodsDetailsCommentsStarIm4, goodsDetailsCommentsStarIm5,
          goodsDetailsCommentsStarLl, goodsDetailsPictureRecyclerView, goodsDetailsPictureView);
    }
    // Reached only through a break; the id left by the last lookup is turned into its resource
    // name, so the message identifies exactly which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
