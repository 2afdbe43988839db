/*
 * Adds one activity route, in group "stripe", to the map passed to loadInto; the route opens
 * StripeGooglePayResultActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.StripeGooglePayResultActivity;

import java.util.Map;

public class ARouter$$Group$$stripe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, while the path stored inside RouteMeta is lowercased.
    atlas.put("/stripe/googlePay/code", RouteMeta.build(RouteType.ACTIVITY, StripeGooglePayResultActivity.class, "/stripe/googlepay/code", "stripe", null, -1, Integer.MIN_VALUE));
  }
}
