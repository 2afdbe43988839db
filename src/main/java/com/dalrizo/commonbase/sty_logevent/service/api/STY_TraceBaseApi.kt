/*
 * Sends trace-log requests through OkGo to one endpoint built from urlPath and the version and
 * topic path constants. Each overload builds a GET or POST, attaches the caller's tag and passes
 * the response to the given ResponseCallback. The overloads differ only in how parameters travel:
 * none, an HttpParams set, a raw JSON string body, or a map copied entry by entry into query
 * parameters. listToJson and mapToJson turn plain Kotlin collections into Gson JSON.
 */
package com.dalrizo.commonbase.sty_logevent.service.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_extension.logWtf

import com.lzy.okgo.OkGo

import app.callback.ResponseCallback

object STY_TraceBaseApi {
    /**
     * Read each time a request URL is built, so reassigning it redirects later calls; the full
     * address is urlPath + "/v1" + "/dot/topic/bury-log-app".
     */
    var urlPath: String? = "https://trace-log.example"
    const val API_urlPathType = "/v1"
    const val API_urlPathStr = "/dot/topic/bury-log-app"
    const val API_SUCCESS_CODE = 0
    const val API_CODE = "code"
    const val API_MSG = "message"
    const val API_REQUEST_DATA = "data"


    /**
     * Builds a Gson array, recursing into nested ArrayList items; an element of any other type,
     * including null or a map, is skipped without error, so [1, "a", null, mapOf()] becomes
     * [1,"a"].
     */
    private fun listToJson(list: List<*>): JsonArray {
        val array = JsonArray()
        for (item in list) {
            when (item) {
                is String -> {
                    array.add(item)
                }
                is Number -> {
                    array.add(item)
                }
                is Boolean -> {
                    array.add(item)
                }
                is Char -> {
                    array.add(item)
                }
                is ArrayList<*> -> {
                    array.add(listToJson(item))
                }
            }
        }
        return array
    }

    /**
     * Serializes a flat map to JSON object text with the same type rules as listToJson; an entry
     * whose value has an unlisted type is dropped, so only supported keys reach the output.
     */
    private fun mapToJson(map: Map<String, Any>): String {
        val json = JsonObject()
        for ((key, value) in map) {
            when (value) {
                is String -> {
                    json.addProperty(key, value)
                }
                is Number -> {
                    json.addProperty(key, value)
                }
                is Boolean -> {
                    json.addProperty(key, value)
                }
                is Char -> {
                    json.addProperty(key, value)
                }
                is ArrayList<*> -> {
                    json.add(key, listToJson(value))
                }
            }
        }
        return json.toString()
    }


    fun <T> get(
        apiCallback: ResponseCallback<T>?,
        tags: Any?
    ) {
        // The tag lets OkGo cancel all requests sharing it in one call.
        OkGo.get<T>("${urlPath}$API_urlPathType$API_urlPathStr")
            .tag(tags)
            .execute(apiCallback)
    }


    fun <T> post(
        apiCallback: ResponseCallback<T>?,
        tags: Any?
    ) {
        OkGo
            .post<T>("${urlPath}$API_urlPathType$API_urlPathStr")
            .tag(tags)
            .execute(apiCallback)
    }

    fun <T> get(
        params: HttpParams?,
        apiCallback: ResponseCallback<T>?,
        tags: Any?
    ) {
        OkGo.get<T>("${urlPath}$API_urlPathType$API_urlPathStr")
            .params(params).tag(tags)
            .execute(apiCallback)
    }

    fun <T> post(
        params: String,
        apiCallback: ResponseCallback<T>?,
        tags: Any?
    ) {
        // Exceptions thrown while building or starting the JSON POST are logged through logWtf
        // instead of reaching the caller.
        try {
            OkGo
                .post<T>("${urlPath}$API_urlPathType$API_urlPathStr")
                .upJson(params)
                .tag(tags)
                .execute(apiCallback)
        }catch (e:Exception){
            e.toString().logWtf()
        }
    }

    fun <T> get(
        paramsT: Map<String, Any>,
        apiCallback: ResponseCallback<T>?,
        tags: Any?
    ) {
        // Each entry is matched on its runtime type and passed to the typed params overload;
        // values of other types, such as Short or a list, are not sent, so {"n": 3, "s": "x"}
        // yields ?n=3&s=x.
        val request = OkGo.get<T>("${urlPath}$API_urlPathType$API_urlPathStr")
        for (i in paramsT) {
            when (i.value) {
                is Float -> {
                    request.params(i.key, i.value as? Float ?: 0.0f)
                }
                is String -> {
                    request.params(i.key, i.value as? String)
                }
                is Double -> {
                    request.params(i.key, i.value as? Double ?: 0.0)
                }
                is Int -> {
                    request.params(i.key, i.value as? Int ?: 0)
                }
                is Long -> {
                    request.params(i.key, i.value as? Long ?: 0)
                }
                is Boolean -> {
                    request.params(i.key, i.value as? Boolean ?: false)
                }
                is Char -> {
                    request.params(i.key, i.value as? Char ?: 'a')
                }
            }
        }
        request
            .tag(tags)
            .execute(apiCallback)
    }
}
