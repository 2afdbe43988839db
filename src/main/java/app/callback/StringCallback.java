/*
 * Callback that turns a response body into a String through a StringConverter and closes the
 * response once conversion returns.
 */
package app.callback;

import ha.StringConverter;
import okhttp3.Response;

public abstract class StringCallback extends AbstractCallback<String> {

    public StringConverter converter;

    public StringCallback() {
        converter = new StringConverter();
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        String Response = converter.convertResponse(response);
        response.close();
        return Response;
    }
}
