/*
 * Base for the order and return tests. Before each test it points ARouter at the current
 * Robolectric application, clears the click throttle's memory, and registers and signs in a new
 * account. It then fills the cart with two SKUs, adds an address and places an order, keeping the
 * server's reply in order. The steps must run in that order: the new token has to be in place
 * before the cart, address and order calls, since all of them send it. Subclasses use call and get
 * to reach the shop's endpoints directly; nextStarted, open and shownDialog to follow the screens
 * the app starts; and the flow helpers to reach order details, fill the return form or post a
 * review.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleApplicationSubmissionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderReviewsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the order and return tests: a signed-in shopper with an order, in the shop server stand-in. */
public abstract class ShopperWithAnOrder extends AgainstShopServer {
    /**
     * The data object of the order-creation reply (order_no, id, products, total), set anew before
     * every test.
     */
    protected JsonObject order;

    /** A signed-in shopper with an order of two products, still unpaid; as the Me tab leaves it. */
    @Before
    public void signInWithAnOrder() throws Exception {
        // ARouter is initialised once a JVM and starts screens from that first application: this test's, from now on
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is static, so it is set with a null target.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // the click throttle's memory outlives a test too, and each test's clock starts again
        Field lastRun = STY_LimitResponse.class.getDeclaredField("lastRun");
        // lastRun is a static map; without clearing it, a click here could be throttled by times
        // kept from an earlier test.
        lastRun.setAccessible(true);
        ((Map<?, ?>) lastRun.get(null)).clear();
        String before = STY_GlobalFunc.INSTANCE.getAccountToken();   // the store outlives a test
        // The callback ignores the reply; the wait below is what tells when registration has
        // signed in.
        NetUser.INSTANCE.netRegisterAccount("rita@example.com", "secret1", 0, null, (data, msg) -> null);
        // Waiting for a token different from the one recorded before avoids going on with a token
        // left over from an earlier test.
        await(() -> STY_GlobalFunc.INSTANCE.hasLogin() && !before.equals(STY_GlobalFunc.INSTANCE.getAccountToken()));
        // Two different SKUs, one of each, so the order has the two product rows the tests count
        // on.
        call("cart", "{\"skus\":[{\"sku_id\":\"10101\",\"quantity\":1},{\"sku_id\":\"10301\",\"quantity\":1}]}");
        String address = call("address", "{\"firstname\":\"Rita\",\"lastname\":\"Lane\",\"address_1\":\"1 High St\",\"city\":\"Leeds\","
                + "\"postcode\":\"LS1 1AA\",\"phone\":\"07700900000\",\"country_id\":\"223\"}").get("id").getAsString();
        // The order is placed for that address and never paid, so it starts Unpaid.
        order = call("order", "{\"address_id\":\"" + address + "\"}");
    }

    /** Setup the app has no screen for here: the shop's own endpoints, with the signed-in token. */
    protected JsonObject call(String path, String json) throws IOException {
        // POSTs the JSON body to baseUrl/app/path with the signed-in token as a Bearer header, on
        // the calling thread.
        Request request = new Request.Builder().url(server.baseUrl() + "/app/" + path)
                .header("Authorization", "Bearer " + STY_GlobalFunc.INSTANCE.getAccountToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns only the reply's data member, which is null when the reply has none;
            // try-with-resources closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * The GET counterpart of call, with the same token and the same unwrapping of data.
     */
    protected JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + "/app/" + path)
                .header("Authorization", "Bearer " + STY_GlobalFunc.INSTANCE.getAccountToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    protected static Intent nextStarted() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is
        // stored and the short-circuit stops later polls from taking more: a poll that finds
        // nothing stores null and returns false; the next poll that finds an intent stores it and
        // returns true.
        await(() -> next.get() != null || next.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the last action started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from the started intent itself, so its extras reach it as in the
        // app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static View shownDialog(FragmentActivity activity) throws InterruptedException {
        AtomicReference<View> view = new AtomicReference<>();
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a DialogFragment whose view is attached counts as shown; if several are,
                // the last one listed is kept.
                if (f instanceof DialogFragment && f.getView() != null && f.getView().isAttachedToWindow()) view.set(f.getView());
            }
            return view.get() != null;
        });
        return view.get();
    }

    /** The order list (/order/myOrders, as the Me tab opens it) with the shop's orders, and its first order's details. */
    protected STY_OrderDetailsActivity detailsFromTheOrderList() throws InterruptedException {
        // Built with no extras, so the list opens on its default tab.
        STY_MyOrdersActivity list = Robolectric.buildActivity(STY_MyOrdersActivity.class).setup().get();
        tapTheFirstRow(list);
        STY_OrderDetailsActivity details = open(STY_OrderDetailsActivity.class, nextStarted());
        await(() -> order.get("order_no").getAsString().equals(text(details, R.id.textOrderNo)));
        return details;
    }

    /** Taps the list's first row, once it is on screen with a size a finger can hit. */
    protected static void tapTheFirstRow(STY_MyOrdersActivity list) throws InterruptedException {
        // A height above zero means the row has been laid out; before that the view may not exist,
        // so it is null-checked.
        await(() -> list.findViewById(R.id.mecomponent_text_state_bg) != null && list.findViewById(R.id.mecomponent_text_state_bg).getHeight() > 0);
        list.findViewById(R.id.mecomponent_text_state_bg).performClick();
    }

    /** Picks reason "Size" / "Too small" in the return form's reason dialog. */
    protected static void chooseAReason(STY_AfterSaleApplicationSubmissionActivity apply) throws InterruptedException {
        // The reason dialog lists three top-level reasons; tapping index 1 replaces them with its
        // two sub-reasons, the first of which is Too small.
        apply.findViewById(R.id.mecomponent_layout_selectReturnReason).performClick();
        LinearLayout reasons = shownDialog(apply).findViewById(R.id.mecomponent_dialog_scrollview_list);
        await(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();
        await(() -> reasons.getChildCount() == 2
                && "Too small".equals(((TextView) reasons.getChildAt(0).findViewById(R.id.mecomponent_item_data_text)).getText().toString()));
        // Picking the sub-reason completes the choice; the form then shows the top-level reason
        // first.
        reasons.getChildAt(0).performClick();
        await(() -> text(apply, R.id.mecomponent_text_chooseReason).startsWith("Size"));
    }

    /** A photo: the form's add-photo cell opens the sheet of choices, the shopper takes one, and the camera hands it over. */
    protected static void addAPhoto(STY_AfterSaleApplicationSubmissionActivity apply) throws Exception {
        // Granted first, so taking a photo goes straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapShown(apply.findViewById(R.id.sty_commonbase_btn_add));
        TextView camera = shownDialog(apply).findViewById(R.id.commonbaseCameraPhotoPictures);
        assertEquals("Take a photo", camera.getText().toString());
        camera.performClick();
        // Robolectric records the camera intent without running a camera, so the picture is handed
        // to the form directly below.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
        apply.onPictureProcessed(0, true, aPhoto("return"), "");
    }

    /** The return form sent: the status page it opens, once it shows the request's number. */
    protected static STY_AfterSaleRefundResultActivity submit(STY_AfterSaleApplicationSubmissionActivity apply) throws InterruptedException {
        apply.findViewById(R.id.mecomponent_btn_submit).performClick();
        STY_AfterSaleRefundResultActivity status = open(STY_AfterSaleRefundResultActivity.class, nextStarted());
        // The number is read twice because the field may be absent (null) or still empty before
        // the request's data arrives.
        await(() -> text(status, R.id.mecomponent_returnNo) != null && !text(status, R.id.mecomponent_returnNo).isEmpty());
        return status;
    }

    /** The review page that the product row's "Write a Review" opened, filled (a label, a text, a photo) and posted; it then
     *  shows the review as the shop keeps it: the picked label, then the text. */
    protected static STY_OrderReviewsActivity postAReview() throws Exception {
        STY_OrderReviewsActivity review = open(STY_OrderReviewsActivity.class, nextStarted());
        RecyclerView labels = review.findViewById(R.id.mecomponent_recyclerView);
        // Three review labels are shown once loaded; the first is picked.
        await(() -> labels.getChildCount() == 3);
        labels.getChildAt(0).findViewById(R.id.sty_commonbase_layout_border).performClick();
        ((EditText) review.findViewById(R.id.mecomponent_edit_content)).setText("Fits well.");
        review.onPictureProcessed(0, true, aPhoto("review"), "");   // as the camera hands it over
        review.findViewById(R.id.mecomponent_btn_submit).performClick();
        // The posted review is shown as the picked label and the text joined by one space.
        await(() -> "True to size Fits well.".equals(text(review, R.id.mecomponent_lookOver_desc)));
        return review;
    }

    private static String aPhoto(String name) throws IOException {
        // A temporary file with a .png suffix holding four bytes; its absolute path is what the
        // picture callbacks take.
        File photo = File.createTempFile(name, ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return photo.getAbsolutePath();
    }

    protected static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Returns null when the view is not there yet, so await conditions can poll before a
        // screen has loaded.
        return v == null ? null : ((TextView) v).getText().toString();
    }

}
