/*
 * Binds the goods-list item layout to 28 final fields over 27 views: the root LinearLayout plus 26
 * children, among them images, text views, several RelativeLayout containers and a RecyclerView.
 * inflate builds the tree from the layout resource and passes the root to bind. bind resolves the
 * children by resource ID in one fixed order and casts the root partway through. It either returns
 * a complete binding or throws, naming the first ID it could not find. The root appears as both
 * rootView and goodsListItem.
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

import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.merchandise.R;

/**
 * 商品列表-item项
 * */
public final class StyMerchandiseIncludeGoodsListItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind fills it from the same cast that fills
   * goodsListItem.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a LinearLayout. bind's lookup assigns into this type, so the layout's view with this
   * ID must be a LinearLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout goodListCardIv;

  @NonNull
  public final RelativeLayout goodListCardIvRL;

  @NonNull
  public final ImageView goodListCollectionIv;

  @NonNull
  public final RelativeLayout goodListCollectionRL;

  @NonNull
  public final TextView goodListMoneyPriceCodeTv;

  @NonNull
  public final TextView goodListMoneyPriceTextView;

  @NonNull
  public final RelativeLayout goodListPriceRl;

  /**
   * Held as a RelativeLayout. As with every field, the layout must declare a view of a compatible
   * type under this ID.
   */
  @NonNull
  public final RelativeLayout goodsColorListIv;

  /**
   * The root itself, not a child: it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout goodsListItem;

  @NonNull
  public final STY_RoundImageView goodsListItemIv;

  @NonNull
  public final ImageView goodsListItemTitleSelectedIv;

  @NonNull
  public final RelativeLayout goodsListItemTitleSelectedRL;

  @NonNull
  public final TextView goodsListItemTitleTv;

  @NonNull
  public final RelativeLayout goodsListPreferentialAl;

  @NonNull
  public final TextView goodsListPreferentialTv;

  /**
   * Its resource ID is spelled imageTop_corner, and imageTopCornerView's is imageTop_corner_View.
   * The field names drop the underscores, so search layouts by the ID spelling.
   */
  @NonNull
  public final ImageView imageTopCorner;

  @NonNull
  public final RelativeLayout imageTopCornerView;

  /**
   * Looked up as a child LinearLayout under the ID merchandise_include_preferential_item, so it
   * sits below the root, not at it.
   */
  @NonNull
  public final LinearLayout merchandiseIncludePreferentialItem;

  @NonNull
  public final TextView moneyLinePriceTextView;

  /**
   * A separate view from moneyLinePriceTextView with its own ID; the trailing 1 is part of both
   * the ID and the field name.
   */
  @NonNull
  public final TextView moneyLinePriceTextView1;

  @NonNull
  public final RelativeLayout overdueListRl;

  @NonNull
  public final LinearLayout pictureLL;

  /**
   * Held as an ImageView, as is pictureLetRecyclerView; of the picture fields, only
   * pictureRecyclerView is a RecyclerView.
   */
  @NonNull
  public final ImageView pictureLetLL;

  @NonNull
  public final ImageView pictureLetRecyclerView;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final RelativeLayout pictureRecyclerViewRL;

  /**
   * Assigns the 28 arguments to the fields of the same name with no checks. bind passes
   * goodsListItem as both the first and the tenth argument.
   */
  public StyMerchandiseIncludeGoodsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodListCardIv, @NonNull RelativeLayout goodListCardIvRL,
      @NonNull ImageView goodListCollectionIv, @NonNull RelativeLayout goodListCollectionRL,
      @NonNull TextView goodListMoneyPriceCodeTv, @NonNull TextView goodListMoneyPriceTextView,
      @NonNull RelativeLayout goodListPriceRl, @NonNull RelativeLayout goodsColorListIv,
      @NonNull LinearLayout goodsListItem, @NonNull STY_RoundImageView goodsListItemIv,
      @NonNull ImageView goodsListItemTitleSelectedIv,
      @NonNull RelativeLayout goodsListItemTitleSelectedRL, @NonNull TextView goodsListItemTitleTv,
      @NonNull RelativeLayout goodsListPreferentialAl, @NonNull TextView goodsListPreferentialTv,
      @NonNull ImageView imageTopCorner, @NonNull RelativeLayout imageTopCornerView,
      @NonNull LinearLayout merchandiseIncludePreferentialItem,
      @NonNull TextView moneyLinePriceTextView, @NonNull TextView moneyLinePriceTextView1,
      @NonNull RelativeLayout overdueListRl, @NonNull LinearLayout pictureLL,
      @NonNull ImageView pictureLetLL, @NonNull ImageView pictureLetRecyclerView,
      @NonNull RecyclerView pictureRecyclerView, @NonNull RelativeLayout pictureRecyclerViewRL) {
    this.rootView = rootView;
    this.goodListCardIv = goodListCardIv;
    this.goodListCardIvRL = goodListCardIvRL;
    this.goodListCollectionIv = goodListCollectionIv;
    this.goodListCollectionRL = goodListCollectionRL;
    this.goodListMoneyPriceCodeTv = goodListMoneyPriceCodeTv;
    this.goodListMoneyPriceTextView = goodListMoneyPriceTextView;
    this.goodListPriceRl = goodListPriceRl;
    this.goodsColorListIv = goodsColorListIv;
    this.goodsListItem = goodsListItem;
    this.goodsListItemIv = goodsListItemIv;
    this.goodsListItemTitleSelectedIv = goodsListItemTitleSelectedIv;
    this.goodsListItemTitleSelectedRL = goodsListItemTitleSelectedRL;
    this.goodsListItemTitleTv = goodsListItemTitleTv;
    this.goodsListPreferentialAl = goodsListPreferentialAl;
    this.goodsListPreferentialTv = goodsListPreferentialTv;
    this.imageTopCorner = imageTopCorner;
    this.imageTopCornerView = imageTopCornerView;
    this.merchandiseIncludePreferentialItem = merchandiseIncludePreferentialItem;
    this.moneyLinePriceTextView = moneyLinePriceTextView;
    this.moneyLinePriceTextView1 = moneyLinePriceTextView1;
    this.overdueListRl = overdueListRl;
    this.pictureLL = pictureLL;
    this.pictureLetLL = pictureLetLL;
    this.pictureLetRecyclerView = pictureLetRecyclerView;
    this.pictureRecyclerView = pictureRecyclerView;
    this.pictureRecyclerViewRL = pictureRecyclerViewRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and false keeps it from attaching.
    // addView below attaches when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, and a null result breaks to the reporting code
    // below, skipping all later lookups. With 26 lookups in declaration order, a layout missing
    // pictureLL reports pictureLL after 20 successful searches.
    missingId: {
      id = R.id.goodListCardIv;
      // findChildViewById returns null both when the ID is absent and when the root is not a
      // ViewGroup, so either case ends at the exception below.
      LinearLayout goodListCardIv = ViewBindings.findChildViewById(rootView, id);
      if (goodListCardIv == null) {
        break missingId;
      }

      id = R.id.goodListCardIvRL;
      RelativeLayout goodListCardIvRL = ViewBindings.findChildViewById(rootView, id);
      if (goodListCardIvRL == null) {
        break missingId;
      }

      id = R.id.goodListCollectionIv;
      ImageView goodListCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (goodListCollectionIv == null) {
        break missingId;
      }

      id = R.id.goodListCollectionRL;
      RelativeLayout goodListCollectionRL = ViewBindings.findChildViewById(rootView, id);
      if (goodListCollectionRL == null) {
        break missingId;
      }

      id = R.id.goodListMoneyPriceCodeTv;
      TextView goodListMoneyPriceCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodListMoneyPriceCodeTv == null) {
        break missingId;
      }

      id = R.id.goodListMoneyPriceTextView;
      TextView goodListMoneyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodListMoneyPriceTextView == null) {
        break missingId;
      }

      id = R.id.goodListPriceRl;
      RelativeLayout goodListPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (goodListPriceRl == null) {
        break missingId;
      }

      id = R.id.goodsColorListIv;
      RelativeLayout goodsColorListIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsColorListIv == null) {
        break missingId;
      }

      // The root is cast here, between the eighth and ninth lookups, because the child search
      // never matches the root. A non-LinearLayout root that has the first eight children throws
      // ClassCastException at this point, not the missing-view exception.
      LinearLayout goodsListItem = (LinearLayout) rootView;

      id = R.id.goodsListItemIv;
      STY_RoundImageView goodsListItemIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemIv == null) {
        break missingId;
      }

      id = R.id.goodsListItemTitleSelectedIv;
      ImageView goodsListItemTitleSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemTitleSelectedIv == null) {
        break missingId;
      }

      id = R.id.goodsListItemTitleSelectedRL;
      RelativeLayout goodsListItemTitleSelectedRL = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemTitleSelectedRL == null) {
        break missingId;
      }

      id = R.id.goodsListItemTitleTv;
      TextView goodsListItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemTitleTv == null) {
        break missingId;
      }

      id = R.id.goodsListPreferentialAl;
      RelativeLayout goodsListPreferentialAl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPreferentialAl == null) {
        break missingId;
      }

      id = R.id.goodsListPreferentialTv;
      TextView goodsListPreferentialTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPreferentialTv == null) {
        break missingId;
      }

      id = R.id.imageTop_corner;
      ImageView imageTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (imageTopCorner == null) {
        break missingId;
      }

      id = R.id.imageTop_corner_View;
      RelativeLayout imageTopCornerView = ViewBindings.findChildViewById(rootView, id);
      if (imageTopCornerView == null) {
        break missingId;
      }

      id = R.id.merchandise_include_preferential_item;
      LinearLayout merchandiseIncludePreferentialItem = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseIncludePreferentialItem == null) {
        break missingId;
      }

      id = R.id.moneyLinePriceTextView;
      TextView moneyLinePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneyLinePriceTextView == null) {
        break missingId;
      }

      id = R.id.moneyLinePriceTextView1;
      TextView moneyLinePriceTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyLinePriceTextView1 == null) {
        break missingId;
      }

      id = R.id.overdueListRl;
      RelativeLayout overdueListRl = ViewBindings.findChildViewById(rootView, id);
      if (overdueListRl == null) {
        break missingId;
      }

      id = R.id.pictureLL;
      LinearLayout pictureLL = ViewBindings.findChildViewById(rootView, id);
      if (pictureLL == null) {
        break missingId;
      }

      id = R.id.pictureLetLL;
      ImageView pictureLetLL = ViewBindings.findChildViewById(rootView, id);
      if (pictureLetLL == null) {
        break missingId;
      }

      id = R.id.pictureLetRecyclerView;
      ImageView pictureLetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureLetRecyclerView == null) {
        break missingId;
      }

      id = R.id.pictureRecyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.pictureRecyclerViewRL;
      RelativeLayout pictureRecyclerViewRL = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerViewRL == null) {
        break missingId;
      }

      // goodsListItem fills both the first and tenth slots. Every other argument is a view found
      // by the lookups above, so none is null here.
      return new StyMerchandiseIncludeGoodsListItemBinding(goodsListItem, goodListCardIv,
          goodListCardIvRL, goodListCollectionIv, goodListCollectionRL, goodListMoneyPriceCodeTv,
          goodListMoneyPriceTextView, goodListPriceRl, goodsColorListIv, goodsListItem,
          goodsListItemIv, goodsListItemTitleSelectedIv, goodsListItemTitleSelectedRL,
          goodsListItemTitleTv, goodsListPreferentialAl, goodsListPreferentialTv, imageTopCorner,
          imageTopCornerView, merchandiseIncludePreferentialItem, moneyLinePriceTextView,
          moneyLinePriceTextView1, overdueListRl, pictureLL, pictureLetLL, pictureLetRecyclerView,
          pictureRecyclerView, pictureRecyclerViewRL);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into package:type/name. A
    // ClassCastException from a mistyped view or from the root cast escapes without reaching this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
