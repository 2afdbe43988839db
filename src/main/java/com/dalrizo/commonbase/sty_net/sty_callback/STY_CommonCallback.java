/*
 * Base OkGo callback that every request callback in this package extends. onStart adds the auth,
 * signing, locale, currency, device and push headers to each outgoing request. Subclasses parse
 * the body in convertResponse and pass any non-zero envelope code to handleErroCode, while onError
 * deals with transport failures and HTTP statuses. A 401, whether it arrives as the HTTP status or
 * as the envelope code, does the same four things: clears the stored user, toasts a login-expired
 * notice, posts LoginExpireEvent and starts STY_NullActivity.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import app.callback.AbstractCallback;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_base.STY_NullActivity;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.service.api.STY_TraceBaseApi;
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_CrashHandler;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_MD5Util;
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope;
import com.dalrizo.commonbase.sty_utils.STY_PhoneMessageUtils;
import com.dalrizo.commonbase.sty_utils.STY_TDevice;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import com.lzy.okgo.model.Response;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.LoginExpireEvent;

public abstract class STY_CommonCallback<T> extends AbstractCallback<T> {

    /** The answer's code (the envelope's, or the HTTP status on an error) and message, read by the callbacks' own checks. */
    int answerCode;
    String answerMsg = "";

    /**
     * Returns the value stored by onError, which is the HTTP status; the JSON subclasses override
     * this with the envelope code.
     */
    public int getCode() {
        return answerCode;
    }

    public String getMsg() {
        return answerMsg;
    }

    /**
     * The three envelope readers each return "" when the key is absent, so callers never get null
     * from them.
     */
    public static String getApiCode(final JSONObject json) {
        return getStringByArray(json, "code");
    }

    public static String getApiMsg(final JSONObject json) {
        return getStringByArray(json, "message");
    }

    public static String getApiResule(final JSONObject json) {
        return getStringByArray(json, "data");
    }

    /**
     * optString turns a nested object or array into its JSON text, which is how the data field
     * reaches Gson as a string; a missing key yields "" instead of throwing.
     */
    public static String getStringByArray(final JSONObject json, String name) {
        if (json.has(name)) {
            return json.optString(name,"");
        }
        return "";
    }

    /**
     * Accepts message either as an array or as a string: ["Bad email","x"] gives "Bad email", and
     * a plain string falls back to getApiMsg. An empty array makes getString(0) throw, which is
     * caught and yields "".
     */
    public static String getStringMas(final JSONObject json) {
        try {
            JSONArray jsonObject = json.optJSONArray("message");
            return jsonObject == null ? getApiMsg(json) : jsonObject.getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only 0 counts as success: "0" gives true and "401" gives false. A missing code arrives as
     * "", and parseInt then throws NumberFormatException out of convertResponse.
     */
    public static boolean isSuccessCode(String code) {
        int codeI = Integer.parseInt(code);
        return codeI == 0;
    }


    /**
     * code must be non-empty, because its first character is taken before the switch. For example,
     * "401" logs the user out, while "422" and "-100" to "-103" do nothing. "500" with an empty
     * msg shows the system-exception text, and "500" with msg "Out of stock" shows that message.
     */
    public void handleErroCode(String code, final String msg) throws JSONException {
        String substring = code.substring(0, 1);
        switch (code) {
            case "401":
                STY_GlobalFunc.INSTANCE.clearUserInfo(STY_BaseApplication.getApplicationInstance(), 1);
                // When the stored PREF_LANGUAGE is "ar" a hard-coded Arabic string is shown; any
                // other value uses the string resource.
                if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                    STY_AppToastUtils.showShort("انتهت صلاحية تسجيل الدخول الخاص بك ، يرجى تسجيل الدخول مرة أخرى");
                } else {
                    STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_login_expird);
                }
                STY_EventBusUtil.post(new LoginExpireEvent());
                // The activity is started from the application, not from an Activity, so
                // FLAG_ACTIVITY_NEW_TASK is required; the double-brace block is an anonymous
                // Intent that sets itself up.
                STY_BaseApplication.getInstance().startActivity(new Intent() {{
                    setClass(STY_BaseApplication.getInstance(), STY_NullActivity.class);
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }});
                break;
            // These codes bring no toast and no logout here; callers can still react to them
            // through getCode and getMsg.
            case "422":

                break;
            case "-100":

                break;
            case "-101":

                break;
            case "-102":

                break;
            case "-103":

                break;

            // Every other code is toasted inside runWithMain, so the toast is shown on the main
            // thread whatever thread convertResponse runs on.
            default:
                new STY_MyCoroutineScope().runWithMain(scope -> {
                    LogUtils.wTag("122wqwweqeqw", substring);
                    if (TextUtils.isEmpty(msg)) {
                        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                            STY_AppToastUtils.showShort("استثناء نظام");
                        } else {
                            STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_system_exception);
                        }
                    } else {
                        STY_AppToastUtils.showShort(msg);
                    }
                    return null;
                });
                break;
        }

    }

    @Override
    public void onError(Response<T> response) {
        // Set before anything else, so getCode reports the HTTP status, for example 500, for this
        // failure.
        answerCode = response.code();
        super.onError(response);

        // Every failure is recorded with STY_CrashHandler; the request URL is used afterwards to
        // keep failures of the trace API silent.
        Request req = response.getRawCall().request();
        Throwable exception = response.getException();
        STY_CrashHandler.INSTANCE.recordException(exception);
        String urlPath = req.url().toString();
        // When there is no connectivity, only the no-internet toast is shown, and the status is
        // not examined, so a 401 does not log the user out in this branch.
        if (!STY_TDevice.hasInternet()) {
            if (!urlPath.contains(STY_TraceBaseApi.INSTANCE.getUrlPath())){
                if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
                    STY_AppToastUtils.showShort("مشكلة الشبكة الحالية ، يرجى التحقق من شبكتك");
                }else {
                    STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_no_internet);
                }
            }
        } else {
            // With connectivity, only HTTP 401 gets a reaction, which repeats handleErroCode's
            // logout sequence on the main thread; other statuses such as 500 show nothing.
            if (!urlPath.contains(STY_TraceBaseApi.INSTANCE.getUrlPath())) {
                new STY_MyCoroutineScope().runWithMain(scope -> {
                    LogUtils.wTag("122wqwweqeqw", response.code());
                    if (response.code() == 401) {
                        STY_GlobalFunc.INSTANCE.clearUserInfo(STY_BaseApplication.getApplicationInstance(), 1);
                        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
                            STY_AppToastUtils.showShort("انتهت صلاحية تسجيل الدخول الخاص بك ، يرجى تسجيل الدخول مرة أخرى");
                        }else {
                            STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_login_expird);
                        }
                        STY_EventBusUtil.post(new LoginExpireEvent());
                        STY_BaseApplication.getInstance().startActivity(new Intent() {{
                            setClass(STY_BaseApplication.getInstance(), STY_NullActivity.class);
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }});
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Runs before each request is sent; the dialog subclasses call this first, so the headers are
     * set before any progress dialog appears.
     */
    @SuppressLint("NewApi")
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        LogUtils.wTag("STY_CommonCallback",request, request.getUrl(), request.getMethod(), request.getHeaders());
        {
            // sign is the MD5 of a fixed string and does not include the timestamp, so its value
            // is the same on every request.
            long timestamp = System.currentTimeMillis();
            String secret = "SECRET";
            String sign = STY_MD5Util.getMD5(secret);
            //语言id
            String lan_id = STY_CommonSettingsData.INSTANCE.getLanguageId();
            //语言code
            String lan_code = STY_CommonSettingsData.INSTANCE.getLanguageCode();

            String user_money_code = STY_CommonSettingsData.INSTANCE.getCurrencyCode();
            String user_country_id = STY_CommonSettingsData.INSTANCE.getCurrencyCountryId().toString();
            // Takes the country of the first system locale, for example "DE" for de_DE, and sends
            // "SAR" when that locale has no country.
            String countryCode = TextUtils.isEmpty(ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry()) ? "SAR" : ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();//获取国家的地区码


            // Authorization is "Bearer " plus the stored ACCESS_TOKEN, and x-accepts-push is "1"
            // or "0" depending on the push flag.
            request.headers("timestamp", timestamp + "")
                    .headers("sign", sign)
                    .headers("x-origin-client", "Android")
                    // 授权
                    .headers("Authorization", "Bearer " + STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN"))
                    .headers("x-language-id", lan_id)
                    .headers("x-language-code", lan_code)
                    .headers("x-currency-code", user_money_code)
                    .headers("x-country-id", user_country_id)
                    .headers("x-device-num", STY_ChicvUserAgentDataManager.INSTANCE.getAppCid())
                    .headers("x-api-version", "3.2")
                    .headers("from-edm","0")
                    .headers("x-app-version", STY_PhoneMessageUtils.getVersionName(STY_BaseApplication.getApplicationInstance()))
                    .headers("x-onesignal-player-id",STY_GlobalVariable.INSTANCE.getOneSignalId())
                    .headers("x-accepts-push", STY_ChicvUserAgentDataManager.INSTANCE.getAppIsAllowPush() ? "1" : "0")
                    .headers("x-country-code",countryCode)
                    .headers("test-variations",STY_UserSPUtils.getInstance().getString("abTesting"));
        }
    }
}
