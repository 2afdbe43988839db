// Stand-in for OkGo 3 (com.lzy.okgo, not served): the download file name helper.
package com.lzy.okgo.utils;

import android.net.Uri;

import okhttp3.Response;

public class HttpUtils {

    /** The name from Content-Disposition (filename=...), else the URL's last path segment, else a made-up one. */
    public static String getNetFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end);
                if (!name.isEmpty()) return name;
            }
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null || segment.isEmpty() ? "nofilename_" + System.currentTimeMillis() : segment;
    }
}
