/*
 * Sends HTTP requests through OkGo, each to a URL built from STY_BaseApi's domain, its apiPath and
 * the given method path. The overloads without parameters, plus get with HttpParams and postImage,
 * hand the call straight to STY_BaseApi. The post, put and delete overloads that take a map turn
 * it into a JSON body with mapToJson, which uses listToJson for nested lists. The get overload
 * that takes a map adds its entries as request parameters instead. Every request built here gets
 * the caller's tag and is executed with the callback.
 */
package com.dalrizo.commonbase.sty_net.sty_api

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lzy.okgo.model.HttpParams

import com.lzy.okgo.OkGo

import app.callback.ResponseCallback

object STY_NewBaseApi {
    const val API_SUCCESS_CODE = 0
    //    监听服务器状态码
    const val API_CODE = "code"
    //    监听服务器返回信息
    const val API_MSG = "message"
    //    监听数据源
    const val API_REQUEST_DATA = "data"


    /**
     * Converts the list one element at a time, keeping only String, Number, Boolean, Char and
     * java.util.ArrayList values. Nulls, maps and other List implementations are dropped without
     * notice. Nested ArrayLists recurse, so arrayListOf("a", null, arrayListOf(1, true)) gives
     * ["a",[1,true]].
     */
    private fun listToJson(list: List<*>): JsonArray {
        val array = JsonArray()
        for (data in list) {
            when (data) {
                is String -> {
                    array.add(data)
                }
                is Number -> {
                    array.add(data)
                }
                is Boolean -> {
                    array.add(data)
                }
                is Char -> {
                    array.add(data)
                }
                is ArrayList<*> -> {
                    array.add(listToJson(data as List<*>))
                }
            }
        }
        return array
    }

    /**
     * Builds a flat JSON object with the same type filter as listToJson. A key whose value is null
     * or of an unsupported type is left out, so mapOf("id" to 5, "note" to null) serializes to
     * {"id":5}.
     */
    private fun mapToJson(map: Map<String, Any?>): String {
        val gson = JsonObject()
        for ((key, value) in map) {
            when (value) {
                is String -> {
                    gson.addProperty(key, value)
                }
                is Number -> {
                    gson.addProperty(key, value)
                }
                is Boolean -> {
                    gson.addProperty(key, value)
                }
                is Char -> {
                    gson.addProperty(key, value)
                }
                is ArrayList<*> -> {
                    gson.add(key, listToJson(value as List<*>))
                }
            }
        }
        // The finished body is logged before it is returned for sending.
        LogUtils.wTag("dssddsdssd", gson.toString())

        return gson.toString()
    }


    /**
     * post请求
     */
    fun <T> post(uilMethod: String, callback: ResponseCallback<T>?, tag: Any? = null) {
        STY_BaseApi.post(uilMethod, callback, tag)
    }

    fun <T> post(
        uilMethod: String,
        params: Map<String, Any?>,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        // Map parameters travel as a JSON request body, not as form fields. Because of the safe
        // calls, a null request sends nothing and the callback is never invoked.
        val request = OkGo.post<T>(getUrlPath() + uilMethod)
        request?.upJson(mapToJson(params))
        request?.tag(tag)
        request?.execute(callback)
    }

    /**
     * get请求
     */
    fun <T> get(uilMethod: String, callback: ResponseCallback<T>?, tag: Any? = null) {
        STY_BaseApi.get(uilMethod, callback, tag)
    }

    fun <T> get(
        uilMethod: String,
        params: Map<String, Any?>,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        val request = OkGo.get<T>(getUrlPath() + uilMethod)
        // Unlike the map overload of post, entries go into the request's parameters rather than a
        // JSON body. If the request is null, nothing is sent.
        if (request != null) {
            for ((key, value) in params) {
                // Each entry is added separately by its type; values of other types, such as Short
                // or lists, and nulls are skipped.
                when (value) {
                    is String -> {
                        request.params(key, value)
                    }
                    is Boolean -> {
                        request.params(key, value)
                    }
                    is Int -> {
                        request.params(key, value)
                    }
                    is Double -> {
                        request.params(key, value)
                    }
                    is Float -> {
                        request.params(key, value)
                    }
                    is Long -> {
                        request.params(key, value)
                    }
                    is Char -> {
                        request.params(key, value)
                    }
                }
            }
            request.tag(tag)
            request.execute(callback)
        }
    }

    fun <T> get(
        uilMethod: String,
        params: HttpParams?,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        // Prebuilt HttpParams are passed on unchanged to STY_BaseApi.
        STY_BaseApi.get(uilMethod, params, callback, tag)
    }

    /**
     * 上传图片请求
     */
    fun <T> postImage(
        path: String?,
        params: HttpParams?,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        STY_BaseApi.postImage(path, params, callback, tag)
    }

    /**
     * delete请求
     */
    fun <T> delete(uilMethod: String, callback: ResponseCallback<T>?, tag: Any? = null) {
        STY_BaseApi.delete(uilMethod, callback, tag)
    }

    fun <T> delete(
        uilMethod: String,
        params: Map<String, Any>,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        // This overload takes a map with non-null values, but they still pass through mapToJson's
        // type filter, so unsupported types are left out of the JSON body.
        val request = OkGo.delete<T>(getUrlPath() + uilMethod)
        request?.upJson(mapToJson(params))
        request?.tag(tag)
        request?.execute(callback)
    }


    /**
     * put请求
     */
    fun <T> put(uilMethod: String, callback: ResponseCallback<T>?, tag: Any? = null) {
        STY_BaseApi.put(uilMethod, callback, tag)
    }

    fun <T> put(
        uilMethod: String,
        params: Map<String, Any?>,
        callback: ResponseCallback<T>?,
        tag: Any? = null
    ) {
        // Follows the same JSON-body path as the map overload of post, using the PUT method.
        val request = OkGo.put<T>(getUrlPath() + uilMethod)
        request?.upJson(mapToJson(params))
        request?.tag(tag)
        request?.execute(callback)
    }

    /**
     * 获取网址
     */
    private fun getUrlPath(): String = STY_BaseApi.getDomain() + STY_BaseApi.apiPath
}
