/*
 * Static helpers that set up ARouter once and then start pages through it. init registers the
 * route tables and then initializes ARouter, and ARouter.getInstance() fails until that has
 * happened, so init must run before any other helper. Each other method targets a page by a path
 * string or by a Uri. Methods taking an Activity and a request code launch the page for a result;
 * the rest ignore what navigation() returns. Map arguments are cast to Serializable before they
 * are attached.
 */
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
        // Comes after RouteTables.load, so ARouter starts with every listed group and provider
        // table already known.
        ARouter.init(application);
        // Logs a fixed marker at warn level under the tag ArouterUtil each time init finishes.
        LogUtils.wTag("ArouterUtil", "oooooooinit");
    }

    //不带输入值跳转
    public static void schemeActivity(String path) {
        // Launches with no extras. Because no context is passed, ARouter starts the page from the
        // Application context it was initialized with.
        ARouter.getInstance().build(path).navigation();
    }

    //无Bundle 单参数 获取返回结果
    public static void schemeActivityForResult(String path, Activity activity, int requestCode) {
        // Passing the Activity and requestCode makes ARouter start the page for a result. The
        // outcome then arrives in that activity's onActivityResult, tagged with the same
        // requestCode.
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    public static void schemeUrlActivity(Uri uri) {
        // Uri form of the plain launch. A Uri made by STY_ARouterUriConversion.conversion resolves
        // to the route path it was built from.
        ARouter.getInstance().build(uri).navigation();
    }

    //带输入值跳转 Uri 接收集合参数
    public static void schemeUrlMapActivity(Uri uri, String key, Map<String, String> value) {
        // The cast to Serializable is checked at run time. A HashMap passes, but a map type that
        // does not implement Serializable throws ClassCastException before navigation begins.
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).navigation();
    }

    //单参数
    public static void schemeActivity(Uri uri, String key, String value) {
        ARouter.getInstance().build(uri).withString(key, value).navigation();
    }

    //携带Bundle 获取返回结果
    public static void schemeActivityForResult(String path, Bundle bundle, Activity activity, int requestCode) {
        // The bundle is attached as the extras, and the result returns to activity under
        // requestCode.
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    //携带Bundle
    public static void schemeUrlActivity(Uri uri, Bundle bundle) {
        ARouter.getInstance().build(uri).with(bundle).navigation();
    }


    //双参数 Uri 集合 + 1参数
    public static void schemeUrlMapActivity(Uri uri,  String key, Map<String, String> value, String key2, String value2) {
        // The map and the String travel under separate keys. If key2 equals key, the Bundle keeps
        // only the String, because a later put under the same key replaces the earlier value.
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).withString(key2, value2).navigation();
    }

    //双参数 String +2 String
    public static void schemeActivity(Uri uri,  String key, String value, String key2, String value2) {
        ARouter.getInstance().build(uri).withString(key, value).withString(key2, value2).navigation();
    }


    //String +1 map
    public static void schemeUrlActivity(Uri uri, String key, Map<String, Object> value) {
        // Same chain as the Map<String, String> overload, but typed Map<String, Object>. Every
        // value in it must itself be Serializable for the extra to survive being written into the
        // Intent.
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).navigation();
    }

    /******带一个Map*****/

    //map + String + map
    public static void schemeUrlMapActivity(Uri uri, String key, Map<String, String> value,String key2,String value2,String key3, Map<String, Object> value3) {
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).withString(key2,value2).withSerializable(key3,(Serializable) value3).navigation();
    }

    //map + 2String
    public static void schemeActivity(Uri uri, String key, Map<String, Object> value, String key2, String value2,String key3,String value3) {
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).withString(key2, value2).withString(key3,value3).navigation();
    }

    //String+map +String
    public static void schemeUrlActivity(Uri uri, String key, Map<String, Object> value, String key2, String value2) {
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).withString(key2, value2).navigation();
    }


    //String 作为序列化参数传递
    public static void schemeUrlMapActivity(Uri uri, String key, String value) {
        ARouter.getInstance().build(uri).withSerializable(key, value).navigation();
    }

    //单参数 String -> 双参数
    public static void schemeActivity(String path, String key, String value, String key2, String value2) {
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).navigation();
    }

    //携带相关数据 单参数 String -> 双参数
    public static void schemeActivity(String path, Bundle bundle, String key, String value, String key2, String value2) {
        // The bundle goes on first and the two String pairs after it, so a key already present in
        // bundle ends up holding the String value.
        ARouter.getInstance().build(path).with(bundle).withString(key, value).withString(key2, value2).navigation();
    }

    //单参数 String -> 三参数
    public static void schemeActivity(String path, String key, String value, String key2, String value2, String key3, String value3) {
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).withString(key3, value3).navigation();
    }

    //单参数 String -> 四参数
    public static void schemeActivity(String path, String key, String value, String key2, String value2, String key3, String value3, String key4, String value4) {
        // Pairs are applied left to right, so with repeated keys the last one wins. For example,
        // if key and key4 are both "id", the page receives value4.
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).withString(key3, value3).withString(key4, value4).navigation();
    }
    //携带相关数据 单参数 String -> 三参数
    public static void schemeActivity(String path,Bundle bundle, String key, String value, String key2, String value2, String key3, String value3) {
        ARouter.getInstance().build(path).with(bundle).withString(key, value).withString(key2, value2).withString(key3, value3).navigation();
    }

    //单参数
    public static void schemeActivity(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
    }

    //携带Bundle
    public static void schemeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
    //携带Bundle + map
    public static void schemeActivity(String path, Bundle bundle,String key, Map<String, Object> value) {
        // The overload is picked by the static type of the fourth argument: a Map<String, Object>
        // selects this one, and a String selects the next one.
        ARouter.getInstance().build(path).with(bundle).withSerializable(key, (Serializable) value).navigation();
    }

    //携带Bundle 单String
    public static void schemeActivity(String path, Bundle bundle, String key,String value) {
        ARouter.getInstance().build(path).with(bundle).withString(key,value).navigation();
    }

    //单参数 集合
    public static void schemeActivity(String path, String key, ArrayList<String> value) {
        // The list is attached with withStringArrayList, so the receiving page reads it with
        // getStringArrayList under key.
        ARouter.getInstance().build(path).withStringArrayList(key, value).navigation();
    }

    //获取回调
    public static void SchemeActivityForResult(String path, String key, ArrayList<String> value, Activity activity, int requestCode) {
        // Attaches the same list extra as schemeActivity(String, String, ArrayList), but starts
        // the page for a result on activity with requestCode.
        ARouter.getInstance().build(path).withStringArrayList(key, value).navigation(activity, requestCode);
    }

    //获取回调
    public static void SchemeActivityWithParcelableArrayList(String path, String key, ArrayList<? extends Parcelable> value, Activity activity, int requestCode) {
        // Parcelable list variant of the result launch. The wildcard bound makes the compiler
        // reject lists whose elements are not Parcelable.
        ARouter.getInstance().build(path).withParcelableArrayList(key, value).navigation(activity, requestCode);
    }

    //带输入值跳转 Uri
    public static void schemeUrlActivityWithArgs(Uri uri, Map<String, Object> map) {
        // The map always travels under the fixed key "Args", so the receiving page must read that
        // key rather than one chosen by the caller.
        ARouter.getInstance().build(uri).withSerializable("Args", (Serializable) map).navigation();
    }

    public static void schemeUrlAnyMapActivity(Uri uri, String key, Map<String, Object> value) {
        ARouter.getInstance().build(uri).withSerializable(key, (Serializable) value).navigation();
    }
    public static void schemeUrlListActivity(Uri uri, String key, ArrayList<String> value,String key2, ArrayList<String> value2) {
        ARouter.getInstance().build(uri).withStringArrayList(key,value).withStringArrayList(key2,value2).navigation();
    }

    //启动模式 NEW_TASK
    public static void schemeUrlMapActivityWithStandardModel(Uri uri, String  key, Map<String, String> value) {
        // Adds FLAG_ACTIVITY_NEW_TASK to the launch. Android requires this flag when an activity
        // is started from a non-Activity context, such as the Application that navigation() uses
        // when given no context.
        ARouter.getInstance().build(uri).withSerializable(key,(Serializable) value).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

}
