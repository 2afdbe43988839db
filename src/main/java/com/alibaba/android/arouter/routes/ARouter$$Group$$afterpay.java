/*
 * Adds the single route "/afterpay/code" to the atlas, pointing at AfterPayResultActivity as an
 * activity in group "afterpay". Key and stored path match here because the path is already
 * lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrenor.DalrizoFashion.ui.activity.AfterPayResultActivity;

import java.util.Map;

public class ARouter$$Group$$afterpay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/afterpay/code", RouteMeta.build(RouteType.ACTIVITY, AfterPayResultActivity.class, "/afterpay/code", "afterpay", null, -1, -2147483648));
  }
}
