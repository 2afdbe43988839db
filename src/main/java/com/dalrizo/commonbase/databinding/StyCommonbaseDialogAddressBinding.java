/*
 * Binds the address-selection dialog layout, whose root is itself an STY_AddressSelectDialog view.
 * The root contains a bottom sheet, a close icon, a scroll view with its inner list, a TabLayout
 * with three TabItems and a LetterScrollView. inflate creates the layout and passes it to bind.
 * bind resolves nine children by ID in a fixed order and throws, naming the first absent one, or
 * else returns a binding with all of them set. The root is exposed twice, as rootView and
 * dialogSelf, and both refer to the same object.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_ui.LetterScrollView;
import com.dalrizo.commonbase.sty_utils.STY_AddressSelectDialog;

public final class StyCommonbaseDialogAddressBinding implements ViewBinding {
  @NonNull
  public final STY_AddressSelectDialog rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Holds the same object as rootView. bind sets it by casting the root rather than by an ID
   * lookup, so it is never the view reported as absent.
   */
  @NonNull
  public final STY_AddressSelectDialog dialogSelf;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewList;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LetterScrollView letterScrollView;

  /**
   * bind passes the same view for rootView and dialogSelf.
   */
  public StyCommonbaseDialogAddressBinding(@NonNull STY_AddressSelectDialog rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull STY_AddressSelectDialog dialogSelf,
      @NonNull ImageView closeButton, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewList, @NonNull TabItem tabItem1, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabLayout tabLayout,
      @NonNull LetterScrollView letterScrollView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.dialogSelf = dialogSelf;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.scrollViewList = scrollViewList;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabLayout = tabLayout;
    this.letterScrollView = letterScrollView;
  }

  @Override
  @NonNull
  public STY_AddressSelectDialog getRoot() {
    // Returns the custom dialog type, so callers can use its own methods without casting.
    return rootView;
  }

  @NonNull
  public static StyCommonbaseDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated dialog root is returned for bind; addView below then
    // attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.sty_commonbase_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbaseDialogAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the error below names
    // whichever child failed first.
    missingId: {
      id = R.id.ll_bottom_sheet;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      // This cast comes after the bottom-sheet lookup. A root of another type that lacks
      // ll_bottom_sheet therefore reports that ID rather than throwing ClassCastException.
      STY_AddressSelectDialog dialogSelf = (STY_AddressSelectDialog) rootView;

      id = R.id.mecomponent_dialog_btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview_list;
      LinearLayout scrollViewList = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewList == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.sty_commonbase_letterscrollview;
      LetterScrollView letterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (letterScrollView == null) {
        break missingId;
      }

      // Repeats the cast already made for dialogSelf; both arguments refer to rootView.
      return new StyCommonbaseDialogAddressBinding((STY_AddressSelectDialog) rootView,
          bottomSheetLayout, dialogSelf, closeButton, scrollView, scrollViewList, tabItem1, tabItem2,
          tabItem3, tabLayout, letterScrollView);
    }
    // Turns id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
