/*
 * Lets a screen offer a bottom dialog with album pick, camera capture or cancel, then turns the
 * chosen image into a local path for the subclass. The picker or camera result arrives in
 * onActivityResult, where the request code decides how the path is read. CallbackURL passes that
 * path to processPicture, which runs it through NativePictureUtils.creatBitmap and reports back
 * through onPictureProcessed. The flag and imagePath fields carry state from the moment the dialog
 * is used until the result comes back. uploadImage is a separate path that posts a file to the
 * review images endpoint.
 */
package com.dalrizo.commonbase.sty_base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_FileUtil;
import com.dalrizo.commonbase.sty_utils.sty_picture.NativePictureUtils;
import com.dalrizo.commonbase.sty_utils.sty_picture.PhotoRefreshPath;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for screens that pick an album image or take a photo. Subclasses get the final local path
 * through onPictureProcessed.
 */
public abstract class STY_CameraPhotoActivityStyBase extends STY_BaseAppActivity{

	/**
	 * Set by showPhotoDialog and handed back unchanged to onPictureProcessed when the result
	 * arrives; a second showPhotoDialog call before that result replaces it.
	 */
	public int flag;
	/**
	 * Assigned in processPicture; uploadImage reads it to build its toast text.
	 */
	public Context context;
    /**
     * Holds the path returned when the camera was launched; the 1280 branch hands it on, so it
     * must keep that value until the result comes back.
     */
    public String imagePath;
	/**
	 * success is true with the local path from NativePictureUtils, or false with the path that was
	 * passed in; message is always empty in this class.
	 */
	public abstract void onPictureProcessed(int flag, boolean success, String result, String message);

	/**
	 * Always processes with activityContext, not with the context field.
	 */
	public final void CallbackURL(int flag, String result) {

		LogUtils.wTag("CallbackURL", "CallbackURL拍照");
		// Completes on the NativePictureUtils callback; any onPictureProcessed call comes from
		// processPicture.
		processPicture(activityContext, flag, result);
	}

	/**
	 * Uploads only when the file named by s has a size above zero; the size check uses s but the
	 * request sends fff, so both must name the same file.
	 */
	public final void uploadImage(String s, File fff) {
		try {
			if (STY_FileUtil.INSTANCE.getFileSize(s) > 0) {
				FileInputStream fileInputStream = new FileInputStream(fff);
				HttpParams httpParams = new HttpParams();
				httpParams.put("image", fff);
				httpParams.put("product_id", "2326965");
				LogUtils.wTag("111111111111111", httpParams);
				// The success callback is empty, so the subclass learns nothing about the upload
				// result.
				STY_BaseApi.postImage(STY_Api.reviewImages, httpParams, new STY_StringSuccessDialogCallback(this, activityContext) {
					@Override
					public void successFul(String s) {


					}

				}, null);

			} else {

				// Shown when the file at s has size zero or less.
				STY_AppToastUtils.showLong(context.getString(R.string.sty_commonbase_other_choose_another_file));
			}
		} catch (Exception e) {
			// Any exception, such as a missing file when the stream is opened, is only printed and
			// the caller gets no signal.
			e.printStackTrace();
		}
	}

	public void showPhotoDialog(int flag) {
		// Stored before the dialog opens because the result comes back later through
		// onActivityResult, which reads this field.
		this.flag = flag;
		STY_NiceDialog.init()
                .setLayoutId(R.layout.sty_commonbase_activity_camera_photo)
                .setConvertListener(new STY_ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {

                        holder.setOnClickListener(R.id.commonbaseCameraPhotoPhoto, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	// Album choice only starts the picker; the chosen image comes back in
                        	// onActivityResult.
                        	new PhotoRefreshPath(activityContext).getImageFromPicture();
                            dialog.dismiss();
                        }
                    });

                        holder.setOnClickListener(R.id.commonbaseCameraPhotoPictures, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	// Camera choice keeps the target path now, because the camera result
                        	// reads imagePath rather than the returned intent.
                        	imagePath = new PhotoRefreshPath(activityContext).getImageFromCameraPath();
                            LogUtils.wTag("Adsdsdsadasds", imagePath);
                            dialog.dismiss();
                        }
                    });
                    holder.setOnClickListener(R.id.commonbaseCameraPhotoCancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                             dialog.dismiss();
                        }
                    });

                    }
                })
                .setDimAmount(0.3f)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
	}


	/**
	 * Returns without calling onPictureProcessed when context is null or url is empty, so the subclass hears
	 * nothing in those cases.
	 */
	public void processPicture(Context context, int flag, String url) {
		// The weak reference is read at once, so the field ends up holding an ordinary reference
		// to the same context.
		WeakReference<Context> weakReference = new WeakReference<>(context);
		this.context = weakReference.get();
		LogUtils.wTag("scacscascsa",imagePath );
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		// Kept as the fallback path that both callbacks report.
		final String URL = url;
		List<String> list = new ArrayList<>();
		 list.add(url);
		NativePictureUtils.getInstance().creatBitmap(context,list, new NativePictureUtils.ListenerPath() {
			@Override
			public void NativeImagePath(List<String> nativeImagePath,File fFile) {
				String absolutePath = URL;
				LogUtils.wTag("qqqqqqqq", nativeImagePath + "------" + URL );
				// An empty list still counts as success with the original path; for example, input
				// "/a.jpg" with an empty list gives onPictureProcessed(flag, true, "/a.jpg", "").
				if (nativeImagePath.size() > 0) {
					absolutePath = (String) nativeImagePath.get(0);
				}
				onPictureProcessed(flag, true, absolutePath, "");
			}
			@Override
			public void NativeError(String message) {
				// A failure also reports the original path, with success false.
				onPictureProcessed(flag, false, URL, "");
			}
		});
	}
	/**
	 * @param requestCode 请求码
	 * @param resultCode  返回码
	 * @param data        1 本地相册返回的data  2 照相返回的data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        LogUtils.wTag("adssdddsdsasd", resultCode);
		// Cancelled or failed results never reach onPictureProcessed.
		if (resultCode == Activity.RESULT_OK) {

			// image picked from the album, resolved from its uri
			if (requestCode == 1244) {
				// A null intent is ignored, so no callback fires for that result.
				if (data != null) {
					Uri uri = data.getData();
					String absolutePath = PhotoRefreshPath.getPath(activityContext, uri);
					//最终得到数据
					CallbackURL(flag, absolutePath);
				}
			// image picked from the album, resolved from the intent
			} else if (requestCode == 1240) {
				if (data != null) {
					String absolutePath = PhotoRefreshPath.selectImage(activityContext, data);
					CallbackURL(flag,absolutePath);
					LogUtils.wTag("CallbackURL","本地相册回调4.4之前");
				}
			// photo taken with the camera, stored at imagePath
			} else if (requestCode == 1280) {
				LogUtils.wTag("w1322322132233213",imagePath );
					// No intent data is read here; the path comes from the imagePath field set
					// when the camera was launched.
					CallbackURL(flag, imagePath);
			}
		}
	}

}
