// A stand-in for the Google Sign-In wrapper (googlesignin.GoogleSignInPlugin over play-services-auth; not served). No Google
// account service is reached: signing in answers "sign_in_failed", as the real plugin does when no account can sign in.
package googlesignin;

import android.app.Activity;
import android.content.Intent;

import callback.LoginCallback;

public class GoogleSignInPlugin {
    public GoogleSignInPlugin(Activity activity) {
    }

    public void initialize(LoginCallback callback) {
        callback.success(null);
    }

    public void signIn(LoginCallback callback) {
        callback.error("sign_in_failed", "Google sign-in is not available", null);
    }

    public void restoreSignIn(LoginCallback callback) {
        callback.error("sign_in_required", "No signed-in Google account", null);
    }

    public void signOut(LoginCallback callback) {
        callback.success(null);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
