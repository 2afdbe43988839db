package com.dalrizo.mecomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.cache.ResponseSettingsCache;

import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.mecomponent.sty_activity.STY_MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The Me tab (STY_MeFragment, as the main shell adds it) and the pages it opens, for a signed-in shopper. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AgainstShopServer {




    @Test
    public void theMeTabShowsTheSignedInUser() throws Exception {
        NetUser.INSTANCE.netRegisterAccount("ann@example.com", "secret1", 0, null, (data, msg) -> null);
        await(STY_GlobalFunc.INSTANCE::hasLogin);
        // the shop's settings, as the start page loads them before the shell opens
        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_MeFragment me = new STY_MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // the header (name, orders, services) is the recommended-goods list's header row
        await(() -> me.personalCenterView.getRootHeaderView() != null);
        TextView name = me.personalCenterView.getRootHeaderView().findViewById(R.id.mecomponent_personalcenter_text_name);
        await(() -> "ann@example.com".contentEquals(name.getText()));
        assertEquals("ann@example.com", name.getText().toString());
    }

    @Test
    public void myCouponsListsTheWelcomeCouponsOfANewAccount() throws Exception {
        NetUser.INSTANCE.netRegisterAccount("cy@example.com", "secret1", 0, null, (data, msg) -> null);
        await(STY_GlobalFunc.INSTANCE::hasLogin);

        STY_MyCouponActivity coupons = Robolectric.buildActivity(STY_MyCouponActivity.class).setup().get();
        TextView unused = coupons.findViewById(R.id.mecomponent_tab_Unused);
        await(() -> unused.getText().toString().endsWith("(2)"));
        assertEquals(2, coupons.adapterRecords.sizeWithType(STY_MyCouponActivity.MultiTypeAdapterItemType.ListItems.ordinal()));
    }
}
