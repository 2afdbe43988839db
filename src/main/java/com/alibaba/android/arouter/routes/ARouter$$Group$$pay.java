/*
 * Binds "/pay/code" to ResultActivity. Like "/afterpay/code", "/googlePay/code" and
 * "/payPal/code", this result route has its own group and path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.ResultActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/code", RouteMeta.build(RouteType.ACTIVITY, ResultActivity.class, "/pay/code", "pay", null, -1, -2147483648));
  }
}
