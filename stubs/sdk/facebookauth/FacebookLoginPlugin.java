// A stand-in for the Facebook Login wrapper (facebookauth.FacebookLoginPlugin over the Facebook Login SDK; not served). No
// Facebook service is reached: logging in answers "FAILED", as the real plugin does when the login can't complete.
package facebookauth;

import android.app.Activity;
import android.content.Intent;

import com.dalrizo.thirdPartyPlatform.facebooksignin.STY_FacebookLoginBehavior;

import callback.LoginCallback;

public class FacebookLoginPlugin {
    public FacebookLoginPlugin(Activity activity) {
    }

    public void logIn(STY_FacebookLoginBehavior behavior, LoginCallback callback) {
        callback.error("FAILED", "Facebook login is not available", null);
    }

    public void getUserData(LoginCallback callback) {
        callback.error("FAILED", "Not logged in to Facebook", null);
    }

    public void logOut(LoginCallback callback) {
        callback.success(null);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
