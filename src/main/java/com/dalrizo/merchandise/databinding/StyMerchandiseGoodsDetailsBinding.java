/*
 * Holds direct references to the views of the sty_merchandise_goods_details layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind finds each required child by id in a fixed order. Only when all of them are
 * present does it build the binding. The first id it cannot find ends the lookup with an exception
 * naming that id.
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

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_CSwipeRefreshLayout;
import com.dalrizo.merchandise.R;

/**
 * Every field is final and set once by the constructor, so a binding is a fixed snapshot of one
 * view tree and does not follow later changes to that tree.
 */
public final class StyMerchandiseGoodsDetailsBinding implements ViewBinding {
  /**
   * The outermost layout of the tree and the value getRoot returns; bind passes this same object
   * again as container.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView blackBtn2;

  /**
   * Not a separate child: bind fills it with the root itself cast to RelativeLayout, so container
   * and rootView refer to one object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView goodsDetailsCacheImage;

  @NonNull
  public final ImageView goodsDetailsLeft;

  @NonNull
  public final ImageView goodsDetailsPictureImv;

  @NonNull
  public final RecyclerView goodsDetailsRecyclerView;

  @NonNull
  public final RelativeLayout goodsDetailsReturRl;

  @NonNull
  public final ImageView goodsDetailsServiceRight;

  @NonNull
  public final ImageView goodsDetailsServiceRight1;

  @NonNull
  public final STY_CSwipeRefreshLayout goodsDetailsSwipeLayout;

  @NonNull
  public final ImageView merchandisCollectionIv;

  @NonNull
  public final TextView merchandiseCar;

  @NonNull
  public final RelativeLayout merchandiseCarButtonRl;

  @NonNull
  public final TextView merchandiseCarButtonTv;

  @NonNull
  public final RelativeLayout merchandiseCarRl;

  @NonNull
  public final ImageView merchandiseCustomer;

  @NonNull
  public final LinearLayout merchandiseCustomerLl;

  @NonNull
  public final RelativeLayout merchandiseCustomerRl;

  @NonNull
  public final TextView stycommonbaseNum;

  @NonNull
  public final RelativeLayout stycommonbaseNumBg;

  @NonNull
  public final RelativeLayout titleMainLayout;

  @NonNull
  public final RelativeLayout topTitle;

  /**
   * Only stores the references it is given and checks none of them; bind is the path that
   * guarantees each argument is a found view, so direct callers must supply non-null views
   * themselves.
   */
  public StyMerchandiseGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blackBtn2, @NonNull RelativeLayout container,
      @NonNull ImageView goodsDetailsCacheImage, @NonNull ImageView goodsDetailsLeft,
      @NonNull ImageView goodsDetailsPictureImv,
      @NonNull RecyclerView goodsDetailsRecyclerView,
      @NonNull RelativeLayout goodsDetailsReturRl,
      @NonNull ImageView goodsDetailsServiceRight, @NonNull ImageView goodsDetailsServiceRight1,
      @NonNull STY_CSwipeRefreshLayout goodsDetailsSwipeLayout,
      @NonNull ImageView merchandisCollectionIv, @NonNull TextView merchandiseCar,
      @NonNull RelativeLayout merchandiseCarButtonRl, @NonNull TextView merchandiseCarButtonTv,
      @NonNull RelativeLayout merchandiseCarRl, @NonNull ImageView merchandiseCustomer,
      @NonNull LinearLayout merchandiseCustomerLl,
      @NonNull RelativeLayout merchandiseCustomerRl, @NonNull TextView stycommonbaseNum,
      @NonNull RelativeLayout stycommonbaseNumBg, @NonNull RelativeLayout titleMainLayout,
      @NonNull RelativeLayout topTitle) {
    this.rootView = rootView;
    this.blackBtn2 = blackBtn2;
    this.container = container;
    this.goodsDetailsCacheImage = goodsDetailsCacheImage;
    this.goodsDetailsLeft = goodsDetailsLeft;
    this.goodsDetailsPictureImv = goodsDetailsPictureImv;
    this.goodsDetailsRecyclerView = goodsDetailsRecyclerView;
    this.goodsDetailsReturRl = goodsDetailsReturRl;
    this.goodsDetailsServiceRight = goodsDetailsServiceRight;
    this.goodsDetailsServiceRight1 = goodsDetailsServiceRight1;
    this.goodsDetailsSwipeLayout = goodsDetailsSwipeLayout;
    this.merchandisCollectionIv = merchandisCollectionIv;
    this.merchandiseCar = merchandiseCar;
    this.merchandiseCarButtonRl = merchandiseCarButtonRl;
    this.merchandiseCarButtonTv = merchandiseCarButtonTv;
    this.merchandiseCarRl = merchandiseCarRl;
    this.merchandiseCustomer = merchandiseCustomer;
    this.merchandiseCustomerLl = merchandiseCustomerLl;
    this.merchandiseCustomerRl = merchandiseCustomerRl;
    this.stycommonbaseNum = stycommonbaseNum;
    this.stycommonbaseNumBg = stycommonbaseNumBg;
    this.titleMainLayout = titleMainLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached, the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout's own
    // root rather than parent; a given parent still supplies layout params, and attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in the order below and returns a binding only if
   * every one is found. rootView must be a RelativeLayout, since it is cast to one for container
   * and for the returned root.
   */
  @NonNull
  public static StyMerchandiseGoodsDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.black_btn2;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another class fails with ClassCastException instead of being reported as missing.
      ImageView blackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (blackBtn2 == null) {
        break missingId;
      }

      // No lookup here: the root is cast without a null or type check, so a root of another type
      // throws ClassCastException before any later child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.goodsDetailsCacheImage;
      ImageView goodsDetailsCacheImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCacheImage == null) {
        break missingId;
      }

      // Example: if the tree lacks goodsDetailsLeft, the two earlier lookups succeed, id is set to
      // R.id.goodsDetailsLeft, the null check breaks out, and none of the later ids are searched.
      id = R.id.goodsDetailsLeft;
      ImageView goodsDetailsLeft = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsLeft == null) {
        break missingId;
      }

      id = R.id.goodsDetailsPictureImv;
      ImageView goodsDetailsPictureImv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsPictureImv == null) {
        break missingId;
      }

      id = R.id.goodsDetailsRecyclerView;
      RecyclerView goodsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsDetailsReturRl;
      RelativeLayout goodsDetailsReturRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsReturRl == null) {
        break missingId;
      }

      id = R.id.goodsDetailsServiceRight;
      ImageView goodsDetailsServiceRight = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsServiceRight == null) {
        break missingId;
      }

      id = R.id.goodsDetailsServiceRight1;
      ImageView goodsDetailsServiceRight1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsServiceRight1 == null) {
        break missingId;
      }

      id = R.id.goodsDetailsSwipeLayout;
      STY_CSwipeRefreshLayout goodsDetailsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.merchandisCollectionIv;
      ImageView merchandisCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (merchandisCollectionIv == null) {
        break missingId;
      }

      id = R.id.merchandiseCar;
      TextView merchandiseCar = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCar == null) {
        break missingId;
      }

      id = R.id.merchandiseCarButtonRl;
      RelativeLayout merchandiseCarButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCarButtonRl == null) {
        break missingId;
      }

      id = R.id.merchandiseCarButtonTv;
      TextView merchandiseCarButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCarButtonTv == null) {
        break missingId;
      }

      id = R.id.merchandiseCarRl;
      RelativeLayout merchandiseCarRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCarRl == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomer;
      ImageView merchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomerLl;
      LinearLayout merchandiseCustomerLl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomerLl == null) {
        break missingId;
      }

      id = R.id.merchandiseCustomerRl;
      RelativeLayout merchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseCustomerRl == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num;
      TextView stycommonbaseNum = ViewBindings.findChildViewById(rootView, id);
      if (stycommonbaseNum == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num_bg;
      RelativeLayout stycommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (stycommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.titleMainLayout;
      RelativeLayout titleMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMainLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every argument is non-null; the root is passed
      // twice, once as rootView and once as container.
      return new StyMerchandiseGoodsDetailsBinding((RelativeLayout) rootView, blackBtn2, container,
          goodsDetailsCacheImage, goodsDetailsLeft, goodsDetailsPictureImv, goodsDetailsRecyclerView,
          goodsDetailsReturRl, goodsDetailsServiceRight, goodsDetailsServiceRight1,
          goodsDetailsSwipeLayout, merchandisCollectionIv, merchandiseCar, merchandiseCarButtonRl,
          merchandiseCarButtonTv, merchandiseCarRl, merchandiseCustomer, merchandiseCustomerLl,
          merchandiseCustomerRl, stycommonbaseNum, stycommonbaseNumBg, titleMainLayout, topTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id still held in id into its
    // resource name for the message, and throws Resources.NotFoundException instead if that id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
