package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Group$$afterSale;
import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleApplicationSubmissionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity;
import com.dalrizo.mecomponent.sty_net.NetOrders;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Returns (after-sale): asking for one, its status page, cancelling it and sending the goods back. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends ShopperWithAnOrder {

    @Before
    public void theShopDeliversTheOrder() {
        server.deliverOrder(order.get("order_no").getAsString());
    }

    /** A return of the order's first product, in review, asked for through the shop's endpoint; returns its id. */
    private String askedReturn() throws IOException {
        String sku = order.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsString();
        return call("after_sale", "{\"order_no\":\"" + order.get("order_no").getAsString() + "\",\"order_product_ids\":[" + sku
                + "],\"after_sale_reason_ids\":[2,21]}").get("id").getAsString();
    }

    /** The status page as the returns tab and the order details open it. */
    private STY_AfterSaleRefundResultActivity statusPage(String id) {
        Map<String, Object> args = new HashMap<>();
        args.put("OrderId", id);
        args.put("is_recall", "0");
        return Robolectric.buildActivity(STY_AfterSaleRefundResultActivity.class,
                new Intent().putExtra("Args", (java.io.Serializable) args)).setup().get();
    }

    @Test
    public void aReturnAskedForReachesTheShopAndItsStatusPageShowsIt() throws Exception {
        AtomicReference<NetOrders.ResponseOrderDetails> details = new AtomicReference<>();
        NetOrders.INSTANCE.netOrderDetails(order.get("id").getAsString(), null, (d, msg) -> { details.set(d); return null; });
        await(() -> details.get() != null);
        NetOrders.ResponseOrderDetails d = details.get();
        // as the order details' "Apply for Return" opens it
        Map<String, Object> args = new HashMap<>();
        d.getProducts().get(0).setTag("0");
        args.put("Data", d.getProducts().get(0));
        args.put("List", new java.util.ArrayList<>(d.getProducts()));
        args.put("OrderId", d.getFromRequest_order_id());
        args.put("OrderNo", d.getOrder_no());
        args.put("shippingFree", 0.0);
        STY_AfterSaleApplicationSubmissionActivity apply = Robolectric.buildActivity(STY_AfterSaleApplicationSubmissionActivity.class,
                new Intent().putExtra("Args", (java.io.Serializable) args)).setup().get();

        apply.findViewById(R.id.mecomponent_layout_selectReturnReason).performClick();
        View dialog = shownDialog(apply);
        android.widget.LinearLayout reasons = dialog.findViewById(R.id.mecomponent_dialog_scrollview_list);
        await(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();   // Size
        await(() -> reasons.getChildCount() == 2 && "Too small".equals(((TextView) reasons.getChildAt(0).findViewById(R.id.mecomponent_item_data_text)).getText().toString()));
        reasons.getChildAt(0).performClick();   // Too small
        await(() -> text(apply, R.id.mecomponent_text_chooseReason).startsWith("Size"));

        File photo = File.createTempFile("return", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        apply.onPictureProcessed(0, true, photo.getAbsolutePath(), "");
        apply.findViewById(R.id.mecomponent_btn_submit).performClick();

        STY_AfterSaleRefundResultActivity status = open(STY_AfterSaleRefundResultActivity.class, nextStarted());
        await(() -> text(status, R.id.mecomponent_returnNo) != null && !text(status, R.id.mecomponent_returnNo).isEmpty());
        assertEquals("Size", text(status, R.id.mecomponent_reasonForYourReturn));
    }

    @Test
    public void aReturnInReviewIsCancelledFromItsStatusPage() throws Exception {
        String id = askedReturn();
        STY_AfterSaleRefundResultActivity page = statusPage(id);
        await(() -> page.findViewById(R.id.mecomponent_btn_cancelRetuen) != null);
        page.findViewById(R.id.mecomponent_btn_cancelRetuen).performClick();
        shownDialog(page).findViewById(R.id.sty_commonbase_group_2_btn2).performClick();   // Yes

        // the page reloads from the shop and shows the cancelled request (under its order's number), which can't be cancelled again
        String orderNo = order.get("order_no").getAsString();
        await(() -> page.findViewById(R.id.mecomponent_btn_cancelRetuen) == null && orderNo.equals(text(page, R.id.mecomponent_returnNo)));
        assertEquals("Cancelled", get("after_sale/" + id).get("order_status").getAsString());
    }

    @Test
    public void theReturnParcelsCarrierAndTrackingNumberReachTheShop() throws Exception {
        String id = askedReturn();
        server.acceptReturn(id);
        STY_AfterSaleRefundResultActivity page = statusPage(id);
        await(() -> page.findViewById(R.id.mecomponent_panel_firstFill) != null && page.findViewById(R.id.mecomponent_panel_firstFill).isShown());
        View form = page.findViewById(R.id.mecomponent_panel_firstFill);
        ((TextView) form.findViewById(R.id.includeDeliveryCompany).findViewById(R.id.activityBaseEditText)).setText("Royal Mail");
        ((TextView) form.findViewById(R.id.includeTrackingNumber).findViewById(R.id.activityBaseEditText)).setText("RM123456789GB");
        form.findViewById(R.id.mecomponent_btn_submit).performClick();

        // reloaded from the shop: the parcel's details are shown, each in its own field
        await(() -> page.findViewById(R.id.mecomponent_panel_showInfo).isShown()
                && "Royal Mail".equals(text(page, R.id.mecomponent_text_deliveryCompany)));
        assertEquals("RM123456789GB", text(page, R.id.mecomponent_text_trackingNumber));
        assertEquals("RM123456789GB", get("after_sale/" + id).get("tracking_number").getAsString());
    }
}
