/*
 * Drives the live-chat form from the Me tab's Contact Us picker to the chat page. The form must
 * start with no error lines and with the account's email filled in. Its question types are loaded
 * from the server and one is picked. Sending with an empty question must keep the form and flag
 * only that field. A complete form must swap the form for a web view whose URL carries every
 * field, percent-encoded.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_activity.STY_LiveChatActivity;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me -> Contact Us -> Live Chat: the chat form, its question types from the shop, and the chat page it opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest extends AgainstShopServer {

    /**
     * Every form field is an include with the same inner ids, so a view is found in two steps:
     * first the include, then the inner input or error line.
     */
    private static TextView field(STY_LiveChatActivity form, int include, int view) {
        return form.findViewById(include).findViewById(view);
    }

    @Test
    public void theFormRefusesAnEmptyQuestionAndOpensTheChatPageWithTheTypePicked() throws Exception {
        STY_UserSPUtils.getInstance().put("liveChatUrl", "");
        // chatHost is a static field, so this setting stays in effect for any code in the same
        // process that reads it.
        STY_LiveChatActivity.chatHost = server.baseUrl(); // the chat page's host, a setting: pointed at this machine
        STY_MeFragment me = MeTabTest.meTabOf("chat@example.com");
        FragmentActivity host = me.requireActivity();
        tapShown(me.personalCenterView.getRootHeaderView().findViewById(R.id.mecomponent_personalcenter_text_Contact_Us));
        ViewGroup ways = MeTabTest.dialogView(host).findViewById(R.id.mecomponent_list);
        // The picker's rows appear after layout, so the test waits until the second row, Live
        // Chat, exists and has a height before tapping it.
        await(() -> ways.getChildAt(1) != null && ways.getChildAt(1).getHeight() > 0);
        tapShown(ways.getChildAt(1));
        // The tap only asks for the activity, and Robolectric records the Intent. The form is then
        // built from that Intent so it receives the same extras.
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(STY_LiveChatActivity.class.getName(), asked.getComponent().getClassName());
        STY_LiveChatActivity form = Robolectric.buildActivity(STY_LiveChatActivity.class, asked).setup().get();

        // no error line before anything is sent; the account's address is filled in
        int[] fields = {R.id.nameInclude, R.id.eMailInclude, R.id.orderNumberInclude, R.id.questionTypeInclude, R.id.questionInclude};
        for (int f : fields) assertFalse(field(form, f, R.id.livechat_baset_error_tv).isShown());
        assertEquals("chat@example.com", field(form, R.id.eMailInclude, R.id.livechatBaseEditTextx).getText().toString());

        // the question types come from the shop: a placeholder row, then its types; one is picked
        tapShown(field(form, R.id.questionTypeInclude, R.id.livechatBaseEditTextx));
        RecyclerView types = form.findViewById(R.id.questionTypeRecyclerView);
        // Six rows is the placeholder row plus five types from the server. Row 2, after the
        // placeholder at 0, is Delivery, and it is sent as form_questiontype=2 below.
        await(() -> types.getChildCount() == 6);
        tapShown(types.getChildAt(2));
        assertEquals("Delivery", field(form, R.id.questionTypeInclude, R.id.livechatBaseEditTextx).getText().toString());
        field(form, R.id.nameInclude, R.id.livechatBaseEditTextx).setText("Ann Lee");

        // an empty question keeps the form and shows its line, and only its line
        View send = form.findViewById(R.id.startChatNow);
        tapShown(send);
        // The question's error line must show. The check on the other fields proves that a single
        // empty field does not flag the whole form.
        assertTrue(field(form, R.id.questionInclude, R.id.livechat_baset_error_tv).isShown());
        for (int f : new int[] {R.id.nameInclude, R.id.eMailInclude, R.id.questionTypeInclude}) {
            assertFalse(field(form, f, R.id.livechat_baset_error_tv).isShown());
        }
        // The web view stays hidden, which shows the send did not go through.
        assertFalse(form.findViewById(R.id.liveChatWebView).isShown());

        // with a question the chat page opens, built from the form's values
        field(form, R.id.questionInclude, R.id.livechatBaseEditTextx).setText("Where is my parcel?");
        tapShown(send);
        assertTrue(form.findViewById(R.id.liveChatWebView).isShown());
        // Once the page opens, the send button is hidden with the form.
        assertFalse(send.isShown());
        String page = shadowOf((android.webkit.WebView) form.findViewById(R.id.liveChatWebView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl() + "/css/app/#/?"));
        // Percent-encoding in the loaded URL: the space becomes %20, the @ becomes %40 and the ?
        // becomes %3F. The order number was left empty, so form_ordernumber= has no value.
        assertTrue(page, page.contains("form_name=Ann%20Lee&form_email=chat%40example.com&form_ordernumber=&form_questiontype=2"
                + "&form_question=Where%20is%20my%20parcel%3F&"));
    }
}
