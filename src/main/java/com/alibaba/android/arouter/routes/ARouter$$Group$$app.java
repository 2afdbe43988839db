/*
 * Maps "/app/Main" to STY_MainActivity in the given atlas. The stored path is "/app/main", so only
 * the capitalised string matches this entry's key in the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.app.STY_MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/Main", RouteMeta.build(RouteType.ACTIVITY, STY_MainActivity.class, "/app/main", "app", null, -1, -2147483648));
  }
}
