/*
 * Abstract data binding for the track screen. It holds typed references to the title bar, the
 * select-all and delete editor bar, the not-signed-in panel with its sign-in text, and the
 * refreshable list. Unlike the plain view bindings, it extends ViewDataBinding. Its inflate and
 * bind methods go through the library, which builds the concrete subclass for this layout. The
 * default binding component from DataBindingUtil is used unless a caller passes one to the
 * deprecated overloads.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.mecomponent.R;

/**
 * Desc     : 足迹页面的ViewBinding
 */
public abstract class StyMecomponentActivityTrackBinding extends ViewDataBinding {
  /**
   * Set from whatever the subclass passes in. The concrete class wraps the included title view
   * here.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitle;

  @NonNull
  public final ImageView allImage;

  @NonNull
  public final RelativeLayout allContainer;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView editorBottomDelete;

  @NonNull
  public final RelativeLayout editorBottom;

  @NonNull
  public final LinearLayout noLoginContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final STY_SwipeRefreshLayout swipeRefresh;

  /**
   * The first three arguments go to ViewDataBinding unchanged. _localFieldCount is the number of
   * observable fields the binding tracks, and the concrete class passes 0.
   */
  public StyMecomponentActivityTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyCommonbaseActivityTitleBinding activityTitle, ImageView allImage,
      RelativeLayout allContainer, TextView allText, TextView editorBottomDelete,
      RelativeLayout editorBottom, LinearLayout noLoginContainer, RecyclerView recyclerView,
      TextView signIn, STY_SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.allImage = allImage;
    this.allContainer = allContainer;
    this.allText = allText;
    this.editorBottomDelete = editorBottomDelete;
    this.editorBottom = editorBottom;
    this.noLoginContainer = noLoginContainer;
    this.recyclerView = recyclerView;
    this.signIn = signIn;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static StyMecomponentActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component. root must be non-null when
   * attachToRoot is true.
   */
  @NonNull
  public static StyMecomponentActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StyMecomponentActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the track layout and returns the binding the library builds for it,
    // typed as this class.
    return ViewDataBinding.<StyMecomponentActivityTrackBinding>inflateInternal(inflater, R.layout.sty_mecomponent_activity_track, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StyMecomponentActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<StyMecomponentActivityTrackBinding>inflateInternal(inflater, R.layout.sty_mecomponent_activity_track, null, false, component);
  }

  /**
   * Binds a view already inflated from the track layout, using the default component.
   */
  public static StyMecomponentActivityTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StyMecomponentActivityTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind takes the layout id and returns a general ViewDataBinding, hence the
    // cast.
    return (StyMecomponentActivityTrackBinding)bind(component, view, R.layout.sty_mecomponent_activity_track);
  }
}
