/*
 * Sends GET requests and JSON POST requests, each on its own new background thread, logs each step
 * through StreamReporter, and passes successful response bodies to a ResponseCallback. Every
 * request URL first goes through route, which can replace its scheme and host with baseUrl. A 200
 * response body is read into one string and given to handleResponse. That method parses the body
 * as JSON and, when "code" is "100", sends "data" to onArray or onObject. Exceptions reach
 * onError, but a non-200 status produces no callback at all.
 */
package app.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.stream.StreamReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    /**
     * Both request methods use this value, in milliseconds, as the connect timeout and as the read
     * timeout.
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Setting: when set (for example "http://127.0.0.1:8080"), it takes the place of the scheme and
     * host of the trackers' fixed addresses in hb, so that reports reach this machine.
     */
    public static String baseUrl = null;

    public static String route(String url) {
        return baseUrl == null ? url : url.replaceFirst("^https?://[^/]+", baseUrl);
    }

    /**
     * GET 请求
     *
     * @param url
     * @param results
     */
    public static void getAsync(final String url, final ResponseCallback results) {
        // Each call starts a separate thread, so callbacks run on that worker thread, not the
        // caller's, and concurrent calls have no ordering between them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    StreamReporter.log("GET:" + url, false);
                    // The log above records the unrouted url, while the connection uses the routed
                    // one.
                    connection = (HttpURLConnection) (new URL(route(url))).openConnection();
                    //! 以GET方式提交数据
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(HttpClient.TIMEOUT_MS);
                    connection.setReadTimeout(HttpClient.TIMEOUT_MS);
                    connection.setDoInput(true);
                    connection.connect();
                    // Only HTTP 200 reads the body; any other status ends quietly, with no onError
                    // call.
                    if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                        InputStream in = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                        StringBuilder response = new StringBuilder();
                        String line;
                        // readLine drops line breaks, so a multi-line body is joined with no
                        // separators; a JSON body still parses, because newlines in it can only be
                        // whitespace between tokens.
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        in.close();
                        reader.close();
                        StreamReporter.log("response:" + response.toString(), false);
                        if (null != results) {
                            // The parsed object returned here is discarded; a body that is not
                            // JSON or lacks "code" simply produces no callback.
                            handleResponse(response.toString(), results);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by onArray or onObject inside handleResponse also land
                    // here, so onError can follow a callback that already ran.
                    StreamReporter.log("Err:" + e.toString(), false);
                    if (null != results) {
                        results.onError(e);
                    }
                } finally {
                    if (null != connection) {
                        // Disconnecting in finally releases the connection on success and on
                        // failure alike.
                        connection.disconnect();
                    }
                }

            }
        }).start();
    }

    /**
     * POST 请求
     *
     * @param url
     * @param postParams
     */
    public static void postAsync(final String url, final JSONObject postParams, final ResponseCallback results) {
        // Null params return at once: no thread starts and no callback fires, not even onError.
        if (postParams == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    StreamReporter.log("POST:" + url, false);
                    StreamReporter.log("PARAMS:" + postParams.toString(), false);
                    URL _url = new URL(route(url));
                    connection = (HttpURLConnection) _url.openConnection();
                    // setDoOutput must come before getOutputStream. Getting the output stream
                    // already opens the connection, so the later connect() call is ignored.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    //! 以POST方式提交
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(HttpClient.TIMEOUT_MS);
                    connection.setReadTimeout(HttpClient.TIMEOUT_MS);
                    connection.setRequestProperty("Content-Type", "application/json");
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    // The body is the JSON text encoded as UTF-8; the Content-Type header names no
                    // charset.
                    out.write(postParams.toString().getBytes("utf-8"));
                    out.flush();
                    out.close();
                    connection.connect();
                    //handle response
                    if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                        InputStream in = connection.getInputStream();
                        InputStreamReader streamReader = new InputStreamReader(in, "utf-8");
                        BufferedReader reader = new BufferedReader(streamReader);
                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        in.close();
                        streamReader.close();
                        reader.close();
                        StreamReporter.log("response:" + response.toString(), false);
                        if (null != results) {
                            handleResponse(response.toString(), results);
                        }
                    }
                } catch (Exception e) {
                    // Unlike the GET path, POST failures go to onError without being logged.
                    if (null != results) {
                        results.onError(e);
                    }
                } finally {
                    if (null != connection) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 分发HTTP响应消息：data 为数组时交给 onArray，为对象时交给 onObject
     * {"code":"100","data":[....]}
     *
     * @param message
     */
    public static JSONObject parseResponse(final String message, final ResponseCallback results) {
        // A null message returns null and calls nothing.
        if (message == null) {
            return null;
        }
        JSONObject response = null;
        try {
            response = new JSONObject(message);
            // A missing "code" or "data" key throws JSONException, and the method then returns
            // null.
            String code = response.getString("code");
            if ("100".equals(code)) {
                String data = response.getString("data");
                // The first character of data's text picks the callback: "[" goes to onArray and
                // "{" goes to onObject. Empty data, or any other value such as a plain string or
                // number, calls neither. Example: {"code":"100","data":{"id":1}} calls onObject
                // with {"id":1}.
                if (data.length() > 0) {
                    String dt = data.substring(0, 1);
                    if (dt.equals("[")) {
                        results.onArray(response.getJSONArray("data"));
                    }
                    if (dt.equals("{")) {
                        results.onObject(response.getJSONObject("data"));
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }
        // The parsed object is returned whenever parsing succeeds, even when code is not "100" and
        // no callback was made.
        return response;
    }

    /**
     * 分发HTTP响应消息：data 为数组时交给 onArray，为对象时交给 onObject
     * {"code":"100","data":[....]}
     *
     * @param response
     */
    public static JSONObject handleResponse(final String response, final ResponseCallback results) {
        return parseResponse(response, results);
    }
}
