/*
 * Registers "/home2/opening_ad" to open STY_OpeningAdActivity in group "home2". That group is
 * separate from "home", so the two entries are loaded by different IRouteGroup classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.commonbase.sty_activity.STY_OpeningAdActivity;

import java.util.Map;

public class ARouter$$Group$$home2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home2/opening_ad", RouteMeta.build(RouteType.ACTIVITY, STY_OpeningAdActivity.class, "/home2/opening_ad", "home2", null, -1, -2147483648));
  }
}
