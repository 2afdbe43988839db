/*
 * Contract for request callbacks: adds hooks for start, cached and network success, error, upload
 * and download progress, and finish to the response conversion inherited from ResponseConverter.
 */
package app.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import ha.ResponseConverter;
import com.lzy.okgo.model.Response;

public interface ResponseCallback<T> extends ResponseConverter<T> {

    public abstract void onStart(Request<T, ? extends Request> request);

    public abstract void onCacheSuccess(Response<T> response);

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    public abstract void uploadProgress(Progress progress);

    public abstract void downloadProgress(Progress progress);

    public abstract void onFinish();

}
