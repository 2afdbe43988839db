/*
 * Binds the search screen's layout: a LinearLayout root and five LinearLayout sections found by id
 * beneath it. The inflate overloads create the view and hand it to bind. bind looks up every
 * section in a fixed order, then either builds the binding with all five or throws, naming the
 * first id it could not find. Callers reach the sections through the public final fields, which
 * are set once in the constructor.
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

import com.dalrizo.merchandise.R;

/**
 * View binding of sty_merchandise_search (the search screen).
 */
public final class StyMerchandiseSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout merchandiseLayoutCompletionResult;

  @NonNull
  public final LinearLayout merchandiseLayoutRecentSearch;

  @NonNull
  public final LinearLayout merchandiseLayoutRecentSearchTitle;

  @NonNull
  public final LinearLayout merchandiseLayoutSearchContent;

  @NonNull
  public final LinearLayout merchandiseLayoutTrending;

  public StyMerchandiseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout merchandiseLayoutCompletionResult,
      @NonNull LinearLayout merchandiseLayoutRecentSearch,
      @NonNull LinearLayout merchandiseLayoutRecentSearchTitle,
      @NonNull LinearLayout merchandiseLayoutSearchContent,
      @NonNull LinearLayout merchandiseLayoutTrending) {
    this.rootView = rootView;
    this.merchandiseLayoutCompletionResult = merchandiseLayoutCompletionResult;
    this.merchandiseLayoutRecentSearch = merchandiseLayoutRecentSearch;
    this.merchandiseLayoutRecentSearchTitle = merchandiseLayoutRecentSearchTitle;
    this.merchandiseLayoutSearchContent = merchandiseLayoutSearchContent;
    this.merchandiseLayoutTrending = merchandiseLayoutTrending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view joins it through addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_merchandise_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseSearchBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block returns
    // only when all five views are found.
    missingId: {
      id = R.id.merchandiseLayoutCompletionResult;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // So a layout lacking merchandiseLayoutCompletionResult stops here before the other views
      // are tried.
      LinearLayout merchandiseLayoutCompletionResult = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseLayoutCompletionResult == null) {
        break missingId;
      }

      id = R.id.merchandiseLayoutRecentSearch;
      LinearLayout merchandiseLayoutRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseLayoutRecentSearch == null) {
        break missingId;
      }

      id = R.id.merchandiseLayoutRecentSearchTitle;
      LinearLayout merchandiseLayoutRecentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseLayoutRecentSearchTitle == null) {
        break missingId;
      }

      id = R.id.merchandiseLayoutSearchContent;
      LinearLayout merchandiseLayoutSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseLayoutSearchContent == null) {
        break missingId;
      }

      id = R.id.merchandiseLayoutTrending;
      LinearLayout merchandiseLayoutTrending = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseLayoutTrending == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new StyMerchandiseSearchBinding((LinearLayout) rootView, merchandiseLayoutCompletionResult, merchandiseLayoutRecentSearch, merchandiseLayoutRecentSearchTitle, merchandiseLayoutSearchContent, merchandiseLayoutTrending);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
