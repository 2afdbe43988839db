/*
 * Binds the layout for a single comment picture item: a LinearLayout root holding one
 * STY_RoundAllImageView. Both inflate overloads pass the root to bind, which finds the image view
 * by id or throws a NullPointerException naming that id. Callers can then use the image field
 * without null checks.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;

/**
 * 商品详情评论图片
 */
public final class StyMerchandiseDetailsCommentsPictureViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final STY_RoundAllImageView detailsCommentsPictureIv;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout rootDuplicate;

  public StyMerchandiseDetailsCommentsPictureViewBinding(@NonNull LinearLayout rootView,
      @NonNull STY_RoundAllImageView detailsCommentsPictureIv,
      @NonNull LinearLayout rootDuplicate) {
    this.rootView = rootView;
    this.detailsCommentsPictureIv = detailsCommentsPictureIv;
    this.rootDuplicate = rootDuplicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsPictureViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsPictureViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout parameters. When
    // attachToParent is true, the code adds the root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sty_merchandise_details_comments_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsPictureViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view, and success
    // returns from inside it.
    missingId: {
      id = R.id.detailsCommentsPictureIv;
      STY_RoundAllImageView detailsCommentsPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (detailsCommentsPictureIv == null) {
        break missingId;
      }

      // Cast without a lookup, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      LinearLayout rootDuplicate = (LinearLayout) rootView;

      return new StyMerchandiseDetailsCommentsPictureViewBinding((LinearLayout) rootView,
          detailsCommentsPictureIv, rootDuplicate);
    }
    // Reached only on failure. The resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
