/*
 * Binds five child views of the sty_commonbase_activity_customer_level layout under a
 * NestedScrollView root: an STY_TextImageView, a close RelativeLayout, a title TextView and two
 * RecyclerViews. inflate creates the layout and hands it to bind. bind looks up each view in field
 * order and throws NullPointerException with the first missing view's resource name; a root of
 * another type fails the cast instead.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;

public final class StyCommonbaseActivityCustomerLevelBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so both RecyclerViews sit inside a scrolling parent.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final STY_TextImageView downImage;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView ruleList;

  public StyCommonbaseActivityCustomerLevelBinding(@NonNull NestedScrollView rootView,
      @NonNull STY_TextImageView downImage, @NonNull RelativeLayout closeLayout,
      @NonNull TextView titleText, @NonNull RecyclerView contentList,
      @NonNull RecyclerView ruleList) {
    this.rootView = rootView;
    this.downImage = downImage;
    this.closeLayout = closeLayout;
    this.titleText = titleText;
    this.contentList = contentList;
    this.ruleList = ruleList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so only its layout params apply. The root is
    // attached below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_customer_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseActivityCustomerLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: downImage comes from activityNofifyMeDownIV and the two
      // lists from the cutomerLevel ids, so search by the id string, not the field name, when
      // changing the layout.
      id = R.id.activityNofifyMeDownIV;
      STY_TextImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.customerLevelClose;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.customerLevelTipsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cutomerLevel_content_recyclerView;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.cutomerLevel_rule_recyclerView;
      RecyclerView ruleList = ViewBindings.findChildViewById(rootView, id);
      if (ruleList == null) {
        break missingId;
      }

      // If this line runs, all five lookups succeeded; the constructor only stores the references.
      return new StyCommonbaseActivityCustomerLevelBinding((NestedScrollView) rootView, downImage,
          closeLayout, titleText, contentList, ruleList);
    }
    // For example, if the rule list is absent, the first four checks pass, id holds
    // cutomerLevel_rule_recyclerView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
