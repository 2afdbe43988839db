/*
 * Adds one activity route, in group "third", to the supplied map; the route opens
 * STY_ThirdLoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.thirdPartyPlatform.activity.STY_ThirdLoginActivity;

import java.util.Map;

public class ARouter$$Group$$third implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup uses the mixed-case key, while RouteMeta stores the lowercased path
    // "/third/thirdlogin".
    atlas.put("/third/thirdLogin", RouteMeta.build(RouteType.ACTIVITY, STY_ThirdLoginActivity.class, "/third/thirdlogin", "third", null, -1, Integer.MIN_VALUE));
  }
}
