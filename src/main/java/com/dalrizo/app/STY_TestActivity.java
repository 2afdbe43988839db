/*
 * A test screen that exercises a paged list with pull-to-refresh and delayed load-more, two image
 * animations that fly toward the phone image, a camera permission flow, bottom dialogs, a GET
 * request and a route link. onCreate binds the views and wires each click or pull to one of the
 * methods below, so nothing else runs until the user acts. The list state lives in data, pageIndex
 * and the adapter, and the refresh listener, the load-more listener and loadData all share it.
 * Tapping the phone image either opens the photo dialog or requests the camera permission under
 * request code 1000. onRequestPermissionsResult falls back to showSettingsDialog when that
 * permission is denied, and a chosen or captured picture comes back through onPictureProcessed.
 */
package com.dalrizo.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_base.STY_CameraPhotoActivityStyBase;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_BezierQuadView;
import com.dalrizo.commonbase.sty_utils.STY_BezierTypeEvaluator;
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class STY_TestActivity extends STY_CameraPhotoActivityStyBase {
    public int index;
    public SwipeRefreshLayout refreshLayout;
    public STY_BezierQuadView bezierView;
    public ImageView onClickImagel;
    public ImageView phoneImgage;
    public ViewGroup decoView;
    public TextView textView;
    public LinearLayout linearLayoutAllLl;
    /**
     * Built in onCreate over the data list and driven by loadData and by the refresh and load-more
     * listeners, so it is null before onCreate.
     */
    public STY_MainAdapter adapter;
    /**
     * Measures the current curve of animateToCart. The update listener reads this field rather
     * than a local, so starting another fly animation swaps the path that any running one follows.
     */
    public PathMeasure pathMeasure;
    /**
     * Two-slot buffer reused on every frame: getPosTan writes the x and y of the current point
     * into it, so no array is allocated per frame.
     */
    public float[] posTan = new float[2];
    public List<String> data = new ArrayList<>();
    /**
     * Number of the next page for loadData. Page 0 replaces the list, and a refresh resets this to
     * 0.
     */
    public int pageIndex = 0;

    /**
     * Builds a URI for a local file that can be handed to other apps.
     */
    public static Uri getFileUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Called by the camera/photo base class once a picture is ready. Only cameraPath is shown,
     * center-cropped into the phone image; requestCode, isCamera and previewPath are ignored.
     */
    @Override
    public void onPictureProcessed(int requestCode, boolean isCamera, String cameraPath, String previewPath) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide is bound to the application rather than to this activity, so the load is not tied
        // to the activity's lifecycle.
        Glide.with(STY_BaseApplication.getInstance())
                .load(cameraPath)
                .apply(options)
                .into(phoneImgage);
    }

    /**
     * Flies a 300-pixel copy of a remote image from the tapped image toward the phone image over
     * 800 ms, then removes it and shows a toast.
     */
    public void startBezierAnimation() {
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int[] tempLocation = new int[2];
        LogUtils.wTag("dsadsddsasd", tempLocation);
        onClickImagel.getLocationInWindow(startLocation);
        phoneImgage.getLocationInWindow(endLocation);
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();
        PointF control = new PointF();
        startPointF.x = startLocation[0];
        startPointF.y = startLocation[1];
        endPointF.x = endLocation[0];
        endPointF.y = endLocation[1];
        // The control point sits halfway across in x but at y 30, near the top of the window, so
        // the flight bends upward. A start of (100, 800) and an end of (500, 900) give a control
        // of (300, 30).
        control.x = (startPointF.x + endPointF.x) / 2;
        control.y = 30;
        ImageView viewFly = new ImageView(this);
        // The flying view is added to the root linear layout before its size is set, because its
        // layout params exist only after addView.
        linearLayoutAllLl.addView(viewFly);
        decoView = (ViewGroup) getWindow().getDecorView();
        String imageUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%253A%252F%252Fdingyue.ws.126.net%252F2021%252F0616%252F2752b837j00qurt9j0023d200jg00t6g00it00s7.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1629023985&t=79d1886ab9b3358ad7f271aebaaa94ff";

        ImageLoader.loadImageDefaultOptions(imageUrl, viewFly, "");
        viewFly.getLayoutParams().width = 300;
        viewFly.getLayoutParams().height = 300;
        ValueAnimator animator = null;
        // ofObject passes each frame's fraction to the evaluator built with the control point, and
        // the update listener reads back the PointF it returns as window coordinates.
        animator = ValueAnimator.ofObject(new STY_BezierTypeEvaluator(control), startPointF, endPointF);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                viewFly.setX(pointF.x);
                viewFly.setY(pointF.y);
                // Scale shrinks as the view nears the phone image and is capped at 1. With the
                // phone image at x 600, a point at x 200 gives (600 - 200) / 200 = 2, clamped to
                // 1, while a point at x 400 gives 0.5.
                float scaleX = (phoneImgage.getX() - pointF.x) / pointF.x;
                float scaleY = (phoneImgage.getY() - pointF.y) / pointF.y;
                if (scaleX > 1) {
                    scaleX = 1;
                }
                if (scaleY > 1) {
                    scaleY = 1;
                }
                viewFly.setScaleX(scaleX);
                viewFly.setScaleY(scaleY);
                String position = "viewFewwqewew:" + pointF.x + "," + pointF.y;
            }
        });
        // Only onAnimationEnd does any work: it removes the flying view so repeated taps do not
        // leave copies in the layout. The other overrides just call super.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                linearLayoutAllLl.removeView(viewFly);
                STY_AppToastUtils.showShort("动画结束了。。。。");

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        animator.setDuration(800);
        animator.start();


    }

    /**
     * Flies an icon from the centre of the given item image to a point near the top-left of the
     * phone image along a quadratic path, at constant speed over one second, then removes it. Both
     * end points are taken relative to the root linear layout's window position.
     */
    public final void animateToCart(ImageView itemImageView) {
        final ImageView flyingImageView = new ImageView(activityContext);
        flyingImageView.setImageResource(R.mipmap.sty_mecomponent_icon_unpaid);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutAllLl.addView(flyingImageView, params);

        int[] rootLocation = new int[2];
        linearLayoutAllLl.getLocationInWindow(rootLocation);

        // 原点
        int[] start = new int[2];
        itemImageView.getLocationInWindow(start);
        // The start is the item's centre relative to the root. A root at (0, 200) and a 100 by 100
        // item at (40, 600) give (90, 450).
        start[0] = start[0] - rootLocation[0] + itemImageView.getWidth() / 2;
        start[1] = start[1] - rootLocation[1] + itemImageView.getHeight() / 2;

        // 终点
        int[] end = new int[2];
        phoneImgage.getLocationInWindow(end);
        // The end lies a fifth of the way across the phone image's width, on its top edge, in the
        // same root-relative coordinates.
        end[0] = end[0] - rootLocation[0] + phoneImgage.getWidth() / 5;
        end[1] = end[1] - rootLocation[1];
        // 路径
        Path path = new Path();
        path.moveTo(start[0], start[1]);
        // Keeping the control point at the start's height makes the path leave horizontally and
        // then bend toward the target.
        float ctrlX = (start[0] + end[0]) / 2.0f;
        float ctrlY = start[1];
        path.quadTo(ctrlX, ctrlY, end[0], end[1]);

        // 属性动画
        pathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path, from 0 to its full length. With the
        // linear interpolator, equal time covers equal distance.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // getPosTan fills posTan with the point at that distance, and the null argument
                // skips the tangent. The point is applied as a translation, which adds to wherever
                // the linear layout placed the view.
                pathMeasure.getPosTan(value, posTan, null);
                flyingImageView.setTranslationX(posTan[0]);
                flyingImageView.setTranslationY(posTan[1]);
            }
        });
        valueAnimator.start();
        // The listener is attached after start(). Its end callback fires on a later frame and
        // removes the icon.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                linearLayoutAllLl.removeView(flyingImageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * Builds one fake page of ten labelled rows for pageIndex, shows it and advances pageIndex. It
     * runs directly on refresh and five seconds after a load-more request.
     */
    public void loadData() {
        List<String> pageData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            pageData.add(i + " 测试recyclerView" + "我是" + pageIndex + "页");
        }
        LogUtils.i("我是" + pageIndex + "页");
        // Page 0 replaces the adapter's list and stops the refresh spinner; later pages are
        // appended. A refresh followed by two load-mores therefore shows pages 0, 1 and 2, thirty
        // rows in all.
        if (pageIndex == 0) {
            adapter.setList(pageData);
            refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(pageData);
        }
        // Whether paging continues depends on the shared data list. Fewer than 9 entries mark
        // loading as ended; otherwise the footer is reset for the next request.
        if (data.size() < 9) {
            adapter.getLoadMoreModule().loadMoreEnd();

        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Incremented last, so the row labels and the page-0 check both use the page just built.
        pageIndex++;

    }

    /**
     * Sends a GET to "language" with a dialog callback and passes the raw JSON to LogUtils.wTag on
     * success.
     */
    public void requestLanguage() {
        Map<String, Object> requestbody = new HashMap<>();
        requestbody.put("email", "111");

        STY_BaseApi.get("language", new STY_StringDialogCallback(this) {
            @Override
            public void successFul(String json) {
                LogUtils.wTag("qwqwwqqwqqwwqqw", json);
            }
        }, null);
    }

    /**
     * Shows a bottom sheet with the list-row layout and the background dimmed to 30%. Tapping its
     * textView1 shows a long success toast and leaves the dialog open.
     */
    public void showItemDialog() {


        STY_NiceDialog.init()
                .setLayoutId(R.layout.item_main_recy)
                .setConvertListener(new STY_ViewConvertListener() {


                    @Override
                    public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.textView1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                STY_AppToastUtils.showLong(activityContext.getString(R.string.sty_commonbase_other_Success));
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());

    }


    /**
     * Shown after a camera permission denial. It uses the same bottom-sheet layout, but tapping
     * textView1 opens this app's system details page, where the permission can be granted by hand.
     */
    public final void showSettingsDialog() {
        LogUtils.wTag("111111111111dedfde", "111fddfffdfrfggf");

        STY_NiceDialog.init()
                .setLayoutId(R.layout.item_main_recy)
                .setConvertListener(new STY_ViewConvertListener() {


                    @Override
                    public void convertView(ViewHolder holder, final STY_BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.textView1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 设置
                                Intent intentSet = new Intent();
                                intentSet.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intentSet.addCategory(Intent.CATEGORY_DEFAULT);
                                // The package: URI names this app, so the settings screen opens on
                                // this app's own entry.
                                intentSet.setData(Uri.parse("package:" + activityContext.getPackageName()));
                                // NEW_TASK starts the settings screen as its own task. NO_HISTORY
                                // and EXCLUDE_FROM_RECENTS keep it out of the back stack and the
                                // recents list once the user leaves it.
                                intentSet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentSet.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intentSet.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intentSet);
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());

    }

    /**
     * Inflates the test layout, binds the views and wires every interaction. loadData is not
     * called here, so pages come only from the refresh and load-more listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, since every findViewById below searches this layout.
        setContentView(R.layout.activity_test   );
        // ARouter injection runs before any view work.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        decoView = (ViewGroup) getWindow().getDecorView();
        ImageView appIv = findViewById(R.id.appIv);
        String artworkAUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%253A%252F%252Fdingyue.ws.126.net%252F2021%252F0616%252F2752b837j00qurt9j0023d200jg00t6g00it00s7.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1629023985&t=79d1886ab9b3358ad7f271aebaaa94ff";
        ImageLoader.loadRoundedImage(artworkAUrl, appIv, RoundedCornersTransformation.CornerType.LEFT, 8, "");
        refreshLayout = findViewById(R.id.swipeLayout);
        phoneImgage = findViewById(R.id.phoneIm);
        textView = findViewById(R.id.textView);
        bezierView = findViewById(R.id.bezierQuadView);
        linearLayoutAllLl = findViewById(R.id.linearLayoutAllLl);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        onClickImagel = findViewById(R.id.onclickI);
        onClickImagel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBezierAnimation();
            }
        });
        textView.setOnClickListener(v -> {
            requestLanguage();

        });
        phoneImgage.setOnClickListener(v -> {
            // Without the camera group, the tap only requests it under code 1000. The photo dialog
            // opens, with the phone image's id, only when the group is already held.
            boolean hasPermission = PermissionUtils.checkPermissionsGroup(activityContext, PermissionUtils.PERMISSION_CAMERA);
            if (!hasPermission) {
                String[] Permission = PermissionUtils.PERMISSION_CAMERA;
                //如果没有权限则去请求权限
                PermissionUtils.requestPermissions(this, Permission, 1000);
            } else {
                LogUtils.wTag("1111111111111", "1111111111");
                showPhotoDialog(phoneImgage.getId());
            }
        });


        // The adapter is built over the data field, which the refresh listener clears before
        // reloading.
        recyclerView.setAdapter(adapter = new STY_MainAdapter(R.layout.item_main_recy, data));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more stays disabled while pageIndex is reset and page 0 is rebuilt
                // synchronously, then is enabled again.
                data.clear();
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageIndex = 0;
                loadData();
                adapter.getLoadMoreModule().setEnableLoadMore(true);

            }

        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops any refresh spinner, then simulates a slow request: a Handler posts
                // loadData to run after 5000 ms.
                refreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // 模拟网络请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 5000);

            }
        });
        // Load-more triggers automatically at the list's end, but not while the rows do not fill
        // the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        appIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the artwork converts the "/landing_page/chcv" route to a scheme URL and
                // opens it.
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/landing_page/chcv"));

            }
        });
    }


    /**
     * Acts only on code 1000, the camera request from the phone image tap; other codes get only
     * the base class handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000: {

                // Starts true, so an empty grantResults array, as when the request is interrupted,
                // counts as granted. A single denied entry is enough to clear it.
                boolean isAllGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                // Granting only logs, so the user taps the phone image again to open the photo
                // dialog. Any denial offers the settings dialog instead.
                if (isAllGranted) {
                    LogUtils.i("所有的权限都授予了");

                } else {
                    LogUtils.wTag("1111111111111111", "ererwerwrerwreewrew");
                    showSettingsDialog();
                }

            }
            break;
        }

    }




}
