// Stand-in for OkGo 3 (com.lzy.okgo, not served): its logger.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    public static void printStackTrace(Throwable t) {
        Log.w("OkGo", t);
    }
}
