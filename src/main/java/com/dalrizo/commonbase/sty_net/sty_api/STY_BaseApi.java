/*
 * Builds and sends every backend HTTP call through OkGo: each helper joins the current domain,
 * apiPath and a relative path from STY_Api, attaches a body or query parameters, tags the request
 * and hands it the callback, so results arrive only through that callback. The domain is resolved
 * on each call by getDomain, which prefers the value in STY_SpecialVariable, then the APP_SITE
 * preference, then the fallback fixed when the class loaded. Requests sharing a tag can be dropped
 * together with cancelHttp. postCloseSession and getSearchData skip the domain and go to the URL
 * given or to searchHost.
 */
package com.dalrizo.commonbase.sty_net.sty_api;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dalrizo.commonbase.sty_utils.STY_SpecialVariable;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import com.lzy.okgo.OkGo;

import app.callback.ResponseCallback;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @des Api
 */
public class STY_BaseApi {
    /**
     * Set from the Production host when the class loads; the static block below writes it again
     * only when APP_SITE is empty, so it never holds the stored site.
     */
    public static String app_site_url = getDefaultApiPath();

    /**
     * Fallback domain fixed once in the static block; later changes to APP_SITE reach getDomain
     * directly but never update this field.
     */
    private static String domain;
    public static final String API_CODE = "code";
    /**
     * Ends in a slash so every STY_Api path can be appended without one; a path given with a
     * leading slash would produce a double slash.
     */
    public static String apiPath = "/app/";

    public static final String API_MSG = "message";
    public static final String API_REQUEST_DATA = "data";
    public static final int API_SUCCESS_CODE = 0;


    static {
        // Runs after the field initializers above, since static initializers execute in textual
        // order, so app_site_url is already set here.
        String domain1 = STY_UserSPUtils.getInstance().getString("APP_SITE");
        // An empty stored site falls back to Production's domain; a non-empty one becomes the
        // fallback that getDomain uses.
        if ((domain1.isEmpty())) {
            domain = getDefaultApiPath();
            app_site_url = getDefaultApiPath();
        } else {
            domain = domain1;
        }
    }


    /**
     * Always yields Host.Production's domain, because that is the value held when getDomain() is
     * read.
     */
    public static String getDefaultApiPath() {
        Host pREDomain = Host.Test;
        pREDomain = Host.Production;
        return pREDomain.getDomain();
    }

    public static String getDomain() {
        // Checked first, so a domain set in memory wins over the stored APP_SITE for as long as it
        // is non-null.
        String value = STY_SpecialVariable.INSTANCE.getDomain().getValue();
        if (value != null) {
            return value;
        }
        String site = STY_UserSPUtils.getInstance().getString("APP_SITE");

        // An empty stored site falls through to the class-load fallback; for example, with no
        // in-memory value and APP_SITE still empty, every URL starts with Production's domain.
        if ((site.isEmpty())) {
            return domain;
        }
        return site;
    }

    /**
     * Each entry becomes a string property, so numbers and booleans reach the server quoted; the
     * JSON text is logged before it is returned.
     */
    private static String mapToJson(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        LogUtils.wTag("dssddsdssd", jsonObject.toString());
        return jsonObject.toString();
    }


    /**
     * Unlike the other helpers, api is used as the full URL, with no domain or apiPath prefix.
     */
    public static <T> void postCloseSession(String api, Map<String, String> map, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo
                .<T>post(api)
                .upJson(mapToJson(map));
        request.tag(tag);
        request.execute(callback);
    }

    //get
    public static <T> void get(String api, ResponseCallback<T> callback, Object tag) {
        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void get(String api, Map<String, String> map, ResponseCallback<T> callback, Object tag) {
        GetRequest<T> request = OkGo
                .<T>get(getDomain() + apiPath + api)
                .params(map);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void get(String api, JSONObject object, ResponseCallback<T> callback, Object tag) {
        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        // Each value goes through optString, so numbers and nested objects are sent as their text
        // form.
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            request.params(key, object.optString(key));
        }
        request.tag(tag);
        request.execute(callback);
    }

    /**
     * A CacheMode of 1 selects FIRST_CACHE_THEN_REQUEST and any other value selects NO_CACHE.
     * Entries are stored under CacheKey, so two calls with different parameters but the same key
     * share one cache slot.
     */
    public static <T> void getCacheKey(String api, Map<String, String> params, ResponseCallback<T> callback,
                                       String CacheKey, int CacheMode, Object tag) {
        LogUtils.wTag("adssaddsdsdsdsa", CacheMode);

        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        request.tag(tag);
        request.params(params);
        request.cacheKey(CacheKey);

        GetRequest<T> request2 = request.cacheMode(
                CacheMode == 1 ? com.lzy.okgo.cache.CacheMode.FIRST_CACHE_THEN_REQUEST : com.lzy.okgo.cache.CacheMode.NO_CACHE
        );
        // 172800000 ms is 48 hours (172800000 / 3600000).
        request2.cacheTime(172800000L);
        request2.execute(callback);

    }

    /**
     * Same as the Map overload but takes OkGo HttpParams.
     */
    public static <T> void getCacheKey(String api, HttpParams params, ResponseCallback<T> callback,
                                       String CacheKey, int CacheMode, Object tag) {
        LogUtils.wTag("adssaddsdsdsdsa", CacheMode);

        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        request.tag(tag);
        request.params(params);
        request.cacheKey(CacheKey);

        GetRequest<T> request2 = request.cacheMode(
                CacheMode == 1 ? com.lzy.okgo.cache.CacheMode.FIRST_CACHE_THEN_REQUEST : com.lzy.okgo.cache.CacheMode.NO_CACHE
        );
        request2.cacheTime(172800000L);
        request2.execute(callback);
    }

    /**
     * Variant without parameters, so the cache key alone identifies the entry.
     */
    public static <T> void getCacheKey(String api, ResponseCallback<T> callback, String CacheKey, int CacheMode, Object tag) {
        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        request.tag(tag);
        request.cacheKey(CacheKey);

        GetRequest<T> request2 = request.cacheMode(
                CacheMode == 1 ? com.lzy.okgo.cache.CacheMode.FIRST_CACHE_THEN_REQUEST : com.lzy.okgo.cache.CacheMode.NO_CACHE
        );
        request2.cacheTime(172800000L);
        request2.execute(callback);
    }

    public static <T> void get(String api, HttpParams params, ResponseCallback<T> callback, Object tag) {
        GetRequest<T> request = OkGo.
                get(getDomain() + apiPath + api);
        request.tag(tag);
        request.params(params);
        request.execute(callback);
    }

    /** The address lookup service's host (a setting, so a run can point it at this machine). */
    public static String searchHost = "https://services.postcodeanywhere.co.uk";

    /**
     * Goes to the address lookup host (searchHost), not getDomain(), so api must begin with "/".
     */
    public static <T> void getSearchData(String api, HttpParams params, ResponseCallback<T> callback, Object tag) {
        GetRequest<T> request = OkGo.
                get(searchHost + api);
        request.tag(tag);
        request.params(params);
        request.execute(callback);
    }

    //post
    public static <T> void post(String api, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo.
                post(getDomain() + apiPath + api);
        request.tag(tag);
        request.execute(callback);
    }

    /**
     * Sends map as a JSON object body rather than form fields; an empty map sends {}.
     */
    public static <T> void post(String api, Map<String, String> map, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo
                .<T>post(getDomain() + apiPath + api)
                .upJson(mapToJson(map));

        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void postList(String api, JSONObject object, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo
                .post(getDomain() + apiPath + api);
        // String.valueOf turns a null object into the text "null", which is then sent as the body;
        // deleteList and putList build their bodies the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        request.upRequestBody(body);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void postImage(String api, HttpParams params, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo
                .post(getDomain() + apiPath + api);
        request.params(params);
        // Forces a multipart body even when params contain no files.
        request.isMultipart(true);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void postHttpParams(String api, HttpParams params, ResponseCallback<T> callback, Object tag) {
        PostRequest<T> request = OkGo
                .post(getDomain() + apiPath + api);
        request.params(params);
        request.tag(tag);
        request.execute(callback);
    }

    //delete
    public static <T> void delete(String api, Map<String, String> map, ResponseCallback<T> callback, Object tag) {
        // A DELETE that carries a JSON body built from map, like post and put.
        DeleteRequest<T> request = OkGo.
                <T>delete(getDomain() + apiPath + api).
                upJson(mapToJson(map));
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void delete(String api, ResponseCallback<T> callback, Object tag) {
        DeleteRequest<T> request = OkGo.
                delete(getDomain() + apiPath + api);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void deleteList(String api, JSONObject object, ResponseCallback<T> callback, Object tag) {
        DeleteRequest<T> request = OkGo.delete(getDomain() + apiPath + api);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        request.upRequestBody(body);
        request.tag(tag);
        request.execute(callback);
    }

    //put
    public static <T> void put(String api, Map<String, String> map, ResponseCallback<T> callback, Object tag) {
        PutRequest<T> request = OkGo.
                <T>put(getDomain() + apiPath + api)
                .upJson(mapToJson(map));
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void put(String api, ResponseCallback<T> callback, Object tag) {
        PutRequest<T> request = OkGo.
                put(getDomain() + apiPath + api);
        request.tag(tag);
        request.execute(callback);
    }

    public static <T> void putList(String api, JSONObject object, ResponseCallback<T> callback, Object tag) {
        PutRequest<T> request = OkGo
                .put(getDomain() + apiPath + api);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        request.upRequestBody(body);
        request.tag(tag);
        request.execute(callback);
    }

    /**
     * Cancels only requests created with this tag, which is why every helper sets one before
     * execute.
     */
    public static void cancelHttp(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * Drops every pending request regardless of tag.
     */
    public static void cancelALlHttp() {
        OkGo.getInstance().cancelAll();
    }

}
