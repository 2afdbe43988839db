package com.dalrizo.commonbase.sty_net.sty_callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import callback.BaseCallback;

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

import model.HttpResponse;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import event.LoginExpireEvent;

public abstract class STY_CommonCallback<T> extends BaseCallback<T> {

    public static String getApiCode(final JSONObject json) {
        return getStringByArray(json, "code");
    }

    public static String getApiMsg(final JSONObject json) {
        return getStringByArray(json, "message");
    }

    public static String getApiResule(final JSONObject json) {
        return getStringByArray(json, "data");
    }

    public static String getStringByArray(final JSONObject json, String name) {
        if (json.has(name)) {
            return json.optString(name,"");
        }
        return "";
    }

    public static String getStringMas(final JSONObject json) {
        try {
            JSONArray jsonObject = json.optJSONArray("message");
            return jsonObject.getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isSuccessCode(String code) {
        int codeI = Integer.parseInt(code);
        return codeI == 0;
    }


    public void handleErroCode(String code, final String msg) throws JSONException {
        String substring = code.substring(0, 1);
        switch (code) {
            case "401":
                STY_GlobalFunc.INSTANCE.clearUserInfo(STY_BaseApplication.getApplicationInstance(), 1);
                if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
                    STY_AppToastUtils.showShort("انتهت صلاحية تسجيل الدخول الخاص بك ، يرجى تسجيل الدخول مرة أخرى");
                } else {
                    STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_login_expird);
                }
                STY_EventBusUtil.post(new LoginExpireEvent());
                STY_BaseApplication.getInstance().startActivity(new Intent() {{
                    setClass(STY_BaseApplication.getInstance(), STY_NullActivity.class);
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }});
                break;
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
    public void onError(HttpResponse<T> response) {
        super.onError(response);

        Request req = response.getRawCall().request();
        Throwable exception = response.getException();
        STY_CrashHandler.INSTANCE.recordException(exception);
        String urlPath = req.url().toString();
        if (!STY_TDevice.hasInternet()) {
            if (!urlPath.contains(STY_TraceBaseApi.INSTANCE.getUrlPath())){
                if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")){
                    STY_AppToastUtils.showShort("مشكلة الشبكة الحالية ، يرجى التحقق من شبكتك");
                }else {
                    STY_AppToastUtils.showShort(R.string.sty_commonbase_tip_no_internet);
                }
            }
        } else {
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

    @SuppressLint("NewApi")
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        LogUtils.wTag("STY_CommonCallback",request, request.o0(),request.Q(),request.h0());
        {
            long timestamp = System.currentTimeMillis();
            String secret = "SECRET";
            String sign = STY_MD5Util.getMD5(secret);
            //语言id
            String lan_id = STY_CommonSettingsData.INSTANCE.getLanguageId();
            //语言code
            String lan_code = STY_CommonSettingsData.INSTANCE.getLanguageCode();

            String user_money_code = STY_CommonSettingsData.INSTANCE.getCurrencyCode();
            String user_country_id = STY_CommonSettingsData.INSTANCE.getCurrencyCountryId().toString();
            String countryCode = TextUtils.isEmpty(ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry()) ? "SAR" : ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();//获取国家的地区码


            request.s0("timestamp", timestamp + "")
                    .s0("sign", sign)
                    .s0("x-origin-client", "Android")
                    // 授权
                    .s0("Authorization", "Bearer " + STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN"))
                    .s0("x-language-id", lan_id)
                    .s0("x-language-code", lan_code)
                    .s0("x-currency-code", user_money_code)
                    .s0("x-country-id", user_country_id)
                    .s0("x-device-num", STY_ChicvUserAgentDataManager.INSTANCE.getAppCid())
                    .s0("x-api-version", "3.2")
                    .s0("from-edm","0")
                    .s0("x-app-version", STY_PhoneMessageUtils.getVersionName(STY_BaseApplication.getApplicationInstance()))
                    .s0("x-onesignal-player-id",STY_GlobalVariable.INSTANCE.getOneSignalId())
                    .s0("x-accepts-push", STY_ChicvUserAgentDataManager.INSTANCE.getAppIsAllowPush() ? "1" : "0")
                    .s0("x-country-code",countryCode)
                    .s0("test-variations",STY_UserSPUtils.getInstance().getString("abTesting"));
        }
    }
}
