/*
 * Holds typed references to the views of the sty_merchandise_goods_list_purchased layout, whose
 * root is a LinearLayout. Both inflate overloads create that layout and pass its root to bind.
 * bind looks up all twenty-seven non-root views by id in a fixed order, casts the root, and passes
 * everything to the constructor. The first lookup that returns null ends the search, and bind then
 * throws a NullPointerException whose message names the missing resource. Unlike the goods-list
 * binding, no field here is a nested binding; each holds a view found directly under the root.
 */
package com.dalrizo.merchandise.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

/**
 * All twenty-eight fields are final, marked non-null and set once in the constructor. The root
 * LinearLayout appears twice, as rootView and as rootLayout.
 */
public final class StyMerchandiseGoodsListPurchasedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsListItemActivityLayout;

  @NonNull
  public final RecyclerView goodsListItemActivityRecyclerView;

  @NonNull
  public final TextView goodsListItemActivityText;

  @NonNull
  public final ImageView goodsListItemImage;

  @NonNull
  public final LinearLayout goodsListPurchasedInformationLayout;

  /**
   * Typed as STY_RoundAllImageView, so the view under id goodsListPurchasedIv must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final STY_RoundAllImageView goodsListPurchasedImage;

  @NonNull
  public final RelativeLayout goodsListPurchasedImageLayout;

  @NonNull
  public final LinearLayout goodsListPurchasedLayout;

  @NonNull
  public final TextView goodsListPurchasedOldPriceText;

  @NonNull
  public final RecyclerView goodsListPurchasedPictureRecyclerView;

  @NonNull
  public final TextView goodsListPurchasedPriceText;

  @NonNull
  public final TextView goodsListPurchasedProportionText;

  @NonNull
  public final RelativeLayout goodsListPurchasedQtyView;

  @NonNull
  public final RecyclerView goodsListPurchasedRecyclerView;

  @NonNull
  public final RelativeLayout goodsListPurchasedRl;

  /**
   * Declared as a LinearLayout to match the view type found under id goodsListPurchasedShutIv; the
   * name is kept exactly as it stands in the layout.
   */
  @NonNull
  public final LinearLayout goodsListPurchasedShutIv;

  @NonNull
  public final TextView goodsListPurchasedShutTitleText;

  @NonNull
  public final LinearLayout goodsListPurchasedShutTitleBg;

  @NonNull
  public final TextView goodsListPurchasedSubmit;

  @NonNull
  public final TextView goodsListPurchasedSymbolText;

  @NonNull
  public final ImageView goodsListPurchasedWish;

  /**
   * When built by bind, this holds the same cast rootView that is stored in rootView, so the two
   * fields are interchangeable.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout listPurchasedLayout;

  @NonNull
  public final ImageView merchandiseIconAdd;

  @NonNull
  public final ImageView merchandiseIconLess;

  /**
   * The only EditText in this binding. Callers read and write its text directly; nothing in this
   * class listens to it or reads its value.
   */
  @NonNull
  public final EditText purchasedEditText;

  @NonNull
  public final RelativeLayout purchasedEditTextLayout;

  /**
   * The constructor assigns each argument to the field of the same name and performs no checks of
   * its own. Built by hand, it keeps whatever the caller passes, including views that do not come
   * from the same layout tree.
   */
  public StyMerchandiseGoodsListPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsListItemActivityLayout,
      @NonNull RecyclerView goodsListItemActivityRecyclerView,
      @NonNull TextView goodsListItemActivityText, @NonNull ImageView goodsListItemImage,
      @NonNull LinearLayout goodsListPurchasedInformationLayout,
      @NonNull STY_RoundAllImageView goodsListPurchasedImage,
      @NonNull RelativeLayout goodsListPurchasedImageLayout,
      @NonNull LinearLayout goodsListPurchasedLayout,
      @NonNull TextView goodsListPurchasedOldPriceText,
      @NonNull RecyclerView goodsListPurchasedPictureRecyclerView,
      @NonNull TextView goodsListPurchasedPriceText,
      @NonNull TextView goodsListPurchasedProportionText,
      @NonNull RelativeLayout goodsListPurchasedQtyView,
      @NonNull RecyclerView goodsListPurchasedRecyclerView,
      @NonNull RelativeLayout goodsListPurchasedRl,
      @NonNull LinearLayout goodsListPurchasedShutIv,
      @NonNull TextView goodsListPurchasedShutTitleText,
      @NonNull LinearLayout goodsListPurchasedShutTitleBg,
      @NonNull TextView goodsListPurchasedSubmit, @NonNull TextView goodsListPurchasedSymbolText,
      @NonNull ImageView goodsListPurchasedWish, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout listPurchasedLayout, @NonNull ImageView merchandiseIconAdd,
      @NonNull ImageView merchandiseIconLess, @NonNull EditText purchasedEditText,
      @NonNull RelativeLayout purchasedEditTextLayout) {
    this.rootView = rootView;
    this.goodsListItemActivityLayout = goodsListItemActivityLayout;
    this.goodsListItemActivityRecyclerView = goodsListItemActivityRecyclerView;
    this.goodsListItemActivityText = goodsListItemActivityText;
    this.goodsListItemImage = goodsListItemImage;
    this.goodsListPurchasedInformationLayout = goodsListPurchasedInformationLayout;
    this.goodsListPurchasedImage = goodsListPurchasedImage;
    this.goodsListPurchasedImageLayout = goodsListPurchasedImageLayout;
    this.goodsListPurchasedLayout = goodsListPurchasedLayout;
    this.goodsListPurchasedOldPriceText = goodsListPurchasedOldPriceText;
    this.goodsListPurchasedPictureRecyclerView = goodsListPurchasedPictureRecyclerView;
    this.goodsListPurchasedPriceText = goodsListPurchasedPriceText;
    this.goodsListPurchasedProportionText = goodsListPurchasedProportionText;
    this.goodsListPurchasedQtyView = goodsListPurchasedQtyView;
    this.goodsListPurchasedRecyclerView = goodsListPurchasedRecyclerView;
    this.goodsListPurchasedRl = goodsListPurchasedRl;
    this.goodsListPurchasedShutIv = goodsListPurchasedShutIv;
    this.goodsListPurchasedShutTitleText = goodsListPurchasedShutTitleText;
    this.goodsListPurchasedShutTitleBg = goodsListPurchasedShutTitleBg;
    this.goodsListPurchasedSubmit = goodsListPurchasedSubmit;
    this.goodsListPurchasedSymbolText = goodsListPurchasedSymbolText;
    this.goodsListPurchasedWish = goodsListPurchasedWish;
    this.rootLayout = rootLayout;
    this.listPurchasedLayout = listPurchasedLayout;
    this.merchandiseIconAdd = merchandiseIconAdd;
    this.merchandiseIconLess = merchandiseIconLess;
    this.purchasedEditText = purchasedEditText;
    this.purchasedEditTextLayout = purchasedEditTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseGoodsListPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the new root is left without a parent and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseGoodsListPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it is used only so the inflater can
    // build matching layout params for the root.
    View root = inflater.inflate(R.layout.sty_merchandise_goods_list_purchased, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view failure can leave the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseGoodsListPurchasedBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so whichever lookup fails leaves its own id here for the
    // error message after the block.
    int id;
    // Every break from this labeled block skips the return, which is the only way to reach the
    // exception at the end of the method.
    missingId: {
      // Lookups run in the order written here. The first id with no matching view decides which
      // name appears in the error.
      id = R.id.goodsListItemActivityLL;
      LinearLayout goodsListItemActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemActivityLayout == null) {
        break missingId;
      }

      id = R.id.goodsListItemActivityRecyclerView;
      RecyclerView goodsListItemActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListItemActivityTv;
      TextView goodsListItemActivityText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemActivityText == null) {
        break missingId;
      }

      // The variable name and the id differ. The id is the layout's key; goodsListItemImage is
      // only the field that receives the view.
      id = R.id.goodsListItemLlIv;
      ImageView goodsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsListItemImage == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedInformationRl;
      LinearLayout goodsListPurchasedInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedInformationLayout == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedIv;
      // The result is assigned straight to an STY_RoundAllImageView variable, so the view found
      // under this id has to be of that type for the assignment to hold.
      STY_RoundAllImageView goodsListPurchasedImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedImage == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedIvRl;
      RelativeLayout goodsListPurchasedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedImageLayout == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedLl;
      LinearLayout goodsListPurchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedLayout == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedOldPriceTv;
      TextView goodsListPurchasedOldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedOldPriceText == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedPictureRecyclerView;
      RecyclerView goodsListPurchasedPictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedPictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedPriceTv;
      TextView goodsListPurchasedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedPriceText == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedProportionTv;
      TextView goodsListPurchasedProportionText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedProportionText == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedQtyView;
      RelativeLayout goodsListPurchasedQtyView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedQtyView == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedRecyclerView;
      RecyclerView goodsListPurchasedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedRl;
      RelativeLayout goodsListPurchasedRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedRl == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedShutIv;
      LinearLayout goodsListPurchasedShutIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedShutIv == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedShutTitleTv;
      TextView goodsListPurchasedShutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedShutTitleText == null) {
        break missingId;
      }

      // This id contains an underscore suffix while the field is camel-case; the lookup uses the
      // id exactly as written.
      id = R.id.goodsListPurchasedShutTitleTv_bg;
      LinearLayout goodsListPurchasedShutTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedShutTitleBg == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSubmit;
      TextView goodsListPurchasedSubmit = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSubmit == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedSymbolTv;
      TextView goodsListPurchasedSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedSymbolText == null) {
        break missingId;
      }

      id = R.id.goodsListPurchasedWish;
      ImageView goodsListPurchasedWish = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPurchasedWish == null) {
        break missingId;
      }

      // The cast runs only after every earlier lookup has succeeded. If the root is not a
      // LinearLayout, a ClassCastException is thrown here rather than the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.listPurchasedLL;
      LinearLayout listPurchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (listPurchasedLayout == null) {
        break missingId;
      }

      // This lookup and the next one fetch two separate ImageViews whose ids differ only in their
      // last word.
      id = R.id.merchandise_icon_add;
      ImageView merchandiseIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseIconAdd == null) {
        break missingId;
      }

      id = R.id.merchandise_icon_less;
      ImageView merchandiseIconLess = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseIconLess == null) {
        break missingId;
      }

      // If a view exists under this id but is not an EditText, the assignment fails with a
      // ClassCastException rather than taking the null path.
      id = R.id.purchasedEditText;
      EditText purchasedEditText = ViewBindings.findChildViewById(rootView, id);
      if (purchasedEditText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-seven ids under the
      // root were found.
      id = R.id.purchasedEditTextRl;
      RelativeLayout purchasedEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasedEditTextLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, while rootLayout carries the
      // earlier cast, so both root fields refer to one LinearLayout.
      return new StyMerchandiseGoodsListPurchasedBinding((LinearLayout) rootView,
          goodsListItemActivityLayout, goodsListItemActivityRecyclerView, goodsListItemActivityText,
          goodsListItemImage, goodsListPurchasedInformationLayout, goodsListPurchasedImage,
          goodsListPurchasedImageLayout, goodsListPurchasedLayout, goodsListPurchasedOldPriceText,
          goodsListPurchasedPictureRecyclerView, goodsListPurchasedPriceText,
          goodsListPurchasedProportionText, goodsListPurchasedQtyView,
          goodsListPurchasedRecyclerView, goodsListPurchasedRl, goodsListPurchasedShutIv,
          goodsListPurchasedShutTitleText, goodsListPurchasedShutTitleBg, goodsListPurchasedSubmit,
          goodsListPurchasedSymbolText, goodsListPurchasedWish, rootLayout, listPurchasedLayout,
          merchandiseIconAdd, merchandiseIconLess, purchasedEditText, purchasedEditTextLayout);
    }
    // getResourceName gives the package:type/entry form of the id that failed. For example, if
    // purchasedEditText is absent, id still holds R.id.purchasedEditText and the message ends in
    // id/purchasedEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into one message, which tells a
    // maintainer which layout id is missing when the binding fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
