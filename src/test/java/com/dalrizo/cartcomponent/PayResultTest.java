/*
 * Starts the payment result activity directly, with an intent carrying a card pay code and an
 * order_pending extra, after seeding the guest cart and paid-SKU lists in the user preferences.
 * One test expects the pending view, and expects that SKUs listed as paid are removed from the
 * cart list while the rest keep their order. The other passes no pending value and expects the
 * success view.
 */
package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The payment result page (/cartComponent/pay/code) as the payment flows open it for a guest's order. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest extends AgainstShopServer {



    /**
     * Builds the cart JSON from alternating sku id and check status arguments, each with quantity
     * 1; the arguments must come in pairs, e.g. ("B", "1") gives one key.
     */
    private static String skus(String... idAndCheck) {
        List<STY_LoginSkuKey> keys = new ArrayList<>();
        for (int i = 0; i < idAndCheck.length; i += 2) {
            STY_LoginSkuKey k = new STY_LoginSkuKey();
            k.sku_id = idAndCheck[i];
            k.check_status = idAndCheck[i + 1];
            k.quantity = "1";
            keys.add(k);
        }
        return STY_JsonUtils.ObjectToJsonStr(keys);
    }

    /**
     * Idling the main looper after setup lets posted work finish before the views and preferences
     * are read.
     */
    private STY_PayNowSuccessActivity open(String pending) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_PayNowSuccessActivity.class)
                .putExtra("PayNoWTypeCode", "card").putExtra("order_pending", pending);
        STY_PayNowSuccessActivity activity = Robolectric.buildActivity(STY_PayNowSuccessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidOrderIsReportedPendingAndPaidSkusLeaveTheGuestCart() {
        // A and B are checked, C is not; of these only B is also listed as paid.
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", skus("A", "1", "B", "1", "C", "0"));
        STY_UserSPUtils.getInstance().put("cartPaySuccessLoginSkuJson", skus("B", "1"));

        STY_PayNowSuccessActivity activity = open("yes");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.PayPaymentPending).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.PayPaymentSuccessful).getVisibility());
        List<STY_LoginSkuKey> left = STY_JsonUtils.JsonStringToList(
                STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
        // Only B is removed; C stays though unchecked, and A and C keep their order.
        assertEquals(2, left.size());
        assertEquals("A", left.get(0).sku_id);
        assertEquals("C", left.get(1).sku_id);
        // ListCommonBaseNum shows the number of cart entries left, 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.ListCommonBaseNum)).getText().toString());
    }

    @Test
    public void paidOrderIsReportedSuccessful() {
        // A null order_pending is the case expected to show success.
        STY_PayNowSuccessActivity activity = open(null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.PayPaymentSuccessful).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.PayPaymentPending).getVisibility());
    }
}
