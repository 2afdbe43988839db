/*
 * Adds "/home/start_page" for STY_StartPageActivity to the atlas. The path is already lowercase,
 * so key and stored path are identical and the underscore is kept unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.app.sty_activity.STY_StartPageActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/start_page", RouteMeta.build(RouteType.ACTIVITY, STY_StartPageActivity.class, "/home/start_page", "home", null, -1, -2147483648));
  }
}
