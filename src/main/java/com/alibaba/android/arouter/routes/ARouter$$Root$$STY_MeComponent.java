/*
 * Registers three group names, "afterSale", "me" and "order", each pointing at the class that
 * supplies that group's route entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$STY_MeComponent implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("afterSale", ARouter$$Group$$afterSale.class);
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("order", ARouter$$Group$$order.class);
  }
}
