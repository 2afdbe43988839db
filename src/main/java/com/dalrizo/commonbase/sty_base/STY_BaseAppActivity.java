/*
 * Base screen that adds font-size theming, language preference normalization, app bar helpers and
 * an app version check dialog to the page-recording activity. onCreate reads the stored font size
 * and language from STY_UserSPUtils, applies a text-size theme and calls
 * AppStateManager.applyLanguage. It then either runs checkAppVersion or reports "NotNeedShow"
 * straight away. Subclasses override onVersionCheckResult to react to "NotNeedShow", "show" or
 * "close". The setAppBarTitle helpers look up shared app bar IDs with findViewById, so the layout
 * must already be set when they are called.
 */
package com.dalrizo.commonbase.sty_base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_model.STY_AppVersion;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog;
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils;
import com.dalrizo.commonbase.sty_utils.STY_PhoneMessageUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

public class STY_BaseAppActivity extends STY_PageQueueUtils.RecordActivitySty {


    /**
     * Set to this in onCreate and null before then. The dialog rows inflate from it.
     */
    public Context activityContext;

    /** The screen's context, as Kotlin screens name it (mContext). */
    public Context getMContext() {
        return activityContext;
    }
    /**
     * 1 picks the small theme, 2 the middle one, and any other value the big one. The value is
     * derived in onCreate.
     */
    public int fontSizeLevel;
    public Boolean isEnabled = true;

    /**
     * Back handler for setAppBarTitleWithBack. It steps back in the WebView's history while there
     * is any and finishes the activity only when there is none. view is ignored.
     */
    private void goBackOrFinish(WebView webView , View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        changStatusIconColor(true);
        // The theme must supply an action bar, because this call needs a non-null one.
        getSupportActionBar().hide();
        LogUtils.i("当前activity：  "+this.getClass().getName());
        // Maps the stored size to a level and then a theme. For example, 12 gives level 1 and the
        // small theme, 16 gives level 4 and the big theme through the final else, and 0 or any
        // other value gives level 2 and the middle theme.
        if (STY_UserSPUtils.getInstance().getFloat("size_font")==0){
            fontSizeLevel=2;
        }else if (STY_UserSPUtils.getInstance().getFloat("size_font")==12){
            fontSizeLevel=1;
        }else if (STY_UserSPUtils.getInstance().getFloat("size_font")==16){
            fontSizeLevel=4;
        }else {
            fontSizeLevel=2;
        }
        if (1 == fontSizeLevel) {
            setTheme(R.style.sty_commonbase_TextSize_Small);
        } else if (fontSizeLevel == 2) {
            setTheme(R.style.sty_commonbase_TextSize_Middl);
        } else {
            setTheme(R.style.sty_commonbase_TextSize_Big);
        }
        // Locks to portrait on every API level except 26.
        doBeforeSetcontentView();
        activityContext = this;
        // Any stored language other than ar, de, es or fr, including an empty value, is rewritten
        // to en. The four recognized codes are written back unchanged before applyLanguage is
        // called.
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("ar")) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar");
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("de")) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "de");
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("es")) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "es");
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE").equals("fr")) {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "fr");
        } else {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en");
        }
        AppStateManager.getInstance().applyLanguage();

        // The appVersion flag is set to true when the user taps "not now" in the version dialog.
        // Once it is set, every later screen skips the network check and reports NotNeedShow
        // immediately.
        if (!STY_UserSPUtils.getInstance().getBoolean("appVersion")) {
            checkAppVersion();
        } else {
            onVersionCheckResult("NotNeedShow");
        }

    }

    /**
     * Hook for subclasses, and the default does nothing. It receives NotNeedShow when no check
     * runs or the server answers {}, show once the dialog is shown, and close when the user taps
     * "not now".
     */
    public void onVersionCheckResult(String str) {
    }

    /**
     * Opens the store listing with an ACTION_VIEW intent in a new task. Any failure, such as no
     * app handling the URI, is caught and only printed.
     */
    public void openStorePage() {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the title and makes the left button call onBackPressed, mirroring it when STY_Tools
     * reports a flipped layout. It also hides both right-side views. Those two views are not
     * null-checked, so the layout must contain both.
     */
    public void setAppBarTitle(String title) {
        TextView appBarTitle = findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
        }
        View appBarLeft = findViewById(R.id.commonbase_activity_appbar_left);
        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> onLeftBackClicked(view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
        TextView appBarTitleRight = findViewById(R.id.commonbase_activity_appbar_title_right);
        View appBarRight = findViewById(R.id.commonbase_activity_appbar_right);
        appBarTitleRight.setVisibility(View.GONE);
        appBarRight.setVisibility(View.GONE);
    }

    /**
     * textSize applies to both title texts. Returns the right title view, or null if the layout
     * lacks it, so callers can attach their own handlers.
     */
    public TextView setAppBarTitleWithRightAndSize(String title, String rightTitle, float textSize) {
        TextView appBarTitle = findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
            appBarTitle.setTextSize(textSize);
            appBarTitle.getPaint().setFakeBoldText(true);
        }
        View appBarLeft = findViewById(R.id.commonbase_activity_appbar_left);
        if (appBarLeft != null) {
            // Here the left button calls onBackPressed; textSize applies only if the views exist.
            appBarLeft.setOnClickListener(view -> onBackClicked(view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
        TextView appBarTitleRight = findViewById(R.id.commonbase_activity_appbar_title_right);
        if (appBarTitleRight != null) {
            appBarTitleRight.setText(rightTitle);
            appBarTitleRight.setTextSize(textSize);
            appBarTitleRight.getPaint().setFakeBoldText(true);
        }
        return appBarTitleRight;
    }

    /**
     * Like setAppBarTitle but bold, and the left button finishes the activity directly instead of
     * going through onBackPressed. Right-side views keep their current visibility.
     */
    public void setAppBarTitleBold(String title) {
        TextView appBarTitle = findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
            appBarTitle.getPaint().setFakeBoldText(true);
        }
        View appBarLeft = findViewById(R.id.commonbase_activity_appbar_left);
        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> onLeftFinishClicked(view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
    }

    /**
     * Sets both titles without touching visibility, so the right title is shown only if the layout
     * already shows it.
     */
    public void setAppBarTitleWithRight(String title, String rightTitle) {
        TextView appBarTitle = findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
        }
        View appBarLeft = findViewById(R.id.commonbase_activity_appbar_left);
        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> onRightBackClicked(view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
        TextView appBarTitleRight = findViewById(R.id.commonbase_activity_appbar_title_right);
        if (appBarTitleRight != null) {
            appBarTitleRight.setText(rightTitle);
        }
    }

    /**
     * webView is captured by the click listener, so its history is checked at click time, not when
     * this method runs.
     */
    public void setAppBarTitleWithBack(String title,WebView webView) {
        TextView appBarTitle = findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
            appBarTitle.getPaint().setFakeBoldText(true);
        }
        View appBarLeft = findViewById(R.id.commonbase_activity_appbar_left);
        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> goBackOrFinish(  webView,view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
    }

    /**
     * Of the four click handlers below, three call onBackPressed and onLeftFinishClicked calls
     * finish.
     */
    private void onLeftBackClicked(View view) {
        onBackPressed();
    }

    private void onLeftFinishClicked(View view) {
        finish();
    }

    private void onRightBackClicked(View view) {
        onBackPressed();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the context through AppStateManager before the superclass attaches it, so every
        // later resource and configuration lookup goes through the wrapped context.
        super.attachBaseContext(AppStateManager.wrapContext(context));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Holds the dialog from the latest check and stays null until a dialog is built.
     */
    public STY_BaseNiceDialog versionDialog = null;

    public void checkAppVersion() {

        // The request path ends with the installed version name. Only successFul is handled here,
        // so if the request does not succeed, onVersionCheckResult is not called at all.
        STY_BaseApi.get("app_version/android/check/" + STY_PhoneMessageUtils.getVersionName(this), new STY_StringSuccessCallback() {

            @Override
            public void successFul(String str) {
                // An empty JSON object means no update is offered.
                if ("{}".equals(str)) {
                    onVersionCheckResult("NotNeedShow");
                    return;
                }
                STY_AppVersion appVersion = STY_JsonUtils.StringToObject(str, STY_AppVersion.class);
                // If parsing yields null, no dialog is shown and onVersionCheckResult is never
                // called.
                if (appVersion != null) {
                    STY_BaseAppActivity.this.versionDialog = STY_NiceDialog.init()
                            .setLayoutId(R.layout.sty_commonbase_dlalog_app_version)
                            .setConvertListener(new STY_ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, STY_BaseNiceDialog dialog) {
                                    ViewGroup group = (LinearLayout)  holder.getView(R.id.appVersionContentLL);
                                    TextView appVersionNotNow = (TextView)  holder.getView(R.id.appVersionNotNow);
                                    TextView appVersionUpdate = (TextView)  holder.getView(R.id.appVersionUpdate);
                                    TextView appVersionTitleTv = (TextView)  holder.getView(R.id.appVersionTitleTv);
                                    // Keeps the layout's default title when the server sends none
                                    // or an empty one.
                                    if (appVersion.getTitle() != null && !appVersion.getTitle().isEmpty()) {
                                        appVersionTitleTv.setText(appVersion.getTitle());
                                    }
                                    appVersionNotNow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Persisting the flag makes later onCreate calls skip
                                            // the check.
                                            STY_UserSPUtils.getInstance().put("appVersion", true);
                                            dialog.dismiss();
                                            onVersionCheckResult("close");
                                        }
                                    });
                                    // "0" lets the user defer, and any other value hides "not
                                    // now", leaving no dismiss button in the dialog.
                                    // getForce_update must be non-null here.
                                    if (appVersion.getForce_update().equals("0")) {
                                        appVersionNotNow.setVisibility(View.VISIBLE);
                                    } else {
                                        appVersionNotNow.setVisibility(View.GONE);
                                    }
                                    appVersionUpdate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Update opens the store but does not dismiss the
                                            // dialog or report a result.
                                            openStorePage();
                                        }
                                    });
                                    // Clears the container before adding one row per content
                                    // string, so running the conversion again does not duplicate
                                    // rows.
                                    group.removeAllViews();
                                    LayoutInflater from = LayoutInflater.from(activityContext);
                                    if (appVersion.getContent() != null) {
                                        for (String str : appVersion.getContent()) {
                                            // Inflated with attachToRoot false so the layout
                                            // params come from group, and the row is then added
                                            // explicitly.
                                            ViewGroup viewGroup = (ViewGroup) from.inflate(R.layout.sty_commonbase_dlalog_app_version_item, group, false);
                                            ((TextView) viewGroup.findViewById(R.id.appVersionContentItemTv)).setText(str);

                                            group.addView(viewGroup);
                                        }
                                    }
                                }
                            })
                            .setDimAmount(0.3f)
                            .setGravity(17)
                            .setMargin(30)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                    // Reported as soon as show is requested, before any user action.
                    onVersionCheckResult("show");

                }
            }
        }, null);
    }
}
