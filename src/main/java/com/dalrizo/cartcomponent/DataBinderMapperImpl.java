/*
 * Contributes no bindings of its own: every layout, tag and BR lookup answers null or 0. Its only
 * work is collectDependencies, which names the base-adapters, commonbase and merchandise mappers
 * for a merged mapper to register.
 */
package com.dalrizo.cartcomponent;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart module's data-binding mapper, which the me module's mapper lists among its dependencies. The cart's bindings
 * are all view bindings, so it maps no layout itself and only hands on to the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with capacity 3 for the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrizo.commonbase.DataBinderMapperImpl());
    result.add(new com.dalrizo.merchandise.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null binding tells a merged mapper that this mapper has none for the layout id, so the
    // lookup goes on to the other registered mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer for a tag this mapper does not know.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
