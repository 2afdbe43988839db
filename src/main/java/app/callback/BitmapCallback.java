/*
 * Callback whose response conversion yields a Bitmap: each constructor builds a BitmapConverter
 * with default, size-limited or fully specified decoding options, and convertResponse hands the
 * response to that converter, then closes it.
 */
package app.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import ha.BitmapConverter;
import okhttp3.Response;

/**
 * <p>描述：直接获得Bitmap对象的回调</p>
 */
public abstract class BitmapCallback extends AbstractCallback<Bitmap> {

    public BitmapConverter converter;

    public BitmapCallback() {
        converter = new BitmapConverter();
    }

    public BitmapCallback(int maxWidth, int maxHeight) {
        converter = new BitmapConverter(maxWidth, maxHeight);
    }

    public BitmapCallback(int maxWidth, int maxHeight, Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {
        converter = new BitmapConverter(maxWidth, maxHeight, decodeConfig, scaleType);
    }

    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        // The converter reads the body first; the response is closed only after it has returned
        // the decoded Bitmap.
        Bitmap bitmap = converter.convertResponse(response);
        response.close();
        return bitmap;
    }
}
