/*
 * Converts an OkHttp response into its body text for callers that want a plain String. A response
 * without a body gives null, so callers must handle null.
 */
package ha;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the whole response body as text; no body gives null.
 */
public class StringConverter implements ResponseConverter<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // string() reads the whole body into memory and closes it, so the body can't be read again
        // afterwards.
        return body.string();
    }
}
