/*
 * Exposes four child views of sty_mecomponent_activity_newaddress as final fields behind its
 * LinearLayout root. inflate builds the tree and optionally attaches it, then passes it to bind.
 * All four id lookups must succeed before the private constructor runs. Any absent view aborts
 * with a NullPointerException that names it.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrizo.mecomponent.R;

/** The simple new/edit address screen: address and state panels, default switch, save button. */
public final class StyMecomponentActivityNewaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mecomponentNewaddressAddressPanel;

  @NonNull
  public final LinearLayout mecomponentNewaddressStatePanel;

  @NonNull
  public final SwitchCompat mecomponentNewaddressDefaultSwitch;

  @NonNull
  public final AppCompatButton mecomponentBtnSave;

  private StyMecomponentActivityNewaddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mecomponentNewaddressAddressPanel, @NonNull LinearLayout mecomponentNewaddressStatePanel, @NonNull SwitchCompat mecomponentNewaddressDefaultSwitch, @NonNull AppCompatButton mecomponentBtnSave) {
    this.rootView = rootView;
    this.mecomponentNewaddressAddressPanel = mecomponentNewaddressAddressPanel;
    this.mecomponentNewaddressStatePanel = mecomponentNewaddressStatePanel;
    this.mecomponentNewaddressDefaultSwitch = mecomponentNewaddressDefaultSwitch;
    this.mecomponentBtnSave = mecomponentBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityNewaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree stands alone and its root layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityNewaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches. Attaching is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_newaddress, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityNewaddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view being sought, which
    // skips the constructor.
    missingId: {
      id = R.id.mecomponentNewaddressAddressPanel;
      LinearLayout mecomponentNewaddressAddressPanel = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentNewaddressAddressPanel == null) {
        break missingId;
      }

      id = R.id.mecomponentNewaddressStatePanel;
      LinearLayout mecomponentNewaddressStatePanel = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentNewaddressStatePanel == null) {
        break missingId;
      }

      id = R.id.mecomponentNewaddressDefaultSwitch;
      // The view comes back through a generic cast. An element with this id that is not a
      // SwitchCompat fails with ClassCastException instead of producing the missing-view message.
      SwitchCompat mecomponentNewaddressDefaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentNewaddressDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.mecomponentBtnSave;
      AppCompatButton mecomponentBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentBtnSave == null) {
        break missingId;
      }

      // All four children were found. The root is cast rather than looked up, so rootView must be
      // the layout's LinearLayout.
      return new StyMecomponentActivityNewaddressBinding((LinearLayout) rootView, mecomponentNewaddressAddressPanel, mecomponentNewaddressStatePanel, mecomponentNewaddressDefaultSwitch, mecomponentBtnSave);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. For
    // example, a missing save button gives a name ending id/mecomponentBtnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
