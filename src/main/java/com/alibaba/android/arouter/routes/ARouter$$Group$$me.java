/*
 * Fills the atlas with the twenty-five activity routes of group "me". loadInto makes one put per
 * path, each building a RouteMeta from the activity class, the lowercased path, group "me", a null
 * parameter-type map, priority -1 and Integer.MIN_VALUE. Keys are written in ascending string
 * order, uppercase before lowercase, and all are distinct, so the order of the puts does not
 * change the final map contents.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivity;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivityAddressBookActivity;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressDialogActivity;
import com.dalrizo.mecomponent.sty_activity.STY_EmailUsActivity;
import com.dalrizo.mecomponent.sty_activity.STY_MyCouponActivity;
import com.dalrizo.mecomponent.sty_activity.STY_MyTrackingOrder;
import com.dalrizo.mecomponent.sty_activity.STY_MyWalletActivity;
import com.dalrizo.mecomponent.sty_activity.STY_NewAddressActivity;
import com.dalrizo.mecomponent.sty_activity.STY_PushListActivity;
import com.dalrizo.mecomponent.sty_activity.STY_UserInfoActivity;
import com.dalrizo.mecomponent.sty_activity.Sty_TrackActivity;
import com.dalrizo.mecomponent.sty_activity.sty_collection.STY_CollectionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_AccountSettingActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_CancelAccountActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_ChangePasswordActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_FontSizeSettingVmActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_SelectCountryActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_SelectCurrencyActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_SelectLanguageActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_SettingsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_TermServicesActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_TermServicesDetailActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_CreditRecordActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_WalletActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_WalletWebViewActivity;

import java.util.Map;

/**
 * Holds no state. Every call to loadInto adds the same twenty-five entries again, replacing
 * earlier values stored under the same keys.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/me/CreditRecord" sorts first because uppercase letters precede lowercase ones. Its stored
    // path is "/me/creditrecord", so a map lookup must use the capitalised key.
    atlas.put("/me/CreditRecord", RouteMeta.build(RouteType.ACTIVITY, STY_CreditRecordActivity.class, "/me/creditrecord", "me", null, -1, -2147483648));
    atlas.put("/me/accountSetting", RouteMeta.build(RouteType.ACTIVITY, STY_AccountSettingActivity.class, "/me/accountsetting", "me", null, -1, -2147483648));
    // The three address routes point at three different classes. "/me/addEdit/address" has an
    // extra segment but still belongs to group "me", while "/me/addressBook" and "/me/addressEdit"
    // below use other activities, so editing one key changes which screen that path opens.
    atlas.put("/me/addEdit/address", RouteMeta.build(RouteType.ACTIVITY, STY_AddAddressDialogActivity.class, "/me/addedit/address", "me", null, -1, -2147483648));
    atlas.put("/me/addressBook", RouteMeta.build(RouteType.ACTIVITY, STY_AddAddressActivityAddressBookActivity.class, "/me/addressbook", "me", null, -1, -2147483648));
    atlas.put("/me/addressEdit", RouteMeta.build(RouteType.ACTIVITY, STY_AddAddressActivity.class, "/me/addressedit", "me", null, -1, -2147483648));
    // The "app_internal_" paths are already lowercase, so their keys equal the stored paths.
    // "/me/app_internal_wishlist" opens STY_CollectionActivity from the sty_collection package.
    atlas.put("/me/app_internal_track", RouteMeta.build(RouteType.ACTIVITY, Sty_TrackActivity.class, "/me/app_internal_track", "me", null, -1, -2147483648));
    atlas.put("/me/app_internal_wishlist", RouteMeta.build(RouteType.ACTIVITY, STY_CollectionActivity.class, "/me/app_internal_wishlist", "me", null, -1, -2147483648));
    atlas.put("/me/cancelAccount", RouteMeta.build(RouteType.ACTIVITY, STY_CancelAccountActivity.class, "/me/cancelaccount", "me", null, -1, -2147483648));
    atlas.put("/me/changePassword", RouteMeta.build(RouteType.ACTIVITY, STY_ChangePasswordActivity.class, "/me/changepassword", "me", null, -1, -2147483648));
    atlas.put("/me/emailUs", RouteMeta.build(RouteType.ACTIVITY, STY_EmailUsActivity.class, "/me/emailus", "me", null, -1, -2147483648));
    atlas.put("/me/myCoupon", RouteMeta.build(RouteType.ACTIVITY, STY_MyCouponActivity.class, "/me/mycoupon", "me", null, -1, -2147483648));
    atlas.put("/me/mySettings", RouteMeta.build(RouteType.ACTIVITY, STY_SettingsActivity.class, "/me/mysettings", "me", null, -1, -2147483648));
    atlas.put("/me/myTrackingOrder", RouteMeta.build(RouteType.ACTIVITY, STY_MyTrackingOrder.class, "/me/mytrackingorder", "me", null, -1, -2147483648));
    atlas.put("/me/myWallet", RouteMeta.build(RouteType.ACTIVITY, STY_MyWalletActivity.class, "/me/mywallet", "me", null, -1, -2147483648));
    // "/me/newAddress" opens STY_NewAddressActivity, a fourth address-related class distinct from
    // the three above.
    atlas.put("/me/newAddress", RouteMeta.build(RouteType.ACTIVITY, STY_NewAddressActivity.class, "/me/newaddress", "me", null, -1, -2147483648));
    // "/me/protocol" is bound to STY_WalletWebViewActivity from the wallet package, not to either
    // of the term-services activities below.
    atlas.put("/me/protocol", RouteMeta.build(RouteType.ACTIVITY, STY_WalletWebViewActivity.class, "/me/protocol", "me", null, -1, -2147483648));
    atlas.put("/me/push", RouteMeta.build(RouteType.ACTIVITY, STY_PushListActivity.class, "/me/push", "me", null, -1, -2147483648));
    atlas.put("/me/selectCountry", RouteMeta.build(RouteType.ACTIVITY, STY_SelectCountryActivity.class, "/me/selectcountry", "me", null, -1, -2147483648));
    atlas.put("/me/selectCurrency", RouteMeta.build(RouteType.ACTIVITY, STY_SelectCurrencyActivity.class, "/me/selectcurrency", "me", null, -1, -2147483648));
    // The key reads selectFontSizeSetting while the class is STY_FontSizeSettingVmActivity.
    // Callers must use the key string, not the class name.
    atlas.put("/me/selectFontSizeSetting", RouteMeta.build(RouteType.ACTIVITY, STY_FontSizeSettingVmActivity.class, "/me/selectfontsizesetting", "me", null, -1, -2147483648));
    atlas.put("/me/selectLanguage", RouteMeta.build(RouteType.ACTIVITY, STY_SelectLanguageActivity.class, "/me/selectlanguage", "me", null, -1, -2147483648));
    atlas.put("/me/termServices", RouteMeta.build(RouteType.ACTIVITY, STY_TermServicesActivity.class, "/me/termservices", "me", null, -1, -2147483648));
    atlas.put("/me/termServicesDetail", RouteMeta.build(RouteType.ACTIVITY, STY_TermServicesDetailActivity.class, "/me/termservicesdetail", "me", null, -1, -2147483648));
    atlas.put("/me/userInfo", RouteMeta.build(RouteType.ACTIVITY, STY_UserInfoActivity.class, "/me/userinfo", "me", null, -1, -2147483648));
    // "/me/wallet" and "/me/myWallet" are separate keys, for STY_WalletActivity and
    // STY_MyWalletActivity respectively, from different packages.
    atlas.put("/me/wallet", RouteMeta.build(RouteType.ACTIVITY, STY_WalletActivity.class, "/me/wallet", "me", null, -1, -2147483648));
  }
}
