/*
 * Returns the integer subscription type that Android reports for the given subscription.
 */
package app.event;

import android.telephony.SubscriptionInfo;

public final class SubscriptionTypeReader {

    public static int getSubscriptionType(SubscriptionInfo info) {
        return info.getSubscriptionType();
    }
}
