/*
 * Binds the layout for one comment text item: a LinearLayout root with a single TextView. Both
 * inflate overloads lead into bind, which resolves the text view by id. If that view is absent,
 * bind throws a NullPointerException naming its id.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

/**
 * 商品详情评论
 */
public final class StyMerchandiseDetailsCommentsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailsCommentsTv;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootDuplicate;

  public StyMerchandiseDetailsCommentsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCommentsTv, @NonNull LinearLayout rootDuplicate) {
    this.rootView = rootView;
    this.detailsCommentsTv = detailsCommentsTv;
    this.rootDuplicate = rootDuplicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, not by the inflater, so passing true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.sty_merchandise_details_comments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseDetailsCommentsViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks here to the error path with id holding the absent view's
    // id.
    missingId: {
      id = R.id.detailsCommentsTv;
      TextView detailsCommentsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsCommentsTv == null) {
        break missingId;
      }

      LinearLayout rootDuplicate = (LinearLayout) rootView;

      return new StyMerchandiseDetailsCommentsViewBinding((LinearLayout) rootView,
          detailsCommentsTv, rootDuplicate);
    }
    // Converts the integer id to its resource name, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
