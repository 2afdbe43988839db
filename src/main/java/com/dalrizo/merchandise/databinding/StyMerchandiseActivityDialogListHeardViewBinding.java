/*
 * Binds the sty_merchandise_activity_dialog_list_heard_view layout, a LinearLayout root holding an
 * ImageView and a TextView, to typed fields. inflate creates the tree detached, attaches it to the
 * parent only when asked, and hands it to bind. bind looks up both children and throws with the
 * first missing ID.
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

import com.dalrizo.merchandise.R;

public final class StyMerchandiseActivityDialogListHeardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView headName;

  public StyMerchandiseActivityDialogListHeardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headImage, @NonNull TextView headName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.headName = headName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseActivityDialogListHeardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseActivityDialogListHeardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.sty_merchandise_activity_dialog_list_heard_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseActivityDialogListHeardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Example: if dialogHeardViewActivityImage is found but dialogHeardViewActivityName is not, id
    // holds the name's ID when the block is left, so that resource name appears in the exception
    // message.
    missingId: {
      id = R.id.dialogHeardViewActivityImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.dialogHeardViewActivityName;
      TextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StyMerchandiseActivityDialogListHeardViewBinding((LinearLayout) rootView,
          headImage, headName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
