/*
 * Static wrappers that forward post, register and unregister to the default greenrobot EventBus,
 * so all callers share one bus.
 */
package com.dalrizo.commonbase.sty_utils;

import org.greenrobot.eventbus.EventBus;

public class STY_EventBusUtil {

    public STY_EventBusUtil() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
}
