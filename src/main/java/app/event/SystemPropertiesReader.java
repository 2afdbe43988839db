/*
 * Four typed getters for Android system properties. Each one looks up the class and method again
 * on every call, then invokes the static getter with the property name and the caller's default.
 * Any failure, whether a missing class or method or an invocation error, returns the caller's
 * default instead. A result of an unexpected type does the same.
 */
package app.event;

import java.lang.reflect.Method;

// Reads values through the hidden android.os.SystemProperties class via reflection.
public class SystemPropertiesReader {

    public static Boolean getBoolean(String propertyName, boolean defaultVal) throws IllegalArgumentException {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("getBoolean", String.class, boolean.class);
            // Passing clazz as the receiver has no effect, because Method.invoke ignores the
            // receiver for static methods.
            Object o = getter.invoke(clazz, propertyName, defaultVal);
            if (o instanceof Boolean) {
                return (Boolean) o;
            }
        } catch (Throwable ignored) {
        }

        return defaultVal;
    }

    /**
     * Same lookup through getInt; the primitive default is boxed on the way out.
     */
    public static Integer getInt(String propertyName, int defaultVal) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("getInt", String.class, int.class);
            Object o = getter.invoke(clazz, propertyName, defaultVal);
            if (o instanceof Integer) {
                return (Integer) o;
            }
        } catch (Throwable ignored) {
        }

        return defaultVal;
    }

    public static Long getLong(String propertyName, long defaultVal) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("getLong", String.class, long.class);
            Object o = getter.invoke(clazz, propertyName, defaultVal);
            if (o instanceof Long) {
                return (Long) o;
            }
        } catch (Throwable ignored) {
        }

        return defaultVal;
    }

    public static String getString(String propertyName, String defaultVal) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            // On the hidden class the string getter is named get, not getString.
            Method getter = clazz.getMethod("get", String.class, String.class);
            Object o = getter.invoke(clazz, propertyName, defaultVal);
            if (o instanceof String) {
                return (String) o;
            }
        } catch (Throwable ignored) {
        }

        return defaultVal;
    }
}
