/*
 * Signs a user in, swaps the stored token for one the server never issued, and makes an
 * authenticated call. The test then waits until the session is cleared and checks both the stored
 * login flag and the screen that was started.
 */
package com.dalrizo.commonbase.sty_net;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrizo.commonbase.sty_base.STY_NullActivity;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in session the shop no longer knows (its answer: 401) is ended on the device: STY_CommonCallback clears it
 * through STY_GlobalFunc.clearUserInfo and opens the sign-in stop (STY_NullActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends AgainstShopServer {




    @Test
    public void aTokenTheShopRefusesEndsTheSession() throws Exception {
        AtomicReference<NetUser.ResponseRegisterAccount> reg = new AtomicReference<>();
        NetUser.INSTANCE.netRegisterAccount("bob@example.com", "secret1", 0, null, (data, msg) -> { reg.set(data); return null; });
        await(() -> reg.get() != null);
        assertTrue(STY_GlobalFunc.INSTANCE.hasLogin());

        // The token is overwritten in the user preferences under ACCESS_TOKEN, so the next request
        // sends it and the server answers 401.
        STY_UserSPUtils.getInstance().put("ACCESS_TOKEN", "a-token-the-shop-never-issued");
        // The callback's result is ignored; only the 401 handling matters here.
        NetUser.INSTANCE.netAuthMe(null, (me, msg) -> null);
        await(() -> !STY_GlobalFunc.INSTANCE.hasLogin());
        // Clearing the session also resets the stored LOGIN_STATUS flag, not just what hasLogin
        // reports.
        assertFalse(STY_UserSPUtils.getInstance().getBoolean("LOGIN_STATUS"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(STY_NullActivity.class.getName(), next.getComponent().getClassName());
    }
}
