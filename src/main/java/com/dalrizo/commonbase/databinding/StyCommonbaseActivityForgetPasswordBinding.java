/*
 * Gives typed access to the LinearLayout root of the sty_commonbase_activity_forget_password
 * layout, to several of its children, and to an included sub-layout. The inflate overloads create
 * the tree and call bind. bind treats the root itself as contentLayout and looks up seven more ids
 * in order. For the included view, it hands that view to
 * StyCommonbaseActivityEdittextBaseBinding.bind, so the result nests a second binding whose fields
 * reach into the include. A failure anywhere, outer or nested, ends in a NullPointerException
 * naming one missing id.
 */
package com.dalrizo.commonbase.databinding;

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

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView forgetPasswordExitBack;

  @NonNull
  public final TextView forgetPasswordExitRegister;

  @NonNull
  public final TextView forgetPasswordExitTv;

  @NonNull
  public final View forgetPasswordExitView;

  @NonNull
  public final View forgetPasswordExitView1;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeForgetPasswordAddress;

  public StyCommonbaseActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView forgetPasswordExitBack,
      @NonNull TextView forgetPasswordExitRegister, @NonNull TextView forgetPasswordExitTv,
      @NonNull View forgetPasswordExitView, @NonNull View forgetPasswordExitView1,
      @NonNull TextView forgetPasswordTv,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeForgetPasswordAddress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.forgetPasswordExitBack = forgetPasswordExitBack;
    this.forgetPasswordExitRegister = forgetPasswordExitRegister;
    this.forgetPasswordExitTv = forgetPasswordExitTv;
    this.forgetPasswordExitView = forgetPasswordExitView;
    this.forgetPasswordExitView1 = forgetPasswordExitView1;
    this.forgetPasswordTv = forgetPasswordTv;
    this.includeForgetPasswordAddress = includeForgetPasswordAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true, it is added by hand
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still held in `id`.
    int id;
    missingId: {
      // No lookup is done for contentLayout: the root itself is used, so contentLayout and
      // rootView hold the same object. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.forgetPasswordExitBack;
      ImageView forgetPasswordExitBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitBack == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitRegister;
      TextView forgetPasswordExitRegister = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitRegister == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitTv;
      TextView forgetPasswordExitTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitTv == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitView;
      // Typed as plain View, so any view class with this id is accepted. The same holds for
      // forgetPasswordExitView1.
      View forgetPasswordExitView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitView == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitView1;
      View forgetPasswordExitView1 = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitView1 == null) {
        break missingId;
      }

      id = R.id.forgetPasswordTv;
      TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.includeForgetPasswordAddress;
      // Only the include's root is looked up here. Its six children are checked by the nested bind
      // below.
      View includeForgetPasswordAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeForgetPasswordAddress == null) {
        break missingId;
      }
      // The nested bind casts the included view to LinearLayout and requires all six of its
      // children. If one is absent, for example iconCloseIm, that call throws itself with a
      // message naming iconCloseIm. Control never returns to the missing-id path of this method.
      StyCommonbaseActivityEdittextBaseBinding binding_includeForgetPasswordAddress = StyCommonbaseActivityEdittextBaseBinding.bind(includeForgetPasswordAddress);

      return new StyCommonbaseActivityForgetPasswordBinding((LinearLayout) rootView, contentLayout,
          forgetPasswordExitBack, forgetPasswordExitRegister, forgetPasswordExitTv,
          forgetPasswordExitView, forgetPasswordExitView1, forgetPasswordTv,
          binding_includeForgetPasswordAddress);
    }
    // Only misses among this method's own seven lookups reach here. The message names the first
    // absent id, for example one ending in id/forgetPasswordTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
