/*
 * A data binding mapper whose own tables resolve almost nothing: tagRequiredIds and layoutIdMap
 * start empty, and brNameMap holds only id 0. collectDependencies returns three other mappers,
 * which the binding framework can consult for their layouts.
 */
package com.dalrizo.merchandise;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrizo.commonbase.DataBinderMapperImpl());
    result.add(new com.dalrizo.thirdPartyPlatform.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With tagRequiredIds empty, get returns the default 0, so the tag check is skipped and null
    // is returned.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, and with layoutIdMap empty every tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns "_all" for id 0 and null for any id not present in brNameMap.
    return BrIds.brNameMap.get(id);
  }

  public static class BrIds {
    public static final SparseArray<String> brNameMap;
    static {
      brNameMap = new SparseArray<String>(1);
      brNameMap.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap;
    static {
      layoutIdMap = new HashMap<String, Integer>(0);
    }
  }
}
