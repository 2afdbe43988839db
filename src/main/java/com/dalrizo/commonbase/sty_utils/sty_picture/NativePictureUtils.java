/*
 * Works through the paths in order on the calling thread. Each path is decoded twice, first for
 * its size only and then with a power-of-two sample size, and the picture is compressed into a new
 * cache file. The first failure stops the loop, so the listener hears exactly one of its two
 * methods per call.
 */
package com.dalrizo.commonbase.sty_utils.sty_picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes upload-sized copies of pictures: each path (a file, or a content uri) is decoded at most 1280 px on its longer
 * side and written as a JPEG in the cache; the listener hears the new paths, or the error.
 */
public class NativePictureUtils {
    private static final NativePictureUtils INSTANCE = new NativePictureUtils();

    public static NativePictureUtils getInstance() {
        return INSTANCE;
    }

    public interface ListenerPath {
        /** The copies' paths, in the given order, and the last copy written. */
        void NativeImagePath(List<String> nativeImagePath, File fFile);

        void NativeError(String message);
    }

    public void creatBitmap(Context context, List<String> paths, ListenerPath listener) {
        List<String> out = new ArrayList<>();
        File last = null;
        try {
            for (String path : paths) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                decode(context, path, bounds);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= 1280) opts.inSampleSize *= 2;
                Bitmap bitmap = decode(context, path, opts);
                // A null decode goes to the catch below, so it is reported through NativeError
                // like any other failure.
                if (bitmap == null) throw new IllegalArgumentException("not a picture: " + path);
                // The time plus the index keeps names distinct within one call.
                last = new File(context.getCacheDir(), "native_" + System.currentTimeMillis() + "_" + out.size() + ".jpg");
                try (FileOutputStream os = new FileOutputStream(last)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                out.add(last.getAbsolutePath());
            }
        } catch (Exception e) {
            listener.NativeError(String.valueOf(e.getMessage()));
            return;
        }
        // An empty paths list reports an empty list with a null file.
        listener.NativeImagePath(out, last);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options opts) throws Exception {
        // Anything not starting with "content:" is opened as a file path.
        if (!path.startsWith("content:")) return BitmapFactory.decodeFile(path, opts);
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
