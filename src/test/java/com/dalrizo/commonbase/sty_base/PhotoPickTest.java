/*
 * Drives an album pick on a subclass of the photo base screen: it opens the add-photo sheet with
 * flag 7, taps the album entry and checks the pick intent. It then hands the screen a 3000×2000
 * PNG as the pick result and waits for onPictureProcessed. The subclass records what that callback
 * reports, and the test reads the reported file's size from disk.
 */
package com.dalrizo.commonbase.sty_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo screens (STY_CameraPhotoActivityStyBase, e.g. the refund application): the add-photo sheet's album choice
 * opens the album for a pick, and the picked image comes back to the screen as an upload-sized local copy (halved while its longer side stays at least
 * 1280 px). The base screen checks the app version with the shop on create, so the shop server stand-in is up.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest extends AgainstShopServer {

    /**
     * Records the callback values the test asserts; the message argument is ignored.
     */
    public static class PhotoScreen extends STY_CameraPhotoActivityStyBase {
        /**
         * Starts at -1 so that a callback that never ran cannot pass for flag 7.
         */
        int gotFlag = -1;
        boolean gotSuccess;
        String gotPath;

        @Override
        public void onPictureProcessed(int flag, boolean success, String result, String message) {
            gotFlag = flag;
            gotSuccess = success;
            gotPath = result;
        }
    }

    @Test
    public void pickedAlbumImageComesBackAsAnUploadSizedCopy() throws Exception {
        PhotoScreen screen = Robolectric.buildActivity(PhotoScreen.class).setup().get();
        screen.showPhotoDialog(7);   // the add-photo sheet, its album choice as the shopper reads and taps it
        // Idling the main looper lets the sheet's fragment transaction commit; without it no
        // DialogFragment would be found below.
        shadowOf(Looper.getMainLooper()).idle();
        TextView album = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the album view of the last DialogFragment found; with none, album stays null
            // and the next assertion throws.
            if (f instanceof DialogFragment) album = f.getView().findViewById(R.id.commonbaseCameraPhotoPhoto);
        }
        assertEquals("Choose from album", album.getText().toString());
        assertTrue(album.getHeight() > 0);
        album.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // 1244 is the request code the screen answers with processing; the data Uri points at the
        // PNG written just above.
        screen.onActivityResult(1244, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls up to 500 times at 10 ms, about 5 s, idling the looper each round so that work
        // posted back to the main thread runs.
        for (int i = 0; i < 500 && screen.gotPath == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, screen.gotFlag);
        assertTrue(screen.gotSuccess);
        assertNotEquals(photo.getAbsolutePath(), screen.gotPath);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(screen.gotPath, bounds);
        // 3000×2000 halves to 1500×1000 because 1500 is still at least 1280; one more halving
        // would give 750, so it stops here.
        assertEquals(1500, bounds.outWidth);
        assertEquals(1000, bounds.outHeight);
    }
}
