/*
 * Holds typed references to the views of the zero-buy cart dialog layout. Callers either inflate
 * the layout, which passes the new root to bind, or call bind on a view tree they already have.
 * bind looks up eight required child ids in a fixed order and builds the object only when every
 * one is found. The first id that is not found ends the lookup and is reported in a
 * NullPointerException. The root must be a RelativeLayout, since bind casts it.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

/**
 * Every field is final and set once by the constructor, so one instance stays tied to one view
 * tree.
 */
public final class StyMerchandiseZeroBuyCartDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView zeroBuyCartColseIv;

  @NonNull
  public final STY_RoundAllImageView zeroBuyCartIv;

  @NonNull
  public final TextView zeroBuyCartNoTv;

  @NonNull
  public final TextView zeroBuyCartOnlyTv;

  @NonNull
  public final TextView zeroBuyCartPTv;

  @NonNull
  public final RelativeLayout zeroBuyCartRl;

  @NonNull
  public final TextView zeroBuyCartSize;

  @NonNull
  public final TextView zeroBuyCartYesTv;

  public StyMerchandiseZeroBuyCartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView zeroBuyCartColseIv, @NonNull STY_RoundAllImageView zeroBuyCartIv,
      @NonNull TextView zeroBuyCartNoTv, @NonNull TextView zeroBuyCartOnlyTv,
      @NonNull TextView zeroBuyCartPTv, @NonNull RelativeLayout zeroBuyCartRl,
      @NonNull TextView zeroBuyCartSize, @NonNull TextView zeroBuyCartYesTv) {
    this.rootView = rootView;
    this.zeroBuyCartColseIv = zeroBuyCartColseIv;
    this.zeroBuyCartIv = zeroBuyCartIv;
    this.zeroBuyCartNoTv = zeroBuyCartNoTv;
    this.zeroBuyCartOnlyTv = zeroBuyCartOnlyTv;
    this.zeroBuyCartPTv = zeroBuyCartPTv;
    this.zeroBuyCartRl = zeroBuyCartRl;
    this.zeroBuyCartSize = zeroBuyCartSize;
    this.zeroBuyCartYesTv = zeroBuyCartYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseZeroBuyCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseZeroBuyCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sty_merchandise_zero_buy_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseZeroBuyCartDialogBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skips the return and reaches the exception below; finding
    // all eight views returns from inside the block.
    missingId: {
      id = R.id.zeroBuyCartColseIv;
      ImageView zeroBuyCartColseIv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartColseIv == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartIv;
      STY_RoundAllImageView zeroBuyCartIv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartIv == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartNoTv;
      TextView zeroBuyCartNoTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartNoTv == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartOnlyTv;
      TextView zeroBuyCartOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartOnlyTv == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartPTv;
      TextView zeroBuyCartPTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartPTv == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartRl;
      RelativeLayout zeroBuyCartRl = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartRl == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartSize;
      TextView zeroBuyCartSize = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartSize == null) {
        break missingId;
      }

      id = R.id.zeroBuyCartYesTv;
      TextView zeroBuyCartYesTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyCartYesTv == null) {
        break missingId;
      }

      return new StyMerchandiseZeroBuyCartDialogBinding((RelativeLayout) rootView,
          zeroBuyCartColseIv, zeroBuyCartIv, zeroBuyCartNoTv, zeroBuyCartOnlyTv, zeroBuyCartPTv,
          zeroBuyCartRl, zeroBuyCartSize, zeroBuyCartYesTv);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. a missing
    // close icon is reported by the zeroBuyCartColseIv id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
