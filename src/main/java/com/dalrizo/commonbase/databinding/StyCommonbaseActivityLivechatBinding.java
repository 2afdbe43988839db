/*
 * Binds the sty_commonbase_activity_livechat layout: a LinearLayout root holding a scroll view, a
 * WebView, a RecyclerView, a TextView and five included rows. Each included row is wrapped in its
 * own StyCommonbaseActivityLivechatItemBinding, so callers reach a row's edit text, labels and
 * icons through that nested binding. The inflate overloads create the tree and delegate to bind,
 * which resolves the views in a fixed order and stops at the first one that is missing. All fields
 * are final, so the nested bindings stay tied to the tree passed to bind.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

public final class StyCommonbaseActivityLivechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All five include fields share the item binding type, but each wraps a different included
   * subtree, so their editText and other fields are distinct view objects.
   */
  @NonNull
  public final StyCommonbaseActivityLivechatItemBinding eMailInclude;

  @NonNull
  public final NestedScrollView liveChatScrollView;

  @NonNull
  public final WebView liveChatWebView;

  @NonNull
  public final StyCommonbaseActivityLivechatItemBinding nameInclude;

  @NonNull
  public final StyCommonbaseActivityLivechatItemBinding orderNumberInclude;

  @NonNull
  public final StyCommonbaseActivityLivechatItemBinding questionInclude;

  @NonNull
  public final StyCommonbaseActivityLivechatItemBinding questionTypeInclude;

  @NonNull
  public final RecyclerView questionTypeRecyclerView;

  @NonNull
  public final TextView startChatText;

  public StyCommonbaseActivityLivechatBinding(@NonNull LinearLayout rootView,
      @NonNull StyCommonbaseActivityLivechatItemBinding eMailInclude,
      @NonNull NestedScrollView liveChatScrollView, @NonNull WebView liveChatWebView,
      @NonNull StyCommonbaseActivityLivechatItemBinding nameInclude,
      @NonNull StyCommonbaseActivityLivechatItemBinding orderNumberInclude,
      @NonNull StyCommonbaseActivityLivechatItemBinding questionInclude,
      @NonNull StyCommonbaseActivityLivechatItemBinding questionTypeInclude,
      @NonNull RecyclerView questionTypeRecyclerView, @NonNull TextView startChatText) {
    this.rootView = rootView;
    this.eMailInclude = eMailInclude;
    this.liveChatScrollView = liveChatScrollView;
    this.liveChatWebView = liveChatWebView;
    this.nameInclude = nameInclude;
    this.orderNumberInclude = orderNumberInclude;
    this.questionInclude = questionInclude;
    this.questionTypeInclude = questionTypeInclude;
    this.questionTypeRecyclerView = questionTypeRecyclerView;
    this.startChatText = startChatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityLivechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root; the optional addView below
    // then places that root in parent.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_livechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityLivechatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order listed, and id keeps the last id tried, so the exception after the
    // block names the first view that could not be found.
    missingId: {
      id = R.id.eMailInclude;
      // For an included layout this finds the root view of the include, which is then handed to
      // the nested bind.
      View eMailInclude = ViewBindings.findChildViewById(rootView, id);
      if (eMailInclude == null) {
        break missingId;
      }
      // The nested bind searches only inside this included subtree, so rows with identical inner
      // ids do not collide. If an inner view is missing, the nested bind throws its own
      // NullPointerException naming the inner id, and the remaining lookups here never run.
      StyCommonbaseActivityLivechatItemBinding binding_eMailInclude = StyCommonbaseActivityLivechatItemBinding.bind(eMailInclude);

      // The field liveChatScrollView is filled from the id liveChatNestedScrollView, and
      // startChatText below is filled from startChatNow, so look these views up in the layout by
      // id rather than by field name.
      id = R.id.liveChatNestedScrollView;
      NestedScrollView liveChatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (liveChatScrollView == null) {
        break missingId;
      }

      id = R.id.liveChatWebView;
      WebView liveChatWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveChatWebView == null) {
        break missingId;
      }

      id = R.id.nameInclude;
      View nameInclude = ViewBindings.findChildViewById(rootView, id);
      if (nameInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityLivechatItemBinding binding_nameInclude = StyCommonbaseActivityLivechatItemBinding.bind(nameInclude);

      id = R.id.orderNumberInclude;
      View orderNumberInclude = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityLivechatItemBinding binding_orderNumberInclude = StyCommonbaseActivityLivechatItemBinding.bind(orderNumberInclude);

      id = R.id.questionInclude;
      View questionInclude = ViewBindings.findChildViewById(rootView, id);
      if (questionInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityLivechatItemBinding binding_questionInclude = StyCommonbaseActivityLivechatItemBinding.bind(questionInclude);

      id = R.id.questionTypeInclude;
      View questionTypeInclude = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityLivechatItemBinding binding_questionTypeInclude = StyCommonbaseActivityLivechatItemBinding.bind(questionTypeInclude);

      id = R.id.questionTypeRecyclerView;
      RecyclerView questionTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.startChatNow;
      TextView startChatText = ViewBindings.findChildViewById(rootView, id);
      if (startChatText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a wrong
      // root type shows up as a ClassCastException only when all the children are present.
      return new StyCommonbaseActivityLivechatBinding((LinearLayout) rootView, binding_eMailInclude,
          liveChatScrollView, liveChatWebView, binding_nameInclude, binding_orderNumberInclude,
          binding_questionInclude, binding_questionTypeInclude, questionTypeRecyclerView,
          startChatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
