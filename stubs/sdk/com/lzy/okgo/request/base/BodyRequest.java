// Stand-in for OkGo 3 (com.lzy.okgo, not served): a request with a body (JSON, a given RequestBody, form or multipart).
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected RequestBody requestBody;
    protected String json;
    protected boolean isMultipart;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) { this.json = json; return (R) this; }

    public R upRequestBody(RequestBody requestBody) { this.requestBody = requestBody; return (R) this; }

    public R isMultipart(boolean isMultipart) { this.isMultipart = isMultipart; return (R) this; }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) return requestBody;
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) form.add(e.getKey(), v);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
        // Every file part is sent as application/octet-stream in this stub, whereas OkGo 3 gives
        // each file the content type it guesses from the file's name.
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet())
            for (File f : e.getValue())
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        return multipart.build();
    }
}
