/*
 * Data-binding mapper that links this module's three layouts to their binding classes and lists
 * the mappers of the modules it depends on. A layout id is first narrowed to a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then picks and checks the binding class.
 * InnerLayoutIdLookup maps tags back to layout ids, and InnerBrLookup maps variable ids to names.
 * All tables are filled once in static blocks and only read afterwards.
 */
package com.dalrizo.mecomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.mecomponent.databinding.StyMecomponentActivityCollectionBindingImpl;
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySelectFontSizeSettingViewModerBindingImpl;
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityTrackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local constants start at 1 because the lookup returns 0 for unknown layouts.
   */
  public static final int LAYOUT_STYMECOMPONENTACTIVITYCOLLECTION = 1;

  public static final int LAYOUT_STYMECOMPONENTACTIVITYSELECTFONTSIZESETTINGVIEWMODER = 2;

  public static final int LAYOUT_STYMECOMPONENTACTIVITYTRACK = 3;

  /**
   * Maps R.layout ids to the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sty_mecomponent_activity_collection, LAYOUT_STYMECOMPONENTACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sty_mecomponent_activity_select_font_size_setting_view_moder, LAYOUT_STYMECOMPONENTACTIVITYSELECTFONTSIZESETTINGVIEWMODER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sty_mecomponent_activity_track, LAYOUT_STYMECOMPONENTACTIVITYTRACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in this table, get returns 0, so the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STYMECOMPONENTACTIVITYCOLLECTION: {
          // The tag must equal this string exactly, including the _0 suffix. Any other tag throws
          // IllegalArgumentException with the received value.
          if ("layout/sty_mecomponent_activity_collection_0".equals(tag)) {
            return new StyMecomponentActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sty_mecomponent_activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_STYMECOMPONENTACTIVITYSELECTFONTSIZESETTINGVIEWMODER: {
          if ("layout/sty_mecomponent_activity_select_font_size_setting_view_moder_0".equals(tag)) {
            return new StyMecomponentActivitySelectFontSizeSettingViewModerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sty_mecomponent_activity_select_font_size_setting_view_moder is invalid. Received: " + tag);
        }
        case  LAYOUT_STYMECOMPONENTACTIVITYTRACK: {
          if ("layout/sty_mecomponent_activity_track_0".equals(tag)) {
            return new StyMecomponentActivityTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sty_mecomponent_activity_track is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. Only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases exist here, so even a known, tagged layout falls through to null when passed as a
      // view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or an unknown tag, the same value used for "not found" in the
    // lookups above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of dependency mappers added below. The order they are
    // added in is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrizo.cartcomponent.DataBinderMapperImpl());
    result.add(new com.dalrizo.commonbase.DataBinderMapperImpl());
    result.add(new com.dalrizo.homecomponent.DataBinderMapperImpl());
    result.add(new com.dalrizo.merchandise.DataBinderMapperImpl());
    result.add(new com.dalrizo.thirdPartyPlatform.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is the catch-all "_all" entry, and id 1 is the only named variable in this module.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fontSizeSettingViewModel");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
   * checks.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/sty_mecomponent_activity_collection_0", R.layout.sty_mecomponent_activity_collection);
      sKeys.put("layout/sty_mecomponent_activity_select_font_size_setting_view_moder_0", R.layout.sty_mecomponent_activity_select_font_size_setting_view_moder);
      sKeys.put("layout/sty_mecomponent_activity_track_0", R.layout.sty_mecomponent_activity_track);
    }
  }
}
