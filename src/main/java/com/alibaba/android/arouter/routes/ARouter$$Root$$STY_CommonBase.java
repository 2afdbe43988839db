/*
 * Maps group names "common" and "home2" to their group classes. If another root puts the same
 * name, Map.put keeps whichever root runs last.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$STY_CommonBase implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("home2", ARouter$$Group$$home2.class);
  }
}
