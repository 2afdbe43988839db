/*
 * Tests the Forgot password sheet on Change Password against the shop server. The shopper signs up
 * twice so the signed-in email is one the app's own format check refuses. The sheet is then driven
 * through a refused format, an email the server knows, one it doesn't and closing. Results are
 * read from the toast and from which panels of the sheet are shown.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change Password's "Forgot password?": the sheet that asks the shop to email a password reset link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordDialogTest extends AgainstShopServer {

    /**
     * Signing up also signs in: the wait ends when the app's account email is the new one.
     */
    private static void signUp(String email) throws InterruptedException {
        NetUser.INSTANCE.netRegisterAccount(email, "secret1", 0, null, (data, msg) -> null);
        await(() -> email.equals(STY_GlobalFunc.INSTANCE.getAccountEmail()));
    }

    @Test
    public void forgotPasswordSendsTheResetEmailToAnAddressTheShopKnows() throws Exception {
        signUp("fay@example.com");
        // signed in under an address the shop takes and the app's own check does not (a top-level domain over 4 letters)
        signUp("kit@mail.example");
        STY_ChangePasswordActivity page = Robolectric.buildActivity(STY_ChangePasswordActivity.class).setup().get();
        tapShown(page.findViewById(R.id.mecomponent_text_forgotpassword));
        // The sheet is a dialog; its views are found from the view MeTabTest.dialogView gives.
        View sheet = MeTabTest.dialogView(page);
        TextView email = sheet.findViewById(R.id.includeEmail).findViewById(R.id.activityBaseEditText);
        TextView note = sheet.findViewById(R.id.includeEmail).findViewById(R.id.activityBaseEditTextDescription);
        View submit = sheet.findViewById(R.id.mecomponent_btn_submit);
        View sent = sheet.findViewById(R.id.activityForgetPasswordSubmitTitleLL);

        // the account's address, filled in, is checked on Submit
        assertEquals("kit@mail.example", email.getText().toString());
        tapShown(submit);
        // The app's own format check refuses the address before any request, and says so in a
        // toast.
        assertEquals(page.getString(R.string.sty_commonbase_forgetpassword_Email_format_wrong),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertFalse(sent.isShown());

        // an address the shop knows: it issues a reset token and the sheet says the email was sent; back returns to the address
        email.setText("fay@example.com");
        tapShown(submit);
        // Shown only after the server's reply, hence the wait.
        await(sent::isShown);
        assertFalse(submit.isShown());
        // Back on the sent panel brings the form and its Submit back.
        tapShown(sheet.findViewById(R.id.forgetPasswordSubmitExitBack));
        assertTrue(submit.isShown());

        // an address the shop doesn't know: said under the field
        email.setText("nobody@example.com");
        tapShown(submit);
        // An unknown address is reported in the note under the field, not as a toast.
        await(() -> note.isShown() && page.getString(R.string.sty_commonbase_login_email_not_exist).contentEquals(note.getText()));
        assertFalse(sent.isShown());

        tapShown(sheet.findViewById(R.id.mecomponent_dialog_btn_close));
        // Closing dismisses the sheet, so no DialogFragment is left on the page.
        await(() -> page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }
}
