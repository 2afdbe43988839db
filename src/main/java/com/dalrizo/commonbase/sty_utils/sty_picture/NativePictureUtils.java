package com.dalrizo.commonbase.sty_utils.sty_picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes upload-sized copies of local images: each is halved while its longer side stays at least 1280 px, and written
 * as a JPEG into the cache dir, off the main thread; the listener hears the copies' paths (and the last file) on the main thread.
 */
public final class NativePictureUtils {
    private static final NativePictureUtils INSTANCE = new NativePictureUtils();
    private static final int MAX_SIDE = 1280;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ListenerPath {
        void NativeImagePath(List<String> nativeImagePath, File fFile);

        void NativeError(String message);
    }

    public static NativePictureUtils getInstance() {
        return INSTANCE;
    }

    public void creatBitmap(Context context, List<String> paths, ListenerPath listener) {
        File dir = new File(context.getCacheDir(), "picture");
        executor.execute(() -> {
            List<String> out = new ArrayList<>();
            File last = null;
            try {
                dir.mkdirs();
                for (String path : paths) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
                    last = new File(dir, System.currentTimeMillis() + "_" + out.size() + ".jpg");
                    try (FileOutputStream os = new FileOutputStream(last)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    }
                    bitmap.recycle();
                    out.add(last.getAbsolutePath());
                }
                File file = last;
                main.post(() -> listener.NativeImagePath(out, file));
            } catch (Exception e) {
                main.post(() -> listener.NativeError(String.valueOf(e.getMessage())));
            }
        });
    }
}
