/*
 * Loads three order routes into the atlas under group "order", one per activity:
 * STY_MyOrdersActivity, STY_OrderDetailsActivity and STY_OrderReviewsActivity. Each RouteMeta
 * stores the lowercased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderReviewsActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep camel case, for example "/order/myOrders" against the stored "/order/myorders", so
    // callers must pass the key exactly as written here.
    atlas.put("/order/myOrders", RouteMeta.build(RouteType.ACTIVITY, STY_MyOrdersActivity.class, "/order/myorders", "order", null, -1, -2147483648));
    atlas.put("/order/orderDetails", RouteMeta.build(RouteType.ACTIVITY, STY_OrderDetailsActivity.class, "/order/orderdetails", "order", null, -1, -2147483648));
    atlas.put("/order/orderReviews", RouteMeta.build(RouteType.ACTIVITY, STY_OrderReviewsActivity.class, "/order/orderreviews", "order", null, -1, -2147483648));
  }
}
