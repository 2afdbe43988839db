/*
 * Adds one activity route, "/cart/cartCheckout", bound to STY_OrderConfirmationNewActivity in
 * group "cart". The put replaces any value the atlas already held under that exact key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity;

import java.util.Map;

public class ARouter$$Group$$cart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cart/cartCheckout", RouteMeta.build(RouteType.ACTIVITY, STY_OrderConfirmationNewActivity.class, "/cart/cartcheckout", "cart", null, -1, -2147483648));
  }
}
