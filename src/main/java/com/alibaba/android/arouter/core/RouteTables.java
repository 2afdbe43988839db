/*
 * Feeds route tables into ARouter's Warehouse indexes according to which table interface each
 * object implements. The class has no instances; load is its only entry point.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * App code placed in ARouter's package (a split package: same class loader, so package-private access works on
 * Android and on the JVM). It does what the arouter-register Gradle plugin makes LogisticsCenter.loadRouterMap()
 * do: hand each route table to Warehouse. Call it BEFORE ARouter.init(app): init() does not clear Warehouse,
 * its own dex scan then only adds what it finds (nothing under Robolectric), and afterInit() finds
 * /arouter/service/interceptor in arouter-api's own tables.
 */
public final class RouteTables {
    private RouteTables() {}

    public static void load(Object... tables) {
        // Tables are applied in argument order. An unrecognised entry throws only after the
        // earlier ones have already been added to Warehouse, and those stay there.
        for (Object t : tables) {
            // The instanceof order decides the case of an object that implements more than one
            // table interface: it is loaded as a root table only.
            if (t instanceof IRouteRoot) ((IRouteRoot) t).loadInto(Warehouse.groupsIndex);
            else if (t instanceof IProviderGroup) ((IProviderGroup) t).loadInto(Warehouse.providersIndex);
            else if (t instanceof IInterceptorGroup) ((IInterceptorGroup) t).loadInto(Warehouse.interceptorsIndex);
            else throw new IllegalArgumentException("not an ARouter table: " + t);
        }
    }
}
