/*
 * Signs a shopper in, then out again, so that the Me tab is shown to a guest, and walks the
 * sign-in dialog to its forgot-password form. A malformed address must only fill the form's error
 * line. A well-formed one must close the dialog and leave the server holding a reset token for
 * that address. Afterwards the app must still be signed out with an empty token, and no toast may
 * carry the login-expired tip.
 */
package com.dalrizo.mecomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Me -> Sign in / Register -> Sign in -> Forgot password: the sign-in dialog (STY_LoginAndRegisteredDialog) asks for a reset email. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFromSignInTest extends AgainstShopServer {

    @Test
    public void aResetRequestKeepsNoTokenAndClosesTheDialog() throws Exception {
        signIn("fay@example.com");
        // what the login set off is answered while its token still holds, before the logout ends it
        awaitRequestsAnswered();
        List<Boolean> loggedOut = new ArrayList<>();
        // The callback returns null to satisfy the Kotlin function type and only records that it
        // ran; await then polls the list, so the Me tab is built after the logout has finished.
        STY_GlobalFunc.INSTANCE.toLogoutLogin(null, () -> { loggedOut.add(true); return null; });
        await(() -> !loggedOut.isEmpty());

        // meTab loads the shop settings and shows the tab for whoever is signed in, here a guest,
        // so tapping the name opens the sign-in dialog.
        STY_MeFragment me = MeTabTest.meTab();
        tapShown(me.personalCenterView.getRootHeaderView().findViewById(R.id.mecomponent_personalcenter_panel_name));
        // The latest dialog is the sign-in dialog; all later lookups go through it, because its
        // views are not in the host activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapShown(dialog.findViewById(R.id.signInRl));
        tapShown(dialog.findViewById(R.id.forgotPasswordTV));
        // The email input and its error line share ids with other inputs, so both are found inside
        // the include that holds the reset address.
        EditText email = dialog.findViewById(R.id.includeForgetPasswordAddress).findViewById(R.id.activityBaseEditText);
        TextView error = dialog.findViewById(R.id.includeForgetPasswordAddress).findViewById(R.id.activityBaseEditTextDescription);
        // "fay@" has no domain, so sending must be refused and show the valid-email message
        // instead of closing the dialog.
        email.setText("fay@");
        tapShown(dialog.findViewById(R.id.forgetPasswordTv));
        assertEquals(dialog.getContext().getString(R.string.sty_commonbase_login_valid_email_address), error.getText().toString());

        email.setText("fay@example.com");
        tapShown(dialog.findViewById(R.id.forgetPasswordTv));
        // The dialog closing is the only sign in the view that the reset request was accepted.
        await(() -> !dialog.isShowing());
        assertNotNull(server.resetTokenMailedTo("fay@example.com"));
        // whatever the answer set off has come back: still a guest, and nothing said the login expired
        awaitRequestsAnswered();
        assertFalse(STY_GlobalFunc.INSTANCE.hasLogin());
        assertEquals("", STY_GlobalFunc.INSTANCE.getAccountToken());
        String expired = RuntimeEnvironment.getApplication().getString(R.string.sty_commonbase_tip_login_expird);
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no custom view passes. Otherwise the text of its android.R.id.message
            // view must differ from the expired tip.
            assertTrue(t.getView() == null || !expired.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText()));
        }
    }
}
