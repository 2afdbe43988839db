/*
 * Registers "/landing_page/chcv" to open LoginActivitySty. The group name keeps its underscore,
 * and key and stored path are equal because both are already lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.userinitialization.LoginActivitySty;

import java.util.Map;

public class ARouter$$Group$$landing_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/landing_page/chcv", RouteMeta.build(RouteType.ACTIVITY, LoginActivitySty.class, "/landing_page/chcv", "landing_page", null, -1, -2147483648));
  }
}
