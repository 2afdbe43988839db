// Stand-in for OkGo 3 (com.lzy.okgo, not served): upload/download progress handed to a callback.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String tag;
    public String url;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public String fileName;
    public String filePath;
    public int status;

    public interface Action {
        void call(Progress progress);
    }

    /** Adds writeSize bytes to the progress, updates the fraction and hands it to the action. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
        // Every write reaches the action; OkGo 3 throttles calls to its refresh interval.
        action.call(progress);
        return progress;
    }
}
