/*
 * Subclasses fill in onSuccess and may override onError(Throwable). The base
 * STY_StringSuccessCallback parses the envelope and calls successFul, and this class turns its
 * text into T with Gson.
 */
package com.dalrizo.commonbase.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.lzy.okgo.model.Response
import json.GsonFactory
import java.lang.reflect.ParameterizedType

/**
 * A request callback that unwraps the envelope and hands the data, parsed as the subclass's type
 * argument T, to onSuccess. Data that parses to nothing, or a refused answer (code not 0, whose body
 * the base hands on), calls nothing; a failed request goes to onError(throwable).
 */
abstract class ResultCallback<T>(context: Context) : STY_StringSuccessCallback() {

    abstract fun onSuccess(response: T)

    /**
     * The default does nothing, so errors are dropped unless a subclass overrides this.
     */
    open fun onError(throwable: Throwable) {}

    /**
     * The base handling runs first. An error response without an exception never reaches
     * onError(Throwable).
     */
    override fun onError(response: Response<String>) {
        super.onError(response)
        response.exception?.let { onError(it) }
    }

    override fun successFul(data: String?) {
        // The base sets the code before calling here. On a non-zero code, data is the whole answer
        // body, so it is not parsed.
        if (code != 0) return
        // This reads T from the direct superclass. The object must therefore extend ResultCallback
        // directly with a concrete type, as in object : ResultCallback<User>(ctx), which gives
        // User.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Null data, or text that parses to null, calls nothing.
        GsonFactory.getGson().fromJson<T>(data, type)?.let { onSuccess(it) }
    }
}
