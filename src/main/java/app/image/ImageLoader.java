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

import com.blankj.utilcode.util.i0_2;
import com.blankj.utilcode.util.w_2;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.g_2;
import com.bumptech.glide.request.h_2;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;
import com.dalrizo.commonbase.sty_utils.STY_DealWithUrlUtils;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_Tools;

import app.loader.j_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import o1.e_2;
import o1.p_2;

import p1.f_2;

/**
 * Loads start from STY_BaseApplication.getInstance(), not from the target view's context. Most URL
 * entry points return early on null or "", and then the view keeps what it already showed, with no
 * placeholder set. downloadFile, loadTransformedImage and loadImageDefault are instance methods;
 * the rest are static.
 */
public class ImageLoader {

    /**
     * 清除内存
     */
    public static void clearMemory() {
        // Each call starts a new thread, so the caller returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                b_2.e(STY_BaseApplication.getInstance()).b();
            }
        }).start();
    }

    /**
     * The map is handed back as soon as the request is issued. It only gains an entry when g runs.
     */
    public static Map<Integer, Integer> loadImageSize(String url) {
        h_2 requestOptions = new h_2();
        Map<Integer, Integer> sizes = new HashMap<>();

        b_2.E(STY_BaseApplication.getInstance()).v().r(url)
                .a(requestOptions)
                .o1(new e_2<Bitmap>() {
                    @Override
                    public void g(@NonNull Bitmap bitmap, @Nullable f_2<? super Bitmap> transition) {
                        int sHeight = bitmap.getHeight();
                        int sWidth = bitmap.getWidth();
                        // The key is the width and the value is the height, so a later bitmap with
                        // the same width replaces the earlier height.
                        sizes.put(sWidth, sHeight);
                    }

                    @Override
                    public void q(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void m(@Nullable Drawable errorDrawable) {
                        super.m(errorDrawable);
                    }
                });

        w_2.J("SDsddsdsdsdsdsa",sizes);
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
        // TextUtils.isEmpty is true for both null and "", so neither reaches a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        h_2 requestOptions = new h_2().g().D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        h_2 transformOptions = h_2.Z0(new uf.h_2()).t(com.bumptech.glide.load.engine.h_2.d);
        // This Accept value asks for WebP first and takes any other type at weight 0.8.
        j_2 build = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(url, build);
        b_2.E(STY_BaseApplication.getInstance())
                .n(loadUrl)
                .a(transformOptions)
                .r1(imageView);
    }


    public static void loadBackground(String url, final RelativeLayout mainMapCl, final LinearLayout mainMapCl2, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        h_2 requestOptions = new h_2()
                .D0(getPlaceholderRes(defaultResource))
                .B(getPlaceholderRes(defaultResource))
                .N0(true)
                .t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance()).v()
                .r(url)
                .a(requestOptions)
                .o1(new e_2<Bitmap>() {
                    @Override
                    public void g(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(STY_BaseApplication.getInstance().getResources(), resource);
                        // Either layout may be null. When both are given, they share the same
                        // Drawable instance.
                        if (mainMapCl != null) {
                            mainMapCl.setBackground(drawable);
                        }
                        if (mainMapCl2 != null) {
                            mainMapCl2.setBackground(drawable);
                        }
                    }

                    @Override
                    public void q(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 加载bitmap
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView, String defaultResource) {
        // There is no empty check here; the bitmap goes straight into the request.
        h_2 requestOptions = new h_2()
                .g().l()
                .D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource))
                .t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance())
                .k(bitmap)
                .a(requestOptions)
                .r1(imageView);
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
        h_2 requestOptions = new h_2();
        requestOptions.g().l();
        requestOptions.t(com.bumptech.glide.load.engine.h_2.d);
        j_2 build = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(url, build);
        b_2.E(STY_BaseApplication.getInstance()).n(loadUrl).a(requestOptions).r1(imageView);
    }

    /**
     * Gets true once the image arrives and false on the error path.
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
                                             com.bumptech.glide.load.engine.h_2 caution,
                                             final ImageLoadCallback Callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        h_2 requestOptions = new h_2();
        // A null strategy falls back to com.bumptech.glide.load.engine.h_2.d.
        if (caution == null) {
            caution = com.bumptech.glide.load.engine.h_2.d;
        }
        requestOptions.t(caution);
        b_2.E(STY_BaseApplication.getInstance()).v().r(url).a(requestOptions).o1(new e_2<Bitmap>() {
            @Override
            public void g(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
                // The callback runs before the view is resized and given the bitmap, so code in
                // onResult still sees the old size and image.
                if (Callback != null) {
                    Callback.onResult(true);
                }
                int sHeight = resource.getHeight();
                int sWidth = resource.getWidth();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Integer division halves the result of i0_2.b, so 601 becomes 300. These layout
                // params are in pixels.
                params.height = i0_2.b(sHeight) / 2;
                params.width = i0_2.b(sWidth) / 2;
                imageView.setImageBitmap(resource);
            }

            @Override
            public void q(@Nullable Drawable placeholder) {

            }

            @Override
            public void m(@Nullable Drawable errorDrawable) {
                super.m(errorDrawable);
                // False is reported only after super.m has run.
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
        h_2 requestOptions = new h_2().g().D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        // The margin is fixed at 0, and only the corners named by cornerType are rounded by
        // radius.
        h_2 transformOptions = h_2.Z0(new RoundedCornersTransformation(radius, 0, cornerType))
                .t(com.bumptech.glide.load.engine.h_2.d);
        j_2 build1 = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(url, build1);
        w_2.J("eweweee",loadUrl);
        b_2.E(STY_BaseApplication.getInstance()).n(loadUrl).a(transformOptions).r1(imageView);
    }

    /**
     * 加载图片-使用加载监听listener
     *
     * @param url        图片地址
     */
    public static void loadImageWithListener(String url, ImageView imageView,
                                             com.bumptech.glide.load.engine.h_2 caution,
                                             final ImageLoadCallback Callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        h_2 requestOptions = new h_2();
        if (caution == null) {
            caution = com.bumptech.glide.load.engine.h_2.d;
        }
        requestOptions.t(caution);
        b_2.E(STY_BaseApplication.getInstance()).r(url)
                .t1(new g_2<Drawable>() {
                    @Override
                    public boolean b(Drawable resource, Object model, p_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Callback may be null. It hears true from b and false from c.
                        if (Callback != null) {
                            Callback.onResult(true);
                        }
                        return false;
                    }

                    @Override
                    public boolean c(@Nullable GlideException e, Object model, p_2<Drawable> target, boolean isFirstResource) {
                        if (Callback != null) {
                            Callback.onResult(false);
                        }
                        return false;
                    }


                }).a(requestOptions).r1(imageView);
        // The scale type is set after the request is issued, and it replaces any scale type set
        // earlier on the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public static int dpToPx(float dp) {
        float density = STY_BaseApplication.getAppResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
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
    public static void loadImageWithOptions(String url, ImageView imageView, String defaultResource, com.bumptech.glide.load.engine.h_2 diskCacheStrategy) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A null strategy falls back to h_2.a here, not the h_2.d used by the other loaders.
        if (diskCacheStrategy == null) {
            diskCacheStrategy = com.bumptech.glide.load.engine.h_2.a;
        }
        h_2 requestOptions = new h_2()
                .D0(getPlaceholderRes(defaultResource))
                .B(getPlaceholderRes(defaultResource))
                .t(diskCacheStrategy);
        j_2 build = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(url, build);
        w_2.J("eweweee",loadUrl);
        b_2.E(STY_BaseApplication.getInstance())
                .n(loadUrl)
                .a(requestOptions)
                .r1(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//显示整体图片
    }

    /**
     * 资源ID加载图片
     */
    public static void loadResourceImage(int resId, ImageView imageView, String defaultResource) {
        h_2 requestOptions = new h_2()
                .g()
                .D0(getPlaceholderRes(defaultResource))
                .B(getPlaceholderRes(defaultResource))
                .t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance()).o(resId).a(requestOptions).r1(imageView);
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
        h_2 requestOptions = new h_2();
        requestOptions.D0(getPlaceholderRes(defaultResource))
                .B(getPlaceholderRes(defaultResource))
                .t(com.bumptech.glide.load.engine.h_2.d);

        j_2 build1 = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(Url, build1);
        // True loads Url with the Accept header. False puts the prefix from
        // returnUrlHeard(style_type) in front of the string form of loadUrl.
        if (url_chang_sign) {
            b_2.E(STY_BaseApplication.getInstance())
                    .n(loadUrl)
                    .a(requestOptions)
                    .u().P0(6000)
                    .C0(335, 446)
                    .r1(image_view);
        } else {
            String heard = STY_DealWithUrlUtils.INSTANCE.returnUrlHeard(style_type);
            b_2.E(STY_BaseApplication.getInstance())
                    .r(heard + loadUrl)
                    .a(requestOptions)
                    .u().P0(6000)
                    .t1(new g_2<Drawable>() {
                        @Override
                        public boolean b(Drawable resource, Object model, p_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean c(@Nullable GlideException e, Object model, p_2<Drawable> target, boolean isFirstResource) {
                            return false;
                        }


                    }).r1(image_view);
        }
        // Null means FIT_CENTER here, while loadImageWithUrlHeader uses FIT_XY for null.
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
        h_2 requestOptions = new h_2();
        requestOptions.D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        requestOptions.t(com.bumptech.glide.load.engine.h_2.d);
        j_2 build1 = new j_2.a_2().b("Accept", "image/webp,*/*;q=0.8").c();
        d1.g_2 loadUrl = new d1.g_2(Url, build1);
        w_2.J("eweweee",loadUrl);
        if (url_chang_sign) {
            b_2.E(STY_BaseApplication.getInstance()).n(loadUrl)
                    .a(requestOptions)
                    .r1(image_view);
        } else {
            // The prefix comes from STY_GlobalVariable.getUrlHeard(), not from a style type.
            b_2.E(STY_BaseApplication.getInstance())
                    .r(STY_GlobalVariable.INSTANCE.getUrlHeard() + loadUrl)
                    .a(requestOptions)
                    .r1(image_view);
            w_2.J("eweeweqwewq",STY_GlobalVariable.INSTANCE.getUrlHeard() + Url);
        }
        // Null means FIT_XY, which scales width and height independently and can distort the
        // image.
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
        h_2 requestOptions = new h_2();
        requestOptions.D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        requestOptions.t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance())
                .r(Url)
                .a(requestOptions)
                .r1(imageView);
    }

    /**
     * 指定图片大小
     */
    public static void loadImageResized(String url, ImageView image_view, int picture_width, int picture_height, String defaultResource) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        h_2 requestOptions = new h_2();
        requestOptions.g();
        requestOptions.D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource)).C0(picture_width, picture_height);
        requestOptions.t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance())
                .r(url)
                .a(requestOptions)
                .r1(image_view);
    }

    public static void loadImageNoAnimate(String Url, ImageView image_view, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        h_2 requestOptions = new h_2()
                .D0(getPlaceholderRes(defaultResource))
                .B(getPlaceholderRes(defaultResource))
                .N0(true)
                .t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance())
                .r(Url)
                .a(requestOptions)
                .r1(image_view);
    }



    /**
     * glide 圆角图片，全部默认的
     */
    public static void loadRoundedImageDefault(String Url, ImageView image_view, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        h_2 requestOptions = new h_2().g().l().D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        // Radius 45, margin 0 and all four corners are fixed; use loadRoundedImage to choose them.
        h_2 transformOptions = h_2.Z0(new RoundedCornersTransformation(45, 0, RoundedCornersTransformation.CornerType.ALL))
                .t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance()).r(Url).a(transformOptions).r1(image_view);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(String Url, String defaultResource) {
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        // There is no target view, so neither a placeholder nor a scale type applies.
        b_2.E(STY_BaseApplication.getInstance())
                .r(Url)
                .F1();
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
        h_2 requestOptions = new h_2();
        requestOptions.g().D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        requestOptions.t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance()).r(Url).a(requestOptions).r1(image_view);
        // Null falls back to FIT_CENTER so the whole image stays visible.
        if(scaleType!=null){
            image_view.setScaleType(scaleType);
        }else {
            image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);//显示整体图片
        }
    }

    /**
     * Runs on a new thread for each call. The result is not handed back, and any exception is
     * printed and dropped.
     */
    public void downloadFile(String first_scene) {
        if (TextUtils.isEmpty(first_scene)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = b_2.E(STY_BaseApplication.getInstance())
                            .x()
                            .r(first_scene)
                            .H1()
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
        h_2 requestOptions = new h_2().g().D0(getPlaceholderRes(defaultResourcez)).B(getPlaceholderRes(defaultResourcez));
        h_2 transformOptions = h_2.Z0(new uf.b_2(defaultResource)).t(com.bumptech.glide.load.engine.h_2.d);
        b_2.E(STY_BaseApplication.getInstance())
                .r(Url)
                .a(transformOptions)
                .r1(imageView);
    }

    //加载默认的图片
    public final void loadImageDefault(String Url, ImageView imageView, String defaultResource) {
        // Unlike most loaders, this one sets no strategy of its own.
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        h_2 requestOptions = new h_2();
        requestOptions.D0(getPlaceholderRes(defaultResource)).B(getPlaceholderRes(defaultResource));
        b_2.E(STY_BaseApplication.getInstance())
                .r(Url)
                .a(requestOptions)
                .t1(new g_2<Drawable>() {
                    @Override
                    public boolean b(Drawable resource, Object model, p_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean c(@Nullable GlideException e, Object model, p_2<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).r1(imageView);
    }


    /**
     * 根据图片名称获取对应的占位符资源ID
     */
    public static int getPlaceholderRes(String resourceName) {
        // Each comparison calls equals on the literal, so a null name reaches the else branch. Any
        // unknown or null name gets the default network image.
        if ("home_cart".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_cart;
        } else if ("home_me".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_me;
        } else if ("home_category".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_category;
        } else if ("home_home".equals(resourceName)) {
            return com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_home_home;
        } else if ("home_after_cart".equals(resourceName)) {
            // isNeedFlip is read on every call, so a change in it affects only placeholders
            // resolved after that change.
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
        // Passing null here makes loadImageWithOptions use h_2.a.
        loadImageWithOptions(url, imageView, resourceName, null);
    }
}
