/*
 * Maps group "third" to ARouter$$Group$$third, whose single route uses the same group string
 * "third".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$thirdPartyPlatform implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("third", ARouter$$Group$$third.class);
  }
}
