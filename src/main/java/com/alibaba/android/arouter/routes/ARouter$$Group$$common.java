/*
 * Binds "/common/webView" to STY_CommonWebActivity as an activity route. The RouteMeta keeps the
 * lowercased path "/common/webview", while the atlas key keeps the capital V.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.commonbase.sty_activity.STY_CommonWebActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/webView", RouteMeta.build(RouteType.ACTIVITY, STY_CommonWebActivity.class, "/common/webview", "common", null, -1, -2147483648));
  }
}
