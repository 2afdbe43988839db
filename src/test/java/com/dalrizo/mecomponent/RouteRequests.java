/*
 * Records every ARouter navigation request in a static list instead of letting it through, by
 * registering itself as ARouter's PretreatmentService. keep() clears the list and loads two
 * tables: a root table naming one group, Group, which maps PATH to this class, and a provider
 * table that maps the PretreatmentService interface to the same meta. ARouter then builds this
 * class when it looks up that service, and each later navigation reaches onPretreatment, which
 * adds the postcard to asked. last(path) searches asked from its end for the newest request to a
 * path.
 */
package com.dalrizo.mecomponent;

import android.content.Context;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * The routes the app asks ARouter for, kept here and not followed: ARouter's pretreatment service, handed to ARouter
 * the way the app hands it its tables. Lets a test see that a screen asks for a page (the checkout page, say)
 * whether or not that page's route table is in the build.
 */
public class RouteRequests implements PretreatmentService {
    private static final String PATH = "/routeRequests/pretreatment";
    /**
     * Static, so the instance ARouter builds and the test reading the list share it; keep()
     * empties it.
     */
    static final List<Postcard> asked = new ArrayList<>();

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        asked.add(postcard);
        // Returning false tells ARouter to stop there, so no screen is started.
        return false;
    }

    @Override
    public void init(Context context) {
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(java.util.Map<String, RouteMeta> atlas) {
            atlas.put(PATH, meta());
        }
    }

    private static RouteMeta meta() {
        return RouteMeta.build(RouteType.PROVIDER, RouteRequests.class, PATH, "routeRequests", null, -1, Integer.MIN_VALUE);
    }

    /** From now on in this JVM (each test class has its own), the routes asked for are kept in asked. */
    static void keep() {
        asked.clear();
        RouteTables.load((IRouteRoot) groups -> groups.put("routeRequests", Group.class),
                (IProviderGroup) providers -> providers.put(PretreatmentService.class.getName(), meta()));
    }

    static Postcard last(String path) {
        // Walks from the newest entry back; returns null when no request to that path was made.
        for (int i = asked.size() - 1; i >= 0; i--) if (asked.get(i).getPath().equals(path)) return asked.get(i);
        return null;
    }
}
