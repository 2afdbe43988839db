/*
 * Maps layout IDs and tags to binding classes for this module and hands the two mappers from
 * collectDependencies to the data-binding framework. Its own tables are empty: requiresTagIds and
 * LayoutIdMap have no entries, and BrIdNames holds only id 0. Its lookups therefore return null, 0
 * or that single name.
 */
package com.dalrizo.thirdPartyPlatform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * this class collects all of the app's data binders and their layouts, and bind builds a
 * ViewDataBinding or retrieves a layout ID using the DataBinderMapper class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Lists the layout IDs whose root view must carry a tag. SparseIntArray.get returns 0 for an
   * absent key, so with no entries the tag checks below never throw.
   */
  public static final SparseIntArray requiresTagIds;

  static {
    requiresTagIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below: the base adapters library mapper and
    // the commonbase module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrizo.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (requiresTagIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module maps to a binding class, so every layout ID ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, and that null becomes 0 instead of being unboxed,
    // which would throw a NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    int layoutId = tmpVal == null ? 0 : tmpVal;
    return layoutId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (requiresTagIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0.
    return BrIdNames.brNames.get(id);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0,"_all");
    }
  }

  public static class LayoutIdMap {
    //CHECKSTYLE:OFF
    public static final HashMap<String, Integer> layoutIds;static {
    //CHECKSTYLE:ON
      HashMap<String, Integer> map = new HashMap<String, Integer>(0);
      layoutIds = map;
    }
  }
}
