// Stand-in for OkGo 3 (com.lzy.okgo, not served): file helpers of its download converter.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtils {

    public static boolean createFolder(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates the file afresh (an old one is deleted first). */
    public static boolean createNewFile(File file) throws IOException {
        if (file.exists() && !file.delete()) return false;
        return file.createNewFile();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
