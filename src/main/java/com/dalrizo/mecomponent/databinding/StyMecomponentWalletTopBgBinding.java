/*
 * Binds the wallet header layout to typed fields. inflate builds the views from the layout
 * resource and passes the root to bind. bind finds five required children by id in a fixed order
 * and throws on the first that is absent. Otherwise it stores them with the root, which must be a
 * RelativeLayout. Callers then read the balance label and amount texts, the record label and the
 * two relative containers directly.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentWalletTopBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView walletMoney;

  @NonNull
  public final TextView walletMoneyNumber;

  @NonNull
  public final RelativeLayout walletMoneyRl;

  @NonNull
  public final TextView walletRecord;

  @NonNull
  public final RelativeLayout walletRecordRl;

  public StyMecomponentWalletTopBgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView walletMoney, @NonNull TextView walletMoneyNumber,
      @NonNull RelativeLayout walletMoneyRl, @NonNull TextView walletRecord,
      @NonNull RelativeLayout walletRecordRl) {
    this.rootView = rootView;
    this.walletMoney = walletMoney;
    this.walletMoneyNumber = walletMoneyNumber;
    this.walletMoneyRl = walletMoneyRl;
    this.walletRecord = walletRecord;
    this.walletRecordRl = walletRecordRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentWalletTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentWalletTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below attaches instead and
    // dereferences parent, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.sty_mecomponent_wallet_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentWalletTopBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.walletMoney;
      TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletMoney == null) {
        break missingId;
      }

      id = R.id.walletMoneyNumber;
      TextView walletMoneyNumber = ViewBindings.findChildViewById(rootView, id);
      if (walletMoneyNumber == null) {
        break missingId;
      }

      // The resource id is spelled walletMoneyRL while the field is walletMoneyRl; walletRecordRL
      // differs from its field in the same way.
      id = R.id.walletMoneyRL;
      RelativeLayout walletMoneyRl = ViewBindings.findChildViewById(rootView, id);
      if (walletMoneyRl == null) {
        break missingId;
      }

      id = R.id.walletRecord;
      TextView walletRecord = ViewBindings.findChildViewById(rootView, id);
      if (walletRecord == null) {
        break missingId;
      }

      id = R.id.walletRecordRL;
      RelativeLayout walletRecordRl = ViewBindings.findChildViewById(rootView, id);
      if (walletRecordRl == null) {
        break missingId;
      }

      return new StyMecomponentWalletTopBgBinding((RelativeLayout) rootView, walletMoney,
          walletMoneyNumber, walletMoneyRl, walletRecord, walletRecordRl);
    }
    // id still holds the last id tried, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
