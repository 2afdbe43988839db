/*
 * Declares the data-binding class for activity_mvvm_main: one TextView field plus a bindable
 * STY_ActivityViewModule variable, whose setter ActivityMvvmMainBindingImpl implements. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id, using the default component when none is given.
 */
package com.dalrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.app.R;
import com.dalrizo.app.sty_test.STY_ActivityViewModule;

public abstract class ActivityMvvmMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Read each time the bindings execute; set it through setViewModule, not directly, because only
   * the setter marks the binding dirty and schedules a rebind.
   */
  @Bindable
  public STY_ActivityViewModule mViewModule;

  public ActivityMvvmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModule(@Nullable STY_ActivityViewModule viewModule);

  @Nullable
  public STY_ActivityViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ActivityMvvmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMvvmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMvvmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMvvmMainBinding>inflateInternal(inflater, R.layout.activity_mvvm_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMvvmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMvvmMainBinding>inflateInternal(inflater, R.layout.activity_mvvm_main, null, false, component);
  }

  public static ActivityMvvmMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMvvmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mvvm_main; ViewDataBinding.bind chooses
    // the binding class by that layout id.
    return (ActivityMvvmMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_mvvm_main);
  }
}
