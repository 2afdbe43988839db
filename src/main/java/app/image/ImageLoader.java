/*
 * Wraps Glide to load images from addresses, bitmaps and resource ids into ImageViews and view
 * backgrounds, or only into Glide's caches. Most address-based loaders return at once on an empty
 * address. They then build RequestOptions, often with placeholder and error images that
 * getPlaceholderRes picks from a name string, choose a disk cache strategy, and start the request
 * through the application context, so requests follow the application's lifecycle rather than a
 * screen's. Several wrap the address in a GlideUrl that carries an Accept header, and two can
 * prefix it from shared settings. Results arrive later on Glide's callbacks, and ImageLoadCallback
 * tells callers whether a load succeeded.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;
import com.dalrizo.commonbase.sty_utils.STY_DealWithUrlUtils;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;


/**
 * Every member is static except downloadFile, loadTransformedImage and loadImageDefault, which
 * need an instance.
 */
public class ImageLoader {

    /**
     * 清除内存
     */
    public static void clearMemory() {
        // Each call starts a new thread, so the caller returns at once; Glide clears its disk cache only off
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(STY_BaseApplication.getInstance()).clearDiskCache();
            }
        }).start();
    }

    /**
     * Decodes the whole bitmap through Glide and records its pixel size in the map, keyed by width
     * with height as the value, so a 1080x720 image gives {1080=720}.
     */
    public static Map<Integer, Integer> loadImageSize(String url) {
        RequestOptions requestOptions = new RequestOptions();
        Map<Integer, Integer> sizes = new HashMap<>();

        Glide.with(STY_BaseApplication.getInstance()).asBitmap().load(url)
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int sHeight = bitmap.getHeight();
                        int sWidth = bitmap.getWidth();
                        // The entry is written here, when Glide delivers the bitmap through this
                        // target.
                        sizes.put(sWidth, sHeight);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });

        LogUtils.wTag("SDsddsdsdsdsdsa",sizes);
        return sizes;
    }

    /**
     * 加载图片-使用RequestOptions进行统一的配置
     *
     * @param url              图片地址
     * @param imageView        加载图片的view
     * @param defaultResource  占位图名称
     */
    public static void loadImage(String url, ImageView imageView, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        // transformOptions center-crops the decoded bitmap, and RESOURCE puts the transformed
        // result in the disk cache rather than the raw download.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The Accept header asks the server for WebP first and any other type at q=0.8, and
        // GlideUrl carries it with the address into Glide's network fetch.
        LazyHeaders build = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(url, build);
        Glide.with(STY_BaseApplication.getInstance())
                .load(loadUrl)
                .apply(transformOptions)
                .into(imageView);
    }


    /**
     * Loads into a CustomTarget rather than an ImageView because the image becomes a view
     * background. skipMemoryCache(true) makes every call read from disk or the network instead of
     * memory.
     */
    public static void loadBackground(String url, final RelativeLayout mainMapCl, final LinearLayout mainMapCl2, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getPlaceholderRes(defaultResource))
                .error(getPlaceholderRes(defaultResource))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance()).asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Wrapping the bitmap with the application Resources gives the drawable
                        // the display density. The same drawable is set on both views, and either
                        // view may be null to leave it out.
                        Drawable drawable = new BitmapDrawable(STY_BaseApplication.getInstance().getResources(), resource);
                        if (mainMapCl != null) {
                            mainMapCl.setBackground(drawable);
                        }
                        if (mainMapCl2 != null) {
                            mainMapCl2.setBackground(drawable);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 加载bitmap
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView, String defaultResource) {
        // The in-memory Bitmap is the model here, so there is no address check. It is
        // center-cropped, shown without a crossfade, and given placeholder and error images from
        // defaultResource.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().dontAnimate()
                .placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance())
                .load(bitmap)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载图片-自定义请求头
     *
     * @param url             图片地址
     */
    public static void loadImageSimple(String url, ImageView imageView, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A new RequestOptions changes in place, so the calls on the next lines configure this
        // same object that apply receives. No placeholder or error image is set here.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().dontAnimate();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        LazyHeaders build = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(url, build);
        Glide.with(STY_BaseApplication.getInstance()).load(loadUrl).apply(requestOptions).into(imageView);
    }

    /**
     * Reports a load's outcome, true when Glide delivered the image and false when it reported
     * failure. loadImageWithCallback and loadImageWithListener use it, and both accept a null
     * callback.
     */
    public interface ImageLoadCallback {
        void onResult(boolean z);
    }

    /**
     * 加载图片-可以判断是否加载成功
     *
     * @param url     图片地址
     */
    public static void loadImageWithCallback(String url,
                                             ImageView imageView,
                                             DiskCacheStrategy caution,
                                             final ImageLoadCallback Callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // A null strategy falls back to DiskCacheStrategy.RESOURCE.
        if (caution == null) {
            caution = DiskCacheStrategy.RESOURCE;
        }
        requestOptions.diskCacheStrategy(caution);
        // Loads into a CustomTarget so the code can read the decoded pixel size, size the view
        // itself, and then place the bitmap directly.
        Glide.with(STY_BaseApplication.getInstance()).asBitmap().load(url).apply(requestOptions).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Success is reported before the layout params and the bitmap are set on the view.
                if (Callback != null) {
                    Callback.onResult(true);
                }
                int sHeight = resource.getHeight();
                int sWidth = resource.getWidth();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Integer division halves the result of SizeUtils.dp2px, so 601 becomes 300. These layout
                // params are in pixels.
                params.height = SizeUtils.dp2px(sHeight) / 2;
                params.width = SizeUtils.dp2px(sWidth) / 2;
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure reports false. These options set no placeholder or error image.
                super.onLoadFailed(errorDrawable);
                if (Callback != null) {
                    Callback.onResult(false);
                }

            }
        });
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(String url, ImageView imageView,
                                        RoundedCornersTransformation.CornerType cornerType, int radius, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        // RoundedCornersTransformation rounds only the corners named by cornerType, with radius in
        // pixels and a margin of 0, and the rounded bitmap is what goes to the disk cache.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        LazyHeaders build1 = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(url, build1);
        LogUtils.wTag("eweweee",loadUrl);
        Glide.with(STY_BaseApplication.getInstance()).load(loadUrl).apply(transformOptions).into(imageView);
    }

    /**
     * 加载图片-使用加载监听listener
     *
     * @param url        图片地址
     */
    public static void loadImageWithListener(String url, ImageView imageView,
                                             DiskCacheStrategy caution,
                                             final ImageLoadCallback Callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        if (caution == null) {
            caution = DiskCacheStrategy.RESOURCE;
        }
        requestOptions.diskCacheStrategy(caution);
        // Here Glide puts the drawable into the view itself, unlike loadImageWithCallback. Both
        // listener methods return false, so Glide still updates the target after the callback
        // runs.
        Glide.with(STY_BaseApplication.getInstance()).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (Callback != null) {
                            Callback.onResult(true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (Callback != null) {
                            Callback.onResult(false);
                        }
                        return false;
                    }


                }).apply(requestOptions).into(imageView);
        // Set after the load starts, FIT_CENTER replaces any scale type from the layout and shows
        // the whole image inside the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public static int dpToPx(float dp) {
        float density = STY_BaseApplication.getAppResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 加载图片-可指定磁盘缓存策略，默认使用自定义请求头
     *
     * @param url               图片地址
     * @param imageView         加载图片的view
     * @param defaultResource   占位图名称
     * @param diskCacheStrategy 磁盘缓存策略，为null时使用默认值
     */
    public static void loadImageWithOptions(String url, ImageView imageView, String defaultResource, DiskCacheStrategy diskCacheStrategy) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A null strategy falls back to DiskCacheStrategy.ALL here, not the RESOURCE used by the other loaders.
        if (diskCacheStrategy == null) {
            diskCacheStrategy = DiskCacheStrategy.ALL;
        }
        // The placeholder and the error image are both the image named by defaultResource.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getPlaceholderRes(defaultResource))
                .error(getPlaceholderRes(defaultResource))
                .diskCacheStrategy(diskCacheStrategy);
        LazyHeaders build = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(url, build);
        LogUtils.wTag("eweweee",loadUrl);
        Glide.with(STY_BaseApplication.getInstance())
                .load(loadUrl)
                .apply(requestOptions)
                .into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//显示整体图片
    }

    /**
     * 资源ID加载图片
     */
    public static void loadResourceImage(int resId, ImageView imageView, String defaultResource) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(getPlaceholderRes(defaultResource))
                .error(getPlaceholderRes(defaultResource))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance()).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * 加载URL报头图片-自定义请求头加载图片
     * @param Url               图片地址
     * @param url_chang_sign    为true时直接加载原地址，否则加上地址前缀
     * @param scaleType         图片的缩放类型
     */
    public static void loadImageFromUrl(Context mContext,
                                        String Url,
                                        ImageView image_view,
                                        boolean url_chang_sign,
                                        String defaultResource,
                                        String style_type,
                                        ImageView.ScaleType scaleType) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(getPlaceholderRes(defaultResource))
                .error(getPlaceholderRes(defaultResource))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        LazyHeaders build1 = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(Url, build1);
        // When true, the address is loaded as given, fitted inside the view, requested at 335x446
        // pixels and with a 6000 ms timeout. When false, the prefix that STY_DealWithUrlUtils
        // returns for style_type is prepended, and a listener whose two methods both return false
        // is attached, so Glide updates the view as usual.
        if (url_chang_sign) {
            Glide.with(STY_BaseApplication.getInstance())
                    .load(loadUrl)
                    .apply(requestOptions)
                    .fitCenter().timeout(6000)
                    .override(335, 446)
                    .into(image_view);
        } else {
            String heard = STY_DealWithUrlUtils.INSTANCE.returnUrlHeard(style_type);
            Glide.with(STY_BaseApplication.getInstance())
                    .load(heard + loadUrl)
                    .apply(requestOptions)
                    .fitCenter().timeout(6000)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }


                    }).into(image_view);
        }
        // A null scaleType falls back to FIT_CENTER, and any other value is applied as given.
        if(scaleType==null){
            image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else {
            image_view.setScaleType(scaleType);
        }
    }
    /**
     * 加载URL报头图片-自定义请求头加载图片
     * @param Url               图片地址
     * @param url_chang_sign    为true时直接加载原地址，否则加上地址前缀
     * @param scaleType         图片的缩放类型
     */
    public static void loadImageWithUrlHeader(String Url, ImageView image_view, boolean url_chang_sign, String defaultResource, ImageView.ScaleType scaleType) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        LazyHeaders build1 = new LazyHeaders.Builder().addHeader("Accept", "image/webp,*/*;q=0.8").build();
        GlideUrl loadUrl = new GlideUrl(Url, build1);
        LogUtils.wTag("eweweee",loadUrl);
        // When true, the GlideUrl with its Accept header is loaded. When false, a String joined
        // from STY_GlobalVariable's prefix and loadUrl is loaded instead.
        if (url_chang_sign) {
            Glide.with(STY_BaseApplication.getInstance()).load(loadUrl)
                    .apply(requestOptions)
                    .into(image_view);
        } else {
            Glide.with(STY_BaseApplication.getInstance())
                    .load(STY_GlobalVariable.INSTANCE.getUrlHeard() + loadUrl)
                    .apply(requestOptions)
                    .into(image_view);
            LogUtils.wTag("eweeweqwewq",STY_GlobalVariable.INSTANCE.getUrlHeard() + Url);
        }
        // A null scaleType stretches the image with FIT_XY here, unlike the FIT_CENTER default in
        // loadImageFromUrl and loadTextImage.
        if(scaleType==null){
            image_view.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            image_view.setScaleType(scaleType);
        }
    }



    /**
     * 仅仅加载图片
     */
    public static void loadImageOnly(String Url, ImageView imageView, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        // A plain String model with no header, no transformation and no change of scale type. Only
        // the placeholder, error image and disk strategy are set.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance())
                .load(Url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 指定图片大小
     */
    public static void loadImageResized(String url, ImageView image_view, int picture_width, int picture_height, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // override makes Glide produce the result at picture_width x picture_height pixels, which
        // centerCrop fills. For example, override(300, 200) yields a 300x200 crop whatever the
        // view's measured size.
        requestOptions.placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource)).override(picture_width, picture_height);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance())
                .load(url)
                .apply(requestOptions)
                .into(image_view);
    }

    public static void loadImageNoAnimate(String Url, ImageView image_view, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        // skipMemoryCache(true) makes every call bypass Glide's memory cache, so the image comes
        // from the RESOURCE disk entry or is fetched again.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getPlaceholderRes(defaultResource))
                .error(getPlaceholderRes(defaultResource))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance())
                .load(Url)
                .apply(requestOptions)
                .into(image_view);
    }



    /**
     * glide 圆角图片，全部默认的
     */
    public static void loadRoundedImageDefault(String Url, ImageView image_view, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate().placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        // A fixed 45 px radius on all four corners with no margin, and the rounded bitmap is what
        // goes to the disk cache.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(45, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance()).load(Url).apply(transformOptions).into(image_view);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(String Url, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        // preload() fetches and decodes into Glide's caches without a view, so a later load of the
        // same address with matching options can be served from cache.
        Glide.with(STY_BaseApplication.getInstance())
                .load(Url)
                .preload();
    }

    /**
     * 加载TextImageView
     * @param Url           图片地址
     * @param image_view    ImageView
     * @param scaleType     图片的缩放类型
     */
    public static void loadTextImage(String Url,
                                     STY_TextImageView image_view,
                                     ImageView.ScaleType scaleType,
                                     String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // STY_TextImageView is passed where Glide takes an ImageView target, so it is an ImageView
        // subtype.
        Glide.with(STY_BaseApplication.getInstance()).load(Url).apply(requestOptions).into(image_view);
        // A null scaleType falls back to FIT_CENTER, and any other value is applied as given.
        if(scaleType!=null){
            image_view.setScaleType(scaleType);
        }else {
            image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);//显示整体图片
        }
    }

    public void downloadFile(String first_scene) {
        if (TextUtils.isEmpty(first_scene)) {
            return;
        }
        // The work runs on a new thread because submit().get() blocks until Glide has the file in
        // its disk cache. Any exception, including an interruption, is printed and then ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(STY_BaseApplication.getInstance())
                            .downloadOnly()
                            .load(first_scene)
                            .submit()
                            .get();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void loadTransformedImage(String Url, ImageView imageView,
                                     int defaultResource,
                                     String defaultResourcez) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(getPlaceholderRes(defaultResourcez)).error(getPlaceholderRes(defaultResourcez));
        // The int defaultResource is the corner radius in pixels for Glide's RoundedCorners on all
        // corners. The placeholder name comes from defaultResourcez.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCorners(defaultResource)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(STY_BaseApplication.getInstance())
                .load(Url)
                .apply(transformOptions)
                .into(imageView);
    }

    //加载默认的图片
    public final void loadImageDefault(String Url, ImageView imageView, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(getPlaceholderRes(defaultResource)).error(getPlaceholderRes(defaultResource));
        // No disk cache strategy is set, so Glide's default applies. Both listener methods return
        // false, leaving Glide to update the view.
        Glide.with(STY_BaseApplication.getInstance())
                .load(Url)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }


    /**
     * 根据图片名称获取对应的占位符资源ID
     */
    public static int getPlaceholderRes(String resourceName) {
        // Each comparison calls equals on the literal, so a null or unknown name falls through to
        // the default network image.
        if ("home_cart".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_cart;
        } else if ("home_me".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_me;
        } else if ("home_category".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_category;
        } else if ("home_home".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_home;
        } else if ("home_after_cart".equals(resourceName)) {
            // Each home_after_* name picks an _ar or _au variant from STY_Tools.isNeedFlip. For
            // example, "home_after_me" with isNeedFlip true returns the _me_after_ar mipmap.
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_cart_after_ar;
            } else {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_cart_after_au;
            }
        } else if ("home_after_me".equals(resourceName)) {
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_me_after_ar;
            } else {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_me_after_au;
            }
        } else if ("home_after_category".equals(resourceName)) {
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_category_after_ar;
            } else {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_category_after_au;
            }
        } else if ("home_after_home".equals(resourceName)) {
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_home_after_ar;
            } else {
                return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_home_after_au;
            }
        } else {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_default_network_image1;
        }
    }

    /**
     * 加载图片-使用RequestOptions进行统一的配置
     *
     * @param url              图片地址
     * @param imageView        加载图片的view
     * @param resourceName     占位符资源名称（"home_cart","home_me","home_category","home_home","home_after_cart","home_after_me","home_after_category","home_after_home"）
     */
    public static void loadImageDefaultOptions(String url, ImageView imageView, String resourceName) {
        // Passing null here makes loadImageWithOptions use DiskCacheStrategy.ALL.
        loadImageWithOptions(url, imageView, resourceName, null);
    }
}
