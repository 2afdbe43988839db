/*
 * Gathers two pieces of network information. The first is a JSON map from each interface's display
 * name to a host name and address. The second is the default proxy as a host, port and
 * exclusion-list triple. getProxy tries the public ProxyInfo API on API 23 and later, then falls
 * back to calling getProxy by reflection and hands the result to parseProxyProperties. Both entry
 * points swallow failures and report them as an empty object or null rather than throwing. The
 * class holds no state and has only static members.
 */
package app.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONObject;

public abstract class NetworkInfo {
    /**
     * One entry per interface display name. Each address overwrites the previous one, so only the
     * last address of an interface remains. Any exception returns an empty object, discarding
     * entries already gathered.
     */
    public static JSONObject getNetworkInterfacesJson() {
        try {
            JSONObject interfaces = new JSONObject();
            for (
                    Enumeration interfacesEnum = NetworkInterface.getNetworkInterfaces();
                    interfacesEnum.hasMoreElements();
                    ) {
                NetworkInterface i = (NetworkInterface) interfacesEnum.nextElement();
                for (
                        Enumeration addressesEnum = i.getInetAddresses();
                        addressesEnum.hasMoreElements();
                        ) {
                    InetAddress address = (InetAddress) addressesEnum.nextElement();
                    JSONObject obj = new JSONObject();
                    // getCanonicalHostName may perform a reverse DNS lookup and block.
                    obj.put("hostname", address.getCanonicalHostName());
                    obj.put("addr", address.getHostAddress());
                    // Display names are the keys, so two interfaces that share a display name
                    // leave only the entry written last.
                    interfaces.put(i.getDisplayName(), obj);
                }
            }
            return interfaces;
        } catch (Exception e) {
            // cannot get interfaces
            return new JSONObject();
        }
    }

    /**
     * Returns {host, port, exclusion list} or null when there is no proxy or every lookup fails.
     */
    public static String[] getProxy(Context context) {
        // When no ConnectivityManager is returned, no lookup is attempted and the method returns
        // null.
        ConnectivityManager manager = ContextUtils.getConnectivityManager(context);
        if (manager != null) {
            try {
                // From API 23 (M) the public getDefaultProxy is tried first. A null result or an
                // exception falls through to the reflective lookup.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // fast path
                    try {
                        ProxyInfo p = manager.getDefaultProxy();
                        if (p != null) {
                            // The port is turned into text, so port 8080 becomes "8080". A null
                            // exclusion list becomes "" rather than null.
                            return new String[]{
                                    p.getHost(),
                                    String.valueOf(p.getPort()),
                                    p.getExclusionList() != null ? AppInfo.join(p.getExclusionList(), ',') : ""
                            };
                        }
                    } catch (Exception e) {
                        // slower path
                    }
                }
                // This point is reached below API 23, and on newer releases when getDefaultProxy
                // returned null or threw. The method is looked up by name on ConnectivityManager.
                Method method = ConnectivityManager.class.getMethod("getProxy");
                Object proxyProperties = method.invoke(manager);
                // A null result from the reflective call falls through to the final return null.
                if (proxyProperties != null) return parseProxyProperties(proxyProperties);
            } catch (Throwable e) {
                // ignore, no proxy
            }
        }

        return null;
    }

    /**
     * Reads a proxy through reflection on the hidden ProxyProperties class. A null host returns
     * null. The port is stringified, so a null port becomes "null".
     */
    public static String[] parseProxyProperties(Object proxyProperties) throws Exception {
        // Each getter is looked up on ProxyProperties, so an object of another type makes invoke
        // throw. In getProxy that exception lands in the Throwable catch, which then returns null.
        Class<?> k = Class.forName("android.net.ProxyProperties");
        Method method = k.getMethod("getHost");
        String host = (String) method.invoke(proxyProperties);
        method = k.getMethod("getPort");
        String port = String.valueOf(method.invoke(proxyProperties));
        method = k.getMethod("getExclusionList");
        String exclusionList = (String) method.invoke(proxyProperties);
        // The exclusion list is passed through as read and may be null in the result, unlike the
        // fast path, which substitutes "".
        return host != null ? new String[] {host, port, exclusionList} : null;
    }
}
