/*
 * Launches the album picker or the camera from an activity and turns a chosen image into a local
 * file path. An album result goes through selectImage into getPath. The camera instead fills a
 * media entry created beforehand, known only by the uri string handed back.
 */
package com.dalrizo.commonbase.sty_utils.sty_picture;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture for the photo screens: from the album (result 1244, read with getPath) or from the camera (result 1280,
 * at the location getImageFromCameraPath returned). Paths are plain files; a content uri is copied into the cache.
 */
public class PhotoRefreshPath {
    private final Context context;

    public PhotoRefreshPath(Context context) {
        this.context = context;
    }

    /** Opens the album; the activity hears the picked image's uri under request code 1244. */
    public void getImageFromPicture() {
        // The stored context must be an Activity, because the result is routed to it. Any other
        // context fails the cast.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, 1244);
    }

    /** Opens the camera writing into a new media entry; returns that entry's uri, read once the result (1280) comes. */
    public String getImageFromCameraPath() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert reserves the media entry that EXTRA_OUTPUT hands to the camera. A null result
        // comes back as "" rather than a uri string.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(intent, 1280);
        return uri == null ? "" : uri.toString();
    }

    /** The file behind uri: a file uri's own path, or a copy of the content in the cache; "" when it can't be read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return "";
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return "";
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1. For example, a 20000-byte image
            // takes writes of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any failure to open or copy yields "". Try-with-resources has already closed both
            // streams by this point.
            return "";
        }
    }

    /**
     * The result intent itself must be non-null. Only a missing uri inside it reaches getPath's ""
     * case.
     */
    public static String selectImage(Context context, Intent data) {
        return getPath(context, data.getData());
    }
}
