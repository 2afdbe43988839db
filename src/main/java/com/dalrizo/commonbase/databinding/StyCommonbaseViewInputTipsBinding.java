/*
 * Binds the sty_commonbase_view_input_tips layout, whose root is an STY_CommonBaseViewInputTips
 * holding an EditText, two LinearLayouts and three TextViews. Both inflate overloads pass the
 * inflated root to bind, which resolves the six children by id in a fixed order and either returns
 * a binding of all seven views or throws naming the first missing id. The root must really be an
 * STY_CommonBaseViewInputTips, since bind casts it to that type.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_ui.STY_CommonBaseViewInputTips;

public final class StyCommonbaseViewInputTipsBinding implements ViewBinding {
  /**
   * Typed as STY_CommonBaseViewInputTips, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  public final STY_CommonBaseViewInputTips rootView;

  @NonNull
  public final EditText editText;

  /**
   * From R.id.sty_commonbase_editTextContentEndLinearLayout.
   */
  @NonNull
  public final LinearLayout endLayout;

  /**
   * From R.id.sty_commonbase_editTextContentStartLinearLayout; the end layout is looked up before
   * this one.
   */
  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView lineText;

  /**
   * From R.id.sty_commonbase_text_tips.
   */
  @NonNull
  public final TextView tipsText;

  /**
   * From R.id.sty_commonbase_text_title, an id that StyCommonbaseViewFootLoadmoreBinding also
   * looks up in its own layout.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional; endLayout and startLayout share a type, as do lineText, tipsText and
   * titleText, so a swap compiles and binds the wrong views. The order matches the lookup order in
   * bind.
   */
  public StyCommonbaseViewInputTipsBinding(@NonNull STY_CommonBaseViewInputTips rootView,
      @NonNull EditText editText, @NonNull LinearLayout endLayout,
      @NonNull LinearLayout startLayout, @NonNull TextView lineText, @NonNull TextView tipsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.lineText = lineText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public STY_CommonBaseViewInputTips getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseViewInputTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseViewInputTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the View returned is this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sty_commonbase_view_input_tips, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseViewInputTipsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Order is content EditText, end layout, start layout, line, tips, title; for example, with
    // both the start layout and tips missing, the error names
    // sty_commonbase_editTextContentStartLinearLayout.
    missingId: {
      id = R.id.sty_commonbase_editText_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_editTextContentEndLinearLayout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_editTextContentStartLinearLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_line;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an STY_CommonBaseViewInputTips, even after
      // all six lookups succeed.
      return new StyCommonbaseViewInputTipsBinding((STY_CommonBaseViewInputTips) rootView, editText,
          endLayout, startLayout, lineText, tipsText, titleText);
    }
    // Only a break leads here; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
