/*
 * Gives ResponseCallback implementations empty defaults for the start, cache, upload, download and
 * finish hooks, so a concrete callback overrides only the hooks it needs.
 */
package app.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * The base of the callbacks: every stage but onSuccess and the conversion does nothing; an error is logged.
 */
public abstract class AbstractCallback<T> implements ResponseCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        // The response's exception is passed as the throwable, so its stack trace is logged with
        // the warning under the tag AbstractCallback.
        Log.w("AbstractCallback", "request failed", response.getException());
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onFinish() {
    }
}
