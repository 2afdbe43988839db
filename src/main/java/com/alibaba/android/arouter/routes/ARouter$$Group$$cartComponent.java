/*
 * Loads two activity routes of group "cartcomponent" into the atlas. Each is keyed by its
 * camel-case path, and its RouteMeta stores the lowercased copy of that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity;

import java.util.Map;

public class ARouter$$Group$$cartComponent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three-segment paths are kept as they stand. The group string equals the lowercased first
    // segment, so both entries share "cartcomponent".
    atlas.put("/cartComponent/cart/home", RouteMeta.build(RouteType.ACTIVITY, STY_CartActivity.class, "/cartcomponent/cart/home", "cartcomponent", null, -1, -2147483648));
    atlas.put("/cartComponent/pay/code", RouteMeta.build(RouteType.ACTIVITY, STY_PayNowSuccessActivity.class, "/cartcomponent/pay/code", "cartcomponent", null, -1, -2147483648));
  }
}
