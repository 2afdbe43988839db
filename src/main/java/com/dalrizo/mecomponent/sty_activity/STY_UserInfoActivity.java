/*
 * Shows the user information screen, reached by its route path, by setting its layout on creation
 * and keeping a reference to itself in a public field.
 */
package com.dalrizo.mecomponent.sty_activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;
import com.dalrizo.mecomponent.R;

import androidx.annotation.Nullable;

/**
 * 用户信息
 */
@Route(path = "/me/userInfo")
public final class STY_UserInfoActivity extends STY_BaseAppActivity {

    public Activity activity;

    /**
     * 活动创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.sty_mecomponent_activity_userinfo);
    }

    /**
     * 活动销毁
     */
    @Override
    public void onDestroy() {
        // Only delegates to the base class; the activity field is not cleared here.
        super.onDestroy();
    }
}
