/*
 * Registers one route, "/googlePay/code", that opens GooglePayResultActivity. The entry's group is
 * "googlepay", the lowercased first segment of the key, with no parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.GooglePayResultActivity;

import java.util.Map;

public class ARouter$$Group$$googlePay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/googlePay/code", RouteMeta.build(RouteType.ACTIVITY, GooglePayResultActivity.class, "/googlepay/code", "googlepay", null, -1, -2147483648));
  }
}
