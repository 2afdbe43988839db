/*
 * Adds one activity route, in group "wp", to the supplied map; the route opens
 * WpGooglePayResultActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.WpGooglePayResultActivity;

import java.util.Map;

public class ARouter$$Group$$wp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup uses the mixed-case key, while RouteMeta records the lowercased path
    // "/wp/googlepay/code".
    atlas.put("/wp/googlePay/code", RouteMeta.build(RouteType.ACTIVITY, WpGooglePayResultActivity.class, "/wp/googlepay/code", "wp", null, -1, Integer.MIN_VALUE));
  }
}
