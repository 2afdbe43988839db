/*
 * Application entry point that, after the base setup, initializes the utility library, routing,
 * HTTP client and app state tracking with this application, then builds the ObjectBox store.
 */
package com.dalrizo.commonbase.sty_base;

import com.blankj.utilcode.util.Utils;
import com.dalrizo.commonbase.sty_net.sty_api.STY_HttpApiClientHelper;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;

import io.objectbox.BoxStore;

import com.dalrizo.commonbase.sty_logevent.entity.MyObjectBox;

public class STY_MyApplication extends STY_BaseApplication {

    /**
     * Null until onCreate builds it; it is shared by every reader through this static field.
     */
    public static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        STY_ARouterUtil.init(this);
        STY_HttpApiClientHelper.init(this);
        AppStateManager.init(this);
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

}
