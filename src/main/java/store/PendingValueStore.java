/*
 * Process-wide static slot for one string. After markConsumed, reads return null, so a reader can
 * tell the value was already handed on.
 */
package store;

/**
 * One value waiting to be handed on once (STY_OneSignalPlugin.loginOneSignal reads it, then marks it consumed).
 */
public final class PendingValueStore {
    private static String pendingValue;

    public static String getPendingValue() {
        return pendingValue;
    }

    public static void markConsumed() {
        pendingValue = null;
    }
}
