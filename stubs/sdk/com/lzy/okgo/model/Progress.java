// Stand-in for OkGo 3 (com.lzy.okgo, not served): upload/download progress handed to a callback.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String tag;
    public String url;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
}
