/*
 * Fills the root table with eight group names, each mapped to the class whose loadInto adds that
 * group's routes. ARouter can then create a group class when a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$STY_CartComponent implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("afterpay", ARouter$$Group$$afterpay.class);
    routes.put("cart", ARouter$$Group$$cart.class);
    routes.put("cartComponent", ARouter$$Group$$cartComponent.class);
    routes.put("googlePay", ARouter$$Group$$googlePay.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("payPal", ARouter$$Group$$payPal.class);
    // The key must equal the group string in that group's routes; ARouter$$Group$$stripe uses
    // "stripe".
    routes.put("stripe", ARouter$$Group$$stripe.class);
    routes.put("wp", ARouter$$Group$$wp.class);
  }
}
