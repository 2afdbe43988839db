package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order details (/order/orderDetails) as the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends ShopperWithAnOrder {

    /** The order list (/order/myOrders, as the Me tab opens it) with the shop's orders, and its first order's details. */
    private STY_OrderDetailsActivity detailsFromTheOrderList() throws InterruptedException {
        STY_MyOrdersActivity list = Robolectric.buildActivity(STY_MyOrdersActivity.class).setup().get();
        await(() -> list.findViewById(R.id.mecomponent_text_state_bg) != null);
        list.findViewById(R.id.mecomponent_text_state_bg).performClick();
        STY_OrderDetailsActivity details = open(STY_OrderDetailsActivity.class, nextStarted());
        await(() -> order.get("order_no").getAsString().equals(text(details, R.id.textOrderNo)));
        return details;
    }

    @Test
    public void theOrderListOpensAnOrdersDetailsFromTheShop() throws Exception {
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        assertEquals("Rita Lane", text(details, R.id.textConsignee));
        assertTrue(text(details, R.id.textAddress).startsWith("1 High St, Leeds"));
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildCount());
        assertEquals(order.getAsJsonObject("total").get("price").getAsString(), text(details, R.id.textOrderTotal));
    }
}
