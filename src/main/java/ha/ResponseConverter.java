package ha;

import okhttp3.Response;

/**
 * 将网络返回的response解析为所需的对象
 */
public interface ResponseConverter<T> {

    /**
     * 将网络请求回来的response返回给开发者需要的东西
     */
    T convertResponse(Response response) throws Throwable;
}
