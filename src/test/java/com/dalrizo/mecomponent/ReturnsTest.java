/*
 * Robolectric tests that drive the app's return (after-sale) screens against the shop fixture and
 * helpers inherited from ShopperWithAnOrder. Before each test the order is marked delivered. A
 * test then either fills in the return form through the order details (applyForTheFirstProduct) or
 * asks the shop's endpoint directly for a return (askedReturn). It then opens the status page or
 * the returns list with the same "Args" map the app passes. Each test checks the views, and where
 * it matters it also asks the shop's after_sale endpoints whether the request, cancellation or
 * tracking number actually arrived.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleApplicationSubmissionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSalePartSelectOtherProductsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** Returns (after-sale): asking for one, picking more products, the returns tab and status page, cancelling, sending the goods back. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest extends ShopperWithAnOrder {

    /**
     * Runs before every test, so each one starts from an order the shop has already marked as
     * delivered.
     */
    @Before
    public void theShopDeliversTheOrder() {
        server.deliverOrder(order.get("order_no").getAsString());
    }

    /** The return form as the first product's "Apply for Return" in the order details opens it. */
    private STY_AfterSaleApplicationSubmissionActivity applyForTheFirstProduct() throws InterruptedException {
        // Reaches the details through the order list; the first child of layoutProducts is the
        // first product's row.
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        View row = ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildAt(0);
        // The left button's label is checked before the click, so a row offering some other action
        // fails here rather than on a later, vaguer assertion.
        assertEquals("Apply for Return", ((TextView) row.findViewById(R.id.mecomponent_btnGroup_left_text)).getText().toString());
        row.findViewById(R.id.mecomponent_btnGroup_left).performClick();
        // The click starts an Intent; nextStarted takes it and open builds the form activity from
        // it.
        return open(STY_AfterSaleApplicationSubmissionActivity.class, nextStarted());
    }

    /** A return of the order's first product, in review, asked for through the shop's endpoint; returns its id. */
    private String askedReturn() throws IOException {
        // The first product's sku_id goes in as the only order_product_ids entry, with reason ids
        // 2 and 21. The response's id is later passed as OrderId and used in after_sale/ lookups.
        String sku = order.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsString();
        return call("after_sale", "{\"order_no\":\"" + order.get("order_no").getAsString() + "\",\"order_product_ids\":[" + sku
                + "],\"after_sale_reason_ids\":[2,21]}").get("id").getAsString();
    }

    /** The status page as the returns tab and the order details open it. */
    private STY_AfterSaleRefundResultActivity statusPage(String id) {
        // OrderId carries the return's id and is_recall is "0". The map is put in as a
        // Serializable extra under "Args", and HashMap is Serializable, so the cast holds.
        Map<String, Object> args = new HashMap<>();
        args.put("OrderId", id);
        args.put("is_recall", "0");
        // setup drives the activity through create, start and resume, so the page has begun
        // loading when it is returned.
        return Robolectric.buildActivity(STY_AfterSaleRefundResultActivity.class,
                new Intent().putExtra("Args", (java.io.Serializable) args)).setup().get();
    }

    /**
     * Counts the product rows a page lists; the tests expect 1 for a single-product return and 2
     * once another product is picked.
     */
    private static int rows(android.app.Activity page) {
        return ((LinearLayout) page.findViewById(R.id.mecomponent_scroll_itemsList)).getChildCount();
    }

    @Test
    public void aReturnAskedForFromTheOrderDetailsReachesTheShopAndItsStatusPageShowsIt() throws Exception {
        STY_AfterSaleApplicationSubmissionActivity apply = applyForTheFirstProduct();
        chooseAReason(apply);
        addAPhoto(apply);
        STY_AfterSaleRefundResultActivity status = submit(apply);

        // The form's chosen reason is shown on the status page as "Size".
        assertEquals("Size", text(status, R.id.mecomponent_reasonForYourReturn));
        // The return number shown is the id the shop knows, so it is used to confirm that the shop
        // holds the request in review.
        String id = text(status, R.id.mecomponent_returnNo);
        assertEquals("In review", get("after_sale/" + id).get("order_status").getAsString());
        // The product rows load after the page opens, so the test waits for the one row before
        // reading its description.
        await(() -> rows(status) == 1);
        assertEquals("Floral Midi Dress", ((TextView) status.findViewById(R.id.mecomponent_text_desc)).getText().toString());
    }

    @Test
    public void moreProductsPickedForTheReturnAreAskedForWithIt() throws Exception {
        STY_AfterSaleApplicationSubmissionActivity apply = applyForTheFirstProduct();
        apply.findViewById(R.id.mecomponent_layout_selectSameProducts).performClick();
        STY_AfterSalePartSelectOtherProductsActivity pick = open(STY_AfterSalePartSelectOtherProductsActivity.class, nextStarted());
        LinearLayout products = pick.findViewById(R.id.productListLayout);
        // The picker offers two products, and the second row (index 1) is the one added to the
        // return.
        assertEquals(2, products.getChildCount());
        MyCheckBox tee = products.getChildAt(1).findViewById(R.id.mecomponent_mycheckbox);
        tee.setChecked(true);   // the tap's press toggles it, then the click
        tee.performClick();
        pick.findViewById(R.id.confirmButton).performClick();

        // Confirming closes the picker, and the form's goods list then grows to two: the first
        // product plus the one picked.
        LinearLayout listed = apply.findViewById(R.id.mecomponent_goodsList);
        await(() -> listed.getChildCount() == 2);
        chooseAReason(apply);
        addAPhoto(apply);
        STY_AfterSaleRefundResultActivity status = submit(apply);
        // Both products reach the shop with the request, so its status page lists two rows.
        await(() -> rows(status) == 2);
    }

    @Test
    public void aPhotoThatDecodesToNoPictureIsListedWithTheAddButtonAfterIt() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // as a device: the helper's photo, a PNG signature alone, decodes to none
        STY_AfterSaleApplicationSubmissionActivity apply = applyForTheFirstProduct();
        addAPhoto(apply);
        ViewGroup grid = apply.findViewById(R.id.mecomponent_GridManagement);   // one row: a column a cell
        // Cell 0 of the first column holds the listed photo's background, and cell 0 of the second
        // column holds the add button. The listing happens asynchronously, so the test waits for
        // it.
        await(() -> ((ViewGroup) grid.getChildAt(1)).getChildAt(0).findViewById(R.id.sty_commonbase_btn_add).isShown());
        assertTrue(((ViewGroup) grid.getChildAt(0)).getChildAt(0).findViewById(R.id.sty_commonbase_image_iconBg).isShown());
    }

    @Test
    public void aReturnIsNotAskedForWithoutAReasonAndAPhoto() throws Exception {
        STY_AfterSaleApplicationSubmissionActivity apply = applyForTheFirstProduct();
        // Submitting with neither a reason nor a photo should only raise the tips.
        apply.findViewById(R.id.mecomponent_btn_submit).performClick();
        await(() -> apply.findViewById(R.id.mecomponent_text_tips_returnReason).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.mecomponent_text_tips_uploadPictures).getVisibility());
        assertFalse(apply.isFinishing());
        // An empty data array from the shop shows that no return request was sent at all.
        assertEquals(0, get("after_sale").getAsJsonArray("data").size());
    }

    @Test
    public void theReturnsTabListsTheReturnAndOpensItsStatusPage() throws Exception {
        String id = askedReturn();
        Map<String, Object> args = new HashMap<>();
        args.put("Action", STY_GlobalVariable.OrderType.Returns);   // as the Me tab's returns shortcut opens the list
        STY_MyOrdersActivity list = Robolectric.buildActivity(STY_MyOrdersActivity.class,
                new Intent().putExtra("Args", (java.io.Serializable) args)).setup().get();
        // The list loads from the shop, so the test waits until the first row's state reads "In
        // review".
        await(() -> "In review".equals(text(list, R.id.mecomponent_text_state)));
        tapTheFirstRow(list);
        STY_AfterSaleRefundResultActivity status = open(STY_AfterSaleRefundResultActivity.class, nextStarted());
        // The status page opened from the row loads the return with the id askedReturn got.
        await(() -> id.equals(text(status, R.id.mecomponent_returnNo)));
    }

    @Test
    public void aReturnInReviewIsCancelledFromItsStatusPage() throws Exception {
        String id = askedReturn();
        STY_AfterSaleRefundResultActivity page = statusPage(id);
        // The cancel button exists only once the page has loaded a request still in review, so the
        // test waits for it to appear.
        await(() -> page.findViewById(R.id.mecomponent_btn_cancelRetuen) != null);
        page.findViewById(R.id.mecomponent_btn_cancelRetuen).performClick();
        shownDialog(page).findViewById(R.id.sty_commonbase_group_2_btn2).performClick();   // Yes

        // the page reloads from the shop and shows the cancelled request (under its order's number), which can't be cancelled again
        String orderNo = order.get("order_no").getAsString();
        // Both conditions are awaited together because the reload replaces the page's views, and
        // the button's absence alone could be seen before the data is filled in.
        await(() -> page.findViewById(R.id.mecomponent_btn_cancelRetuen) == null && orderNo.equals(text(page, R.id.mecomponent_returnNo)));
        assertEquals("Cancelled", get("after_sale/" + id).get("order_status").getAsString());
    }

    @Test
    public void theReturnParcelsCarrierAndTrackingNumberReachTheShop() throws Exception {
        String id = askedReturn();
        // Accepting the return on the shop's side is what makes the page offer the form for the
        // parcel's details.
        server.acceptReturn(id);
        STY_AfterSaleRefundResultActivity page = statusPage(id);
        // The panel may not exist yet while the page loads, so it is checked for null before
        // isShown.
        await(() -> page.findViewById(R.id.mecomponent_panel_firstFill) != null && page.findViewById(R.id.mecomponent_panel_firstFill).isShown());
        View form = page.findViewById(R.id.mecomponent_panel_firstFill);
        // Both includes hold an edit text with the same id, so each lookup is scoped to its own
        // include.
        TextView company = form.findViewById(R.id.includeDeliveryCompany).findViewById(R.id.activityBaseEditText);
        TextView tracking = form.findViewById(R.id.includeTrackingNumber).findViewById(R.id.activityBaseEditText);

        company.setText("Royal Mail");   // no tracking number yet: refused on the spot
        form.findViewById(R.id.mecomponent_btn_submit).performClick();
        // The refusal comes as a toast, whose message view is read for its text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please enter the tracking number",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        tracking.setText("RM123456789GB");
        form.findViewById(R.id.mecomponent_btn_submit).performClick();
        // reloaded from the shop: the parcel's details are shown, each in its own field
        await(() -> page.findViewById(R.id.mecomponent_panel_showInfo).isShown()
                && "Royal Mail".equals(text(page, R.id.mecomponent_text_deliveryCompany)));
        assertEquals("RM123456789GB", text(page, R.id.mecomponent_text_trackingNumber));
        // The shop stored the tracking number, so the page's reload shows data that came from the
        // server rather than just the typed text.
        assertEquals("RM123456789GB", get("after_sale/" + id).get("tracking_number").getAsString());
    }
}
