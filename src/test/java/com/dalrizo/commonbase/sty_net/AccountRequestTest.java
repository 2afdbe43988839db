/*
 * Runs the account calls of NetUser and STY_NetSettings against the shop server and checks what
 * STY_GlobalFunc reports afterwards. Each test registers or signs in, waits on its callback
 * through await, and then asserts on the stored login state or the open dialog. Every callback
 * lambda returns null because the callback type expects a return value. Registering signs the user
 * in, so tests that need the dialog log out first. A signed-in session carries over into the next
 * step within a test.
 */
package com.dalrizo.commonbase.sty_net;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.thirdPartyPlatform.activity.STY_ThirdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * commonbase's network layer against the shop server stand-in (APP_SITE points the app at it): the envelope unwrapped by
 * STY_Tools.responseWrapper, an error envelope, and the login state kept by NetUser and read through STY_GlobalFunc,
 * including a sign-in through the login dialog (auth/login through STY_BaseApi) and its route to the third-party sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest extends AgainstShopServer {




    @Test
    public void envelopeIsUnwrappedAndAnErrorEnvelopeGivesItsMessage() throws Exception {
        AtomicReference<STY_NetSettings.ResponseCurrency> currencies = new AtomicReference<>();
        List<String> msgs = new ArrayList<>();
        // The lambda fills both holders, so await returns only after the envelope has been
        // unwrapped into a ResponseCurrency.
        STY_NetSettings.INSTANCE.netCurrency(null, (res, msg) -> { currencies.set(res); msgs.add(msg); return null; });
        await(() -> currencies.get() != null);
        assertFalse(currencies.get().getData().isEmpty());
        // The success envelope's message is passed to the caller along with the data.
        assertEquals("success", msgs.get(0));

        // 422 {"code":422,"message":["..."]}: no account, no token kept, the caller gets the server's message
        AtomicReference<String> error = new AtomicReference<>();
        // The token is read before the failing call so that the test can prove a rejected
        // registration leaves it unchanged.
        String tokenBefore = STY_GlobalFunc.INSTANCE.getAccountToken();
        // "not-an-email" draws the server's validation error; the callback gets null data and the
        // first message from the error array.
        NetUser.INSTANCE.netRegisterAccount("not-an-email", "secret1", 0, null, (data, msg) -> {
            assertNull(data);
            error.set(msg);
            return null;
        });
        await(() -> error.get() != null);
        assertEquals("The email must be a valid email address.", error.get());
        assertEquals(tokenBefore, STY_GlobalFunc.INSTANCE.getAccountToken());
    }

    @Test
    public void loginStateIsKeptAfterRegisterLogoutAndDialogLogin() throws Exception {
        AtomicReference<NetUser.ResponseRegisterAccount> reg = new AtomicReference<>();
        // A successful registration also signs the user in, which the next assertions rely on.
        NetUser.INSTANCE.netRegisterAccount("ann@example.com", "secret1", 0, null, (data, msg) -> { reg.set(data); return null; });
        await(() -> reg.get() != null);
        assertTrue(STY_GlobalFunc.INSTANCE.hasLogin());
        assertEquals("ann@example.com", STY_GlobalFunc.INSTANCE.getAccountEmail());
        String firstToken = STY_GlobalFunc.INSTANCE.getAccountToken();
        // The stored token is exactly the access_token from the registration response.
        assertEquals(reg.get().getAccess_token(), firstToken);

        List<Boolean> loggedOut = new ArrayList<>();
        STY_GlobalFunc.INSTANCE.toLogoutLogin(null, () -> { loggedOut.add(true); return null; });
        await(() -> !loggedOut.isEmpty());
        assertFalse(STY_GlobalFunc.INSTANCE.hasLogin());

        // a screen that needs the user signed in: the login dialog opens, the user signs in, the screen goes on
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> went = new ArrayList<>();
        // Because the user is logged out, the dialog opens instead of the callback running at
        // once; went stays empty until sign-in succeeds.
        STY_GlobalFunc.INSTANCE.isLoginAndGo(activity, signedIn -> { went.add(signedIn); return null; });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // its Google button goes by route /third/thirdLogin to the third-party sign-in screen
        dialog.findViewById(R.id.login_icon_google).performClick();
        // This takes the next activity started on the application, so it sees the third-party
        // screen the Google button opened.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(STY_ThirdLoginActivity.class.getName(), started.getComponent().getClassName());
        // The sign-in choice is clicked before the fields are filled, so the submit below goes as
        // a sign-in.
        dialog.findViewById(R.id.signInRl).performClick();
        ((EditText) dialog.findViewById(R.id.includeAddress).findViewById(R.id.activityBaseEditText)).setText("ann@example.com");
        ((EditText) dialog.findViewById(R.id.includePassword).findViewById(R.id.activityBaseEditText)).setText("secret1");
        dialog.findViewById(R.id.loginAndRegisterSubmit).performClick();
        await(() -> !went.isEmpty());
        // Exactly one call, with true: the screen goes on once and only after sign-in.
        assertEquals(List.of(true), went);
        assertFalse(dialog.isShowing());
        assertTrue(STY_GlobalFunc.INSTANCE.hasLogin());
        // A token different from the one after registration shows that the dialog sign-in stored a
        // fresh token.
        assertNotEquals(firstToken, STY_GlobalFunc.INSTANCE.getAccountToken());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndKeepsTheDialogOpen() throws Exception {
        AtomicReference<NetUser.ResponseRegisterAccount> reg = new AtomicReference<>();
        // The account has to exist before the wrong password can be refused by the server.
        NetUser.INSTANCE.netRegisterAccount("bob@example.com", "secret1", 0, null, (data, msg) -> { reg.set(data); return null; });
        await(() -> reg.get() != null);
        List<Boolean> loggedOut = new ArrayList<>();
        STY_GlobalFunc.INSTANCE.toLogoutLogin(null, () -> { loggedOut.add(true); return null; });
        await(() -> !loggedOut.isEmpty());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> went = new ArrayList<>();
        STY_GlobalFunc.INSTANCE.isLoginAndGo(activity, signedIn -> { went.add(signedIn); return null; });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.signInRl).performClick();
        ((EditText) dialog.findViewById(R.id.includeAddress).findViewById(R.id.activityBaseEditText)).setText("bob@example.com");
        ((EditText) dialog.findViewById(R.id.includePassword).findViewById(R.id.activityBaseEditText)).setText("wrong-password");
        dialog.findViewById(R.id.loginAndRegisterSubmit).performClick();
        // The wait ends on the first toast, which must carry the server's refusal.
        await(() -> ShadowToast.getLatestToast() != null);
        // the toast (utilcode's ToastUtils, the app's toast) shows the server's message
        assertEquals("These credentials do not match our records.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // After a refused sign-in the dialog stays open, the waiting screen is not called and the
        // user stays logged out.
        assertTrue(dialog.isShowing());
        assertTrue(went.isEmpty());
        assertFalse(STY_GlobalFunc.INSTANCE.hasLogin());
    }

    @Test
    public void theDialogsPasswordFieldTakesWhatTheKeyboardTypes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // toLogin opens the dialog with no callback, which is enough for testing the field.
        STY_GlobalFunc.INSTANCE.toLogin(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.signInRl).performClick();
        EditText password = dialog.findViewById(R.id.includePassword).findViewById(R.id.activityBaseEditText);
        // the soft keyboard commits its text through the field's input connection
        password.onCreateInputConnection(new EditorInfo()).commitText("secret1", 1);
        // Text committed through the input connection must reach the field unchanged, so nothing
        // on the field blocks keyboard input.
        assertEquals("secret1", password.getText().toString());
    }
}
