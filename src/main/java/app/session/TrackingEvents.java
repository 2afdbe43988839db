/*
 * Builds small JSON payloads and sends them through ForterSDK.trackAction, returning its boolean
 * result. If building the JSON throws a JSONException, the error is logged through
 * Core.instance.logError and the method returns false.
 */
package app.session;

import android.util.Base64;

import app.event.Core;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvents {

    public static boolean reportCaptcha(String result) {
        try {
            JSONObject captchaJson = new JSONObject();
            captchaJson.put("type", "captcha");
            // Putting a null value with org.json removes the key, so a null result leaves the
            // payload without "result".
            captchaJson.put("result", result);

            return ForterSDK.getInstance().trackAction(TrackType.OTHER, captchaJson);
        } catch (JSONException e) {
            Core.instance.logError("Failed to create JSON for captcha: " + e.getMessage(), null);
        }
        return false;
    }

    public static boolean reportCompatibilityCheck(byte[] nonce, String result) {
        try {
            JSONObject captchaJson = new JSONObject();
            // Base64.DEFAULT adds line breaks, including a trailing newline. A null nonce fails
            // here with an exception that is not caught, since only JSONException is handled.
            captchaJson.put("nonce", Base64.encodeToString(nonce, Base64.DEFAULT));
            captchaJson.put("result", result);

            return ForterSDK.getInstance().trackAction(TrackType.IS_JAILBROKEN, captchaJson);
        } catch (JSONException e) {
            Core.instance.logError("Failed to create JSON for Compatibility check: " + e.getMessage(), null);
        }
        return false;
    }
}
