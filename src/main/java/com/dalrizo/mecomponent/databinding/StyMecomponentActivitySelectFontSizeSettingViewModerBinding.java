/*
 * Declares the data-binding class for the view-model form of the font size layout. It holds two
 * views with ids and a nullable STY_FontSizeSettingViewModel slot, which the Impl subclass fills
 * and observes. Instances come from inflate or bind, and both go through the data-binding
 * framework with the default component.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_viewmodel.STY_FontSizeSettingViewModel;

/** The font size screen (view model form): the slider track and its thumb label, bound to STY_FontSizeSettingViewModel. */
public abstract class StyMecomponentActivitySelectFontSizeSettingViewModerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout selectFontSizeSettingMediumRl;

  @NonNull
  public final TextView selectFontSizeSettingMediumTv;

  /**
   * Null until setViewModel runs; the subclass writes it before scheduling a rebind, so
   * getViewModel returns the last value set.
   */
  @Nullable
  protected STY_FontSizeSettingViewModel mViewModel;

  protected StyMecomponentActivitySelectFontSizeSettingViewModerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout selectFontSizeSettingMediumRl, TextView selectFontSizeSettingMediumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFontSizeSettingMediumRl = selectFontSizeSettingMediumRl;
    this.selectFontSizeSettingMediumTv = selectFontSizeSettingMediumTv;
  }

  public abstract void setViewModel(@Nullable STY_FontSizeSettingViewModel viewModel);

  @Nullable
  public STY_FontSizeSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Always inflates without a parent, so the root gets no layout params from a container until it
   * is added to one.
   */
  @NonNull
  public static StyMecomponentActivitySelectFontSizeSettingViewModerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<StyMecomponentActivitySelectFontSizeSettingViewModerBinding>inflateInternal(inflater,
        R.layout.sty_mecomponent_activity_select_font_size_setting_view_moder, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the framework pick the matching binding class; the cast assumes the view
   * was inflated from this layout.
   */
  public static StyMecomponentActivitySelectFontSizeSettingViewModerBinding bind(@NonNull View view) {
    return (StyMecomponentActivitySelectFontSizeSettingViewModerBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.sty_mecomponent_activity_select_font_size_setting_view_moder);
  }
}
