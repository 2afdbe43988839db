/*
 * Subclasses implement successFul. The base STY_StringCallback supplies the envelope readers and
 * the error-code handling used here.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A string callback that unwraps the envelope: successFul gets the "data" text of a code-0 answer; any other code goes
 * to handleErroCode (toast, silent for 422 and -100..-103, or logout on 401), then successFul gets the whole answer body
 * ({code, message, ...}) for the caller's own check of getCode().
 */
public abstract class STY_StringSuccessCallback extends STY_StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        try {
            // A body that is not a JSON object throws JSONException, which is printed, and no
            // callback runs at all.
            JSONObject json = new JSONObject(response.body());
            String code = getApiCode(json);
            // "message" may come as an array, which getStringMas reads, or otherwise as plain
            // text.
            String msg = json.optJSONArray("message") != null ? getStringMas(json) : getApiMsg(json);
            // A non-numeric code throws NumberFormatException and likewise calls nothing.
            // answerCode is set before successFul, so subclasses can read it there.
            answerCode = Integer.parseInt(code);
            answerMsg = msg;
            if (isSuccessCode(code)) {
                successFul(getApiResule(json));
            } else {
                handleErroCode(code, msg);
                // The whole body still reaches successFul after the error handling.
                successFul(response.body());
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
