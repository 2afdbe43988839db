/*
 * Maps this module's group names to their group table classes in the map it is given;
 * RouteTables.load passes Warehouse.groupsIndex.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's root table, as arouter-compiler writes it for the module "app": its groups
 * "app" (/app/Main) and "home" (/home/start_page), which no other root registers.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // put replaces any earlier entry under the same group name.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("home", ARouter$$Group$$home.class);
  }
}
