/*
 * Registers the ten activity routes of group "merchandise". Each put maps a path key to a
 * RouteMeta carrying the activity class, the lowercased path, group "merchandise", a null
 * parameter-type map, priority -1 and Integer.MIN_VALUE. Lookup only works with the exact key
 * case, so "/merchandise/goodsDetails" and "/merchandise/goodsdetails" are different keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.merchandise.sty_ui.STY_SearchActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.NANYuanActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_AddSaleListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsCommentsActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsDetailsActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_InviteActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_InvitedActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_SpecialWebViewActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_ZeroBuyListActivity;

import java.util.Map;

public class ARouter$$Group$$merchandise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchandise/add_sale", RouteMeta.build(RouteType.ACTIVITY, STY_AddSaleListActivity.class, "/merchandise/add_sale", "merchandise", null, -1, -2147483648));
    // goodsDetails and goodsDetailsCommentsList share a prefix but are whole, distinct keys. A map
    // lookup matches complete strings, never prefixes.
    atlas.put("/merchandise/goodsDetails", RouteMeta.build(RouteType.ACTIVITY, STY_GoodsDetailsActivity.class, "/merchandise/goodsdetails", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/goodsDetailsCommentsList", RouteMeta.build(RouteType.ACTIVITY, STY_GoodsCommentsActivity.class, "/merchandise/goodsdetailscommentslist", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/goods_list", RouteMeta.build(RouteType.ACTIVITY, STY_GoodsListActivity.class, "/merchandise/goods_list", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/invite", RouteMeta.build(RouteType.ACTIVITY, STY_InviteActivity.class, "/merchandise/invite", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/invited", RouteMeta.build(RouteType.ACTIVITY, STY_InvitedActivity.class, "/merchandise/invited", "merchandise", null, -1, -2147483648));
    // "/merchandise/piece_sale" opens NANYuanActivity. Its key and stored path are identical
    // because both are already lowercase.
    atlas.put("/merchandise/piece_sale", RouteMeta.build(RouteType.ACTIVITY, NANYuanActivity.class, "/merchandise/piece_sale", "merchandise", null, -1, -2147483648));
    // "/merchandise/search" uses STY_SearchActivity from the sty_ui package itself, the only class
    // in this group outside sty_activity.
    atlas.put("/merchandise/search", RouteMeta.build(RouteType.ACTIVITY, STY_SearchActivity.class, "/merchandise/search", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/special", RouteMeta.build(RouteType.ACTIVITY, STY_SpecialWebViewActivity.class, "/merchandise/special", "merchandise", null, -1, -2147483648));
    atlas.put("/merchandise/zero_buy", RouteMeta.build(RouteType.ACTIVITY, STY_ZeroBuyListActivity.class, "/merchandise/zero_buy", "merchandise", null, -1, -2147483648));
  }
}
