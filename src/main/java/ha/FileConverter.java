/*
 * Streams an HTTP response body into a file and returns that file, reporting progress on the UI
 * thread when a listener is set. convertResponse resolves the target directory and file name and
 * creates both. It then copies the body in 8 KB chunks, passing each chunk length to
 * Progress.changeProgress with an action that forwards to notifyProgress and on to the listener.
 */
package ha;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import app.callback.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileConverter implements ResponseConverter<File> {

    /**
     * A relative segment with separators at both ends, appended to the external storage root, for
     * example "/download/".
     */
    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;
    public              String directory;//文件存储根目录
    public              String fileName;//文件存储文件名
    public ResponseCallback<File> listener;//下载监听

    public FileConverter() {
        this(null);
    }

    /**
     * @param fileName 文件存储文件名,存放在默认下载目录
     */
    public FileConverter(String fileName) {
        this(Environment.getExternalStorageDirectory() + DOWNLOAD_DIR, fileName);
    }
    

    public FileConverter(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        // Null or empty values are filled in here and stored back into the fields. A reused
        // converter therefore keeps the first resolved directory and name.
        if (TextUtils.isEmpty(directory))
            directory = Environment.getExternalStorageDirectory() + DOWNLOAD_DIR;
        // Without a name, the one derived from the response and url is cut down to its last path
        // segment by baseName.
        if (TextUtils.isEmpty(fileName))
            fileName = baseName(HttpUtils.getNetFileName(response, url));

        File dir = new File(directory);
        IOUtils.createFolder(dir);//创建目标文件文件夹路径
        File file = new File(dir, fileName);//创建目标文件
        IOUtils.createNewFile(file);

        byte[] buffer = new byte[8192];
        InputStream is = null;
        FileOutputStream os = null;
        try {
            ResponseBody body = response.body();
            // With no body, null is returned and the file created above is left in place.
            if (body == null) return null;
            is = body.byteStream();
            Progress progress = new Progress();
            progress.fileName = fileName;
            progress.status = 2;
            progress.tag = url;
            progress.url = url;
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = body.contentLength();
            os = new FileOutputStream(file);
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                // The listener is checked for each chunk; the action only passes updated progress
                // to notifyProgress.
                if (listener != null) Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        notifyProgress(progress);
                    }
                });
            }
            os.flush();
            return file;
        } finally {
            // Both streams are closed whether copying succeeds or throws, and either may still be
            // null here.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }

    private static String baseName(String name) throws IOException {
        if (name == null) return null;
        // Cuts at the last slash or backslash, so "a/b\c.apk" gives "c.apk". "dir/", "." and ".."
        // throw IOException, so the name can never point at the directory itself or its parent.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(index + 1);
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            throw new IOException("Invalid file name: " + name);
        }
        return base;
    }

    public final void notifyProgress(final Progress progress) {
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread and reads listener at that moment, not when the
                // chunk was written.
                listener.downloadProgress(progress);
            }
        });
    }

    public void setListener(ResponseCallback<File> listener) {
        this.listener = listener;
    }
}
