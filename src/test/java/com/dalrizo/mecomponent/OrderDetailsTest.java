package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order details (/order/orderDetails) as the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends ShopperWithAnOrder {

    @Test
    public void theOrderListOpensAnOrdersDetailsFromTheShop() throws Exception {
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        assertEquals("Rita Lane", text(details, R.id.textConsignee));
        assertTrue(text(details, R.id.textAddress).startsWith("1 High St, Leeds"));
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildCount());
        assertEquals(order.getAsJsonObject("total").get("price").getAsString(), text(details, R.id.textOrderTotal));
    }
}
