/*
 * Puts one activity route, "/homeComponent/flashSales", for STY_FlashSalesActivity into the atlas.
 * Its RouteMeta carries "/homecomponent/flashsales" and group "homecomponent", both lowercased
 * from the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.homecomponent.ui.sty_activity.STY_FlashSalesActivity;

import java.util.Map;

public class ARouter$$Group$$homeComponent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homeComponent/flashSales", RouteMeta.build(RouteType.ACTIVITY, STY_FlashSalesActivity.class, "/homecomponent/flashsales", "homecomponent", null, -1, -2147483648));
  }
}
