/*
 * Registers "/payPal/code" for PaypalResultActivity. The key keeps the capital P of payPal, while
 * the RouteMeta uses the lowercased path "/paypal/code" and group "paypal".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.PaypalResultActivity;

import java.util.Map;

public class ARouter$$Group$$payPal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/payPal/code", RouteMeta.build(RouteType.ACTIVITY, PaypalResultActivity.class, "/paypal/code", "paypal", null, -1, -2147483648));
  }
}
