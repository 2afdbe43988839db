/*
 * Decodes an HTTP response body into a Bitmap that fits a maximum width and height.
 * convertResponse reads the whole body into a byte array and passes it to decodeBitmap.
 * decodeBitmap first reads only the image bounds and calls calculateTargetSize once per axis to
 * get the target size for the scale type. It then decodes with a power-of-two inSampleSize from
 * calculateInSampleSize, and scales down exactly if the result is still larger than the target.
 * Setting both limits to 0 skips all sizing.
 */
package ha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 将网络返回的response解析为Bitmap
 */
public class BitmapConverter implements ResponseConverter<Bitmap> {

    /**
     * Upper bounds in pixels. A 0 on one axis lets calculateTargetSize derive that side from the
     * other side and the image's aspect ratio.
     */
    public int    maxWidth;
    public int    maxHeight;
    public Bitmap.Config config;
    public ImageView.ScaleType scaleType;

    /**
     * Uses a 1000 by 1000 box.
     */
    public BitmapConverter() {
        this(1000, 1000);
    }

    /**
     * CENTER_INSIDE makes the whole image fit inside the box.
     */
    public BitmapConverter(int maxWidth, int maxHeight) {
        this(maxWidth, maxHeight, Bitmap.Config.ARGB_8888, ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * @param maxWidth  解析宽度
     * @param maxHeight 解析高度
     * @param config    解析的模式
     * @param scaleType 解析的缩放属性，跟ImageView的ScaleType一样
     */
    public BitmapConverter(int maxWidth, int maxHeight, Bitmap.Config config, ImageView.ScaleType scaleType) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.config = config;
        this.scaleType = scaleType;
    }

    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        // A null body gives a null bitmap; otherwise the full body is buffered in memory before
        // decoding.
        ResponseBody body = response.body();
        if (body == null) return null;
        byte[] bytes = body.bytes();
        return decodeBitmap(bytes);
    }

    /**
     * 根据需求的宽和高以及图片实际的宽和高计算SampleSize
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Takes the smaller of the two shrink ratios and rounds it down to a power of two, never
        // below 1. A 3000x2000 image with a 1000x1000 target gives min(3, 2) = 2, so 2; any ratio
        // below 2 gives 1.
        double inSampleSize = Math.min((double) width / (double) reqWidth, (double) height / (double) reqHeight);
        float powOf2 = 1;
        while (powOf2 * 2 <= inSampleSize)
            powOf2 *= 2;
        return (int) powOf2;
    }

    public final Bitmap decodeBitmap(byte[] bytes) throws OutOfMemoryError {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        // Only this branch sets config as inPreferredConfig.
        if (maxWidth == 0 && maxHeight == 0) {
            // 如果没有设置最大宽高，就按设置的格式直接解析
            options.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else {
            /* 如果设置了最大宽高，就需要去计算缩放比例 */
            // 1.只解析边界
            options.inJustDecodeBounds = true;
            // 2.获取图片的实际宽高
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;

            int desiredWidth = calculateTargetSize(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
            // The same method serves both axes by swapping the width and height arguments, so this
            // call returns the target height.
            int desiredHeight = calculateTargetSize(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);

            // Turning bounds mode off makes the next decode produce pixels. Because inSampleSize
            // divides only by powers of two, the result can still be larger than the target.
            options.inJustDecodeBounds = false;
            //计算缩小比例,为了低内存生成bitmap
            options.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // 如超出期望大小,做scale bitmap
            if (tempBitmap != null
                    && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                // Scaling only ever shrinks. A sampled bitmap already within the target is kept as
                // is, and a null decode result is returned as null.
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                //回收缩放前的bitmap
                tempBitmap.recycle();
            }else {
                bitmap = tempBitmap;
            }
        }
        return bitmap;
    }

    /**
     * 计算根据给定的宽和高进行等比例伸缩
     *
     * @param reqWidth  最大宽度
     * @param reqHeight 最大高度
     * @param actualWidth  图片宽度
     * @param actualHeight 图片高度
     * @param scaleType 图片的缩放方式
     * @return 目标宽度
     */
    public static int calculateTargetSize(int reqWidth, int reqHeight, int actualWidth, int actualHeight, ImageView.ScaleType scaleType) {
        // For CENTER_CROP the result covers the box; for other non-FIT_XY types it fits inside.
        // Example with a 2000x1000 image and a 1000x1000 box, where ratio = 0.5: CENTER_INSIDE
        // gives width 1000 and, in the swapped call, height 1000 / 2 = 500. CENTER_CROP gives
        // width 1000 / 0.5 = 2000 and height 1000.
        int desiredWidth;
        if (reqWidth == 0 && reqHeight == 0) {
            desiredWidth = actualWidth;
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            // FIT_XY stretches to the requested side, or keeps the image's side when that request
            // is 0.
            if (reqWidth == 0) {
                desiredWidth = actualWidth;
            } else {
                desiredWidth = reqWidth;
            }
        } else {
            if (reqWidth == 0) {
                // With only a height limit, width follows the aspect ratio: a 2000x1000 image with
                // height 500 gives width 1000.
                desiredWidth = (int) (actualWidth * ((double) reqHeight / actualHeight));
            } else if (reqHeight == 0) {
                // With only a width limit, the width is that limit.
                desiredWidth = reqWidth;
            } else {
                double ratio = (double) // ratio represent h/w ratio
                        actualHeight / actualWidth;
                if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                    if (reqWidth * ratio < reqHeight) {
                        desiredWidth = (int) (reqHeight / ratio);
                    } else {
                        desiredWidth = reqWidth;
                    }
                } else {
                    if (reqWidth * ratio > reqHeight) {
                        desiredWidth = (int) (reqHeight / ratio);
                    } else {
                        desiredWidth = reqWidth;
                    }
                }
            }
        }
        return desiredWidth;
    }
}
