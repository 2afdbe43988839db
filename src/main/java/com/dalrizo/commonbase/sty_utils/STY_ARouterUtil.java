package com.dalrizo.commonbase.sty_utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$STY_CommonBase;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$thirdPartyPlatform;
import com.alibaba.android.arouter.routes.ARouter$$Root$$STY_CommonBase;
import com.alibaba.android.arouter.routes.ARouter$$Root$$thirdPartyPlatform;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$userinitialization;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$STY_HomeComponent;
import com.alibaba.android.arouter.routes.ARouter$$Root$$STY_HomeComponent;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$STY_Merchandise;
import com.alibaba.android.arouter.routes.ARouter$$Root$$STY_Merchandise;
import com.alibaba.android.arouter.routes.ARouter$$Root$$userinitialization;
import com.alibaba.android.arouter.routes.ARouter$$Root$$STY_CartComponent;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$STY_CartComponent;
import com.alibaba.android.arouter.routes.ARouter$$Root$$STY_MeComponent;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$STY_MeComponent;

/**
 * Static wrappers around ARouter. Each wrapper builds a route, attaches extras in the order
 * written, and navigates. For String-keyed extras, the argument before each value is its key.
 */
public class STY_ARouterUtil {

    /**
     * Initializes ARouter with the application. Every helper below goes through
     * ARouter.getInstance().
     */
    public static void init(Application application) {

        // ARouter finds its route tables by scanning the APK's dex files, which a JVM host has not: they are
        // handed to it first, as ARouter's register plugin does at build time.
        RouteTables.load(new ARouter$$Root$$arouterapi(), new ARouter$$Providers$$arouterapi(),
                new ARouter$$Root$$STY_CommonBase(), new ARouter$$Providers$$STY_CommonBase(),
                new ARouter$$Root$$thirdPartyPlatform(), new ARouter$$Providers$$thirdPartyPlatform(),
                new ARouter$$Root$$userinitialization(), new ARouter$$Providers$$userinitialization(),
                new ARouter$$Root$$STY_HomeComponent(), new ARouter$$Providers$$STY_HomeComponent(),
                new ARouter$$Root$$STY_Merchandise(), new ARouter$$Providers$$STY_Merchandise(),
                new ARouter$$Root$$STY_CartComponent(), new ARouter$$Providers$$STY_CartComponent(),
                new ARouter$$Root$$STY_MeComponent(), new ARouter$$Providers$$STY_MeComponent(),
                new ARouter$$Root$$app());
        ARouter.init(application);
        LogUtils.wTag("ArouterUtil", "oooooooinit");
    }

    //不带输入值跳转
    public static void schemeActivity(String str) {
        ARouter.getInstance().build(str).navigation();
    }

    //无Bundle 单参数 获取返回结果
    public static void schemeActivityForResult(String str, Activity activity, int requestCode) {
        ARouter.getInstance().build(str).navigation(activity, requestCode);
    }

    public static void schemeUrlActivity(Uri str) {
        ARouter.getInstance().build(str).navigation();
    }

    //带输入值跳转 Uri 接收集合参数
    public static void schemeUrlMapActivity(Uri str, String params, Map<String, String> mMap) {
        // The cast throws ClassCastException if the Map implementation is not Serializable. The
        // same applies to every Map cast below.
        ARouter.getInstance().build(str).withSerializable(params, (Serializable) mMap).navigation();
    }

    //单参数
    public static void schemeActivity(Uri str, String params, String param) {
        ARouter.getInstance().build(str).withString(params, param).navigation();
    }

    //携带Bundle 获取返回结果
    public static void schemeActivityForResult(String str, Bundle bundle, Activity activity, int requestCode) {
        ARouter.getInstance().build(str).with(bundle).navigation(activity, requestCode);
    }

    //携带Bundle
    public static void schemeUrlActivity(Uri str, Bundle bundle) {
        ARouter.getInstance().build(str).with(bundle).navigation();
    }


    //双参数 Uri 集合 + 1参数
    public static void schemeUrlMapActivity(Uri str,  String map, Map<String, String> params, String param, String param2) {
        // Here map and param are the extra keys, while params and param2 are their values.
        ARouter.getInstance().build(str).withSerializable(map, (Serializable) params).withString(param, param2).navigation();
    }

    //双参数 String +2 String
    public static void schemeActivity(Uri str,  String map, String params, String param, String param2) {
        // Both extras are strings. map and param are keys, and params and param2 are the values
        // stored under them.
        ARouter.getInstance().build(str).withString(map, params).withString(param, param2).navigation();
    }


    //String +1 map
    public static void schemeUrlActivity(Uri str, String page, Map<String, Object> map) {
        ARouter.getInstance().build(str).withSerializable(page, (Serializable) map).navigation();
    }

    /******带一个Map*****/

    //map + String + map
    public static void schemeUrlMapActivity(Uri str, String params, Map<String, String> mMap,String param,String param2,String page, Map<String, Object> map) {
        ARouter.getInstance().build(str).withSerializable(params, (Serializable) mMap).withString(param,param2).withSerializable(page,(Serializable) map).navigation();
    }

    //map + 2String
    public static void schemeActivity(Uri str, String map, Map<String, Object> params, String param, String param2,String param3,String param4) {
        // The map goes under the key map. param maps to param2, and param3 maps to param4.
        ARouter.getInstance().build(str).withSerializable(map, (Serializable) params).withString(param, param2).withString(param3,param4).navigation();
    }

    //String+map +String
    public static void schemeUrlActivity(Uri str, String map, Map<String, Object> params, String param, String param2) {
        ARouter.getInstance().build(str).withSerializable(map, (Serializable) params).withString(param, param2).navigation();
    }


    //String 作为序列化参数传递
    public static void schemeUrlMapActivity(Uri str, String map, String params) {
        // String is already Serializable, so no cast is needed and none can fail here.
        ARouter.getInstance().build(str).withSerializable(map, params).navigation();
    }

    //单参数 String -> 双参数
    public static void schemeActivity(String str, String params, String param, String param2, String param3) {
        ARouter.getInstance().build(str).withString(params, param).withString(param2, param3).navigation();
    }

    //携带相关数据 单参数 String -> 双参数
    public static void schemeActivity(String str, Bundle bundle, String params, String param, String param2, String param3) {
        ARouter.getInstance().build(str).with(bundle).withString(params, param).withString(param2, param3).navigation();
    }

    //单参数 String -> 三参数
    public static void schemeActivity(String str, String params, String param, String param2, String param3, String param4, String param5) {
        // Arguments alternate key, value. params maps to param, param2 to param3, and param4 to
        // param5.
        ARouter.getInstance().build(str).withString(params, param).withString(param2, param3).withString(param4, param5).navigation();
    }

    //单参数 String -> 四参数
    public static void schemeActivity(String str, String params, String param, String param2, String param3, String param4, String param5, String param6, String param7) {
        // Arguments alternate key, value across four string extras.
        ARouter.getInstance().build(str).withString(params, param).withString(param2, param3).withString(param4, param5).withString(param6, param7).navigation();
    }
    //携带相关数据 单参数 String -> 三参数
    public static void schemeActivity(String str,Bundle bundle, String params, String param, String param2, String param3, String param4, String param5) {
        ARouter.getInstance().build(str).with(bundle).withString(params, param).withString(param2, param3).withString(param4, param5).navigation();
    }

    //单参数
    public static void schemeActivity(String str, String params, String param) {
        ARouter.getInstance().build(str).withString(params, param).navigation();
    }

    //携带Bundle
    public static void schemeActivity(String str, Bundle bundle) {
        ARouter.getInstance().build(str).with(bundle).navigation();
    }
    //携带Bundle + map
    public static void schemeActivity(String str, Bundle bundle,String params, Map<String, Object> map) {
        ARouter.getInstance().build(str).with(bundle).withSerializable(params, (Serializable) map).navigation();
    }

    //携带Bundle 单String
    public static void schemeActivity(String str, Bundle bundle, String param,String str2) {
        ARouter.getInstance().build(str).with(bundle).withString(param,str2).navigation();
    }

    //单参数 集合
    public static void schemeActivity(String str, String params, ArrayList<String> param) {
        ARouter.getInstance().build(str).withStringArrayList(params, param).navigation();
    }

    //获取回调
    public static void SchemeActivityForResult(String str, String params, ArrayList<String> param, Activity activity, int requestCode) {
        // The capitalized name is a separate method from schemeActivityForResult. Callers must use
        // the exact name.
        ARouter.getInstance().build(str).withStringArrayList(params, param).navigation(activity, requestCode);
    }

    //获取回调
    public static void SchemeActivityWithParcelableArrayList(String str, String params, ArrayList<? extends Parcelable> param, Activity activity, int requestCode) {
        ARouter.getInstance().build(str).withParcelableArrayList(params, param).navigation(activity, requestCode);
    }

    //带输入值跳转 Uri
    public static void schemeUrlActivityWithArgs(Uri str, Map<String, Object> map) {
        // The key is fixed as "Args", so the receiving page must read the map under that key.
        ARouter.getInstance().build(str).withSerializable("Args", (Serializable) map).navigation();
    }

    /**
     * language is used only as the extra key. The values come from mMap.
     */
    public static void schemeUrlAnyMapActivity(Uri str, String language, Map<String, Object> mMap) {
        ARouter.getInstance().build(str).withSerializable(language, (Serializable) mMap).navigation();
    }
    /**
     * from and type are the two extra keys, and language and sizes are the lists stored under
     * them.
     */
    public static void schemeUrlListActivity(Uri str, String from, ArrayList<String> language,String type, ArrayList<String> sizes) {
        ARouter.getInstance().build(str).withStringArrayList(from,language).withStringArrayList(type,sizes).navigation();
    }

    //启动模式 NEW_TASK
    public static void schemeUrlMapActivityWithStandardModel(Uri str, String  uri, Map<String, String> map) {
        // Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
        // non-Activity context.
        ARouter.getInstance().build(str).withSerializable(uri,(Serializable) map).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

}
