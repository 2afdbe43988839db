/*
 * Abstract fragment base that inflates the subclass's layout once, caches it in rootView and calls
 * initViews on every onCreateView. onAttach stores the context and a tag taken from the class's
 * simple name. rootView outlives onDestroyView, so a recreated view reuses the same View, and
 * initViews must cope with running again on it. The app bar helpers search rootView, so they work
 * only after onCreateView.
 */
package com.dalrizo.commonbase.sty_base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils;
import com.dalrizo.commonbase.sty_utils.STY_StatusNavUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;

public abstract class STY_BaseFragment extends STY_PageQueueUtils.RecordFragment {
    /**
     * Set in onAttach and null until then.
     */
    public Context  context;
    /**
     * Inflated once and never cleared in onDestroyView.
     */
    public View rootView;
    public String fragmentTag;

    /** The fragment's context, as Kotlin fragments name it (mContext). */
    public Context getMContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.fragmentTag = this.getClass().getSimpleName();//标签为类名
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater , @Nullable ViewGroup viewGroup , @Nullable Bundle bundle) {
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = layoutInflater.inflate(getLayoutId() , viewGroup , false);
        }
        // Runs on each onCreateView, even when the cached view is returned.
        this.initViews();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Turns the view into a white status bar spacer whose height is the status bar height, with
     * width taken from ScreenUtils.getScreenWidth(). The view must already have layout params.
     */
    public void adjustStatusBarPadding(View view) {
        ViewGroup.LayoutParams layoutParams =  view.getLayoutParams();
        layoutParams.height= STY_StatusNavUtils.getStatusBarHeight(context);
        layoutParams.width= ScreenUtils.getScreenWidth();
        view.setVisibility(View.VISIBLE);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    /**
     * The Activity parameter shadows the context field. The left button calls that activity's
     * onBackPressed.
     */
    public void setupTitleBar(String title, Activity context) {

        TextView appBarTitle = (TextView) rootView.findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
            appBarTitle.getPaint().setFakeBoldText(true);
        }
        // The cast requires the left view to be an ImageView, or this throws.
        View appBarLeft = (ImageView) rootView.findViewById(R.id.commonbase_activity_appbar_left);

        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> goBack(context, view));
            if (STY_Tools.INSTANCE.isNeedFlip()) {
                appBarLeft.setScaleX(-1.0f);
            }
        }
    }

    /**
     * These static handlers take the view only to match the click listener shape and do not use
     * it.
     */
    public static void goBack(Activity activity,View view){
        activity.onBackPressed();

    }

    public static void finishActivity(Activity activity,View view){
        activity.finish();

    }

    /**
     * Hides the left button outright but still applies the flip. appBarLeft is used without a null
     * check, so the layout must contain it.
     */
    public void setTitleBarWithRight(String title, String rightText) {
        TextView appBarTitle = (TextView) rootView.findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
        }
        View appBarLeft = (ImageView) rootView.findViewById(R.id.commonbase_activity_appbar_left);
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            appBarLeft.setScaleX(-1.0f);
        }
        appBarLeft.setVisibility(View.GONE);
        TextView appBarTitleRight = (TextView) rootView.findViewById(R.id.commonbase_activity_appbar_title_right);

        if (appBarTitleRight != null) {
            appBarTitleRight.setText(rightText);
        }
    }

    /**
     * colose true hides the left button and false shows it. Either way, a click finishes the
     * activity instead of going back. The left view is used before the null check below, so the
     * layout must contain it.
     */
    public void setTitleBarFull(String title, String rightText, boolean colose, Activity activity) {
        TextView appBarTitle = (TextView) rootView.findViewById(R.id.commonbase_activity_appbar_title);
        if (appBarTitle != null) {
            appBarTitle.setText(title);
        }
        View appBarLeft = (ImageView) rootView.findViewById(R.id.commonbase_activity_appbar_left);
        if (STY_Tools.INSTANCE.isNeedFlip()) {
            appBarLeft.setScaleX(-1.0f);
        }
        if (colose) {
            appBarLeft.setVisibility(View.GONE);
        } else {
            appBarLeft.setVisibility(View.VISIBLE);
        }
        TextView appBarTitleRight = (TextView) rootView.findViewById(R.id.commonbase_activity_appbar_title_right);

        if (appBarTitleRight != null) {
            appBarTitleRight.setText(rightText);
        }
        if (appBarLeft != null) {
            appBarLeft.setOnClickListener(view -> finishActivity(activity, view));
        }


    }
}
