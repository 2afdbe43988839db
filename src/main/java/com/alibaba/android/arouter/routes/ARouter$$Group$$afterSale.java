/*
 * Registers the three after-sale activity routes. loadInto puts one RouteMeta per path into the
 * caller's atlas map, keyed by the camel-case path, while each RouteMeta stores the lowercased
 * path and the group "aftersale".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleApplicationSubmissionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSalePartSelectOtherProductsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity;

import java.util.Map;

public class ARouter$$Group$$afterSale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every build call passes a null parameter-type map, priority -1 and Integer.MIN_VALUE. String
    // keys compare case-sensitively, so "/afterSale/refundResult" and "/aftersale/refundresult"
    // are different keys.
    atlas.put("/afterSale/applicationSubmission", RouteMeta.build(RouteType.ACTIVITY, STY_AfterSaleApplicationSubmissionActivity.class, "/aftersale/applicationsubmission", "aftersale", null, -1, -2147483648));
    atlas.put("/afterSale/refundResult", RouteMeta.build(RouteType.ACTIVITY, STY_AfterSaleRefundResultActivity.class, "/aftersale/refundresult", "aftersale", null, -1, -2147483648));
    atlas.put("/afterSale/selectOtherProducts", RouteMeta.build(RouteType.ACTIVITY, STY_AfterSalePartSelectOtherProductsActivity.class, "/aftersale/selectotherproducts", "aftersale", null, -1, -2147483648));
  }
}
