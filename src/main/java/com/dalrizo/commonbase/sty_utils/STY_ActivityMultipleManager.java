/*
 * Keeps a shared static list of weak references to activities, newest last. addActivity appends to
 * it, removeActivity drops entries that point to a given instance, finishActivity works backward
 * from the end, finishAll finishes every live entry and empties the list, and getCurrentActivity
 * reads the last entry.
 */
package com.dalrizo.commonbase.sty_utils;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

//以弱引用保存已打开的Activity，支持同一Activity的多个实例
public class STY_ActivityMultipleManager {

    public static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    private static final String TAG = STY_ActivityMultipleManager.class.getName();

    public static void addActivity(Activity activity) {
        WeakReference<Activity> cur = new WeakReference<>(activity);
        activities.add(cur);
        LogUtils.wTag("ddsdsadddads", activities.size());
    }

    //从栈顶开始关闭 count 个Activity
    public static void finishActivity(int count) {
        // i counts back from the end. With 5 entries and count 2, indices 4 and 3 are finished.
        // Cleared references still use up part of count, and nothing is removed from the list
        // here.
        int i = 1;
        while (count != 0) {
            Activity activity = activities.get(activities.size() - i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            i++;
            count--;
        }
    }

    public static void finishAll() {
        for (WeakReference<Activity> reference : activities) {
            Activity cur = reference.get();
            if (cur != null && !cur.isFinishing()) {
                cur.finish();
            }
        }
        activities.clear();
    }

    public static void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity cur = iterator.next().get();
            if (cur == activity) {
                iterator.remove();
            }
        }
    }

    public Activity getCurrentActivity() {
        Activity lastActivity = null;
        // On an empty list this reads index -1 and throws IndexOutOfBoundsException.
        WeakReference<Activity> tempAvtivity = activities.get(activities.size() - 1);
        if (tempAvtivity != null) lastActivity = tempAvtivity.get();
        return lastActivity;
    }

}
